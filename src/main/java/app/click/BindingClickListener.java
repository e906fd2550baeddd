/*
 * Turns a View click into a call on a handler, passing the integer slot fixed at construction, so
 * one handler can serve many views and tell which one fired.
 */
package app.click;

import android.view.View;

public final class BindingClickListener
        implements View.OnClickListener {

    public final BindingClickHandler callback;
    public final int position;

    public interface BindingClickHandler {
        void _internalCallbackOnClick(int viewSlot, View clickedView);
    }

    public BindingClickListener(BindingClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }
}
