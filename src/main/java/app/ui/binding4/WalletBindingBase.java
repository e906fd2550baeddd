/*
 * Base data binding for the wallet header: it holds the five views the layout binds (image,
 * container, title, separator, subtitle) as final fields, plus the current WalletViewData. The
 * constructor passes obj, view and i on to ViewDataBinding and stores the views. WalletBindingImpl
 * supplies those views from its mapped bindings and assigns viewModel in setVariable.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator;

import app.ui.sections.wallet.header.viewmodel.WalletViewData;

public abstract class WalletBindingBase extends ViewDataBinding {
    public WalletViewData viewModel;
    public final ImageView imageView;
    public final LinearLayout container;
    public final PaymentsTextView titleText;
    public final RenamedNitroZSeparator separator;
    public final PaymentsTextView subtitleText;

    public WalletBindingBase ( Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, PaymentsTextView paymentsTextView, RenamedNitroZSeparator renamedNitroZSeparator, PaymentsTextView paymentsTextView2 ) {
        super( obj, view, i );
        this.imageView = imageView;
        this.container = linearLayout;
        this.titleText = paymentsTextView;
        this.separator = renamedNitroZSeparator;
        this.subtitleText = paymentsTextView2;
    }
}
