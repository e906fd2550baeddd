/*
 * Feeds a photo header card from one CarouselData2: setItem copies the data into public fields and
 * either refills the existing PhotoCarouselAdapter or builds a new one, and the getters turn that
 * state into texts, colours, sizes and visibilities for the binding to read. Page changes arrive
 * through the listener from getOnPageChangeListener, which logs a one-time impression per unlogged
 * item, records pageIndex and recomputes the previous and next arrows. Arrow clicks mark loading
 * and publish a new selectedIndex. Changes reach the view through notifyPropertyChanged with
 * numeric ids or a full notifyChange.
 */
package restaurant.reviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import app.analytics2.AnalyticsEvent;
import app.ui.SpanTextUtils;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import restaurant.photo.carousel.CarouselData2;
import restaurant.photo.carousel.CarouselHost;
import restaurant.photo.carousel.CarouselListener;
import restaurant.photo.carousel.CarouselMediaItem;
import restaurant.photo.carousel.MediaLabel;
import restaurant.photo.carousel2.PhotoCarouselAdapter;
import restaurant.ui.PhotoGalleryLauncher;
import ui.rv.snap.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one CarouselData2 to the photo header: pager adapter, navigation arrows, banner colours
 * and impression tracking, through the CarouselHost getters that the carousel card's binding reads.
 */
