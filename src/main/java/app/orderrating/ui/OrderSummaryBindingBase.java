/*
 * Abstract binding base that holds a TwoTextItemViewModel in summaryData, declares no views of its
 * own and leaves setSummary to a concrete subclass.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orderstatus.twotext.TwoTextItemViewModel;

abstract public class OrderSummaryBindingBase extends ViewDataBinding {

  public static final int CLASS_ID;

  // variables
  public TwoTextItemViewModel summaryData;

  static {
    CLASS_ID = 0;
  }

  public OrderSummaryBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setSummary(TwoTextItemViewModel summary);
}
