/*
 * Binds a linear row holding a text view and a separator to a SimpleTextViewModel, turning its
 * SimpleTextData into text, margins and separator visibility. Taps on the text go back through the
 * view model's interaction, with the data's location and building ids. Each property change the
 * view model reports sets its own bit in mDirtyFlags, so executeBindings redoes only the parts
 * tied to that bit. Setting the view model or invalidating everything redoes all of them.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.utils.ResourceHelper;
import app.ui.view2.ViewBindings;
import app.location.simpletext.SimpleTextViewModel;
import app.payments.listeners.ClickListener;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.location.rv.simpletext.SimpleTextData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class SimpleTextBinding extends DetailBinding implements ClickListener.ClickCallback {
    /**
     * Routes clicks on the text view to _internalCallbackOnClick with callback id 1.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 covers the whole view model, 2, 4, 8 and 16 the property ids 781, 61, 740 and 609, and
     * 32 a full invalidation.
     */
    public long mDirtyFlags;
    public final LinearLayout root;
    public final NitroZSeparator separator;
    public final ZTextView textView;

    public SimpleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // One observable slot, for the view model.
        super(bindingComponent, view, 1);

        // Three slots and no ids to look up: 0 the root LinearLayout, 1 the ZTextView, 2 the
        // NitroZSeparator.
        Object[] objArr = mapBindings(bindingComponent, view, 3, null, null);
        mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        root = linearLayout;
        linearLayout.setTag(null);
        ZTextView zTextView = (ZTextView) objArr[1];
        textView = zTextView;
        zTextView.setTag(null);
        NitroZSeparator nitroZSeparator = (NitroZSeparator) objArr[2];
        separator = nitroZSeparator;
        nitroZSeparator.setTag(null);
        setRootTag(view);
        // Set before invalidateAll, so it exists when a pass with bit 32 attaches it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(SimpleTextViewModel simpleTextViewModel) {
        // Registers the view model in slot 0, so its property changes reach onFieldChange with id
        // 0.
        updateRegistration(0, simpleTextViewModel);
        this.viewModel = simpleTextViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Maps the id of a changed view-model property to its dirty bit; id 0 means all properties
     * changed.
     */
    public final boolean onChangeSimpleTextData(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (i == 781) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (i == 61) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (i == 740) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (i != 609) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        SimpleTextViewModel simpleTextViewModel = this.viewModel;
        boolean z = simpleTextViewModel != null;
        if (z) {
            SimpleTextViewModel.SimpleTextInteraction simpleTextInteraction = simpleTextViewModel.getInteraction();
            if (simpleTextInteraction != null) {
                String str = null;
                String locationId = null;
                // Each id is null when the view model holds no data, and onSelected is still
                // called.
                if (simpleTextViewModel.getData() != null) {
                    locationId = simpleTextViewModel.getData() != null ? simpleTextViewModel.getData().getLocationId() : null;
                }
                SimpleTextData data = simpleTextViewModel.getData();
                if (data != null) {
                    str = data.getBuildingId();
                }
                simpleTextInteraction.onSelected(locationId, str);
            }
        }
    }

    @Override
    public void executeBindings() {
        int i;
        long j;
        long j2;
        int dpFromId;
        int dpFromId2;
        ZTextData zTextData;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SimpleTextViewModel simpleTextViewModel = this.viewModel;
        // Mask 63 covers every bit; when none is set, the else branch zeroes all values.
        long j3 = j & 63;
        Boolean bool = null;
        int i2 = 0;
        if (j3 != 0) {
            // Mask 41 is bits 1, 8 and 32: the text is rebuilt for a new view model, property 740
            // or a full invalidation.
            if ((j & 41) == 0 || simpleTextViewModel == null) {
                zTextData = null;
            } else {
                SimpleTextData simpleTextData = simpleTextViewModel.getData();
                // With no data the text type falls back to 33, the text to null and the colour to
                // sushi_grey_600.
                int textViewType = simpleTextData != null ? simpleTextData.getTextViewType() : 33;
                SimpleTextData simpleTextData2 = simpleTextViewModel.getData();
                String text = simpleTextData2 != null ? simpleTextData2.getText() : null;
                SimpleTextData simpleTextData3 = simpleTextViewModel.getData();
                if (simpleTextData3 != null) {
                    i2 = simpleTextData3.getTextColorType();
                } else {
                    i2 = R.color.sushi_grey_600;
                }
                zTextData = ZTextData.Companion.create(textViewType, null, text, null, null, 0, null, i2);
            }
            // Mask 49 is bits 1, 16 and 32, the bits that affect the separator.
            if ((j & 49) != 0 && simpleTextViewModel != null) {
                SimpleTextData simpleTextData4 = simpleTextViewModel.getData();
                if (simpleTextData4 != null) {
                    bool = simpleTextData4.getShouldShowSeparator();
                }
                // Visibility 8 (GONE) unless the flag is exactly Boolean.TRUE, then 0 (VISIBLE). A
                // null flag gives GONE; with no view model i stays 0, so it shows.
                i = !kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE) ? 8 : 0;
            } else {
                i = 0;
            }
            // Mask 35 is bits 1, 2 and 32; a missing topMargin falls back to the
            // nitro_side_padding pixel size.
            if ((j3 & 35) == 0 || simpleTextViewModel == null) {
                dpFromId2 = 0;
            } else {
                SimpleTextData simpleTextData5 = simpleTextViewModel.getData();
                Integer topMargin = simpleTextData5 != null ? simpleTextData5.getTopMargin() : null;
                dpFromId2 = topMargin != null ? topMargin : ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
            }
            // Mask 37 is bits 1, 4 and 32; a missing bottomMargin falls back to the zerodp pixel
            // size.
            if ((j3 & 37) == 0 || simpleTextViewModel == null) {
                // Mask 41 again, used below to decide whether the text is pushed to the view.
                j2 = 41;
                dpFromId = 0;
            } else {
                SimpleTextData simpleTextData6 = simpleTextViewModel.getData();
                Integer bottomMargin = simpleTextData6 != null ? simpleTextData6.getBottomMargin() : null;
                j2 = 41;
                dpFromId = bottomMargin != null ? bottomMargin : ResourceHelper.getDimensionPixelSize(R.dimen.zerodp);
            }
        } else {
            j2 = 41;
            i = 0;
            dpFromId2 = 0;
            zTextData = null;
            dpFromId = 0;
        }
        if ((j & 35) != 0) {
            CornerRadiusUtils.setMarginTop(this.root, dpFromId2);
        }
        if ((j & 37) != 0) {
            CornerRadiusUtils.setMarginBottom(this.root, dpFromId);
        }
        // Bit 32 comes only from invalidateAll, so the listener is attached on a full pass.
        if ((j & 32) != 0) {
            this.textView.setOnClickListener(this.clickListener);
        }
        // Example: after only property 740 changes, j is 8, j & 41 is 8, so only the text is reset
        // while margins and separator stay.
        if ((j & j2) != 0) {
            ViewBindings.setTextData(this.textView, zTextData);
        }
        if ((j & 49) != 0) {
            this.separator.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone passes every mask used in executeBindings, so the next pass refreshes
            // everything.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0, the view model, is observed; other ids return false.
        if (i != 0) {
            return false;
        }
        SimpleTextViewModel simpleTextViewModel = (SimpleTextViewModel) obj;
        return onChangeSimpleTextData(i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only the view model id 151 is accepted; other ids return false.
        if (151 != i) {
            return false;
        }
        setViewModel((SimpleTextViewModel) obj);
        return true;
    }

    /** Inflates simple_text, whose binding this is. */
    public static SimpleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.simple_text, parent, attachToParent);
    }
}
