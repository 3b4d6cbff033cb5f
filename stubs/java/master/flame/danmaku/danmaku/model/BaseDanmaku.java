// Stand-in for DanmakuFlameMaster's BaseDanmaku (no registry serves the library): one comment item.
package master.flame.danmaku.danmaku.model;

/**
 * Concrete here; the library's BaseDanmaku is abstract.
 */
public class BaseDanmaku {
    public CharSequence text;
    public int textColor = 0xFFFFFFFF;
    public float textSize = 40f;
    /** Start time on the view's clock (IDanmakuView.getCurrentTime()), ms. */
    public long time;
}
