/*
 * Opens the user stats dialog from the profile fragment whenever observed UserStatsData arrives.
 * The two variants copy the same six fields into identical bundles. They differ only in the second
 * boolean given to UserStatFragment.newInstance: true for variant 0 and false for variant 1. The
 * dialog is shown on the fragment's child manager under the tag "UserStatFragment".
 */
package unnamed;

import android.os.Bundle;

import com.application.zomato.user.profile.views.ProfileFragment;
import com.application.zomato.user.stats.UserStatFragment;

import app.consumer.main.user.profile.stats.model.UserStatsData;

public final class ProfileStatsObserver<T> implements androidx.lifecycle.Observer<T> {
    // Selects which stats dialog variant this observer opens.
    public final int variant;

    public final Object target;

    public ProfileStatsObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // n7.r.u
    public final void onChanged(Object obj) {
        int i = this.variant;
        // Variants other than 0 and 1 hit throw null and raise a NullPointerException.
        if (i != 0) {
            if (i == 1) {
                UserStatsData dVar2 = (UserStatsData) obj;
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                // Null data opens nothing. This happens when the LiveData is cleared or not yet
                // set.
                if (dVar2 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("USERID", dVar2.userId);
                    bundle.putString("stats_user_name", dVar2.userName);
                    bundle.putString("stats_user_thumb", dVar2.userThumb);
                    bundle.putBoolean("stats_user_verified", dVar2.verified);
                    bundle.putInt("stats_num_reviews", dVar2.reviewCount);
                    bundle.putString("color", dVar2.color);
                    // The child fragment manager ties the dialog to the profile fragment's
                    // lifecycle instead of the activity's.
                    UserStatFragment.newInstance(bundle, false, true).show(profileFragment.getChildFragmentManager(), "UserStatFragment");
                    return;
                }
                return;
            }
            throw null;
        }
        UserStatsData dVar3 = (UserStatsData) obj;
        ProfileFragment profileFragment2 = (ProfileFragment) this.target;
        // Same bundle keys as variant 1, so a change to one bundle must be mirrored in the other.
        if (dVar3 != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("USERID", dVar3.userId);
            bundle2.putString("stats_user_name", dVar3.userName);
            bundle2.putString("stats_user_thumb", dVar3.userThumb);
            bundle2.putBoolean("stats_user_verified", dVar3.verified);
            bundle2.putInt("stats_num_reviews", dVar3.reviewCount);
            bundle2.putString("color", dVar3.color);
            UserStatFragment.newInstance(bundle2, true, true).show(profileFragment2.getChildFragmentManager(), "UserStatFragment");
        }
    }
}
