/*
 * Forwards a view click to its callback along with the position fixed at construction, so one
 * callback can serve many rows and tell them apart by index.
 */
package app.payments.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;
    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }
    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }
}
