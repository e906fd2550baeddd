/*
 * Connects one SocialActionSnippet to a FeedListView: four click listeners, a boolean passed to
 * setLiked, and counts plus a subtitle handed to bindCounts. Each observed field of the view model
 * has its own bit in mDirtyFlags, from 2 to 128. Bit 1 marks the whole model and bit 256 a full
 * invalidation. executeBindings calls only the getters and setters whose masks contain a set bit,
 * so a single field change rebinds a single part of the snippet.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.snippets.SocialActionSnippet;

import app.user.profile.feed.listener.FeedListView;
import app.ui.interaction.ClickListener;

public class SocialActionSnippetBinding extends SocialSnippetBinding {
    public final SocialActionSnippet mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 256.
     */
    public long mDirtyFlags = -1L;

    public SocialActionSnippetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views already resolved by mapBindings
    private SocialActionSnippetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the view model in slot 0.
        super(bindingComponent, root, 1);
        mboundView0 = (SocialActionSnippet) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedListView viewModel = this.mViewModel;
        ClickListener viewModelHeaderViewData = null;
        boolean viewModelIsLoggedIn = false;
        int viewModelUserId = 0;
        String viewModelSubtitle = null;
        int i = 0;
        ClickListener viewModelEmptyViewData = null;
        ClickListener viewModelFooterViewData = null;
        ClickListener viewModelHeaderViewData2 = null;
        // 511 is bits 1 through 256 together. Every mask below also includes 1 and 256, so a new
        // view model or a full invalidation refreshes every part. A null view model leaves
        // listeners null, the flag false and the counts 0.
        if ((511 & dirtyFlags) != 0) {
            if (!((dirtyFlags & 265) == 0 || viewModel == null)) {
                // Mask 265 adds bit 8 (field 615), and the value from getLoadingViewData goes to
                // the share button.
                viewModelHeaderViewData = viewModel.getLoadingViewData();
            }
            if (!((dirtyFlags & 257) == 0 || viewModel == null)) {
                viewModelIsLoggedIn = viewModel.isLoggedIn();
            }
            // Mask 481 adds bits 32, 64 and 128 (fields 340, 131 and 301). A change to any of them
            // rereads the user id, subtitle and total count together, because bindCounts takes all
            // three.
            if (!((dirtyFlags & 481) == 0 || viewModel == null)) {
                viewModelUserId = viewModel.getUserId();
                viewModelSubtitle = viewModel.getSubtitle();
                i = viewModel.getTotalCount();
            }
            if (!((dirtyFlags & 273) == 0 || viewModel == null)) {
                viewModelEmptyViewData = viewModel.getEmptyViewData();
            }
            // Mask 259 (field 336) reads getHeaderViewData for the like button, and mask 261
            // (field 126) reads getFooterViewData for the comment button.
            if (!((dirtyFlags & 259) == 0 || viewModel == null)) {
                viewModelFooterViewData = viewModel.getHeaderViewData();
            }
            if (!((dirtyFlags & 261) == 0 || viewModel == null)) {
                viewModelHeaderViewData2 = viewModel.getFooterViewData();
            }
        }
        if ((dirtyFlags & 259) != 0) {
            this.mboundView0.setOnLikeButtonClickListener(viewModelFooterViewData);
        }
        if ((dirtyFlags & 261) != 0) {
            this.mboundView0.setOnCommentButtonClickListener(viewModelHeaderViewData2);
        }
        if ((dirtyFlags & 265) != 0) {
            this.mboundView0.setOnShareButtonClickListener(viewModelHeaderViewData);
        }
        if ((dirtyFlags & 273) != 0) {
            this.mboundView0.setOnLikeAndCommentViewClickListener(viewModelEmptyViewData);
        }
        if ((dirtyFlags & 257) != 0) {
            this.mboundView0.setLiked(viewModelIsLoggedIn);
        }
        if ((dirtyFlags & 481) != 0) {
            // Example: after field 131 changes, the flags are 64. 64 & 481 is non-zero and every
            // other mask gives zero, so only this call runs.
            SocialActionSnippet.bindCounts(this.mboundView0, viewModelUserId, i, viewModelSubtitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 822 is accepted; any other id returns false.
        if (822 != variableId) {
            return false;
        }
        setViewModel((FeedListView) variable);
        return true;
    }

    @Override
    public void setViewModel(FeedListView viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange(fieldId);
    }

    public final boolean onViewModelChange(int fieldId) {
        // Field ids map to single bits: 336 to 2, 126 to 4, 615 to 8, 335 to 16, 340 to 32, 131 to
        // 64 and 301 to 128. Field 0 sets bit 1, and any other id returns false with no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 336) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 615) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 335) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 340) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 301) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }
}
