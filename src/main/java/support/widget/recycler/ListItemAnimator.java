package support.widget.recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The list's item animator with its durations and change animations set through plain fields;
 * the animator reads the fields each time it runs.
 */
public class ListItemAnimator extends DefaultItemAnimator {
    public long addDuration = 120;
    public long removeDuration = 120;
    public long changeDuration = 250;
    public long moveDuration = 250;
    public boolean supportsChangeAnimations = true;

    @Override
    public long getAddDuration() {
        return addDuration;
    }

    @Override
    public long getRemoveDuration() {
        return removeDuration;
    }

    @Override
    public long getChangeDuration() {
        return changeDuration;
    }

    @Override
    public long getMoveDuration() {
        return moveDuration;
    }

    @Override
    public boolean getSupportsChangeAnimations() {
        return supportsChangeAnimations;
    }
}
