/*
 * Reacts to string values from a LiveData for the fawordering home fragment, with the variant
 * deciding where the string leads. Variant 0 treats it as a screen name passed to the SDK
 * communicator. Variant 1 treats it as a menu argument for MenuActivity. Variant 2 treats it as a
 * deep link opened with the home page source tag. Each branch quietly does nothing when the string
 * or the fragment's host is missing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag;
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK;
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment;
import com.library.tonguestun.faworderingsdk.menu.view.MenuActivity;

import app.sdk.FwSdkHost;

public final class PrivoLiaDeepLinkObserver<T> implements androidx.lifecycle.Observer {
    // Selects how the observed link is handled.
    public final int variant;

    public final Object target;

    public PrivoLiaDeepLinkObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // n7.r.u
    public final void onChanged(Object obj) {
        int i = this.variant;
        // Any variant besides 0, 1 and 2 reaches throw null and fails with a NullPointerException.
        if (i != 0) {
            if (i == 1) {
                String str2 = (String) obj;
                if (str2 != null) {
                    // A null string is ignored. A non-null one starts MenuActivity using the
                    // fragment's current activity and a false flag.
                    MenuActivity.Companion.start(str2, ((FWHomeFragment) this.target).getActivity(), false);
                    return;
                }
                return;
            } else if (i == 2) {
                String str3 = (String) obj;
                if (str3 != null) {
                    Context context = ((FWHomeFragment) this.target).getContext();
                    String value = PageSourceTag.HOME_SOURCE_TAG.getValue();
                    // A detached fragment has no context, so the deep link is dropped rather than
                    // opened.
                    if (context != null) {
                        FwSdkHost fwSdkHost = PrivoLiaSDK.communicator;
                        Bundle bundle = null;
                        // The extras bundle stays null unless the tag value is non-empty, so an
                        // empty tag sends no "fw_source" at all.
                        if (!TextUtils.isEmpty(value)) {
                            bundle = new Bundle();
                            bundle.putString("fw_source", value);
                        }
                        fwSdkHost.openDeepLink(context, str3, bundle);
                    }
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            String str4 = (String) obj;
            FWHomeFragment fWHomeFragment = (FWHomeFragment) this.target;
            // Both an attached activity and a non-empty name are required, so null and "" are
            // skipped alike.
            if (fWHomeFragment.getActivity() != null && !TextUtils.isEmpty(str4)) {
                FwSdkHost fwSdkHost2 = PrivoLiaSDK.communicator;
                androidx.fragment.app.FragmentActivity activity = fWHomeFragment.getActivity();
                fwSdkHost2.openScreen(activity, str4);
            }
        }
    }
}
