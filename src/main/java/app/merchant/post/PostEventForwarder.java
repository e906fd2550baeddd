/*
 * Passes a text click on to the given LegacyItem, but only when that item also implements
 * TextItemView.TextClickCallback; otherwise the click is dropped. The adapter given to the
 * constructor is not kept.
 */
package app.merchant.post;

import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;

import app.list.item.LegacyItem;
import app.feed.view.TextItemView;

public class PostEventForwarder implements TextItemView.TextClickCallback {

  public final LegacyItem listener;

  public PostEventForwarder(
      MerchantPostAdapter adapter , LegacyItem listener) {
    this.listener = listener;
  }

  @Override
  public void onTextClick(String text) {
    if (listener != null && listener instanceof TextItemView.TextClickCallback) {
      ((TextItemView.TextClickCallback) listener).onTextClick(text);
    }
  }
}
