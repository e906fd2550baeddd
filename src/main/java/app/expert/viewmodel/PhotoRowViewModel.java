/*
 * Holds one photo row's data and forwards photo taps: setItem stores the row and refreshes
 * bindings, and the click listener reports the tapped index together with that row to the
 * callback's onItemAdded.
 */
package app.expert.viewmodel;

import android.view.View;

import com.application.zomato.user.expertDetail.model.ZPhotoRowData;

import app.common.listener.ItemActionListener;
import app.feedback.api.ReviewImageClickListener;
import ui.rv.snap.BaseViewModel;

public class PhotoRowViewModel extends BaseViewModel<Object> {
    public ItemActionListener callback;
    public ReviewImageClickListener clickListener = new ReviewImageClickListener() {
        @Override
        public void onItemClick(int i, View view) {
            PhotoRowViewModel photoRowViewModel = PhotoRowViewModel.this;
            ItemActionListener itemActionListener = photoRowViewModel.callback;
            if (itemActionListener != null) {
                itemActionListener.onItemAdded(i, photoRowViewModel.photoRowData);
            }
        }
    };
    public ZPhotoRowData photoRowData;

    public PhotoRowViewModel(ItemActionListener itemActionListener) {
        this.callback = itemActionListener;
    }

    @Override
    public void setItem(Object obj) {
        // Any non-null item other than a ZPhotoRowData makes this cast throw ClassCastException.
        this.photoRowData = (ZPhotoRowData) obj;
        notifyChange();
    }
}
