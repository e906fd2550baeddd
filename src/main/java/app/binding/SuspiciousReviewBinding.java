/*
 * Abstract binding that keeps the icon text view and the SuspiciousReviewVM shown in it; a
 * concrete layout binding implements setViewData to store the model and rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.SuspiciousReviewVM;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;

public abstract class SuspiciousReviewBinding extends ViewDataBinding {

    public SuspiciousReviewBinding(Object bindings, View decor,
                                   int fieldsCount, NitroIconFontTextView iconText) {
        super(bindings, decor, fieldsCount);
        this.iconText = iconText;
    }

    // Views
    public final NitroIconFontTextView iconText;

    // Variables
    public SuspiciousReviewVM viewData;

    public static final int rootIndex = 0;

    public abstract void setViewData(SuspiciousReviewVM viewData);

    /** Binds an already inflated view of this binding's layout. */
    public static SuspiciousReviewBinding bind(View view) {
        // Returns the binding already attached to the view if there is one, otherwise creates one
        // from the view's layout tag.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
