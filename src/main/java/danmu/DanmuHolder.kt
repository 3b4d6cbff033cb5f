/*
 * Declares DanmuItem, a danmaku click-listener type; the holder class itself has no members.
 */
package danmu

import master.flame.danmaku.controller.IDanmakuView

class DanmuHolder {
    /**
     * What the danmaku wall is bound with: the listener told about taps on its items.
     */
    interface DanmuItem : IDanmakuView.OnDanmakuClickListener
}
