/*
 * Runnable that sets an empty state array on its StateListDrawable, returning it to its
 * default-state drawable.
 */
package app.ui;

import android.graphics.drawable.StateListDrawable;

public final class StateListResetTask implements Runnable {
    public final StateListDrawable stateListDrawable;

    public StateListResetTask(StateListDrawable stateListDrawable) {
        this.stateListDrawable = stateListDrawable;
    }

    public void run() {
        this.stateListDrawable.setState(new int[0]);
    }
}
