/*
 * Fills the gallery from a network response. The raw object becomes a JSON tree, is parsed into
 * the open-gallery response type, and each returned image becomes a photo entry handed to the
 * gallery and its adapter. A null object, a non-success status, missing action data or an empty
 * image list all fall through to onFailure. onFailure hides the progress view and shows the empty
 * state, with its type chosen by network availability.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.google.gson.JsonElement;
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData;
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionDataCommonResponse;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

import app.config.token.NetworkUtils;
import app.network.Callback;
import app.network.ResponseParser;
import app.utils.ResourceHelper;

public class OpenGalleryCallback implements Callback<Object>
{

    public final ZGallery gallery;

    public OpenGalleryCallback(ZGallery gallery){
        this.gallery = gallery;

    }

    @Override
    public void onSuccess(Object obj) {
        // Stays true unless a successful response with at least one image is handled, and while
        // true it routes to onFailure.
        boolean isApiFailure = true;

        if(null != obj)
        {
            // Turning the object into a tree and then a string lets the shared parser map it onto
            // the typed response class.
            JsonElement jsonObject = ResponseParser.gson.toJsonTree(obj).getAsJsonObject();
            if (null != jsonObject) {

                OpenGalleryActionDataCommonResponse openGalleryActionDataCommonResponse = ResponseParser.fromJson(jsonObject.toString(), OpenGalleryActionDataCommonResponse.class);

                if(null != openGalleryActionDataCommonResponse && "success".equals(openGalleryActionDataCommonResponse.getStatus()))
                {

                    if(null != openGalleryActionDataCommonResponse.getOpenGalleryActionDataResponse())
                    {
                        OpenGalleryActionData openGalleryActionData = openGalleryActionDataCommonResponse.getOpenGalleryActionDataResponse();

                        if(null != openGalleryActionData.getImages() &&
                                openGalleryActionData.getImages().size() > 0)
                        {

                            isApiFailure = false;
                            gallery.progressView.setVisibility(View.GONE);
                            gallery.noContentView.setVisibility(View.GONE);

                            ArrayList<ZPhotoDetails> allPhotos = new ArrayList<>();
                            for (int i = 0; i < openGalleryActionData.getImages().size(); i++){

                                // Each image is cast to ImageData, and only its URL is copied onto
                                // the photo.
                                ImageData imageData = (ImageData) openGalleryActionData.getImages().get(i);
                                ZPhotoDetails photo = new ZPhotoDetails();
                                photo.setUrl(imageData.getUrl());
                                // Every photo from this source gets the same fixed id,
                                // open_gallery, and is marked as existing.
                                photo.setId("open_gallery");
                                photo.setExists(true);

                                allPhotos.add(photo);
                            }
                            // The count passed equals the list size. The adapter is notified after
                            // the photos are set so the pager shows the new pages.
                            gallery.initPhotos(allPhotos.size(),allPhotos);
                            gallery.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        if(isApiFailure)
        {
            onFailure(null);

        }
    }

    @Override
    public void onFailure(Throwable t) {
        gallery.progressView.setVisibility(View.GONE);
        // Type 0 is shown when no network is available and type 1 otherwise, so being offline is
        // shown differently from a failed response.
        if (!NetworkUtils.isNetworkAvailable(gallery.getApplicationContext()))
            gallery.noContentView.setNoContentViewType(0);
        else
            gallery.noContentView.setNoContentViewType(1);
        gallery.noContentView.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));
        gallery.noContentView.setMessageColor(R.color.sushi_grey_800);
        gallery.noContentView.setVisibility(View.VISIBLE);
    }
}
