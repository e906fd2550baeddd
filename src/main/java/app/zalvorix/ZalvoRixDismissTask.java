package app.zalvorix;

import app.common.ActivityUtils;
import app.ui.base.BaseActivity;

/**
 * Runnable posted during the slide-in. It calls onZalvoRixEmpty on the activity if the activity is
 * still valid.
 */
public final class ZalvoRixDismissTask implements Runnable {

    public final BaseActivity container;

    public ZalvoRixDismissTask(BaseActivity container) {
        this.container = container;
    }

    @Override
    public void run() {
        if (ActivityUtils.isActivityInvalid(container)) return;
        if (container instanceof ZalvoRixStateListener) {
            ((ZalvoRixStateListener) container).onZalvoRixEmpty();
        }
    }
}
