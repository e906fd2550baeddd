/*
 * Keeps the header's veg filter in step with its switch. Turning veg on slides the egg container
 * aside and stores both filter states; turning it off posts a slide-out and stores only the veg
 * state.
 */
package app.menu.griditem;

import android.widget.CompoundButton;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;

public final class VegFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuHeaderViewHolder holder;
    public final MenuPageHeaderVHData headerData;

    public VegFilterCheckListener(MenuHeaderViewHolder menuHeaderViewHolder, MenuPageHeaderVHData headerData) {
        this.holder = menuHeaderViewHolder;
        this.headerData = headerData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        MenuHeaderViewHolder menuHeaderViewHolder = this.holder;
        MenuPageHeaderVHData headerData = this.headerData;
        // Reads the switch rather than z. In the "on" branch the method returns right after
        // storing both states.
        if (menuHeaderViewHolder.vegSwitch.isChecked()) {
            // Moves the egg container right by the veg container's width over 300 ms. For example,
            // a 120 px wide veg container moves it 120 px.
            menuHeaderViewHolder.eggSwitchContainer.animate().translationX((float) menuHeaderViewHolder.vegSwitchContainer.getWidth()).setDuration(300L).setListener(new MenuItemExpandAnimatorListener(menuHeaderViewHolder)).start();
            headerData.setVegFilterApplied(menuHeaderViewHolder.vegSwitch.isChecked());
            headerData.setEggFilterApplied(menuHeaderViewHolder.eggSwitch.isChecked());
            return;
        }
        // Posted to the veg container's queue, so the slide-out runs after this callback returns.
        menuHeaderViewHolder.vegSwitchContainer.post(new SlideOutRunnable(menuHeaderViewHolder));
        headerData.setVegFilterApplied(menuHeaderViewHolder.vegSwitch.isChecked());
    }
}
