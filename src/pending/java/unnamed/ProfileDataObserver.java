package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.user.profile.adapter.ProfileAdapter;
import com.application.zomato.user.profile.tabs.TabType;
import com.application.zomato.user.profile.views.ProfileFragment;

/**
 * Kind 0 shows a string resource as a message; kind 1 turns the pager to the tab of the given
 * type, when the user has one.
 */
public final class ProfileDataObserver<T> implements Observer<T> {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileDataObserver(int kind, ProfileFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        if (value == null) {
            return;
        }
        if (kind == 0) {
            Context context = fragment.getContext();
            if (context != null) {
                Toast.makeText(context, (Integer) value, Toast.LENGTH_SHORT).show();
            }
        } else {
            ProfileAdapter adapter = fragment.getPagerAdapter();
            int index = adapter != null ? adapter.indexOf((TabType) value) : -1;
            if (index >= 0 && fragment.getBinding() != null) {
                fragment.getBinding().viewPager.setCurrentItem(index);
            }
        }
    }
}
