package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.user.profile.views.ProfileFragment;

/**
 * Kind 0 opens the sign-in screen (a signed-out viewer tapped follow); kind 1 shares the profile.
 * Only a true value acts.
 */
public final class CartItemsObserver<T> implements Observer<T> {
    public final int kind;
    public final ProfileFragment fragment;

    public CartItemsObserver(int kind, ProfileFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        if (kind == 0) {
            Context context = fragment.getContext();
            if (context != null) {
                fragment.startActivity(new Intent(context, ZomatoActivity.class));
            }
        } else {
            ProfileFragment.Companion.shareProfile(fragment);
        }
    }
}
