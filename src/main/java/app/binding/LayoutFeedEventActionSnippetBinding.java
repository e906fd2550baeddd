/*
 * Binds a CarouselItemActions to a layout with a linear container and a share snippet, passing the
 * item's click listener, selected position and page count to those views. Setting the item or a
 * whole-object change sets bit 1, and invalidateAll sets bit 2. executeBindings reapplies all
 * three values when either bit is pending.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener2.CarouselItemActions;
import app.snippet.types.ImageBindingAdapter;
import com.zomato.ui.android.snippets.EventActionSnippet;

public class LayoutFeedEventActionSnippetBinding extends EventActionBindingBase {

    // Views
    public final LinearLayout container;
    public final EventActionSnippet shareSnippet;

    // Dirty flags
    public long dirtyFlags = -1;

    public LayoutFeedEventActionSnippetBinding(DataBindingComponent bindings,
                                               View decor) {
        super(bindings, decor, 1);
        // Two tagged views are mapped, slot 0 the container and slot 1 the share snippet; only one
        // observable field, the view data, is declared to the superclass.
        Object[] varArgs = ViewDataBinding.mapBindings(bindings, decor, 2, null, null);
        container = (LinearLayout) varArgs[0];
        container.setTag(null);
        shareSnippet = (EventActionSnippet) varArgs[1];
        shareSnippet.setTag(null);
        setRootTag(decor);
        invalidateAll();
    }

    @Override
    public void setViewData(CarouselItemActions viewData) {
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewData) {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewData((CarouselItemActions) viewData);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 2; mask 3 in executeBindings accepts it as well as bit
            // 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                CarouselItemActions viewData = (CarouselItemActions) object;
                return onChangeViewData(fieldId);
            }
        }
        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public final boolean onChangeViewData(int fieldId) {
        // Only the whole-object notification (field 0) is handled; a change to any single property
        // returns false and does not reach the views until setViewData or invalidateAll runs.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewDataSelectedPosition = 0;
        View.OnClickListener viewDataClickListener = null;
        CarouselItemActions viewData = this.viewData;
        int viewDataPageCount = 0;
        if ((dirtyFlags & 3) != 0) {
            // A null view data leaves padding 0, visibility value 0 and a null share listener.
            if (viewData != null) {
                // read viewData.clickListener
                viewDataClickListener = viewData.getClickListener();
                // read viewData.selectedPosition
                viewDataSelectedPosition = viewData.getSelectedPosition();
                // read viewData.pageCount
                viewDataPageCount = viewData.getPageCount();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The selected position is applied as the container's bottom padding and the page
            // count as the snippet's visibility value.
            ImageBindingAdapter.setBottomPadding(this.container, viewDataSelectedPosition);
            this.shareSnippet.setVisibility(viewDataPageCount);
            this.shareSnippet.setShareClickListener(viewDataClickListener);
        }
    }
}
