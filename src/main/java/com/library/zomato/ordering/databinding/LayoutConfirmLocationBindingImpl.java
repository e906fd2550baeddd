/*
 * Binds a layout to a LocationSearchContract viewmodel by turning the viewmodel's LiveData values
 * into the visibility, color, text and clickability of its views. Setting the viewmodel, calling
 * invalidateAll, or a reported change in a registered LiveData or in the included binding sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes those bits and updates
 * only the views whose masks intersect them. The included layout binding receives the same
 * viewmodel and lifecycle owner and is bound at the end of every pass. A click on
 * buttonSaveAddress calls dismissPrompt on whatever viewmodel is current.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.IndexedClickListener;
import app.address.tag.viewmodel.LocationSearchContract;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

public class LayoutConfirmLocationBindingImpl extends LayoutConfirmLocationBinding implements IndexedClickListener.ClickCallback {

    /**
     * Tells mapBindings that the root view, slot 0, hosts one included layout whose binding is
     * stored in slot 7 of the 11-slot array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_zomato_location"},
            new int[] {7},
            new int[] {R.layout.layout_no_zomato_location});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get the fixed slots 6, 8, 9 and 10, which
        // the constructor then casts from.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    private final ConstraintLayout mboundView1;
    /**
     * Created once with this binding as its callback and index 1; executeBindings attaches it to
     * buttonSaveAddress.
     */
    private final View.OnClickListener mCallback2;

    // Bits 0-7: observed fields, bit 8: viewmodel, bit 9: full rebind; higher bits track the branches taken
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated views and fills an 11-element array by slot, using sIncludes
     * and sViewsWithIds, before the private constructor casts each slot.
     */
    public LayoutConfirmLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutConfirmLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7, that onFieldChange handles;
        // every cast relies on the slot numbers fixed in the static block.
        super(bindingComponent, root, 8
            , (FrameLayout) bindings[0]
            , (ZButton) bindings[5]
            , (Guideline) bindings[9]
            , (View) bindings[6]
            , (NoContentView) bindings[3]
            , (LayoutNoZomatoLocationBinding) bindings[7]
            , (ZProgressView) bindings[4]
            , (RecyclerView) bindings[10]
            , (ShimmerView) bindings[2]
            , (Guideline) bindings[8]
            );
        this.bottomsheetRoot.setTag(null);
        this.buttonSaveAddress.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noContentView.setTag(null);
        // Links the included binding to this one as its parent binding.
        setContainedBinding(this.noZomatoLocationView);
        this.progress.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        // Starts with a full rebind pending, so the first executeBindings reads every LiveData and
        // sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask executeBindings tests, so this one assignment
                // makes every block run; plain assignment is enough because the full rebind covers
                // all the other bits.
                mDirtyFlags = 0x200L;
        }
        // The included layout keeps its own flags, separate from mDirtyFlags, so it has to be
        // invalidated on its own.
        noZomatoLocationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which the field-change handlers and executeBindings also
        // read and write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noZomatoLocationView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewmodel id is accepted; for any other id the method returns false and changes
        // nothing, so callers can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        // 825 is the id of the viewmodel variable
        if (825 == variableId) {
            setViewmodel((LocationSearchContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(LocationSearchContract Viewmodel) {
        // The viewmodel is stored before bit 0x100 is set, so the next pass reads LiveData from
        // the new object. A null viewmodel makes every LiveData read null and every boolean false.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(825);
        // No view is touched here; all reads wait for the scheduled rebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes its LiveData with the same
        // lifecycle.
        noZomatoLocationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id maps to bit 1 << id, so id 3 sets 0x8, and case 6 covers the included binding.
        // Returning true makes the base class schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowNoLocationPopup((LiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelButtonText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewmodelNcvDataType((LiveData) object, fieldId);
            case 3 :
                return onChangeViewmodelButtonState((LiveData) object, fieldId);
            case 4 :
                return onChangeViewmodelShowNCV((LiveData) object, fieldId);
            case 5 :
                return onChangeViewmodelShowShimmer((LiveData) object, fieldId);
            case 6 :
                return onChangeNoZomatoLocationView((LayoutNoZomatoLocationBinding) object, fieldId);
            case 7 :
                return onChangeViewmodelShowButtonLoader((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the field dirty; any other fieldId
     * returns false and causes no rebind. The seven handlers that follow use the same pattern with
     * their own bit.
     */
    private boolean onChangeViewmodelShowNoLocationPopup(LiveData<java.lang.Boolean> ViewmodelShowNoLocationPopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelButtonText(LiveData<java.lang.String> ViewmodelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNcvDataType(LiveData<java.lang.Integer> ViewmodelNcvDataType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelButtonState(LiveData<java.lang.Boolean> ViewmodelButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowNCV(LiveData<java.lang.Boolean> ViewmodelShowNCV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowShimmer(LiveData<java.lang.Boolean> ViewmodelShowShimmer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 lies outside the 0x3bf mask in executeBindings, so a change here leads only to the
     * rebind, whose pass ends with executeBindingsOn for the included binding.
     */
    private boolean onChangeNoZomatoLocationView(LayoutNoZomatoLocationBinding NoZomatoLocationView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowButtonLoader(LiveData<java.lang.Boolean> ViewmodelShowButtonLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported while the pass
        // runs sets fresh bits and gets a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationSearchContract viewmodel = mViewmodel;
        // Each default is written to a view only by a setter guarded by the same mask as the block
        // that computes the real value.
        int viewmodelShowNoLocationPopupViewGONEViewVISIBLE = 0;
        int viewmodelShowNoLocationPopupViewVISIBLEViewGONE = 0;
        int viewmodelButtonStateColor = 0;
        int viewmodelShowNCVViewVISIBLEViewGONE = 0;
        int viewmodelShowShimmerViewVISIBLEViewGONE = 0;
        int viewmodelShowButtonLoaderViewVISIBLEViewGONE = 0;
        int viewmodelNcvDataTypeGetValueInt0 = 0;
        boolean viewmodelShowButtonLoaderValue = false;
        boolean viewmodelShowButtonLoaderValueNot = false;
        java.lang.String viewmodelButtonTextGetValue = null;

        // 0x3bf covers every observed bit except 0x40, plus the viewmodel and full-rebind bits;
        // when only the included binding changed, every read below is skipped.
        if ((dirtyFlags & 0x3bfL) != 0) {

            // 0x301 is full rebind 0x200, viewmodel 0x100 and field 0's bit 0x1; the blocks that
            // follow use the same pattern with their own field bit, such as 0x304 for field 2.
            if ((dirtyFlags & 0x301L) != 0) {
                    LiveData<java.lang.Boolean> viewmodelShowNoLocationPopup = null;
                    java.lang.Boolean viewmodelShowNoLocationPopupGetValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.showNoLocationPopup
                        viewmodelShowNoLocationPopup = viewmodel.isLocationPermissionGranted();
                    }
                    // Moves the slot-0 observer to the LiveData just read, or drops it when that
                    // is null, so later changes of that LiveData reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewmodelShowNoLocationPopup);

                    if (viewmodelShowNoLocationPopup != null) {
                        // read viewmodel.showNoLocationPopup.getValue()
                        viewmodelShowNoLocationPopupGetValue = viewmodelShowNoLocationPopup.getValue();
                    }

                    // safeUnbox turns a missing value into false, so with no viewmodel or no value
                    // yet, mboundView1 ends up VISIBLE and the included root GONE.
                    boolean viewmodelShowNoLocationPopupValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowNoLocationPopupGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewmodelShowNoLocationPopupValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                    viewmodelShowNoLocationPopupViewGONEViewVISIBLE = viewmodelShowNoLocationPopupValue ? android.view.View.GONE : android.view.View.VISIBLE;
                    viewmodelShowNoLocationPopupViewVISIBLEViewGONE = viewmodelShowNoLocationPopupValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    LiveData<java.lang.Integer> viewmodelNcvDataType = null;
                    java.lang.Integer viewmodelNcvDataTypeGetValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.ncvDataType
                        viewmodelNcvDataType = viewmodel.getResultCount();
                    }
                    // Field 2 observes the LiveData from getResultCount(); its Integer value, 0
                    // when null, becomes the noContentView type further down.
                    updateLiveDataRegistration(2, viewmodelNcvDataType);

                    if (viewmodelNcvDataType != null) {
                        // read viewmodel.ncvDataType.getValue()
                        viewmodelNcvDataTypeGetValue = viewmodelNcvDataType.getValue();
                    }

                    viewmodelNcvDataTypeGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNcvDataTypeGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    LiveData<java.lang.Boolean> viewmodelButtonState = null;
                    java.lang.Boolean viewmodelButtonStateGetValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.buttonState
                        viewmodelButtonState = viewmodel.isLoading();
                    }
                    // Field 3 observes isLoading(), and its value picks the button color.
                    updateLiveDataRegistration(3, viewmodelButtonState);

                    if (viewmodelButtonState != null) {
                        viewmodelButtonStateGetValue = viewmodelButtonState.getValue();
                    }

                    // A null value counts as false, which gives sushi_grey_200; true gives
                    // sushi_red_400. The color is resolved against buttonSaveAddress's context.
                    boolean viewmodelButtonStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelButtonStateGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewmodelButtonStateValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            // read viewmodel.buttonState ? R.color.sushi_red_400 : R.color.sushi_grey_200
                    viewmodelButtonStateColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.buttonSaveAddress, viewmodelButtonStateValue ? R.color.sushi_red_400 : R.color.sushi_grey_200);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    LiveData<java.lang.Boolean> viewmodelShowNCV = null;
                    java.lang.Boolean viewmodelShowNCVGetValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.showNCV
                        viewmodelShowNCV = viewmodel.isLocationPermissionGranted();
                    }
                    // Field 4 calls isLocationPermissionGranted() again, the same method used for
                    // field 0; true shows noContentView, and false or null hides it.
                    updateLiveDataRegistration(4, viewmodelShowNCV);

                    if (viewmodelShowNCV != null) {
                        // read viewmodel.showNCV.getValue()
                        viewmodelShowNCVGetValue = viewmodelShowNCV.getValue();
                    }

                    boolean viewmodelShowNCVValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowNCVGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewmodelShowNCVValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            // read viewmodel.showNCV ? View.VISIBLE : View.GONE
                    viewmodelShowNCVViewVISIBLEViewGONE = viewmodelShowNCVValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    LiveData<java.lang.Boolean> viewmodelShowShimmer = null;
                    java.lang.Boolean viewmodelShowShimmerGetValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.showShimmer
                        viewmodelShowShimmer = viewmodel.getShowShimmer();
                    }
                    // Field 5 observes getShowShimmer(); true shows shimmerView, and false or null
                    // hides it.
                    updateLiveDataRegistration(5, viewmodelShowShimmer);

                    if (viewmodelShowShimmer != null) {
                        // read viewmodel.showShimmer.getValue()
                        viewmodelShowShimmerGetValue = viewmodelShowShimmer.getValue();
                    }

                    boolean viewmodelShowShimmerValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowShimmerGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewmodelShowShimmerValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    viewmodelShowShimmerViewVISIBLEViewGONE = viewmodelShowShimmerValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x382 adds field 1's bit 0x2 to field 7's bits, so a change in the text re-reads the
            // value that decides whether the text is shown.
            if ((dirtyFlags & 0x382L) != 0) {
                    LiveData<java.lang.Boolean> viewmodelShowButtonLoader = null;
                    java.lang.Boolean viewmodelShowButtonLoaderGetValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.showButtonLoader
                        viewmodelShowButtonLoader = viewmodel.isEmptyState();
                    }
                    // Field 7 observes isEmptyState(); its value drives the progress view, the
                    // button's clickability and whether the text is read.
                    updateLiveDataRegistration(7, viewmodelShowButtonLoader);

                    if (viewmodelShowButtonLoader != null) {
                        // read viewmodel.showButtonLoader.getValue()
                        viewmodelShowButtonLoaderGetValue = viewmodelShowButtonLoader.getValue();
                    }

                    viewmodelShowButtonLoaderValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowButtonLoaderGetValue);
                // Visibility and clickability depend only on field 7, so they use 0x380 and are
                // skipped when only the text changed.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewmodelShowButtonLoaderValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0x40000 marks the false case, which lets the next block read the text. Example:
                // field 1 changes while the value is false, so dirty 0x2 becomes 0x40002 and the
                // query is read.
                if((dirtyFlags & 0x382L) != 0) {
                    if(viewmodelShowButtonLoaderValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x380L) != 0) {
            // read viewmodel.showButtonLoader ? View.VISIBLE : View.GONE
                    viewmodelShowButtonLoaderViewVISIBLEViewGONE = viewmodelShowButtonLoaderValue ? android.view.View.VISIBLE : android.view.View.GONE;
            // read !(viewmodel.showButtonLoader.getValue())
                    viewmodelShowButtonLoaderValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewmodelShowButtonLoaderValue);
                }
            }
        }
        // Field 1, the getSearchQuery() LiveData, is registered and read only when field 7's value
        // was false in this pass.
        if ((dirtyFlags & 0x40000L) != 0) {
                LiveData<java.lang.String> viewmodelButtonText = null;

                if (viewmodel != null) {
                    // read viewmodel.buttonText
                    viewmodelButtonText = viewmodel.getSearchQuery();
                }
                updateLiveDataRegistration(1, viewmodelButtonText);

                if (viewmodelButtonText != null) {
                    // read viewmodel.buttonText.getValue()
                    viewmodelButtonTextGetValue = viewmodelButtonText.getValue();
                }
        }
        // the button shows no text while its loader is visible
        if ((dirtyFlags & 0x382L) == 0 || viewmodelShowButtonLoaderValue) {
                viewmodelButtonTextGetValue = null;
        }
        // setText runs whenever field 7, field 1, the viewmodel or a full rebind is dirty, and
        // writes either the query value or null.
        if ((dirtyFlags & 0x382L) != 0) {
                TextViewBindingAdapter.setText(this.buttonSaveAddress, viewmodelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // The color was resolved in the 0x308 block, so it is applied under the same mask.
                this.buttonSaveAddress.setButtonColor(viewmodelButtonStateColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                // setOnClickListener makes a view clickable, so setClickable must come after it
                // for a false value to hold. The button is clickable only while field 7's value is
                // false.
                this.buttonSaveAddress.setOnClickListener(mCallback2);
                this.buttonSaveAddress.setClickable(viewmodelShowButtonLoaderValueNot);
            this.progress.setVisibility(viewmodelShowButtonLoaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // One boolean drives both views in opposite ways: true hides mboundView1 and shows
                // the included root, and false does the reverse.
                this.mboundView1.setVisibility(viewmodelShowNoLocationPopupViewGONEViewVISIBLE);
                this.noZomatoLocationView.getRoot().setVisibility(viewmodelShowNoLocationPopupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                this.noContentView.setVisibility(viewmodelShowNCVViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                this.noContentView.setNoContentViewType(viewmodelNcvDataTypeGetValueInt0);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // Only the viewmodel bit or a full rebind passes the viewmodel to the included
                // binding; LiveData changes do not.
                this.noZomatoLocationView.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                this.shimmerView.setVisibility(viewmodelShowShimmerViewVISIBLEViewGONE);
        }
        // Runs after the setViewmodel call above, so the included binding's pending work,
        // including a new viewmodel, is applied in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(noZomatoLocationView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        LocationSearchContract viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.dismissPrompt();
        }
    }
}
