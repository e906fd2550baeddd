/*
 * Turns a View click into a callback that carries a fixed index, so one IndexedClickCallback can
 * serve many views and tell them apart. For example, a listener built with index 3 calls back with
 * 3 and the tapped view.
 */
package app.ui.clicks;

import android.view.View;

@SuppressWarnings("WeakerAccess")
public final class IndexedClickListener implements View.OnClickListener {

    public final IndexedClickCallback callback;
    public final int index;

    public IndexedClickListener(final IndexedClickCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(final View view) {
        callback._internalCallbackOnClick(index, view);
    }

    //
    // INTERFACES
    //

    public interface IndexedClickCallback {

        void _internalCallbackOnClick(final int index, final View view);
    }
}
