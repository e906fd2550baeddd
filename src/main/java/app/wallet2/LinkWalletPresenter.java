/*
 * Presenter for wallet linking: it reads the wallet model from screen extras, requests country
 * details, and keeps the continue button in step with the email and phone input. It casts the view
 * it holds to LinkWalletActivity wherever it touches widgets, so that view must be such an
 * activity. buildModel guards buildWalletModel with a check that the payments service was created,
 * and LinkWalletCallback applies postLinkWallet's result.
 */
package app.wallet2;

import android.os.Bundle;
import android.util.Patterns;

import okhttp3.FormBody;

import app.util3.PaymentsSdkState;

import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;
import payments.zomato.utility.common.RepositoryNeverInitializedException;

public class LinkWalletPresenter implements WalletContract {
    
    public WalletView view;
    
    public LinkWalletPresenter ( WalletView view ) {
        this.view = view;
    }
    
    public void onLinkClicked () {
        ( ( LinkWalletActivity ) view).openWalletFragment();
    }
    
    public LinkWalletModel buildWalletModel ( Bundle extras ) {
        LinkWalletModel linkWalletModel;
        // Extras carrying PAYMENT_CATEGORY supply all three fields as strings. Otherwise a Subtype
        // must be stored under "walletsubtype", since its getters are called without a null check.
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

    /**
     * The wallet model from the screen's extras; the payments service must have been set up first.
     */
    public LinkWalletModel buildModel ( Bundle extras ) throws RepositoryNeverInitializedException {
        if ( !PaymentsSdkState.INSTANCE.isServiceCreated() ) {
            throw new RepositoryNeverInitializedException();
        }
        return buildWalletModel( extras );
    }

    /**
     * Fetches the country details; LinkWalletCallback shows the country's flag and ISD code.
     */
    public void postLinkWallet () {
        // The request body is an empty form, and the callback is enqueued, so the result arrives
        // asynchronously.
        PaymentsSdkState.getGlobalService().fetchCountryDetails( new FormBody.Builder().build() ).enqueue( new LinkWalletCallback( this ) );
    }

    /**
     * Returns nothing; it re-evaluates the continue button using this email and the mobile field's
     * current text.
     */
    public void isEmailValid ( String email ) {
        LinkWalletActivity activity = ( LinkWalletActivity ) view;
        updateContinueButton( email, activity.views.mobileField.getEditText().getText().toString() );
    }

    /**
     * Returns nothing; it re-evaluates the continue button using this phone number and the email
     * field's current text.
     */
    public void isPhoneValid ( String phone ) {
        LinkWalletActivity activity = ( LinkWalletActivity ) view;
        updateContinueButton( activity.views.emailField.getEditText().getText().toString(), phone );
    }

    /**
     * Continue is enabled only while both the email and the mobile number are well formed.
     */
    private void updateContinueButton ( String email, String phone ) {
        LinkWalletActivity activity = ( LinkWalletActivity ) view;
        if ( Patterns.EMAIL_ADDRESS.matcher( email ).matches() && Patterns.PHONE.matcher( phone ).matches() ) {
            activity.views.continueButton.setEnabled( true );
        } else {
            // Disabling goes through the activity's own method rather than calling
            // setEnabled(false) directly.
            activity.disableContinueButton();
        }
    }
}
