/*
 * Binds a UserHeaderViewModel to a profile header layout of 32 mapped slots, three of them nested
 * icon-button bindings, and routes clicks on eight views back to the model's profileListener.
 * Property changes arrive through onFieldChange, which sets one bit in mDirtyFlags for each
 * observed property; requestRebind later runs executeBindings, which snapshots and clears the
 * flags, recomputes only the values whose mask is dirty and writes them to their views. Bit
 * 0x800000, set by invalidateAll, appears in every mask, and bit 0x8, set for a new model, appears
 * in every mask except the listener wiring. Clicks go through PositionClickListener instances that
 * call _internalCallbackOnClick with a numeric id.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.NumberUtils;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

import java.util.List;

import app.widget.PositionClickListener;
import app.user.profile.feed.SubzoneViewModel;
import app.main.core.user.profile.header.LinkItem;
import app.main.core.user.profile.header.TransactionItem;
import app.user.profile.feed.UserHeaderViewModel;
import app.bridge.AppUtils;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.ui.view2.ViewBindings;
import app.image.loader.ImageLoader;
import app.util2.CommonHelpers;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

/**
 * Implements ClickCallback so that one method, keyed by listener id, handles all eight click
 * sources.
 */
public class EvdaVanItemBinding extends EvdaVanItemBindingBase implements PositionClickListener.ClickCallback {
    /**
     * Shared layout tables that mapBindings reads: where the included layouts sit, and which plain
     * view ids map to which array slot.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout actionFrame;
    public final LinearLayout actionLayout;
    public final ZButton actionButton;
    public final AppCompatImageView imageView;
    public final ZTag tagView;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZTextView ratingText;
    public final FlexboxLayout tagsLayout;
    public final FlexboxLayout bottomTagsLayout;
    public final ZTextView descriptionText;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on; they are attached to
     * views only during a full rebind.
     */
    public final View.OnClickListener listener1;
    public final View.OnClickListener listener2;
    public final View.OnClickListener listener3;
    public final View.OnClickListener listener4;
    public final View.OnClickListener listener5;
    public final View.OnClickListener listener6;
    public final View.OnClickListener listener7;
    public final View.OnClickListener listener8;
    /**
     * Bits 1, 2 and 4 belong to local fields 0 to 2, bit 8 to the view model as a whole, 16 to
     * 4194304 to single view model properties, and 8388608 (0x800000) to a full rebind.
     */
    public long mDirtyFlags;

