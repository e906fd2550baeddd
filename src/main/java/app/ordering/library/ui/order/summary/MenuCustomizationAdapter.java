/*
 * Builds the rows of a menu-item customization list on top of SexyAdapter, where view types 1 to 5
 * map to a title header, a section header, a choose-one group, a choose-many group and a blank
 * footer. createItemViewHolder inflates the matching layout, and onBindViewHolder casts the item
 * at the position to its model and fills the holder. For both choice groups it builds one
 * MenuItemCheckLabel per menu item, carrying that item's current selection, sets up the group's
 * child views and then attaches the adapter's selection or checkbox listener if one is set. The
 * menu id and editable flag go to every group holder it creates.
 */
package app.ordering.library.ui.order.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.checklabel.CheckLabelGroup;
import app.checklabel.CheckSelectionListener;
import app.checklabel.CheckboxGroup;
import app.utils.ResourceHelper;
import app.order.summary.checklabel.MenuItemCheckLabel;
import app.order.summary.holder.CheckGroupViewHolder;
import app.order.summary.holder.EmptyViewHolder;
import app.order.summary.holder.HeaderViewHolder;
import app.order.summary.holder.PaddedViewHolder;
import app.order.summary.holder.RadioGroupViewHolder;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.order.menucustomization.models.ChooseManySection;
import com.library.zomato.ordering.order.menucustomization.models.ChooseOneSection;
import com.library.zomato.ordering.order.menucustomization.models.Header;
import com.library.zomato.ordering.order.menucustomization.models.MenuSectionHeader;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import java.util.ArrayList;

public class MenuCustomizationAdapter extends SexyAdapter {
    /**
     * Read at bind time for choose-many rows, so setting it later only affects rows bound
     * afterwards.
     */
    public CheckboxGroup.CheckboxListener<MenuItemCheckLabel> checkboxListener;
    /**
     * Read at bind time for choose-one rows, so rows already bound keep whatever listener they
     * had.
     */
    public CheckSelectionListener<MenuItemCheckLabel> itemSelectionListener;
    public Context adapterContext;
    public boolean isEditable;

    /**
     * Replaced by the constructor argument and handed to each choice-group holder together with
     * isEditable.
     */
    public String menuId = "";

    public MenuCustomizationAdapter(Context context, String id, boolean isEditable) {
        super(context);
        adapterContext = context;
        menuId = id;
        this.isEditable = isEditable;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any viewType outside 1 to 5 leaves this null, and null is what gets returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new HeaderViewHolder(LayoutInflater.from(adapterContext).inflate(R.layout.menu_custom_header, parent, false));
                break;
            case 2:
                holder = new PaddedViewHolder(LayoutInflater.from(adapterContext).inflate(R.layout.item_header_layout, parent, false));
                break;
            case 3:
                holder = new RadioGroupViewHolder(LayoutInflater.from(adapterContext).inflate(R.layout.order_summary_choose_one, parent, false), menuId, isEditable);
                break;
            case 4:
                holder = new CheckGroupViewHolder(LayoutInflater.from(adapterContext).inflate(R.layout.order_summary_choose_many, parent, false), menuId, isEditable);
                break;
            case 5: {
                // A plain View with no content; its only purpose is to add rv_footer_height of
                // blank space across the full width at the end of the list.
                View footer = new View(adapterContext);
                footer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionPixelOffset2(R.dimen.rv_footer_height)));
                holder = new EmptyViewHolder(footer);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item's own getType() picks the branch, so it must match the type the holder was
        // created for, or the casts below throw ClassCastException.
        int viewType = items.get(position).getType();
        switch (viewType) {
            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                Header header = (Header) items.get(position);
                headerViewHolder.headerText.setText(header.getTitle());
                break;
            case 2:
                PaddedViewHolder sectionViewHolder = (PaddedViewHolder) holder;
                MenuSectionHeader sectionHeader = (MenuSectionHeader) items.get(position);
                sectionViewHolder.paddedContainer.bind(sectionHeader.title, sectionHeader.subtitle);
                break;
            case 3: {
                RadioGroupViewHolder radioViewHolder = (RadioGroupViewHolder) holder;
                ChooseOneSection radioOneSection = (ChooseOneSection) items.get(position);
                CheckSelectionListener<MenuItemCheckLabel> selectionListener = itemSelectionListener;
                // One check label per menu item of the section
                ArrayList<MenuItemCheckLabel> labels = new ArrayList<>();
                // Labels are rebuilt on every bind, so the selection shown matches each item's
                // getIsSelected() at the moment of binding.
                for (ZMenuItem item : radioOneSection.menuGroup.getItems()) {
                    labels.add(new MenuItemCheckLabel(item, radioOneSection.menuGroup, radioViewHolder.groupId, radioViewHolder.singleSelect, item.getIsSelected()));
                }
                CheckLabelGroup group = radioViewHolder.radioGroup;
                int sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
                // The fresh label list replaces the group's items before the child views are set
                // up with the nitro side padding and given their check listeners.
                group.items = labels;
                group.setupChildViewsWithCustomSidePadding(sidePadding);
                group.bindCheckListeners();
                // With no selection listener set, the group keeps whatever listener it already
                // had, which on a recycled holder can be one left from an earlier bind.
                if (selectionListener != null) {
                    radioViewHolder.radioGroup.setItemSelectionListener(selectionListener);
                }
                break;
            }
            case 4: {
                CheckGroupViewHolder checkViewHolder = (CheckGroupViewHolder) holder;
                ChooseManySection section = (ChooseManySection) items.get(position);
                CheckboxGroup.CheckboxListener<MenuItemCheckLabel> listener = checkboxListener;
                // One check label per menu item of the section
                ArrayList<MenuItemCheckLabel> labels = new ArrayList<>();
                for (ZMenuItem item : section.menuGroup.getItems()) {
                    // Same per-item labels as the choose-one case, but carrying the holder's
                    // multiSelect flag instead of singleSelect.
                    labels.add(new MenuItemCheckLabel(item, section.menuGroup, checkViewHolder.groupId, checkViewHolder.multiSelect, item.getIsSelected()));
                }
                CheckLabelGroup group = checkViewHolder.checkboxGroup;
                int sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
                group.items = labels;
                group.setupChildViewsWithCustomSidePadding(sidePadding);
                group.bindCheckListeners();
                // As in the choose-one case, a null listener leaves the group's existing checkbox
                // listener untouched.
                if (listener != null) {
                    checkViewHolder.checkboxGroup.setCheckboxListener(listener);
                }
                break;
            }
                // Footer rows of type 5 and any unknown type need no binding.
                default:
                    break;
        }
    }
}
