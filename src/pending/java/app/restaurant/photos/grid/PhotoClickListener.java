/*
 * Handles a tap on a restaurant photo grid cell. It logs a "ResPhotoTapped" analytics event,
 * converts the grid position to an index into the loaded photos, and opens a full-screen photo
 * view. When the router reports ordering enabled, it fills the shared PhotoPaginator and starts
 * PhotoDetailsActivity. Otherwise it builds a Bundle and passes it to the router's
 * openOrderScreen. All data comes from the fragment's PhotoListState, reached through the source
 * listener.
 */
package app.restaurant.photos.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zomato.library.garsario.photos.photo.fragments.PhotoFragment;
import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.analytics6.RestaurantEvents;
import app.bridge.ReviewRouter;
import app.di.ProviderRegistry;
import app.gallery.pager.PhotoFragmentHolder;
import app.gallery.pager.PhotoListState;
import app.photodetails.PhotoPaginator;
import photo.gallery.adapter.PhotoAdapter;

import java.util.ArrayList;

public class PhotoClickListener implements View.OnClickListener {

    public final PhotoAdapter.PhotoClickListener source;
    public final int position;

    /**
     * holder is accepted but not stored; only the source listener and the position are kept.
     */
    public PhotoClickListener(ImageViewHolder holder, PhotoAdapter.PhotoClickListener source, int position) {
        this.source = source;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // source must be a PhotoFragmentHolder whose fragment's listState is a PhotoListState, or
        // these casts throw ClassCastException.
        PhotoListState model = (PhotoListState) ((PhotoFragmentHolder) source).fragment.listState;

        //Analytics here
        String resId = String.valueOf(model.resId);
        RestaurantEvents.Companion.logEvent(
            RestaurantEvents.companion,
            "ResPhotoTapped",
            resId,
            "",
            null,
                null,
                null,
                null,
                120);
        // Grid positions count header rows too: with headerCount 1, tapping position 5 opens photo
        // index 4.
        int realPosition = position - model.headerCount;
        if (((ReviewRouter) ProviderRegistry.provider).isOrderEnabled()) {
            // The paginator is created once and reused after that. dataReady is reset only on
            // creation, and setPhotoData then sets it to true.
            if(PhotoPaginator.instance == null) {
                PhotoPaginator.instance = new PhotoPaginator();
                PhotoPaginator.dataReady = false;
            }
            // Values land by argument position: albumId gets "order_menu_page", sourceTag gets
            // resName, and filterKey gets categoryId. restaurantName and pageTag get resThumb and
            // resLocality. The loaded list is copied, so later changes to the grid's list do not
            // reach the paginator.
            PhotoPaginator.instance.setPhotoData(model.resId, "order_menu_page", model.resName, new ArrayList<>(model.loadedPhotos), realPosition, model.totalCount, model.categoryId, model.resThumb, model.resLocality);
            PhotoFragment host = (PhotoFragment) model.host;
            // The Intent carries no extras; the photo data travels through
            // PhotoPaginator.instance.
            host.startActivity(new Intent(host.activity, PhotoDetailsActivity.class));
        }
        else {
            ArrayList<String> photoIdsList = new ArrayList<>();
            ArrayList<ZPhotoDetails> photoDetailsList = new ArrayList<>();
            // Every loaded entry must be non-null on this path, unlike the paginator path, where
            // null entries become placeholders.
            for (ZPhotoDetails.Container container : model.loadedPhotos) {
                photoIdsList.add(container.getPhotoDetails().getId());
                photoDetailsList.add(container.getPhotoDetails());
            }

            Bundle bundle = new Bundle();
            bundle.putString("source", "restaurant_page");
            bundle.putBoolean("fromShowPhotos", true);
            bundle.putInt("restaurant_id", model.resId);
            bundle.putString("restaurant_name", model.resName);
            bundle.putInt("position", realPosition);
            bundle.putInt("total_photo_count", model.totalCount);
            bundle.putInt("res_id", model.resId);

            // For "photo_type_galvotro", the full details are sent, marked as prefetched, with the
            // footer hidden. Any other type sends only the id list.
            if("photo_type_galvotro".equals(model.photoType)) {
                bundle.putSerializable("photos", photoDetailsList);
                bundle.putBoolean("photos_prefetched", true);
                bundle.putBoolean("hide_footer", true);
            } else {
                bundle.putSerializable("photo_id_array", photoIdsList);
            }

            ((ReviewRouter) ProviderRegistry.provider).openOrderScreen(((PhotoFragment) model.host).getContext(), bundle);
        }
    }
}
