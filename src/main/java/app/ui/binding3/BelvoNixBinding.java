/*
 * Declares the view references and the bindable NpsReviewViewModel slot for a review screen, and
 * leaves the binding of the model to the abstract setViewModel. A concrete binding such as
 * ShimmerContentBinding passes two frame containers, an icon font view and a progress bar into the
 * constructor. Its setViewModel override stores the model in mViewModel, registers it for change
 * events and schedules a rebind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel;

import com.zomato.ui.lib.atom.ZIconFontTextView;

public abstract class BelvoNixBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final ZIconFontTextView iconView;
    @NonNull
    public final FrameLayout photosContainer;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    public NpsReviewViewModel mViewModel;

    public BelvoNixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout titleContainer
        , ZIconFontTextView iconView
        , FrameLayout photosContainer
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleContainer = titleContainer;
        this.iconView = iconView;
        this.photosContainer = photosContainer;
        this.progressBar = progressBar;
    }
    public abstract void setViewModel(@Nullable NpsReviewViewModel viewModel);
}
