/*
 * Abstract binding for the feed_type layout: inflate creates the concrete binding, which keeps the
 * model in data through setViewModel, as FeedTypeIconBinding does.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.snippets.feed.FeedTypeView;

public abstract class FeedTypeViewBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAGS;
  public FeedTypeView.FeedTypeViewModel data;
  
  static
  {
    DEFAULT_FLAGS = 0;
  }
  
  public FeedTypeViewBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public static FeedTypeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // No binding component is passed, and attachToParent decides whether the root is added to
    // parent.
    return ViewDataBinding.inflateInternal(inflater, com.zomato.ui.android.R.layout.feed_type, parent, attachToParent, null);
  }
  
  public abstract void setViewModel(FeedTypeView.FeedTypeViewModel paramFeedTypeViewModel);
}
