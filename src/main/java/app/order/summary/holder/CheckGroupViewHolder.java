/*
 * Holds a checkbox group of menu-item labels, found by id, together with a group id and a
 * multi-select flag supplied by whoever creates the holder.
 */
package app.order.summary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.checklabel.CheckboxGroup;
import app.order.summary.checklabel.MenuItemCheckLabel;

public class CheckGroupViewHolder extends RecyclerView.ViewHolder {
    public CheckboxGroup<MenuItemCheckLabel> checkboxGroup;
    public String groupId;
    public boolean multiSelect;

    public CheckGroupViewHolder(View view, String groupId, boolean multiSelect) {
        super(view);
        // The group id starts empty and is then overwritten by the constructor argument below,
        // which may itself be null.
        this.groupId = "";
        this.checkboxGroup = (CheckboxGroup) view.findViewById(R.id.checkbox_group);
        this.groupId = groupId;
        this.multiSelect = multiSelect;
    }
}
