/*
 * Abstract data binding for the snippet_action_button layout. It holds an ActionButtonViewModel in
 * itemData, leaves setData to a concrete subclass, and builds instances through
 * ViewDataBinding.inflateInternal in inflate.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;

import app.ui.actionbutton.ActionButtonViewModel;

abstract public class ActionButtonBinding extends ViewDataBinding {

  public static final int CLASS_ID;

  // variables
  public ActionButtonViewModel itemData;

  static {
    CLASS_ID = 0;
  }

  public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setData(ActionButtonViewModel data);

  /** Inflates the snippet_action_button layout and binds it (attachToRoot as in LayoutInflater). */
  public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The binding component comes from DataBindingUtil.getDefaultComponent(), so a component set
    // globally there is used for this inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.snippet_action_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
