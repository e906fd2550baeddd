/*
 * Binds a RestaurantSnippetViewModel to a snippet layout with title and description texts, a logo,
 * a badge image, ratings, buttons, a link, a bookmark icon and footer texts. The model is observed
 * as local field 0, and property notifications with known ids are turned by updateDirtyFlag into
 * bits in mDirtyFlags. executeBindings takes the bits, computes values for the groups whose masks
 * they hit and writes only those groups to the views. Replacing the model refreshes all value
 * groups, while the three click listeners created in the constructor are attached only on the
 * full-refresh pass from invalidateAll.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.click.BindingClickListener;
import app.ui.image.ImageBindings;
import app.ui.snippets.restaurant.PrimaryClickListener;
import app.ui.snippets.restaurant.TertiaryNoOpClickListener;
import app.ui.snippets.restaurant.FeedHeaderClickListener;
import app.ui.snippets.restaurant.HeaderNoOpClickListener;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;
import app.ui.snippets.restaurant.SecondaryClickListener;
import app.ui.snippets.restaurant.SecondaryNoOpClickListener;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;
import java.util.Objects;

public class RatingSnippetBinding extends ItemBindingBase implements BindingClickListener.BindingClickHandler {
    /**
     * Maps the ids textContent and overflow_button to slots 17 and 18 of the mapped-view array;
     * the constructor hands those two slots to the base class.
     */
    public static final SparseIntArray sViewIndexMap;
    /**
     * actionInProgress, pageData and optionValues are built once with ids 3, 2 and 1 and attached
     * to ratingGoArrow, linkButton and ratingView on the full-refresh pass; these ids match the
     * cases _internalCallbackOnClick tests.
     */
    public final View.OnClickListener actionInProgress;
    /**
     * Pending-change bits: 1 is model replaced or whole-object change, 2 is field 674, 4 is field
     * 543 or 654, 8 is field 545 (which sets 4 too), 16 is 343, 32, 64 and 128 are 341, 342 and
     * 344, 256 is 840, 512 is 549, and 2048 is invalidateAll. Apart from the listener block, every
     * mask in executeBindings includes both 1 and 2048.
     */
    public long mDirtyFlags;
    /**
     * Views bound in this class rather than the base class: slot 10 takes the photos text and
     * action click, slot 11 the badge image, slot 16 the bookmark glyph and slot 8 is the button
     * row.
     */
    public final ZTextButton mboundView10;
    public final ImageView mboundView11;
    public final IconFont mboundView16;
    public final LinearLayout mboundView8;
    public final View.OnClickListener pageData;
    public final View.OnClickListener optionValues;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.textContent, 17);
        sViewIndexMap.put(R.id.overflow_button, 18);
    }

    public RatingSnippetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nineteen slots are mapped; slots 17 and 18 are filled through sViewIndexMap, and the
        // other slots are the bound views the constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewIndexMap));
    }

    // The views are mapped once and handed to the base constructor from the same array.
    private RatingSnippetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, 1, (ZTextView) mapBindings[6], (ZTextView) mapBindings[3], (ZLinkButton) mapBindings[14], (RelativeLayout) mapBindings[0], (ZIconFontTextView) mapBindings[18], (RatingSnippetItem) mapBindings[5], (ZRatingView) mapBindings[13], (RoundedImageView) mapBindings[1], (LinearLayout) mapBindings[12], (ZLinkButton) mapBindings[15], (ZTextButton) mapBindings[9], (ZTextView) mapBindings[7], (ZTextView) mapBindings[2], (ConstraintLayout) mapBindings[17], (ZTextView) mapBindings[4]);
        // Every bit is set at first, then replaced by 2048 alone when invalidateAll runs at the
        // end of the constructor.
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.linkButton.setTag(null);
        this.containerLayout.setTag(null);
        ZTextButton zTextButton = (ZTextButton) mapBindings[10];
        this.mboundView10 = zTextButton;
        zTextButton.setTag(null);
        ImageView imageView = (ImageView) mapBindings[11];
        this.mboundView11 = imageView;
        imageView.setTag(null);
        IconFont iconFont = (IconFont) mapBindings[16];
        this.mboundView16 = iconFont;
        iconFont.setTag(null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[8];
        this.mboundView8 = linearLayout;
        linearLayout.setTag(null);
        this.ratingSnippet.setTag(null);
        this.ratingView.setTag(null);
        this.imageView.setTag(null);
        this.footerLayout.setTag(null);
        this.ratingGoArrow.setTag(null);
        this.button.setTag(null);
        this.footerView.setTag(null);
        this.secondaryFooterView.setTag(null);
        this.bottomTextView.setTag(null);
        setRootTag(view);
        this.actionInProgress = new BindingClickListener(this, 3);
        this.pageData = new BindingClickListener(this, 2);
        this.optionValues = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setRatingData(RestaurantSnippetViewModel restaurantSnippetViewModel) {
        // Observes the new model as local field 0 so its property notifications reach
        // onFieldChange; bit 1 then refreshes all value groups, but not the click listeners, on
        // the next pass.
        updateRegistration(0, restaurantSnippetViewModel);
        this.ratingData = restaurantSnippetViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Translates a property id from the model into the bits of the groups that depend on it; ids
     * not listed return false and cause no rebind. Some ids share a bit, such as 543 and 654 both
     * setting 4.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 674) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 543) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                // 545 sets 12, that is bits 4 and 8, so it refreshes both the logo's visibility
                // (mask 0x805) and its image and placeholder (mask 0x809).
                this.mDirtyFlags |= 12;
            }
            return true;
        } else if (fieldId == 654) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 343) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 341) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 342) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 840) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 549) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasViewModel = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    RestaurantSnippetViewModel restaurantSnippetViewModel = this.ratingData;
                    if (restaurantSnippetViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        Objects.requireNonNull(restaurantSnippetViewModel);
                    }
                }
            } else {
                RestaurantSnippetViewModel restaurantSnippetViewModel2 = this.ratingData;
                if (restaurantSnippetViewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    Objects.requireNonNull(restaurantSnippetViewModel2);
                }
            }
        } else {
            RestaurantSnippetViewModel restaurantSnippetViewModel3 = this.ratingData;
            if (restaurantSnippetViewModel3 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                Objects.requireNonNull(restaurantSnippetViewModel3);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so a notification arriving during
        // the pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RestaurantSnippetViewModel viewModel = this.ratingData;
        float buttonsTopMargin = 0.0F;
        String bookmarkIcon;
        String reviewsText;
        String cuisines;
        String exclusiveText;
        int subtitleVisibility;
        int snippetType;
        String subtitle;
        String actionButtonText;
        String statusText;
        int statusColor;
        int badgeImageVisibility;
        int cuisinesVisibility;
        View.OnClickListener reviewsClickListener;
        String name;
        int bottomPadding;
        int reviewsVisibility;
        int buttonsVisibility;
        int ratingTopMargin;
        int actionButtonVisibility;
        int linkContainerVisibility;
        int ratingViewVisibility;
        int statusVisibility;
        int logoPlaceholder;
        View.OnClickListener bookmarkClickListener;
        String logoUrl;
        int horizontalPadding;
        int ratingItemsVisibility;
        View.OnClickListener actionButtonClickListener;
        int maxLines;
        int exclusiveVisibility;
        int titleTopPadding;
        String badgeImageUrl;
        List<RatingSnippetItemData> ratingItems;
        Drawable background;
        UserRating userRating;
        int logoVisibility;
        int bookmarkVisibility;
        int topPadding;
        int subtitleColor;
        int linkVisibility;
        int firstRatingColor;
        String linkText;
        int secondRatingColor;
        // Values are computed only if some bit within 0xfff is set; every apply mask below lies
        // inside 0xfff, so when this test fails none of the apply blocks runs either.
        if ((0xfffL & dirtyFlags) != 0L) {
            // linkVisibility starts as GONE and is switched to VISIBLE further down unless the
            // link text is empty.
            linkVisibility = View.GONE;
            // The main group needs bit 1 or 2048 and a model; otherwise the placeholder values
            // below are used, and they reach the views when 0x801 matched with a null model, so a
            // full refresh before any model is set shows those views with empty text.
            if ((dirtyFlags & 0x801L) != 0L && viewModel != null) {
                reviewsText = viewModel.restaurantReviews;
                // These text-driven views are hidden when their text is empty, and
                // TextUtils.isEmpty treats null as empty.
                exclusiveVisibility = TextUtils.isEmpty(viewModel.exclusiveText) ? View.GONE : View.VISIBLE;
                ratingItems = viewModel.ratingSnippetItemDataList;
                // Top and bottom padding both take topBottomMargin, each only when its own show
                // flag is set, otherwise 0.
                topPadding = viewModel.showPaddingTop ? viewModel.topBottomMargin : 0;
                // The ripple drawable is loaded only when addBackground is set; otherwise the
                // container's background is cleared to null.
                background = viewModel.addBackground ? ResourceHelper.getDrawable(R.drawable.universal_ripple_effect) : null;
                // PrimaryClickListener is chosen when the model has a clickListener, else
                // TertiaryNoOpClickListener; both receive the model.
                actionButtonClickListener = viewModel.clickListener != null
                        ? new PrimaryClickListener(viewModel) : new TertiaryNoOpClickListener(viewModel);
                cuisines = viewModel.restaurantCuisines;
                subtitle = viewModel.restaurantAddress;
                badgeImageVisibility = TextUtils.isEmpty(viewModel.loyaltyImageUrl) ? View.GONE : View.VISIBLE;
                subtitleVisibility = TextUtils.isEmpty(viewModel.restaurantAddress) ? View.GONE : View.VISIBLE;
                snippetType = viewModel.snippetType;
                // Types 1 and 6 allow two lines for titleView and bottomTextView, any other type
                // one line; for example type 4 gives 1.
                maxLines = snippetType != 1 && snippetType != 6 ? 1 : 2;
                exclusiveText = viewModel.exclusiveText;
                actionButtonText = viewModel.restaurantPhotos;
                badgeImageUrl = viewModel.loyaltyImageUrl;
                userRating = viewModel.restaurantRating;
                statusVisibility = TextUtils.isEmpty(viewModel.statusText) ? View.GONE : View.VISIBLE;
                statusText = viewModel.statusText;
                statusColor = viewModel.statusColor;
                // The button row gets a nitro_between_padding top margin for every type except 4,
                // where it stays 0.
                if (viewModel.snippetType != 4) {
                    buttonsTopMargin = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_between_padding);
                }
                cuisinesVisibility = TextUtils.isEmpty(viewModel.restaurantCuisines) ? View.GONE : View.VISIBLE;
                name = viewModel.restaurantName;
                // Same choice for the reviews button: SecondaryClickListener if
                // secondaryClickListener is set, else SecondaryNoOpClickListener.
                reviewsClickListener = viewModel.secondaryClickListener != null
                        ? new SecondaryClickListener(viewModel) : new SecondaryNoOpClickListener(viewModel);
                subtitleColor = ResourceHelper.getColor(viewModel.snippetType == 6 ? R.color.sushi_grey_500 : R.color.sushi_grey_800);
                // The footer row stays visible if there is link text or the wishlist icon is
                // shown; it is hidden only when both are absent.
                if (TextUtils.isEmpty(viewModel.linkButtonText) && !viewModel.showWishlistIcon) {
                    linkContainerVisibility = View.GONE;
                } else {
                    linkContainerVisibility = View.VISIBLE;
                }
                bottomPadding = viewModel.showPaddingBottom ? viewModel.topBottomMargin : 0;
                reviewsVisibility = TextUtils.isEmpty(viewModel.restaurantReviews) ? View.GONE : View.VISIBLE;
                // The button row hides only when both the photos and reviews texts are empty; each
                // button inside it also hides on its own empty text.
                buttonsVisibility = TextUtils.isEmpty(viewModel.restaurantPhotos) && TextUtils.isEmpty(viewModel.restaurantReviews) ? View.GONE : View.VISIBLE;
                ratingTopMargin = viewModel.ratingTopMargin;
                actionButtonVisibility = TextUtils.isEmpty(viewModel.restaurantPhotos) ? View.GONE : View.VISIBLE;
                int type = viewModel.snippetType;
                // Type 5 yields nitro_between_padding, types 1 and 6 nitro_tab_indicator_height,
                // and any other type 0; the value is later applied as bottom padding of titleView
                // and bottomTextView.
                titleTopPadding = type == 5 ? ResourceHelper.getDimensionPixelSize(R.dimen.nitro_between_padding)
                        : type != 1 && type != 6 ? 0 : ResourceHelper.getDimensionPixelSize(R.dimen.nitro_tab_indicator_height);
                // The rating items show whenever the list is non-null, even if it is empty.
                ratingItemsVisibility = viewModel.ratingSnippetItemDataList != null ? View.VISIBLE : View.GONE;
                bookmarkVisibility = viewModel.showWishlistIcon ? View.VISIBLE : View.GONE;
                // With a model present, ratingView is hidden whatever the model holds.
                ratingViewVisibility = View.GONE;
            } else {
                statusVisibility = View.VISIBLE;
                bookmarkVisibility = View.VISIBLE;
                ratingItemsVisibility = View.VISIBLE;
                reviewsText = null;
                exclusiveVisibility = View.VISIBLE;
                actionButtonClickListener = null;
                cuisines = null;
                exclusiveText = null;
                ratingItems = null;
                subtitleVisibility = View.VISIBLE;
                snippetType = 0;
                topPadding = 0;
                background = null;
                subtitle = null;
                buttonsTopMargin = 0.0F;
                titleTopPadding = 0;
                actionButtonText = null;
                badgeImageUrl = null;
                userRating = null;
                maxLines = 0;
                statusText = null;
                statusColor = 0;
                badgeImageVisibility = View.VISIBLE;
                cuisinesVisibility = View.VISIBLE;
                reviewsClickListener = null;
                name = null;
                subtitleColor = 0;
                bottomPadding = 0;
                reviewsVisibility = View.VISIBLE;
                buttonsVisibility = View.VISIBLE;
                ratingTopMargin = 0;
                actionButtonVisibility = View.VISIBLE;
                linkContainerVisibility = View.VISIBLE;
                ratingViewVisibility = View.VISIBLE;
            }
            // The link style takes the colour resolved from restaurantRating, passed twice, and
            // the link text; it is recomputed for bits 32, 64 or 128 as well as 1 and 2048.
            if ((dirtyFlags & 0x8e1L) != 0L && viewModel != null) {
                firstRatingColor = ZRatingView.resolveRatingColor(viewModel.restaurantRating);
                secondRatingColor = ZRatingView.resolveRatingColor(viewModel.restaurantRating);
                linkText = viewModel.linkButtonText;
            } else {
                firstRatingColor = 0;
                linkText = null;
                secondRatingColor = 0;
            }
            // Bookmark clicks go to FeedHeaderClickListener when the model has a listener, else to
            // HeaderNoOpClickListener; bit 256 (field 840) refreshes this listener alone.
            if ((dirtyFlags & 0x901L) != 0L && viewModel != null) {
                if (viewModel.listener != null) {
                    bookmarkClickListener = new FeedHeaderClickListener(viewModel);
                } else {
                    bookmarkClickListener = new HeaderNoOpClickListener(viewModel);
                }
            } else {
                bookmarkClickListener = null;
            }
            // The logo URL and the icon_ads_place_holder placeholder are passed on together;
            // without a matching bit or a model they are null and 0.
            if ((dirtyFlags & 0x809L) != 0L && viewModel != null) {
                logoPlaceholder = R.drawable.icon_ads_place_holder;
                logoUrl = viewModel.logoUrl;
            } else {
                logoUrl = null;
                logoPlaceholder = 0;
            }
            // The logo is hidden only when a matching bit is set, a model exists, logoUrl is empty
            // and showPlaceholderImage is false; for example an empty URL with
            // showPlaceholderImage true keeps the logo visible.
            if ((dirtyFlags & 0x805L) != 0L && viewModel != null && (TextUtils.isEmpty(viewModel.logoUrl) && !viewModel.showPlaceholderImage)) {
                logoVisibility = View.GONE;
            } else {
                logoVisibility = View.VISIBLE;
            }
            // Inverse test: the link and arrow become VISIBLE unless the mask matched, a model
            // exists and its linkButtonText is empty; for example field 343 changing while the
            // link text is empty leaves linkVisibility GONE.
            if ((dirtyFlags & 0x811L) == 0L || viewModel == null || !TextUtils.isEmpty(viewModel.linkButtonText)) {
                linkVisibility = View.VISIBLE;
            }
            // Bit 2 (field 674) refreshes the horizontal padding and nothing else.
            if ((dirtyFlags & 0x803L) != 0L && viewModel != null) {
                horizontalPadding = viewModel.horizontalPadding;
            } else {
                horizontalPadding = 0;
            }
            // A non-empty rightIcon is shown as it is; otherwise one of two bookmark icon-font
            // strings is chosen by iconSelected, the filled one when it is true.
            if ((dirtyFlags & 0xa01L) != 0L && viewModel != null) {
                bookmarkIcon = TextUtils.isEmpty(viewModel.rightIcon)
                        ? ResourceHelper.getString(viewModel.iconSelected ? R.string.iconfont_navbar_bookmark_filled_thick
                        : R.string.iconfont_navbar_bookmark_thick) : viewModel.rightIcon;
            } else {
                bookmarkIcon = null;
            }
        } else {
            snippetType = 0;
            subtitleVisibility = View.VISIBLE;
            topPadding = 0;
            maxLines = 0;
            bottomPadding = 0;
            titleTopPadding = 0;
            exclusiveVisibility = View.VISIBLE;
            exclusiveText = null;
            subtitle = null;
            background = null;
            actionButtonClickListener = null;
            actionButtonText = null;
            subtitleColor = 0;
            logoVisibility = View.VISIBLE;
            horizontalPadding = 0;
            firstRatingColor = 0;
            statusVisibility = View.VISIBLE;
            reviewsText = null;
            reviewsClickListener = null;
            userRating = null;
            ratingItems = null;
            ratingItemsVisibility = View.VISIBLE;
            buttonsTopMargin = 0.0F;
            bookmarkVisibility = View.VISIBLE;
            badgeImageUrl = null;
            badgeImageVisibility = View.VISIBLE;
            cuisines = null;
            statusText = null;
            name = null;
            linkText = null;
            bookmarkClickListener = null;
            bookmarkIcon = null;
            logoUrl = null;
            linkVisibility = View.VISIBLE;
            statusColor = 0;
            cuisinesVisibility = View.VISIBLE;
            reviewsVisibility = View.VISIBLE;
            buttonsVisibility = View.VISIBLE;
            ratingTopMargin = 0;
            actionButtonVisibility = View.VISIBLE;
            linkContainerVisibility = View.VISIBLE;
            ratingViewVisibility = View.VISIBLE;
            secondRatingColor = 0;
            logoPlaceholder = 0;
        }
        // Writes titleView, descriptionView, the container's background and vertical padding, the
        // action button, badge, bookmark visibility, button row, rating views, image size and the
        // footer and bottom text views in one block, run for bit 1 or 2048.
        if ((dirtyFlags & 0x801L) != 0L) {
            this.titleView.setMaxLines(maxLines);
            ZTextView subtitleView = this.titleView;
            float titleTopPaddingValue = titleTopPadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(subtitleView, titleTopPaddingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
            this.titleView.setTextColor(subtitleColor);
            this.titleView.setVisibility(subtitleVisibility);
            ZTextView styledSubtitleView = this.titleView;
            // Styles titleView by snippet type: 1 and 6 use text type 14 with grey_500 and a top
            // padding from minusonedp, 2, 3 and 5 use 13, 4 uses 12, and other types keep their
            // style; for type 1 the grey_500 here replaces the grey_800 set just above.
            switch (snippetType) {
                case 1:
                case 6:
                    styledSubtitleView.setTextViewType(14);
                    styledSubtitleView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500));
                    styledSubtitleView.setPadding(0, ResourceHelper.getDimensionPixelSize(R.dimen.minusonedp), 0, 0);
                    break;
                case 2:
                    styledSubtitleView.setTextViewType(13);
                    break;
                case 3:
                case 5:
                    styledSubtitleView.setTextViewType(13);
                    break;
                case 4:
                    styledSubtitleView.setTextViewType(12);
                    break;
                default:
                    break;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, exclusiveText);
            this.descriptionView.setVisibility(exclusiveVisibility);
            this.containerLayout.setBackground(background);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.containerLayout, bottomPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.containerLayout, topPadding);
            this.mboundView10.setOnClickListener(actionButtonClickListener);
            this.mboundView10.setText(actionButtonText);
            this.mboundView10.setVisibility(actionButtonVisibility);
            this.mboundView11.setVisibility(badgeImageVisibility);
            ImageBindings.loadImageAndToggleVisibility(this.mboundView11, badgeImageUrl, true);
            this.mboundView16.setVisibility(bookmarkVisibility);
            ViewBindings.setMarginTop(this.mboundView8, buttonsTopMargin);
            this.mboundView8.setVisibility(buttonsVisibility);
            this.ratingSnippet.setVisibility(ratingItemsVisibility);
            ViewBindings.setRatings(this.ratingSnippet, ratingItems);
            ViewBindings.setMarginTop(this.ratingView, ratingTopMargin);
            this.ratingView.setVisibility(ratingViewVisibility);
            this.ratingView.setRating(userRating);
            RestaurantSnippetViewModel.setImageSize(this.imageView, snippetType);
            this.footerLayout.setVisibility(linkContainerVisibility);
            this.button.setOnClickListener(reviewsClickListener);
            this.button.setText(reviewsText);
            this.button.setVisibility(reviewsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, cuisines);
            this.footerView.setVisibility(cuisinesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryFooterView, statusText);
            this.secondaryFooterView.setTextColor(statusColor);
            this.secondaryFooterView.setVisibility(statusVisibility);
            this.bottomTextView.setMaxLines(maxLines);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.bottomTextView, titleTopPaddingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTextView, name);
            ZTextView nameView = this.bottomTextView;
            // Styles bottomTextView, which shows the name, by type: 1 uses 27, 2 uses 24, 3, 4 and
            // 5 use 23 with type 4 also coloured sushi_black, 6 uses 25, and other types are left
            // unchanged.
            switch (snippetType) {
                case 1:
                    nameView.setTextViewType(27);
                    break;
                case 2:
                    nameView.setTextViewType(24);
                    break;
                case 3:
                case 5:
                    nameView.setTextViewType(23);
                    break;
                case 4:
                    nameView.setTextViewType(23);
                    nameView.setTextColor(ResourceHelper.getColor(R.color.sushi_black));
                    break;
                case 6:
                    nameView.setTextViewType(25);
                    break;
                default:
                    break;
            }
        }
        // The three click listeners don't depend on the model, so they are attached only on a full
        // refresh (bit 2048), not when the model is replaced.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.linkButton.setOnClickListener(this.pageData);
            this.ratingView.setOnClickListener(this.optionValues);
            this.ratingGoArrow.setOnClickListener(this.actionInProgress);
        }
        // linkButton and ratingGoArrow share one visibility, refreshed by bit 16 (field 343) as
        // well as 1 and 2048.
        if ((dirtyFlags & 0x811L) != 0L) {
            this.linkButton.setVisibility(linkVisibility);
            this.ratingGoArrow.setVisibility(linkVisibility);
        }
        // Both link views receive the same text and colours.
        if ((dirtyFlags & 0x8e1L) != 0L) {
            ZLinkButton.applyLinkStyle(this.linkButton, linkText, firstRatingColor, secondRatingColor);
            ZLinkButton.applyLinkStyle(this.ratingGoArrow, linkText, firstRatingColor, secondRatingColor);
        }
        // The same horizontal padding goes to the start and the end of the container.
        if ((dirtyFlags & 0x803L) != 0L) {
            RelativeLayout containerView = this.containerLayout;
            float horizontalPaddingValue = horizontalPadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(containerView, horizontalPaddingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.containerLayout, horizontalPaddingValue);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            this.mboundView16.setOnClickListener(bookmarkClickListener);
        }
        // Bit 512 (field 549) updates only the bookmark glyph text.
        if ((dirtyFlags & 0xa01L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, bookmarkIcon);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            this.imageView.setVisibility(logoVisibility);
        }
        // Bit 8 from field 545 reaches this block; bit 4 alone reaches only the visibility block
        // above.
        if ((dirtyFlags & 0x809L) != 0L) {
            ViewBindings.loadImageOrBackground(this.imageView, logoUrl, logoPlaceholder);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including one set after the last pass began, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the full-refresh bit; since every value mask also tests 2048, the next
            // pass rewrites all views and attaches the click listeners.
            this.mDirtyFlags = 2048;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only the model, registered as local field 0, is observed; the outcome depends on fieldId
        // alone.
        if (localFieldId != 0) {
            return false;
        }
        RestaurantSnippetViewModel changedViewModel = (RestaurantSnippetViewModel) obj;
        return updateDirtyFlag(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 151, the same id setRatingData announces, is accepted; anything else
        // returns false.
        if (151 == variableId) {
            setRatingData((RestaurantSnippetViewModel) obj);
            return true;
        }
        return false;
    }
}
