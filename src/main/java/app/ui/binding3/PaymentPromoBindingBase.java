/*
 * Declares the abstract binding for a layout with phone and email inputs, an icon, title, subtitle
 * and footer texts, and a submit button, held in a root frame and a container layout. Its model is
 * a BlockerEvents, which a concrete subclass accepts through setViewModel. The views are public
 * final fields, so callers reach them directly once the binding is built.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.blocker.ui.BlockerEvents;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class PaymentPromoBindingBase extends ViewDataBinding {

    public final FrameLayout rootContainer;

    public final IsdEditText phoneInput;

    public final ZEditTextFinal emailInput;

    public final LinearLayout containerLayout;

    public final ZIconFontTextView iconView;

    public final ZTextView titleView;

    public final ZTextView subtitleView;

    public final ZUKButton submitButton;

    public final ZTextView footerView;

    public BlockerEvents viewModel;

    public PaymentPromoBindingBase(Object bindingComponent, View view, int localFieldCount, FrameLayout rootContainer, IsdEditText phoneInput, ZEditTextFinal emailInput, LinearLayout containerLayout, ZIconFontTextView iconView, ZTextView titleView, LinearLayout promoContainer, ZTextView subtitleView, ZUKButton submitButton, CheckBox termsCheckbox, ZTextView footerView, LinearLayout termsContainer) {
        // localFieldCount sizes the base class's table of observed objects, which the subclass
        // fills through its registrations.
        super(bindingComponent, view, localFieldCount);
        this.rootContainer = rootContainer;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.submitButton = submitButton;
        this.footerView = footerView;
    }

    /**
     * Abstract, so each concrete binding for this layout decides how the model reaches the views.
     */
    public abstract void setViewModel(BlockerEvents viewModel);
}
