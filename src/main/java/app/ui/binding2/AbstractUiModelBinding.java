package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.identifier.SeparatorData;
import app.user.profile.feed.RatingItemViewModel;

/**
 * Base for a layout bound to one SeparatorData through setData.
 */
public abstract class AbstractUiModelBinding extends ViewDataBinding {

    public AbstractUiModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(SeparatorData data);

    public SeparatorData data;

    /** A feed rating row hands its model on: the separator shows the row's bottom separator. */
    public void setSimpleModel(RatingItemViewModel model) {
        setData(model);
    }
}
