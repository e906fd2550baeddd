package app.ui.binding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zomato.ui.android.buttons.WideButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a WideButton.Data to title, subtitle, tagline and progress views.
 */
public class WideButtonBindingImpl extends WideButtonBindingBase {

    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout mboundView1;

    public WideButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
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
        this.mTitle.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressView.setTag(null);
        this.mSubtitle.setTag(null);
        this.mTagline.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWideButtonData(WideButton.Data data) {
        // Observes the data as local field 0, but only property id 0 marks it dirty.
        updateRegistration(0, data);
        this.data = data;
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
        if (825 == variableId) {
            setWideButtonData((WideButton.Data) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                WideButton.Data changedData = (WideButton.Data) object;
                return onChangeData(fieldId);
        }
        return false;
    }

    public final boolean onChangeData(int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WideButton.Data viewModel = data;
        // The progress view is hidden whenever data is bound, and gets 0 (View.VISIBLE) on the
        // path without data.
        int progressVisibility = View.GONE;
        String titleText = null;
        int taglineColor;
        int subtitleVisibility;
        int titleColor;
        int subtitleColor;
        String taglineText;
        String subtitleText;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            WideButton.Content content = viewModel.content;
            // content is dereferenced without a null check, so a Data with null content fails
            // here.
            subtitleText = content.subtitle;
            // Custom colours apply only when hasCustomColors is set; otherwise tagline and
            // subtitle share defaultTextColor.
            taglineColor = content.hasCustomColors ? content.taglineColor : viewModel.defaultTextColor;
            taglineText = content.tagline;
            // An empty or null subtitle hides the subtitle view.
            subtitleVisibility = TextUtils.isEmpty(viewModel.content.subtitle) ? View.GONE : View.VISIBLE;
            WideButton.Content currentContent = viewModel.content;
            titleText = currentContent.title;
            boolean hasCustomColors = currentContent.hasCustomColors;
            titleColor = hasCustomColors ? currentContent.titleColor : viewModel.defaultTitleColor;
            subtitleColor = hasCustomColors ? currentContent.subtitleColor : viewModel.defaultTextColor;
        } else {
            subtitleText = null;
            taglineText = null;
            subtitleVisibility = 0;
            taglineColor = 0;
            subtitleColor = 0;
            progressVisibility = 0;
            titleColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, titleText);
            this.mTitle.setTextColor(titleColor);
            // The inner layout is always made visible, whether or not data is present.
            this.mboundView1.setVisibility(View.VISIBLE);
            this.progressView.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.mSubtitle, subtitleText);
            this.mSubtitle.setTextColor(subtitleColor);
            this.mSubtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.mTagline, taglineText);
            this.mTagline.setTextColor(taglineColor);
        }
    }
}
