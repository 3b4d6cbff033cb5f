// Stand-in for DanmakuFlameMaster's DanmakuView (no registry serves the library): added items scroll
// right to left across the view at one constant speed from their start time, in rows; taps hit-test them.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Scrolls the added items itself in onDraw on the UI thread, placing each one by its start time
 * and a view clock that runs only between start or resume and pause. Unlike DanmakuFlameMaster's
 * DanmakuView, it has no prepare step, parser or DanmakuContext, and it does not draw through a
 * handler thread of its own.
 */
public class DanmakuView extends View implements IDanmakuView {
    /** Time an item takes to move one view width. */
    private static final long CROSS_MS = 4000;

    private final Map<BaseDanmaku, Integer> items = new LinkedHashMap<>(); // item -> sequence number
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private OnDanmakuClickListener listener;
    private int added;
    private boolean started, paused;
    private long clock;        // view time when last frozen
    private long since = -1;   // uptime when the clock last ran on, -1 while frozen

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener == null) return false;
                Hits hits = hits(e.getX(), e.getY());
                return hits.isEmpty() ? listener.onViewClick(DanmakuView.this) : listener.onDanmakuClick(hits);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Hits hits = hits(e.getX(), e.getY());
                if (listener != null && !hits.isEmpty()) listener.onDanmakuLongClick(hits);
            }
        });
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        item.time = Math.max(item.time, getCurrentTime());
        items.put(item, added++);
        invalidate();
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        if (since < 0) since = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void pause() {
        if (since >= 0) clock = getCurrentTime();
        since = -1;
        paused = started;
    }

    @Override
    public void resume() {
        if (!started || !paused) return;
        paused = false;
        since = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void release() {
        items.clear();
        started = paused = false;
        clock = 0;
        since = -1;
        invalidate();
    }

    @Override
    public boolean isPrepared() {
        return started;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public long getCurrentTime() {
        return since < 0 ? clock : clock + SystemClock.uptimeMillis() - since;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IDanmakus getCurrentVisibleDanmakus() {
        return hits(Float.NaN, Float.NaN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = getCurrentTime();
        for (Iterator<Map.Entry<BaseDanmaku, Integer>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<BaseDanmaku, Integer> e = it.next();
            BaseDanmaku d = e.getKey();
            RectF r = bounds(d, e.getValue(), now);
            if (getWidth() > 0 && r.right <= 0) it.remove();
            else if (r.left < getWidth()) {
                paint.setColor(d.textColor);
                canvas.drawText(text(d), r.left, r.top + d.textSize, paint);
            }
        }
        if (since >= 0 && !items.isEmpty()) postInvalidateOnAnimation();
    }

    private static String text(BaseDanmaku d) {
        return d.text == null ? "" : d.text.toString();
    }

    /** Where the item is at view time now; also leaves the paint at the item's text size. */
    private RectF bounds(BaseDanmaku d, int seq, long now) {
        paint.setTextSize(d.textSize);
        float line = d.textSize * 1.4f;
        // The row is the add order modulo the row count, so items in one row can overlap; the
        // library instead lays out scrolling items so that they avoid one another.
        int rows = Math.max(1, (int) (getHeight() / line));
        float x = getWidth() - (now - d.time) * getWidth() / (float) CROSS_MS;
        float top = (seq % rows) * line;
        return new RectF(x, top, x + paint.measureText(text(d)), top + line);
    }

    /** The visible items, or those under (x, y) when given. */
    private Hits hits(float x, float y) {
        Hits hits = new Hits();
        long now = getCurrentTime();
        for (Map.Entry<BaseDanmaku, Integer> e : items.entrySet()) {
            RectF r = bounds(e.getKey(), e.getValue(), now);
            boolean visible = getWidth() > 0 && r.right > 0 && r.left < getWidth();
            if (visible && (Float.isNaN(x) || r.contains(x, y))) hits.add(e.getKey());
        }
        return hits;
    }

    private static final class Hits extends ArrayList<BaseDanmaku> implements IDanmakus {
        @Override
        public BaseDanmaku last() {
            return isEmpty() ? null : get(size() - 1);
        }
    }
}
