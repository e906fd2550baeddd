package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import belvonix.viewmodel.RatingScaleViewModel;

/**
 * Base of the rating scale's layout: its row of buttons (container) and the bound scale.
 */
public abstract class ContainerBinding2 extends ViewDataBinding {

    public final LinearLayout container;

    public RatingScaleViewModel model;

    public ContainerBinding2(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.container = linearLayout;
    }

    public abstract void setModel(RatingScaleViewModel ratingScaleViewModel);
}
