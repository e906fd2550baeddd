package app.core.click.listener;

import android.view.View;

/**
 * A click handed to its owner.
 */
public interface ClickListener extends View.OnClickListener {
    @Override
    void onClick(View view);
}
