/*
 * Checkbox group data for a date slot; it carries a count and reports list item type 1.
 */
package app.book.slot.item;

import app.list.item.Typed;
import ui.checkboxgroup.CheckboxGroupData;

public class DateSlotItem extends CheckboxGroupData implements Typed {
    public int count;

    @Override
    public int getType() {
        return 1;
    }
}
