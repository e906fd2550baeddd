package unnamed;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.common.ActivityUtils;
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction;

/**
 * The bookmark sheet's two string events, told apart by type: 0 is an error message, shown as a
 * toast; 1 is the deeplink of the collection just created, opened before the sheet closes.
 */
public final class IndexedObserver3<T> implements Observer<T> {
    public final int type;
    public final Object target;

    public IndexedObserver3(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onChanged(T object) {
        BottomSheetBookmarkCollectionAction bottomSheet = (BottomSheetBookmarkCollectionAction) this.target;
        FragmentActivity activity = bottomSheet.getActivity();
        String value = (String) object;
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || value == null) return;
        if (this.type == 0) {
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show();
        } else {
            ActivityUtils.openDeepLink(activity, value, null);
            bottomSheet.dismiss();
        }
    }
}
