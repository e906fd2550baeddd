/*
 * Base binding for an item layout. Subclasses implement setImageData for the ReviewLoaderItem kept
 * in imageData, and defaultId is 0.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listing.ReviewLoaderItem;

public abstract class AbstractImageItemBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    public AbstractImageItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setImageData(ReviewLoaderItem reviewLoader);

    public ReviewLoaderItem imageData;
}
