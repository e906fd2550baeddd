/*
 * Declares the single label of the trustworthy row layout and its TrustworthyViewModel. inflate
 * builds the row from item_res_trustworthy_layout and returns it as a TrustworthyBinding, which
 * must subclass this type to be returned here.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.TrustworthyViewModel;

public abstract class ItemResTrustworthyLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ZTextView label;

    public TrustworthyViewModel viewModel;

    public ItemResTrustworthyLayoutBinding(Object obj, View view, int i, ZTextView zTextView) {
        super(obj, view, i);
        this.label = zTextView;
    }

    public abstract void setViewModel(TrustworthyViewModel trustworthyViewModel);

    /** Inflates the trustworthy row's layout and binds it. */
    public static ItemResTrustworthyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The component passed is the one registered with DataBindingUtil.setDefaultComponent, or
        // null if none was set.
        return new TrustworthyBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.item_res_trustworthy_layout, root, attachToRoot));
    }
}
