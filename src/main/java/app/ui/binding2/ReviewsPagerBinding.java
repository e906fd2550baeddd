/*
 * Keeps a carousel layout in step with a CarouselHost view model: a pager, top icon, banner image
 * and container, bottom title and subtitle, overlay text, action text, two side icons and an
 * included card layout. A new view model, or a property change it reports, sets bits in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits, calls
 * only the getters whose bits are set, and pushes the values to the views. Bit 0x400000, set by
 * invalidateAll, forces every getter and the fixed setup. Clicks come back through
 * _internalCallbackOnClick and go to whichever view model is current.
 */
package app.ui.binding2;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator;

import restaurant.photo.carousel.CarouselHost;
import app.click.BindingClickListener;
import app.ui.image.ImageBindings;
import app.ui.view2.PageScrollRunnable;
import app.ui.view2.ViewBindings;
import app.snippet.types.ImageBindingAdapter;

/**
 * Binds the view fields declared in ImageCarouselView. It is also the click handler for the three
 * BindingClickListener callbacks it creates.
 */
public class ReviewsPagerBinding extends ImageCarouselView implements BindingClickListener.BindingClickHandler {

    /**
     * Describes the one included layout. Slot 0, the root, includes layout_fake_reviews_banner,
     * and its binding lands in slot 16 of the 21-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Maps view ids to slots 17 to 20, so mapBindings finds these views and they can be passed to
     * the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds one bit per observed property, plus 0x400000 for a full rebind. It starts with every
     * bit set, but the constructor's invalidateAll replaces that value with 0x400000. It is read
     * and written only under the lock on this.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included card layout. It is rebound at the end of every executeBindings and
     * shares this binding's invalidation and lifecycle owner.
     */
    public final CardBinding2 mboundView16;
    public final ZTextView mboundView12;
    /**
     * Each listener is created once, and its number is the sourceId that _internalCallbackOnClick
     * receives: mCallback6 is 1 (left icon), mCallback5 is 2 (right icon) and mCallback4 is 3
     * (action text).
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_fake_reviews_banner"}, new int[]{16},
                new int[]{R.layout.layout_fake_reviews_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overflowPagerIndicatorGradientBg, 17);
        sViewsWithIds.put(R.id.overflowPagerIndicator, 18);
        sViewsWithIds.put(R.id.leftGuideline, 19);
        sViewsWithIds.put(R.id.rightGuideline, 20);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 21-slot array indexed as the static
     * tables describe; the private constructor then unpacks that array.
     */
    public ReviewsPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ReviewsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in that slot of the layout, or it throws
        // ClassCastException. A localFieldCount of 1 reserves observable slot 0 for the view
        // model.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[7]
                , (ZRoundedImageView) bindings[10]
                , (ZTouchInterceptRecyclerView) bindings[11]
                , (LinearLayout) bindings[13]
                , (ZTextView) bindings[15]
                , (ZTextView) bindings[14]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[2]
                , (Guideline) bindings[19]
                , (View) bindings[6]
                , (OverflowPagerIndicator) bindings[18]
                , (View) bindings[17]
                , (ZTextView) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (IconFont) bindings[4]
                , (IconFont) bindings[5]
                , (Guideline) bindings[20]
                , (NoSwipeViewPager) bindings[3]
                );
        // Clears the binding tags that mapBindings read. The id-only views in slots 17 to 20 are
        // left as they are.
        this.root.setTag(null);
        this.banner.setTag(null);
        this.recycler.setTag(null);
        this.tagsLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionsLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView16 = (CardBinding2) bindings[16];
        // Registers the included card as a child binding, so it is tied to this binding's rebinds.
        setContainedBinding(this.mboundView16);
        this.mboundView12 = (ZTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.divider.setTag(null);
        this.ctaText.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.pager.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        mCallback6 = new BindingClickListener(this, 1);
        mCallback4 = new BindingClickListener(this, 3);
        mCallback5 = new BindingClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first pass, so click listeners and corner
        // radius are set even before any view model arrives.
        invalidateAll();
    }

    /**
     * Turns a property id reported by the view model into its dirty bit and returns true, so a
     * rebind follows; an unknown id returns false and changes nothing. Id 0 means the whole object
     * changed and sets 0x1, which every getter's mask contains. For example, id 465 sets 0x400,
     * and the next pass then calls only getActionTextVisibility and sets the visibility of
     * ctaText.
     */
    public final boolean onChangeViewmodel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 472) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 471) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // 0x2 and 0x4 reload the top icon, and 0x8 rereads isPagerVisible.
        if (fieldId == 673) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 422) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // 0x20 rereads getPagerAdapter. 0x10 and 0x40 both post a new scroll to
        // getCurrentPosition, 0x80 sets icon elevation and 0x100 sets content alpha.
        if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 676) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 399) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        // Ids 461 and 149 share 0x200, so either one rereads getActionText. 0x400 covers the
        // action text's visibility.
        if (fieldId == 461) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == 149) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == 465) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        // 0x800, 0x1000 and 0x2000 drive, in that order, the banner image URL, the banner
        // container colour and the banner image colour. 0x4000 drives the recycler spacing.
        if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == 212) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        // 0x8000 rereads getOverlayText, and with it the visibility of the overlay text.
        if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        // 0x10000 to 0x100000 cover, in order, the bottom container visibility, subtitle
        // visibility, subtitle text, title visibility and title text.
        if (fieldId == 254) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (fieldId == 265) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        if (fieldId == 263) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        if (fieldId == 261) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        if (fieldId == 260) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * sourceId tells which view was clicked. The view model is read when the click happens, not at
     * bind time, so the click goes to whichever view model is set then. With no view model, the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CarouselHost viewmodel = this.mViewmodel;
        switch (sourceId) {
            case 1: {
                if (viewmodel != null) {
                    viewmodel.onLeftIconClick();
                }
                break;
            }
            case 2: {
                if (viewmodel != null) {
                    viewmodel.onRightIconClick();
                }
                break;
            }
            case 3: {
                if (viewmodel != null) {
                    viewmodel.onActionTextClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // this method runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each value below is read only when its own bit, 0x1 (new view model) or 0x400000 (full
        // rebind) is set. Otherwise it keeps a default that is never applied, because each view
        // update further down tests the same mask as its read.
        CarouselHost viewmodel = this.mViewmodel;
        boolean viewmodelSwipeEnabled;
        String actionTextIcon;
        int overlayVisibility;
        int viewmodelIconElevation;
        int bannerContainerVisibility;
        String viewmodelBottomTitleText;
        int viewmodelPagerContainerHeight;
        int viewmodelActionTextBackgroundColor;
        int viewmodelActionTextVisibility;
        ViewPager.OnPageChangeListener viewmodelOnPageChangeListener;
        String viewmodelBottomSubtitleText;
        String viewmodelTopImageUrl;
        int viewmodelTopImageType;
        boolean viewmodelSmoothScroll;
        int viewmodelCurrentPosition;
        int viewmodelBannerImageColor;
        String viewmodelOverlayText;
        int overlayTextVisibility;
        float viewmodelContentAlpha;
        int pagerVisibility;
        String viewmodelActionText;
        int viewmodelBottomTitleVisibility;
        int viewmodelRecyclerViewSpacing;
        PagerAdapter viewmodelPagerAdapter;
        String viewmodelBannerImageUrl;
        int viewmodelBottomContainerVisibility;
        int viewmodelBottomSubtitleVisibility;
        int viewmodelBannerContainerColor;
        // 0x7fffff spans every bit this binding uses, 0x1 to 0x400000. With none of them set, the
        // pass only rebinds the included card.
        if ((0x7fffffL & dirtyFlags) != 0L) {
            // The banner container starts GONE and becomes VISIBLE only if the banner URL read
            // below is non-empty.
            bannerContainerVisibility = View.GONE;
            // These values have no property bit of their own, so they change only with a new view
            // model or a full rebind.
            long viewmodelDirtyFlags = dirtyFlags & 0x400001L;
            if (viewmodelDirtyFlags != 0L) {
                boolean viewmodelActionTextIconVisible;
                boolean viewmodelOverlayVisible;
                if (viewmodel != null) {
                    viewmodelSwipeEnabled = viewmodel.isSwipeEnabled();
                    viewmodelActionTextIconVisible = viewmodel.isActionTextIconVisible();
                    viewmodelPagerContainerHeight = viewmodel.getPagerContainerHeight();
                    viewmodelActionTextBackgroundColor = viewmodel.getActionTextBackgroundColor();
                    // The divider's visibility follows this same isSwipeEnabled call: true gives
                    // VISIBLE, false gives GONE.
                    viewmodelOverlayVisible = viewmodel.isSwipeEnabled();
                    viewmodelOnPageChangeListener = viewmodel.getOnPageChangeListener();
                } else {
                    viewmodelSwipeEnabled = false;
                    viewmodelActionTextIconVisible = false;
                    viewmodelPagerContainerHeight = 0;
                    viewmodelActionTextBackgroundColor = 0;
                    viewmodelOverlayVisible = false;
                    viewmodelOnPageChangeListener = null;
                }
                if (viewmodelDirtyFlags != 0L) {
                    dirtyFlags |= viewmodelActionTextIconVisible ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x400001L) != 0L) {
                    dirtyFlags |= viewmodelOverlayVisible ? 268435456L : 134217728L;
                }
                // When the icon is visible, the end drawable of ctaText is an icon-font glyph from
                // resources; passing null removes it.
                if (viewmodelActionTextIconVisible) {
                    actionTextIcon = this.ctaText.getResources().getString(R.string.icon_font_left_triangle_small);
                } else {
                    actionTextIcon = null;
                }
                if (viewmodelOverlayVisible) {
                    overlayVisibility = View.VISIBLE;
                } else {
                    overlayVisibility = View.GONE;
                }
            } else {
                viewmodelSwipeEnabled = false;
                actionTextIcon = null;
                overlayVisibility = View.VISIBLE;
                viewmodelPagerContainerHeight = 0;
                viewmodelActionTextBackgroundColor = 0;
                viewmodelOnPageChangeListener = null;
            }
            if ((dirtyFlags & 0x400401L) != 0L && viewmodel != null) {
                viewmodelActionTextVisibility = viewmodel.getActionTextVisibility();
            } else {
                viewmodelActionTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x440001L) != 0L && viewmodel != null) {
                viewmodelBottomSubtitleText = viewmodel.getBottomSubtitleText();
            } else {
                viewmodelBottomSubtitleText = null;
            }
            // Bits 0x2 and 0x4 each reload the top icon, because setImageUrl takes the URL and the
            // type together.
            if ((dirtyFlags & 0x400007L) != 0L && viewmodel != null) {
                viewmodelTopImageUrl = viewmodel.getTopImageUrl();
                viewmodelTopImageType = viewmodel.getTopImageType();
            } else {
                viewmodelTopImageUrl = null;
                viewmodelTopImageType = 0;
            }
            if ((dirtyFlags & 0x400051L) != 0L && viewmodel != null) {
                viewmodelSmoothScroll = viewmodel.isSmoothScroll();
                viewmodelCurrentPosition = viewmodel.getCurrentPosition();
            } else {
                viewmodelSmoothScroll = false;
                viewmodelCurrentPosition = 0;
            }
            if ((dirtyFlags & 0x402001L) != 0L && viewmodel != null) {
                viewmodelBannerImageColor = viewmodel.getBannerImageColor();
            } else {
                viewmodelBannerImageColor = 0;
            }
            long overlayTextDirtyFlags = dirtyFlags & 0x408001L;
            if (overlayTextDirtyFlags != 0L) {
                if (viewmodel != null) {
                    viewmodelOverlayText = viewmodel.getOverlayText();
                } else {
                    viewmodelOverlayText = null;
                }
                // null and "" both count as empty and hide the overlay text with GONE; any other
                // text shows it.
                boolean overlayTextEmpty = TextUtils.isEmpty(viewmodelOverlayText);
                if (overlayTextDirtyFlags != 0L) {
                    dirtyFlags |= overlayTextEmpty ? 4294967296L : 2147483648L;
                }
                if (overlayTextEmpty) {
                    overlayTextVisibility = View.GONE;
                } else {
                    overlayTextVisibility = View.VISIBLE;
                }
            } else {
                viewmodelOverlayText = null;
                overlayTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x400101L) != 0L && viewmodel != null) {
                viewmodelContentAlpha = viewmodel.getContentAlpha();
            } else {
                viewmodelContentAlpha = 0.0F;
            }
            // Order matters here: the getters above are called before onBind runs and the getters
            // below after it. The call happens only with a new view model or a full rebind.
            if ((dirtyFlags & 0x600001L) != 0L && viewmodel != null) {
                viewmodel.onBind();
            }
            if ((dirtyFlags & 0x401001L) != 0L && viewmodel != null) {
                viewmodelBannerContainerColor = viewmodel.getBannerContainerColor();
            } else {
                viewmodelBannerContainerColor = 0;
            }
            long pagerDirtyFlags = dirtyFlags & 0x400009L;
            if (pagerDirtyFlags != 0L) {
                boolean viewmodelPagerVisible;
                if (viewmodel != null) {
                    viewmodelPagerVisible = viewmodel.isPagerVisible();
                } else {
                    viewmodelPagerVisible = false;
                }
                if (pagerDirtyFlags != 0L) {
                    dirtyFlags |= viewmodelPagerVisible ? 1073741824L : 536870912L;
                }
                // A hidden pager is INVISIBLE, not GONE, so it keeps its space in the layout.
                if (!viewmodelPagerVisible) {
                    pagerVisibility = View.INVISIBLE;
                } else {
                    pagerVisibility = View.VISIBLE;
                }
            } else {
                pagerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x400201L) != 0L && viewmodel != null) {
                viewmodelActionText = viewmodel.getActionText();
            } else {
                viewmodelActionText = null;
            }
            if ((dirtyFlags & 0x480001L) != 0L && viewmodel != null) {
                viewmodelBottomTitleVisibility = viewmodel.getBottomTitleVisibility();
            } else {
                viewmodelBottomTitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x404001L) != 0L && viewmodel != null) {
                viewmodelRecyclerViewSpacing = viewmodel.getRecyclerViewSpacing();
            } else {
                viewmodelRecyclerViewSpacing = 0;
            }
            if ((dirtyFlags & 0x400021L) != 0L && viewmodel != null) {
                viewmodelPagerAdapter = viewmodel.getPagerAdapter();
            } else {
                viewmodelPagerAdapter = null;
            }
            long bannerDirtyFlags = dirtyFlags & 0x400801L;
            if (bannerDirtyFlags != 0L) {
                if (viewmodel != null) {
                    viewmodelBannerImageUrl = viewmodel.getBannerImageUrl();
                } else {
                    viewmodelBannerImageUrl = null;
                }
                boolean bannerImageUrlEmpty = TextUtils.isEmpty(viewmodelBannerImageUrl);
                if (bannerDirtyFlags != 0L) {
                    // Example: a banner URL of null or "" leaves bannerContainerVisibility at
                    // GONE, and any other URL makes it VISIBLE.
                    dirtyFlags |= bannerImageUrlEmpty ? 16777216L : 8388608L;
                }
                if (!bannerImageUrlEmpty) {
                    bannerContainerVisibility = View.VISIBLE;
                }
            } else {
                bannerContainerVisibility = View.VISIBLE;
                viewmodelBannerImageUrl = null;
            }
            if ((dirtyFlags & 0x500001L) != 0L && viewmodel != null) {
                viewmodelBottomTitleText = viewmodel.getBottomTitleText();
            } else {
                viewmodelBottomTitleText = null;
            }
            if ((dirtyFlags & 0x410001L) != 0L && viewmodel != null) {
                viewmodelBottomContainerVisibility = viewmodel.getBottomContainerVisibility();
            } else {
                viewmodelBottomContainerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x420001L) != 0L && viewmodel != null) {
                viewmodelBottomSubtitleVisibility = viewmodel.getBottomSubtitleVisibility();
            } else {
                viewmodelBottomSubtitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x400081L) != 0L && viewmodel != null) {
                viewmodelIconElevation = viewmodel.getIconElevation();
            } else {
                viewmodelIconElevation = 0;
            }
        } else {
            // Nothing is dirty. These defaults only satisfy definite assignment, because none of
            // the view updates below will fire.
            viewmodelBottomTitleText = null;
            viewmodelBottomSubtitleText = null;
            viewmodelOnPageChangeListener = null;
            viewmodelOverlayText = null;
            viewmodelContentAlpha = 0.0F;
            viewmodelBannerImageUrl = null;
            bannerContainerVisibility = View.VISIBLE;
            viewmodelBannerImageColor = 0;
            viewmodelTopImageUrl = null;
            actionTextIcon = null;
            viewmodelActionText = null;
            viewmodelPagerAdapter = null;
            viewmodelRecyclerViewSpacing = 0;
            viewmodelBottomContainerVisibility = View.VISIBLE;
            viewmodelBottomTitleVisibility = View.VISIBLE;
            viewmodelBottomSubtitleVisibility = View.VISIBLE;
            viewmodelBannerContainerColor = 0;
            viewmodelTopImageType = 0;
            overlayVisibility = View.VISIBLE;
            viewmodelActionTextBackgroundColor = 0;
            viewmodelPagerContainerHeight = 0;
            viewmodelSwipeEnabled = false;
            overlayTextVisibility = View.VISIBLE;
            viewmodelActionTextVisibility = View.VISIBLE;
            viewmodelIconElevation = 0;
            pagerVisibility = View.VISIBLE;
            viewmodelCurrentPosition = 0;
            viewmodelSmoothScroll = false;
        }
        // Fades the root, the overlay text and the included card together. View.setAlpha needs API
        // 11, hence the check; the card binding's setAlpha is called without it.
        if ((dirtyFlags & 0x400101L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.root.setAlpha(viewmodelContentAlpha);
                this.mboundView12.setAlpha(viewmodelContentAlpha);
            }
            this.mboundView16.setAlpha(viewmodelContentAlpha);
        }
        // The banner image and the visibility of its container, actionsLayout, are both set from
        // getBannerImageUrl in this one step.
        if ((dirtyFlags & 0x400801L) != 0L) {
            ImageBindings.loadImageAndToggleVisibility(this.banner, viewmodelBannerImageUrl, true);
            this.actionsLayout.setVisibility(bannerContainerVisibility);
        }
        // Uses viewmodelBannerImageColor for both colour arguments; the spacing dimension is
        // truncated to whole pixels by the int cast.
        if ((dirtyFlags & 0x402001L) != 0L) {
            ImageView bannerImage = this.banner;
            com.zomato.ui.android.utils.ViewUtils.setRoundedBackgroundWithStroke(bannerImage, viewmodelBannerImageColor, 0.0F, viewmodelBannerImageColor,
                    (int) bannerImage.getResources().getDimension(R.dimen.sushi_spacing_nano));
        }
        if ((dirtyFlags & 0x404001L) != 0L) {
            // The recycler's bottom padding equals getRecyclerViewSpacing.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recycler, viewmodelRecyclerViewSpacing);
        }
        if ((dirtyFlags & 0x410001L) != 0L) {
            this.tagsLayout.setVisibility(viewmodelBottomContainerVisibility);
        }
        if ((0x480001L & dirtyFlags) != 0L) {
            this.titleView.setVisibility(viewmodelBottomTitleVisibility);
        }
        if ((0x500001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewmodelBottomTitleText);
        }
        if ((dirtyFlags & 0x420001L) != 0L) {
            this.subtitleView.setVisibility(viewmodelBottomSubtitleVisibility);
        }
        if ((dirtyFlags & 0x440001L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, viewmodelBottomSubtitleText);
        }
        // Calls the same helper as for the banner image, with the container colour and a non-zero
        // corner dimension in the third argument.
        if ((dirtyFlags & 0x401001L) != 0L) {
            LinearLayout bannerContainer = this.actionsLayout;
            com.zomato.ui.android.utils.ViewUtils.setRoundedBackgroundWithStroke(bannerContainer, viewmodelBannerContainerColor,
                    bannerContainer.getResources().getDimension(R.dimen.sushi_spacing_mini),
                    viewmodelBannerContainerColor,
                    (int) this.actionsLayout.getResources().getDimension(R.dimen.sushi_spacing_nano));
        }
        if ((dirtyFlags & 0x400007L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.iconView, viewmodelTopImageUrl, viewmodelTopImageType);
        }
        if ((dirtyFlags & 0x400001L) != 0L) {
            // The included card reads the viewmodel only where it is also its card data.
            this.mboundView16.setCardData(viewmodel instanceof app.identifier.CardData ? (app.identifier.CardData) viewmodel : null);
            this.divider.setVisibility(overlayVisibility);
            this.ctaText.setBackground(new ColorDrawable(viewmodelActionTextBackgroundColor));
            this.ctaText.setTextDrawableEnd(actionTextIcon);
            View pagerContainer = this.leftPanel;
            ViewGroup.LayoutParams layoutParams = pagerContainer.getLayoutParams();
            // The height is written into the existing layout params of leftPanel. If there are
            // none yet, the height is skipped in this pass.
            if (layoutParams != null) {
                layoutParams.height = viewmodelPagerContainerHeight;
                pagerContainer.setLayoutParams(layoutParams);
            }
            // With no view model, swiping is turned off and null is passed as the page change
            // listener.
            this.pager.setSwipeable(viewmodelSwipeEnabled);
            this.pager.setOnPageChangeListener(viewmodelOnPageChangeListener);
        }
        if ((0x408001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, viewmodelOverlayText);
            this.mboundView12.setVisibility(overlayTextVisibility);
        }
        // Runs only when 0x400000 is set, because its mask is that bit alone. The listeners and
        // the corner radius do not depend on view model values, so setting them at a full rebind
        // is enough.
        if ((0x400000L & dirtyFlags) != 0L) {
            this.ctaText.setOnClickListener(mCallback4);
            TextView actionText = this.ctaText;
            ImageBindingAdapter.setCornerRadius(actionText, actionText.getResources().getDimension(R.dimen.sushi_spacing_mini));
            this.leftIcon.setOnClickListener(mCallback6);
            this.rightIcon.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x400201L) != 0L) {
            TextViewBindingAdapter.setText(this.ctaText, viewmodelActionText);
        }
        if ((dirtyFlags & 0x400401L) != 0L) {
            this.ctaText.setVisibility(viewmodelActionTextVisibility);
        }
        if ((dirtyFlags & 0x400081L) != 0L) {
            IconFont leftIcon = this.leftIcon;
            float iconElevation = viewmodelIconElevation;
            androidx.core.view.ViewCompat.setElevation(leftIcon, iconElevation);
            androidx.core.view.ViewCompat.setElevation(this.rightIcon, iconElevation);
        }
        if ((dirtyFlags & 0x400009L) != 0L) {
            this.pager.setVisibility(pagerVisibility);
        }
        if ((dirtyFlags & 0x400021L) != 0L) {
            this.pager.setAdapter(viewmodelPagerAdapter);
        }
        // The position and the smooth flag are copied into the runnable now; they are not read
        // again when it runs.
        if ((dirtyFlags & 0x400051L) != 0L) {
            NoSwipeViewPager pager = this.pager;
            // moves the pager to the current position once it has been laid out
            pager.post(new PageScrollRunnable(pager, viewmodelCurrentPosition, viewmodelSmoothScroll));
        }
        // Flushes the included card's pending bindings in every pass, after setCardData above, so
        // the card picks up its new data in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView16);
    }

    /**
     * Reports pending work if this binding has dirty bits or the included card does. The lock
     * covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the dirty bits with 0x400000, which every mask in executeBindings contains. It then
     * invalidates the included card too and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4194304L;
        }
        mboundView16.invalidateAll();
        requestRebind();
    }

    /**
     * Only observable slot 0, the view model registered in setViewmodel, is watched; a report from
     * any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        CarouselHost viewmodel = (CarouselHost) object;
        return onChangeViewmodel(fieldId);
    }

    /**
     * Passes the same lifecycle owner on to the included card.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 825 is the view model; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (825 == variableId) {
            setViewmodel((CarouselHost) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration first moves the property-change listener from the old view model to the
     * new one, then the field is stored. Bit 0x1 makes the next pass reread every getter, and
     * notifyPropertyChanged(825) tells this binding's own observers that the variable changed.
     */
    @Override
    public void setViewmodel(CarouselHost viewmodel) {
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }
}
