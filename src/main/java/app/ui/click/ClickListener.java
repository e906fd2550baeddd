package app.ui.click;

import android.view.View;

/**
 * A click handed on to the screen or view model that owns the action (retry, empty state, ...).
 */
public interface ClickListener extends app.core.click.listener.ClickListener {
    @Override
    void onClick(View view);
}
