/*
 * Forwards each view click to the ClickListener given at construction, and ignores the click if
 * that listener is null.
 */
package app.snippet.review;

import android.view.View;

import app.core.listeners.click.ClickListener;

public final class SocialClickListener implements View.OnClickListener {
    public final ClickListener $listener;

    @Override
    public final void onClick(View view) {
        if (this.$listener != null) {
            this.$listener.onClick(view);
        }
    }

    public SocialClickListener(ClickListener clickListener) {
        this.$listener = clickListener;
    }
}
