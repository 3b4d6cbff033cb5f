// Stand-in for DanmakuFlameMaster's IDanmakuView (no registry serves the library).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Declares only a few of the library interface's members; for example, it has no show() or hide().
 */
public interface IDanmakuView {
    void addDanmaku(BaseDanmaku item);

    void start();

    void pause();

    void resume();

    void release();

    boolean isPrepared();

    boolean isPaused();

    long getCurrentTime();

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    IDanmakus getCurrentVisibleDanmakus();

    interface OnDanmakuClickListener {
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }
}
