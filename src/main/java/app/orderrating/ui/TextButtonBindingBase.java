/*
 * Abstract binding for a text-with-button layout that keeps a TextButtonViewModel in mDataItem.
 * getViewModel and setViewModel expose that field under another name, with setViewModel delegating
 * to setDataItem so the subclass's logic still runs. inflate creates the concrete binding through
 * DataBindingUtil.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;

import app.ui.textbutton.TextButtonViewModel;

public abstract class TextButtonBindingBase extends ViewDataBinding {
  public static final int NONE;
  public TextButtonViewModel mDataItem;

  static {
    NONE = 0;
  }

  public TextButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataItem(TextButtonViewModel DataItem);

  public TextButtonViewModel getViewModel() {
    // Returns the stored field, which is null before any model is set.
    return mDataItem;
  }

  /** The view model under the layout's variable name, as setDataItem sets it. */
  public void setViewModel(TextButtonViewModel viewModel) {
    setDataItem(viewModel);
  }

  /** Inflates snippet_text_with_button, the layout this binding's views come from. */
  public static TextButtonBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.snippet_text_with_button, parent, attachToParent);
  }
}
