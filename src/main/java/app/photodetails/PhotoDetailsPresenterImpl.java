/*
 * Drives the photo-detail pager from one shared PhotoPaginator held in its static instance field.
 * initFromArguments must run first: it binds model and paginator to that object. It then either
 * checks already-loaded data and sets up the pager, or copies launch arguments into the paginator,
 * installs a listener whose success callback sets up the pager, and starts the first load. The
 * active flag gates later calls. loadPage fetches further pages for the order_menu_page album and
 * appends photos to the shared list and URLs to the activity's adapter, where a trailing
 * "dummy_url" entry marks that more can be loaded.
 */
package app.photodetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import retrofit2.Response;

import app.media.network.GalleryApi;
import app.network.BaseApiCallback;
import app.config.token.NetworkUtils;
import app.review.tag.model.PhotoCategoryResponse;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

public class PhotoDetailsPresenterImpl implements PhotoDetailsPresenter {
    /**
     * Typed as the screen interface but cast to PhotoDetailsActivity wherever views or the adapter
     * are needed, so the screen passed in must be that activity.
     */
    public PhotoDetailsScreen activity;
    public PhotoPaginator model;
    /**
     * The same shared paginator as model, under the name the pager's listeners read it by.
     */
    public PhotoPaginator paginator;
    /**
     * Becomes true only when the ready data passes the checks in initFromArguments or when the
     * first load succeeds. While it is false, loadPage returns at once and canScroll reports
     * false.
     */
    public boolean active;
    public PhotoDetailsPresenterImpl(PhotoDetailsScreen activity) {
        this.activity = activity;
    }
    public void loadPage(final int positionStart) {
        if(!active) return;
        // Both checks must hold, so albumId must equal "order_menu_page" exactly, case included.
        // hasMorePhotos stops further requests once positionStart reaches the total count.
        if(model.albumId.equalsIgnoreCase("order_menu_page") && isOrderMenuPage() && hasMorePhotos(positionStart)) {
            // Requests the next batch for this restaurant and filter key, passing 24 and
            // positionStart. The reply arrives asynchronously on the callbacks below.
            retrofit2.Call<PhotoCategoryResponse> resCall = RetrofitHelper.createService(GalleryApi.class).fetchCategoryPhotos(model.restaurantId, model.filterKey, 24, positionStart, NetworkUtils.getRequestParams());
            resCall.enqueue(new BaseApiCallback<PhotoCategoryResponse>() {
                @Override
                public void onFailureImpl(retrofit2.Call<PhotoCategoryResponse> call, Throwable t) {
                    // show the retry view for this page
                    PhotoDetailsActivity photoActivity = (PhotoDetailsActivity) activity;
                    photoActivity.views.noDataContainer.setVisibility(View.VISIBLE);
                    photoActivity.views.viewPager.setVisibility(View.GONE);
                    photoActivity.views.header.setVisibility(View.GONE);
                    // The retry listener is given the same start position as the request that
                    // failed.
                    photoActivity.views.noInternetRetry.setOnClickListener(new PagerRevealListener(photoActivity, positionStart));
                }

                @Override
                public void onResponseImpl(retrofit2.Call<PhotoCategoryResponse> call, Response<PhotoCategoryResponse> response) {
                    // A response that is not successful takes the same failure path as a network
                    // error and shows the retry view.
                    if(!response.isSuccessful()) {
                        onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                        return;
                    }
                    PhotoCategoryResponse albumResponse = response.body();
                    // A missing body or an empty album list is also treated as a failure. Only the
                    // first album in the reply is used.
                    if(albumResponse!=null && albumResponse.getPhotoAlbums()!=null && albumResponse.getPhotoAlbums().size() > 0) {
                        ArrayList<ZPhotoDetails.Container> photos = fetchPhotosFromCategory(albumResponse);
                        // fetchPhotosFromCategory turns a null photo list into an empty one, so
                        // addAll here always gets a list.
                        model.photos.addAll(photos);
                        ArrayList<ZPhotoDetails.Container> albumPhotos = ((PhotoAlbum) albumResponse.getPhotoAlbums().get(0)).getPhotos();
                        ArrayList<String> urlList = listPhotoUrlsFrom(albumPhotos);
                        PhotoDetailsActivity actv = (PhotoDetailsActivity) activity;
                        // The adapter count includes the placeholder page when more photos remain,
                        // so that page is taken out of currentSize. Example: 24 loaded photos plus
                        // "dummy_url" give a count of 25, so currentSize is 24. With 24 new URLs,
                        // hasMorePhotos(48) is true only if totalPhotoCount is above 48.
                        int currentSize = actv.adapter.getCount();
                        if(currentSize > 0 && actv.adapter.getUrl(currentSize - 1).equals("dummy_url")) {
                            currentSize--;
                        }
                        boolean hasMore = ((PhotoDetailsPresenterImpl) actv.presenter).hasMorePhotos(currentSize + urlList.size());
                        if(urlList.size() != 0) {
                            // An empty adapter takes the new URLs directly.
                            if(actv.adapter.urls.size() == 0) {
                                actv.adapter.urls.addAll(urlList);
                            } else if(actv.adapter.urls.get(actv.adapter.urls.size() - 1).equals("dummy_url")) {
                                // replace the placeholder page with the loaded urls
                                actv.adapter.urls.remove(actv.adapter.urls.size() - 1);
                                actv.adapter.urls.addAll(urlList);
                            }
                            // A fresh placeholder is appended only while more photos remain, so
                            // the final page of results leaves no placeholder.
                            if(hasMore) {
                                actv.adapter.urls.add("dummy_url");
                            }
                            actv.adapter.notifyDataSetChanged();
                        }
                        // Binds at currentSize, the index of the first photo from this page. This
                        // runs even when the page carried no URLs.
                        actv.bindPhoto(currentSize);
                    } else {
                        onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                        return;
                    }
                }
            });
        }
    }

