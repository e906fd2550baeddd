/*
 * Observes string values from a user profile fragment in three ways chosen by kind. Kind 0 treats
 * the value as a page title and starts the verification info activity for a result. Kind 1 treats
 * it as a deep link and passes it to the SDK host's logEvent2, along with the profile page source
 * tag. Kind 2 shows it as a long toast. Each kind needs the fragment's context or activity and
 * does nothing when that is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.sdk.FwSdkHost;
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag;
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK;
import com.library.tonguestun.faworderingsdk.pendingInfo.FwVerificationInfoActivity;
import com.library.tonguestun.faworderingsdk.user.view.FwUserProfileFragment;

import java.util.Objects;

public final class ProfileFragmentObserver<T> implements androidx.lifecycle.Observer {
    // Selects which of the profile fragment's observers this instance acts as.
    public final int kind;
    public final Object owner;

    public ProfileFragmentObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i != 0) {
            Bundle bundle = null;
            if (i != 1) {
                if (i == 2) {
                    String str = (String) t;
                    Context context = ((FwUserProfileFragment) this.owner).getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
                    // A null message fails the checks above, while an empty one is silently
                    // skipped.
                    if (!TextUtils.isEmpty(str) && context != null) {
                        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Any kind other than 0, 1 or 2 throws a NullPointerException.
                    throw null;
                }
            } else {
                String str2 = (String) t;
                if (str2 != null) {
                    Context context2 = ((FwUserProfileFragment) this.owner).getContext();
                    PageSourceTag pageSourceTag = PageSourceTag.FAW_PROFILE_SOURCE_TAG;
                    String pageSourceTag2 = pageSourceTag.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "deepLink");
                    if (context2 != null) {
                        FwSdkHost fwSdkHost = PrivoLiaSDK.communicator;
                        // If the SDK's static communicator was never set, this throws an
                        // uninitialized-property exception instead of dropping the event.
                        if (fwSdkHost != null) {
                            // The source extra is added only for a non-empty tag value; otherwise
                            // the bundle stays null and is passed as null.
                            if (!TextUtils.isEmpty(pageSourceTag2)) {
                                bundle = new Bundle();
                                bundle.putString("fw_source", pageSourceTag2);
                            }
                            fwSdkHost.logEvent2(context2, str2, bundle);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communicator");
                        throw null;
                    }
                    return;
                }
                return;
            }
        } else {
            String str3 = (String) t;
            FwUserProfileFragment fwUserProfileFragment2 = (FwUserProfileFragment) this.owner;
            // A null page title throws here, unlike kind 1, where a null deep link is ignored.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str3, "it");
            FwUserProfileFragment.Companion companion = FwUserProfileFragment.Companion;
            Objects.requireNonNull(fwUserProfileFragment2);
            FwVerificationInfoActivity.Companion companion2 = FwVerificationInfoActivity.Companion;
            ComponentActivity activity = fwUserProfileFragment2.getActivity();
            Objects.requireNonNull(companion2);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "pageTitle");
            if (activity != null) {
                Intent intent = new Intent(activity, FwVerificationInfoActivity.class);
                intent.putExtra("BUNDLE_KEY_PAGE_TITLE", str3);
                // The activity, not the fragment, starts the launch, so its result arrives with
                // request code 9002 in the activity's onActivityResult.
                intent.putExtra("BUNDLE_KEY_IS_ACTIVITY_FOR_RESULT", true);
                activity.startActivityForResult(intent, 9002);
            }
        }
    }
}
