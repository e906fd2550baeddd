/*
 * Binds a TwoTextViewModel's SnippetTwoTextData to a LinearLayout that holds a title ZTextView and
 * a subtitle ZTextView. Background and padding go on the layout, text and gravity go on each text
 * view, and the subtitle is hidden when its text is empty. There are only two dirty bits, 1 for
 * the model and 2 for a full refresh, so any accepted change rebinds every view.
 */
package app.orderrating.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.payments.base.RatingBindingAdapters;
import app.snippet.twotext.PaddingData;
import app.snippet.twotext.TwoTextViewModel;
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;

public class SnippetTwoTextBinding extends TextItemBindingBase {

    public long mDirtyFlags;

    public final LinearLayout mboundView0;
    public final ZTextView mboundView1;
    public final ZTextView mboundView2;

    public SnippetTwoTextBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the count of observed local fields, the model. The views are mapped after super
        // from 3 slots: 0 is the layout, 1 the title, 2 the subtitle.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;

        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is enough because the only mask used, 3, includes it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(TwoTextViewModel viewModel) {
        // Observes the model as local field 0 so that its notifications reach onSnippetChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int sequence, Object object) {
        boolean result = true;
        if (151 == sequence) {
            setViewModel((TwoTextViewModel) object);
        } else {
            result=false;
        }
        return result;
    }

    public final boolean onSnippetChanged(int localFieldId) {
        // Only the whole-object id 0 triggers a rebind. Per-property notifications return false
        // and leave the views as they are.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                TwoTextViewModel viewModel = (TwoTextViewModel) object;
                return onSnippetChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TwoTextViewModel viewModel = this.viewModel;

        PaddingData snippetDataPadding = null;
        Drawable snippetDataBackground = null;
        ZTextData snippetDataSubTitle = null;
        // With a null model these defaults are applied: gravity 0, subtitle visible, and no text,
        // padding or background. With a model whose data is null, gravity falls back to
        // Gravity.START instead.
        int snippetDataTitleGravity = 0;
        int subTitleVisibility = View.VISIBLE;
        ZTextData snippetDataTitle = null;
        int snippetDataSubTitleGravity = 0;

        if ((dirtyFlags & 3L) != 0) {
            if ((viewModel != null)) {
                SnippetTwoTextData snippet;
                
                snippet = viewModel.data;
                snippetDataTitle = snippet != null ? snippet.getTitle() : null;
                
                snippet = viewModel.data;
                snippetDataPadding = snippet != null ? snippet.getPadding() : null;
                
                snippet = viewModel.data;
                snippetDataTitleGravity = snippet != null ? snippet.getTitleGravity() : Gravity.START;
                
                snippet = viewModel.data;
                snippetDataSubTitle = snippet != null ? snippet.getSubTitle() : null;

                ZTextData subTitleZTextData = viewModel.data != null ? viewModel.data.getSubTitle() : null;
                // isEmpty is true for null or zero-length text, so a missing subtitle or one with
                // no characters becomes GONE, and any non-empty text stays VISIBLE.
                boolean subTitleVisibilityFlag = TextUtils.isEmpty(subTitleZTextData == null ? null : subTitleZTextData.getText());
                subTitleVisibility = subTitleVisibilityFlag ? View.GONE : View.VISIBLE;

                snippet = viewModel.data;
                snippetDataSubTitleGravity = snippet != null ? snippet.getSubTitleGravity() : Gravity.START;
                
                snippet = viewModel.data;
                snippetDataBackground = snippet != null ? snippet.getBackground() : null;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // Runs on either dirty bit, since both are in mask 3. The subtitle text is still bound
            // even when the view is hidden.
            this.mboundView0.setBackground(snippetDataBackground);
            RatingBindingAdapters.applyPadding(this.mboundView0, snippetDataPadding);
            RatingBindingAdapters.bindTextView(this.mboundView1, snippetDataTitle);
            this.mboundView1.setGravity(snippetDataTitleGravity);
            this.mboundView2.setGravity(snippetDataSubTitleGravity);
            this.mboundView2.setVisibility(subTitleVisibility);
            RatingBindingAdapters.bindTextView(this.mboundView2, snippetDataSubTitle);
        }
    }
}
