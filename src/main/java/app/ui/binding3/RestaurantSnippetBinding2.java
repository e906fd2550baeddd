/*
 * Binds a restaurant snippet view inside a clickable container to a ReviewCardViewModel.
 * setEmptyModel stores and observes the model and marks bit 0x1, and a full rebind marks 0x2.
 * executeBindings turns the model item's restaurant into RestaurantSnippetData for the snippet
 * view. Clicks on the container go through _internalCallbackOnClick to the model's listener.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ReviewCardViewModel;
import app.feed.items.RestaurantItem;
import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.widget.PositionClickListener;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import kotlin.jvm.internal.Intrinsics;

public class RestaurantSnippetBinding2 extends EmptyStateBinding implements PositionClickListener.ClickCallback {

    public final RelativeLayout container;
    public final NitroRestaurantSnippet snippet;
    public final View.OnClickListener clickListener;

    public long mDirtyFlags = -1L;

    public RestaurantSnippetBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the container at the root and index 1 the snippet view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RestaurantSnippetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed model.
        super(bindingComponent, root, 1);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.snippet = (NitroRestaurantSnippet) bindings[1];
        this.snippet.setTag(null);
        setRootTag(root);
        // Built once and attached to the container only on full rebinds.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; both the click listener and the snippet data are set while
            // it is pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 822 is the only variable this layout takes; other ids return false.
        if (822 == variableId) {
            setEmptyModel((ReviewCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyModel(ReviewCardViewModel EmptyModel) {
        // Registers the model as local field 0 so its notifications return through onFieldChange,
        // replacing the watch on any previous model.
        updateRegistration(0, EmptyModel);
        this.viewModel = EmptyModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChanged(fieldId);
        }
        return false;
    }

    public final boolean onViewModelFieldChanged(int fieldId) {
        // Only a whole-object change, field id 0, marks the model dirty; single-property ids
        // return false and leave the snippet as it is.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ReviewCardViewModel addBookingResult = this.viewModel;
        boolean addBookingResultJavaLangObjectNull = false;

        addBookingResultJavaLangObjectNull = (addBookingResult) != (null);
        // The click reaches the listener only when both the model and its listener are non-null;
        // otherwise nothing happens.
        if (addBookingResultJavaLangObjectNull) {
            ReviewCardViewModel.ReviewCardListener listener = addBookingResult.getListener();
            if (listener != null) {
                listener.onReviewCardClicked();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewCardViewModel addBookingResult = this.viewModel;
        RestaurantCompact addBookingResultItemRestaurant = null;
        RestaurantSnippetData restaurantSnippetDataExpressionTextAddBookingResultItemRestaurantSnippetDataSnip = null;

        // Example: with 0x1 set and a model whose item is null, the restaurant stays null and
        // RestaurantSnippetData.get receives null.
        if ((dirtyFlags & 0x3L) != 0 && addBookingResult != null) {
            RestaurantItem addBookingResultItem = addBookingResult.getItem();
            if (addBookingResultItem != null) {
                addBookingResultItemRestaurant = addBookingResultItem.getRes();
            }
            restaurantSnippetDataExpressionTextAddBookingResultItemRestaurantSnippetDataSnip = RestaurantSnippetData.get(addBookingResultItemRestaurant);
            // Throws if get returned null, so setAddBackground is never called on a null object.
            Intrinsics.checkNotNullExpressionValue(restaurantSnippetDataExpressionTextAddBookingResultItemRestaurantSnippetDataSnip, "this");
            // Background is turned off on each freshly built data object before it reaches the
            // snippet.
            restaurantSnippetDataExpressionTextAddBookingResultItemRestaurantSnippetDataSnip.setAddBackground(false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // When no model is bound, null data is passed to the snippet.
        if ((dirtyFlags & 0x3L) != 0) {
            this.snippet.setRestaurantSnippetData(restaurantSnippetDataExpressionTextAddBookingResultItemRestaurantSnippetDataSnip);
        }
    }
}