    /**
     * Loads the page of photos that starts at position, as loadPage does.
     */
    public void loadPhotosAt(int position) {
        loadPage(position);
    }

    /**
     * Returns the first album's photos, or a new empty list when that album has none. The caller
     * has already checked that at least one album exists.
     */
    private ArrayList<ZPhotoDetails.Container> fetchPhotosFromCategory(PhotoCategoryResponse albumResponse) {
        ArrayList<ZPhotoDetails.Container> photos = ((PhotoAlbum) albumResponse.getPhotoAlbums().get(0)).getPhotos();
        if(photos == null || photos.size() == 0)
            return new ArrayList<>();
        return photos;
    }

    /**
     * Maps each photo container to its URL string in the same order. Null or empty input gives an
     * empty list.
     */
    private ArrayList<String> listPhotoUrlsFrom(ArrayList<ZPhotoDetails.Container> albumPhotos) {
        ArrayList<String> photos = new ArrayList<>();
        if(albumPhotos== null || albumPhotos.size()==0) {
            return photos;
        }
        for (ZPhotoDetails.Container photo : albumPhotos) {
            photos.add(photo.getPhotoDetails().getUrl());
        }
        return photos;
    }

    /**
     * The pager may move on its own only once the shared paginator is set up.
     */
    @Override
    public boolean canScroll() {
        return active;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public boolean isOrderMenuPage() {
        // Unlike the albumId checks in loadPage and initFromArguments, this comparison is
        // case-sensitive, and it reports false while the presenter is inactive.
        return active && model.albumId.equals("order_menu_page");
    }

    @Override
    public boolean hasMorePhotos(int position) {
        // Positions are absolute indexes into the whole album. For example, with totalPhotoCount
        // 50, position 48 gives true and position 50 gives false.
        return position < model.totalPhotoCount;
    }

    public void initFromArguments(Bundle args) {
        // The shared paginator is created on first use. A newly created one is marked not ready,
        // so the loading branch below runs.
        if(PhotoPaginator.instance ==null) {
            PhotoPaginator.instance = new PhotoPaginator();
            PhotoPaginator.dataReady = false;
        }
        // model and paginator point at the same object, so every presenter sharing the instance
        // sees the same state.
        model = PhotoPaginator.instance;
        paginator = model;
        // Ready-data path: each required field is checked in turn, and the first failed check
        // leaves active false and returns before the pager is set up.
        if(PhotoPaginator.dataReady) {
            // order_menu_page (matched ignoring case) also needs a filterKey; order_reviews_page
            // (matched exactly) does not.
            if (model.albumId.equalsIgnoreCase("order_menu_page")) {
                active = true;
                if (model.restaurantId <= 0) {
                    active = false;
                    return;
                }
                if (TextUtils.isEmpty(model.sourceTag)) {
                    active = false;
                    return;
                }
                if (model.photos == null) {
                    active = false;
                    return;
                }
                if (model.currentPosition < 0) {
                    active = false;
                    return;
                }
                if (model.totalPhotoCount <= 0) {
                    active = false;
                    return;
                }
                if (TextUtils.isEmpty(model.filterKey)) {
                    active = false;
                    return;
                }
            } else if (model.albumId.equals("order_reviews_page")) {
                active = true;
                if (model.restaurantId <= 0) {
                    active = false;
                    return;
                }
                if (TextUtils.isEmpty(model.sourceTag)) {
                    active = false;
                    return;
                }
                if (model.photos == null) {
                    active = false;
                    return;
                }
                if (model.currentPosition < 0) {
                    active = false;
                    return;
                }
                if (model.totalPhotoCount <= 0) {
                    active = false;
                    return;
                }
            }
            ((PhotoDetailsActivity) activity).setupPager();
        } else {
            // Without arguments nothing is loaded and active stays as it was.
            if (args != null) {
                model.listener = new PhotoDetailsCallback() {
                    @Override
                    public void onComplete() {
                        //start loading spinner
                        PhotoDetailsActivity photoActivity = (PhotoDetailsActivity) activity;
                        photoActivity.views.noDataContainer.setVisibility(View.GONE);
                        photoActivity.views.viewPager.setVisibility(View.GONE);
                        photoActivity.views.header.setVisibility(View.GONE);
                        photoActivity.views.fullProgressBarContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ((PhotoDetailsActivity) activity).setLoading(true, args);
                    }

                    @Override
                    public void onSuccess() {
                        //stop loading spinner
                        ((PhotoDetailsActivity) activity).setLoading(false, args);
                        ((PhotoDetailsActivity) activity).setupPager();
                        // Set last, so loadPage and canScroll stay off until the pager has been
                        // set up.
                        active = true;
                    }
                };

                // Each value is copied only when the argument passes its check, so fields from an
                // earlier screen survive when an argument is missing. getInt returns 0 for a
                // missing key, so a missing res_id leaves restaurantId unchanged. A missing
                // position still passes the >= 0 test, though, and resets currentPosition to 0.
                if (!TextUtils.isEmpty(args.getString("source")))
                    model.albumId = args.getString("source");
                if (args.getInt("res_id") > 0)
                    model.restaurantId = args.getInt("res_id");
                if (args.getString("category_id") != null)
                    model.filterKey = args.getString("category_id");
                if (args.getString("res_locality_verbose") != null)
                    model.pageTag = args.getString("res_locality_verbose");
                if (args.getString("res_thumb_image") != null)
                    model.restaurantName = args.getString("res_thumb_image");
                if (args.getString("category_id") != null)
                    model.filterKey = args.getString("category_id");
                if (args.getString("res_name") != null)
                    model.sourceTag = args.getString("res_name");
                if (args.getInt("position") >= 0)
                    model.currentPosition = args.getInt("position");

                // Called before the fetch starts, so the spinner shows while the first page loads.
                model.listener.onComplete();
                if(model.photos == null)
                    model.photos = new ArrayList<>();
                model.photos.clear();
                // Padding photos with nulls up to pageStartIndex keeps list indexes equal to album
                // positions. If pageStartIndex returns 48, entries 0 to 47 are null and the first
                // loaded photo lands at index 48.
                if (model.pageStartIndex() > 0) {
                    for (int i = 0; i < model.pageStartIndex(); i++) {
                        model.photos.add(null);
                    }
                }
                // This is the paginator's own loadPage, not the presenter's, called with the
                // padded start index and false.
                model.loadPage(model.pageStartIndex(), false);
            }
        }

    }
}
