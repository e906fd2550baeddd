/*
 * When the veg filter is applied, shows the egg switch container and places it right after the veg
 * switch container. When the filter is not applied, nothing changes.
 */
package app.menu.griditem;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;

public final class VegFilterRevealRunnable implements Runnable {

  public final MenuHeaderViewHolder holder;
  public final MenuPageHeaderVHData headerData;

  public VegFilterRevealRunnable(MenuHeaderViewHolder holder, MenuPageHeaderVHData headerData) {
    this.holder = holder;
    this.headerData = headerData;
  }

  @Override
  public void run() {
    if (headerData.isVegFilterApplied()) {
      holder.eggSwitchContainer.setVisibility(View.VISIBLE);
      // The position and width are read when the runnable runs. For example, a veg switch at x=40
      // with a width of 120 puts the egg switch at x=160.
      holder.eggSwitchContainer.setX(holder.vegSwitchContainer.getX() + holder.vegSwitchContainer.getWidth());
    }
  }
}
