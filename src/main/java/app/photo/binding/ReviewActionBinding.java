/*
 * Holds the button, the left and right layouts and the CallbackViewModel for the review options
 * binding. Subclasses supply setActionViewModel, which in the shown subclass registers and stores
 * the view model.
 */
package app.photo.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;

import review.viewmodels.CallbackViewModel;

public abstract class ReviewActionBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final ZButton button;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public CallbackViewModel viewModel;

    public abstract void setActionViewModel(CallbackViewModel callbackViewModel);

    /**
     * i is the observed-slot count passed to ViewDataBinding. The views come from the subclass's
     * mapBindings indices.
     */
    public ReviewActionBinding(Object obj, View view, int i, ZButton zButton, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.button = zButton;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }
}
