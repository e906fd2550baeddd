/*
 * Lifts the book button when the observed flag is true, and restores the fragment's default margin
 * when the flag is false or null.
 */
package app.book.checkavailability.listeners;

import androidx.lifecycle.Observer;

import android.view.ViewGroup;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

import app.booking.activity.StepProvider;
import app.utils.ResourceHelper;

public class BottomMarginObserver implements Observer {
    public final CheckAvailabilityFragment fragment;

    public BottomMarginObserver(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object object) {
        Boolean shouldShift = (Boolean) object;
        if (shouldShift == null)
            fragment.resetBottomMargin();
        else if (shouldShift) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fragment.bookButton.getLayoutParams();
            int buttonOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.new_zbutton_small_width);
            // The step comes from a parent that implements StepProvider; without one the step
            // counts as 0 and only the dimension offset is used.
            StepProvider stepProvider = fragment.getFromParent(StepProvider.class);
            int currentStep = 0;
            if (stepProvider != null)
                currentStep = stepProvider.getCurrentStep();
            // The margin is the dimension offset plus the raw step number in pixels; for example,
            // an offset of 48px at step 2 gives 50px.
            layoutParams.bottomMargin = buttonOffset + currentStep;
            fragment.bookButton.setLayoutParams(layoutParams);
        } else {
            fragment.resetBottomMargin();
        }
    }

}
