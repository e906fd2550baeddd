/*
 * Abstract binding holder with no captured views; it keeps an EditorialBannerItem in mModel and
 * leaves setModel to a subclass.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialBannerItem;

public abstract class PlainItemBinding extends ViewDataBinding {

    public EditorialBannerItem mModel;

    public static final int DEFAULT_VIEW_ID = 0;

    public PlainItemBinding(
            Object obj,
            View view,
            int i2) {
        super(obj, view, i2);
    }

    public abstract void setModel(EditorialBannerItem editorialBannerItem);
}
