/*
 * Base binding with no view references: it passes construction through to ViewDataBinding and
 * declares setItem for an ImageTextDataType, kept in the public item field.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippet.textwithimage.ImageTextDataType;

public abstract class AbstractViewModelBinding extends ViewDataBinding {
    public AbstractViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static final int DEFAULT_ID = 0;

    public abstract void setItem(ImageTextDataType item);

    public ImageTextDataType item;
}
