/*
 * Binds a buffet view model to the page. Setting the model, or any property change on it, sets
 * bits in dirtyFlags and leads to a rebind. executeBindings then copies each text to its view and
 * rebuilds the item rows from scratch. hasPendingBindings reports whether any dirty bit is still
 * set.
 */
package app.main.features.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZTextView;

import java.util.ArrayList;

import app.binding.ItemDailyMenuSectionBinding;
import f.c.a.g.buffet.BuffetMenuViewModel;
import restaurant.reviews.DailyMenuSectionViewModel;

/**
 * Binding of activity_buffet_page: the texts of the buffet view model (an empty one is hidden) and
 * one item_daily_menu_section row per buffet item, rebuilt when the view model changes.
 */
public class ActivityBuffetPageBinding extends ViewDataBinding {

    public final ZTextView restaurantName;
    public final ZTextView restaurantAddress;
    public final ZTextView sectionTitle;
    public final ZTextView sectionDescription;
    public final LinearLayout itemsContainer;
    public final ZTextView description;
    public BuffetMenuViewModel mViewModel;
    /**
     * Dirty bits: 0x1 means the model was set, 0x2 means one of its properties changed, and 0x4
     * means invalidateAll ran. The starting value of -1 marks everything as pending.
     */
    private long dirtyFlags = -1;

    public ActivityBuffetPageBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, so index 0 is the only one and it holds
        // the view model.
        super(bindingComponent, root, 1);
        this.restaurantName = (ZTextView) root.findViewById(R.id.restaurant_name);
        this.restaurantAddress = (ZTextView) root.findViewById(R.id.restaurant_address);
        this.sectionTitle = (ZTextView) root.findViewById(R.id.buffet_section_title);
        this.sectionDescription = (ZTextView) root.findViewById(R.id.buffet_section_description);
        this.itemsContainer = (LinearLayout) root.findViewById(R.id.buffet_items_container);
        this.description = (ZTextView) root.findViewById(R.id.buffet_description);
        root.setTag(null);
        // The root's own tag is cleared first so that setRootTag can tie this binding to the view.
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(BuffetMenuViewModel viewModel) {
        // Moves the property observer from the old model to the new one under local id 0, which is
        // the id that onFieldChange checks.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored, so any BuffetMenuViewModel is accepted under any id. Any other
        // object returns false.
        if (variable instanceof BuffetMenuViewModel) {
            setViewModel((BuffetMenuViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every fieldId of the model counts. Returning true makes the base binding request a
        // rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the model is read. A change that arrives during this
            // bind sets them again and gets a bind of its own.
            dirtyFlags = 0;
        }
        BuffetMenuViewModel viewModel = mViewModel;
        // With no model, the views keep whatever they showed before.
        if (viewModel == null) {
            return;
        }
        showText(restaurantName, viewModel.restaurantName);
        showText(restaurantAddress, viewModel.restaurantAddress);
        showText(sectionTitle, viewModel.sectionTitle);
        showText(sectionDescription, viewModel.sectionDescription);
        showText(description, viewModel.description);
        // The rows are rebuilt on every bind. With 3 items and two rebinds, the container ends
        // with 3 rows, not 6.
        itemsContainer.removeAllViews();
        ArrayList<DailyMenuSectionViewModel> items = viewModel.menuItems;
        if (items != null) {
            LayoutInflater inflater = LayoutInflater.from(itemsContainer.getContext());
            for (DailyMenuSectionViewModel item : items) {
                // The container is passed for layout params only. attachToRoot is false because
                // addView below does the attaching.
                View row = inflater.inflate(R.layout.item_daily_menu_section, itemsContainer, false);
                ItemDailyMenuSectionBinding rowBinding = new ItemDailyMenuSectionBinding(null, row);
                rowBinding.setItem(item);
                // The row is bound right away, so it already has its content when it is added.
                rowBinding.executePendingBindings();
                itemsContainer.addView(row);
            }
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        // Both null and "" hide the view. For example, a description of "" ends up GONE.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the other bits rather than adding to them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
