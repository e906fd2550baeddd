/*
 * Binds a one-line text snippet with optional left and right icon fonts. It builds the root
 * layout's margins, padding and background, and the title's spacing, from the item the view model
 * holds. The view model is the only observed field: setting it, or a full change of it, sets bit
 * 1, and invalidateAll sets bit 2. executeBindings recomputes every value when either bit is set,
 * but attaches the click listener only on the bit 2 pass. A click on the root reads the current
 * item and passes its content id, title text and key to the view model's listener.
 */
package app.orderrating.ui;


import com.library.tonguestun.faworderingsdk.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.ClickListener;
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewModel;
import app.snippet.twotext.MarginData;
import app.snippet.twotext.PaddingData;
import app.snippet.twotext.ViewBackgroundData;
import app.utils.ResourceHelper;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.text.ZTextData;

import java.util.NoSuchElementException;

public class SnippetSimpleTextWithIconBinding extends SnippetSimpleTextWithIconBindingBase implements ClickListener.ClickCallback {

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * Dirty bits: 1 means the view model was set or field 0 changed, and 2 is full invalidation.
     * The constructor's invalidateAll replaces -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public SnippetSimpleTextWithIconBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
    }

    private SnippetSimpleTextWithIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[1]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[3]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1. The callback ignores the id because only the root is clickable.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(SnippetSimpleTextWithIconViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                SnippetSimpleTextWithIconViewModel changedViewModel = (SnippetSimpleTextWithIconViewModel) object;
                return onViewModelFieldChange(fieldId);
            }
        }
        return false;
    }

    public final boolean onViewModelFieldChange(int fieldId) {
        // Only field id 0 is handled, so a change to a single property of the model does not
        // trigger a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SnippetSimpleTextWithIconViewModel viewModel = this.viewModel;

        // Nothing happens when there is no view model or no listener.
        if (viewModel != null) {
            SnippetSimpleTextWithIconViewModel.ActionListener dataListener = viewModel.getListener();
            if (dataListener != null) {
                SnippetSimpleTextWithIconData titleData = viewModel.getItem();
                ZTextData title;
                CharSequence text;
                String titleText;
                // The title text is the item's title CharSequence converted to a String, or null
                // when the item, title or text is missing.
                if (titleData != null && (title = titleData.getTitle()) != null && (text = title.getText()) != null) {
                    titleText = text.toString();
                } else {
                    titleText = null;
                }
                // The content id and key are null when there is no item; the item is fetched again
                // for each argument.
                dataListener.onAction((viewModel.getItem() != null) ? viewModel.getItem().getContentId() : null, titleText, (viewModel.getItem() != null) ? viewModel.getItem().getKey() : null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps bits set during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconData dataRightIcon = null;
        PaddingData dataPadding = null;
        String dataRightIconCode = null;
        Drawable dataBackgroundUnselectedBackground = null;
        ZTextData dataTitle = null;
        int dataRightIconCodeJavaLangStringNullViewVISIBLEViewGONE = 0;
        int dataResourceHelperGetDimensionPixelOffsetRRA_dimenSushi_spacing_macro = 0;
        MarginData dataMargin = null;
        SnippetSimpleTextWithIconViewModel viewModel = this.viewModel;
        int dataLeftIconCodeJavaLangStringNullViewVISIBLEViewGONE = 0;
        IconData dataLeftIcon = null;

        // Values are computed only when a view model exists; otherwise the locals keep their null
        // or 0 defaults.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            SnippetSimpleTextWithIconData data = viewModel.getItem();

            // read data.title
            dataTitle = (data != null) ? data.getTitle() : null;

            // spacing on the title when the left icon has a code
            IconData leftIconData = (data != null) ? data.getLeftIcon() : null;
            String leftIconCode = (leftIconData != null) ? leftIconData.getCode() : null;
            // An empty code counts as present for the visibility check below but not here. So a
            // code of "" gives a visible left icon with 0 spacing, while any non-empty code sets
            // the spacing to the macro dimension.
            if (leftIconCode != null && !leftIconCode.isEmpty()) {
                int lastIndex = leftIconCode.length() - 1;
                if (lastIndex < 0) {
                    throw new NoSuchElementException("Char sequence contains no character matching the predicate.");
                }
                leftIconCode.charAt(lastIndex);
                // Without a left icon code the title's corner radius and start spacing stay 0.
                dataResourceHelperGetDimensionPixelOffsetRRA_dimenSushi_spacing_macro = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro);
            }

            // read data.rightIcon
            dataRightIcon = (data != null) ? data.getRightIcon() : null;
            // left icon is shown only when it has a code
            dataLeftIconCodeJavaLangStringNullViewVISIBLEViewGONE = (leftIconCode != null) ? View.VISIBLE : View.GONE;
            // right icon is shown only when it has a code
            dataRightIconCodeJavaLangStringNullViewVISIBLEViewGONE = (dataRightIcon != null && dataRightIcon.getCode() != null) ? View.VISIBLE : View.GONE;

            // read data.background.getUnselectedBackground(), white by default
            ViewBackgroundData background = (data != null) ? data.getBackground() : null;
            dataBackgroundUnselectedBackground = (background != null) ? background.getUnselectedBackground() : null;
            if (dataBackgroundUnselectedBackground == null) {
                dataBackgroundUnselectedBackground = ResourceHelper.getDrawable(R.color.sushi_white);
            }
            // read data.padding
            dataPadding = (data != null) ? data.getPadding() : null;
            // read data.leftIcon
            dataLeftIcon = (data != null) ? data.getLeftIcon() : null;
            // read data.margin
            dataMargin = (data != null) ? data.getMargin() : null;
            // An all-null MarginData replaces a missing margin, so applyMargins receives an object
            // whenever a view model exists.
            if (dataMargin == null) {
                dataMargin = new MarginData(null, null, null, null);
            }

            // read data.rightText, else data.rightIcon.code
            dataRightIconCode = (data != null) ? data.getRightText() : null;
            // The right icon view shows rightText when it is set and the icon code otherwise. Its
            // visibility still depends only on the icon code.
            if (dataRightIconCode == null) {
                IconData rightIconData = (data != null) ? data.getRightIcon() : null;
                dataRightIconCode = (rightIconData != null) ? rightIconData.getCode() : null;
            }
        }
        // These views are applied when bit 1 or bit 2 is set.
        if ((dirtyFlags & 3L) != 0) {
            this.leftIcon.setVisibility(dataLeftIconCodeJavaLangStringNullViewVISIBLEViewGONE);
            RatingBindingAdapters.bindIconFont(this.leftIcon, dataLeftIcon);
            RatingBindingAdapters.applyMargins(this.rootLayout, dataMargin);
            this.rootLayout.setBackground(dataBackgroundUnselectedBackground);
            RatingBindingAdapters.applyPadding(this.rootLayout, dataPadding);
            RatingBindingAdapters.bindIconFont(this.rightIcon, dataRightIcon);
            TextViewBindingAdapter.setText(this.rightIcon, dataRightIconCode);
            this.rightIcon.setVisibility(dataRightIconCodeJavaLangStringNullViewVISIBLEViewGONE);
            // The same offset drives both the title's corner radius and its start spacing.
            CornerRadiusUtils.setCornerRadius(this.titleView, dataResourceHelperGetDimensionPixelOffsetRRA_dimenSushi_spacing_macro);
            CornerRadiusUtils.setStartSpacing(this.titleView, dataResourceHelperGetDimensionPixelOffsetRRA_dimenSushi_spacing_macro);
            RatingBindingAdapters.bindTextView(this.titleView, dataTitle);
        }
        // Only the full invalidation pass attaches the listener. Replacing the model does not need
        // to, because the listener reads the model at click time.
        if ((dirtyFlags & 2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 alone selects both blocks, so the first pass binds both the content and
                // the click listener.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 151 is accepted; any other id returns false.
        if (151 == variableId) {
            setViewModel((SnippetSimpleTextWithIconViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
