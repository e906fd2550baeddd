package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.orderrating.ui.SnippetActionButtonBinding;
import app.restaurant.detail.IconLabelViewModel;
import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel;
import com.zomato.ui.lib.data.IconData;

/**
 * Binding of item_icon_label_child_layout, the layout that {@link SnippetActionButtonBinding} binds
 * (IconLabelPairBinding includes it twice as that binding, and hands each one label of the pair).
 */
public class ItemIconLabelChildLayoutBindingImpl extends SnippetActionButtonBinding {

    public IconLabelViewModel iconLabelItem;

    public ItemIconLabelChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /** Shows the label's text with its prefix icon on the button. */
    public void setIconLabelItem(IconLabelViewModel iconLabelItem) {
        this.iconLabelItem = iconLabelItem;
        IconLabelModel model = iconLabelItem != null ? iconLabelItem.getModel() : null;
        IconData icon = model != null ? model.getPrefixIcon() : null;
        mboundView0.setText(model != null ? model.getText() : null);
        mboundView0.setPrefixIcon(mboundView0, icon != null ? icon.getCode() : null);
    }
}
