/*
 * Pauses or resumes a ZStoryFragmentType2 story on click by setting its paused and isStarted
 * flags: mode 0 pauses and mode 1 resumes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2;

public final class StoryPauseClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both modes set the two flags opposite to each other and cancel any progress animator;
        // this listener never restarts the animator itself.
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((ZStoryFragmentType2) this.target).isStarted = true;
                ((ZStoryFragmentType2) this.target).paused = false;
                ObjectAnimator progressAnimator = ((ZStoryFragmentType2) this.target).progressAnimator;
                if (progressAnimator != null) {
                    progressAnimator.cancel();
                }
            } else {
                // Other modes throw a NullPointerException.
                throw null;
            }
        } else {
            ((ZStoryFragmentType2) this.target).paused = true;
            ((ZStoryFragmentType2) this.target).isStarted = false;
            ObjectAnimator progressAnimator2 = ((ZStoryFragmentType2) this.target).progressAnimator;
            if (progressAnimator2 != null) {
                progressAnimator2.cancel();
            }
        }
    }

    public StoryPauseClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
