/*
 * Binds an ExpertSubzoneItemViewModel to a review snippet layout that includes two child bindings,
 * a social snippet and a feed bottom bar. The item, variable 822, is passed down to both children,
 * and its click listeners are attached to the ReviewTextSnippetForList. That snippet is forced
 * into a stats-and-photos form, with its rating, user and actions sections hidden. Bits in
 * mDirtyFlags choose which steps run. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on both children, so the nested bindings stay in step.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.feedback.api.ClickListener;
import app.feedback.api.ReviewImageClickListener;
import app.ui.databinding.FeedBottomBinding;
import app.user.profile.feed.ExpertSubzoneItemViewModel;
import com.application.zomato.R;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.userModals.ExpertSubzone;

public class ReviewSnippetBindingImpl extends ReviewSnippetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes two layouts, whose bindings fill slots 2 and 3 of the 7-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_feed_social_snippet", "layout_feed_bottom"}, new int[]{2, 3}, new int[]{R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom});
        // These id-only views fill slots 4 to 6 and are handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_snippet_header, 4);
        sViewsWithIds.put(R.id.recommended, 5);
        sViewsWithIds.put(R.id.recommended_review_title, 6);
    }
    // views
    public final LinearLayout mboundView0;
    @NonNull
    public final ReviewTextSnippetForList reviewSnippet;
    @NonNull
    public final SocialSnippetBinding socialSnippetBinding;
    @NonNull
    public final FeedBottomBinding bottomBinding;

    public ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings uses both static tables to fill 7 slots, including the two child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (IconFont) bindings[5]
            , (NitroTextView) bindings[6]
            , (RelativeLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.socialSnippetBinding = (SocialSnippetBinding) bindings[2];
        // Each child is registered as contained in this binding, and its own binding runs from
        // executeBindings below.
        setContainedBinding(this.socialSnippetBinding);
        this.bottomBinding = (FeedBottomBinding) bindings[3];
        setContainedBinding(this.bottomBinding);
        this.reviewSnippet = (ReviewTextSnippetForList) bindings[1];
        this.reviewSnippet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used in executeBindings, 0x5 and 0x7, so an
                // invalidation rebinds everything.
                mDirtyFlags = 0x4L;
        }
        // The children keep their own dirty flags, so they are invalidated separately.
        socialSnippetBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the children are queried. A pending change in this binding
        // or in either child counts.
        if (socialSnippetBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setItem((ExpertSubzoneItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ExpertSubzoneItemViewModel Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change to variable 822 at once, while the views are only scheduled
        // for rebinding.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner, so any LiveData they observe follows this
        // binding's owner.
        socialSnippetBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ExpertSubzoneItemViewModel changedItem = (ExpertSubzoneItemViewModel) object;
                return onChangeItem(fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(int fieldId) {
        // Field 0 means every property changed and sets the item bit. Field 731 sets 0x2, which
        // appears only in mask 0x7. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step keeps a change that arrives during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        ReviewImageClickListener itemItemClickListener = null;
        ClickListener itemClickListener = null;
        ExpertSubzone javaLangObjectNullExpertSubzone = null;
        ExpertSubzoneItemViewModel item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {



                // The listeners are read only for masks 0x5, while expertSubzone is re-read for
                // any bit in 0x7.
                if ((dirtyFlags & 0x5L) != 0 && item != null) {
                    // read item.itemClickListener
                    itemItemClickListener = item.itemClickListener;
                    // read item.clickListener
                    itemClickListener = item.clickListener;
                }


                if (item != null) {
                    // read item.expertSubzone
                    javaLangObjectNullExpertSubzone = item.getExpertSubzone();
                }
        }
        // Example: if only field 731 changed, dirtyFlags is 0x2. This block is skipped, so the
        // children and click listeners stay as they were, and only the stats and photos below
        // refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            this.socialSnippetBinding.setViewModel(item);
            this.bottomBinding.setModel(item);
            this.reviewSnippet.setReviewTextClickListener(itemClickListener);
            this.reviewSnippet.setOnReviewImageClickListeners(itemItemClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ReviewTextSnippetForList reviewSnippet = this.reviewSnippet;
            // Each container's visibility is written only when it differs from the wanted state.
            if (reviewSnippet.statsContainer.getVisibility() != View.VISIBLE) {
                reviewSnippet.statsContainer.setVisibility(View.VISIBLE);
            }
            if (reviewSnippet.photosContainer.getVisibility() != View.VISIBLE) {
                reviewSnippet.photosContainer.setVisibility(View.VISIBLE);
            }
            if (reviewSnippet.ratingContainer.getVisibility() != View.GONE) {
                reviewSnippet.ratingContainer.setVisibility(View.GONE);
            }
            if (reviewSnippet.userContainer.getVisibility() != View.GONE) {
                reviewSnippet.userContainer.setVisibility(View.GONE);
            }
            if (reviewSnippet.actionsContainer.getVisibility() != View.GONE) {
                reviewSnippet.actionsContainer.setVisibility(View.GONE);
            }
            reviewSnippet.statsTextView.setClickable(false);
            // A null expertSubzone leaves the previous stats text and photos in place.
            if (javaLangObjectNullExpertSubzone != null) {
                reviewSnippet.statsTextView.setText(javaLangObjectNullExpertSubzone.getStatsString());
                reviewSnippet.setPhotos(javaLangObjectNullExpertSubzone.getPhotos(), null);
            }
        }
        // The children run their pending bindings after this binding has pushed the item into
        // them.
        executeBindingsOn(socialSnippetBinding);
        executeBindingsOn(bottomBinding);
    }
    // dirty flags: 0x1 item, 0x2 item field 731, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
