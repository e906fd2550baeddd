/*
 * Abstract binding over a close button, negative and positive buttons and a rounded image, plus a
 * ReviewTranslationViewModel2 variable that subclasses set through setViewModel. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and keeps the
 * four views in final fields for subclasses and callers.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.snippet.review.ReviewTranslationViewModel2;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class FeedbackButtonsBinding extends ViewDataBinding {
  public static final int sentinel = 0;
  // views
  public final ZButton closeButton;
  public final ZButton negativeButton;
  public final ZButton positiveButton;
  public final ZRoundedImageView imageView;
  // variables
  public ReviewTranslationViewModel2 viewModel;
  
  public FeedbackButtonsBinding(Object bindingComponent, View root, int localFieldCount
    , ZIconFontTextView iconfont, ZButton positiveButton, ZButton negativeButton, ZRoundedImageView imageView, ZButton closeButton, ZTextView translationByLabel
  ) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.imageView = imageView;
  }
  
  public abstract void setViewModel(ReviewTranslationViewModel2 ViewModel);

  /** Inflates v2_review_translation_view, the layout this binding's subclasses bind. */
  public static FeedbackButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate infers its generic return type from this method, so the binding
    // created for that layout must be a FeedbackButtonsBinding; attachToRoot decides whether the
    // inflated view is added to root or only sized against it.
    return DataBindingUtil.inflate(inflater, com.zomato.ui.android.R.layout.v2_review_translation_view, root, attachToRoot);
  }
}
