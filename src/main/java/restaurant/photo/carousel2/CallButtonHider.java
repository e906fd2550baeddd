/*
 * Runnable that hides the call button of the captured menu image view when it runs, so it can be
 * posted with a delay.
 */
package restaurant.photo.carousel2;

import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;

public final class CallButtonHider implements Runnable {
  public final ZMenuImageView imageView;

  public CallButtonHider(ZMenuImageView zMenuImageView) {
    this.imageView = zMenuImageView;
  }

  @Override
  public final void run() {
    this.imageView.setCallButtonShown(false);
  }
}
