/*
 * Abstract data-binding base for the two_text_with_image_view layout that holds a
 * BenefitInfoViewModel for a subclass to bind; the static inflate call builds the concrete binding
 * through the default binding component.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;

import app.ui.benefitinfo.BenefitInfoViewModel;

public abstract class BenefitInfoBinding extends ViewDataBinding {
  public static final int tagIndex = 0;

  public BenefitInfoViewModel mViewModel;

  public BenefitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BenefitInfoViewModel viewModel);

  /** Inflates the two_text_with_image_view layout and binds it (attachToRoot as in LayoutInflater). */
  public static BenefitInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, so binding adapters set on it
    // apply to this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.two_text_with_image_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
