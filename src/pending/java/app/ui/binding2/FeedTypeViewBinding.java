package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.snippets.feed.FeedTypeView;

/**
 * Base for bindings of a FeedTypeViewModel. FeedTypeIconBinding stores the model in data and
 * registers it for change events.
 */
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
  
  public abstract void setViewModel(FeedTypeView.FeedTypeViewModel paramFeedTypeViewModel);
}
