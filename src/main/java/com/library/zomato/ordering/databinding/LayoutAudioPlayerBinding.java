/*
 * Declares the typed view fields and the view-model slot for the audio player layout, and provides
 * static inflate and bind helpers. Every helper ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_audio_player. A concrete subclass supplies
 * setViewmodel and the binding logic.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.address.tag.viewmodel.AudioPlayerContract;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class LayoutAudioPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ZTextView audioPlayingTime;
    @NonNull
    public final SeekBar audioSeekbar;
    @NonNull
    public final ConstraintLayout layoutAudioPlayerRoot;
    @NonNull
    public final ZIconFontTextView locationAudioDeleteButton;
    @NonNull
    public final ZIconFontTextView locationAudioPlayButton;
    @NonNull
    public final ZTextView locationAudioSavedTv;
    /**
     * Holds the view model last given to setViewmodel; getViewmodel returns it, which is null
     * before one is set.
     */
    public AudioPlayerContract mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch; the views arrive
     * already located from the layout and are stored as they are.
     */
    public LayoutAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ZTextView audioPlayingTime, SeekBar audioSeekbar,
            ConstraintLayout layoutAudioPlayerRoot, ZIconFontTextView locationAudioDeleteButton,
            ZIconFontTextView locationAudioPlayButton, ZTextView locationAudioSavedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayingTime = audioPlayingTime;
        this.audioSeekbar = audioSeekbar;
        this.layoutAudioPlayerRoot = layoutAudioPlayerRoot;
        this.locationAudioDeleteButton = locationAudioDeleteButton;
        this.locationAudioPlayButton = locationAudioPlayButton;
        this.locationAudioSavedTv = locationAudioSavedTv;
    }

    @NonNull
    public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component and ends in the four-argument inflate.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutAudioPlayerBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it, cast to this
        // type.
        return (LayoutAudioPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_audio_player, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutAudioPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_audio_player, null, false, component);
    }

    @NonNull
    public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and no parent layout parameters are
        // applied.
        return inflate(inflater, null);
    }

    @Nullable
    public AudioPlayerContract getViewmodel() {
        return mViewmodel;
    }

    public abstract void setViewmodel(@Nullable AudioPlayerContract Viewmodel);

    @Deprecated
    public static LayoutAudioPlayerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view already inflated from layout_audio_player, since the result is cast to
        // this type.
        return (LayoutAudioPlayerBinding) ViewDataBinding.bind(component, view, R.layout.layout_audio_player);
    }
}
