/*
 * Second half of the unread-dot animation: it is set as the listener of the fade-in in
 * onBindViewHolder, and it fades the same dot out and marks the cell as highlighted.
 */
package app.notification.ui;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import com.application.zomato.user.notifications.NotificationCellViewData;

public class FadeOutAnimatorListener implements Animator.AnimatorListener {

    public final NotificationViewHolder holder;
    public final NotificationCellViewData data;

    public FadeOutAnimatorListener(NotificationViewHolder holder, NotificationCellViewData cellData) {
        this.holder = holder;
        this.data = cellData;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Do Nothing.
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This runs only when the fade-in ends. A cancel leaves both the dot and the highlighted
        // flag as they are.
        holder.unreadIcon.animate()
                .alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        // Setting highlighted stops onBindViewHolder from replaying the fade-in when this row is
        // bound again.
        data.highlighted = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Do Nothing.
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Do Nothing.
    }
}
