/*
 * Binds a photo feed item's view model onto a feed card made of a header snippet, a review text
 * snippet that shows the photos, a social snippet container, a footer view and two included
 * layouts. The view model is registered under local id 0, so its property changes come back
 * through onFieldChange and onFieldChangeFlag as bits in dirtyFlags. requestRebind then leads to
 * executeBindings, which takes a snapshot of the bits, clears them under the lock and updates only
 * the views whose masks overlap. The two included bindings receive the same view model, share the
 * lifecycle owner, count toward hasPendingBindings and are executed at the end of every pass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.bridge.AppUtils;
import app.feedback.api.PhotoClickListener;
import app.feedback.api.ReviewImageClickListener;
import app.ui.binding2.AbstractUiModelBinding;
import app.user.profile.feed.PhotoItemViewModel;
import app.utils.CollectionUtils;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import java.util.ArrayList;
import com.application.zomato.R;

public class FeedPhotoBinding extends PlainBinding {

    /**
     * Tells mapBindings about the nested layouts. The root view (slot 0) includes
     * layout_feed_bottom, stored in slot 6, and the container in slot 3 includes
     * layout_feed_social_snippet, stored in slot 5, for seven slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public final LinearLayout rootLayout;
    public final SocialSnippetBinding socialSnippetBinding;
    public final LinearLayout socialSnippetContainer;
    public final AbstractUiModelBinding feedBottomBinding;
    public final FeedHeaderSnippet feedHeaderSnippet;
    public final ReviewTextSnippetForList reviewTextSnippet;
    public final View footerView;

    /**
     * Pending-change bits are 0x1 for a replaced model or a field 0 change, 0x2 for field 213, 0x4
     * for field 468, 0x8 for field 755 and 0x10 for invalidateAll. They are read and written only
     * while holding this object's monitor.
     */
    public long dirtyFlags;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_feed_bottom"}, new int[]{6}, new int[]{R.layout.layout_feed_bottom});
        includedLayouts.setIncludes(3, new String[]{"layout_feed_social_snippet"}, new int[]{5}, new int[]{R.layout.layout_feed_social_snippet});
    }

    public FeedPhotoBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 1);
        // Finds the views and the two included bindings by slot index; the slot numbers used below
        // must match the includedLayouts table.
        final Object[] objects = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, null);
        dirtyFlags = -1;
        rootLayout = ((LinearLayout) objects[0]);
        // Clears the tag that mapBindings used to locate this view.
        rootLayout.setTag(null);
        feedBottomBinding = ((AbstractUiModelBinding) objects[6]);
        // Links the include to this binding so that its rebind requests are routed through the
        // parent.
        setContainedBinding(feedBottomBinding);
        feedHeaderSnippet = ((FeedHeaderSnippet) objects[1]);
        feedHeaderSnippet.setTag(null);
        reviewTextSnippet = ((ReviewTextSnippetForList) objects[2]);
        reviewTextSnippet.setTag(null);
        socialSnippetContainer = ((LinearLayout) objects[3]);
        socialSnippetContainer.setTag(null);
        socialSnippetBinding = ((SocialSnippetBinding) objects[5]);
        setContainedBinding(socialSnippetBinding);
        footerView = ((View) objects[4]);
        footerView.setTag(null);
        setRootTag(view);
        // Replaces the all-ones starting value with the invalidate bit alone and schedules the
        // first full bind. It has to run after both includes are assigned, because invalidateAll
        // calls into them.
        invalidateAll();
    }

    /**
     * Maps an observed field id to its dirty bit and returns true so that a rebind is scheduled;
     * any other id returns false and is ignored. For example, field 468 sets 0x4, which only the
     * 29 mask in executeBindings tests, so only the review text snippet is rebound.
     */
    public final boolean onFieldChangeFlag(final int n) {
        if (n != 0) {
            if (n != 213) {
                if (n != 468) {
                    if (n != 755) {
                        return false;
                    }
                    else{
                        synchronized (this) {
                            dirtyFlags |= 8;
                        }
                        return true;
                    }
                }
                else{
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
            }
            else{
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        else{
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {

        long dirtyFlagsLocal;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means a change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        final PhotoItemViewModel photoItemViewModel = viewModel;
        PhotoItemViewModel.PhotoItemListener listener;
        int footerVisibility;
        PhotoClickListener photoClickListener;
        ReviewImageClickListener imageClickListener;
        FeedHeaderSnippet.SnippetData headerSnippetData;
        String timeAgo;
        ArrayList list;
        int socialSnippetVisibility;
        // 0x1F covers every bit. When none is set, all values fall back to the defaults in the
        // else branch, and the gated setters below are skipped anyway.
        if ((0x1FL & dirtyFlagsLocal) != 0L) {
            // Mask 29 (0x1D) means replacement, field 468, field 755 or invalidation, and these
            // values feed the review text snippet. A null photoItem gives a null list and null
            // time text, while both listeners are still read from the view model.
            if ((dirtyFlagsLocal & 29L) != 0L && photoItemViewModel != null) {
                photoClickListener = photoItemViewModel.itemClickListener;
                FeedPhotoItemRvData feedPhotoItemRvData = photoItemViewModel.photoItem;
                if (feedPhotoItemRvData == null) {
                    list = null;
                }
                else{
                    list = feedPhotoItemRvData.zPhotoDetails;
                }
                if (feedPhotoItemRvData == null) {
                    timeAgo = null;
                }
                else {
                    timeAgo = AppUtils.getTimeAgo(feedPhotoItemRvData.timestamp);
                }
                imageClickListener = photoItemViewModel.reviewImageClickListener;

            }else{
                photoClickListener = null;
                timeAgo = null;
                imageClickListener = null;
                list = null;
            }

            // Mask 17 (0x11) means only replacement or invalidation. singlePhoto is true only when
            // zPhotoDetails has exactly one entry; a null, empty or longer list gives false. For
            // example, three photos give false, so the footer is VISIBLE and the social container
            // GONE, and one photo gives the opposite.
            if ((dirtyFlagsLocal & 17L) != 0L) {
                boolean singlePhoto;
                if (photoItemViewModel != null) {
                    listener = photoItemViewModel.photoItemListener;
                    FeedPhotoItemRvData photoItem = photoItemViewModel.photoItem;
                    if (photoItem != null && !CollectionUtils.isNullOrEmpty(photoItem.zPhotoDetails)) {
                        singlePhoto = (photoItemViewModel.photoItem.zPhotoDetails.size() == 1);
                    }
                    else{
                        singlePhoto = false;
                    }
                }
                else{
                    singlePhoto = false;
                    listener = null;
                }
                if ((dirtyFlagsLocal & 17L) != 0L) {
                    if (singlePhoto) {
                        dirtyFlagsLocal |= 0x40L;
                        dirtyFlagsLocal |= 0x100L;
                    }
                    else{
                        dirtyFlagsLocal |= 0x20L;
                        dirtyFlagsLocal |= 0x80L;
                    }
                }
                footerVisibility = (singlePhoto) ? View.GONE : View.VISIBLE;
                if (!singlePhoto) {
                    socialSnippetVisibility = View.GONE;
                }else{
                    socialSnippetVisibility = View.VISIBLE;
                }
            }else{
                // When there is no replacement or invalidation, these defaults are computed but
                // never applied, because the setters below test the same 17 mask.
                footerVisibility = View.VISIBLE;
                listener = null;
                socialSnippetVisibility = View.VISIBLE;
            }
            // Mask 0x13 adds field 213 to replacement and invalidation. photoItem is read here as
            // FeedHeaderItemRvData, so the header data come from the same object as the photos.
            if ((dirtyFlagsLocal & 0x13L) != 0L && photoItemViewModel != null) {
                FeedHeaderItemRvData headerItem = photoItemViewModel.photoItem;
                if (headerItem == null) {
                    headerSnippetData = null;
                }
                else {
                    headerSnippetData = headerItem.feedHeaderSnippetData;
                }
            } else {
                headerSnippetData = null;
            }
        } else {
            headerSnippetData = null;
            list = null;
            timeAgo = null;
            footerVisibility = View.VISIBLE;
            imageClickListener = null;
            photoClickListener = null;
            socialSnippetVisibility = View.VISIBLE;
            listener = null;
        }
        if ((dirtyFlagsLocal & 17L) != 0L) {
            // Both included bindings get the whole view model; what they show from it is decided
            // inside them.
            feedBottomBinding.setData(photoItemViewModel);
            feedHeaderSnippet.setSnippetOnClick(listener);
            socialSnippetContainer.setVisibility(socialSnippetVisibility);
            socialSnippetBinding.setViewModel(photoItemViewModel);
            footerView.setVisibility(footerVisibility);
        }
        // Header data are applied on their own, so a field 213 change updates them without
        // touching the listeners or the visibility.
        if ((dirtyFlagsLocal & 0x13L) != 0L) {
            feedHeaderSnippet.setSnippetData(headerSnippetData);
        }

        // bindFeaturedPhoto receives the photo list, the relative time text from
        // AppUtils.getTimeAgo and both click listeners in one call; all four are null when there
        // is no view model.
        if ((dirtyFlagsLocal & 29L) != 0L) {
            ReviewTextSnippetForList reviewTextSnippetForList = reviewTextSnippet;
            int defaultMaxLines = ReviewTextSnippetForList.DEFAULT_MAX_LINES;
            reviewTextSnippetForList.bindFeaturedPhoto(list, timeAgo, imageClickListener, photoClickListener);
        }

        // The included bindings are executed on every pass, after this binding's own views,
        // whatever the local bits are.
        ViewDataBinding.executeBindingsOn(socialSnippetBinding);
        ViewDataBinding.executeBindingsOn(feedBottomBinding);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (socialSnippetBinding.hasPendingBindings()) {
            return true;
        }
        if (feedBottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        socialSnippetBinding.invalidateAll();
        feedBottomBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return localFieldId == 0 && this.onFieldChangeFlag(fieldId);
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.socialSnippetBinding.setLifecycleOwner(lifecycleOwner);
        this.feedBottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (822 == variableId) {
            this.setViewModel((PhotoItemViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final PhotoItemViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }
}
