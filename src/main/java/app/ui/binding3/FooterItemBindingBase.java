/*
 * Base for a section footer row binding, holding an icon font, a text button and the separators
 * above and below it, plus the SectionFooterViewModel slot that binding expressions read.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import restaurant.reviews.SectionFooterViewModel;

import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

public abstract class FooterItemBindingBase extends ViewDataBinding {
    @NonNull
    public final IconFont icon;
    @NonNull
    public final NitroZSeparator topSeparator;
    @NonNull
    public final ZTextButton button;

    @NonNull
    public final NitroZSeparator bottomSeparator;

    @Bindable
    public SectionFooterViewModel viewModel;

    public FooterItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            IconFont icon, NitroZSeparator topSeparator, ZTextButton button, NitroZSeparator bottomSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topSeparator = topSeparator;
        this.button = button;
        this.bottomSeparator = bottomSeparator;
    }
}
