/*
 * Holds typed references to the frame layout, overlay, recycler view and button of an inflated
 * cover-photos layout, plus the current CoverPhotosViewModel; subclasses implement setViewModel to
 * store and bind that model.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZButton;

public abstract class CoverPhotosBinding extends ViewDataBinding {
    public CoverPhotosViewModel viewModel;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final NitroOverlay overlay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZButton button;
    public CoverPhotosBinding(Object __databindingComponent, View __root, int __localFieldCount
        , FrameLayout frameLayout0, NitroOverlay nitroOverlay0, RecyclerView recyclerView0, ZButton zButton0
         ) {
        // The root view and local field count go to ViewDataBinding before the four view
        // references are stored in the final fields.
        super(__databindingComponent, __root, __localFieldCount);
        this.frameLayout = frameLayout0;
        this.overlay = nitroOverlay0;
        this.recyclerView = recyclerView0;
        this.button = zButton0;
    }
    public abstract void setViewModel(@Nullable CoverPhotosViewModel viewModel);
}
