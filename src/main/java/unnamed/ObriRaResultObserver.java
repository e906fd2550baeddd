/*
 * Reacts to LiveData values for an ObriRaFragment, choosing the action by type. Type 0 shows the
 * value in a short toast. Type 1 returns the value to the caller as the "contact_id" extra and
 * finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.library.zomato.ordering.orderForSomeOne.view.ObriRaFragment;

import java.util.Objects;

import androidx.lifecycle.Observer;

/**
 * Observer for ObriRaFragment; t must be a String for both types.
 */
public final class ObriRaResultObserver<T> implements Observer {
    // Selects the handled event: 0 = show message, 1 = return the chosen contact.
    public final int type;
    public final Object fragment;

    public ObriRaResultObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override // n7.r.Observer
    public final void onChanged(Object t) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                String str = (String) t;
                Fragment obriRaFragment = (ObriRaFragment) this.fragment;
                ObriRaFragment.Companion companion = ObriRaFragment.Companion;
                // Throws a NullPointerException at once if the fragment reference is null, before
                // any result is built.
                Objects.requireNonNull(obriRaFragment);
                Intent intent = new Intent();
                intent.putExtra("contact_id", str);
                // getActivity() returns null once the fragment is detached; each null check then
                // skips its step without error.
                Activity activity = obriRaFragment.getActivity();
                if (activity != null) {
                    // The result is set before finish so the caller receives RESULT_OK together
                    // with the contact id.
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                Activity activity2 = obriRaFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            }
            // Any type other than 0 or 1 throws here.
            throw null;
        }
        String str2 = (String) t;
        Toast.makeText(((ObriRaFragment) this.fragment).getActivity(), str2, Toast.LENGTH_SHORT).show();
    }
}
