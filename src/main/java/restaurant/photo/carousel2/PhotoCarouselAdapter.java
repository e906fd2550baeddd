/*
 * Feeds a ViewPager carousel of restaurant media in which count pages may outnumber the items
 * loaded so far into photos. instantiateItem picks a page by each item's url tag: video items get
 * a thumbnail page or an inline player, and photo items get an image page that loadPhoto fills.
 * Positions past the list trigger fetchPhotos, which pulls up to four photos through PhotoLoader,
 * writes them into photos and loads the first. Photos bind directly through bindPhoto, load
 * thumbnail-first through ImageLoadCallback, or fetch missing details through PhotoFetchCallback.
 * The host hears when page 0 loads or fails.
 */
package restaurant.photo.carousel2;

import androidx.viewpager.widget.PagerAdapter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.image.ScaleType;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import app.bridge.AppHolder;
import app.carousel.image.CarouselImageLoader;
import f.b.b.a.a.a.c.r.shape.CarouselPresenter;
import app.restaurant.photos.PhotoDetailsApi;
import app.restaurant.photos.PhotoLoader;
import app.restaurant.registry.Registry;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import restaurant.photo.carousel.CarouselMediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import app.utils.CollectionUtils;

public class PhotoCarouselAdapter extends PagerAdapter implements CarouselPresenter {
    /**
     * Each item's url doubles as a kind tag. clickable_photo and FAKE_REVIEW_BANNER are photo
     * pages, media and media_type_2 are video pages, and anything else becomes an empty page.
     */
    public ArrayList<CarouselMediaItem> photos;
    /**
     * This is the page count reported to the pager, and it may exceed photos.size(); pages past
     * the list are fetched when they are instantiated.
     */
    public int count;
    public int restaurantId;
    /**
     * When set, each photo image view takes the photo's own width and height instead of filling
     * the page.
     */
    public boolean fixedSize;
    public PhotoPageListener pageListener;
    public CarouselHost host;
    public CarouselVideoHost videoHost;
    public String source;
    /**
     * Read only by bindPhoto when it chooses the load mode.
     */
    public boolean thumbnailEnabled = true;
    /**
     * When false, loadPhoto skips the thumbnail-first path and binds the full URL directly.
     */
    public boolean loadThumbnail = true;
    /**
     * Passed by every caller as bindPhoto's showProgress, so it decides whether the progress bar
     * stays visible after a bind.
     */
    public boolean photoVisible = true;

    // 1 when the page at this position holds a video, else 0.
    @Override
    public Integer getIndicatorType(int position) {
        // Positions past the loaded list count as photo pages.
        int itemType = position < photos.size() && photos.get(position).videoData != null ? 1 : 0;
        return Integer.valueOf(itemType);
    }

    public interface PhotoPageListener {
        void onPhotoClicked(int position);
    }

    /**
     * Looks up one page's views once, so loaders and callbacks can update them after the page is
     * built.
     */
    public class PhotoViewHolder {
        public ImageView imageView;
        public ProgressBar progressBar;
        public View root;
        public ZIconFontTextView videoButton;

        public PhotoViewHolder(View inflate) {
            root = inflate;
            imageView = inflate.findViewById(R.id.item_restaurant_page_image_view);
            progressBar = inflate.findViewById(R.id.progress_bar_restaurant_header_pager_item);
            videoButton = inflate.findViewById(R.id.item_restaurant_page_video_view_button);
        }
    }

    /** The header that shows this pager: told when the first page's media has loaded or failed. */
    public interface CarouselHost {
        void setMediaVisible(boolean mediaVisible);
    }

    public interface CarouselVideoHost {
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * count is both the page count and the list's initial capacity; the items are copied into a
     * new list, so later changes to list itself do not show here.
     */
    public PhotoCarouselAdapter(List<CarouselMediaItem> list, int count, int restaurantId, String source, boolean loadThumbnail, boolean fixedSize, boolean photoVisible) {
        photos = new ArrayList<>(count);
        photos.addAll(list);
        this.count = count;
        this.restaurantId = restaurantId;
        this.source = source;
        this.loadThumbnail = loadThumbnail;
        this.fixedSize = fixedSize;
        this.photoVisible = photoVisible;
    }

