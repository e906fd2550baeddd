/*
 * Abstract data binding base for a daily menu section row. It keeps the bound
 * DailyMenuSectionViewModel in item and the price and title ZTextViews, both fixed at
 * construction. It leaves setItem to subclasses, and bind resolves an already inflated view
 * through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import restaurant.reviews.DailyMenuSectionViewModel;

public abstract class DailyMenuSectionBinding extends ViewDataBinding {

    public DailyMenuSectionViewModel item;
    public final ZTextView price;
    public final ZTextView title;

    public abstract void setItem(DailyMenuSectionViewModel item);

    public DailyMenuSectionBinding(Object obj, View view, int i, ZTextView price, ZTextView title) {
        super(obj, view, i);
        this.price = price;
        this.title = title;
    }

    /** Binds an already inflated view of this binding's layout. */
    public static DailyMenuSectionBinding bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
