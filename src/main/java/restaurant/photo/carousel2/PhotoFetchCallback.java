/*
 * Retrofit callback for the photo-details request that loadPhoto makes when the details lack a
 * URL. A body with a non-blank id and URL is bound into the captured holder. A null body, which
 * Retrofit returns for unsuccessful responses, or blank fields change nothing.
 */
package restaurant.photo.carousel2;

import retrofit2.Response;

import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public class PhotoFetchCallback implements retrofit2.Callback<ZPhotoDetails> {
    public final PhotoCarouselAdapter adapter;
    public final PhotoCarouselAdapter.PhotoViewHolder viewHolder;

    public PhotoFetchCallback(PhotoCarouselAdapter photoCarouselAdapter, PhotoCarouselAdapter.PhotoViewHolder photoViewHolder) {
        adapter = photoCarouselAdapter;
        viewHolder = photoViewHolder;
    }

    @Override
    public void onResponse(retrofit2.Call<ZPhotoDetails> call, Response<ZPhotoDetails> response) {
        ZPhotoDetails zPhotoDetails = response.body();
        if (!(zPhotoDetails == null || Strings.isBlank(zPhotoDetails.getId()) || Strings.isBlank(zPhotoDetails.getUrl()))) {
            // Position 0 gives the first-page load mode and a host notification, whichever page
            // asked.
            adapter.bindPhoto(viewHolder, zPhotoDetails.getUrl(), 0, adapter.photoVisible);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ZPhotoDetails> call, Throwable throwable) {
        // A failed fetch leaves the page as it is.
    }
}