public class PhotoHeaderViewModel
        extends BaseViewModel<CarouselData2>
        implements CarouselHost,
        PhotoCarouselAdapter.CarouselHost,
        PhotoCarouselAdapter.CarouselVideoHost,
        PhotoCarouselAdapter.PhotoPageListener {

    /**
     * Label from the data; its text and type drive the overlay text, top image type and pager
     * spacing, and null falls back to empty text, type 0 and mini spacing.
     */
    public MediaLabel headerInfo;
    /**
     * Built by the first setItem that has photos, then refilled in place by later calls; while
     * null, updateNavigation returns early.
     */
    public PhotoCarouselAdapter photoAdapter;
    public CarouselListener callback;
    public FakeReviewsHeaderBanner banner;

    /**
     * Written through their setters so that each real change notifies property 464 or 463.
     */
    public boolean showNext = false;
    public boolean showPrevious = false;
    public boolean disabled = false;
    public boolean hidden = false;
    public boolean carousel = true;
    public boolean loading = false;
    public boolean mediaVisible = true;

    /**
     * Copied from resId and used as the page total in the action text, so 1 or less gives an empty
     * text.
     */
    public int photoCount;
    /**
     * Serves as both the bound current position and the scroll target: setItem loads it from
     * spacing and scrollToPosition overwrites it.
     */
    public int selectedIndex = 0;
    public int totalCount = 0;

    /**
     * Empty means getTopImageUrl uses the fallback image or the vector background.
     */
    public String imageUrl = "";
    public String mediaUrl = "";
    public String title;
    public String subtitle;
    /**
     * Stays 0 until the first non-null setItem makes the content fully opaque.
     */
    public Float alpha = 0f;

    /**
     * Last page reported by the pager; it picks the fallback image, the 1-based counter in the
     * action text and the offscreen limit.
     */
    public int pageIndex = 0;
    public String fallbackImage = "";

    public PhotoHeaderViewModel(CarouselListener callback) {
        this.callback = callback;
    }

    public int getPhotoCount() {
        return totalCount;
    }

    @Override
    public int getRecyclerViewSpacing() {
        // Mini spacing below the pager when there is no label text, zero otherwise.
        return ResourceHelper.getDimensionPixelOffset2(headerInfo == null || TextUtils.isEmpty(headerInfo.text) ? R.dimen.sushi_spacing_mini : R.dimen.dimen_0);
    }

    @Override
    public int getActionTextBackgroundColor() {
        // Black at 70% alpha.
        return ResourceHelper.getColorWithAlpha(R.color.sushi_black, 0.7f);
    }

    @Override
    public String getTopImageUrl() {
        // With no image URL, only the first page uses the heading as fallback: imageUrl "" and
        // pageIndex 2 give the vector URL even when a heading exists.
        if (TextUtils.isEmpty(imageUrl)) {
            if (pageIndex == 0 && !TextUtils.isEmpty(fallbackImage)) {
                return fallbackImage;
            }
            return CommonHelpers.newBuilderWithString("vector://").append(R.drawable.ic_bg).toString();
        }

        return imageUrl;
    }

    @Override
    public int getTopImageType() {
        return headerInfo != null ? headerInfo.type : 0;
    }

    @Override
    public void onPhotoClicked(int position) {
        // Needs photoAdapter to exist, since the bundle carries its current photo list under
        // PhotosList next to the tapped Position.
        Bundle bundle = CommonHelpers.createIntBundle("Position", position);
        bundle.putSerializable("PhotosList", photoAdapter.photos);
        callback.onPhotoClicked(bundle);
    }

    public String getCtaText() {
        return mediaUrl;
    }

    @Override
    public String getOverlayText() {
        return headerInfo != null? headerInfo.text : "";
    }

    public String getSubtitle3() {
        return banner != null && banner.getSubtitle() != null ? banner.getSubtitle() : "";
    }

    /**
     * Returns the last selected page index, 0 until the pager reports a change.
     */
    public int getOffscreenLimit() {
        return pageIndex;
    }

    @Override
    public int getIconElevation() {
        return 6;
    }

    @Override
    public int getBottomContainerVisibility() {
        // View.GONE only when both texts are empty; a title alone keeps the container visible.
        boolean emptyTitle = TextUtils.isEmpty(title);
        boolean mediaLabel = TextUtils.isEmpty(subtitle);
        return emptyTitle && mediaLabel ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getCurrentPosition() {
        return selectedIndex;
    }

    @Override
    public boolean isSwipeEnabled() {
        return carousel;
    }

    @Override
    public int getActionTextVisibility() {
        return View.GONE;
    }

    @Override
    public boolean isActionTextIconVisible() {
        // The gallery arrow shows whenever the header is not disabled.
        return !disabled;
    }

    public Integer getVisibility() {
        return hidden ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getPagerContainerHeight() {
        // Keeps a 3:2 width-to-height ratio: a 1080 px wide screen gives 720 px, truncated to int.
        return (int) (ViewUtils.getDeviceWidth() / 1.5f);
    }

    @Override
    public int getBottomTitleVisibility() {
        // Title empty: View.GONE
        return TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getBannerImageColor() {
        // White.
        return ResourceHelper.getColor3(R.color.sushi_white);
    }

    @Override
    public int getBannerContainerColor() {
        // Banner colour strings go through parseColorSafe; with no banner the red container and
        // white texts apply.
        return banner != null ?
                SpanTextUtils.parseColorSafe(banner.getBackgroundColor()) :
                ResourceHelper.getColor3(R.color.sushi_color_red);
    }

    public int getTitleColor() {
        return banner != null ?
                SpanTextUtils.parseColorSafe(banner.getTitleColor()) :
                ResourceHelper.getColor3(R.color.sushi_color_white);
    }

    public int getSubtitleTextColor() {
        return banner != null ?
                SpanTextUtils.parseColorSafe(banner.getSubtitleColor()) :
                ResourceHelper.getColor3(R.color.sushi_color_white);
    }

    @Override
    public void setItem(final CarouselData2 carouselData2) {
        // Null input leaves every field as it was and sends no notification.
        if (carouselData2 == null) {
            return;
        }

        alpha = 1f;
        mediaUrl = null;
        headerInfo = carouselData2.label;
        fallbackImage = carouselData2.heading;
        CarouselListener listener = callback;

        // An existing adapter is refilled in place with every photo, whatever expanded says, and
        // keeps its host, video host and page listener.
        if (photoAdapter != null) {
            photoAdapter.count = carouselData2.resId;
            photoAdapter.restaurantId = carouselData2.sectionId;
            List<CarouselMediaItem> arrayList = carouselData2.photos;
            // Cleared first so a null or empty list leaves the adapter empty rather than showing
            // the old photos.
            photoAdapter.photos.clear();
            if (!CollectionUtils.isNullOrEmpty(arrayList)) {
                photoAdapter.photos.addAll(arrayList);
            }

            photoAdapter.notifyDataSetChanged();
        } else {
            // A collapsed card gets only the first photo and a count of 1; an expanded one gets
            // all photos and resId as count, e.g. expanded with 8 photos and resId 12 gives 8
            // items and count 12.
            if (!CollectionUtils.isNullOrEmpty(carouselData2.photos)) {
                List<CarouselMediaItem> arrayList = new ArrayList<>(carouselData2.expanded ? 1 : carouselData2.photos.size());
                if (!carouselData2.expanded) {
                    arrayList.add(carouselData2.photos.get(0));
                } else {
                    arrayList.addAll(carouselData2.photos);
                }

                int count = carouselData2.expanded ? carouselData2.resId : 1;
                photoAdapter = new PhotoCarouselAdapter(arrayList, count,
                        carouselData2.sectionId, carouselData2.categoryId, carouselData2.hasCta,
                        carouselData2.hasFooter, carouselData2.clickable);

                photoAdapter.thumbnailEnabled = carouselData2.showTitle;

                if (listener != null) {
                    photoAdapter.pageListener = new PhotoGalleryLauncher(carouselData2, photoAdapter, listener);
                }
            } else {
                // Without photos no adapter exists, so the arrow updates further down do nothing.
                photoAdapter = null;
            }

            // Wires this view model in as host, video host and page listener, then logs the first
            // photo's impression.
            if (photoAdapter != null) {
                photoAdapter.host = this;
                photoAdapter.videoHost = this;
                photoAdapter.pageListener = this;
                trackPhotoImpression(0);
            }

            // Property 107 is sent only in this branch, where the adapter reference can change;
            // the refill branch relies on notifyDataSetChanged.
            notifyPropertyChanged(107);
        }
        
        // The first photo decides pager visibility: url "media" shows it, while any other url, a
        // null item or a null url hides it and clears both arrows; with no photos the flag keeps
        // its last value.
        if (carouselData2.photos != null && carouselData2.photos.size() > 0) {
            CarouselMediaItem carouselMediaItem = carouselData2.photos.get(0);
            if(carouselMediaItem != null && carouselMediaItem.url != null) {       
                if (carouselMediaItem.url.equals("media"))
                    setMediaVisible(true);
                else
                    setMediaVisible(false);
            } else {
                setMediaVisible(false);
            }
        }

        notifyPropertyChanged(627);
        // updateNavigation reads the adapter set above and the new selectedIndex, and the final
        // notifyChange publishes imageUrl, title and subtitle together with the rest.
        photoCount = carouselData2.resId;
        carousel = carouselData2.expanded;
        selectedIndex = carouselData2.spacing;
        totalCount = carouselData2.columns;
        disabled = carouselData2.fullWidth;
        hidden = carouselData2.showBorder;
        banner = carouselData2.banner;
        updateNavigation(selectedIndex);
        imageUrl = carouselData2.placeholderUrl;
        title = carouselData2.titleText != null ? carouselData2.titleText.getText() : null;
        subtitle = carouselData2.subtitleText != null ? carouselData2.subtitleText.getText() : null;
        notifyChange();
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        return photoAdapter;
    }

    @Override
    public boolean isPagerVisible() {
        return mediaVisible;
    }

    @Override
    public String getBottomTitleText() {
        return title;
    }

    @Override
    public String getBottomSubtitleText() {
        return subtitle;
    }

    @Override
    public float getContentAlpha() {
        return alpha;
    }

    public void setShowPrevious(boolean show) {
        // Skips the notification when nothing changes, so repeated navigation updates don't rebind
        // the arrow.
        if (showPrevious == show) {
            return;
        }

        showPrevious = show;
        notifyPropertyChanged(463);
    }

    public void setShowNext(boolean show) {
        if (showNext == show) {
            return;
        }

        showNext = show;
        notifyPropertyChanged(464);
    }

    @Override
    public boolean isSmoothScroll() {
        return loading;
    }

    @Override
    public String getBannerImageUrl() {
        return banner != null && banner.getImage() != null ? banner.getImage() : "";
    }

    public String getBannerTitle() {
        return banner != null && banner.getTitle() != null ? banner.getTitle() : "";
    }

    @Override
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        // A new listener object is made on each call, and each one works on this view model's
        // state.
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the impression and stores pageIndex first; the arrows, property 149 and the
                // callback are updated only when an adapter exists.
                trackPhotoImpression(position);
                pageIndex = position;

                if (photoAdapter == null)
                    return;

                updateNavigation(position);
                notifyPropertyChanged(149);
                CarouselListener listener = PhotoHeaderViewModel.this.callback;
                if (listener != null)
                    listener.onCurrentItemChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    @Override
    public void onActionTextClick() {
        if (callback != null && !disabled) {
            callback.onSeeAllPhotos();
        }
    }

    @Override
    public String getActionText() {
        // When disabled the text is a page counter: pageIndex 2 and photoCount 5 format the string
        // with 3 and 5, and photoCount 1 or 0 gives "". Otherwise the gallery text shows.
        if (disabled) {
            int current = pageIndex + 1;
            return photoCount > 1 ?
                    ResourceHelper.getStringWithArgs(R.string.order_multiple_photo, current, photoCount) : "";
        }
        return ResourceHelper.getString2(R.string.view_gallery);
    }

    @Override
    public void onLeftIconClick() {
        // Marks loading so isSmoothScroll reports true, then passes -1; the right icon passes 1
        // the same way.
        setLoading(true);
        scrollToPosition(-1);
    }

    @Override
    public void onRightIconClick() {
        setLoading(true);
        scrollToPosition(1);
    }

    @Override
    public void scrollToPosition(int position) {
        // The value, -1 or 1 from the arrow handlers, is stored unchanged in selectedIndex and
        // published as property 422.
        selectedIndex = position;
        notifyPropertyChanged(422);
    }

    /** Each bind sets the arrows again for the page shown, since the adapter may have been refilled. */
    @Override
    public void onBind() {
        updateNavigation(pageIndex);
    }

    /**
     * Previous hides on the first page or a single-page adapter and next hides on the last: with 3
     * pages, position 0 shows only next, 1 shows both, 2 shows only previous; with 1 page both
     * hide.
     */
    public final void updateNavigation(int position) {
        if(photoAdapter == null)
            return;

        setShowPrevious(position == 0 || photoAdapter.getCount() == 1 ? false : true);
        setShowNext(position == photoAdapter.getCount() - 1 ? false : true);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(676);
    }

    /**
     * Hiding the media also hides both arrows; showing it leaves them for updateNavigation to set.
     */
    public void setMediaVisible(boolean mediaVisible) {
        this.mediaVisible = mediaVisible;
        notifyPropertyChanged(673);
        if (!this.mediaVisible) {
            setShowPrevious(false);
            setShowNext(false);
        }
    }

    @Override
    public int getBottomSubtitleVisibility() {
        // Subtitle text empty: View.GONE
        // else : View.VISIBLE
        return TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE;
    }

    // Logs an impression only the first time an item is shown.
    public final void trackPhotoImpression(int index) {
        // photoAdapter must exist and index must be within its photo list, or the lookup throws.
        List<CarouselMediaItem> items = photoAdapter.photos;
        CarouselMediaItem item = items.get(index);
        if (item == null)
            return;

        // The item's selected flag is the already-logged mark and is set before the type check, so
        // an item with another url is marked but never logged; "clickable_photo" logs as image,
        // "media" as video, and a null detail url is sent as "".
        if(!item.selected){
            item.selected = true;
            if("clickable_photo".equals(item.url)){
                if(item.photoDetails != null) {
                    String imgUrl = item.photoDetails.getUrl();
                    trackImpression(photoAdapter.restaurantId, "image", index, imgUrl != null ? imgUrl : "");
                }
            }else if("media".equals(item.url)){
                if(item.videoData != null) {
                    String videoUrl = item.videoData.getUrl();
                    trackImpression(photoAdapter.restaurantId, "video", index, videoUrl != null ? videoUrl : "");
                }
            }
        }
    }

    /**
     * Sends one ResOBPImpression event with the id and position as strings: (42, "video", 3, url)
     * gives variables "42", "video", "3" and the url.
     */
    public void trackImpression(int restId, String mediaType, int position, String mediaUrl) {
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "ResOBPImpression";
        builder.variable1 = String.valueOf(restId);
        builder.variable2 = mediaType;
        builder.variable3 = String.valueOf(position);
        builder.variable4 = mediaUrl;
        builder.send();
    }

    /**
     * Told by the page scroll whether the carousel is fully shown (offset 0): the photo pages show
     * their loading spinner only then, and none while the carousel is fading out.
     */
    public void updatePhotoAdapterOffset(boolean fullyShown) {
        // Before an adapter exists the call has no effect.
        if (photoAdapter != null) {
            photoAdapter.photoVisible = fullyShown;
        }
    }
}
