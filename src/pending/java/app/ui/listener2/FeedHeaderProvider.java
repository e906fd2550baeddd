package app.ui.listener2;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import n7.m.i;

/**
 * getHeaderData returns the click listener and getHeaderActions returns the data, so each name is
 * the reverse of what it returns.
 */
public interface FeedHeaderProvider extends i {
  FeedHeaderSnippet.SnippetClickListener getHeaderData();
  FeedHeaderSnippet.FeedHeaderData getHeaderActions();
}
