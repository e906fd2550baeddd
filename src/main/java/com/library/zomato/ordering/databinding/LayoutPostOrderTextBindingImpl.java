/*
 * Binds a post-order text block by copying the text and colour of the view model's title and
 * subtitle onto two ZTextViews inside a LinearLayout root. The flow runs in two steps. First,
 * setViewModel and invalidateAll only set bits in mDirtyFlags and ask for a rebind. Later,
 * executeBindings takes and clears those bits under the object lock, and if bit 0x1 or 0x2 was
 * set, it walks each chain textData → title/subtitle → title item, recomputes the four values and
 * writes them. While a view model is present, a missing link gives empty text and a theme colour.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.postorder.data.PostOrderTextData;
import com.library.zomato.ordering.postorder.data.TextData;
import com.library.zomato.ordering.postorder.data.TextItemData;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderTextViewModel;
import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class LayoutPostOrderTextBindingImpl extends LayoutPostOrderTextBinding  {

    /**
     * No included layouts and no views looked up by id alone, so mapBindings finds only the three
     * tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Root of the layout, kept so the constructor can clear its tag.
     */
    private final LinearLayout mboundView0;
    /**
     * Bit set of pending work: 0x1 means a new view model, and 0x2 means a full refresh. Starting
     * at -1 sets every bit, so the first executeBindings passes the 0x3 test without any setter
     * being called.
     */
    private long mDirtyFlags = -1L;

    public LayoutPostOrderTextBindingImpl(DataBindingComponent bindings, View root) {
        // mapBindings collects 3 views from root: index 0 is the LinearLayout and indexes 1 and 2
        // are the text views the private constructor casts.
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PostOrderTextViewModel viewModel) {
        // The field is written before the flag is set, so the executeBindings that follows reads
        // the new model after taking the flags.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 822 is the same id setVariable routes to this method; notifying it tells property
        // listeners on this binding that the variable changed.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during the
        // pass sets bits again for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostOrderTextViewModel viewModel = mViewModel;
        String viewModelTextDataTitleTitleColor = null;
        String viewModelTextDataSubtitleTitleColor = null;
        java.lang.String viewModelTextDataSubtitleTitleText = null;
        int androidGraphicsColorParseColorSafeViewModelTextDataSubtitleTitleColor = 0;
        java.lang.String viewModelTextDataTitleTitleText = null;
        int androidGraphicsColorParseColorSafeViewModelTextDataTitleTitleColor = 0;

        // 0x3 covers both the view-model bit and the refresh bit; with neither set, the views keep
        // their current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local keeps its initial value, so both views get
                // null text and colour 0 below.
                if (viewModel != null) {
                    // read viewModel.textData
                    PostOrderTextData viewModelTextData = viewModel.getTextData();
                    // read viewModel.textData.title
                    TextData viewModelTextDataTitle = null;
                    if (viewModelTextData != null) {
                        viewModelTextDataTitle = viewModelTextData.getTitle();
                    }
                    // read viewModel.textData.title.title
                    TextItemData viewModelTextDataTitleTitle = null;
                    if (viewModelTextDataTitle != null) {
                        viewModelTextDataTitleTitle = viewModelTextDataTitle.getTitle();
                    }
                    // read viewModel.textData.title.title.color
                    if (viewModelTextDataTitleTitle != null) {
                        // The title colour string goes through parseColorSafe, and any result of 0
                        // is swapped for the theme's textColorPrimary, so the title never gets
                        // colour 0 while a model is set.
                        viewModelTextDataTitleTitleColor = viewModelTextDataTitleTitle.getColor();
                    }
                    // read SpanTextUtils.parseColorSafe(viewModel.textData.title.title.color)
                    androidGraphicsColorParseColorSafeViewModelTextDataTitleTitleColor = SpanTextUtils.parseColorSafe(viewModelTextDataTitleTitleColor);
                    // read ResourceHelper.getThemeColor(android.R.attr.textColorPrimary)
                    androidGraphicsColorParseColorSafeViewModelTextDataTitleTitleColor = ((androidGraphicsColorParseColorSafeViewModelTextDataTitleTitleColor) == (0)) ? (ResourceHelper.getThemeColor(android.R.attr.textColorPrimary)) : (androidGraphicsColorParseColorSafeViewModelTextDataTitleTitleColor);
                    // read viewModel.textData.subtitle
                    TextData viewModelTextDataSubtitle = null;
                    if (viewModelTextData != null) {
                        viewModelTextDataSubtitle = viewModelTextData.getSubtitle();
                    }
                    // read viewModel.textData.subtitle.title
                    TextItemData viewModelTextDataSubtitleTitle = null;
                    if (viewModelTextDataSubtitle != null) {
                        viewModelTextDataSubtitleTitle = viewModelTextDataSubtitle.getTitle();
                    }
                    // read viewModel.textData.subtitle.title.text
                    if (viewModelTextDataSubtitleTitle != null) {
                        viewModelTextDataSubtitleTitleText = viewModelTextDataSubtitleTitle.getText();
                    }
                    // A missing subtitle item or text becomes "" rather than null, so setText gets
                    // a string whenever the model is present.
                    if (viewModelTextDataSubtitleTitleText == null) {
                        viewModelTextDataSubtitleTitleText = "";
                    }
                    // read viewModel.textData.title.title.text
                    if (viewModelTextDataTitleTitle != null) {
                        viewModelTextDataTitleTitleText = viewModelTextDataTitleTitle.getText();
                    }
                    // Same defaulting for the title text: a null model chain at any level ends in
                    // "".
                    if (viewModelTextDataTitleTitleText == null) {
                        viewModelTextDataTitleTitleText = "";
                    }
                    // read viewModel.textData.subtitle.title.color
                    if (viewModelTextDataSubtitleTitle != null) {
                        // As with the title, a parseColorSafe result of 0 falls back, but here to
                        // textColorSecondary.
                        viewModelTextDataSubtitleTitleColor = viewModelTextDataSubtitleTitle.getColor();
                    }
                    // read SpanTextUtils.parseColorSafe(viewModel.textData.subtitle.title.color)
                    androidGraphicsColorParseColorSafeViewModelTextDataSubtitleTitleColor = SpanTextUtils.parseColorSafe(viewModelTextDataSubtitleTitleColor);
                    // read ResourceHelper.getThemeColor(android.R.attr.textColorSecondary)
                    androidGraphicsColorParseColorSafeViewModelTextDataSubtitleTitleColor = ((androidGraphicsColorParseColorSafeViewModelTextDataSubtitleTitleColor) == (0)) ? (ResourceHelper.getThemeColor(android.R.attr.textColorSecondary)) : (androidGraphicsColorParseColorSafeViewModelTextDataSubtitleTitleColor);
                }
        }
        // Views are written only in a pass that recomputed the values above, using the same 0x3
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, viewModelTextDataSubtitleTitleText);
            this.subtitle.setTextColor(androidGraphicsColorParseColorSafeViewModelTextDataSubtitleTitleColor);
            TextViewBindingAdapter.setText(this.title, viewModelTextDataTitleTitleText);
            this.title.setTextColor(androidGraphicsColorParseColorSafeViewModelTextDataTitleTitleColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. That loses nothing, because
                // 0x2 alone passes the 0x3 test and recomputes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 822 is handled. Any other id returns false without touching the binding, and a
        // value of another type makes the cast throw ClassCastException.
        if (822 == variableId) {
            setViewModel((PostOrderTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private LayoutPostOrderTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two text views, bindings[2] then bindings[1], go to the superclass in the order of
        // its view parameters.
        super(bindingComponent, root, 0
            , (ZTextView) bindings[2]
            , (ZTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared on the bound views, and setRootTag then links root to this binding.
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views are filled even if no view model is ever set.
        invalidateAll();
    }

}
