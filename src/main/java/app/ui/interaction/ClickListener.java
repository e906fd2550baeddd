package app.ui.interaction;

import android.view.View;

/**
 * A click handler that layouts bind to a view's click; the same handler as the review snippet's
 * app.feedback.api.ClickListener and the snippets' app.core.listeners.click.ClickListener, so it can be
 * handed to any of them.
 */
public interface ClickListener extends app.feedback.api.ClickListener, app.core.listeners.click.ClickListener {
    @Override
    void onClick(View view);
}
