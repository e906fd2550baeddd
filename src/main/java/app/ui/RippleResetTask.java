/*
 * Runnable that sets an empty state array on its RippleDrawable, clearing pressed or focused
 * states.
 */
package app.ui;

import android.graphics.drawable.RippleDrawable;

public final class RippleResetTask implements Runnable {
    public final RippleDrawable rippleDrawable;

    public RippleResetTask(RippleDrawable rippleDrawable) {
        this.rippleDrawable = rippleDrawable;
    }

    public void run() {
        this.rippleDrawable.setState(new int[0]);
    }
}
