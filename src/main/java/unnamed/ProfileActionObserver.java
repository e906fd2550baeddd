/*
 * Reacts to profile-screen events for a ProfileFragment by navigating, with the destination fixed
 * by the mode given at construction. The observed value itself is ignored; only its arrival
 * matters. Modes 1, 2 and 4 need the fragment's activity or context and do nothing without it.
 * Mode 3 calls getContext and startActivity with no such check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.main.screens.home.PageSwitcher;

import com.application.zomato.talnorio.TalnoRioActivity;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.user.profile.views.ProfileFragment;
import com.library.zomato.ordering.data.PageTypeEnum;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;

public final class ProfileActionObserver<T> implements Observer<T> {
    public final int mode;
    public final Object fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Mode 0 asks a parent that provides a PageSwitcher, if there is one, to show the profile
        // page, and then flushes pending data-binding updates.
        switch (this.mode) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                PageSwitcher fromParent = profileFragment.getFromParent(PageSwitcher.class);
                if (fromParent != null) {
                    fromParent.switchToPage(PageTypeEnum.PAGE_PROFILE);
                }
                ViewDataBinding viewDataBinding = ((ProfileFragment) this.fragment).getViewBinding();
                if (viewDataBinding != null) {
                    // executePendingBindings applies queued binding changes now rather than on the
                    // next frame, so the view matches its state right after the page switch.
                    viewDataBinding.executePendingBindings();
                    return;
                }
                return;
            case 1:
                ProfileFragment profileFragment2 = (ProfileFragment) this.fragment;
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                FragmentActivity activity = profileFragment2.getActivity();
                if (activity != null) {
                    // Modes 1 and 2 start the same activity and differ only in targeting reviews
                    // or photos.
                    TalnoRioActivity.start(activity, TalnoRioActivity.Target.TARGET_REVIEW);
                    return;
                }
                return;
            case 2:
                ProfileFragment profileFragment3 = (ProfileFragment) this.fragment;
                ProfileFragment.Companion companion3 = ProfileFragment.Companion;
                FragmentActivity activity2 = profileFragment3.getActivity();
                if (activity2 != null) {
                    TalnoRioActivity.start(activity2, TalnoRioActivity.Target.TARGET_PHOTOS);
                    return;
                }
                return;
            case 3:
                ProfileFragment profileFragment4 = (ProfileFragment) this.fragment;
                // Mode 3 starts ZomatoActivity with the UserProfilePage source string; unlike the
                // other modes it does not check for a null context first.
                profileFragment4.startActivity(ZomatoActivity.createIntent(profileFragment4.getContext(), "UserProfilePage"));
                return;
            case 4:
                ProfileFragment profileFragment5 = (ProfileFragment) this.fragment;
                ProfileFragment.Companion companion5 = ProfileFragment.Companion;
                Context context = profileFragment5.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, SelectMediaActivity.class);
                    intent.putExtra("source", SelectMediaSource.EDIT_PROFILE);
                    // The result returns to this fragment tagged with request code 850, and the
                    // source extra marks the pick as a profile edit.
                    profileFragment5.startActivityForResult(intent, 850);
                    return;
                }
                return;
            default:
                // Modes above 4 throw a NullPointerException.
                throw null;
        }
    }

    public ProfileActionObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
