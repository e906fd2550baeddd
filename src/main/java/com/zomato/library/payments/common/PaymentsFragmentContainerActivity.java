/*
 * Hosts a single payment fragment, picked by which marker key the launching intent's extras carry.
 * The wallet-recharge key shows ExternalWalletRechargeFragment; the CVV key builds a recache
 * model, connects forever-observers for CVV analytics and card updates, and shows RecacheFragment
 * with the model serialized to JSON. Fragments are added only on a first launch, because a
 * recreated activity gets its fragments back from the FragmentManager. Back presses go to the
 * current fragment first, then to the back stack, then to the activity.
 */
package com.zomato.library.payments.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.library.zomato.zcardkit.views.fragments.RecacheFragment;
import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment;
import com.zomato.ui.android.fragments.ZomatoFragment;

import app.payments.common.PaymentConfig;
import app.payments.common.PaymentUtils;
import app.payments.common.PaymentsFragmentArgs;
import app.payments.common.PaymentsFragmentListener;
import app.ui.base.ToolbarActivity;
import cards.add.CardLiveDataHub;
import cards.add.CardUpdateObserver;
import cards.add.CvvAnalyticsObserver;
import app.card.model.CardRecacheModel2;
import app.card.expiry.JsonUtils;
import androidx.lifecycle.MutableLiveData;

public class PaymentsFragmentContainerActivity extends ToolbarActivity {

  public CardLiveDataHub recacheHelper;

  /**
   * Gives the fragment in R.id.fragment the first chance to consume back; if it declines, a back
   * stack entry is popped, and the activity finishes only when the stack is empty or no fragment
   * is present.
   */
  @Override
  public void onBackPressed() {
    try {
      // Assumes the hosted fragment is a ZomatoFragment; the cast would throw ClassCastException
      // for any other type, and only IllegalStateException is caught below.
      ZomatoFragment mFragmentForBackPress =
          (ZomatoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
      if (mFragmentForBackPress != null) {
        if (!mFragmentForBackPress.handleBackPressed()) {
          if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
          } else {
            getSupportFragmentManager().popBackStack();
            FragmentManager fm = getSupportFragmentManager();
            // Runs the pop right away so the fragment under it is in place before the method
            // returns.
            fm.executePendingTransactions();
          }
        }
      } else {
        super.onBackPressed();
      }
    } catch (IllegalStateException ignored) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container_layout);
    Bundle args = getIntent().getExtras();
    setupToolbar(
        "",
        true,
        0,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
          }
        });

    if (args != null) {
      if (args.containsKey("ExternalWalletRechargeFragment")) {
        Fragment fragment;
        // A non-null savedInstanceState means recreation, where the FragmentManager restores the
        // earlier fragment; adding again would stack a duplicate.
        if (savedInstanceState == null) {
          // The wallet must be present and non-null; otherwise the container stays empty.
          if (args.containsKey("wallet") && args.getSerializable("wallet") != null) {
            fragment = new ExternalWalletRechargeFragment();
            fragment.setArguments(args);
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction builder = fm.beginTransaction();
            builder.add(R.id.fragment, fragment, "ExternalWalletRechargeFragment");
            builder.commit();
          }
        }
      } else if (args.containsKey("CardCVVFragment")) {
        if (savedInstanceState == null) {
          // All four card fields must be present and non-empty (card_id non-zero) before a recache
          // screen is built; otherwise nothing is added.
          if (args.containsKey("card_name")
              && !TextUtils.isEmpty(args.getString("card_name"))
              && args.containsKey("last_four_digits")
              && !TextUtils.isEmpty(args.getString("last_four_digits"))
              && args.containsKey("card_token")
              && !TextUtils.isEmpty(args.getString("card_token"))
              && args.containsKey("card_id")
              && args.getInt("card_id") != 0) {

            Fragment fragment;
            int containerResID = R.id.fragment;
            // The fragment tag is the string "5000".
            String backstackEntryName = String.valueOf(5000);
            // Creates the hub only once per activity instance and reuses it on later calls.
            recacheHelper =
                recacheHelper == null
                    ? CardLiveDataHub.Companion.create(PaymentConfig.getInstance().key)
                    : recacheHelper;
            // A null model means no fragment is shown.
            CardRecacheModel2 cardRecacheModel = PaymentUtils.getCardRecacheModel(args);
            if (cardRecacheModel != null) {
              PaymentsFragmentListener recacheListener = new PaymentsFragmentListener(this);
              PaymentsFragmentArgs analyticsListener = new PaymentsFragmentArgs(this, args);
              // a fresh live data is created each time, so the observers are always attached
              if (!(CardLiveDataHub.cvvLiveData = new MutableLiveData<>()).hasObservers()) {
                LiveData analyticsData = CardLiveDataHub.cvvLiveData;
                if (analyticsData != null) {
                  analyticsData.observeForever(new CvvAnalyticsObserver(recacheHelper, analyticsListener));
                }
              }
              // The card-update stream is replaced and observed the same way, with
              // CardUpdateObserver reporting through the activity-backed listener; observeForever
              // stays attached until removed, whatever the lifecycle.
              if (!(CardLiveDataHub.deleteCardLiveData = new MutableLiveData<>()).hasObservers()) {
                LiveData recacheData = CardLiveDataHub.deleteCardLiveData;
                if (recacheData != null) {
                  recacheData.observeForever(new CardUpdateObserver(recacheHelper, recacheListener));
                }
              }
              // The service type is written into the same args bundle the fragment receives, so
              // RecacheFragment can read it next to the JSON model.
              args.putString("service_type", recacheHelper.getServiceType());
              String jsonString = JsonUtils.Companion.toJson(cardRecacheModel, CardRecacheModel2.class);
              // If serialization yields null, no fragment is added, even though the observers
              // above are already attached.
              if (jsonString != null) {
                args.putString("recache_card_model", jsonString);

                fragment = new RecacheFragment();
                fragment.setArguments(args);
                FragmentManager fm = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction builder = fm.beginTransaction();
                builder.add(containerResID, fragment, backstackEntryName);
                builder.commit();
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Adds a marker to the saved state; on recreation onCreate gets a non-null bundle and skips
    // adding fragments again.
    outState.putInt("n", 1);
  }
}
