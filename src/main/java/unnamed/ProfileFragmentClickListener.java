/*
 * Observes LiveData for a ProfileFragment and opens a screen depending on the constructor's kind:
 * kind 0 opens EditProfileActivity prefilled from the emitted User, and kind 1 opens
 * CoverPhotoActivity from the fragment's host activity. It reacts to emitted values, not to view
 * clicks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.application.zomato.data.User;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.cover.view.CoverPhotoActivity;
import com.application.zomato.user.profile.views.ProfileFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProfileFragmentClickListener<T> implements Observer<T> {
    public final int kind;
    public final Object fragment;

    public ProfileFragmentClickListener(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // A null user is ignored; otherwise each profile field goes into the intent under its
            // own string key, so a reader must use the same spelling, and trigger_page is always
            // the fixed settings-page value.
            User user = (User) obj;
            ProfileFragment profileFragment = (ProfileFragment) this.fragment;
            ProfileFragment.Companion companion = ProfileFragment.Companion;
            Objects.requireNonNull(profileFragment);
            if (user != null) {
                Intent intent = new Intent(profileFragment.getContext(), EditProfileActivity.class);
                intent.putExtra("name", user.get_name());
                intent.putExtra("city", user.get_city());
                intent.putExtra("phone", user.getMobile());
                intent.putExtra("bio", user.getBio());
                intent.putExtra("thumb_exists", user.isThumbExists());
                intent.putExtra("thumb_url", user.get_thumb_image());
                intent.putExtra("city_id", user.getCityId());
                intent.putExtra("vanity_url", user.getVanityUrl());
                intent.putExtra("cover_photo", user.getCoverPhoto());
                intent.putExtra("country_id", user.getCountryId());
                intent.putExtra("country_isd_code", user.getCountryISDCode());
                intent.putExtra("tour_obj", user.getTourObj());
                intent.putExtra("trigger_page", "Settings_page");
                profileFragment.startActivity(intent);
            }
        } else if (i == 1) {
            // Kind 1 ignores the emitted value and needs only the host activity, so it does
            // nothing while the fragment is not attached and getActivity() returns null.
            ProfileFragment profileFragment2 = (ProfileFragment) this.fragment;
            ProfileFragment.Companion companion2 = ProfileFragment.Companion;
            Activity it = profileFragment2.getActivity();
            if (it != null) {
                CoverPhotoActivity.Companion companion3 = CoverPhotoActivity.Companion;
                Intrinsics.checkNotNullExpressionValue(it, "context");
                Objects.requireNonNull(companion3);
                Intrinsics.checkNotNullParameter(it, "activity");
                Intent intent2 = new Intent(it, CoverPhotoActivity.class);
                it.startActivity(intent2);
            }
        } else {
            throw null;
        }
    }
}
