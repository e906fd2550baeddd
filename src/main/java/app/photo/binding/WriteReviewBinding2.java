/*
 * Binds a WriteReviewViewModel to the write-review screen's views using the data binding library's
 * dirty-flag scheme. The view model is observed as local field 0. Each change to one of its
 * properties arrives in onFieldChange, which sets one bit of mDirtyFlags, and requestRebind later
 * leads to executeBindings. executeBindings takes and clears the flags under the object lock,
 * reads the needed values from the view model in one pass, then pushes to each view only the
 * values whose bits were set. Bit 34, set by invalidateAll, is in every mask; bit 0, set by a new
 * view model, is in all but the mask that sets underline colours and the click listener. The
 * included separator binding is invalidated, rebound and given the lifecycle owner alongside this
 * one.
 */
package app.photo.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.review.submit.RefreshListenerAdapter;
import app.review.submit.WriteReviewViewModel;
import app.ui.image.ImageBindings;
import app.ui.listeners.IndexedClickListener;
import app.utils.ResourceUtils;
import com.zomato.library.garsario.R;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.model.UserTag;
import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment;
import com.zomato.library.garsario.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

/**
 * Extends WriteReviewBinding, which holds the named view fields passed to its constructor. It
 * implements IndexedClickListener.ClickCallback so that the iconFont click, routed through
 * mCallback3, ends in _internalCallbackOnClick.
 */
public class WriteReviewBinding2 extends WriteReviewBinding implements IndexedClickListener.ClickCallback {

    /**
     * Describes the single included layout: slot 4, a LinearLayout, hosts
     * write_review_separator_layout, and that layout's binding lands in slot 26 of the 36-slot
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 27 to 35, so mapBindings can still
     * hand those views, such as the toolbar, scroll view and item recycler, to the base
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes, starting at -1 until the constructor's invalidateAll replaces it
     * with bit 34 alone. Bits 0 to 33 come from setViewModel and updateFieldDirty, and bit 34
     * comes from invalidateAll. After construction, every read or write holds the lock on this.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root view in slot 0, kept as a field only so its tag can be cleared in the constructor.
     */
    public final LinearLayout mboundView0;
    public final ZTextView titleText;
    public final ZTextView charCountText;
    public final FrameLayout photoRowContainer;
    public final NoContentView noContentView;
    /**
     * Child binding for the separator include in slot 26. This class forwards invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings to it.
     */
    public final SeparatorBindingBase separatorBinding;
    /**
     * Click listener for iconFont, attached in executeBindings only when bit 34 is set. Its id 1
     * comes back as sourceId in _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback3;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The three arrays line up by position: layout name, the slot its binding fills, and the
        // layout resource to inflate there.
        sIncludes.setIncludes(4, new String[]{"write_review_separator_layout"}, new int[]{26}, new int[]{R.layout.write_review_separator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_write_review, 27);
        sViewsWithIds.put(R.id.rootContainerView, 28);
        sViewsWithIds.put(R.id.scroll_view, 29);
        sViewsWithIds.put(R.id.scroll_container, 30);
        sViewsWithIds.put(R.id.zgallery_photo_row, 31);
        sViewsWithIds.put(R.id.preview_text, 32);
        sViewsWithIds.put(R.id.commentSectionContainer, 33);
        sViewsWithIds.put(R.id.shadowUp, 34);
        sViewsWithIds.put(R.id.recyclerViewItems, 35);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 36-slot array with views found by tag
     * or by the ids in sViewsWithIds. The private constructor then unpacks that array.
     */
    public WriteReviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * The slot indexes used here must match sIncludes, sViewsWithIds and the layout's tags. A view
     * of the wrong type in a slot would fail its cast with ClassCastException during inflation.
     */
    private WriteReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, as local field 0, is
        // ever registered.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[17],

                (LinearLayout) bindings[24],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[33],
                (ZTextView) bindings[16],

                (ConstraintLayout) bindings[5],
                (NitroTagEditText) bindings[18],

                (LinearLayout) bindings[4],
                (LinearLayout) bindings[9],
                (ConstraintLayout) bindings[10],

