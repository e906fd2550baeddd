/*
 * Abstract base for a tag flow binding that keeps the flow layout receiving tag pills and the
 * review tag view model, which a subclass assigns in setVariable and reads in executeBindings.
 */
package app.photo.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.FlowLayout;

import review.tag.viewmodel.ReviewTagViewModel;

public abstract class FlowTagsBinding extends ViewDataBinding {

    public final FlowLayout tagsFlowLayout;

    public ReviewTagViewModel mViewModel;

    public FlowTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FlowLayout tagsFlowLayout, LinearLayout flowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsFlowLayout = tagsFlowLayout;
    }
}
