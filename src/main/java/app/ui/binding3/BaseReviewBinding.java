/*
 * Abstract data-binding holder for a review screen layout. It keeps the frame, the empty-state
 * view and the divider as final fields and exposes a view-model field for subclasses.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel;
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.VSearchBar;

public abstract class BaseReviewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    /**
     * Starts null; the constructor never assigns it.
     */
    public ReviewDisplayViewModel mViewModel;

    @NonNull
    public final View divider;

    @NonNull
    public final NoContentView noContent;

    /**
     * Of the views passed after localFieldCount, only frame, noContent and divider are stored in
     * fields.
     */
    public BaseReviewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, NoContentView noContent, LinearLayout noInternet, ZProgressView progressBar, ZButton reviewButton, LinearLayout reviewsLayout, VSearchBar searchBox, View divider, HorizontalPillView tags) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.noContent = noContent;
        this.divider = divider;
    }
}
