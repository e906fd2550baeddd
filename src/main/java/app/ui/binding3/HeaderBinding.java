/*
 * Abstract data binding that holds an EditorialHeaderDataItem for a header layout; subclasses
 * implement setHeaderModel to store the item and refresh the views.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialHeaderDataItem;

public abstract class HeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public EditorialHeaderDataItem mHeaderModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeaderBinding(Object obj, View view, int i) {
        super(obj, view, i);

    }

    public abstract void setHeaderModel(EditorialHeaderDataItem editorialHeaderDataItem);
}
