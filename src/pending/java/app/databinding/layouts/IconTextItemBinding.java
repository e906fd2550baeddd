package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.galvotro.viewmodels.TextItemData2;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public final static int LAYOUT_ID = 0;
    /**
     * Holds whatever was last passed to setItem and may be null; subclasses read it when
     * rebinding.
     */
    public TextItemData2 item;

    public IconTextItemBinding(@NonNull Object dataBindingComponent, @NonNull View view, int i) {
        super(dataBindingComponent, view, i);
    }

    public abstract void setItem(@Nullable TextItemData2 textItemData);

    /** Binds an already inflated icon-and-text row. */
    public static IconTextItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
