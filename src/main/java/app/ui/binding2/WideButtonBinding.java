/*
 * Abstract binding whose only state is a WideButton.WideButtonItem; subclasses implement setData,
 * and bind attaches one to an inflated view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.WideButton;

public abstract class WideButtonBinding extends ViewDataBinding {
    public static final int sNoFlags = 0;
    public WideButton.WideButtonItem data;

    public WideButtonBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setData(WideButton.WideButtonItem buttonData);

    /**
     * Binds an already inflated item_wide_button row.
     */
    public static WideButtonBinding bind(View view) {
        // Passes no DataBindingComponent and the item_wide_button layout id; the cast relies on
        // that layout's binding being this type.
        return (WideButtonBinding) ViewDataBinding.bind(null, view, com.zomato.ui.android.R.layout.item_wide_button);
    }
}
