/*
 * Shows a WideButtonViewModel's WideButtonData in a FrameLayout container: title and subtitle with
 * their colours, an icon-font line in iconView, and a progress view. setItem stores the model in
 * the base field named listener and sets bit 0x1, and invalidateAll sets 0x2. A notification with
 * field id 0 from the registered model also sets 0x1. executeBindings rewrites every view at once
 * when either bit is set, hiding the progress view while a model is present and showing it when
 * there is none.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zomato.ui.android.buttons.WideButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a WideButton.WideButtonViewModel's data to title, subtitle, icon and progress views.
 */
public class WideButtonBindingImpl extends WideButtonBindingBase {

    /**
     * 0x1 means the model was set or changed and 0x2 means a full refresh; the initial -1 is
     * replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout mboundView1;

    public WideButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: bindings[1] is the inner RelativeLayout kept here, and the other
        // five go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private WideButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[2]
                , (com.zomato.ui.android.progressView.ZProgressView) bindings[5]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[4]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(WideButton.WideButtonViewModel data) {
        updateRegistration(0, data);
        // The model is kept in the base field named listener, which executeBindings reads back.
        this.listener = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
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
        // Only variable id 825 is accepted; any other id returns false.
        if (825 == variableId) {
            setItem((WideButton.WideButtonViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test, so the first pass writes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                WideButton.WideButtonViewModel changedData = (WideButton.WideButtonViewModel) object;
                return onChangeData(fieldId);
        }
        return false;
    }

    public final boolean onChangeData(int fieldId) {
        // Only field id 0 marks the model dirty. Any other property id is ignored and returns
        // false, so no rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a notification during binding leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WideButton.WideButtonViewModel viewModel = listener;
        int progressVisibility = View.GONE;
        String titleText = null;
        int taglineColor;
        int subtitleVisibility;
        int titleColor;
        int subtitleColor;
        String taglineText;
        String subtitleText;

        // Without a model the texts become null, the colours 0, and both the subtitle and the
        // progress view VISIBLE; with a model, the progress view keeps its initial GONE.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            WideButton.WideButtonData content = viewModel.getData();
            // getData() starts as empty strings, so the button always has data to show.
            subtitleText = content.getSubtitle();
            // The icon font line takes the icon colour; title and subtitle their own.
            taglineColor = content.getIconColor();
            taglineText = content.getIconFont();
            // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle, while
            // " " still shows it.
            subtitleVisibility = TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE;
            titleText = content.getTitle();
            titleColor = content.getTitleColor();
            subtitleColor = content.getSubtitleColor();
        } else {
            subtitleText = null;
            taglineText = null;
            subtitleVisibility = View.VISIBLE;
            taglineColor = 0;
            subtitleColor = 0;
            progressVisibility = View.VISIBLE;
            titleColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
            // The inner RelativeLayout is set VISIBLE on every pass, whatever the data.
            this.mboundView1.setVisibility(View.VISIBLE);
            this.progressView.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColor);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.iconView, taglineText);
            this.iconView.setTextColor(taglineColor);
        }
    }
}
