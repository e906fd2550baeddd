/*
 * Wires the controls of a video layout by hand. The constructor looks up each view once, and the
 * click handlers read the current view model at the moment of the click, so binding a new model
 * needs no new listeners. Setting the model or calling invalidateAll marks the binding dirty and
 * asks for a rebind. executeBindings then clears the flag and applies the one bound value, the
 * mute button's visibility. The dirty flag is read and written under the binding's lock, so
 * hasPendingBindings and executeBindings see one consistent value.
 */
package app.ui.kit.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

/**
 * Binding of layout_video_selective_controls_type3: a player with a play/pause toggle at the bottom
 * left and a mute button. The play toggle plays or pauses the bound model's video, the mute button
 * toggles the sound and shows as the model's mute visibility says.
 */
public class LayoutVideoSelectiveControlsType3Binding extends ViewDataBinding {

    /** The views of the included video base layout. */
    public static final class VideoBaseViews {
        @NonNull
        public final PlayerView playerView;

        VideoBaseViews(@NonNull PlayerView playerView) {
            this.playerView = playerView;
        }
    }

    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final VideoBaseViews layoutVideoBaseIncludeId;
    @NonNull
    public final LinearLayout leftBottomControlsContainer;
    @NonNull
    public final ZIconFontTextView exoPlay;
    @NonNull
    public final ZIconFontTextView muteButton;

    @Nullable
    private VideoAllControlsType1VM viewModel;
    private boolean dirty = true;

    private LayoutVideoSelectiveControlsType3Binding(@NonNull View root) {
        super((Object) null, root, 0);
        rootContainer = root.findViewById(R.id.rootContainer);
        // Only the player view of the included layout is looked up. It is found from the root,
        // because the included views are part of the root's view tree.
        layoutVideoBaseIncludeId = new VideoBaseViews(root.findViewById(R.id.playerView));
        leftBottomControlsContainer = root.findViewById(R.id.leftBottomControlsContainer);
        exoPlay = root.findViewById(R.id.exoPlay);
        muteButton = root.findViewById(R.id.muteButton);
        // The handler reads viewModel when clicked, and with no model a click does nothing. A
        // model whose data is null counts as not playing, so the click calls play.
        exoPlay.setOnClickListener(v -> {
            VideoAllControlsType1VM vm = viewModel;
            if (vm == null) return;
            if (vm.getData() != null && vm.getData().isPlaying()) vm.pause();
            else vm.play();
        });
        muteButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.toggleSound();
        });
    }

    @NonNull
    public static LayoutVideoSelectiveControlsType3Binding bind(@NonNull View view) {
        return new LayoutVideoSelectiveControlsType3Binding(view);
    }

    @Nullable
    public VideoAllControlsType1VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable VideoAllControlsType1VM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any VideoAllControlsType1VM or null is accepted whatever the variable id, and null
        // clears the model; any other object is refused.
        if (variable instanceof VideoAllControlsType1VM || variable == null) {
            setViewModel((VideoAllControlsType1VM) variable);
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
        VideoAllControlsType1VM vm = viewModel;
        // Without a model the mute button is GONE; otherwise the model's own visibility constant
        // is applied as it is.
        muteButton.setVisibility(vm != null ? vm.getMuteVisibility() : View.GONE);
    }
}