    /**
     * Fills a photo page from its item, either directly, thumbnail-first, or after fetching
     * missing details; any other item is sent to fetchPhotos.
     */
    public final void loadPhoto(int position, PhotoViewHolder photoViewHolder) {
        // Null items, items with a null tag and every non-photo tag go to fetchPhotos instead.
        if (photos.get(position) == null || photos.get(position).url == null || !("clickable_photo".equals(photos.get(position).url) || "FAKE_REVIEW_BANNER".equals(photos.get(position).url))) {
            fetchPhotos(position, photoViewHolder);
            return;
        }
        ZPhotoDetails zPhotoDetails = photos.get(position).photoDetails;
        // Items with no details, or with a blank id on a non-banner item, are left unloaded.
        if (zPhotoDetails != null && (!TextUtils.isEmpty(zPhotoDetails.getId()) || "FAKE_REVIEW_BANNER".equals(photos.get(position).url))) {
            String url;
            if (TextUtils.isEmpty(zPhotoDetails.getUrl())) {
                // Details without a URL are fetched by id, and PhotoFetchCallback binds the
                // returned URL into this page.
                RetrofitHelper.createService(PhotoDetailsApi.class).getPhotoDetails(zPhotoDetails.getId(), Prefs.getUid(), "both", ((AppHolder) Registry.instance).app.cityId).enqueue(new PhotoFetchCallback(this, photoViewHolder));
                return;
            } else if (!loadThumbnail || zPhotoDetails.scaleType != null) {
                bindPhoto(photoViewHolder, zPhotoDetails.getUrl(), position, photoVisible);
                return;
            } else {
                url = zPhotoDetails.getUrl();
                String thumbUrl = zPhotoDetails.getThumbUrl();
                boolean isThumbLoaded = zPhotoDetails.isThumbLoaded();
                // The progress bar hides and the image shows before the thumbnail loads;
                // ImageLoadCallback then finishes the full-size load.
                photoViewHolder.progressBar.setVisibility(View.GONE);
                photoViewHolder.imageView.setVisibility(View.VISIBLE);
                try {
                    CarouselImageLoader.loadImage(photoViewHolder.imageView, thumbUrl, url, R.color.sushi_grey_300, new ImageLoadCallback(this, photoViewHolder, position, url), isThumbLoaded, photoViewHolder.root.getContext());
                } catch (Exception e) {
                    bindPhoto(photoViewHolder, url, position, photoVisible);
                    ZCrashLogger.logMessage("Customisation carousel throws exception");
                    ZCrashLogger.logException(e);
                }
                // This runs even when the loader threw, so a later load of the same details passes
                // isThumbLoaded as true.
                zPhotoDetails.setThumbLoaded(true);
            }
        }
    }

