/*
 * Turns a View click into a call that also carries a fixed source id, so one callback object can
 * serve several views and tell them apart by that id. Each constructor fills exactly one of the
 * two targets and leaves the other null. onClick then calls whichever target was given.
 */
package callback;

import android.view.View;

/**
 * A click listener that forwards the click with its source id to a binding.
 */
public final class BindingClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final Listener listener;
    private final int sourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public BindingClickListener(Listener listener, int sourceId) {
        this.handler = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (handler != null) {
            handler.onClick(sourceId, view);
        } else {
            listener._internalCallbackOnClick(sourceId, view);
        }
    }
}
