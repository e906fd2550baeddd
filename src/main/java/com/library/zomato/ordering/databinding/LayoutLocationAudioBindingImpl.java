/*
 * Keeps the recorder and player parts of layout_location_audio in step with a
 * VoiceRecorderContract and an AudioPlayerContract. The setters, the LiveData callbacks and
 * invalidateAll each set a bit in mDirtyFlags: 1 for the state LiveData, 2 for the recording time,
 * 4 for the player view model, 8 for the recorder view model and 16 for a full refresh.
 * executeBindings takes and clears those bits under the lock and touches only the views whose
 * masks match. An integer state read from the recorder decides whether the recorder controls or
 * the included audio player is shown.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.tag.viewmodel.AudioPlayerContract;
import app.address.tag.viewmodel.VoiceRecorderContract;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutLocationAudioBindingImpl extends LayoutLocationAudioBinding {
    /**
     * 14 is the number of binding slots; the FrameLayout in slot 1 includes layout_audio_player,
     * whose binding lands in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views that have an id but no expression; mapBindings puts them in slots 10 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final LayoutAudioPlayerBinding mboundView11;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_audio_player"}, new int[]{9}, new int[]{R.layout.layout_audio_player});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.location_audio_header, 10);
        sViewsWithIds.put(R.id.location_audio_subtitle, 11);
        sViewsWithIds.put(R.id.location_audio_instruction_subtitle2, 12);
        sViewsWithIds.put(R.id.location_audio_instruction_subtitle3, 13);
    }

    public LayoutLocationAudioBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * objArr is indexed by slot: 0 to 3 are the root and container layouts, 4 to 8 the record
     * button parts, 9 the player binding, 10 to 13 the text views.
     */
    private LayoutLocationAudioBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 2, (ZTextView) objArr[10], (ZTextView) objArr[12], (ZTextView) objArr[13], (ZTextView) objArr[11], (ConstraintLayout) objArr[4], (ZIconFontTextView) objArr[5], (ZIconFontTextView) objArr[8], (ZTextView) objArr[7], (ZTextView) objArr[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutAudioPlayerBinding) objArr[9];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayout) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) objArr[3];
        this.mboundView3.setTag(null);
        this.recordButton.setTag(null);
        this.recordButtonLeftIcon.setTag(null);
        this.recordButtonRightIcon.setTag(null);
        this.recordButtonText.setTag(null);
        this.recordingTime.setTag(null);
        setRootTag(view);
        // Replaces the flags with the full refresh bit, so the first pass applies every
        // expression.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps any change flagged during the
            // pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AudioPlayerContract audioPlayerContract = this.mAudioplayervm;
        VoiceRecorderContract voiceRecorderContract = this.mLocationaudiovm;
        int recordButtonTextVisibility = View.VISIBLE;
        boolean stateIsZero;
        boolean stateIsOne;
        int stateZeroVisibility;
        int stateOneVisibility;
        String recordingTimeText;
        // 27 is 16|8|2|1: a full refresh, a new recorder view model or a change in either LiveData
        // means the recorder values must be read again.
        if ((dirtyFlags & 27) != 0) {
            long stateFlags = dirtyFlags & 25;
            if (stateFlags != 0) {
                LiveData<Integer> audioState = voiceRecorderContract != null ? voiceRecorderContract.getElapsedSeconds() : null;
                // Observes the state LiveData in slot 0 in place of any earlier one; its changes
                // return through onFieldChange with i 0 and set bit 1.
                updateLiveDataRegistration(0, audioState);
                // safeUnbox turns a missing view model, LiveData or value into 0, so with nothing
                // to observe the layout shows state 0.
                int state = ViewDataBinding.safeUnbox(audioState != null ? audioState.getValue() : null);
                stateIsZero = state == 0;
                stateIsOne = state == 1;
                if (stateFlags != 0) {
                    if (stateIsZero) {
                        dirtyFlags |= 256 | 16384 | 65536;
                    } else {
                        dirtyFlags |= 128 | 8192 | 32768;
                    }
                }
                if ((dirtyFlags & 25) != 0) {
                    dirtyFlags |= stateIsOne ? 4096 : 2048;
                }
                // State 0 hides the button text, the left icon and the recording time and shows
                // the right icon and mboundView3; state 1 reverses all five.
                recordButtonTextVisibility = stateIsZero ? View.GONE : View.VISIBLE;
                stateZeroVisibility = stateIsZero ? View.VISIBLE : View.GONE;
                stateOneVisibility = stateIsOne ? View.VISIBLE : View.GONE;
            } else {
                stateIsOne = false;
                stateIsZero = false;
                recordButtonTextVisibility = View.VISIBLE;
                stateZeroVisibility = View.VISIBLE;
                stateOneVisibility = View.VISIBLE;
            }
            // 26 is 16|8|2: a full refresh, a new recorder view model or a new recording time.
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> recordingTime = voiceRecorderContract != null ? voiceRecorderContract.getRecordingTime() : null;
                updateLiveDataRegistration(1, recordingTime);
                if (recordingTime != null) {
                    recordingTimeText = recordingTime.getValue();
                } else {
                    recordingTimeText = null;
                }
            } else {
                recordingTimeText = null;
            }
        } else {
            recordingTimeText = null;
            stateIsOne = false;
            stateIsZero = false;
            stateZeroVisibility = View.VISIBLE;
            stateOneVisibility = View.VISIBLE;
        }
        long visibilityFlags = dirtyFlags & 25;
        int recorderVisibility;
        int playerVisibility;
        if (visibilityFlags != 0) {
            // The recorder is shown in states 0 and 1, the player in any other state.
            boolean recorderShown = stateIsZero || stateIsOne;
            if (visibilityFlags != 0) {
                if (recorderShown) {
                    dirtyFlags |= 64 | 1024;
                } else {
                    dirtyFlags |= 32 | 512;
                }
            }
            recorderVisibility = recorderShown ? View.VISIBLE : View.GONE;
            playerVisibility = recorderShown ? View.GONE : View.VISIBLE;
        } else {
            playerVisibility = View.VISIBLE;
            recorderVisibility = View.VISIBLE;
        }
        // 25 is 16|8|1, the same bits that read the state, so visibilities are written only with a
        // freshly computed state.
        if ((dirtyFlags & 25) != 0) {
            this.mboundView11.getRoot().setVisibility(playerVisibility);
            this.mboundView2.setVisibility(recorderVisibility);
            this.mboundView3.setVisibility(stateZeroVisibility);
            this.recordButton.setVisibility(recorderVisibility);
            this.recordButtonLeftIcon.setVisibility(stateOneVisibility);
            this.recordButtonRightIcon.setVisibility(stateZeroVisibility);
            this.recordButtonText.setVisibility(recordButtonTextVisibility);
            this.recordingTime.setVisibility(stateOneVisibility);
        }
        // 20 is 16|4, so only a new player view model or a full refresh passes it on.
        if ((dirtyFlags & 20) != 0) {
            this.mboundView11.setViewmodel(audioPlayerContract);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.recordingTime, recordingTimeText);
        }
        // Runs the included player's own pending bindings in this pass, after it has received its
        // view model.
        ViewDataBinding.executeBindingsOn(this.mboundView11);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included player alone still counts as pending here.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i == 0) {
            return onChangeLocationaudiovmCurrentAudioState((LiveData) obj, fieldId);
        }
        if (i != 1) {
            return false;
        }
        return onChangeLocationaudiovmRecordingTime((LiveData) obj, fieldId);
    }

    private boolean onChangeLocationaudiovmCurrentAudioState(LiveData<Integer> liveData, int i) {
        // Only field id 0 marks the binding dirty; returning true makes ViewDataBinding schedule a
        // rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLocationaudiovmRecordingTime(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the included player the same owner, so the LiveData it observes follows the same
        // lifecycle.
        this.mboundView11.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 25 sets the player and 358 the recorder view model; any other id sets nothing and
        // returns false.
        if (25 == i) {
            setAudioplayervm((AudioPlayerContract) obj);
        } else if (358 != i) {
            return false;
        } else {
            setLocationaudiovm((VoiceRecorderContract) obj);
        }
        return true;
    }

    @Override
    public void setAudioplayervm(AudioPlayerContract audioPlayerContract) {
        this.mAudioplayervm = audioPlayerContract;
        synchronized (this) {
            // Bit 4 matches only mask 20, so the next pass hands the new player view model on
            // without re-reading the recorder LiveData.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLocationaudiovm(VoiceRecorderContract voiceRecorderContract) {
        this.mLocationaudiovm = voiceRecorderContract;
        synchronized (this) {
            // Bit 8 matches masks 25 and 26, so the next pass re-reads and re-registers both
            // recorder LiveData against the new view model.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }
}
