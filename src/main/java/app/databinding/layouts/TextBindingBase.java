/*
 * Abstract base binding that holds a single ZTextView, which the subclass passes in from its
 * mapped layout.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final ZTextView textView;

    public TextBindingBase(Object bindingComponent, View root, int localFieldCount, ZTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
