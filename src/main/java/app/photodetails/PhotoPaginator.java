/*
 * Holds the photo list and position for the photo details pager in one process-wide instance, and
 * fetches more 24-photo blocks from the gallery API. A previous screen creates the instance and
 * calls setPhotoData; the details screen then reads photos, photoIds, photoUrls and
 * currentPosition from it. loadPage enqueues a request for one block and writes the returned
 * photos into photos at their absolute indexes. It then reruns setPhotoData to rebuild the id and
 * URL lists and notifies listener. loadingMore guards only calls made with showLoading set.
 */
package app.photodetails;

import retrofit2.Response;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.config.token.NetworkUtils;
import app.media.network.GalleryApi;
import app.network.BaseApiCallback;
import app.review.tag.model.PhotoCategoryResponse;

import java.util.ArrayList;

public class PhotoPaginator {

    public static PhotoPaginator instance;                                        //Singleton class - to be populated by previous screen

    public boolean loadingMore;                                                              //Identifies whether we are in the process of loading more photos
    public PhotoDetailsCallback listener;                                                    //Register to be notified once all the data is loaded
    public static boolean dataReady;                                                //Set once setPhotoData has populated the data

    public int restaurantId;
    public ArrayList<ZPhotoDetails.Container> photos;                                        //List of photos to be shown in the pager - can be paginated
    public int currentPosition;                                                              //The current position to be shown - also where pagination starts

    public int totalPhotoCount;
    public String albumId;
    public String filterKey;                                                                 //Necessary for fetching more photos
    public String sourceTag;
    public String restaurantName;
    public String pageTag;

    public ArrayList<String> photoIds;
    public ArrayList<String> photoUrls;


    /**
     * Fields are written on the static instance, but the id and URL lists are built from this
     * object's photos, so both refer to the same data only when it is called on instance. Values
     * go by position, not by name: the filterKey parameter fills sourceTag, and id fills
     * filterKey, which is what loadPage sends to the API.
     */
    public void setPhotoData(int restaurantId, String albumId, String filterKey, ArrayList<ZPhotoDetails.Container> photos, int currentPosition, int totalCount, String id, String restaurantName, String tag) {
        PhotoPaginator.instance.restaurantId = restaurantId;
        PhotoPaginator.instance.albumId = albumId;
        PhotoPaginator.instance.sourceTag = filterKey;
        PhotoPaginator.instance.photos = photos;
        PhotoPaginator.instance.currentPosition = currentPosition;
        PhotoPaginator.instance.totalPhotoCount = totalCount;
        PhotoPaginator.instance.filterKey = id;
        PhotoPaginator.instance.restaurantName = restaurantName;
        PhotoPaginator.instance.pageTag = tag;
        if(this.photos == null)
        {
            photoIds = null;
        }
        // A null entry stands for a photo not yet fetched and gets an empty id here.
        photoIds = new ArrayList<String>();
        for (ZPhotoDetails.Container photo : this.photos) {
            if (photo == null)
                photoIds.add("");
            else
                photoIds.add(photo.getPhotoDetails().getId());
        }

        if(this.photos == null)
        {
            photoUrls = null;
        }
        photoUrls = new ArrayList<String>();
        for (ZPhotoDetails.Container photo : this.photos) {
            // Unfetched entries get the same "dummy_url" marker that the pager adapter renders as
            // a placeholder page.
            if (photo == null)
                photoUrls.add("dummy_url");
            else
                photoUrls.add(photo.getPhotoDetails().getUrl());
        }
        loadingMore = false;
        // This flag is static, so it is shared by every instance. Callers reset it to false before
        // new data arrives.
        PhotoPaginator.dataReady = true;
    }

    public final int pageStartIndex() {
        // Start of the 24-photo block containing currentPosition: 50 gives 48, and 23 gives 0.
        return (currentPosition / 24) * 24;
    }


    /**
     * Fetches a page of photos starting at pageIndex and merges it into photos.
     */
    public void loadPage(int pageIndex, final boolean showLoading) {
        // Only showLoading calls are dropped while another showLoading fetch is running. Calls
        // without it always proceed and never set loadingMore.
        if(showLoading && loadingMore) {
            return;
        }
        final int startIndex = pageIndex;

        // pageIndex is an absolute photo offset, not a page number; the request asks for 24 photos
        // starting there.
        retrofit2.Call<PhotoCategoryResponse> call = RetrofitHelper.createService(GalleryApi.class).fetchCategoryPhotos(restaurantId,
                filterKey,
                24,
                startIndex,
                NetworkUtils.getCommonParams());

        if(showLoading) {
            loadingMore = true;
        }
        call.enqueue(new BaseApiCallback<PhotoCategoryResponse>() {
            @Override
            public void onResponseImpl(retrofit2.Call<PhotoCategoryResponse> call, Response<PhotoCategoryResponse> response2) {
                // A non-success HTTP status, a missing body and an empty album list all go to
                // onFailureImpl.
                if (!response2.isSuccessful()) {
                    onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                    return;
                }
                PhotoCategoryResponse data = response2.body();
                if (data != null && data.getPhotoAlbums() != null && data.getPhotoAlbums().size() > 0) {
                    ArrayList nextPageList = data.getPhotoAlbums().get(0).getPhotos();
                    // Example: with startIndex 24, 24 returned photos and photos.size() 30,
                    // indexes 24 to 29 are overwritten and 30 to 47 are appended. startIndex must
                    // not exceed photos.size(), or ArrayList.add(i, ...) throws.
                    for (int i = startIndex; i < startIndex + nextPageList.size(); i++) {
                        if(i < photos.size()) {
                            ((ArrayList) photos).set(i, nextPageList.get(i - startIndex));
                        } else {
                            ((ArrayList) photos).add(i, nextPageList.get(i - startIndex));
                        }
                    }

                    // setPhotoData below also sets loadingMore to false, for every call.
                    if(showLoading) {
                        loadingMore = false;
                    }

                    //Call this again to refresh our list of photoIds
                    PhotoPaginator.this.setPhotoData(restaurantId,
                            albumId,
                            sourceTag,
                            photos,
                            currentPosition,
                            data.getPhotoAlbums().get(0).getTotalPhotoCount(),
                            filterKey,
                            restaurantName,
                            pageTag);

                    // listener may be null here, in which case the merged data is stored silently.
                    if(listener != null) {
                        if(showLoading) {
                            listener.onSuccess();

                            // PageChangeListener uses showLoading when paging backward. After
                            // listener.onSuccess returns, currentPosition moves back 24 so the
                            // next backward step starts from the earlier block. The listener
                            // itself still sees the old value.
                            currentPosition -= 24;
                        } else {
                            listener.onSuccess();
                        }
                    }
                } else {
                    onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                }


            }

            @Override
            public void onFailureImpl(retrofit2.Call<PhotoCategoryResponse> call, Throwable t) {
                if(showLoading) {
                    loadingMore = false;
                }
                // Unlike the success path, there is no null check here, so a listener must be
                // registered before loadPage if a failure can occur.
                listener.onError(t.getMessage());
            }
        });
    }

}
