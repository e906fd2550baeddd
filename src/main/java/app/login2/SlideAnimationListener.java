/*
 * Listener attached by LoginHelper.slideIn; only the end of the slide matters, and at that point
 * it sets the status bar color.
 */
package app.login2;

import android.app.Activity;
import android.view.animation.Animation;

import com.application.zomato.R;
import com.zomato.ui.android.utils.ViewUtils;

public class SlideAnimationListener implements Animation.AnimationListener {

    public final LoginHelper helper;

    public SlideAnimationListener(LoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //not used
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The helper holds the activity weakly, so the status bar is left alone if the activity is
        // gone when the animation ends.
        Activity activity = helper.activityRef.get();
        if (activity != null) {
            ViewUtils.setStatusBarColor(activity, R.color.sushi_white);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //not used
    }
}
