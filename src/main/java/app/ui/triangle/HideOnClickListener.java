/*
 * On click, sets the held MessageActionHolder's itemView to GONE, so it stops taking layout space
 * instead of only turning invisible.
 */
package app.ui.triangle;

import android.view.View;

// Hides the holder's view when clicked
public final class HideOnClickListener implements View.OnClickListener {
    public final MessageActionHolder view;

    public HideOnClickListener(MessageActionHolder view) {
        super();

        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.itemView.setVisibility(View.GONE);
    }
}
