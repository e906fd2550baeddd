/*
 * Drives the location header views from a LoadingContract by observing three LiveData values it
 * returns and rewriting only the views whose inputs changed. setViewmodel, invalidateAll and the
 * LiveData callbacks in onFieldChange each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and recomputes each
 * group whose mask matches them. Clicks on the root layout and on the right action button pass
 * through IndexedClickListener into _internalCallbackOnClick, which calls refreshContent on the
 * current view model.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.ui.click.IndexedClickListener;
import app.address.tag.viewmodel.LoadingContract;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements IndexedClickListener.ClickCallback so that one method serves both click listeners,
 * which are told apart by the index each was built with.
 */
public class LayoutLocationHeaderV2BindingImpl extends LayoutLocationHeaderV2Binding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value sit in slots 5 to 9 of the bindings array. Slots 0
     * to 4 hold the root and the four bound views, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.top_guideline, 7);
        sViewsWithIds.put(R.id.text_view_header, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Both listener fields are created once in the constructor and are attached in executeBindings
     * only when bit 0x10 is set.
     */
    private final android.view.View.OnClickListener mCallback3;

    public LayoutLocationHeaderV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, covering slots 0 to 9, which the constructor below
        // casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLocationHeaderV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of LiveData fields this class registers; they are
        // indexes 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.zomato.ui.android.separatorNew.NitroZSeparator) bindings[9]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.zomato.ui.lib.atom.ZButton) bindings[4]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[8]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags cleared belong to the root and to slots 1 to 4, the only views that receive
        // values in executeBindings.
        this.mboundView0.setTag(null);
        this.serviceabilityIcon.setTag(null);
        this.textButtonRightAction.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces the all-ones starting value with 0x10. Because
            // 0x10 is part of masks 0x19, 0x1a and 0x1c as well as the listener test, a full
            // invalidate recomputes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that is held before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewmodel also notifies with is accepted; any other id returns
        // false, telling the caller this binding has no such variable.
        if (825 == variableId) {
            setViewmodel((LoadingContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LoadingContract Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is part of every group mask, so a new view model causes all three LiveData
            // values to be reread and their observers to be registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for getHeaderText, 1
        // for getSubtitleText and 2 for isLoadingVisible. Unknown indexes return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLocationSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLocationTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowLocationTick((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLocationSubtitle(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, marks bit 0x1; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLocationTitle(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        // Bit 0x2 is tested only by the 0x1a group, so only textViewTitle is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowLocationTick(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        // Bit 0x4 is tested only by the 0x1c group, so only the serviceabilityIcon visibility
        // changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewmodelLocationSubtitleVmIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLocationSubtitle = null;
        java.lang.String viewmodelLocationSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLocationTitle = null;
        java.lang.Boolean viewmodelShowLocationTickGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowLocationTick = null;
        boolean viewmodelShowLocationTickBoxingGetValue = false;
        int viewmodelShowLocationTickGetValueVISIBLEViewGONE = 0;
        java.lang.String viewmodelLocationTitleGetValue = null;
        LoadingContract viewmodel = mViewmodel;
        boolean viewmodelLocationSubtitleVmIsEmpty = false;

        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction and setViewmodel the flags are 0x10 | 0x8 = 0x18, which
        // matches 0x19, 0x1a and 0x1c, so every group runs. A later change to the getSubtitleText
        // LiveData alone gives 0x2, which only 0x1a matches.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.locationSubtitle
                        viewmodelLocationSubtitle = viewmodel.getHeaderText();
                    }
                    // This runs even when the LiveData is null, so the observer in slot 0 follows
                    // the current view model and not an earlier one.
                    updateLiveDataRegistration(0, viewmodelLocationSubtitle);


                    if (viewmodelLocationSubtitle != null) {
                        // read viewmodel.locationSubtitle.value
                        viewmodelLocationSubtitleGetValue = viewmodelLocationSubtitle.getValue();
                    }
                    // read !TextUtils.isEmpty(viewmodel.locationSubtitle.value)
                    viewmodelLocationSubtitleVmIsEmpty = !android.text.TextUtils.isEmpty(viewmodelLocationSubtitleGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelLocationSubtitleVmIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read !TextUtils.isEmpty(viewmodel.locationSubtitle.value) ? View.VISIBLE : View.GONE
                viewmodelLocationSubtitleVmIsEmptyViewGONEViewVISIBLE = viewmodelLocationSubtitleVmIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.locationTitle
                        viewmodelLocationTitle = viewmodel.getSubtitleText();
                    }
                    updateLiveDataRegistration(1, viewmodelLocationTitle);


                    if (viewmodelLocationTitle != null) {
                        // read viewmodel.locationTitle.value
                        viewmodelLocationTitleGetValue = viewmodelLocationTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showLocationTick
                        viewmodelShowLocationTick = viewmodel.isLoadingVisible();
                    }
                    updateLiveDataRegistration(2, viewmodelShowLocationTick);


                    if (viewmodelShowLocationTick != null) {
                        // read viewmodel.showLocationTick.value
                        viewmodelShowLocationTickGetValue = viewmodelShowLocationTick.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showLocationTick.value)
                    viewmodelShowLocationTickBoxingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowLocationTickGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelShowLocationTickBoxingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewmodel.showLocationTick.value ? View.VISIBLE : View.GONE
                viewmodelShowLocationTickGetValueVISIBLEViewGONE = ((viewmodelShowLocationTickBoxingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener objects never change, so they are attached only on a full invalidate
            // (bit 0x10) and not on view model or LiveData changes.
            this.mboundView0.setOnClickListener(mCallback3);
            this.textButtonRightAction.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.serviceabilityIcon.setVisibility(viewmodelShowLocationTickGetValueVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The getHeaderText value goes to textViewSubtitle, and its visibility is set in the
            // same block, so text and visibility always change together.
            TextViewBindingAdapter.setText(this.textViewSubtitle, viewmodelLocationSubtitleGetValue);
            this.textViewSubtitle.setVisibility(viewmodelLocationSubtitleVmIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The getSubtitleText value goes to textViewTitle with no change of visibility; a null
            // value is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.textViewTitle, viewmodelLocationTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        LoadingContract viewmodel = mViewmodel;



        // Both sources call refreshContent on the view model read once above; a click while no
        // view model is set does nothing.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.refreshContent();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.refreshContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
