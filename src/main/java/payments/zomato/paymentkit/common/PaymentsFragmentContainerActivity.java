/*
 * Hosts one fragment in a shared container, picked by a marker key in the launching intent's
 * extras: either a wallet recharge screen or a card CVV re-entry screen. Fragments are added only
 * on first creation, because on recreation the fragment manager restores them itself. Back presses
 * go to the hosted fragment first, which may consume them; otherwise one back stack entry is
 * popped or the activity closes.
 */
package payments.zomato.paymentkit.common;

import android.app.Fragment;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment;
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel;

import payments.zomato.paymentkit.base.PaymentBaseActivity;
import app.wallet.recharge.WalletRechargeFragment;
import app.ui.base.BaseFragment2;

public class PaymentsFragmentContainerActivity extends PaymentBaseActivity {

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every saved state carries the int 1 under key "n", on top of what the superclass saves.
        outState.putInt("n", 1);
    }

    @Override
    public void onBackPressed() {
        try {
            // Looks up the container's fragment through the framework fragment manager and casts
            // it; an IllegalStateException anywhere in this block is caught and the press is then
            // dropped.
            BaseFragment2 currentFragment =
                    (BaseFragment2)
                            getFragmentManager().findFragmentById(R.id.renamedfragment);
            if (currentFragment != null) {
                // A fragment returning true has handled the press. On false, an empty back stack
                // falls back to the activity's default handling; otherwise one entry is popped and
                // pending transactions run at once, so the pop is applied before this method
                // returns.
                if (!currentFragment.onBackPressed()) {
                    if (getFragmentManager().getBackStackEntryCount() == 0) {
                        super.onBackPressed();
                    } else {
                        getFragmentManager().popBackStack();
                        getFragmentManager().executePendingTransactions();
                    }
                }
            } else {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_fragment_container_layout);
        // handle intents here
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The marker keys are checked in this order, so if both are present only the wallet
            // recharge branch runs.
            if (extras.containsKey("ExternalWalletRechargeFragment")) {
                // Added only on first creation and only with a non-null "wallet" serializable; the
                // whole extras bundle becomes the fragment's arguments, under the tag
                // "ExternalWalletRechargeFragment".
                if (savedInstanceState == null && extras.containsKey("wallet")
                        && extras.getSerializable("wallet") != null) {
                    Fragment walletRechargeFragment = new WalletRechargeFragment();
                    walletRechargeFragment.setArguments(extras);
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.renamedfragment, walletRechargeFragment,
                                    "ExternalWalletRechargeFragment")
                            .commit();
                }
            } else if (extras.containsKey("CardCVVFragment")) {
                // Skipped when restoring state, since the fragment manager re-creates added
                // fragments and adding again would put a second copy in the container.
                if (savedInstanceState == null) {
                    if (extras.containsKey("amount") && extras.containsKey("card")) {
                        String amount = extras.getString("amount");
                        ZCard card = (ZCard) extras.getSerializable("card");
                        CardRecacheModel cardRecacheModel = new CardRecacheModel(amount, card);
                        // The model is also written back into the intent's extras, while the
                        // fragment receives a fresh Bundle holding only the model under this same
                        // key.
                        extras.putSerializable("recache_card_model",
                                cardRecacheModel);

                        // Unlike the wallet branch, this one goes through the AndroidX support
                        // fragment manager.
                        androidx.fragment.app.FragmentTransaction
                                fragmentTransactionBuilder =
                                getSupportFragmentManager().beginTransaction();
                        int id = R.id.renamedfragment;
                        String fragmentTag = "CardCVVFragment";
                        CardCVVFragment.Companion.getClass();
                        // Kotlin null check that throws on a null model; the model was built just
                        // above, so it passes.
                        Intrinsics.checkNotNullParameter(cardRecacheModel,
                                "cardRecacheModel");
                        androidx.fragment.app.Fragment fragment = new CardCVVFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("recache_card_model", cardRecacheModel);
                        fragment.setArguments(bundle);
                        fragmentTransactionBuilder.add(id, fragment, fragmentTag);
                        fragmentTransactionBuilder.commit();
                    }
                }
            }
        }
    }
}
