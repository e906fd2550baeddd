/*
 * Shows one merchant post as a two-column RecyclerView list. createInteractor supplies a
 * SinglePostPresenter that holds the posts and the restaurant. renderPost turns the first post
 * into adapter items. An event post becomes a header, a timings row, a restaurant snippet, tags, a
 * description, a book link and a photo grid; any other post is built from buildFeedData plus
 * buildItems. After replacing the adapter's items it updates the share button. Photo, upload and
 * review-card callbacks reach the host by casting view to PostDetailActions, and do nothing when
 * view is null.
 */
package app.restaurant.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.zomato.restaurantkit.newRestaurant.models.FeedPageHeader;
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.utils.ResourceHelper;
import app.grid.SpacingProvider;
import app.list.item.GenericItemAdapter;
import app.feed.model.TextItemData2;
import app.ui.SpanTextUtils;
import app.snippet.types.SubtextSpan;
import ui.decoration.VerticalSpacingDecoration;
import app.feed.items.ImageTextItem;
import app.feed.items.PhotoItem;
import app.feed.items.RestaurantItem;
import app.feed.items.TagsItem;
import app.restaurant.merchantpost.PostDetailView;
import app.restaurant.merchantpost.RestaurantPostPresenter;
import app.restaurant.merchantpost.SinglePostPresenter;
import app.restaurant.merchantpost.WishlistView;
import app.bridge.AppUtils;

import java.util.ArrayList;
import java.util.List;
import com.application.zomato.R;

