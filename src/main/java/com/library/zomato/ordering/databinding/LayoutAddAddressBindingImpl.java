/*
 * Binds an address form layout to an AddressFormContract view model. The save button's text,
 * color, clickability and click action follow LiveData values, and a progress view, a shimmer and
 * a no-content view follow others; an included no-location layout swaps places with the main
 * container. Setting the view model, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * only the affected values and re-registers each LiveData under its slot so later changes reach
 * onFieldChange. It then pushes the results into the views, and the included layout gets the same
 * view model, lifecycle owner, invalidation and execution pass.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.address.tag.viewmodel.AddressFormContract;
import app.ui.click.IndexedClickListener;

import com.library.zomato.ordering.R;

/**
 * Implements ClickCallback so the save-button listener can route clicks back into this binding's
 * _internalCallbackOnClick.
 */
public class LayoutAddAddressBindingImpl extends LayoutAddAddressBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Container at slot 1, held here rather than in the superclass; it is hidden while the
     * no-location popup flag is true and shown otherwise.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Single click listener, built in the constructor with index 1 and attached to the save button
     * each time its clickability is rebound.
     */
    private final android.view.View.OnClickListener mCallback23;

    static {
        // Eleven view slots in total; the root at slot 0 includes the no-location layout, whose
        // binding is stored in slot 7 and passed to the superclass as the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_no_zomato_location"}, new int[]{7},
                new int[]{R.layout.layout_no_zomato_location});
        // Views that have ids but no binding expressions are mapped to fixed slots so mapBindings
        // can place them: header 6, the two guidelines 8 and 9, the recycler view 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    /* dirty flags:
        0x1: viewmodel.showNoLocationPopup
        0x2: viewmodel.buttonText
        0x4: viewmodel.ncvDataType
        0x8: viewmodel.buttonState
        0x10: viewmodel.showNCV
        0x20: viewmodel.showShimmer
        0x40: noZomatoLocationView
        0x80: viewmodel.showButtonLoader
        0x100: viewmodel
        0x200: invalidate all
       higher bits select the branches of the conditional expressions */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills an eleven-slot array using sIncludes and sViewsWithIds,
     * which the private constructor then unpacks.
     */
    public LayoutAddAddressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutAddAddressBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Eight local field slots (0 to 7) are reserved, one for each LiveData or child binding
        // watched through onFieldChange; array entries are cast to the superclass's typed view
        // fields in its parameter order.
        super(bindingComponent, root, 8,
            (android.widget.FrameLayout) bindings[0], (com.zomato.ui.lib.atom.ZButton) bindings[5],
            (androidx.constraintlayout.widget.Guideline) bindings[9], (android.view.View) bindings[6],
            (com.zomato.ui.android.emptyStates.NoContentView) bindings[3], (LayoutNoZomatoLocationBinding) bindings[7],
            (com.zomato.ui.android.progressView.ZProgressView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.zomato.ui.lib.molecules.ShimmerView) bindings[2],
            (androidx.constraintlayout.widget.Guideline) bindings[8]);
        // Resets the tags on the views that mapBindings located by tag, so they are not matched
        // again.
        this.bottomsheetRoot.setTag(null);
        this.buttonSaveAddress.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noContentView.setTag(null);
        // Registers the included layout's binding as a child so its change notifications can reach
        // this binding.
        setContainedBinding(this.noZomatoLocationView);
        this.progress.setTag(null);
        this.shimmerView.setTag(null);
        // Tags the root with this binding so the library's lookups from the root view find it.
        setRootTag(root);
        // listeners
        mCallback23 = new IndexedClickListener(this, 1);
        // mDirtyFlags starts at -1, but invalidateAll narrows it to the 0x200 bit, which is part
        // of every value mask in executeBindings, so the first pass still binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent updates from setters and change callbacks
        // on other threads.
        synchronized(this) {
                mDirtyFlags = 512;
        }
        // The included binding is invalidated too, since its views are not covered by this
        // binding's flags.
        noZomatoLocationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 825 is recognised; any other id leaves state untouched and returns
        // false so the caller knows it was not applied.
        boolean variableSet = true;
        if (825 == variableId) {
            setViewmodel((app.address.tag.viewmodel.AddressFormContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AddressFormContract Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding. The
        // slots are 0 popup flag, 1 button text, 2 no-content type, 3 getSaveEnabled, 4
        // getLoadingVisible, 5 shimmer, 6 child binding and 7 getButtonEnabled; each handler sets
        // the matching low dirty bit, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowNoLocationPopup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelNcvDataType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelButtonState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowNCV((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowShimmer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeNoZomatoLocationView((LayoutNoZomatoLocationBinding) object, fieldId);
            case 7 :
                return onChangeViewmodelShowButtonLoader((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowNoLocationPopup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowNoLocationPopup, int fieldId) {
        // fieldId 0 means the whole observed value changed, which is the only case handled; any
        // other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewmodelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNcvDataType(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelNcvDataType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelButtonState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowNCV(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowNCV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowShimmer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowShimmer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The 0x40 bit set here is outside every mask in executeBindings, but it makes
     * hasPendingBindings true and triggers a pass that ends in executeBindingsOn for the child.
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
    private boolean onChangeViewmodelShowButtonLoader(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowButtonLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Propagates the owner so the child's LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        noZomatoLocationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelButtonTextGetValue = null;
        int viewmodelNcvDataTypeGetValueInt = 0;
        java.lang.Integer viewmodelNcvDataTypeGetValue = null;
        java.lang.Boolean viewmodelShowShimmerGetValue = null;
        int viewmodelButtonStateOnProgress = 0;
        int viewmodelShowNCVShowBooleanVisible = 0;
        int buttonSaveAddressAndroidColorWhite = 0;
        boolean viewmodelShowNCVGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelButtonState = null;
        java.lang.Boolean viewmodelShowNCVGetValue1 = null;
        int buttonSaveAddressAndroidColorRed400 = 0;
        boolean safeUnboxViewmodelButtonStateGetValue = false;
        boolean safeUnboxViewmodelButtonStateGetValue1 = false;
        java.lang.Boolean viewmodelButtonStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowNCV = null;
        int viewmodelShowNoLocationPopupShowBooleanGone = 0;
        int viewmodelShowShimmerShowBooleanVisible = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelButtonText = null;
        boolean viewmodelButtonStateNegate = false;
        int viewmodelShowNoLocationPopupShowBooleanVisible = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelNcvDataType = null;
        java.lang.Boolean viewmodelShowButtonLoaderGetValue = null;
        boolean safeUnboxViewmodelShowButtonLoaderGetValue = false;
        java.lang.Boolean viewmodelShowNoLocationPopupGetValue = null;
        boolean safeUnboxViewmodelShowNoLocationPopupGetValue = false;
        boolean buttonSaveAddressClickable = false;
        java.lang.String buttonSaveAddressText = null;
        // A null view model, a null LiveData or a LiveData holding null all unbox to false or 0,
        // so the views fall back to the main container shown, GONE overlays, a grey, unclickable
        // button with the plain text and no-content type 0.
        app.address.tag.viewmodel.AddressFormContract viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowNoLocationPopup = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowShimmer = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowButtonLoader = null;

        // 0x3bf covers every LiveData bit plus the view-model and invalidate bits and leaves out
        // only 0x40, whose child views are refreshed by executeBindingsOn at the end.
        if ((dirtyFlags & 0x3bfL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showNoLocationPopup
                        viewmodelShowNoLocationPopup = viewmodel.getShowNoLocationPopup();
                    }
                    // Registering after every read makes this binding observe the current LiveData
                    // in slot 0, so a value change calls onFieldChange(0) and sets 0x1; passing
                    // null drops any earlier observation.
                    updateLiveDataRegistration(0, viewmodelShowNoLocationPopup);


                    if (viewmodelShowNoLocationPopup != null) {
                        // read viewmodel.showNoLocationPopup.getValue()
                        viewmodelShowNoLocationPopupGetValue = viewmodelShowNoLocationPopup.getValue();
                    }

                    // read viewmodel.showNoLocationPopup.getValue().booleanValue()
                    safeUnboxViewmodelShowNoLocationPopupGetValue = ViewDataBinding.safeUnbox(viewmodelShowNoLocationPopupGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    // The two visibilities are opposites: a true flag hides the main container and
                    // shows the included no-location layout, while false or null does the reverse.
                    if(safeUnboxViewmodelShowNoLocationPopupGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read viewmodel.showNoLocationPopup.getValue().booleanValue() ? android.view.View.GONE : android.view.View.VISIBLE
                viewmodelShowNoLocationPopupShowBooleanGone = safeUnboxViewmodelShowNoLocationPopupGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewmodel.showNoLocationPopup.getValue().booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE
                viewmodelShowNoLocationPopupShowBooleanVisible = safeUnboxViewmodelShowNoLocationPopupGetValue? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // A missing or null ncvDataType becomes 0 through safeUnbox and is passed on as the
            // no-content view type.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ncvDataType
                        viewmodelNcvDataType = viewmodel.getNcvDataType();
                    }
                    updateLiveDataRegistration(2, viewmodelNcvDataType);


                    if (viewmodelNcvDataType != null) {
                        // read viewmodel.ncvDataType.getValue()
                        viewmodelNcvDataTypeGetValue = viewmodelNcvDataType.getValue();
                    }

                    // read viewmodel.ncvDataType.getValue().intValue()
                    viewmodelNcvDataTypeGetValueInt = ViewDataBinding.safeUnbox(viewmodelNcvDataTypeGetValue);
            }

            // getSaveEnabled picks the button color resource: red when true, grey when false or
            // null.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.saveEnabled
                        viewmodelButtonState = viewmodel.getSaveEnabled();
                    }
                    updateLiveDataRegistration(3, viewmodelButtonState);


                    if (viewmodelButtonState != null) {
                        // read viewmodel.saveEnabled.getValue()
                        viewmodelButtonStateGetValue = viewmodelButtonState.getValue();
                    }

                    // read viewmodel.saveEnabled.getValue().booleanValue()
                    safeUnboxViewmodelButtonStateGetValue = ViewDataBinding.safeUnbox(viewmodelButtonStateGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(safeUnboxViewmodelButtonStateGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewmodel.saveEnabled.getValue().booleanValue() ? @color/sushi_red_400 : @color/sushi_grey_200
                buttonSaveAddressAndroidColorRed400 = safeUnboxViewmodelButtonStateGetValue ? R.color.sushi_red_400 : R.color.sushi_grey_200;

                // Resolves the chosen resource id against the button's context into a color int.
                buttonSaveAddressAndroidColorWhite = ViewDataBinding.getColorFromResource(buttonSaveAddress, buttonSaveAddressAndroidColorRed400);
            }

            // getLoadingVisible drives only the no-content view's visibility: VISIBLE when true,
            // GONE otherwise.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loadingVisible
                        viewmodelShowNCV = viewmodel.getLoadingVisible();
                    }
                    updateLiveDataRegistration(4, viewmodelShowNCV);


                    if (viewmodelShowNCV != null) {
                        // read viewmodel.loadingVisible.getValue()
                        viewmodelShowNCVGetValue1 = viewmodelShowNCV.getValue();
                    }

                    // read viewmodel.loadingVisible.getValue().booleanValue()
                    viewmodelShowNCVGetValue = ViewDataBinding.safeUnbox(viewmodelShowNCVGetValue1);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewmodelShowNCVGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read viewmodel.loadingVisible.getValue().booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE
                viewmodelShowNCVShowBooleanVisible = viewmodelShowNCVGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // showShimmer alone sets the shimmer's visibility in the same VISIBLE or GONE way.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showShimmer
                        viewmodelShowShimmer = viewmodel.getShowShimmer();
                    }
                    updateLiveDataRegistration(5, viewmodelShowShimmer);


                    if (viewmodelShowShimmer != null) {
                        // read viewmodel.showShimmer.getValue()
                        viewmodelShowShimmerGetValue = viewmodelShowShimmer.getValue();
                    }

                    // read viewmodel.showShimmer.getValue().booleanValue()
                    safeUnboxViewmodelButtonStateGetValue1 = ViewDataBinding.safeUnbox(viewmodelShowShimmerGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(safeUnboxViewmodelButtonStateGetValue1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                // read viewmodel.showShimmer.getValue().booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE
                viewmodelShowShimmerShowBooleanVisible = safeUnboxViewmodelButtonStateGetValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // getButtonEnabled feeds three outputs: progress visibility (0x380), button text
            // (0x382) and clickability (0x388). 0x38a is their union, so a change to the text or
            // save-enabled bit also re-reads this value.
            if ((dirtyFlags & 0x38aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.buttonEnabled
                        viewmodelShowButtonLoader = viewmodel.getButtonEnabled();
                    }
                    updateLiveDataRegistration(7, viewmodelShowButtonLoader);


                    if (viewmodelShowButtonLoader != null) {
                        // read viewmodel.buttonEnabled.getValue()
                        viewmodelShowButtonLoaderGetValue = viewmodelShowButtonLoader.getValue();
                    }

                    // read viewmodel.buttonEnabled.getValue().booleanValue()
                    safeUnboxViewmodelShowButtonLoaderGetValue = ViewDataBinding.safeUnbox(viewmodelShowButtonLoaderGetValue);
                if((dirtyFlags & 0x380L) != 0) {
                    if(safeUnboxViewmodelShowButtonLoaderGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Branch bit 0x100000 means the loader is off, which is the only case in which the
                // button-text LiveData is read and registered below; with the loader on the text
                // is null.
                if((dirtyFlags & 0x382L) != 0) {
                    if(safeUnboxViewmodelShowButtonLoaderGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x388L) != 0) {

                        // read !viewmodel.buttonEnabled.getValue().booleanValue()
                        viewmodelButtonStateNegate = !safeUnboxViewmodelShowButtonLoaderGetValue;
                    if((dirtyFlags & 0x388L) != 0) {
                        // When the loader is off, 0x80000 requests a fresh read of getSaveEnabled
                        // further down, because a pass triggered only by bit 0x80 would otherwise
                        // leave that value at its default false.
                        if(viewmodelButtonStateNegate) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }

                if((dirtyFlags & 0x380L) != 0) {
                    // read viewmodel.buttonEnabled.getValue().booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewmodelButtonStateOnProgress = safeUnboxViewmodelShowButtonLoaderGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        }

        // Example: if only getButtonEnabled changes to false, dirty is 0x80; 0x38a and 0x382
        // match, the branch sets 0x100000, and this block reads the text that the 0x382 step then
        // writes.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.buttonText
                    viewmodelButtonText = viewmodel.getButtonText();
                }
                updateLiveDataRegistration(1, viewmodelButtonText);


                if (viewmodelButtonText != null) {
                    // read viewmodel.buttonText.getValue()
                    viewmodelButtonTextGetValue = viewmodelButtonText.getValue();
                }
        }

        // Re-reads getSaveEnabled and re-registers slot 3 for the clickability formula; when 0x308
        // was already dirty this repeats the earlier read with the same result.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.saveEnabled
                    viewmodelButtonState = viewmodel.getSaveEnabled();
                }
                updateLiveDataRegistration(3, viewmodelButtonState);


                if (viewmodelButtonState != null) {
                    // read viewmodel.saveEnabled.getValue()
                    viewmodelButtonStateGetValue = viewmodelButtonState.getValue();
                }

                // read viewmodel.saveEnabled.getValue().booleanValue()
                safeUnboxViewmodelButtonStateGetValue = ViewDataBinding.safeUnbox(viewmodelButtonStateGetValue);
            if((dirtyFlags & 0x308L) != 0) {
                if(safeUnboxViewmodelButtonStateGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // With getButtonEnabled false and getSaveEnabled null, the negation is true and safeUnbox
        // gives false, so the button stays unclickable.
        if ((dirtyFlags & 0x388L) != 0) {
            // clickable only while the loader is hidden and saving is enabled
            buttonSaveAddressClickable = viewmodelButtonStateNegate ? safeUnboxViewmodelButtonStateGetValue : false;
        }
        if ((dirtyFlags & 0x382L) != 0) {
            // no text while the loader is shown
            buttonSaveAddressText = safeUnboxViewmodelShowButtonLoaderGetValue ? null : viewmodelButtonTextGetValue;
        }

        if ((dirtyFlags & 0x382L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSaveAddress, buttonSaveAddressText);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Receives the resolved color int, not the resource id.
            this.buttonSaveAddress.setButtonColor(buttonSaveAddressAndroidColorWhite);
        }
        if ((dirtyFlags & 0x388L) != 0) {

            // Setting a click listener makes a view clickable, so setClickable must follow it to
            // restore the computed value.
            this.buttonSaveAddress.setOnClickListener(mCallback23);
            this.buttonSaveAddress.setClickable(buttonSaveAddressClickable);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView1.setVisibility(viewmodelShowNoLocationPopupShowBooleanGone);
            this.noZomatoLocationView.getRoot().setVisibility(viewmodelShowNoLocationPopupShowBooleanVisible);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.noContentView.setVisibility(viewmodelShowNCVShowBooleanVisible);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.noContentView.setNoContentViewType(viewmodelNcvDataTypeGetValueInt);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The child gets the view model only when the model itself changed or on a full
            // invalidate.
            this.noZomatoLocationView.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.progress.setVisibility(viewmodelButtonStateOnProgress);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.shimmerView.setVisibility(viewmodelShowShimmerShowBooleanVisible);
        }
        // Runs the included layout's pending bindings in this same pass, which is how child-only
        // changes reach its views.
        executeBindingsOn(noZomatoLocationView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is not checked because only the index-1 listener exists; the view model is read
        // at click time, so a click with none set does nothing.
        app.address.tag.viewmodel.AddressFormContract viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onSaveClicked();
        }
    }
}
