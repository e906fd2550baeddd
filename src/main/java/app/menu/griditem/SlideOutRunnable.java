/*
 * Slides the egg switch container left by the veg switch container's width over 300 ms. The end of
 * the animation is handed to a CheckAnimationListener that holds this header.
 */
package app.menu.griditem;

public final class SlideOutRunnable implements Runnable {

  public final MenuHeaderViewHolder holder;

  public SlideOutRunnable(final MenuHeaderViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.eggSwitchContainer.animate().
        translationX(-holder.vegSwitchContainer.getWidth())
        .setDuration(300)
        .setListener(new CheckAnimationListener(holder)).start();
  }
}
