/*
 * Connects an AudioPlayerContract view model to the audio player row, showing elapsed time text,
 * seek bar length and visibility, a play or pause icon and a saved label. A bitmask in mDirtyFlags
 * records which inputs changed: invalidateAll, setViewmodel and onFieldChange set bits and ask for
 * a rebind, and executeBindings later takes a snapshot of the mask, clears it, and refreshes only
 * the views that depend on the set bits. The three LiveData values are observed in slots 0, 1 and
 * 2, so a new value from any of them flows back through onFieldChange into the same mask.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.address.tag.viewmodel.AudioPlayerContract;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutAudioPlayerBindingImpl extends LayoutAudioPlayerBinding {

    /**
     * No included layouts, so mapBindings gets null and resolves only plain views.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The delete button has an id but no expression, so it is mapped to slot 5 of the six-slot
        // array, letting the base class receive it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_audio_delete_button, 5);
    }

    public LayoutAudioPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the five tagged views at indexes 0 to 4 plus the delete button at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAudioPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.zomato.ui.lib.atom.ZTextView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[5]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[1]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
            );
        // Clearing the tags that mapBindings used to locate these views returns them to a normal
        // state before any binding runs.
        this.audioPlayingTime.setTag(null);
        this.audioSeekbar.setTag(null);
        this.layoutAudioPlayerRoot.setTag(null);
        this.locationAudioPlayButton.setTag(null);
        this.locationAudioSavedTv.setTag(null);
        setRootTag(root);
        // The field initializer leaves every bit set, but this call replaces the mask with 0x10,
        // which every mask in executeBindings includes, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of 0x19, 0x1a and 0x1c, so a full invalidate re-reads all three
                // LiveData values.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is known here; any other id returns false so the caller can
        // tell it was not handled.
        if (825 == variableId) {
            setViewmodel((AudioPlayerContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AudioPlayerContract Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 sits in all three masks, so a new view model forces each LiveData to be
            // fetched again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateLiveDataRegistration, so 0 is
        // elapsed text, 1 is max duration and 2 is player state.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAudioTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMaxAudioTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelPlayerState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAudioTime(androidx.lifecycle.LiveData<java.lang.String> ViewmodelAudioTime, int fieldId) {
        // Only a whole-value change counts; any other field id returns false and leaves the mask
        // unchanged.
        if (fieldId == com.library.zomato.ordering.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMaxAudioTime(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelMaxAudioTime, int fieldId) {
        if (fieldId == com.library.zomato.ordering.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPlayerState(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelPlayerState, int fieldId) {
        if (fieldId == com.library.zomato.ordering.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int viewmodelPlayerStateIntValue99ViewGONEViewVISIBLE = 0;
        int viewmodelPlayerStateIntValue99ViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelPlayerStateIntValue1IconFontMerPauseIconFontPlay = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewmodelAudioTime = null;
        java.lang.String javaLangStringViewmodelAudioTimeValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelMaxAudioTimeValue = 0;
        java.lang.Integer viewmodelMaxAudioTimeGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateValue = 0;
        java.lang.Integer viewmodelPlayerStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelPlayerState = null;
        AudioPlayerContract Viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelMaxAudioTime = null;
        boolean viewmodelPlayerStateIntValue1 = false;
        boolean viewmodelPlayerStateIntValue99 = false;

        // 0x1f covers bits 0 to 4, the only inputs that affect any view.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model the LiveData stays null, so its value stays null and
                    // the time text is set to null.
                    if (Viewmodel != null) {
                        // read viewmodel.audioTime
                        ViewmodelAudioTime = Viewmodel.getElapsedText();
                    }
                    // Registering the current LiveData in slot 0 makes its later changes arrive
                    // through onFieldChange as field 0.
                    updateLiveDataRegistration(0, ViewmodelAudioTime);


                    if (ViewmodelAudioTime != null) {
                        // read viewmodel.audioTime.getValue()
                        javaLangStringViewmodelAudioTimeValue = ViewmodelAudioTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.maxAudioTime
                        ViewmodelMaxAudioTime = Viewmodel.getMaxDuration();
                    }
                    updateLiveDataRegistration(1, ViewmodelMaxAudioTime);


                    if (ViewmodelMaxAudioTime != null) {
                        // read viewmodel.maxAudioTime.getValue()
                        viewmodelMaxAudioTimeGetValue = ViewmodelMaxAudioTime.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.maxAudioTime.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelMaxAudioTimeValue = ViewDataBinding.safeUnbox(viewmodelMaxAudioTimeGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (Viewmodel != null) {
                        // read viewmodel.playerState
                        ViewmodelPlayerState = Viewmodel.getPlayerState();
                    }
                    updateLiveDataRegistration(2, ViewmodelPlayerState);


                    if (ViewmodelPlayerState != null) {
                        // read viewmodel.playerState.getValue()
                        viewmodelPlayerStateGetValue = ViewmodelPlayerState.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.playerState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateValue = ViewDataBinding.safeUnbox(viewmodelPlayerStateGetValue);


                    // read ViewDataBinding.safeUnbox(viewmodel.playerState.getValue()) == 99
                    viewmodelPlayerStateIntValue99 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateValue) == (99);
                    // read ViewDataBinding.safeUnbox(viewmodel.playerState.getValue()) == 1
                    viewmodelPlayerStateIntValue1 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateValue) == (1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelPlayerStateIntValue99) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelPlayerStateIntValue1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewmodel.playerState.getValue()) == 99 ? View.GONE : View.VISIBLE
                    viewmodelPlayerStateIntValue99ViewGONEViewVISIBLE = viewmodelPlayerStateIntValue99 ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read ViewDataBinding.safeUnbox(viewmodel.playerState.getValue()) == 99 ? View.VISIBLE : View.GONE
                    viewmodelPlayerStateIntValue99ViewVISIBLEViewGONE = viewmodelPlayerStateIntValue99 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read locationAudioPlayButton.getResources().getString(ViewDataBinding.safeUnbox(viewmodel.playerState.getValue()) == 1 ? R.string.icon_font_mer_pause : R.string.icon_font_play)
                    viewmodelPlayerStateIntValue1IconFontMerPauseIconFontPlay = locationAudioPlayButton.getResources().getString(viewmodelPlayerStateIntValue1 ? R.string.icon_font_mer_pause : R.string.icon_font_play);
            }
        }
        // Each guard reuses its input's mask, so if only the elapsed time changed (0x1), 0x1 &
        // 0x1c and 0x1 & 0x1a are both 0 and only the time text is set.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.audioSeekbar.setVisibility(viewmodelPlayerStateIntValue99ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.locationAudioPlayButton, viewmodelPlayerStateIntValue1IconFontMerPauseIconFontPlay);
            this.locationAudioSavedTv.setVisibility(viewmodelPlayerStateIntValue99ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.audioSeekbar.setMax(androidxDatabindingViewDataBindingSafeUnboxViewmodelMaxAudioTimeValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.audioPlayingTime, javaLangStringViewmodelAudioTimeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.audioTime
        flag 1 (0x2L): viewmodel.maxAudioTime
        flag 2 (0x4L): viewmodel.playerState
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.playerState.getValue() == 99 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewmodel.playerState.getValue() == 99 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewmodel.playerState.getValue() == 99 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewmodel.playerState.getValue() == 99 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.playerState.getValue() == 1 ? R.string.icon_font_mer_pause : R.string.icon_font_play
        flag 10 (0x400L): viewmodel.playerState.getValue() == 1 ? R.string.icon_font_mer_pause : R.string.icon_font_play
    flag mapping end*/
}
