/*
 * Turns a View click into a callback that also receives the index fixed at construction, so one
 * ClickCallback can serve several views and tell them apart.
 */
package app.ui.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int index;

    public IndexedClickListener(ClickCallback clickCallback, int i) {
        this.callback = clickCallback;
        this.index = i;
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int i, View view);
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnClick(this.index, view);
    }
}
