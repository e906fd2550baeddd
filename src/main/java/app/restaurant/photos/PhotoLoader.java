package app.restaurant.photos;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.net.livedata.BaseApiCallback;
import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;
import restaurant.photo.carousel2.PhotoCarouselAdapter;
import restaurant.photo.carousel.CarouselMediaItem;

import java.util.ArrayList;

/**
 * Provide functions and routines to fetch photos from the server
 * and load it into the underlying data structures.
 */

public abstract class PhotoLoader {

    /**
     * These four fields are captured by the request and its callback, so changing them before the
     * reply changes what onPhotosLoaded receives.
     */
    public int restaurantId;
    public int offset;
    public int limit;
    public String category;

    /**
     * @param restaurantId  id of the restaurants whose photos are to be loaded
     * @param offset        offset for the current call
     * @param limit         count of photos to be loaded
     * @param category      category of photos to be loaded
     */
    public PhotoLoader(int restaurantId, int offset, int limit, String category) {
        this.restaurantId = restaurantId;
        this.offset = offset;
        this.limit = limit;
        this.category = category;
    }

    /**
     * helper function to load the photos onto carousel
     */
    public void loadPhotos() {
        // populate list with placeholder values
        int start = offset + startIndex();
        int end = start + limit;

        for (int i = start; i < end; i++) {
            // set throws once i reaches the list size, which is the signal that the list must
            // grow.
            try {
                outer().photos.set(i, new CarouselMediaItem("clickable_photo", null, null));
            } catch (Exception e) {
                // From the current size up to end the list is padded with nulls, not placeholders,
                // so those slots stay empty until loaded.
                for (int j = outer().photos.size(); j < end; j++)
                    outer().photos.add(j, null);
                break;
            }
        }
        // Unused snapshot of the size after padding.
        int z = outer().photos.size();
        // make a call to fetch photos
        RetrofitHelper.createService(CategoryPhotosApi.class).
                getCategoryPhotos(restaurantId, offset, limit, category, NetworkUtils.getQueryParams())
                .enqueue(new BaseApiCallback<PhotoAlbumsResponse>() {
                    // A failed call is reported as an empty list so the caller still clears its
                    // loading state for this page.
                    @Override
                    public void onFailureImpl(Call<PhotoAlbumsResponse> apiCall, Throwable t) {
                        onPhotosLoaded(new ArrayList<ZPhotoDetails>(), offset, limit);
                    }

                    @Override
                    public void onResponseImpl(Call<PhotoAlbumsResponse> apiCall, Response<PhotoAlbumsResponse> response) {
                        // A successful reply with no body goes to the failure path.
                        if (response.isSuccessful() && response.body() != null) {
                            PhotoAlbum gallery = CollectionUtils.isNullOrEmpty(response.body().photoAlbums) ? null : response.body().photoAlbums.get(0);

                            ArrayList<ZPhotoDetails> photos = null;
                            // An empty or missing album yields an empty list, never null.
                            if (gallery != null && !CollectionUtils.isNullOrEmpty(gallery.getPhotos())) {
                                photos = gallery.getPhotoList();
                            } else {
                                photos = new ArrayList<>();
                            }

                            // present the photos
                            onPhotosLoaded(photos, offset, limit);
                        } else {
                            onFailure(apiCall, new Exception("error"));
                        }
                    }
                });
    }

    /**
     * @return start index in the photo array to set the loaded contents
     */
    public int startIndex() {
        // Subclasses override this to shift placement, e.g. past leading items.
        return 0;
    }

    /**
     * @return data structure retained by the outer class
     * for quick access to its variables from inner class
     */
    public PhotoCarouselAdapter outer() {
        // Returns null by default, so loadPhotos throws unless a subclass overrides this.
        return null;
    }

    /**
     * sets the photos into the underlying data store
     *
     * @param offset offset of current load
     * @param limit  count of photos in the current load
     */
    public abstract void onPhotosLoaded(ArrayList<ZPhotoDetails> photos, int offset, int limit);
}
