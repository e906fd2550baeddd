/*
 * Abstract data-binding base with no view fields that only holds a SeperatorViewModel and leaves
 * setViewModel to a subclass.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.snippets.seperator.SeperatorViewModel;

public abstract class SingleFieldBinding2 extends ViewDataBinding {
  public static final int tagIndex = 0;

  public SeperatorViewModel mViewModel;

  public SingleFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SeperatorViewModel viewModel);
}
