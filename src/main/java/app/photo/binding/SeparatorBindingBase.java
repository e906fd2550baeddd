/*
 * Abstract base that holds the separator view a subclass finds in its layout and passes to the
 * constructor.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.separatorNew.NitroZSeparator;

public abstract class SeparatorBindingBase extends ViewDataBinding {
    public final NitroZSeparator separator;

    public SeparatorBindingBase(Object _bindingComponent, View root, int localFieldCount, NitroZSeparator separator) {
        super(_bindingComponent, root, localFieldCount);
        this.separator = separator;
    }
}
