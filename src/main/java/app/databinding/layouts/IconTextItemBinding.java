/*
 * Abstract binding for an icon-and-text row that is driven by a TextItemData2 item. setViewModel
 * adapts a TextDataProvider into that item through an anonymous wrapper that reads the provider
 * lazily. When the provider is Observable, it registers one property callback that sets the same
 * wrapper again, so the subclass rebinds. bind reuses any binding already on the view.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.galvotro.viewmodels.TextDataProvider;
import app.galvotro.viewmodels.TextItemData2;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public final static int LAYOUT_ID = 0;
    public TextItemData2 item;

    public IconTextItemBinding(@NonNull Object dataBindingComponent, @NonNull View view, int i) {
        super(dataBindingComponent, view, i);
    }

    public abstract void setItem(@Nullable TextItemData2 textItemData);

    @Nullable
    private TextDataProvider viewModel;

    /**
     * Callback registered on the current provider, kept so that it can be removed when the
     * provider is replaced.
     */
    @Nullable
    private Observable.OnPropertyChangedCallback viewModelCallback;

    @Nullable
    public TextDataProvider getViewModel() {
        return viewModel;
    }

    /**
     * Shows a row view model: its text, icon strings, colours and extra spacing, read at each
     * rebind, with the binding's default text colour type. A change the view model notifies
     * rebinds the row.
     */
    public void setViewModel(@Nullable final TextDataProvider viewModel) {
        // The callback is detached from the previous provider first, so the old provider no longer
        // pushes its changes into this row.
        if (this.viewModel instanceof Observable && viewModelCallback != null) {
            ((Observable) this.viewModel).removeOnPropertyChangedCallback(viewModelCallback);
        }
        viewModelCallback = null;
        this.viewModel = viewModel;
        // A null provider clears the item and leaves no callback registered.
        if (viewModel == null) {
            setItem(null);
            return;
        }
        // The wrapper holds the provider itself, so each getter asks the provider again at every
        // rebind instead of copying values now.
        final TextItemData2 item = new TextItemData2() {
            @Override
            public CharSequence getText() {
                return viewModel.getText();
            }

            @Override
            public String[] getIconTexts() {
                return viewModel.getIconStrings();
            }

            @Override
            public int[] getIconColors() {
                return viewModel.getColors();
            }

            @Override
            public float[] getIconSizes() {
                // The provider's extra spacing is supplied as the icon sizes.
                return viewModel.getExtraSpacing();
            }

            @Override
            public int getTextColorType() {
                return 0;
            }

            @Override
            public int getTextViewType() {
                return viewModel.getTextViewType();
            }
        };
        setItem(item);
        if (viewModel instanceof Observable) {
            viewModelCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Setting the same instance again is enough: setItem marks the binding dirty,
                    // and the getters re-read the provider.
                    setItem(item);
                }
            };
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelCallback);
        }
    }

    /**
     * Binds an already inflated icon-and-text row (layout item_iconfont_textview), or returns the
     * binding the row already has.
     */
    public static IconTextItemBinding bind(@NonNull View view) {
        IconTextItemBinding bound = DataBindingUtil.getBinding(view);
        return bound != null ? bound : new TextIconBinding(null, view);
    }
}
