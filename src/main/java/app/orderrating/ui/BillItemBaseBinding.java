/*
 * Declares an abstract data binding base that keeps an ImageTextViewModel in mItemData. Concrete
 * bindings supply setBillItemData to take a new model.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippet.imagetext.ImageTextViewModel;

public abstract class BillItemBaseBinding extends ViewDataBinding {

    public ImageTextViewModel mItemData;

    public BillItemBaseBinding(Object localFieldCount, View root, int i) {
        super(localFieldCount, root, i);
    }

    public abstract void setBillItemData(ImageTextViewModel billItemData);

    public static final int bindingVersion = 0;
}
