/*
 * Holds a title and a description NitroTextView taken from the constructor, plus a ZListItemData
 * field; nothing in this class reads the item, so filling the views is left to subclasses.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class TableCellBinding extends ViewDataBinding {
    public final NitroTextView titleText;
    public final NitroTextView descriptionText;
    public ZListItemData itemData;

    public TableCellBinding(Object obj, View view, int i, NitroTextView nitroTextView, NitroTextView nitroTextView2) {
        super(obj, view, i);
        this.titleText = nitroTextView;
        this.descriptionText = nitroTextView2;
    }
}
