/*
 * Binds a RatingItemViewModel onto a feed rating card: a header snippet, a rating tag, a
 * friendly-time text, a divider, an add-photo view and an included bottom layout. The model comes
 * in through setSimpleModel or setVariable and is observed as local field 0. Each change to it
 * sets bits in dirtyFlags, and requestRebind later turns those bits into one executeBindings pass.
 * That pass snapshots and clears the bits, recomputes only the values whose masks are hit, writes
 * them to the views, and then runs the included bottom binding. Bit 0x10 from invalidateAll forces
 * every group to refresh.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.application.zomato.user.profile.views.customViews.AddReviewPhotoView;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.ui.lib.snippets.V2TagRatingData;
import com.zomato.zdatakit.userModals.RatingColorData;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.ArrayList;

import app.toast.RatingSizeConfig;
import app.ui.binding2.AbstractUiModelBinding;
import app.ui.view2.ViewBindings;
import app.user.profile.feed.RatingItemViewModel;
import com.application.zomato.R;

public class FeedRatingBinding extends FeedRatingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table to the nine binding slots. The root at slot 0 includes
        // layout_feed_bottom, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_feed_bottom"}, new int[]{7}, new int[]{R.layout.layout_feed_bottom});
        sViewsWithIds = new SparseIntArray();
        // The rate_tag_text view is found by id and placed in slot 8, which the constructor hands
        // to the base class as its ZTextView.
        sViewsWithIds.put(R.id.rate_tag_text, 8);
    }
    public final LinearLayout rootLayout;

    public final AbstractUiModelBinding feedBottomBinding;

    public final FeedHeaderSnippet headerSnippet;

    public final RelativeLayout ratingContainer;

    public final RatingSnippetItem ratingSnippet;

    public final NitroTextView friendlyTimeText;

    public final View divider;

    public final AddReviewPhotoView addReviewPhoto;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs. The bits are: 0x1 for a replaced model or a change to all its properties,
     * 0x2, 0x4 and 0x8 for field ids 213, 508 and 757, and 0x10 for a full refresh.
     */
    public long dirtyFlags = -1L;
    public FeedRatingBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // mapBindings walks the inflated root and fills a nine-element array by slot, using
        // sIncludes for the included layout and sViewsWithIds for views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the number of observed local fields; the model, registered as field 0,
        // is the only one.
        super(bindingComponent, root, 1,
                (ZTextView) bindings[8]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag left on each view once mapBindings has captured it.
        rootLayout.setTag(null);
        feedBottomBinding = (AbstractUiModelBinding) bindings[7];
        // Registers the included binding as a child, so it takes part in this binding's rebind
        // cycle.
        setContainedBinding(feedBottomBinding);
        headerSnippet = (FeedHeaderSnippet) bindings[1];
        headerSnippet.setTag(null);
        ratingContainer = (RelativeLayout) bindings[2];
        ratingContainer.setTag(null);
        ratingSnippet = (RatingSnippetItem) bindings[3];
        ratingSnippet.setTag(null);
        friendlyTimeText = (NitroTextView) bindings[4];
        friendlyTimeText.setTag(null);
        divider = (View) bindings[5];
        divider.setTag(null);
        addReviewPhoto = (AddReviewPhotoView) bindings[6];
        addReviewPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSimpleModel(@Nullable RatingItemViewModel simpleModel) {
        // Moves the change subscription to the new model as local field 0, so later notifications
        // from it reach onFieldChange.
        updateRegistration(0, simpleModel);
        this.viewModel = simpleModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change under variable id 822, the same id that setVariable accepts.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Maps a notified property id to a dirty bit and returns true so a rebind follows; unknown ids
     * return false and change nothing. For example, a change on id 508 sets 0x4, and the next pass
     * rebuilds only the rating tag.
     */
    public final boolean updateDirtyFlags(int fieldId) {
        // Id 0 means all properties changed, so it sets the same bit as replacing the model, and
        // that bit feeds every mask used in executeBindings.
        if (fieldId == 0) {
            synchronized (FeedRatingBinding.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 213) {
            synchronized (FeedRatingBinding.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 508) {
            synchronized (FeedRatingBinding.this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 757) {
            synchronized (FeedRatingBinding.this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the same lock the setters use, so a change arriving
        // during the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RatingItemViewModel viewModel = this.viewModel;

        String ratingItemFriendlyTime = null;
        int dividerVisibility = View.VISIBLE;
        ArrayList ratingSnippetArrayList;
        RatingItemViewModel.RatingItemListener viewModelListener;
        AddReviewPhotoView.PhotoViewListener viewModelPhotoViewListener;
        int ratingContainerVisibility;
        FeedHeaderSnippet.FeedHeaderData ratingItemFeedHeaderSnippetData;
        int addReviewPhotoVisibility;

        // 0x1f covers every input bit. With none of them set, the else branch leaves all values
        // unset and no view is written except through the nested binding.
        if ((dirtyFlags & 0x1fL) != 0L) {
            FeedRatingItemRvData viewModelRatingItem;
            UserRating ratingItemUserRating;
            // The tag is built only when the model, its ratingItem and its userRating all exist
            // and the rating is non-zero; otherwise null goes to setRatings.
            if ((dirtyFlags & 0x15L) != 0L && viewModel != null && (viewModelRatingItem = viewModel.ratingItem) != null
                    && (ratingItemUserRating = viewModelRatingItem.userRating) != null
                    && ratingItemUserRating.getRating() != 0.0) {
                RatingSnippetItemData rsiData = new RatingSnippetItemData();
                rsiData.setRatingType(RATING_SNIPPET_ITEM_TYPE.tag_v2.name());
                V2TagRatingData vtrData = new V2TagRatingData();
                RatingColorData ratingColorData = viewModel.ratingItem.userRating.colorData;
                vtrData.setBgColor(new ColorData(ratingColorData.getType(), ratingColorData.getTint(),
                        ratingColorData.getDarkType(), ratingColorData.getDarkTint(),
                        Double.valueOf(0.0), Double.valueOf(0.0)));
                // The title is the rating as Double.toString prints it, so 4.0 shows as "4.0" and
                // 3.5 as "3.5".
                vtrData.setTitleData(new TextData(Double.toString(viewModel.ratingItem.userRating.getRating())));
                IconData iconData = new IconData();
                iconData.set_code("e905");
                vtrData.setTagSize(RatingSizeConfig.TAG_SIZE);
                vtrData.setIconData(iconData);
                rsiData.setRatingData(vtrData);
                // Wraps the single tag item in a list, the shape that setRatings takes.
                ArrayList ratingItems = new ArrayList<>();
                ratingItems.add(rsiData);
                ratingSnippetArrayList = new ArrayList<>(ratingItems);
            } else {
                ratingSnippetArrayList = null;
            }

            // Listeners and visibilities depend only on the model object itself, so they are
            // recomputed only for bit 0x1 or the full refresh bit 0x10.
            long modelFlags = dirtyFlags & 0x11L;
            if (modelFlags != 0L) {
                boolean hasUserRating;
                boolean showAddReviewPhotoSnippet;
                if (viewModel != null) {
                    viewModelListener = viewModel.listener;
                    viewModelPhotoViewListener = viewModel.photoViewListener;
                    FeedRatingItemRvData ratingItem = viewModel.ratingItem;
                    // The container is shown whenever ratingItem and userRating both exist, even
                    // if the rating is zero and no tag was built.
                    hasUserRating = ratingItem != null && ratingItem.userRating != null;
                    if (ratingItem == null) {
                        showAddReviewPhotoSnippet = false;
                    } else {
                        showAddReviewPhotoSnippet = ratingItem.showAddReviewPhotoSnippet;
                    }
                } else {
                    viewModelListener = null;
                    viewModelPhotoViewListener = null;
                    showAddReviewPhotoSnippet = false;
                    hasUserRating = false;
                }
                // these flag bits lie outside the masks checked below
                if (modelFlags != 0L) {
                    dirtyFlags |= hasUserRating ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (showAddReviewPhotoSnippet) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    }
                }
                ratingContainerVisibility = hasUserRating ? View.VISIBLE : View.GONE;
                // The divider and the add-photo view are set opposite ways. With
                // showAddReviewPhotoSnippet true the photo view shows and the divider hides; with
                // false it is the reverse.
                dividerVisibility = showAddReviewPhotoSnippet ? View.GONE : View.VISIBLE;
                addReviewPhotoVisibility = showAddReviewPhotoSnippet ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder values. With neither 0x1 nor 0x10 set, the block that writes them to
                // the views is skipped.
                viewModelListener = null;
                viewModelPhotoViewListener = null;
                addReviewPhotoVisibility = View.VISIBLE;
                ratingContainerVisibility = View.VISIBLE;
            }

            FeedHeaderItemRvData headerItem;
            // ratingItem is read through its FeedHeaderItemRvData type to get the header data. Bit
            // 0x2 (id 213) on its own also refreshes it.
            if ((dirtyFlags & 0x13L) != 0L && viewModel != null && (headerItem = viewModel.ratingItem) != null) {
                ratingItemFeedHeaderSnippetData = headerItem.feedHeaderSnippetData;
            } else {
                ratingItemFeedHeaderSnippetData = null;
            }

            if ((dirtyFlags & 0x19L) != 0L && viewModel != null) {
                FeedRatingItemRvData ratingItem = viewModel.ratingItem;
                // A null ratingItem gives an empty string, while a null model leaves the text
                // null.
                ratingItemFriendlyTime = ratingItem == null ? "" : ratingItem.friendlyTime;
            }
        } else {
            ratingSnippetArrayList = null;
            ratingItemFriendlyTime = null;
            ratingItemFeedHeaderSnippetData = null;
            viewModelListener = null;
            viewModelPhotoViewListener = null;
            ratingContainerVisibility = View.VISIBLE;
            dividerVisibility = View.VISIBLE;
            addReviewPhotoVisibility = View.VISIBLE;
        }
        // Applied together for a new model or a full refresh. The nested binding gets the same
        // model, and the click and photo listeners are replaced, with null when there is no model.
        if ((dirtyFlags & 0x11L) != 0L) {
            feedBottomBinding.setSimpleModel(viewModel);
            headerSnippet.setSnippetOnClick(viewModelListener);
            ratingContainer.setVisibility(ratingContainerVisibility);
            divider.setVisibility(dividerVisibility);
            addReviewPhoto.setVisibility(addReviewPhotoVisibility);
            addReviewPhoto.setEventListener(viewModelPhotoViewListener);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            this.headerSnippet.setSnippetData(ratingItemFeedHeaderSnippetData);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            ViewBindings.setRatings(this.ratingSnippet, ratingSnippetArrayList);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.friendlyTimeText, ratingItemFriendlyTime);
        }
        // Runs the included binding on every pass, whether or not any of this binding's bits were
        // set.
        executeBindingsOn(feedBottomBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the included binding has its own pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (feedBottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, then invalidates the child as well so both redraw on
            // the next pass.
            dirtyFlags = 0x10L;
        }
        feedBottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed, so every other id returns false.
                return onChangeViewModel((RatingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RatingItemViewModel viewModelObj, int fieldId) {
        return updateDirtyFlags(fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so it follows the same lifecycle.
        feedBottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 822 is accepted; any other id returns false and leaves the model unchanged.
        if (822 == variableId) {
            setSimpleModel((RatingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
