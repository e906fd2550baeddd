/*
 * Observer that acts on a FawContentFragment according to its branch value. Branch 0 swaps the
 * child shown in fw_content_container to match the user state stored in Prefs. Branch 1 launches
 * phone verification for a result, and branch 2 removes the linking intro if it is showing.
 * Branches 0 and 2 find the current child by the tag FawContentFragment, so every replace must
 * keep that tag for later lookups to see it. The Void value passed in is ignored; only the event
 * matters.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.application.zomato.foodatwork.fawcontent.FawContentFragment;
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroFragment;
import com.application.zomato.phoneverification.view.PhoneVerificationActivity;
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState;
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment;
import com.library.tonguestun.faworderingsdk.pendingInfo.FwVerificationInfoFragment;
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.text.TextSizeData;

import app.utils.Prefs;
import app.utils.ResourceHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FawContentConsumer<T> implements Observer<Void> {
    public final int branch;
    public final Object target;

    public FawContentConsumer(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onChanged(Void t) {
        int i = this.branch;
        if (i == 0) {
            FawContentFragment fawContentFragment = (FawContentFragment) this.target;
            // The stored state falls back to the not-logged-in state when nothing is saved, which
            // leads to the linking intro below.
            String userState = Prefs.getString("fw_user_current_state", FwUserState.NOT_LOGGED_IN.getUserState());
            LazyStubFragment lazyStubFragment;
            if (Intrinsics.areEqual(userState, FwUserState.EMAIL_VERIFICATION.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.QR_SCANING.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.PERSONAL_INFO.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.EMAIL_VERIFICATION.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.SAMBA_USER.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.INVALID_PAYMENT_OPTIONS.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.BLOCKED_USER.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.HOME_PAGE.getUserState())) {
                // HOME_PAGE is the only state that maps to the home fragment; every other listed
                // state maps to a new FwVerificationInfoFragment.
                Objects.requireNonNull(FWHomeFragment.Companion);
                lazyStubFragment = new FWHomeFragment();
            } else if (Intrinsics.areEqual(userState, FwUserState.CAFE_SELECTION.getUserState())) {
                Objects.requireNonNull(FwVerificationInfoFragment.Companion);
                lazyStubFragment = new FwVerificationInfoFragment();
            } else {
                // not logged in, mobile verification and unknown states show the linking intro
                if (!Intrinsics.areEqual(userState, FwUserState.NOT_LOGGED_IN.getUserState())) {
                    Intrinsics.areEqual(userState, FwUserState.MOBILE_VERIFICATION.getUserState());
                }
                // A null choice stands for the linking intro, which is built later because it
                // needs the parent's arguments.
                lazyStubFragment = null;
            }
            Fragment currentFragment = fawContentFragment.getChildFragmentManager().findFragmentByTag("FawContentFragment");
            // A replace is skipped only when the chosen class is already shown and is neither the
            // intro nor the verification fragment, which leaves FWHomeFragment. Example: with
            // state HOME_PAGE and FWHomeFragment already tagged, the screen stays as it is. With
            // state QR_SCANING, a new verification fragment replaces the old one on each event,
            // and the intro is likewise rebuilt each time.
            if (currentFragment == null || lazyStubFragment == null || !Intrinsics.areEqual(currentFragment.getClass(), lazyStubFragment.getClass()) || (lazyStubFragment instanceof FwVerificationInfoFragment)) {
                if (lazyStubFragment != null) {
                    // The parent is set as the home fragment's refresh handler before the fragment
                    // is committed.
                    if (lazyStubFragment instanceof FWHomeFragment) {
                        ((FWHomeFragment) lazyStubFragment).setRefreshHandler(fawContentFragment);
                    }
                    FragmentManager childFragmentManager = fawContentFragment.getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fw_content_container, lazyStubFragment, "FawContentFragment");
                    fragmentTransaction.commit();
                } else {
                    FragmentManager childFragmentManager = fawContentFragment.getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                    Bundle arguments = fawContentFragment.getArguments();
                    // The source is null when the parent has no arguments or no fw_source key; the
                    // intro receives it under the same key.
                    String source = arguments != null ? arguments.getString("fw_source") : null;
                    Objects.requireNonNull(PrivoLiaLinkingIntroFragment.Companion);
                    Fragment introFragment = new PrivoLiaLinkingIntroFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("fw_source", source);
                    introFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.fw_content_container, introFragment, "FawContentFragment");
                    fragmentTransaction.commit();
                }
            }
        } else if (i == 1) {
            FawContentFragment fawContentFragment = (FawContentFragment) this.target;
            Objects.requireNonNull(fawContentFragment);
            // The saved phone number, or an empty string when none is saved, is handed to the
            // verification screen.
            String phone = Prefs.getString("phone", "");
            Context context = fawContentFragment.getContext();
            Intent intent = new Intent(context, PhoneVerificationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PHONE_NUMBER_BUNDLE_KEY", phone);
            bundle.putString("fw_source", "landing");
            // The message text and icon sent with it are both coloured grey 700.
            bundle.putSerializable("PHONE_VERIFICATION_INFO_TEXTDATA", new TextData(ResourceHelper.getString(R.string.phone_number_prefilled_message), new ColorData("grey", "700", null, null, 0.0d, 0.0d), new TextSizeData("regular", "100"), null, null, null, null, null, null, null, null, null, null, 1, null, null, null));
            bundle.putSerializable("PHONE_VERIFICATION_INFO_ICON", new IconData("e805", ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro), new ColorData("grey", "700", null, null, 0.0d, 0.0d), null, null, null, null, null));
            intent.putExtras(bundle);
            // The result returns to the parent fragment's onActivityResult with request code
            // 19779, so any handler there has to match this number.
            fawContentFragment.startActivityForResult(intent, 19779);
        } else if (i == 2) {
            FawContentFragment fawContentFragment = (FawContentFragment) this.target;
            Fragment currentFragment = fawContentFragment.getChildFragmentManager().findFragmentByTag("FawContentFragment");
            // Only the linking intro is removed; any other child under the tag stays.
            if (currentFragment instanceof PrivoLiaLinkingIntroFragment) {
                FragmentManager childFragmentManager = fawContentFragment.getChildFragmentManager();
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                fragmentTransaction.remove(currentFragment);
                fragmentTransaction.commit();
            }
        } else {
            throw null;
        }
    }
}
