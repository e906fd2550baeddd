/*
 * Ties a fixed position to a click listener, so that one ClickCallback can serve many views and
 * tell which one was clicked by its index.
 */
package app.ui.click2;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public interface ClickCallback {
        void _internalCallbackOnClick(final int index, View view);
    }

    public final int position;
    public final ClickCallback callback;

    public ClickDispatcher(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }
}
