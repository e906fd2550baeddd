package app.click;

import android.view.View;

/**
 * A click handed to its owner (the kit's {@link app.core.click.listener.ClickListener} under this package's name).
 */
public interface ClickListener extends app.core.click.listener.ClickListener {
    @Override
    void onClick(View view);
}
