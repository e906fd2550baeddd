/*
 * Binds a RestaurantItemViewModel to a clickable LinearLayout that holds a restaurant snippet view
 * and a reason title. setModel observes the model in slot 1. executeBindings reads the model's
 * item and shows the item's reason text, hiding the title when the reason is empty. It passes the
 * item's card to the snippet view and observes that card in slot 0. Clicks on the container are
 * routed to the model through one reused ClickHandler.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.talnorio.search.RestaurantItemViewModel;
import app.talnorio.search.RestaurantListItem;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class SnippetBinding3 extends ContentBinding2 {
    /**
     * Created on the first pass that needs it and kept afterwards; later passes replace only its
     * model.
     */
    public ClickHandler clickHandler;
    /**
     * Bits: 0 card changed, 1 model set or changed, 2 full invalidation.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout container;
    public final NitroRestaurantSnippet snippetView;
    public final NitroTextView titleView;

    public SnippetBinding3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);


        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.container = (LinearLayout) bindings[0];

        this.container.setTag(null);
        this.snippetView = (NitroRestaurantSnippet) bindings[1];
        this.snippetView.setTag(null);
        this.titleView = (NitroTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        // Slot 1 is the item model; slot 0 is the card registered during executeBindings.
        switch (i) {
            case 1:
                return onChangeModel(fieldId);
            case 0:
                return onChangeModelData(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setModel(RestaurantItemViewModel model) {
        this.updateRegistration(1, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setModel((RestaurantItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 << 2;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandlerModel = null;
        java.lang.String titleViewReason = null;
        int titleViewReasonTitleViewVISIBILITY = 0;
        RestaurantSnippetViewModel modelData = null;
        RestaurantItemViewModel model = this.model;
        RestaurantListItem modelItem = null;

        // 0x7 is bits 0 to 2; the item is read on any change because both the card and the reason
        // come from it.
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.item
                modelItem = model.item;
            }

            // 0x6 is bits 1 and 2: a new model or a full pass. TextUtils.isEmpty treats null and
            // empty alike, so a null item or null reason also hides the title.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelItem != null) {
                    // read model.item.reason
                    titleViewReason = modelItem.reason;
                }
                // read TextUtils.isEmpty(model.item.reason)
                boolean textUtilsIsEmptyModelItemReason = TextUtils.isEmpty(titleViewReason);
                if (textUtilsIsEmptyModelItemReason) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }


                // read TextUtils.isEmpty(model.item.reason) ? View.GONE : View.VISIBLE
                titleViewReasonTitleViewVISIBILITY = (textUtilsIsEmptyModelItemReason) ? View.GONE : View.VISIBLE;
            }


            if (modelItem != null) {
                // read model.item.card
                modelData = modelItem.card;
            }
            // Runs for any of bits 0 to 2, so observation in slot 0 follows the card read in this
            // pass; with a null item it registers null.
            updateRegistration(0, modelData);


            // Only on bits 1 or 2 with a model present; otherwise clickHandlerModel stays null and
            // null is passed to setOnClickListener below.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                // reuse one click handler and point it at the current model
                clickHandlerModel = this.clickHandler;
                if (clickHandlerModel == null) {
                    clickHandlerModel = new ClickHandler();
                    this.clickHandler = clickHandlerModel;
                }
                clickHandlerModel.model = model;
            }

        }
        // A card-only change (bit 0, value 1) skips this block because 1 & 0x6 is 0, so the title
        // and the listener keep their current values.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickHandlerModel);
            TextViewBindingAdapter.setText(this.titleView, titleViewReason);
            this.titleView.setVisibility(titleViewReasonTitleViewVISIBILITY);
        }
        // The snippet view gets the card again for any of bits 0 to 2, including a card-only
        // change.
        if ((dirtyFlags & 0x7L) != 0) {
            this.snippetView.setSnippetData(modelData);
        }
    }

    /**
     * Forwards each click to the model it was last given.
     */
    public static class ClickHandler implements View.OnClickListener {
        public RestaurantItemViewModel model;

        @Override
        public void onClick(View v) {
            model.openTargetScreen();
        }
    }

}
