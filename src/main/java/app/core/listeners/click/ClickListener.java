package app.core.listeners.click;

import android.view.View;

/**
 * A click handed to its owner.
 */
public interface ClickListener extends app.core.click.listener.ClickListener {
    @Override
    void onClick(View view);
}
