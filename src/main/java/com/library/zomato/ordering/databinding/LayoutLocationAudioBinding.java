/*
 * Gives typed access to the views inflated from layout_location_audio and holds the two view
 * models the layout binds to, an audio player contract and a voice recorder contract. The static
 * inflate and bind methods all end in ViewDataBinding, which builds the concrete binding for that
 * layout id and returns it as this abstract type. A view model reaches the views through the
 * abstract setters, which LayoutLocationAudioBindingImpl implements by storing the value, setting
 * a dirty bit and requesting a rebind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.address.tag.viewmodel.AudioPlayerContract;
import app.address.tag.viewmodel.VoiceRecorderContract;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutLocationAudioBinding extends ViewDataBinding {
    public final ZTextView locationAudioHeader;
    public final ZTextView locationAudioInstructionSubtitle2;
    public final ZTextView locationAudioInstructionSubtitle3;
    public final ZTextView locationAudioSubtitle;
    public final ConstraintLayout recordButton;
    public final ZIconFontTextView recordButtonLeftIcon;
    public final ZIconFontTextView recordButtonRightIcon;
    public final ZTextView recordButtonText;
    public final ZTextView recordingTime;
    /**
     * Read by executeBindings and handed on to the included audio player binding; set it through
     * setAudioplayervm, because writing the field directly flags nothing and schedules no rebind.
     */
    public AudioPlayerContract mAudioplayervm;
    public VoiceRecorderContract mLocationaudiovm;

    /**
     * Receives views the subclass has already located; i goes straight to ViewDataBinding, and the
     * Impl passes 2, one for each LiveData it observes.
     */
    public LayoutLocationAudioBinding(Object obj, View view, int i, ZTextView locationAudioHeader, ZTextView locationAudioInstructionSubtitle2, ZTextView locationAudioInstructionSubtitle3, ZTextView locationAudioSubtitle, ConstraintLayout recordButton, ZIconFontTextView recordButtonLeftIcon, ZIconFontTextView recordButtonRightIcon, ZTextView recordButtonText, ZTextView recordingTime) {
        super(obj, view, i);
        this.locationAudioHeader = locationAudioHeader;
        this.locationAudioInstructionSubtitle2 = locationAudioInstructionSubtitle2;
        this.locationAudioInstructionSubtitle3 = locationAudioInstructionSubtitle3;
        this.locationAudioSubtitle = locationAudioSubtitle;
        this.recordButton = recordButton;
        this.recordButtonLeftIcon = recordButtonLeftIcon;
        this.recordButtonRightIcon = recordButtonRightIcon;
        this.recordButtonText = recordButtonText;
        this.recordingTime = recordingTime;
    }

    /**
     * Passes a null component to the deprecated overload; with attachToParent true the root is
     * added to viewGroup, otherwise viewGroup only supplies layout parameters.
     */
    public static LayoutLocationAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutLocationAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LayoutLocationAudioBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_audio, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and without attaching, for callers that add the root themselves.
     */
    public static LayoutLocationAudioBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutLocationAudioBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutLocationAudioBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_audio, null, false, obj);
    }

    /**
     * Wraps a root view of layout_location_audio that is already inflated instead of inflating a
     * new one.
     */
    public static LayoutLocationAudioBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutLocationAudioBinding bind(View view, Object obj) {
        return (LayoutLocationAudioBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_audio);
    }

    public AudioPlayerContract getAudioplayervm() {
        return this.mAudioplayervm;
    }

    public VoiceRecorderContract getLocationaudiovm() {
        return this.mLocationaudiovm;
    }

    /**
     * The Impl also sets a dirty bit here, so the next executeBindings passes the value to the
     * included player layout.
     */
    public abstract void setAudioplayervm(AudioPlayerContract audioPlayerContract);

    public abstract void setLocationaudiovm(VoiceRecorderContract voiceRecorderContract);
}
