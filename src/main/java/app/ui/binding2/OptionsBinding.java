/*
 * Abstract data binding for the page header layout, with an icon and two text views driven by a
 * PageHeaderViewModel. It can be created by inflating page_header_layout_uikit or obtained for an
 * existing view, and subclasses implement setItem.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZTextView;

import ui.pageheader.PageHeaderViewModel;

public abstract class OptionsBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ImageView icon;
    public final ZTextView title;
    public final ZTextView subtitle;
    public PageHeaderViewModel item;

    static {
        NO_ID = 0;
    }

    public OptionsBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon
            , ZTextView title, ZTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItem(@Nullable PageHeaderViewModel item);

    public static OptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates with a null binding component; the cast expects the library to map this layout
        // to an OptionsBinding subclass.
        return (OptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_header_layout_uikit, parent
                , attachToParent, null);
    }

    /** Binds an already inflated view of this binding's layout. */
    public static OptionsBinding bind(View view) {
        // The library resolves the binding from the view's layout, and the result is typed as
        // OptionsBinding through inference from this method's return type.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
