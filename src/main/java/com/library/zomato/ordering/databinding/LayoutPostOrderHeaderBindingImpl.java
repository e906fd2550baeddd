/*
 * Binds the post order header: it fills the title and action button texts from the view model's
 * header data and routes clicks back to the view model. Pending changes are bits in mDirtyFlags:
 * setViewModel and observed model changes set bit 1, and invalidateAll sets bit 2. executeBindings
 * copies and clears the bits under the lock, attaches the click listeners on bit 2 and refreshes
 * both texts on either bit. All three IndexedClickListener instances call _internalCallbackOnClick
 * with their own index.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.postorder.data.PostOrderHeaderData;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderHeaderViewModel;
import app.postorder.ui.presenters.PostOrderInteractionListener;
import app.ui.click.IndexedClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutPostOrderHeaderBindingImpl extends LayoutPostOrderHeaderBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener actionButtonClickCallback;
    private final View.OnClickListener backIconClickCallback;
    private final View.OnClickListener headerTitleClickCallback;
    /**
     * Pending-change bits. Every read and write happens inside synchronized (this), so a bit set
     * after executeBindings has copied the flags survives for the next pass.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public LayoutPostOrderHeaderBindingImpl(DataBindingComponent bindingContext, View view) {
        this(bindingContext, view, ViewDataBinding.mapBindings(bindingContext, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Index 1 is the back icon and asks the view model's listener to close. Indexes 2 (title)
        // and 3 (action button) both call handleActionClick. Any other index, and any click while
        // no view model is set, does nothing.
        boolean hasViewModel = false;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    PostOrderHeaderViewModel postOrderHeaderViewModel = this.mViewModel;
                    if (postOrderHeaderViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        postOrderHeaderViewModel.handleActionClick();
                    }
                }
                return;
            }
            PostOrderHeaderViewModel postOrderHeaderViewModel2 = this.mViewModel;
            if (postOrderHeaderViewModel2 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                postOrderHeaderViewModel2.handleActionClick();
                return;
            }
            return;
        }
        PostOrderHeaderViewModel postOrderHeaderViewModel3 = this.mViewModel;
        if (postOrderHeaderViewModel3 != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            PostOrderInteractionListener postOrderInteractionListener = postOrderHeaderViewModel3.getListener();
            if (postOrderInteractionListener != null) {
                postOrderInteractionListener.onClose();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String titleText;
        String actionText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PostOrderHeaderViewModel postOrderHeaderViewModel = this.mViewModel;
        // Bit 1 (new or changed view model) and bit 2 (invalidateAll) both require the texts to be
        // recomputed.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags == 0 || postOrderHeaderViewModel == null) {
            // With no view model but a pending change, both texts stay null and are still written
            // to the views below.
            titleText = null;
            actionText = null;
        } else {
            PostOrderHeaderData postOrderHeaderData = postOrderHeaderViewModel.getHeader();
            // Falls back to "" at the first null among header, title, inner title and text. The
            // action text below does the same one level deeper.
            String text = (postOrderHeaderData == null || postOrderHeaderData.getTitle() == null || postOrderHeaderData.getTitle().getTitle() == null || postOrderHeaderData.getTitle().getTitle().getText() == null) ? "" : postOrderHeaderData.getTitle().getTitle().getText();
            PostOrderHeaderData postOrderHeaderData2 = postOrderHeaderViewModel.getHeader();
            titleText = text;
            actionText = (postOrderHeaderData2 == null || postOrderHeaderData2.getActionButton() == null || postOrderHeaderData2.getActionButton().getTitle() == null || postOrderHeaderData2.getActionButton().getTitle().getTitle() == null || postOrderHeaderData2.getActionButton().getTitle().getTitle().getText() == null) ? "" : postOrderHeaderData2.getActionButton().getTitle().getTitle().getText();
        }
        // Only bit 2 reattaches the listeners. For flags 1, 1 & 2 = 0, so setViewModel alone
        // leaves them as they are.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.actionButtonClickCallback);
            this.backIcon.setOnClickListener(this.backIconClickCallback);
            this.headerTitle.setOnClickListener(this.headerTitleClickCallback);
        }
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            TextViewBindingAdapter.setText(this.headerTitle, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced. Bit 2 alone still passes
            // both checks in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Only local field 0, the view model registered in setViewModel, is observed.
        return onChangeViewModel((PostOrderHeaderViewModel) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (822 != i) {
            return false;
        }
        setViewModel((PostOrderHeaderViewModel) obj);
        return true;
    }

    private LayoutPostOrderHeaderBindingImpl(DataBindingComponent bindingContext, View view, Object[] bindings) {
        // mapBindings gave 4 slots: 0 is the root ConstraintLayout, 1 the back icon, 2 the title
        // and 3 the action button. The 1 tells the superclass that one local field is observed.
        super(bindingContext, view, 1, (ZTextView) bindings[3], (ZIconFontTextView) bindings[1], (ZTextView) bindings[2]);
        // Starts with every bit set. invalidateAll below narrows the flags to 2 and requests the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.backIcon.setTag(null);
        this.headerTitle.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // These indexes must match the cases in _internalCallbackOnClick.
        this.actionButtonClickCallback = new IndexedClickListener(this, 3);
        this.headerTitleClickCallback = new IndexedClickListener(this, 2);
        this.backIconClickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(PostOrderHeaderViewModel postOrderHeaderViewModel, int i) {
        // Only field id 0 sets bit 1. Any other property id of the view model returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LayoutPostOrderHeaderBinding
    public void setViewModel(PostOrderHeaderViewModel postOrderHeaderViewModel) {
        // Moves observation of local field 0 to this model, so its later changes reach
        // onFieldChange and set bit 1.
        updateRegistration(0, postOrderHeaderViewModel);
        this.mViewModel = postOrderHeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces variable 822, the only id setVariable accepts. It then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
