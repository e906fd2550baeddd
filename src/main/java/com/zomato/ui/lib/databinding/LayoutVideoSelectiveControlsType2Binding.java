package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM;

/**
 * Binding of layout_video_selective_controls_type2: a player with an overlay of rewind and forward
 * icons that the controls animator shows and hides, the remaining time and a mute button. Touches
 * on the video go to the bound model's gesture handling, the mute button toggles the sound; the
 * mute button shows as the model's mute visibility says, with the model's sound icon.
 */
public class LayoutVideoSelectiveControlsType2Binding extends ViewDataBinding {

    /** The views of the included video base layout. */
    public static final class VideoBaseViews {
        @NonNull
        public final PlayerView playerView;

        VideoBaseViews(@NonNull PlayerView playerView) {
            this.playerView = playerView;
        }
    }

    @NonNull
    public final FrameLayout videoSnippetParent;
    @NonNull
    public final VideoBaseViews layoutVideoBaseIncludeId;
    @NonNull
    public final FrameLayout controlsViewGroup;
    @NonNull
    public final ZIconFontTextView rewindIcon;
    @NonNull
    public final ZIconFontTextView forwardIcon;
    @NonNull
    public final ZTextView videoSubtitle;
    @NonNull
    public final ZIconFontTextView muteButton;

    @Nullable
    private VideoSelectiveControlsType1VM viewModel;
    private boolean dirty = true;

    private LayoutVideoSelectiveControlsType2Binding(@NonNull View root) {
        super((Object) null, root, 0);
        videoSnippetParent = (FrameLayout) root;
        layoutVideoBaseIncludeId = new VideoBaseViews(root.findViewById(R.id.playerView));
        controlsViewGroup = root.findViewById(R.id.controlsViewGroup);
        rewindIcon = root.findViewById(R.id.rewindIcon);
        forwardIcon = root.findViewById(R.id.forwardIcon);
        videoSubtitle = root.findViewById(R.id.videoSubtitle);
        muteButton = root.findViewById(R.id.muteButton);
        layoutVideoBaseIncludeId.playerView.setOnTouchListener((v, event) -> {
            VideoSelectiveControlsType1VM vm = viewModel;
            return vm != null && vm.getTouchHandler().onTouch(v, event);
        });
        muteButton.setOnClickListener(v -> {
            VideoSelectiveControlsType1VM vm = viewModel;
            if (vm != null) {
                vm.toggleSound();
                invalidateAll();
            }
        });
    }

    @NonNull
    public static LayoutVideoSelectiveControlsType2Binding bind(@NonNull View view) {
        return new LayoutVideoSelectiveControlsType2Binding(view);
    }

    @Nullable
    public VideoSelectiveControlsType1VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable VideoSelectiveControlsType1VM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof VideoSelectiveControlsType1VM || variable == null) {
            setViewModel((VideoSelectiveControlsType1VM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        VideoSelectiveControlsType1VM vm = viewModel;
        muteButton.setVisibility(vm != null ? vm.getMuteVisibility() : View.GONE);
        muteButton.setText(vm != null ? vm.getCurrentSoundText() : "");
    }
}
