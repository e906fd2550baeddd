/*
 * Prepares wallet-linking data for LinkWalletActivity. buildWalletModel fills a LinkWalletModel
 * from a Subtype in a Bundle and from the saved payment methods repository. openCreateWallet
 * copies the current phone and email inputs into the activity's model. It then shows
 * CreateWalletFragment with that model and the activity's OTP settings as arguments.
 */
package app.wallet.link;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.payments.methods.network.SavedPaymentMethodsPresenter;

import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.library.payments.R;
import com.zomato.library.payments.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.wallets.CreateWalletFragment;

import java.util.Objects;

public class WalletLinkPresenter {

    /**
     * openCreateWallet casts this view to LinkWalletActivity, so any other WalletLinkView fails
     * there with a ClassCastException.
     */
    public WalletLinkView view;

    public WalletLinkPresenter(WalletLinkView view) {
        this.view = view;
    }

    public void openCreateWallet() {
        // The cast and the input reads sit outside the try, so their exceptions reach the caller.
        LinkWalletActivity linkWalletActivity = (LinkWalletActivity) view;
        LinkWalletModel linkWalletModel = linkWalletActivity.walletModel;
        if (linkWalletModel != null) {
            // The typed phone and email overwrite the values buildWalletModel took from the
            // repository.
            linkWalletModel.phone = linkWalletActivity.views.mobileInput.getText();
            linkWalletModel.email = linkWalletActivity.views.emailInput.getInputText().toString();
        }
        try {
            Fragment createWalletFragment = new CreateWalletFragment();
            Bundle bundle = new Bundle();
            // Without a model, the fragment still gets the OTP flag, track id and message, but no
            // model argument.
            if (linkWalletModel != null) {
                bundle.putSerializable("linkwalletmodel", linkWalletModel);
            }
            bundle.putBoolean("show_otp_directly", linkWalletActivity.otpMode);
            bundle.putString("track_id", linkWalletActivity.trackId);
            bundle.putString("otp_message", linkWalletActivity.otpMessage);
            createWalletFragment.setArguments(bundle);
            FragmentManager fragmentManager = linkWalletActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace swaps out whatever fragment currently fills fragment_container; an exception
            // thrown by commit, such as the one after the activity's state is saved, is caught and
            // printed.
            transaction.replace(R.id.fragment_container, createWalletFragment, null);
            transaction.commit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public LinkWalletModel buildWalletModel(Bundle bundle)
            throws RepositoryNeverInitializedException {
        // A bundle without a Subtype under "walletsubtype" gives null here, and the subtype reads
        // below then throw a NullPointerException.
        Subtype subtype = (Subtype) bundle.getSerializable("walletsubtype");
        SavedPaymentMethodsPresenter savedPaymentMethodsPresenter =
                SavedPaymentMethodsPresenter.getInstance();
        // Throws a NullPointerException when no presenter instance exists yet.
        Objects.requireNonNull(savedPaymentMethodsPresenter);
        LinkWalletModel linkWalletModel = new LinkWalletModel();
        linkWalletModel.countryIsdCode = savedPaymentMethodsPresenter.paymentRepository.getResponse()
                .getPaymentMethods().getCountryIsdCode();
        linkWalletModel.countryId = savedPaymentMethodsPresenter.paymentRepository.getResponse()
                .getPaymentMethods().getCountryId();
        linkWalletModel.phone = savedPaymentMethodsPresenter.paymentRepository.getResponse()
                .getPaymentMethods().getPhoneNumber();
        linkWalletModel.email = savedPaymentMethodsPresenter.paymentRepository.getResponse()
                .getPaymentMethods().getEmail();
        linkWalletModel.walletName = subtype.getDisplayText();
        linkWalletModel.walletType = subtype.getType();
        linkWalletModel.paymentCategory = subtype.getPaymentCategory();
        return linkWalletModel;
    }
}
