/*
 * Binds a row of a left and a right text inside a container whose padding and background also come
 * from the model. The view model sits in observer slot 0 and any change sets bit 0, after which
 * executeBindings reads its data object and rewrites every view. Click listeners are attached only
 * on the full rebind from invalidateAll, and taps on the left and right texts reach
 * _internalCallbackOnClick as sources 1 and 2. The right text's layout weight is either taken from
 * the data or reset to its inflated values, so a new model never keeps an earlier model's weight.
 */
package app.orderrating.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.OnClickListener;
import app.snippet.twotext.PaddingData;
import app.snippets.singletextleftright.SingleTextInteraction;
import app.snippets.singletextleftright.SingleTextLeftRightViewModel;

import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.text.ZTextData;

public class SnippetSingleLeftRightTextBinding extends TwoTextDataBinding implements OnClickListener.Listener {
    /**
     * Source id 1, attached to the left text; it leads to onTextClicked.
     */
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2, attached to the right text; it leads to onActionClicked.
     */
    public final android.view.View.OnClickListener mCallback2;
    // bit 0: twoTextData changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    // Width and weight of the right text view as inflated, restored when a model has no weight.
    private int secondTextViewDefaultWidth;
    private float secondTextViewDefaultWeight;
    public SnippetSingleLeftRightTextBinding(DataBindingComponent dataBindingComponent, View root) {
        // All three views are bound views at slots 0 to 2, so no id table is passed.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null));
    }

    private SnippetSingleLeftRightTextBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The left and right texts come from slots 1 and 2 and are stored by the base class; the
        // container at slot 0 is stored here.
        super(dataBindingComponent, root, 1, (com.zomato.ui.lib.atom.ZTextView)bindings[1], (com.zomato.ui.lib.atom.ZTextView)bindings[2]);
        this.firstTextView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondTextView.setTag(null);
        // Captured once, before any binding changes the params. If the params are not LinearLayout
        // params both stay 0, and the reset below, which needs that same params type, is skipped
        // while that holds.
        if (this.secondTextView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams defaultParams = (LinearLayout.LayoutParams) this.secondTextView.getLayoutParams();
            secondTextViewDefaultWidth = defaultParams.width;
            secondTextViewDefaultWeight = defaultParams.weight;
        }
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 151 carries the view model; other ids return false.
        if (151 == variableId) {
            setTwoTextData((SingleTextLeftRightViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTwoTextData(SingleTextLeftRightViewModel TwoTextData) {
        // Observing the model in slot 0 routes its property changes back through onFieldChange
        // with local id 0.
        updateRegistration(0, TwoTextData);
        this.twoTextData = TwoTextData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTwoTextData(fieldId);
        }
        return false;
    }

    public final boolean onChangeTwoTextData(int fieldId) {
        // Only a whole-object change (field id 0) marks it dirty; with one data bit, any rebind
        // rewrites every view anyway.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each branch reads twoTextData at tap time. With no model or no interaction nothing is
     * called, and a missing data object passes a null key.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the numbers given to the two OnClickListener wrappers in the
        // constructor.
        switch(sourceId) {
            case 2: {
                // twoTextData
                SingleTextLeftRightViewModel twoTextData = this.twoTextData;
                if (twoTextData != null) {
                    // twoTextData.interaction
                    SingleTextInteraction twoTextDataInteraction = twoTextData.getInteraction();
                    if (twoTextDataInteraction != null) {
                        // twoTextData.data
                        SnippetLeftRightTextData twoTextDataData = twoTextData.getData();
                        twoTextDataInteraction.onActionClicked(twoTextDataData != null ? twoTextDataData.getKey() : null);
                    }
                }
                break;
            }
            case 1: {
                // twoTextData
                SingleTextLeftRightViewModel twoTextData = this.twoTextData;
                if (twoTextData != null) {
                    // twoTextData.interaction
                    SingleTextInteraction twoTextDataInteraction = twoTextData.getInteraction();
                    if (twoTextDataInteraction != null) {
                        // twoTextData.data
                        SnippetLeftRightTextData twoTextDataData = twoTextData.getData();
                        twoTextDataInteraction.onTextClicked(twoTextDataData != null ? twoTextDataData.getKey() : null);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // twoTextData
        SingleTextLeftRightViewModel twoTextData = this.twoTextData;
        // twoTextData.data.leftTextGravity
        int twoTextDataDataLeftTextGravity = 0;
        // twoTextData.data.leftTextLetterSpacing ?: 0f
        float twoTextDataDataLeftTextLetterSpacing = 0.0F;
        // twoTextData.data.leftText
        ZTextData twoTextDataDataLeftText = null;
        // twoTextData.data.background
        ColorData twoTextDataDataBackground;
        PaddingData twoTextDataDataPadding;
        // twoTextData.data.rightTextGravity
        int twoTextDataDataRightTextGravity;
        // twoTextData.data.rightText
        ZTextData twoTextDataDataRightText;
        // twoTextData.data.rightTextWeight
        java.lang.Float twoTextDataDataRightTextWeight = null;

        // Mask 0x3 covers the data bit and the full-rebind bit. With no model, the else branch
        // leaves both gravities 0 and background, padding and texts null. With a model but no data
        // object, gravities fall back to Gravity.LEFT and Gravity.RIGHT and the background to the
        // default ColorData, while texts, padding and weight stay null and letter spacing stays 0.
        if ((dirtyFlags & 0x3L) != 0 && twoTextData != null) {
            // read twoTextData.data
            SnippetLeftRightTextData twoTextDataData = twoTextData.getData();
            if (twoTextDataData != null) {
                java.lang.Float twoTextDataDataLeftTextLetterSpacing1 = twoTextDataData.getLeftTextLetterSpacing();
                if (twoTextDataDataLeftTextLetterSpacing1 != null) {
                    twoTextDataDataLeftTextLetterSpacing = twoTextDataDataLeftTextLetterSpacing1;
                }
            }

            // getData() is read again before each value, and each read is null-checked on its own.
            twoTextDataData = twoTextData.getData();
            twoTextDataDataLeftTextGravity = (twoTextDataData != null) ? (twoTextDataData.getLeftTextGravity()) : (Gravity.LEFT);

            twoTextDataData = twoTextData.getData();
            twoTextDataDataBackground = (twoTextDataData != null) ? (twoTextDataData.getBackground()) : (null);
            // A null background from the data gets this default too, so the container always
            // receives a color while a model is set.
            if (twoTextDataDataBackground == null) {
                twoTextDataDataBackground = new ColorData("white", "900", null, null, 0.0, 0.0);
            }

            twoTextDataData = twoTextData.getData();
            twoTextDataDataPadding = (twoTextDataData != null) ? (twoTextDataData.getPadding()) : (null);

            twoTextDataData = twoTextData.getData();
            twoTextDataDataRightTextGravity = (twoTextDataData != null) ? (twoTextDataData.getRightTextGravity()) : (Gravity.RIGHT);

            twoTextDataData = twoTextData.getData();
            twoTextDataDataRightText = (twoTextDataData != null) ? (twoTextDataData.getRightText()) : (null);

            twoTextDataData = twoTextData.getData();
            if (twoTextDataData != null) {
                twoTextDataDataLeftText = twoTextDataData.getLeftText();
                // Weight stays null when the data has none, which selects the reset branch below.
                twoTextDataDataRightTextWeight = twoTextDataData.getRightTextWeight();
            }
        } else {
            twoTextDataDataBackground = null;
            twoTextDataDataPadding = null;
            twoTextDataDataRightText = null;
            twoTextDataDataRightTextGravity = 0;
        }
        // Listeners are attached only on a full rebind; they read twoTextData at tap time, so a
        // new model needs no reattach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstTextView.setOnClickListener(mCallback1);
            this.secondTextView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (this.firstTextView != null) {
                this.firstTextView.setLetterSpacing(twoTextDataDataLeftTextLetterSpacing);
            }
            RatingBindingAdapters.bindTextView(this.firstTextView, twoTextDataDataLeftText);
            this.firstTextView.setGravity(twoTextDataDataLeftTextGravity);
            RatingBindingAdapters.applyPadding(this.container, twoTextDataDataPadding);
            RatingBindingAdapters.bindBackground(this.container, twoTextDataDataBackground, twoTextDataDataBackground, this.container.getResources().getDimension(com.library.tonguestun.faworderingsdk.R.dimen.sushi_spacing_femto), this.container.getResources().getDimension(com.library.tonguestun.faworderingsdk.R.dimen.sushi_spacing_femto));
            this.secondTextView.setGravity(twoTextDataDataRightTextGravity);
            RatingBindingAdapters.bindTextView(this.secondTextView, twoTextDataDataRightText);
            // A weight gives the right text that share of the row beside the left text's 1.
            if (twoTextDataDataRightTextWeight != null && this.secondTextView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.secondTextView.getLayoutParams();
                // Width 0 makes LinearLayout size the view from its weight share of the free
                // space; example: a rightTextWeight of 2.5f gives width 0 and weight 2.5.
                params.width = 0;
                params.weight = twoTextDataDataRightTextWeight;
                this.secondTextView.setLayoutParams(params);
            } else if (this.secondTextView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.secondTextView.getLayoutParams();
                params.width = secondTextViewDefaultWidth;
                params.weight = secondTextViewDefaultWeight;
                this.secondTextView.setLayoutParams(params);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind bit: the next executeBindings attaches the click listeners
            // and, since 0x3 includes it, rebinds all texts too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
