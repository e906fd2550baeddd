/*
 * Shows a post-order tag's text in one text view and sends taps on that view to the view model's
 * action handler. setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads the tag text from the view
 * model and sets it, and attaches the click listener on a full rebind. A tap lands in
 * _internalCallbackOnClick through IndexedClickListener with source id 1.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.postorder.data.PostOrderTagItem;
import com.library.zomato.ordering.postorder.data.TextItemData;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderTagActionHandler;
import app.postorder.ui.presenters.PostOrderTagViewModel;
import app.ui.click.IndexedClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutPostOrderTagsBindingImpl extends LayoutPostOrderTagsBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback24;

    /**
     * The layout holds one bound view, which is the root itself, so bindings[0] becomes tagItem.
     */
    public LayoutPostOrderTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutPostOrderTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ZTextView) bindings[0]
            );
        this.tagItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new IndexedClickListener(this, 1);
        // Called after the listener is created, so the first pass carries the full-rebind bit and
        // attaches that listener.
        invalidateAll();
    }

    /**
     * Leaves only bit 0x2, which both refreshes the text and attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 822 is taken; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((PostOrderTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is raised, so the rebind requested here reads the new
     * model.
     */
    @Override
    public void setViewModel(@Nullable PostOrderTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * @return true if the field data must be observable.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step; a later setViewModel raises new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tagDataTagTextText = null;
        TextItemData tagDataTagText = null;
        PostOrderTagViewModel viewModel = mViewModel;
        PostOrderTagItem tagData = null;

        // Each link is read only when the one before it is non-null. If the model, tag item or tag
        // text is missing, the text stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tagData
                    tagData = viewModel.getTagItem();
                }


                if (tagData != null) {
                    // read viewModel.tagData.tagText
                    tagDataTagText = tagData.getTagText();
                }


                if (tagDataTagText != null) {
                    // read viewModel.tagData.tagText.text
                    tagDataTagTextText = tagDataTagText.getText();
                }


        }
        // The listener instance never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                this.tagItem.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null text reaches setText when any link is missing, so the view is emptied rather
            // than left showing the previous tag.
            TextViewBindingAdapter.setText(this.tagItem, tagDataTagTextText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PostOrderTagViewModel viewModel = mViewModel;
        // viewModel.actionHandler
        PostOrderTagActionHandler viewModelActionHandler = null;
        // viewModel.tagData.tagText
        TextItemData viewModelTagDataTagText = null;
        // viewModel.tagData.tagText.text
        String viewModelTagDataTagTextText = null;
        // viewModel.tagData
        PostOrderTagItem viewModelTagData = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The tap is dropped when there is no model or no action handler.
        if (viewModelJavaLangObjectNull) {


            // read viewModel.actionHandler
            viewModelActionHandler = viewModel.getListener();

            if (viewModelActionHandler != null) {
                // read viewModel.tagData
                viewModelTagData = viewModel.getTagItem();
                if (viewModelTagData != null) {
                    // read viewModel.tagData.tagText
                    viewModelTagDataTagText = viewModelTagData.getTagText();
                }
                if (viewModelTagDataTagText != null) {
                    // read viewModel.tagData.tagText.text
                    viewModelTagDataTagTextText = viewModelTagDataTagText.getText();
                }


                // The handler gets the tag's text string as read at tap time, which is null when
                // the tag item or its text is missing.
                viewModelActionHandler.onLinkClicked(viewModelTagDataTagTextText);
            }
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
