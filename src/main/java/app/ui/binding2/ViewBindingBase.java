/*
 * Abstract binding for the review translation view. It keeps an action button, a secondary button,
 * a cancel button and a rounded image view, plus the ReviewTranslationViewModel that a subclass
 * receives through setData. A static inflate helper creates the concrete binding through the data
 * binding library.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.snippet.review.ReviewTranslationViewModel;
import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
        public final ZButton actionButton;
    @NonNull
        public final ZButton secondaryButton;
    @NonNull
        public final ZRoundedImageView imageView;
    @NonNull
        public final ZButton cancelButton;

    public ReviewTranslationViewModel buttonData;

    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, 
                        ZIconFontTextView iconFontView,
                        ZButton actionButton,
                        ZButton secondaryButton,
                        ZRoundedImageView imageView,
                        ZButton cancelButton,
                        ZTextView translationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.cancelButton = cancelButton;
}

    public abstract void setData(@Nullable ReviewTranslationViewModel data);

    /** Inflates review_translation_view; the mapper hands back its binding. */
    public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal is generic, so its result is cast to ViewBindingBase at this return.
        // attachToParent decides whether the inflated root is added to parent, and the null last
        // argument supplies no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.review_translation_view, parent, attachToParent, null);
    }

    public static final int DEFAULT_INDEX = 0;
}
