package app.ui.interaction;

import android.view.View;

/**
 * A click handler that layouts bind to a view's click; the same handler as the review snippet's
 * app.feedback.api.ClickListener, so it can be handed to either.
 */
public interface ClickListener extends app.feedback.api.ClickListener {
    @Override
    void onClick(View view);
}