    /**
     * Asks PhotoLoader for at most four photos, starting at the page's index among photos, which
     * is the position less the media items before it. For example, position 5 with media items at
     * 0 and 2 gives start 3. With count 7 the limit is 7 − 5 = 2, and with count 20 it is capped
     * at 4.
     */
    public final void fetchPhotos(int position, PhotoViewHolder photoViewHolder) {
        int mediaCount = 0;
        int index = 0;
        try {
            // Only entries already in photos are checked; with photos null, the loop visits every
            // index up to position but counts none.
            while (index < position && (photos == null || index < photos.size())) {
                if (!(photos == null || photos.get(index) == null || photos.get(index).url == null || !"media".equals(photos.get(index).url))) {
                    mediaCount++;
                }
                index++;
            }
            int start = position - mediaCount;
            if (start < 0) {
                start = 0;
            }
            int limit = count - position;
            if (limit >= 4) {
                limit = 4;
            }
            // Loaded photos land after the video items that precede them.
            final int mediaOffset = mediaCount;
            new PhotoLoader(restaurantId, start, limit, source) {
                @Override
                public PhotoCarouselAdapter outer() {
                    return PhotoCarouselAdapter.this;
                }

                @Override
                public int startIndex() {
                    // Placeholders go after the video items, where the loaded photos land.
                    return mediaOffset;
                }

                @Override
                public void onPhotosLoaded(ArrayList<ZPhotoDetails> arrayList, int loadedStart, int loadedLimit) {
                    // Adding the media offset turns the loader's photo index back into a page
                    // index; for example, 3 + 2 = 5.
                    int insertAt = loadedStart + mediaOffset;
                    if (!CollectionUtils.isNullOrEmpty(arrayList) && PhotoCarouselAdapter.this.photos != null) {
                        for (int itemIndex = 0; itemIndex < arrayList.size(); itemIndex++) {
                            // Slots that already exist are overwritten, and past the end of the
                            // list the photos are appended.
                            if ((insertAt + itemIndex) < PhotoCarouselAdapter.this.photos.size()) {
                                PhotoCarouselAdapter.this.photos.set(insertAt + itemIndex, new CarouselMediaItem("clickable_photo", null, arrayList.get(itemIndex)));
                            } else {
                                PhotoCarouselAdapter.this.photos.add(new CarouselMediaItem("clickable_photo", null, arrayList.get(itemIndex)));
                            }
                        }
                        // The pager re-queries its pages, and then the first loaded photo is bound
                        // into the holder that asked for it.
                        PhotoCarouselAdapter.this.notifyDataSetChanged();
                        PhotoCarouselAdapter.this.loadPhoto(insertAt, photoViewHolder);
                    }
                    PhotoCarouselAdapter.this.photos.size();
                }
            }.loadPhotos();
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Loads url into the holder's image view through ZImageLoader, then sets the progress bar from
     * showProgress. It does nothing when the holder or its image view is null.
     */
    public final void bindPhoto(PhotoViewHolder photoViewHolder, String url, final int position, boolean showProgress) {
        if (!(photoViewHolder == null || photoViewHolder.imageView == null)) {
            ZImageLoader.ImageLoadCallback callback = new ZImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadFailed(View view) {
                    CarouselHost carouselHost = PhotoCarouselAdapter.this.host;
                    // Without a host the result is ignored; with one, only page 0 reports, so the
                    // header learns when its first media has settled, whether it loaded or failed.
                    if (carouselHost == null) {
                        return;
                    }
                    CarouselHost header = carouselHost;
                    if (position == 0) {
                        header.setMediaVisible(true);
                    }
                }

                @Override
                public void onLoadSuccess(View view, Bitmap bitmap) {
                    CarouselHost carouselHost = PhotoCarouselAdapter.this.host;
                    if (carouselHost == null) {
                        return;
                    }
                    CarouselHost header = carouselHost;
                    if (position == 0) {
                        header.setMediaVisible(true);
                    }
                }

                @Override
                public void onLoadStart(View view) {
                }
            };
            ImageView imageView = photoViewHolder.imageView;
            ProgressBar progressBar = photoViewHolder.progressBar;
            // Later pages use load mode 2 while thumbnailEnabled is set; page 0, or any page when
            // the flag is cleared, uses 6.
            ZImageLoader.loadImageWithCallback(imageView, progressBar, url, thumbnailEnabled && position != 0 ? 2 : 6, callback);
            if (showProgress) {
                photoViewHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate;
        PhotoViewHolder photoViewHolder;
        ZPhotoDetails zPhotoDetails;
        ViewGroup.LayoutParams layoutParams;
        ImageData thumbnail;
        NetworkVideoData networkVideoData;
        if (position < photos.size()) {
            CarouselMediaItem carouselMediaItem = (CarouselMediaItem) photos.get(position);
            // Non-photo items branch by tag, and a null item or an unknown tag becomes an empty
            // View.
            if (carouselMediaItem == null || carouselMediaItem.url == null || !(carouselMediaItem.url.equals("clickable_photo") || carouselMediaItem.url.equals("FAKE_REVIEW_BANNER"))) {
                View.OnClickListener videoFullScreenClickListener;
                if (carouselMediaItem != null && carouselMediaItem.url != null && carouselMediaItem.url.equals("media")) {
                    inflate = from.inflate(R.layout.item_restaurant_photos_pager_video_item, null);
                    ViewUtilsKt.setOvalBackgroundWithStroke(inflate.findViewById(R.id.item_restaurant_page_video_view_button), inflate.getContext().getResources().getColor(R.color.color_black_alpha_fifty), inflate.getContext().getResources().getColor(R.color.sushi_white), inflate.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_stoke_width_small));
                    ImageView imageView = inflate.findViewById(R.id.item_restaurant_page_image_view);
                    ProgressBar progressBar = inflate.findViewById(R.id.progress_bar_restaurant_header_pager_item);
                    ZIconFontTextView zIconFontTextView = inflate.findViewById(R.id.item_restaurant_page_video_view_button);
                    networkVideoData = ((CarouselMediaItem) photos.get(position)).videoData;
                    // Without video data the page shows the layout with no thumbnail and no click
                    // handling.
                    if (networkVideoData != null) {
                        // The image and the play button share one listener, which opens the video
                        // full screen through the video host.
                        videoFullScreenClickListener = new VideoFullScreenClickListener(this, carouselMediaItem, networkVideoData);
                        imageView.setOnClickListener(videoFullScreenClickListener);
                        zIconFontTextView.setOnClickListener(videoFullScreenClickListener);
                        thumbnail = networkVideoData.getThumbnail();
                        if (thumbnail != null) {
                            ZImageLoader.loadImageSimple(imageView, thumbnail.getUrl());
                        }
                    }
                } else if (carouselMediaItem != null && carouselMediaItem.url != null && carouselMediaItem.url.equals("media_type_2")) {
                    // media_type_2 pages are an inline player view whose view model is bound from
                    // the item's video data.
                    MediaSnippetType1VideoData mediaSnippetType1VideoData = new MediaSnippetType1VideoData();
                    NetworkVideoData networkVideoData2 = ((CarouselMediaItem) photos.get(position)).videoData;
                    mediaSnippetType1VideoData.setFrom(networkVideoData2);
                    MediaSnippetType1VideoView mediaSnippetType1VideoView = new MediaSnippetType1VideoView(viewGroup.getContext());
                    mediaSnippetType1VideoView.resetLayoutCorners();
                    MediaSnippetType1VideoVM mediaSnippetType1VideoVM = new MediaSnippetType1VideoVM(mediaSnippetType1VideoView.getPlayerView(), mediaSnippetType1VideoData, mediaSnippetType1VideoView.getBinding(), null);
                    mediaSnippetType1VideoVM.setItem(mediaSnippetType1VideoData);
                    mediaSnippetType1VideoView.getBinding().setViewModel(mediaSnippetType1VideoVM);
                    mediaSnippetType1VideoView.setVideoVM(mediaSnippetType1VideoVM);
                    inflate = mediaSnippetType1VideoView;
                } else {
                    inflate = new View(viewGroup.getContext());
                }
            } else {
                inflate = from.inflate(R.layout.item_restaurant_photos_pager, null);
                photoViewHolder = new PhotoViewHolder(inflate);
                // Photo items must carry details, because the size and scale steps below read them
                // without a null check.
                zPhotoDetails = carouselMediaItem.photoDetails;
                layoutParams = photoViewHolder.imageView.getLayoutParams();
                if (fixedSize) {
                    layoutParams.height = zPhotoDetails.getPhotoHeight();
                    layoutParams.width = zPhotoDetails.getPhotoWidth();
                } else {
                    // -1 is MATCH_PARENT, so the image fills the page.
                    layoutParams.height = -1;
                    layoutParams.width = -1;
                }
                photoViewHolder.imageView.setLayoutParams(layoutParams);
                // CENTER_INSIDE details fit inside a white background; any other scale type,
                // including none, is cropped on black.
                if (zPhotoDetails.scaleType == ScaleType.CENTER_INSIDE) {
                    photoViewHolder.imageView.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
                    photoViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    photoViewHolder.imageView.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_black));
                    photoViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                photoViewHolder.imageView.setOnClickListener(new PhotoClickListener(this, zPhotoDetails, position));
                // Loading runs after the page is built, and for photo items it may bind at once,
                // go through a thumbnail, or wait for a details fetch.
                loadPhoto(position, photoViewHolder);
            }
        } else {
            // Positions past the loaded list get a photo page whose content comes from
            // fetchPhotos, and clicks there report only the position.
            inflate = from.inflate(R.layout.item_restaurant_photos_pager, null);
            photoViewHolder = new PhotoViewHolder(inflate);
            photoViewHolder.imageView.setOnClickListener(new PhotoPageClickListener(this, position));
            fetchPhotos(position, photoViewHolder);
        }
        // Every kind of page is returned as its own key, which matches isViewFromObject.
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.addView(inflate, layoutParams2);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