public class PostDetailFragment extends MerchantPostPresenter
    implements PostDetailView
    , PhotoDetailsViewModel.PhotoDetailsListener
    , PhotoUploadViewModel.PhotoUploadListener
    , ReviewCardViewModel.ReviewCardListener {

    @Override
    public void onCancel() {
        renderPost();
    }

    @Override
    public void onReviewCardClicked() {
        final PostDetailActions actions = (PostDetailActions) view;
        if (actions != null) {
            actions.openRestaurant(interactor.restaurant);
        }
    }

    @Override
    public boolean showSectionHeader() {
        return false;
    }

    @Override
    public boolean showBookmarkItem() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Items that implement SpacingProvider choose their own span out of 2; every other item
        // takes the full row. The item list is looked up through createAdapter() on each call, so
        // positions must match the adapter's current items.
        GridLayoutManager lm = new GridLayoutManager(context, 2);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List items = ((MerchantPostAdapter) PostDetailFragment.this.createAdapter()).items;
                Object dataObj = items.get(position);
                if (dataObj instanceof SpacingProvider) {
                    return ((SpacingProvider) dataObj).getSpacing();
                }
                return 2;
            }
        });
        return lm;
    }

    @Override
    public GenericItemAdapter buildAdapter() {
        return new MerchantPostAdapter(this);
    }

    @Override
    public void attachTo(RecyclerView view) {
        super.attachTo(view);

        // Add margin to the rv items
        if (view.getItemDecorationCount() == 0) {
            int spacing = ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_side_padding);
            view.addItemDecoration(new VerticalSpacingDecoration(spacing));
        }

        int left = view.getPaddingStart();
        int top = view.getPaddingTop();
        int right = view.getPaddingEnd();
        // Adds the height85 dimension to the existing bottom padding. With clipToPadding false,
        // items scroll into that space instead of being cut off at the padding edge.
        int bottom = view.getPaddingBottom() + ResourceHelper
            .getDimensionPixelOffset2(R.dimen.height85);
        view.setPadding(left, top, right, bottom);
        view.setClipToPadding(false);
    }

    @Override
    public MerchantPostAdapter newAdapter() {

        return new MerchantPostAdapter(this);
    }

    @Override
    public RestaurantPostPresenter createInteractor(WishlistView view, Bundle args) {
        // The passed view is not used: the presenter always gets this fragment as its view.
        // renderPost relies on this when it casts interactor to SinglePostPresenter.
        return new SinglePostPresenter(this, args);
    }

    @Override
    public void onPhotoClicked(ZPhotoDetails photo) {
        if (photo == null) return;
        // Only the first post is inspected, because the detail screen shows a single post.
        final ZMerchantPost merchantPost = interactor.merchantPosts.get(0);

        if (merchantPost.type.equals("event")) {
            // Event
            ZEvent event = (ZEvent) merchantPost.merchantPost;

            // Find the index
            int index = 0;
            List eventPhotos = event.getEventPhotos();
            // The index stays 0 when no photo matches. For example, clicking the third event photo
            // gives index 2, and the gallery opens there.
            for (int i = 0; i < eventPhotos.size(); i++) {
                ZPhotoDetails imageItem = (ZPhotoDetails) eventPhotos.get(i);
                if (imageItem.equals(photo)) {
                    index = i;
                    break;
                }
            }

            final PostDetailActions actions = (PostDetailActions) view;
            if (actions != null) {
                actions.openPhotoGallery2(AppUtils.getPhotoUrls(event.getEventPhotos()),
                    index, event.getTitle());
            }
        }
    }

    @Override
    public void onPhotoUploadRequested() {
        PostDetailActions actions = (PostDetailActions) view;
        if (actions != null) {
            actions.showRestaurantHeader(interactor.restaurant);
        }
    }

    public final void renderPost() {
        // A null post fails the instanceof test and falls into the list branch.
        if (getCurrentPost() instanceof ZEvent) {
            final ZEvent event = (ZEvent) getCurrentPost();
            if (event != null) {

                // Parse the tags
                ArrayList<TagsItem.Tag2> tags = new ArrayList<>();
                // Each event type becomes one tag, with its color string parsed into an int.
                for (ZEvent.EventType type : event.getEventTypes()) {
                    String name = type.name;
                    int color = AppUtils.parseColor(type.color);
                    tags.add(new TagsItem.Tag2(name, color));
                }

                // Create the item list
                ArrayList itemList = new ArrayList<>();

                // Add page header first
                String title = event.getTitle();
                FeedPageHeader feedPageHeader = new FeedPageHeader(title, "");
                itemList.add(feedPageHeader);

                // Check availability of timings
                if (interactor.restaurant.getPhoneList() != null
                    || !TextUtils.isEmpty(event.getFriendlyTimingDetailPage())) {
                    String title1 = ResourceHelper.getString2(R.string.icon_calendar_timings);
                    Integer title1Color = ResourceHelper.getColor3(R.color.sushi_color_light_red);
                    String subtitle = event.getFriendlyTimingDetailPage();
                    Drawable iconDrawable = interactor.restaurant.getPhoneList() == null ? null :
                        ResourceHelper.getDrawable(R.drawable.ic_res_call);
                    int layout = 22;
                    ImageTextItem imageTextItem =
                        new ImageTextItem(title1, title1Color, subtitle, iconDrawable, layout);
                    itemList.add(imageTextItem);
                }

                // Check whether restaurant should be shown
                if (((SinglePostPresenter) interactor).showResSnippet) {
                    RestaurantCompact resDetail = interactor.restaurant;
                    int accentColor = ResourceHelper.getColor3(R.color.sushi_color_dodgy_grey);
                    RestaurantItem restaurantItem = new RestaurantItem(resDetail, accentColor);
                    itemList.add(restaurantItem);
                }

                // Check availability of tags
                if (!tags.isEmpty()) {
                    // Add new tags item
                    TagsItem tagsItem = new TagsItem(tags);
                    itemList.add(tagsItem);
                }

                // Description
                ItemResTextData descriptionItemData =
                    new ItemResTextData(event.getDescription(),
                        23,
                        1,
                        0,
                        0,
                        0,
                        20);
                itemList.add(descriptionItemData);

                // Book link
                if (event.getBookLinkData() != null) {
                    // The title carries a colored link span that fires BookLinkClickListener. It
                    // is followed by a space and an icon-font arrow styled by SubtextSpan.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from spreading to text appended
                    // next to it.
                    SpannableStringBuilder text = new SpannableStringBuilder();
                    text.append(event.getBookLinkData().title,
                        SpanTextUtils
                            .createLinkSpan(ResourceHelper.getColor3(R.color.sushi_color_blue),
                                new BookLinkClickListener(this, event)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.append(" ").append(ResourceHelper.getString2(R.string.icon_next_arrow),
                        new SubtextSpan(FontWrapper.getTypeface(FontWrapper.Fonts.IconFont),
                            ResourceHelper.getColor3(R.color.sushi_color_dusty_grey),
                            ResourceHelper
                                .getDimensionPixelSize2(R.dimen.textview_smalltextbutton)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ItemResTextData bookLinkItemData =
                        new ItemResTextData(text,
                            4,
                            1,
                            0,
                            0,
                            0,
                            20);
                    // A TextView forwards taps to its clickable spans only when it has a link
                    // movement method, so this flag lets the book link respond.
                    bookLinkItemData.setShouldSetMovementMethod(true);

                    itemList.add(bookLinkItemData);
                }

                int imageCount = event.getEventPhotos().size();
                for (int i = 0; i < imageCount; i++) {
                    ZPhotoDetails photo = (ZPhotoDetails) event.getEventPhotos().get(i);

                    PhotoItem photoItemData = new PhotoItem(photo);

                    // Span Count: a single photo fills the row, two photos share it
                    boolean onSingle = imageCount == 1;
                    // One photo spans both columns, and two photos take one column each. With
                    // three or more, every index divisible by 3 spans both columns and the rest
                    // take one. For example, five photos give spans 2,1,1,2,1, which makes the
                    // rows [0], [1,2], [3], [4].
                    photoItemData.setSpanCount(onSingle ? 2 : (imageCount != 2 && i % 3 == 0 ? 2 : 1));
                    itemList.add(photoItemData);
                }

                itemList.add(new TextItemData2());

                // Replace all items
                ((MerchantPostAdapter) createAdapter()).replaceItems(itemList);

                final PostDetailActions actions = (PostDetailActions) view;
                if (actions != null) {
                    // The host is told the content is ready only after the event's items are in
                    // place; the list branch does not call this.
                    actions.onContentReady();
                }
            }

        } else {
            // show in a list
            List itemList = new ArrayList<>();

            // show page header
            itemList.addAll(interactor.buildFeedData());

            List postDataList = buildItems(interactor.merchantPosts);
            itemList.addAll(postDataList);

            // Replace in the adapter
            ((MerchantPostAdapter) createAdapter()).replaceItems(itemList);
        }

        // Show share button
        final PostDetailActions actions = (PostDetailActions) view;
        if (actions != null) {
            // Sharing is enabled only for event posts that allow a share URL; every other post
            // turns it off.
            actions.setShareEnabled(
                getCurrentPost() instanceof ZEvent && getCurrentPost().getShowShareUrl());
        }
    }

    public final MerchantPost getCurrentPost() {
        // Returns the first post's payload. It returns null before a presenter exists or while the
        // post list is empty, for example before a fetch completes.
        if (interactor == null) return null;
        if (interactor.merchantPosts.size() == 0) {
            return null;
        }
        return interactor.merchantPosts.get(0).merchantPost;
    }

    public PostDetailFragment(Bundle args, PostDetailActions actions) {
        super(args, actions);
    }

    /**
     * Callbacks the host must implement; the fragment reaches them by casting its view to this
     * type.
     */
    public interface PostDetailActions extends Listener {
        void showRestaurantHeader(RestaurantCompact resDetail);

        void openRestaurant(RestaurantCompact resDetail);

        void openPhotoGallery2(String[] photoUrls, int index, String title);

        void openBookLink(String link);

        void setShareEnabled(boolean enabled);

        void showMessage(String message);

        void onContentReady();
    }
}
