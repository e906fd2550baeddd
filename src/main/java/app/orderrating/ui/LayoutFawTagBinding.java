/*
 * Binds the layout_faw_tag view: a FrameLayout holding a ZTextView whose text comes from the
 * FwTagViewModel's tag data. setTagData and change callbacks set dirty bits. executeBindings then
 * applies the text, plus the click listener and background, which are set only on full
 * invalidation. A tap reads the current tag data again and passes its key and text to the view
 * model's FwTagListener.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.payments.listeners.ClickListener;
import app.ui.tag.FwTagListener;
import app.ui.tag.FwTagViewModel;
import app.payments.base.RatingBindingAdapters;
import app.utils.ResourceHelper;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.viewrender.ztag.FwTagData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.text.ZTextData;

public class LayoutFawTagBinding extends TagDataBinding implements ClickListener.ClickCallback {
    public final View.OnClickListener clickCallback;
    /**
     * Bit 1 marks a tag data change and bit 2 a full invalidation. The starting -1 is replaced
     * with 2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout tagContainer;

    public LayoutFawTagBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Two slots and no include or id tables: slot 0 is the container, slot 1 the title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private LayoutFawTagBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ZTextView) bindings[1]);
        this.tagContainer = (FrameLayout) bindings[0];
        this.tagContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /** Inflates layout_faw_tag and binds it; attached to root when attachToRoot. */
    public static LayoutFawTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the view can be added by hand. With attachToRoot set but a
        // null root, the view is simply returned detached.
        View view = inflater.inflate(R.layout.layout_faw_tag, root, false);
        if (attachToRoot && root != null) root.addView(view);
        // The binding is built with no DataBindingComponent.
        return new LayoutFawTagBinding(null, view);
    }

    @Override // app.orderrating.ui.TagDataBinding
    public void setTagData(FwTagViewModel tagData) {
        // Slot 0 observes the tag view model, and its field 0 change sets bit 1 through
        // onChangeTagData.
        updateRegistration(0, tagData);
        this.tagData = tagData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTagData(fieldId);
    }

    public final boolean onChangeTagData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FwTagViewModel tagData2 = this.tagData;
        ZTextData tagDataValue2 = null;
        // 3 is 1|2, so the text is refreshed after any tag change or invalidation.
        long dirtyFlags2 = 3 & dirtyFlags;
        if (dirtyFlags2 != 0) {
            if (tagData2 != null) {
                // Only the view model is observed, not this LiveData, so its value is read once
                // per pass and a newer value shows only after the next bit 1 or 2 pass.
                // getTagData() must not return null here.
                LiveData<FwTagData> liveData = tagData2.getTagData();
                FwTagData fwTagData = liveData.getValue();
                if (fwTagData != null) {
                    tagDataValue2 = fwTagData.getTagData();
                }
            }
        }
        // The listener and background are set once per invalidateAll, not on each data change.
        if ((dirtyFlags & 2) != 0) {
            this.titleView.setOnClickListener(this.clickCallback);
            ZTextView view = this.titleView;
            // The corner value comes from sushi_spacing_extra. Two fixed ColorData values (white
            // 100 and grey 200) and the bubble_padding_side offset complete the background call.
            Float curvature = Float.valueOf(view.getResources().getDimension(R.dimen.sushi_spacing_extra));
            RatingBindingAdapters.bindBackground(view, new ColorData("white", "100", null, null, 0.0, 0.0), new ColorData("grey", "200", null, null, 0.0, 0.0), curvature, (float) ResourceHelper.getDimensionPixelOffset(R.dimen.bubble_padding_side));
        }
        if (dirtyFlags2 != 0) {
            // A null tagDataValue2, from no view model or no tag data, is passed straight to
            // bindTextView.
            RatingBindingAdapters.bindTextView(this.titleView, tagDataValue2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches both masks in executeBindings, so the next pass sets the listener, the
            // background and the text.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 151 is routed to setTagData; any other id returns false.
        if (151 != variableId) {
            return false;
        }
        setTagData((FwTagViewModel) variable);
        return true;
    }

    @Override // app.payments.listeners.ClickCallback.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        FwTagViewModel tagData2 = this.tagData;
        boolean tagDataJavaLangObjectNull = tagData2 != null;
        // Without a view model or a listener the tap is ignored.
        if (tagDataJavaLangObjectNull) {
            FwTagListener listener = tagData2.getListener();
            if (listener != null) {
                LiveData<FwTagData> liveData = tagData2.getTagData();
                String key;
                FwTagData fwTagData = liveData.getValue();
                // Missing tag data or a null key falls back to an empty key.
                if (fwTagData == null || (key = fwTagData.getFiledKey()) == null) {
                    key = "";
                }
                LiveData<FwTagData> liveData2 = tagData2.getTagData();
                FwTagData fwTagData2 = liveData2.getValue();
                ZTextData textData;
                CharSequence text;
                if (fwTagData2 != null && (textData = fwTagData2.getTagData()) != null) {
                    text = textData.getText();
                } else {
                    text = null;
                }
                // String.valueOf on a null CharSequence gives the text "null". For example, with
                // no tag data the listener receives ("", "null").
                listener.onTagSelected(key, String.valueOf(text));
            }
        }
    }
}
