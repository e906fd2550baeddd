package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.textbutton.TextButtonViewModel;

/**
 * Abstract base declaring setDataItem for a TextButtonViewModel. mDataItem is left for subclasses
 * to use.
 */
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
}
