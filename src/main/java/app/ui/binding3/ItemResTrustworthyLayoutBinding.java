package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.TrustworthyViewModel;

/**
 * Holds one label view and a TrustworthyViewModel field. Setting the model is left to subclasses.
 */
public abstract class ItemResTrustworthyLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ZTextView label;

    public TrustworthyViewModel viewModel;

    public ItemResTrustworthyLayoutBinding(Object obj, View view, int i, ZTextView zTextView) {
        super(obj, view, i);
        this.label = zTextView;
    }

    public abstract void setViewModel(TrustworthyViewModel trustworthyViewModel);
}
