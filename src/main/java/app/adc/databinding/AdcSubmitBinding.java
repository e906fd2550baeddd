/*
 * Holds direct references to the views of a card submit layout, so callers can reach them without
 * looking them up by id. A subclass resolves the views and passes them to the constructor. The
 * constructor copies each one into a final field, except the spare ImageView argument, which it
 * drops. The viewModel field is never assigned here. Storing the CardRecacheViewModel, and
 * whatever refresh follows, is left to each subclass's setViewModel.
 */
package app.adc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import payments.vsc.recache.CardRecacheViewModel;
import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.ui.android.iconFonts.IconFontTextView;

public abstract class AdcSubmitBinding extends ViewDataBinding {

    public final PaymentsCheckBox checkBox;
    public final PaymentsTextView headerText;
    public final PaymentsTextView bodyText;
    public final PaymentsTextView linkText;
    public final PaymentsTextView captionText;
    public final PaymentsTextView noteText;
    public final PaymentsTextInputField inputField;
    public final IconFontTextView iconText;
    public final PaymentsTextView actionText;
    public final PaymentsButtonWithLoader loaderButton;
    public final PaymentsCheckBox optionCheckBox;
    public final PaymentsTextView statusText;
    public final ImageView logoImage;
    public final PaymentsTextView amountText;
    public final PaymentsTextView limitText;
    public final PaymentsTextView infoText;
    /**
     * Public and non-final, so any code can reassign it. Nothing in this class reads it.
     */
    public CardRecacheViewModel viewModel;

    // imageView is accepted but not kept by this binding
    public AdcSubmitBinding(Object dataBindingComponent, View root, int localFieldCount,
            PaymentsCheckBox checkBox,
            ImageView imageView,
            PaymentsTextView headerText,
            PaymentsTextView bodyText,
            PaymentsTextView linkText,
            PaymentsTextView captionText,
            PaymentsTextView noteText,
            PaymentsTextInputField inputField,
            IconFontTextView iconText,
            PaymentsTextView actionText,
            PaymentsButtonWithLoader loaderButton,
            PaymentsCheckBox optionCheckBox,
            PaymentsTextView statusText,
            ImageView logoImage,
            PaymentsTextView amountText,
            PaymentsTextView limitText,
            PaymentsTextView infoText) {
        // The ViewDataBinding constructor must run first. localFieldCount sizes its table of
        // observed fields, so it has to equal the number of observable slots the subclass
        // registers.
        super(dataBindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.linkText = linkText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.inputField = inputField;
        this.iconText = iconText;
        this.actionText = actionText;
        this.loaderButton = loaderButton;
        this.optionCheckBox = optionCheckBox;
        this.statusText = statusText;
        this.logoImage = logoImage;
        this.amountText = amountText;
        this.limitText = limitText;
        this.infoText = infoText;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and how the views above
     * are refreshed from it.
     */
    public abstract void setViewModel(CardRecacheViewModel viewModel);
}
