package app.orderrating.ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.benefitinfo.BenefitInfoViewModel;

/**
 * Holds only a BenefitInfoViewModel. Which views it drives is left to the subclass.
 */
public abstract class BenefitInfoBinding extends ViewDataBinding {
  public static final int tagIndex = 0;

  public BenefitInfoViewModel mViewModel;

  public BenefitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BenefitInfoViewModel viewModel);
}
