package app.ui.click;

import android.view.View;

/**
 * A click handed on to the screen or view model that owns the action (retry, empty state, ...).
 * The same listener as app.ui.listeners.ClickListener, so either name takes it.
 */
public interface ClickListener extends app.ui.listeners.ClickListener {
    @Override
    void onClick(View view);
}
