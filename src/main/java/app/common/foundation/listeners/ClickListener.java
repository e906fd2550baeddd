package app.common.foundation.listeners;

import android.view.View;

/**
 * A click handed to its owner; the same listener as app.core.click.listener.ClickListener.
 */
public interface ClickListener extends app.core.click.listener.ClickListener {
    @Override
    void onClick(View view);
}
