package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.FlowLayout;

import app.restaurant.detail.ReviewTagsPillViewModel;

/**
 * The generated base of {@link ReviewTagsBinding}: the fixed flow layout of pills and the pill
 * data variable.
 */
public abstract class BaseReviewTagsBinding extends ViewDataBinding {
    public final FlowLayout flowLayout2;
    protected ReviewTagsPillViewModel mPillData;

    protected BaseReviewTagsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    FlowLayout flowLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.flowLayout2 = flowLayout2;
    }

    public abstract void setPillData(ReviewTagsPillViewModel pillData);
}