                (ZTextView) bindings[11],
                (ZTextView) bindings[12],
                (ZV2ImageTextSnippetType10) bindings[13],
                (ZTextView) bindings[32],
                (ZStarRatingBar) bindings[6],
                (ZTextView) bindings[7],
                (RecyclerView) bindings[19],
                (ZTouchInterceptRecyclerView) bindings[35],
                (ZTextView) bindings[2],
                (ZV2ImageTextSnippetType10) bindings[20],
                (ConstraintLayout) bindings[28],
                (FrameLayout) bindings[30],
                (ScrollView) bindings[29],
                (ZTextView) bindings[14],

                (View) bindings[34],
                (ZButton) bindings[22],
                (LinearLayout) bindings[8],
                (IconFont) bindings[3],
                (Toolbar) bindings[27],

                (ZGalleryPhotoRow) bindings[31]);

        // Bound views carry tags only so mapBindings can place them. Clearing each one leaves
        // getTag null until code sets it again, as executeBindings does for tagEditText.
        this.contentLayout.setTag(null);
        this.tagsContainer.setTag(null);
        this.photosContainer.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout.setTag(null);
        this.tagEditText.setTag(null);
        this.ratingContainer.setTag(null);
        // Views the base class does not hold are stored here: slot 0 root, slot 1 title, slot 15
        // character counter, slot 23 photo row container and slot 25 no-content view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (ZTextView) bindings[1];
        this.titleText.setTag(null);
        this.charCountText = (ZTextView) bindings[15];
        this.charCountText.setTag(null);
        this.photoRowContainer = (FrameLayout) bindings[23];
        this.photoRowContainer.setTag(null);
        this.noContentView = (NoContentView) bindings[25];
        this.noContentView.setTag(null);
        this.separatorBinding = (SeparatorBindingBase) bindings[26];
        // Registers the separator as a contained binding of this one, so the two are tied together
        // for rebinding.
        setContainedBinding(this.separatorBinding);
        this.buttonsContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.ratingLabel.setTag(null);
        this.reviewCountText.setTag(null);
        this.imageTextSnippet.setTag(null);
        this.ratingBar.setTag(null);
        this.subtitleText.setTag(null);
        this.photosRecycler.setTag(null);
        this.emptyText.setTag(null);
        this.secondImageTextSnippet.setTag(null);
        this.footerText.setTag(null);
        this.submitButton.setTag(null);
        this.bottomBar.setTag(null);
        this.iconFont.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set, using its null, 0, false or VISIBLE fallbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags: bit 34 alone is enough, because every mask
            // tested in executeBindings contains it.
            mDirtyFlags = 17179869184L;
        }
        // The separator keeps its own dirty flags, so it has to be invalidated separately.
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding has any dirty bit or the separator still has its
        // own; the trailing || false does not change the result.
        return separatorBinding.hasPendingBindings() || false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 825 is accepted, the same id that setViewModel notifies. Any other id returns
        // false, so the caller can tell this layout has no such variable.
        if (825 == variableId) {
            setViewModel((WriteReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding as well, so both bindings share the same owner.
        separatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(WriteReviewViewModel viewModel) {
        // Registers the new view model as observable local field 0 in place of any previous one,
        // so its later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 is in every view-model-dependent mask, so a new or null view model refreshes
            // all of those views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0:
                return updateFieldDirty(fieldId);
        }
        return false;
    }

    // Sets the dirty bit that belongs to the changed view-model property id.
    public final boolean updateFieldDirty(int fieldId) {
        // Each known property id maps to exactly one bit from 0 to 33. Unknown ids return false,
        // so no rebind follows.
        switch (fieldId) {
            // Field id 0 stands for the whole object changing, so it sets bit 0, the same bit as a
            // new view model.
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // Example: id 580 sets bit 1 (0x2). executeBindings then tests 0x400000003, which is
            // bits 34, 1 and 0, before copying headerTitle into titleText.
            case 580:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 547:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            // Bit 3 feeds the mask 0x400000009, which drives the visibility of rootLayout and the
            // separator together.
            case 631:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 500:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 156:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            // Bit 6 refreshes the rating subtitle's text only; whether that view is shown depends
            // on bit 8, set by id 512.
            case 510:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            case 511:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
            case 512:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
            case 559:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
            case 628:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
            case 373:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
            case 374:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
            case 375:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
            case 467:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
            case 466:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
            case 127:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
            case 115:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
            case 114:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
            case 129:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
            case 130:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
            case 626:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
            case 602:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
            case 608:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
            case 128:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
            case 565:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                    return true;
                }
            case 564:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
            case 716:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000000L;
                    }
                    return true;
                }
            case 722:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000000L;
                    }
                    return true;
                }
            case 715:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000000L;
                    }
                    return true;
                }
            case 43:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000000L;
                    }
                    return true;
                }
            case 187:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000000L;
                    }
                    return true;
                }
            // Ids 400 and 426 set bits 32 and 33. These bits lie above the int range, so the
            // literals need the L suffix; they are read through masks 0x500000001
            // (noContentViewType) and 0x600000001 (refreshListener).
            case 400:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000000L;
                    }
                    return true;
                }
            case 426:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000000L;
                    }
                    return true;
                }
        }
        // Unrecognised property ids leave the flags untouched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that lands while the views are being updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one view model even if setViewModel runs during
        // it.
        WriteReviewViewModel viewModel = mViewModel;
        V2ImageTextSnippetDataType10 photoSnippet = null;
        // Starts as VISIBLE because the branch below overwrites it only when its bit is set.
        int photoSnippetVisibility = View.VISIBLE;
        String mediaHeader;
        String reviewHint;
        Draft currentDraft;
        NitroTagEditText.QueryListener queryListener;
        String submitButtonText;
        String ratingText;
        int footerLayoutVisibility;
        int mediaSubtitleVisibility;
        boolean hasRatingText;
        int noContentViewType;
        NitroTagEditText.CharacterCountListener characterCountListener;
        int reviewSnippetVisibility;
        boolean showNoContent;
        int charCountVisibility;
        String charCountValue;
        int ratingTextColor;
        RefreshListenerAdapter refreshListener;
        int ratingColor;
        String mediaSubtitle;
        int selectedRating;
        String footerTitle;
        boolean isSubmitEnabled;
        int contentVisibility;
        int photoRowVisibility;
        V2ImageTextSnippetDataType10 reviewSnippet;
        String subtitle;
        String ratingLabelText;
        int mediaHeaderVisibility;
        int tagsVisibility;
        int photosContainerVisibility;
        UserTag selectedUserTag;
        int ratingSectionVisibility;
        String headerTitle;
        int actionsVisibility;
        // 0x7ffffffff covers bits 0 to 34. If none of them is set, no view setter below can run,
        // and the else branch just fills in defaults.
        if ((dirtyFlags & 0x7ffffffffL) != 0L) {
            // Each read follows one pattern: a mask made of bit 34, the property's own bit and bit
            // 0. With a null view model the value falls back to null, 0, false or VISIBLE.
            if ((dirtyFlags & 0x400000041L) != 0L && viewModel != null) {
                ratingText = viewModel.ratingText;
            } else {
                ratingText = null;
            }
            if ((dirtyFlags & 0x400100001L) != 0L && viewModel != null) {
                mediaHeaderVisibility = viewModel.mediaHeaderVisibility;
            } else {
                mediaHeaderVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x400002001L) != 0L && viewModel != null) {
                mediaSubtitleVisibility = viewModel.mediaSubtitleVisibility;
            } else {
                mediaSubtitleVisibility = View.VISIBLE;
            }
            mediaHeader = (dirtyFlags & 0x400080001L) != 0L && viewModel != null ? viewModel.mediaHeader : null;
            // Defaults to GONE and is raised to VISIBLE only when showActions is true, or when the
            // showActions bits are all clear.
            actionsVisibility = View.GONE;
            long tagsFlags = dirtyFlags & 0x440000001L;
            // Tags are shown only when showTags is true; a null view model hides them.
            if (tagsFlags != 0L) {
                boolean showTags;
                if (viewModel != null) {
                    showTags = viewModel.showTags;
                } else {
                    showTags = false;
                }
                if (tagsFlags != 0L) {
                    dirtyFlags |= showTags ? 17592186044416L : 8796093022208L;
                }
                if (!showTags) {
                    tagsVisibility = View.GONE;
                } else {
                    tagsVisibility = View.VISIBLE;
                }
            } else {
                tagsVisibility = View.VISIBLE;
            }
            reviewHint = (dirtyFlags & 0x401000001L) != 0L && viewModel != null ? viewModel.reviewHint : null;
            long footerFlags = dirtyFlags & 0x400000401L;
            if (footerFlags != 0L) {
                boolean showFooterLayout;
                if (viewModel != null) {
                    showFooterLayout = viewModel.showFooterLayout;
                } else {
                    showFooterLayout = false;
                }
                if (footerFlags != 0L) {
                    dirtyFlags |= showFooterLayout ? 1099511627776L : 549755813888L;
                }
                if (!showFooterLayout) {
                    footerLayoutVisibility = View.GONE;
                } else {
                    footerLayoutVisibility = View.VISIBLE;
                }
            } else {
                footerLayoutVisibility = View.VISIBLE;
            }
            // Reads the view model's ratingText again instead of the local above, because that
            // local is filled only when bit 6, 0 or 34 is set. With only bit 8 set, the local
            // would still be null.
            if ((dirtyFlags & 0x400000101L) != 0L && viewModel != null) {
                hasRatingText = !TextUtils.isEmpty(viewModel.ratingText);
            } else {
                hasRatingText = false;
            }
            currentDraft = (dirtyFlags & 0x400400001L) != 0L && viewModel != null ? viewModel.currentDraft : null;
            // Both listeners depend only on bits 34 and 0, and no property id refreshes them.
            // Replacing them needs a new view model or invalidateAll.
            if ((dirtyFlags & 0x400000001L) != 0L && viewModel != null) {
                queryListener = viewModel.queryListener;
                characterCountListener = viewModel.characterCountListener;
            } else {
                characterCountListener = null;
                queryListener = null;
            }
            if ((dirtyFlags & 0x400800001L) != 0L && viewModel != null) {
                selectedUserTag = viewModel.selectedUserTag;
            } else {
                selectedUserTag = null;
            }
            long photosFlags = dirtyFlags & 0x408000001L;
            if (photosFlags != 0L) {
                boolean showPhotosContainer;
                if (viewModel != null) {
                    showPhotosContainer = viewModel.showPhotosContainer;
                } else {
                    showPhotosContainer = false;
                }
                if (photosFlags != 0L) {
                    dirtyFlags |= showPhotosContainer ? 4398046511104L : 2199023255552L;
                }
                if (!showPhotosContainer) {
                    photosContainerVisibility = View.GONE;
                } else {
                    photosContainerVisibility = View.VISIBLE;
                }
            } else {
                photosContainerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x402000001L) != 0L && viewModel != null) {
                reviewSnippetVisibility = viewModel.reviewSnippetVisibility;
            } else {
                reviewSnippetVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x480000001L) != 0L && viewModel != null) {
                showNoContent = viewModel.showNoContent;
            } else {
                showNoContent = false;
            }
            long charCountFlags = dirtyFlags & 0x400040001L;
            if (charCountFlags != 0L) {
                int showCharCount;
                // The counter is visible only when showCharCount is true and submission is not
                // enabled. For example, showCharCount true with isSubmitEnabled false gives
                // VISIBLE, while isSubmitEnabled true hides it.
                if (viewModel != null && viewModel.showCharCount && !viewModel.isSubmitEnabled) {
                    showCharCount = 1;
                } else {
                    showCharCount = 0;
                }
                if (charCountFlags != 0L) {
                    dirtyFlags |= showCharCount != 0 ? 1125899906842624L : 562949953421312L;
                }
                if (showCharCount == 0) {
                    charCountVisibility = View.GONE;
                } else {
                    charCountVisibility = View.VISIBLE;
                }
            } else {
                charCountVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x400020001L) != 0L && viewModel != null) {
                // Example: charCount 42 and maxChars 500 give "42/500". The two ints are only
                // concatenated, so no limit is enforced here.
                charCountValue = viewModel.charCount + "/" + viewModel.maxChars;
            } else {
                charCountValue = null;
            }
            // Ratings 1 to 4 pick sushi_rating_1 to sushi_rating_4, and any other value, including
            // 0 or 5, falls through to sushi_rating_5. For example, selectedRating 3 resolves
            // R.color.sushi_rating_3 through ResourceUtils.getColor.
            if ((dirtyFlags & 0x400000081L) != 0L && viewModel != null) {
                int defaultRatingColor = R.color.sushi_rating_5;
                int rating = viewModel.selectedRating;
                ratingTextColor = ResourceUtils.getColor(rating != 1
                        ? rating != 2
                        ? rating != 3 ? rating != 4 ? defaultRatingColor : R.color.sushi_rating_4 : R.color.sushi_rating_3
                        : R.color.sushi_rating_2 : R.color.sushi_rating_1);
            } else {
                ratingTextColor = 0;
            }
            if ((dirtyFlags & 0x400000005L) != 0L && viewModel != null) {
                subtitle = viewModel.subtitle;
            } else {
                subtitle = null;
            }
            // A new RefreshListenerAdapter wrapping the view model is built each time bit 33, 0 or
            // 34 is set, and it is handed to noContentView below.
            if ((dirtyFlags & 0x600000001L) != 0L && viewModel != null) {
                refreshListener = new RefreshListenerAdapter(viewModel);
            } else {
                refreshListener = null;
            }
            if ((dirtyFlags & 0x400000011L) != 0L && viewModel != null) {
                ratingColor = viewModel.ratingColor;
            } else {
                ratingColor = 0;
            }
            if ((dirtyFlags & 0x400001001L) != 0L && viewModel != null) {
                mediaSubtitle = viewModel.mediaSubtitle;
            } else {
                mediaSubtitle = null;
            }
            if ((dirtyFlags & 0x400000021L) != 0L && viewModel != null) {
                selectedRating = viewModel.selectedRating;
            } else {
                selectedRating = 0;
            }
            if ((dirtyFlags & 0x400010001L) != 0L && viewModel != null) {
                footerTitle = viewModel.footerTitle;
            } else {
                footerTitle = null;
            }
            if ((dirtyFlags & 0x410000001L) != 0L && viewModel != null) {
                isSubmitEnabled = viewModel.isSubmitEnabled;
            } else {
                isSubmitEnabled = false;
            }
            if ((dirtyFlags & 0x400008001L) != 0L && viewModel != null) {
                photoSnippet = viewModel.photoSnippet;
            } else {
                photoSnippet = null;
            }
            long ratingSectionFlags = dirtyFlags & 0x400000009L;
            if (ratingSectionFlags != 0L) {
                boolean showRatingSection;
                if (viewModel != null) {
                    showRatingSection = viewModel.showRatingSection;
                } else {
                    showRatingSection = false;
                }
                if (ratingSectionFlags != 0L) {
                    dirtyFlags |= showRatingSection ? 70368744177664L : 35184372088832L;
                }
                if (!showRatingSection) {
                    ratingSectionVisibility = View.GONE;
                } else {
                    ratingSectionVisibility = View.VISIBLE;
                }
            } else {
                ratingSectionVisibility = View.VISIBLE;
            }
            // The type is a fixed 1 whenever a view model exists and bit 32, 0 or 34 is set, and 0
            // without a view model; no view model value is read.
            if ((dirtyFlags & 0x500000001L) != 0L && viewModel != null) {
                noContentViewType = 1;
            } else {
                noContentViewType = 0;
            }
            if ((dirtyFlags & 0x400000003L) != 0L && viewModel != null) {
                headerTitle = viewModel.headerTitle;
            } else {
                headerTitle = null;
            }
            // The content layout is shown only when showContent is true; a null view model hides
            // it.
            long contentFlags = dirtyFlags & 0x400200001L;
            if (contentFlags != 0L) {
                boolean showContent;
                if (viewModel != null) {
                    showContent = viewModel.showContent;
                } else {
                    showContent = false;
                }
                if (contentFlags != 0L) {
                    dirtyFlags |= showContent ? 281474976710656L : 140737488355328L;
                }
                if (!showContent) {
                    contentVisibility = View.GONE;
                } else {
                    contentVisibility = View.VISIBLE;
                }
            } else {
                contentVisibility = View.VISIBLE;
            }
            // showActions drives three views. When true it shows buttonsContainer and bottomBar
            // and hides photoRowContainer; when false it does the reverse, because
            // actionsVisibility keeps the GONE set earlier.
            long actionsFlags = dirtyFlags & 0x400000201L;
            if (actionsFlags != 0L) {
                boolean showActions;
                if (viewModel != null) {
                    showActions = viewModel.showActions;
                } else {
                    showActions = false;
                }
                if (actionsFlags != 0L) {
                    long flagsWithFirst;
                    long secondFlag;
                    if (showActions) {
                        flagsWithFirst = dirtyFlags | 0x1000000000L;
                        secondFlag = 274877906944L;
                    } else {
                        flagsWithFirst = dirtyFlags | 0x800000000L;
                        secondFlag = 137438953472L;
                    }
                    dirtyFlags = flagsWithFirst | secondFlag;
                }
                if (showActions) {
                    photoRowVisibility = View.GONE;
                } else {
                    photoRowVisibility = View.VISIBLE;
                }
                if (showActions) {
                    actionsVisibility = View.VISIBLE;
                }
            } else {
                actionsVisibility = View.VISIBLE;
                photoRowVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x404000001L) != 0L && viewModel != null) {
                reviewSnippet = viewModel.reviewSnippet;
            } else {
                reviewSnippet = null;
            }
            // No else branch: photoSnippetVisibility keeps its VISIBLE starting value when it is
            // not read here.
            if ((dirtyFlags & 0x400004001L) != 0L && viewModel != null) {
                photoSnippetVisibility = viewModel.photoSnippetVisibility;
            }
            // A null submitButtonText is replaced by the submit_review string resource. A null
            // view model leaves the button text null instead.
            if ((dirtyFlags & 0x420000001L) != 0L && viewModel != null) {
                submitButtonText = viewModel.submitButtonText;
                if (submitButtonText == null) {
                    submitButtonText = ResourceUtils.getString(R.string.submit_review);
                }
            } else {
                submitButtonText = null;
            }
            if ((dirtyFlags & 0x400000801L) != 0L && viewModel != null) {
                ratingLabelText = viewModel.ratingLabelText;
            } else {
                ratingLabelText = null;
            }
        } else {
            characterCountListener = null;
            selectedUserTag = null;
            headerTitle = null;
            queryListener = null;
            reviewHint = null;
            mediaHeader = null;
            currentDraft = null;
            mediaSubtitle = null;
            ratingLabelText = null;
            refreshListener = null;
            charCountValue = null;
            ratingText = null;
            subtitle = null;
            reviewSnippet = null;
            footerTitle = null;
            submitButtonText = null;
            ratingSectionVisibility = View.VISIBLE;
            mediaHeaderVisibility = View.VISIBLE;
            photosContainerVisibility = View.VISIBLE;
            tagsVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            charCountVisibility = View.VISIBLE;
            photoRowVisibility = View.VISIBLE;
            actionsVisibility = View.VISIBLE;
            showNoContent = false;
            noContentViewType = 0;
            footerLayoutVisibility = View.VISIBLE;
            mediaSubtitleVisibility = View.VISIBLE;
            photoSnippetVisibility = View.VISIBLE;
            ratingColor = 0;
            selectedRating = 0;
            ratingTextColor = 0;
            hasRatingText = false;
            reviewSnippetVisibility = View.VISIBLE;
            isSubmitEnabled = false;
        }
        // Apply phase: each view setter runs only when its mask matches, using the same mask that
        // produced its value above, so views whose bits are clear keep their current state.
        if ((dirtyFlags & 0x400200001L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x440000001L) != 0L) {
            this.tagsContainer.setVisibility(tagsVisibility);
        }
        if ((dirtyFlags & 0x408000001L) != 0L) {
            this.photosContainer.setVisibility(photosContainerVisibility);
        }
        if ((dirtyFlags & 0x400080001L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, mediaHeader);
        }
        if ((dirtyFlags & 0x400100001L) != 0L) {
            this.headerText.setVisibility(mediaHeaderVisibility);
        }
        if ((dirtyFlags & 0x400000009L) != 0L) {
            // The separator root shares rootLayout's visibility, so the rating section and its
            // divider appear and disappear together.
            this.rootLayout.setVisibility(ratingSectionVisibility);
            this.separatorBinding.getRoot().setVisibility(ratingSectionVisibility);
        }
        // Listener wiring and setupRecyclerView on photosRecycler happen once per new view model
        // or full invalidation, never on a single property change.
        if ((dirtyFlags & 0x400000001L) != 0L) {
            this.tagEditText.setOnCharacterCountChangeListener(characterCountListener);
            this.tagEditText.setOnQueryChangeListener(queryListener);
            RecyclerView recyclerView = this.photosRecycler;
            if (viewModel != null) {
                viewModel.setupRecyclerView(recyclerView);
            }
        }
        if ((dirtyFlags & 0x400400001L) != 0L) {
            this.tagEditText.setReviewText(currentDraft);
        }
        if ((dirtyFlags & 0x400800001L) != 0L) {
            // Passes selectedUserTag to tagEditText.setTag when bit 23, 0 or 34 is set, replacing
            // the null set in the constructor.
            this.tagEditText.setTag(selectedUserTag);
        }
        if ((dirtyFlags & 0x401000001L) != 0L) {
            this.tagEditText.setHint(reviewHint);
        }
        // Bit 34 alone: the underline colours and the iconFont click listener are set on the first
        // pass and after invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            this.tagEditText.setUnderlineColorInFocus(ViewDataBinding.getColorFromResource(this.tagEditText, R.color.sushi_teal_500));
            this.tagEditText.setUnderlineColorNormal(ViewDataBinding.getColorFromResource(this.tagEditText, R.color.sushi_grey_400));
            this.iconFont.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x400000003L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
        }
        if ((dirtyFlags & 0x400020001L) != 0L) {
            TextViewBindingAdapter.setText(this.charCountText, charCountValue);
        }
        if ((dirtyFlags & 0x400040001L) != 0L) {
            this.charCountText.setVisibility(charCountVisibility);
        }
        if ((dirtyFlags & 0x400000201L) != 0L) {
            this.photoRowContainer.setVisibility(photoRowVisibility);
            this.buttonsContainer.setVisibility(actionsVisibility);
            this.bottomBar.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 0x480000001L) != 0L) {
            // NoContentView.setViewVisible takes the boolean directly instead of a visibility
            // constant.
            NoContentView.setViewVisible(noContentView, showNoContent);
        }
        if ((dirtyFlags & 0x500000001L) != 0L) {
            noContentView.setNoContentViewType(noContentViewType);
        }
        if ((dirtyFlags & 0x600000001L) != 0L) {
            // A null refreshListener, produced when there is no view model, is passed through as
            // well.
            noContentView.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x400000401L) != 0L) {
            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
        if ((dirtyFlags & 0x400000801L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingLabel, ratingLabelText);
        }
        if ((dirtyFlags & 0x400001001L) != 0L) {
            TextViewBindingAdapter.setText(this.reviewCountText, mediaSubtitle);
        }
        if ((dirtyFlags & 0x400002001L) != 0L) {
            this.reviewCountText.setVisibility(mediaSubtitleVisibility);
        }
        if ((dirtyFlags & 0x400004001L) != 0L) {
            this.imageTextSnippet.setVisibility(photoSnippetVisibility);
        }
        if ((dirtyFlags & 0x400008001L) != 0L) {
            this.imageTextSnippet.setData(photoSnippet);
        }
        if ((dirtyFlags & 0x400000011L) != 0L) {
            // ratingColor is 0 when there is no view model, and it is passed to setFilledColor
            // unchanged.
            ratingBar.setFilledColor(ratingColor);
        }
        if ((dirtyFlags & 0x400000021L) != 0L) {
            ratingBar.setRating(selectedRating);
        }
        if ((dirtyFlags & 0x400000041L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, ratingText);
        }
        if ((dirtyFlags & 0x400000081L) != 0L) {
            subtitleText.setTextColor(ratingTextColor);
        }
        if ((dirtyFlags & 0x400000101L) != 0L) {
            // subtitleText is shown through ImageBindings.setVisible only when ratingText is
            // non-empty; TextUtils.isEmpty treats null and "" the same way.
            ImageBindings.setVisible(subtitleText, hasRatingText);
        }
        if ((dirtyFlags & 0x400000005L) != 0L) {
            TextViewBindingAdapter.setText(emptyText, subtitle);
        }
        if ((dirtyFlags & 0x402000001L) != 0L) {
            this.secondImageTextSnippet.setVisibility(reviewSnippetVisibility);
        }
        if ((dirtyFlags & 0x404000001L) != 0L) {
            this.secondImageTextSnippet.setData(reviewSnippet);
        }
        if ((dirtyFlags & 0x400010001L) != 0L) {
            TextViewBindingAdapter.setText(footerText, footerTitle);
        }
        if ((dirtyFlags & 0x410000001L) != 0L) {
            // The submit button is enabled only when isSubmitEnabled is true, and it stays
            // disabled without a view model.
            this.submitButton.setEnabled(isSubmitEnabled);
        }
        if ((dirtyFlags & 0x420000001L) != 0L) {
            TextViewBindingAdapter.setText(submitButton, submitButtonText);
        }
        // The separator's own pending changes, including those from invalidateAll, are executed
        // after this binding's views in the same pass.
        executeBindingsOn(separatorBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WriteReviewViewModel viewModel = mViewModel;
        if (viewModel != null) {
            WriteReviewFragment.WriteReviewCallback viewModelWriteReviewListener = viewModel.writeReviewListener;
            if (viewModelWriteReviewListener != null) {
                viewModelWriteReviewListener.setLoading(false);
            }
        }
    }

}
