/*
 * Plain carrier of a title and item list, unpacked by CheckboxGroupViewModel.setItem.
 */
package ui.checkboxgroup;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.ArrayList;

public class CheckboxGroupData<T extends ZCheckLabel.CheckLabelItem> {
    public String title;
    public ArrayList<T> items;
}
