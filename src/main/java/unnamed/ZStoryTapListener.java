/*
 * Handles taps on a ZStoryFragmentType3 story screen, with kind choosing the effect: 0 goes back,
 * 1 goes forward and 2 finishes the hosting activity. Forward taps, and back taps while the
 * progress animator is running, only set the fragment's goingForward and goingBack flags and
 * cancel that animator. A back tap with no running animator acts directly, and only when the
 * current story is the last one.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType3;
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData;
import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData;

import java.util.List;

public final class ZStoryTapListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ZStoryTapListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = null;
        Object obj = null;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ZStoryFragmentType3 zStoryFragmentType3 = (ZStoryFragmentType3) this.target;
                // Both flags are written together so that exactly one direction is marked before
                // cancel is called.
                zStoryFragmentType3.goingForward = true;
                zStoryFragmentType3.goingBack = false;
                ObjectAnimator objectAnimator = zStoryFragmentType3.progressAnimator;
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                    return;
                }
                return;
            } else if (i != 2) {
                throw null;
            } else {
                Fragment parentFragment = ((ZStoryFragmentType3) this.target).getParentFragment();
                if (parentFragment != null && (fragmentActivity = parentFragment.getActivity()) != null) {
                    // The double negation keeps the activity only when it is neither finishing nor
                    // destroyed, so finish is not called on an activity that is already ending;
                    // the non-short-circuit & evaluates both checks.
                    if (!(!fragmentActivity.isFinishing() & !fragmentActivity.isDestroyed())) {
                        fragmentActivity = null;
                    }
                    if (fragmentActivity != null) {
                        fragmentActivity.finish();
                    }
                }
            }
        } else {
            ZStoryFragmentType3 zStoryFragmentType32 = (ZStoryFragmentType3) this.target;
            ObjectAnimator objectAnimator2 = zStoryFragmentType32.progressAnimator;
            // With no animator, or one that is not running, the move back is done here instead of
            // through the flags below.
            if (objectAnimator2 == null || !objectAnimator2.isRunning()) {
                LinearLayout linearLayout = (LinearLayout) zStoryFragmentType32.requireView().findViewById(R.id.progressContainer);
                if (linearLayout != null) {
                    // i2 is the one-based position of the current story, and the container is kept
                    // only if it equals the story count. For example, index 4 with 5 stories gives
                    // 5, so only the last story goes on; a null list or any other index does
                    // nothing.
                    int i2 = zStoryFragmentType32.currentStoryIndex + 1;
                    ZStoryTypePiggybackData zStoryTypePiggybackData = zStoryFragmentType32.piggybackData;
                    List<AldaNorNetworkData> stories = zStoryTypePiggybackData != null ? zStoryTypePiggybackData.getStories() : null;
                    if (stories == null || i2 != stories.size()) {
                        linearLayout = null;
                    }
                    if (linearLayout != null) {
                        View childAt = linearLayout.getChildAt(zStoryFragmentType32.currentStoryIndex);
                        if (childAt != null) {
                            // A child that is not a ProgressBar leaves obj null, so its reset is
                            // skipped but handleMoveToPreviousStory still runs.
                            if (childAt instanceof ProgressBar) {
                                obj = childAt;
                            }
                            ProgressBar progressBar = (ProgressBar) obj;
                            if (progressBar != null) {
                                progressBar.setProgress(0);
                            }
                            zStoryFragmentType32.handleMoveToPreviousStory();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            zStoryFragmentType32.goingBack = true;
            zStoryFragmentType32.goingForward = false;
            ObjectAnimator objectAnimator3 = zStoryFragmentType32.progressAnimator;
            if (objectAnimator3 != null) {
                objectAnimator3.cancel();
            }
        }
    }
}
