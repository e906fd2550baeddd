/*
 * Abstract base for the review text field binding: it holds the edit text, its counter text and
 * the text view model, which a subclass stores through setInputViewModel. bind obtains the binding
 * for an already inflated review_textfield_item_layout through ViewDataBinding.bind with the
 * default component and casts the result to this type.
 */
package app.photo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.review.writereview.viewmodel.ReviewTextViewModel;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ReviewTextBindingBase extends ViewDataBinding {

  public final ZTextView counterText;
  public final ZEditTextFinal editText;

  public ReviewTextViewModel inputViewModel;

  public ReviewTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ZEditTextFinal editText, ZTextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterText = counterText;
    this.editText = editText;
  }

  public abstract void setInputViewModel(ReviewTextViewModel inputViewModel);

  /**
   * Binds an inflated review_textfield_item_layout.
   */
  @NonNull
  public static ReviewTextBindingBase bind(@NonNull View view) {
    return (ReviewTextBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        com.zomato.library.garsario.R.layout.review_textfield_item_layout);
  }

  public static final int NO_ID = 0;
}
