package app.wallet2;

import android.os.Bundle;

import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;

/**
 * Presenter for the link-wallet screen. Its view must be a LinkWalletActivity, because both this
 * class and LinkWalletCallback cast it.
 */
public class LinkWalletPresenter implements WalletContract {
    
    public WalletView view;
    
    public LinkWalletPresenter ( WalletView view ) {
        this.view = view;
    }
    
    public void onLinkClicked () {
        ( ( LinkWalletActivity ) view).openWalletFragment();
    }
    
    /**
     * With PAYMENT_CATEGORY present, the model comes from plain string extras. Otherwise a Subtype
     * under "walletsubtype" is required, and a missing one throws NullPointerException.
     */
    public LinkWalletModel buildWalletModel ( Bundle extras ) {
        LinkWalletModel linkWalletModel;
        if ( extras.containsKey( "PAYMENT_CATEGORY" ) ) {
            linkWalletModel = new LinkWalletModel();
            linkWalletModel.walletName = extras.getString( "WALLET_NAME" );
            linkWalletModel.walletType = extras.getString( "wallet_type" );
            linkWalletModel.paymentCategory = extras.getString( "PAYMENT_CATEGORY" );
        } else {
            Subtype subtype = ( Subtype ) extras.getSerializable( "walletsubtype" );
            linkWalletModel = new LinkWalletModel();
            linkWalletModel.walletName = subtype.getDisplayText();
            linkWalletModel.walletType = subtype.getType();
            linkWalletModel.paymentCategory = subtype.getPaymentCategory();
        }
        return linkWalletModel;
    }
}
