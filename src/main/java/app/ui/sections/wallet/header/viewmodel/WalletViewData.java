package app.ui.sections.wallet.header.viewmodel;

import androidx.databinding.BaseObservable;

import app.ui.sections.wallet.header.data.WalletDetails;

/**
 * The wallet header row's view model, observed by WalletBindingImpl: the details that the row binds.
 */
public class WalletViewData extends BaseObservable {
    public WalletDetails details;
}
