/*
 * Click handler that forwards a feed item's current data to its callback on each tap.
 */
package restaurant.reviews;

import android.view.View;

import app.restaurant.share.Shareable;

public final class BaseFeedItemClickListener implements View.OnClickListener {
   public final BaseFeedItem item;
   public final BaseFeedItem.Callback callback;

   public BaseFeedItemClickListener(BaseFeedItem item, BaseFeedItem.Callback callback) {
      this.item = item;
      this.callback = callback;
   }

   @Override
   public final void onClick(View it) {
      BaseFeedItem item = this.item;
      BaseFeedItem.Callback callback = this.callback;
      // A null callback makes the click a no-op; the item's data may itself be null and is passed
      // on as is.
      if (callback != null) {
         Shareable itemData = item.getItemData();
         callback.onItemClicked(itemData);
      }

   }
}
