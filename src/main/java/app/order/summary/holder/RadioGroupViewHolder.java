/*
 * Holds a radio group of menu-item labels, found by id, together with a group id and a
 * single-select flag supplied by the creator. The group id defaults to empty until the constructor
 * sets it.
 */
package app.order.summary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.checklabel.RadioGroup2;
import app.order.summary.checklabel.MenuItemCheckLabel;

public class RadioGroupViewHolder extends RecyclerView.ViewHolder {
    public String groupId = "";
    public RadioGroup2<MenuItemCheckLabel> radioGroup;
    public boolean singleSelect;

    public RadioGroupViewHolder(View view, String groupId, boolean singleSelect) {
        super(view);
        this.radioGroup = (RadioGroup2) view.findViewById(R.id.radio_group);
        this.groupId = groupId;
        this.singleSelect = singleSelect;
    }
}
