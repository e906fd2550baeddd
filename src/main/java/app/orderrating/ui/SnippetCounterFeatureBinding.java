/*
 * Binds a counter feature snippet, whose image and title come from the view model's item; that
 * item must be a SnippetCounterFeatureData or null. The view model is the single observed local
 * field. setViewModel and the model's property changes set dirty bits. executeBindings snapshots
 * those bits, reads the item only for the bits that are set, and loads the image or sets the
 * title.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.menu.delegate.counterfeature.CounterFeatureViewModel;
import app.ui.image.ImageBindings;
import app.ui.listing.BaseItemViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.tonguestun.faworderingsdk.menu.rv.counterfeature.SnippetCounterFeatureData;

public class SnippetCounterFeatureBinding extends SnippetCounterFeatureBindingBase  {

    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 means the view model was replaced or fully changed, 2 is field 297, 4 is field
     * 760, and 8 is full invalidation. The constructor's invalidateAll replaces -1 with 8.
     */
    public long mDirtyFlags = -1L;

    public SnippetCounterFeatureBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private SnippetCounterFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the view model.
        super(bindingComponent, root, 1
                , (com.zomato.ui.android.imageViews.ZImageView) bindings[1]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(CounterFeatureViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                CounterFeatureViewModel changedViewModel = (CounterFeatureViewModel) object;
                return onItemFieldChange(fieldId);
            }
        }
        return false;
    }

    /**
     * Field 297 refreshes only the image (bit 2 is in mask 11), and field 760 refreshes only the
     * title (bit 4 is in mask 13).
     */
    public final boolean onItemFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 760) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits set during the pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemImageUrl = null;
        String itemTitle = null;
        BaseItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 15L) != 0) {
            // 11 = 8 | 2 | 1 and 13 = 8 | 4 | 1. Example: field 760 sets bit 4, so 4 & 11 is zero
            // and the image is left alone, while 4 & 13 is nonzero and the title is reread and
            // set.
            if ((dirtyFlags & 11L) != 0 && viewModel != null) {
                // read item.data.imageUrl
                SnippetCounterFeatureData data = (SnippetCounterFeatureData) viewModel.item;
                if (data != null) {
                    itemImageUrl = data.getImageUrl();
                }
            }
            if ((dirtyFlags & 13L) != 0 && viewModel != null) {
                // read item.data.title
                SnippetCounterFeatureData data = (SnippetCounterFeatureData) viewModel.item;
                if (data != null) {
                    itemTitle = data.getTitle();
                }
            }
        }
        if ((dirtyFlags & 11L) != 0) {
            // Runs with a null URL when the view model or item is null, so the image is rebound
            // rather than kept.
            ImageBindings.loadImage(this.image, itemImageUrl);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 8 alone selects both masks, so the first pass binds both the image and the
                // title.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 822 is this variable's id; setViewModel notifies with the same id.
        if (822 == variableId) {
            setViewModel((CounterFeatureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /** Inflates the snippet_counter_feature layout and binds it. */
    public static SnippetCounterFeatureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_counter_feature, root, attachToRoot);
    }
}
