/*
 * Shows the egg switch container as the header's animation starts and, once the animation ends,
 * reports the current veg and egg switch states to the header's listener.
 */
package app.menu.griditem;

import android.animation.Animator;
import android.view.View;

public class MenuItemExpandAnimatorListener implements Animator.AnimatorListener {

    public final MenuHeaderViewHolder holder;

    public MenuItemExpandAnimatorListener(MenuHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        holder.eggSwitchContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        // When no listener is attached the end is ignored. Both switches are read only when the
        // animation ends, so a toggle made while it runs is still reported.
        if(holder.listener != null) {
            holder.listener.updateVeg(holder.vegSwitch.isChecked());
            holder.listener.updateEgg(holder.eggSwitch.isChecked());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
