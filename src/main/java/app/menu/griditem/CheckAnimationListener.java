/*
 * Hides the egg switch container when the header animation ends, then passes the veg switch state
 * to the page listener's setLoading.
 */
package app.menu.griditem;

import android.animation.Animator;
import android.view.View;

import ordering.menu.combo.listener.MenuPageAdapter;

public class CheckAnimationListener implements Animator.AnimatorListener {

    public final MenuHeaderViewHolder holder;

    public CheckAnimationListener(MenuHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the container's space in the layout, unlike GONE.
        holder.eggSwitchContainer.setVisibility(View.INVISIBLE);
        MenuHeaderViewHolder.MenuHeaderListener headerListener = holder.listener;
        if (headerListener != null) {
            // The switch is read when the animation ends, not when it began.
            boolean isVegFilterChecked = holder.vegSwitch.isChecked();
            // The header listener must be a MenuPageAdapter.MenuItemListenerHolder; any other type
            // throws ClassCastException here.
            MenuPageAdapter.MenuPageListener listener = ((MenuPageAdapter.MenuItemListenerHolder) headerListener).pageAdapter.listener;
            if (listener != null) {
                listener.setLoading(isVegFilterChecked);
            }

        }
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }
}
