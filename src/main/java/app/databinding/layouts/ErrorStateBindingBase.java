/*
 * Abstract base binding for an error-state screen with an image, a title, a subtitle and two
 * buttons; it passes the binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ErrorStateBindingBase extends ViewDataBinding {

    public ErrorStateBindingBase(Object obj, View view, int localFieldCount, ZButton change, ZButton btn_retry,
                                    AppCompatImageView iv_fail, ZTextView subtitle, ZTextView title) {
        super(obj, view, localFieldCount);
    }
}
