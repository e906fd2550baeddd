/*
 * Shared, stateless click handler whose onClick does nothing, for places that need a listener.
 */
package app.cart.page;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(View it) {

  }
}
