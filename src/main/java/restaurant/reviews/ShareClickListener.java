/*
 * Click handler that sends every click to the held EventFeedItem's onShareClicked and ignores the
 * clicked view.
 */
package restaurant.reviews;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
   public final EventFeedItem header;

   public ShareClickListener(EventFeedItem header) {
      this.header = header;
   }

   @Override
   public final void onClick(View it) {
      this.header.onShareClicked();
   }
}
