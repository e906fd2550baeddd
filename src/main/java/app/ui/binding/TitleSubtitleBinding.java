/*
 * Abstract binding base for a title-and-subtitle layout that keeps the outer LinearLayout as
 * container, which TitleSubtitleBindingImpl passes from slot 0 of its resolved views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final LinearLayout container;

    public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ZTextView subtitle,
                                ZTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
