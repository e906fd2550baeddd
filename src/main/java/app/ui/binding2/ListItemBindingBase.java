/*
 * Declares a binding for a list row with a title, an icon image and a description, each passed to
 * the constructor and kept in a final field. It also holds a ZListItemData slot that subclasses
 * fill through the abstract setItemData.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final NitroTextView descriptionView;
    public final ImageView iconView;
    public ZListItemData itemData;
    public final NitroTextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListItemBindingBase(Object obj, View view, int i, NitroTextView titleView, ImageView iconView, NitroTextView descriptionView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    public abstract void setItemData(ZListItemData zListItemData);
}
