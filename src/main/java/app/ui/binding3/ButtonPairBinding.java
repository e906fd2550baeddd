/*
 * Holds the two buttons of a button pair layout and a FawHomeButtonsViewModel field; subclasses
 * implement setActionData to bind that model into the buttons.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.faw.buttons.FawHomeButtonsViewModel;
import com.zomato.ui.lib.atom.ZButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public FawHomeButtonsViewModel model;
  @NonNull
  public final ZButton primaryButton;
  @NonNull
  public final ZButton secondaryButton;
  
  static {
    // Set once here and final, so it stays 0.
    DEFAULT_VALUE = 0;
  }
  
  public ButtonPairBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ZButton primaryButton, @NonNull final ZButton secondaryButton) {
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
  
  /**
   * Accepts null, so implementations must cope with no model.
   */
  public abstract void setActionData(@Nullable FawHomeButtonsViewModel model);
}
