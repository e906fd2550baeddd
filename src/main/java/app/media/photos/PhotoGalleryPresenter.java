/*
 * Loads one page of a restaurant's photos for a category and reports loading, error and result
 * states to a PhotosView. restoreState reads the restaurant, start position and category from a
 * bundle and then starts loadPhotos. The Retrofit callback stores the reply in photos, which
 * canScroll checks, and hands it to the view with the saved position. An unsuccessful reply, or
 * one with no albums, takes the same failure path as a network error.
 */
package app.media.photos;

import android.os.Bundle;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.media.network.GalleryApi;
import app.review.tag.model.PhotoCategoryResponse;
import app.core.net.client.callbacks.BaseApiCallback;
import app.config.token.NetworkUtils;
import app.zalvorix.callback.AutoScrollCheck;

import com.zomato.commons.network.retrofit.RetrofitHelper;

public class PhotoGalleryPresenter implements AutoScrollCheck {
  public String category;

  public PhotoCategoryResponse photos;

  public int position;

  public int restaurantId;

  public String resName;

  public String localityVerbose;

  public String thumbImage;

  public PhotosView view;

  public String photoType;

  public PhotoGalleryPresenter(PhotosView view) {
    this.view = view;
  }

  /**
   * The gallery may scroll to the opened photo once photos have been loaded into it.
   */
  @Override
  public boolean canScroll() {
    return photos != null && photos.getPhotoAlbums() != null && !photos.getPhotoAlbums().isEmpty();
  }

  /**
   * Always requests the first 24 photos at offset 0. The loading indicator shown here is hidden
   * again on both the success path and the failure path.
   */
  public final void loadPhotos() {
    view.showLoading(true);
    RetrofitHelper.createService(GalleryApi.class).fetchCategoryPhotos(restaurantId, category, 24, 0, NetworkUtils.getQueryParams()).enqueue(new BaseApiCallback<PhotoCategoryResponse>() {
          @Override
          public void onFailureImpl(Call<PhotoCategoryResponse> call, Throwable throwable) {
            // Replaces any earlier result with a new empty response object, then swaps the loading
            // indicator for the error state.
            photos = new PhotoCategoryResponse();
            view.showLoading(false);
            view.showError(true);
          }

          @Override
          public void onResponseImpl(Call<PhotoCategoryResponse> call, Response<PhotoCategoryResponse> response) {
            if (response.isSuccessful()) {
              photos = response.body();
              // A successful HTTP reply still counts as a failure when it has no albums; for
              // example, a 200 with an empty album list goes to onFailureImpl.
              if (photos != null && photos.getPhotoAlbums() != null && photos.getPhotoAlbums().size() != 0) {
                view.showLoading(false);
                view.showPhotos(photos, position);
              } else {
                // The failure message is the HTTP message followed directly by the status code, so
                // message "OK" and code 200 give "OK200".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(response.message());
                stringBuilder.append(response.code());
                onFailureImpl(call, new Throwable(stringBuilder.toString()));
              }
            } else {
              StringBuilder stringBuilder = new StringBuilder();
              stringBuilder.append(response.message());
              stringBuilder.append(response.code());
              onFailureImpl(call, new Throwable(stringBuilder.toString()));
            }
          }
        });
  }

  public void restoreState(Bundle bundle) {
    // Without res_id or a non-empty res_name, no request is made and only the error state is
    // shown. The position defaults to 0 and photo_type to an empty string.
    if (bundle.containsKey("res_id") && !TextUtils.isEmpty(bundle.getString("res_name"))) {
      restaurantId = bundle.getInt("res_id");
      resName = bundle.getString("res_name");
      localityVerbose = bundle.getString("res_locality_verbose");
      thumbImage = bundle.getString("res_thumb_image");
      position = bundle.getInt("position", 0);
      category = bundle.getString("category");
      photoType = bundle.getString("photo_type", "");
      loadPhotos();
      return;
    }
    view.showError(true);
  }
}
