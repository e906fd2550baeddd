/*
 * Turns a View click into a call on one shared listener, passing the fixed index given at
 * construction so the listener can tell which view fired.
 */
package app.ui.click3;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    public final ClickCallbackListener callback;
    public final int index;

    public ClickCallback( final ClickCallbackListener callback_,
                          final int index_ ) {
        this.callback = callback_;
        this.index = index_;
    }

    @Override
    public void onClick( final View v_ ) {
        this.callback._internalCallbackOnClick( this.index, v_ );
    }

    public interface ClickCallbackListener {
        void _internalCallbackOnClick( final int index,
                                       final View v_ );
    }
}
