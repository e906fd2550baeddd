/*
 * Binds a text-button view model to a single ZTextButton that is also the layout's root. Text,
 * size, color, all-caps, alpha and visibility are refreshed together. Side padding, top margin and
 * bottom padding each have their own dirty bit, so a property change can update one of them alone.
 * Changes arrive through setData or through the observer callback in onDataChange, and
 * executeBindings applies them. The one click listener forwards to the view model's listener with
 * its data.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.ZTextButtonViewModel;
import app.click.BindingClickListener;
import app.snippet.types.ImageBindingAdapter;
import app.ui.view2.ViewBindings;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.recyclerViews.universalRV.models.ZTextButtonRvData;
import com.zomato.ui.android.utils.ViewUtils;

public class ButtonBindingImpl2 extends SimpleItemBinding implements BindingClickListener.BindingClickHandler {
    /**
     * Bit 1 is a new view model, 2 side padding, 4 top spacing, 8 bottom padding and 32 a full
     * refresh. Changed only under this object's lock.
     */
    public long dirtyFlags;

    public final ZTextButton button;
    public final View.OnClickListener clickListener;

    public ButtonBindingImpl2(androidx.databinding.DataBindingComponent dataBindingComponent2, View view) {
        // A single slot: the root view is the button itself.
        this(dataBindingComponent2, view, ViewDataBinding.mapBindings(dataBindingComponent2, view, 1, null, null));
    }

    private ButtonBindingImpl2(androidx.databinding.DataBindingComponent dataBindingComponent2, View view, Object[] mapBindingList) {
        super(dataBindingComponent2, view, 1);

        dirtyFlags = -1L;
        button = (ZTextButton) mapBindingList[0];
        button.setTag(null);

        setRootTag(view);
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 falls inside every mask used in executeBindings (33, 35, 37, 41 and the listener
            // check), so the first pass sets every property and the click listener.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags = 0L;
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            // Flags are taken and cleared under the lock, so changes raised during this pass
            // survive into the next one.
            dirtyFlags = 0L;
        }
        ZTextButtonViewModel viewModel = data;
        // These defaults are what a null view model produces. Text stays null, alpha and color
        // become 0 through safeUnbox, and the button stays VISIBLE.
        float zTextButtonRvDataAlpha = 0.0F;
        String zTextButtonRvDataText = null;
        int zTextButtonRvDataSize = 0;
        int zTextButtonRvDataSidePadding = 0;
        int zTextButtonRvDataTextVisibility = View.VISIBLE;
        int zTextButtonRvDataColor = 0;
        boolean zTextButtonRvDataAllCaps = false;
        int zTextButtonRvDataTopPadding = 0;
        int zTextButtonRvDataBottomPadding = 0;
        if ((currentDirtyFlags & 63L) != 0L) {

            if ((currentDirtyFlags & 35L) != 0L) {

                // read viewModel.data.sidePadding
                Integer sidePadding = null;
                if (viewModel != null) {
                    ZTextButtonRvData rvData = viewModel.data;
                    // A model with no data yields 0. With no model at all, sidePadding stays null
                    // and safeUnbox turns it into 0 too.
                    sidePadding = rvData != null ? rvData.getSidePadding() : 0;
                }
                zTextButtonRvDataSidePadding = ViewDataBinding.safeUnbox(sidePadding);
            }
            if ((currentDirtyFlags & 33L) != 0L) {

                Float alpha = null;
                Integer color = null;
                if (viewModel != null) {
                    ZTextButtonRvData sizeData = viewModel.data;
                    if (sizeData != null) {
                        zTextButtonRvDataSize = sizeData.getSize();
                    } else {
                        zTextButtonRvDataSize = 0;
                    }
                    ZTextButtonRvData textData = viewModel.data;
                    // A null data object or null text becomes an empty string, so while a model is
                    // present the button text is never set to null.
                    if (textData == null || (zTextButtonRvDataText = textData.getText()) == null) {
                        zTextButtonRvDataText = "";
                    }
                    ZTextButtonRvData alphaData = viewModel.data;
                    // Alpha defaults to 1.0, fully opaque, when the model has no data.
                    alpha = alphaData != null ? alphaData.getAlpha() : 1.0F;
                    ZTextButtonRvData visibilityData = viewModel.data;
                    // Visibility is computed from the raw text, which is null when data is
                    // missing, not from the emptied string above.
                    zTextButtonRvDataTextVisibility = ViewUtils.visibilityIfEmpty(visibilityData != null ? visibilityData.getText() : null);
                    ZTextButtonRvData colorData = viewModel.data;
                    color = colorData != null ? colorData.getColor() : 0;
                    ZTextButtonRvData allCapsData = viewModel.data;
                    zTextButtonRvDataAllCaps = allCapsData != null ? allCapsData.getAllCaps() : false;
                }
                zTextButtonRvDataAlpha = ViewDataBinding.safeUnbox(alpha);
                zTextButtonRvDataColor = ViewDataBinding.safeUnbox(color);
            }
            if ((currentDirtyFlags & 41L) != 0L) {

                // read viewModel.data.bottomPadding
                Integer bottomPadding = null;
                if (viewModel != null) {
                    ZTextButtonRvData rvData = viewModel.data;
                    bottomPadding = rvData != null ? rvData.getBottomPadding() : 0;
                }
                zTextButtonRvDataBottomPadding = ViewDataBinding.safeUnbox(bottomPadding);
            }
            if ((currentDirtyFlags & 37L) != 0L) {

                // read viewModel.data.topPadding
                Integer topPadding = null;
                if (viewModel != null) {
                    ZTextButtonRvData rvData = viewModel.data;
                    topPadding = rvData != null ? rvData.getTopPadding() : 0;
                }
                zTextButtonRvDataTopPadding = ViewDataBinding.safeUnbox(topPadding);
            }
        }
        if ((currentDirtyFlags & 33L) != 0) {
            // Skips setAlpha on platforms below API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.button.setAlpha(zTextButtonRvDataAlpha);
            }
            this.button.setVisibility(zTextButtonRvDataTextVisibility);
            this.button.setButtonText(zTextButtonRvDataText);
            this.button.setTextSizeType(zTextButtonRvDataSize);
            this.button.setColor(zTextButtonRvDataColor);
            this.button.setAllCaps(zTextButtonRvDataAllCaps);
        }
        // Example: a change reported for field 674 sets bit 2. 2 & 35 is non-zero while 2 & 33, 2
        // & 37 and 2 & 41 are zero, so only the start and end padding are rewritten.
        if ((currentDirtyFlags & 35L) != 0) {
            // The same value goes to both start and end, widened to float for the padding adapter.
            float sidePadding = zTextButtonRvDataSidePadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.button, sidePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.button, sidePadding);
        }
        if ((currentDirtyFlags & 37L) != 0) {
            // The top value is applied as a margin, not as padding.
            ViewBindings.setMarginTop(this.button, zTextButtonRvDataTopPadding);
        }
        if ((currentDirtyFlags & 41L) != 0) {
            ImageBindingAdapter.setBottomPadding(this.button, zTextButtonRvDataBottomPadding);
        }
        if ((currentDirtyFlags & 32L) != 0) {
            // Attached only on a full refresh. The listener reads this.data when clicked, so a new
            // model needs no reattachment.
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ZTextButtonViewModel changedData = (ZTextButtonViewModel) object;
                // Only local field 0 is observed, registered in setData.
                return onDataChange(fieldId);
        }
        return false;
    }

    public final boolean onDataChange(int fieldId) {
        switch (fieldId) {
            // Field 0 means the whole model changed. Bit 1 is in every mask, so everything but the
            // click listener is reapplied.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            // Field 151 sets bits 2, 4 and 8 together, refreshing side padding, top margin and
            // bottom padding. Because 14 & 33 is zero, text, color and alpha are left as they are.
            case 151: {
                synchronized (this) {
                    dirtyFlags |= 14;
                }
                return true;
            }
            case 674: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            case 782: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            case 62: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setData((ZTextButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(ZTextButtonViewModel viewModel) {
        // Registers the model as local field 0 so its property changes call onFieldChange.
        updateRegistration(0, viewModel);
        this.data = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Every click lands here with sourceId 1, the only listener. A null model makes it a no-op;
     * otherwise the model's listener gets the model's data.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        ZTextButtonViewModel viewModel = this.data;

        if (viewModel != null) {
            viewModel.listener.onButtonClicked(viewModel.data);
        }
    }
}
