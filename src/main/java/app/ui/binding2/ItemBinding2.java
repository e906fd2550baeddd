/*
 * Abstract data binding base that holds a TextActionViewModel in itemData and leaves setItemData
 * to each concrete subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.caption.text.TextActionViewModel;

public abstract class ItemBinding2 extends ViewDataBinding {

    // variables

    public TextActionViewModel itemData;

    public ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemData(TextActionViewModel itemData);
}