    public EvdaVanItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and fills an array of 32 slots. Slots 25 to 27 hold
        // the included bindings, slots 28 to 31 hold the views listed in viewsWithIds, and the
        // remaining slots hold the tagged views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, includedLayouts, viewsWithIds));
    }

    private EvdaVanItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. Each
        // array index must match the layout's slot for that view: a wrong index either fails at
        // the cast or binds the wrong view.
        super(dataBindingComponent, view, 4, (LayoutIconButtonBinding) mapBindings[26], (AppBarLayout) mapBindings[0], (FrameLayout) mapBindings[28], (LayoutIconButtonBinding) mapBindings[27], (ZTextView) mapBindings[21], (LinearLayout) mapBindings[9], (ZTextView) mapBindings[22], (LinearLayout) mapBindings[11], (View) mapBindings[20], (RoundedImageView) mapBindings[3], (FrameLayout) mapBindings[30], (ZUKToggleButton) mapBindings[13], (Toolbar) mapBindings[24], (ZTextView) mapBindings[31], (ZTextView) mapBindings[8], (ZTextView) mapBindings[6], (ZTextView) mapBindings[14], (ZTextView) mapBindings[5], (View) mapBindings[29], (ZTextView) mapBindings[17], (LayoutIconButtonBinding) mapBindings[25]);
        // -1 marks every bit dirty for the short span before invalidateAll at the end narrows it
        // to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Registers the included binding as contained in this one, so the parent can drive its
        // rebinds.
        setContainedBinding(this.addBookingResult);
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.appBarLayout.setTag(null);
        setContainedBinding(this.RvItemData);
        this.PopupTracker.setTag(null);
        this.progressLiveData.setTag(null);
        this.tableReviewLiveData.setTag(null);
        this.footerContainer.setTag(null);
        this.ItemOutlineProvider.setTag(null);
        this.bottomSheetLiveData.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[1];
        this.imageView = appCompatImageView;
        appCompatImageView.setTag(null);
        ZTextView zTextView = (ZTextView) mapBindings[10];
        this.titleText = zTextView;
        zTextView.setTag(null);
        ZTextView subtitleView = (ZTextView) mapBindings[12];
        this.subtitleText = subtitleView;
        subtitleView.setTag(null);
        ZTextView ratingView = (ZTextView) mapBindings[15];
        this.ratingText = ratingView;
        ratingView.setTag(null);
        FlexboxLayout flexboxLayout = (FlexboxLayout) mapBindings[16];
        this.tagsLayout = flexboxLayout;
        flexboxLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[18];
        this.actionLayout = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) mapBindings[19];
        this.actionFrame = frameLayout;
        frameLayout.setTag(null);
        ZButton zButton = (ZButton) mapBindings[2];
        this.actionButton = zButton;
        zButton.setTag(null);
        FlexboxLayout bottomTagsView = (FlexboxLayout) mapBindings[23];
        this.bottomTagsLayout = bottomTagsView;
        bottomTagsView.setTag(null);
        ZTextView descriptionView = (ZTextView) mapBindings[4];
        this.descriptionText = descriptionView;
        descriptionView.setTag(null);
        ZTag zTag = (ZTag) mapBindings[7];
        this.tagView = zTag;
        zTag.setTag(null);
        this.cartEmptyLiveData.setTag(null);
        this.unavailableItemsLiveData.setTag(null);
        this.CartRecyclerBase.setTag(null);
        this.specialInstructionsBundle.setTag(null);
        this.activityResultLiveData.setTag(null);
        this.processingTextLiveData.setTag(null);
        this.paymentMessageLiveData.setTag(null);
        setContainedBinding(this.cartJob);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // The ids 1 to 8 must stay in step with the branches in _internalCallbackOnClick; the
        // order in which the listeners are created does not matter.
        this.listener3 = new PositionClickListener(this, 3);
        this.listener7 = new PositionClickListener(this, 7);
        this.listener6 = new PositionClickListener(this, 6);
        this.listener8 = new PositionClickListener(this, 8);
        this.listener1 = new PositionClickListener(this, 1);
        this.listener4 = new PositionClickListener(this, 4);
        this.listener2 = new PositionClickListener(this, 2);
        this.listener5 = new PositionClickListener(this, 5);
        // Must come after the listeners exist, because the first executeBindings runs with the
        // full-rebind bit set and attaches them.
        invalidateAll();
    }

    static {
        // Slot 18 (actionLayout) holds two layout_icon_button includes stored in slots 25 and 26,
        // and slot 19 (actionFrame) holds one stored in slot 27.
        int[] includeIndexes = new int[2];
        includeIndexes[0] = 25;
        includeIndexes[1] = 26;
        int[] includeLayoutIds = new int[2];
        includeLayoutIds[0] = R.layout.layout_icon_button;
        includeLayoutIds[1] = R.layout.layout_icon_button;
        int[] singleIncludeLayoutIds = new int[1];
        singleIncludeLayoutIds[0] = R.layout.layout_icon_button;
        // 32 is the size of the bindings array and must equal the count passed to mapBindings.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(32);
        includedLayouts = layouts;
        layouts.setIncludes(18, new String[]{"layout_icon_button", "layout_icon_button"}, includeIndexes, includeLayoutIds);
        includedLayouts.setIncludes(19, new String[]{"layout_icon_button"}, new int[]{27}, singleIncludeLayoutIds);
        // Four views that have ids but no binding expressions, mapped to the last slots 28 to 31.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.floating_profile_logo, 28);
        viewsWithIds.put(R.id.red_dot, 29);
        viewsWithIds.put(R.id.progress_indicator, 30);
        viewsWithIds.put(R.id.tb_title, 31);
    }

    @Override // app.main.core.databinding.EvdaVanItemBindingBase
    public void setViewModel(UserHeaderViewModel userHeaderViewModel) {
        // Registers the model under local field 3 so that its property changes reach
        // onChangeViewModel. Bit 8 is in every value mask, so a new model refreshes every view
        // except the listener wiring, which only the full-rebind bit triggers.
        updateRegistration(3, userHeaderViewModel);
        ((EvdaVanItemBindingBase) this).mViewModel = userHeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 825 is also the only id that setVariable accepts, so both entry points reach the same
        // variable.
        notifyPropertyChanged(825);
        // Schedules executeBindings instead of running it now, so several changes in a row fold
        // into one pass.
        super.requestRebind();
    }

    /**
     * Only field id 0 counts here. The resulting bit 2 lies outside the 0xfffff8 range that gates
     * every recomputation in executeBindings, so it only makes hasPendingBindings report true
     * until the next pass clears it.
     */
    public final boolean onChangeBindingB(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern as onChangeBindingB, using bit 4.
     */
    public final boolean onChangeBindingC(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Maps each observed property id to its own bit. For example, id 801 sets 256 (0x100), so the
     * next pass recomputes only handleVisibility, under mask 0x800108. Id 0 means the whole model
     * changed and sets bit 8, just as setViewModel does. Returning true tells the caller that a
     * rebind is needed.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            if (fieldId == 314) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            } else if (fieldId == 13) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            } else if (fieldId == 808) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            } else if (fieldId == 800) {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            } else if (fieldId == 801) {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            } else if (fieldId == 802) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            } else if (fieldId == 806) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            } else if (fieldId == 795) {
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            } else if (fieldId == 796) {
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            } else if (fieldId == 642) {
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            } else if (fieldId == 414) {
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            } else if (fieldId == 797) {
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            } else if (fieldId == 22) {
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            } else if (fieldId == 23) {
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            } else if (fieldId == 196) {
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            } else if (fieldId == 836) {
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return true;
            } else if (fieldId == 837) {
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return true;
            } else if (fieldId == 75) {
                synchronized (this) {
                    this.mDirtyFlags |= 2097152;
                }
                return true;
            } else if (fieldId != 76) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 4194304;
                }
                return true;
            }
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Bit 1, like bits 2 and 4, is never tested by the masks in executeBindings.
     */
    public final boolean onChangeBindingA(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.widget.PositionClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Starts true and flips only when a model is present; every branch checks it before using
        // the model.
        boolean viewModelMissing = true;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId != 5) {
                            if (sourceId != 6) {
                                if (sourceId != 7) {
                                    if (sourceId == 8) {
                                        UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
                                        if (viewModel != null) {
                                            viewModelMissing = false;
                                        }
                                        if (!viewModelMissing && viewModel.profileListener != null) {
                                            viewModel.profileListener.onTransactionsClicked();
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
                                if (viewModel != null) {
                                    viewModelMissing = false;
                                }
                                // Taps are ignored while websiteLink is empty, the same case in
                                // which websiteVisibility hides the view.
                                if (!viewModelMissing && viewModel.profileListener != null && !TextUtils.isEmpty(viewModel.websiteLink)) {
                                    viewModel.profileListener.onWebsiteClicked(viewModel.websiteLink);
                                    return;
                                }
                                return;
                            }
                            UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
                            if (viewModel != null) {
                                viewModelMissing = false;
                            }
                            if (!viewModelMissing && viewModel.profileListener != null) {
                                viewModel.profileListener.onReviewsClicked();
                                return;
                            }
                            return;
                        }
                        UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
                        if (viewModel != null) {
                            viewModelMissing = false;
                        }
                        if (!viewModelMissing && viewModel.profileListener != null) {
                            viewModel.profileListener.onExpertisesClicked();
                            return;
                        }
                        return;
                    }
                    UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
                    if (viewModel != null) {
                        viewModelMissing = false;
                    }
                    if (!viewModelMissing && viewModel.profileListener != null) {
                        viewModel.profileListener.onPhotosClicked();
                        return;
                    }
                    return;
                }
                UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
                if (viewModel != null) {
                    viewModelMissing = false;
                }
                if (!viewModelMissing && viewModel.profileListener != null) {
                    viewModel.profileListener.onEditClicked();
                    return;
                }
                return;
            }
            UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
            if (viewModel != null) {
                viewModelMissing = false;
            }
            // Repeats the imageClickable rule from executeBindings: only the current user without
            // a thumbnail reaches onFollowersClicked.
            if (!viewModelMissing && viewModel.isCurrentUser() && !viewModel.hasThumb && viewModel.profileListener != null) {
                viewModel.profileListener.onFollowersClicked();
                return;
            }
            return;
        }
        UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
        if (viewModel != null) {
            viewModelMissing = false;
        }
        if (!viewModelMissing) {
            viewModel.profileListener.onShareClicked();
        }
    }

    @Override // app.main.core.databinding.EvdaVanItemBindingBase, androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once here, and every value below comes from this one reference.
        UserHeaderViewModel viewModel = ((EvdaVanItemBindingBase) this).mViewModel;
        // Each local pairs with one mask. A value is written to its view only under the same mask
        // it was computed under, so the defaults in untaken branches never reach a view.
        int bottomTagsVisibility;
        String statusText;
        int websiteVisibility;
        String aboutText;
        boolean imageClickable;
        String websiteText;
        int radius;
        LinkItem firstLink;
        String secondCountText;
        LinkItem secondLink;
        String expertiseCountText;
        int toggleVisibility;
        int tagColor;
        LinkItem thirdLink;
        String subtitle;
        int indicatorVisibility;
        int summaryVisibility;
        String imageUrl;
        int statusVisibility;
        String primaryCountText;
        String coverImageUrl;
        int actionButtonVisibility;
        int subtitleVisibility;
        int descriptionVisibility;
        int iconButtonsVisibility;
        String handleText;
        String tagText;
        List<SubzoneViewModel> expertiseItems;
        View.OnClickListener toggleListener;
        String summary;
        int tagVisibility;
        int placeholderColor;
        int handleVisibility;
        List<TransactionItem> transactions;
        int expertisesVisibility;
        boolean toggleSelected;
        // 0xfffff8 covers bits 3 to 23. A change flagged only in bits 0 to 2 skips all
        // recomputation and reaches only the executeBindingsOn calls at the end.
        if ((0xfffff8L & dirtyFlags) != 0L) {
            // Starts GONE; the transactions check further down can only switch it to VISIBLE.
            bottomTagsVisibility = View.GONE;
            // The view-model bit plus the full-rebind bit. Values computed under this mask have no
            // property bit of their own and are written together in the first apply block.
            long viewModelDirty = dirtyFlags & 0x800008L;
            if (viewModelDirty != 0L) {
                boolean ownProfile;
                if (viewModel != null) {
                    iconButtonsVisibility = viewModel.differentFromBrowser ? View.GONE : View.VISIBLE;
                    // The own profile without a thumbnail gets an empty URL, with placeholderColor
                    // set to black below; every other profile uses thumbImage.
                    imageUrl = viewModel.isCurrentUser() && !viewModel.hasThumb ? "" : viewModel.thumbImage;
                    secondLink = viewModel.photosLinkItem;
                    firstLink = viewModel.blogLinkItem;
                    subtitle = viewModel.city;
                    ownProfile = viewModel.isCurrentUser();
                    thirdLink = viewModel.reviewsLinkItem;
                    coverImageUrl = viewModel.coverPhoto;
                    // sushi_grey_500 is passed to AppUtils.parseColor as the fallback for
                    // levelColor.
                    tagColor = AppUtils.parseColor(viewModel.levelColor, ResourceHelper.getColor(R.color.sushi_grey_500));
                    radius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_base);
                    primaryCountText = NumberUtils.formatNumber(viewModel.followersCount);
                    statusVisibility = TextUtils.isEmpty(viewModel.mutualFollowersInfo) ? View.GONE : View.VISIBLE;
                    indicatorVisibility = viewModel.showRedDot ? View.VISIBLE : View.GONE;
                    toggleListener = viewModel.toggleClickListener;
                    statusText = viewModel.mutualFollowersInfo;
                    secondCountText = NumberUtils.formatNumber(viewModel.followingCount);
                    placeholderColor = R.color.color_absolute_black;
                } else {
                    toggleListener = null;
                    secondCountText = null;
                    imageUrl = null;
                    coverImageUrl = null;
                    tagColor = 0;
                    radius = 0;
                    primaryCountText = null;
                    firstLink = null;
                    subtitle = null;
                    placeholderColor = 0;
                    statusText = null;
                    secondLink = null;
                    thirdLink = null;
                    statusVisibility = View.VISIBLE;
                    iconButtonsVisibility = View.VISIBLE;
                    indicatorVisibility = View.VISIBLE;
                    ownProfile = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= ownProfile ? 134217728L : 67108864L;
                }
                // The share button shows only on the user's own profile.
                actionButtonVisibility = ownProfile ? View.VISIBLE : View.GONE;
            } else {
                toggleListener = null;
                secondCountText = null;
                iconButtonsVisibility = View.VISIBLE;
                imageUrl = null;
                coverImageUrl = null;
                tagColor = 0;
                radius = 0;
                primaryCountText = null;
                secondLink = null;
                thirdLink = null;
                firstLink = null;
                subtitle = null;
                actionButtonVisibility = View.VISIBLE;
                placeholderColor = 0;
                statusVisibility = View.VISIBLE;
                indicatorVisibility = View.VISIBLE;
                statusText = null;
            }
            // GONE only when a model exists and vanityUrl is empty. Mask 0x800108 adds bit 0x100,
            // which is set by property 801.
            if ((dirtyFlags & 0x800108L) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.vanityUrl)) {
                handleVisibility = View.GONE;
            } else {
                handleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x800088L) != 0L && viewModel != null) {
                // Prefixes "@" to vanityUrl, so "abc" becomes "@abc".
                handleText = CommonHelpers.newStringBuilder("@").append(viewModel.vanityUrl).toString();
            } else {
                handleText = null;
            }
            // Under mask 0xa00008, the 0x200000 bit comes from property 75.
            if ((dirtyFlags & 0xa00008L) != 0L && viewModel != null) {
                transactions = viewModel.transactionItems;
            } else {
                transactions = null;
            }
            if ((dirtyFlags & 0x800808L) != 0L && viewModel != null) {
                summary = viewModel.bio;
            } else {
                summary = null;
            }
            if ((dirtyFlags & 0x820008L) != 0L && viewModel != null && CollectionUtils.isEmpty(viewModel.expertises)) {
                expertisesVisibility = View.GONE;
            } else {
                expertisesVisibility = View.VISIBLE;
            }
            // For example, levelNum 3 and level "Gold" go through CommonHelpers with the literal "
            // | " between them to give the tag text.
            if ((dirtyFlags & 0x800208L) != 0L) {
                String tagNumberText;
                String tagLabel;
                if (viewModel != null) {
                    tagLabel = viewModel.level;
                    tagNumberText = CommonHelpers.appendIntString(new StringBuilder(), viewModel.levelNum, "");
                } else {
                    tagNumberText = null;
                    tagLabel = null;
                }
                tagText = CommonHelpers.concatStrings(CommonHelpers.concatStrings(tagNumberText, " | "), tagLabel);
            } else {
                tagText = null;
            }
            // Hides the website view when a model exists but has no websiteLink.
            if ((0x900008L & dirtyFlags) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.websiteLink)) {
                websiteVisibility = View.GONE;
            } else {
                websiteVisibility = View.VISIBLE;
            }
            // True only for the current user without a thumbnail, the same case in which the
            // followers click branch acts.
            if ((dirtyFlags & 0x800018L) != 0L && viewModel != null && viewModel.isCurrentUser() && !viewModel.hasThumb) {
                imageClickable = true;
            } else {
                imageClickable = false;
            }
            // An empty or null list gives "". One expertise uses one_expertise with 1, and four
            // use many_expertise with 4; either string is followed by ":".
            if ((dirtyFlags & 0x810008L) != 0L && viewModel != null) {
                if (CollectionUtils.isEmpty(viewModel.expertises)) {
                    expertiseCountText = "";
                } else {
                    int stringRes;
                    int count;
                    if (viewModel.expertises.size() == 1) {
                        stringRes = R.string.one_expertise;
                        count = 1;
                    } else {
                        stringRes = R.string.many_expertise;
                        count = viewModel.expertises.size();
                    }
                    expertiseCountText = CommonHelpers.concatStrings(ResourceHelper.getStringWithArg(stringRes, count), ":");
                }
            } else {
                expertiseCountText = null;
            }
            if ((dirtyFlags & 0x800048L) != 0L && viewModel != null) {
                String about = viewModel.bio;
                aboutText = about == null ? "" : about;
                // Cuts the trimmed bio to its first 50 characters once the trimmed length exceeds
                // 50, so an 80-character bio shows 50 characters. A shorter bio is kept untrimmed,
                // and a null bio becomes "".
                if (!TextUtils.isEmpty(about) && viewModel.bio.trim().length() > 50) {
                    aboutText = viewModel.bio.trim().substring(0, 50);
                }
            } else {
                aboutText = null;
            }
            // GONE only when a model exists and level is empty.
            tagVisibility = (dirtyFlags & 0x800408L) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.level) ? View.GONE : View.VISIBLE;
            if ((0x840008L & dirtyFlags) != 0L && viewModel != null) {
                expertiseItems = viewModel.expertiseItems;
            } else {
                expertiseItems = null;
            }
            // Shown only for the own profile without a thumbnail; any other model hides the
            // description.
            descriptionVisibility = (dirtyFlags & 0x800028L) != 0L && viewModel != null && (!viewModel.isCurrentUser() || viewModel.hasThumb) ? View.GONE : View.VISIBLE;
            long toggleDirty = dirtyFlags & 0x802008L;
            if (toggleDirty != 0L) {
                boolean showToggle;
                if (viewModel != null) {
                    showToggle = viewModel.differentFromBrowser;
                } else {
                    showToggle = false;
                }
                if (toggleDirty != 0L) {
                    dirtyFlags |= showToggle ? 33554432L : 16777216L;
                }
                // Visible only when differentFromBrowser is true, while iconButtonsVisibility uses
                // the opposite rule, so for one model the toggle and the icon buttons are never
                // shown together.
                if (!showToggle) {
                    toggleVisibility = View.GONE;
                } else {
                    toggleVisibility = View.VISIBLE;
                }
            } else {
                toggleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x808008L) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.city)) {
                subtitleVisibility = View.GONE;
            } else {
                subtitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x801008L) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.bio)) {
                summaryVisibility = View.GONE;
            } else {
                summaryVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x804008L) != 0L) {
                boolean notSelected;
                if (viewModel != null) {
                    notSelected = !viewModel.followedByBrowser;
                } else {
                    notSelected = false;
                }
                // For a model this equals followedByBrowser. With no model, notSelected stays
                // false, so toggleSelected comes out true.
                toggleSelected = !notSelected;
            } else {
                toggleSelected = false;
            }
            // With a model, the bottom tags show only for a non-empty transactionItems list: three
            // items give VISIBLE, while null or an empty list leaves the GONE set above.
            if ((dirtyFlags & 0xc00008L) != 0L && viewModel != null) {
                List<TransactionItem> transactionList = viewModel.transactionItems;
                if (transactionList != null && transactionList.size() != 0) {
                    bottomTagsVisibility = View.VISIBLE;
                }
            } else {
                bottomTagsVisibility = View.VISIBLE;
            }
            // An empty or null websiteLink gives "", otherwise the link itself; outside the mask
            // the value is null and is not written.
            websiteText = (dirtyFlags & 0x880008L) != 0L && viewModel != null ? !TextUtils.isEmpty(viewModel.websiteLink) ? viewModel.websiteLink : "" : null;
        } else {
            // Nothing in bits 3 to 23 is dirty, and every apply block below is gated by a mask
            // that includes one of those bits, so none of these defaults is ever written.
            websiteText = null;
            secondCountText = null;
            thirdLink = null;
            primaryCountText = null;
            handleText = null;
            summary = null;
            statusText = null;
            expertiseItems = null;
            expertiseCountText = null;
            subtitle = null;
            toggleListener = null;
            aboutText = null;
            iconButtonsVisibility = View.VISIBLE;
            tagColor = 0;
            indicatorVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
            handleVisibility = View.VISIBLE;
            summaryVisibility = View.VISIBLE;
            toggleSelected = false;
            tagVisibility = View.VISIBLE;
            descriptionVisibility = View.VISIBLE;
            expertisesVisibility = View.VISIBLE;
            radius = 0;
            websiteVisibility = View.VISIBLE;
            bottomTagsVisibility = View.VISIBLE;
            secondLink = null;
            imageUrl = null;
            coverImageUrl = null;
            transactions = null;
            firstLink = null;
            placeholderColor = 0;
            statusVisibility = View.VISIBLE;
            actionButtonVisibility = View.VISIBLE;
            imageClickable = false;
            tagText = null;
            toggleVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x800008L) != 0L) {
            this.addBookingResult.getRoot().setVisibility(iconButtonsVisibility);
            this.addBookingResult.setItem(secondLink);
            this.RvItemData.setItem(thirdLink);
            this.PopupTracker.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.tableReviewLiveData, statusText);
            this.tableReviewLiveData.setVisibility(statusVisibility);
            this.ItemOutlineProvider.setVisibility(indicatorVisibility);
            // The image frame shows imageUrl, or placeholderColor when the URL is empty, as set
            // above.
            ViewBindings.loadImageOrBackground(this.bottomSheetLiveData, imageUrl, placeholderColor);
            // Loads the cover photo into the background image, passing null as the second
            // argument.
            ImageLoader.loadImage(imageView, null, coverImageUrl);
            TextViewBindingAdapter.setText(titleText, primaryCountText);
            TextViewBindingAdapter.setText(subtitleText, secondCountText);
            actionFrame.setVisibility(iconButtonsVisibility);
            actionButton.setVisibility(actionButtonVisibility);
            tagView.setTagColor(tagColor);
            // The toggle's click handler comes from the model itself rather than from the numbered
            // listeners.
            this.cartEmptyLiveData.setOnClickListener(toggleListener);
            CornerRadiusUtils.setCornerRadius(this.unavailableItemsLiveData, radius);
            TextViewBindingAdapter.setText(this.activityResultLiveData, subtitle);
            this.cartJob.getRoot().setVisibility(iconButtonsVisibility);
            this.cartJob.setItem(firstLink);
        }
        // 0x800000 marks a full rebind: listeners and the image size are set up only then.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.progressLiveData.setOnClickListener(listener4);
            this.tableReviewLiveData.setOnClickListener(listener8);
            this.footerContainer.setOnClickListener(listener5);
            // A square a fifth of the screen width on each side, e.g. a 1080 px wide screen gives
            // 216 px.
            this.bottomSheetLiveData.getLayoutParams().height = ViewUtils.getScreenWidth() / 5;
            this.bottomSheetLiveData.getLayoutParams().width = ViewUtils.getScreenWidth() / 5;
            tagsLayout.setOnClickListener(listener6);
            actionButton.setOnClickListener(listener1);
            tagView.setOnClickListener(listener3);
            this.paymentMessageLiveData.setOnClickListener(listener7);
        }
        if ((dirtyFlags & 0x800018L) != 0L) {
            View imageFrame = this.bottomSheetLiveData;
            imageFrame.setOnClickListener(listener2);
            // Must follow setOnClickListener, which makes a view clickable; this line then applies
            // the computed flag.
            imageFrame.setClickable(imageClickable);
        }
        if ((dirtyFlags & 0x810008L) != 0L) {
            TextViewBindingAdapter.setText(ratingText, expertiseCountText);
        }
        if ((dirtyFlags & 0x820008L) != 0L) {
            ratingText.setVisibility(expertisesVisibility);
            tagsLayout.setVisibility(expertisesVisibility);
        }
        if ((dirtyFlags & 0x840008L) != 0L) {
            // Gives the expertise list and the pill layout to ViewBindings.bindListItems, which
            // fills tagsLayout.
            ViewBindings.bindListItems(tagsLayout, expertiseItems, R.layout.tile_profile_header_expertise_pill);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            bottomTagsLayout.setVisibility(bottomTagsVisibility);
        }
        if ((dirtyFlags & 0xa00008L) != 0L) {
            // Same as the expertise pills, but fills bottomTagsLayout from transactionItems using
            // the business-action tile.
            ViewBindings.bindListItems(bottomTagsLayout, transactions, R.layout.tile_profile_header_businessaction);
        }
        if ((dirtyFlags & 0x800028L) != 0L) {
            descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x800208L) != 0L) {
            TextViewBindingAdapter.setText(tagView, tagText);
        }
        if ((dirtyFlags & 0x800408L) != 0L) {
            tagView.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0x802008L) != 0L) {
            this.cartEmptyLiveData.setVisibility(toggleVisibility);
        }
        if ((dirtyFlags & 0x804008L) != 0L) {
            ZUKToggleButton toggleButton = this.cartEmptyLiveData;
            // Calls updateSelectedState only when the state differs, so rebinding an unchanged
            // model does not reset the toggle; false is passed on as the method's second argument.
            if (toggleButton.getSelectedState() != toggleSelected) {
                toggleButton.updateSelectedState(toggleSelected, false);
            }
        }
        if ((dirtyFlags & 0x800808L) != 0L) {
            TextViewBindingAdapter.setText(this.CartRecyclerBase, summary);
        }
        if ((dirtyFlags & 0x801008L) != 0L) {
            this.CartRecyclerBase.setVisibility(summaryVisibility);
        }
        if ((dirtyFlags & 0x800088L) != 0L) {
            TextViewBindingAdapter.setText(this.specialInstructionsBundle, handleText);
        }
        if ((dirtyFlags & 0x800108L) != 0L) {
            this.specialInstructionsBundle.setVisibility(handleVisibility);
        }
        if ((dirtyFlags & 0x808008L) != 0L) {
            this.activityResultLiveData.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x800048L) != 0L) {
            TextViewBindingAdapter.setText(this.processingTextLiveData, aboutText);
        }
        if ((dirtyFlags & 0x880008L) != 0L) {
            TextViewBindingAdapter.setText(this.paymentMessageLiveData, websiteText);
        }
        if ((dirtyFlags & 0x900008L) != 0L) {
            this.paymentMessageLiveData.setVisibility(websiteVisibility);
        }
        // Runs after this binding's values are set, so the items given to cartJob,
        // addBookingResult and RvItemData above are bound in this same pass.
        ViewDataBinding.executeBindingsOn(this.cartJob);
        ViewDataBinding.executeBindingsOn(this.addBookingResult);
        ViewDataBinding.executeBindingsOn(this.RvItemData);
    }

    @Override // app.main.core.databinding.EvdaVanItemBindingBase, androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cartJob.hasPendingBindings()) {
            return true;
        }
        if (this.addBookingResult.hasPendingBindings()) {
            return true;
        }
        if (this.RvItemData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // app.main.core.databinding.EvdaVanItemBindingBase, androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8388608 is 0x800000, the full-rebind bit alone. Because every mask includes it, the
            // next pass rewrites every view and attaches all the listeners.
            this.mDirtyFlags = 8388608;
        }
        ((EvdaVanItemBindingBase) this).cartJob.invalidateAll();
        ((EvdaVanItemBindingBase) this).addBookingResult.invalidateAll();
        ((EvdaVanItemBindingBase) this).RvItemData.invalidateAll();
        requestRebind();
    }

    @Override // app.main.core.databinding.EvdaVanItemBindingBase, androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeBindingA(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeBindingB(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeBindingC(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModel(fieldId);
    }

    @Override // app.main.core.databinding.EvdaVanItemBindingBase, androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three included bindings so that they observe on the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        ((EvdaVanItemBindingBase) this).cartJob.setLifecycleOwner(lifecycleOwner);
        ((EvdaVanItemBindingBase) this).addBookingResult.setLifecycleOwner(lifecycleOwner);
        ((EvdaVanItemBindingBase) this).RvItemData.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.main.core.databinding.EvdaVanItemBindingBase, androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 825 is handled. Any other id returns false so the caller knows this
        // binding ignored it; a value of the wrong type fails at the cast.
        if (825 != variableId) {
            return false;
        }
        setViewModel((UserHeaderViewModel) obj);
        return true;
    }
}
