/*
 * Abstract data-binding holder for a single ZButton layout: the button view is fixed at
 * construction, while the nullable view model is left for a subclass to apply through setItem.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;

import app.ui.zbutton.ZButtonViewModel;

public abstract class ButtonBindingBase extends ViewDataBinding {

  @NonNull
  public final ZButton button;
  @Nullable
  public ZButtonViewModel viewModel;
  public static final int sDefaultId = 0;

  public ButtonBindingBase(Object obj, View view, int fieldCount, @NonNull ZButton zButton) {
    super(obj, view, fieldCount);
    button = zButton;
  }

  public abstract void setItem(@Nullable ZButtonViewModel item);

}
