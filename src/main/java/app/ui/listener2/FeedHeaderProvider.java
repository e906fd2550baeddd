/*
 * Observable binding contract for a feed header: getHeaderData returns the snippet click listener,
 * and getHeaderActions returns the header data.
 */
package app.ui.listener2;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import androidx.databinding.Observable;

public interface FeedHeaderProvider extends Observable {
  FeedHeaderSnippet.SnippetClickListener getHeaderData();
  FeedHeaderSnippet.FeedHeaderData getHeaderActions();
}
