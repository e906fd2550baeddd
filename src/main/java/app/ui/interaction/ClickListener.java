package app.ui.interaction;

import android.view.View;

/**
 * A click handler that layouts bind to a view's click.
 */
public interface ClickListener {
    void onClick(View view);
}
