/*
 * Binds a counter info snippet to a rounded image, two text views and a clickable ConstraintLayout
 * container; the snippet is a CounterInfoModel wrapping SnippetCounterInfoData. The model is
 * observed as local field 0. A whole-model change sets dirty bit 1, the image url, title and
 * subtitle field ids set bits 2, 4 and 8, and invalidateAll uses bit 16, so each field change
 * refreshes only its own view. executeBindings snapshots the flags and reads each value from the
 * model's item, falling back to 0 or null when something is missing, then applies them. A click on
 * the container is forwarded to the model's listener along with the item's counter id.
 */
package app.orderrating.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.cart.rv.counterinfo.CounterInfoListener;
import app.cart.rv.counterinfo.CounterInfoModel;
import app.payments.listeners.ClickListener;
import app.snippet.twotext.PaddingData;
import app.ui.image.ImageBindings;
import app.ui.listing.BaseItemViewModel;
import com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo.SnippetCounterInfoData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class SnippetFwCounterInfoBinding extends ImageItemBindingBase implements ClickListener.ClickCallback {

    public long mDirtyFlags;

    /**
     * The root container of the layout. It receives the background, the padding and the click
     * listener.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Created once in the constructor and attached to the container only when bit 16 is set.
     */
    public final View.OnClickListener mCallback;

    public SnippetFwCounterInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: index 0 is the container, index 1 the image, and indexes 2 and 3 the two text
        // views. No id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SnippetFwCounterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, which is the model only.
        super(bindingComponent, root, 1, (ZRoundedImageView) bindings[1],
                (ZTextView) bindings[3],
                (ZTextView) bindings[2]);
        this.mDirtyFlags = -1L;

        this.imageView.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Passes this binding as the callback with source id 1. _internalCallbackOnClick does not
        // look at the id.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone runs every branch below, because masks 31, 17, 19, 21 and 25 all
            // contain it. It also attaches the click listener, which no other bit does.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(CounterInfoModel viewModel) {
        // Observing the model as local field 0 routes its property notifications to
        // onCounterFieldChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 822 matches the id that setVariable accepts.
        notifyPropertyChanged(822);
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
        if (822 == sequence) {
            setViewModel((CounterInfoModel) object);
        } else {
            result=false;
        }
        return result;
    }

    public final boolean onCounterFieldChanged(int localFieldId) {
        // fieldId 0 means the whole model changed and marks bit 1, which feeds every mask below.
        // The three specific ids each refresh one view, and any other id returns false with no
        // rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId == 297) {
            // counter image url
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (localFieldId == 760) {
            // counter title
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (localFieldId == 705) {
            // counter subtitle
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                CounterInfoModel viewModel = (CounterInfoModel) object;
                return onCounterFieldChanged(fieldId);
        }
        return false;
    }

    // This method has a ClickListener callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CounterInfoModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        // A null model or a null listener makes the click do nothing. A null item still calls
        // onCountChanged, passing null.
        if (viewModelNotNull) {
            CounterInfoListener listener = viewModel.getListener();
            boolean listenerNotNull = listener != null;
            if (listenerNotNull) {
                SnippetCounterInfoData item = viewModel.item;
                listener.onCountChanged(item != null ? item.getCounterId() : null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseItemViewModel viewModel = this.viewModel;

        // Defaults used when the model, its item or a value is missing: 0 padding, no background,
        // and null text and url.
        int counterInfoDataInt4 = 0;
        int counterInfoDataInt = 0;
        int counterInfoDataInt3 = 0;
        int counterInfoDataInt2 = 0;
        Drawable counterInfoDataBackground = null;
        String counterInfoDataCounterImageUrl = null;
        String counterInfoDataCounterTitle = null;
        String counterInfoDataCounterSubTitle = null;

        if ((dirtyFlags & 31L) != 0) {
            // 17 = 16|1: padding and background change only on a whole-model change or a full
            // refresh, never on a single field notification.
            if ((dirtyFlags & 17L) != 0 && (viewModel != null)) {
                // Precondition: viewModel.item must be a SnippetCounterInfoData or null, otherwise
                // this cast throws.
                SnippetCounterInfoData counterInfoData = (SnippetCounterInfoData) viewModel.item;

                boolean itemNotNull1 = counterInfoData != null;
                boolean bottomPaddingNotNull = false;
                // Each side falls back to 0 when the item, its PaddingData or that side is null.
                // For example, top 8 with the other sides null gives top 8, start 0, bottom 0 and
                // end 0.
                if (itemNotNull1) {
                    PaddingData padding = counterInfoData.getPadding();
                    boolean paddingNotNull = padding != null;
                    if (paddingNotNull) {
                        Integer bottomPaddingInteger = padding.getBottomPadding();
                        bottomPaddingNotNull = bottomPaddingInteger != null;
                        if (bottomPaddingNotNull) {
                            counterInfoDataInt4 = bottomPaddingInteger;
                        }
                    }
                }

                SnippetCounterInfoData counterInfoData1 = (SnippetCounterInfoData) viewModel.item;
                boolean itemNotNull2 = counterInfoData1 != null;
                boolean topPaddingNotNull = false;
                if (itemNotNull2) {
                    PaddingData padding1 = counterInfoData1.getPadding();
                    boolean paddingNotNull = padding1 != null;
                    if (paddingNotNull) {
                        Integer topPaddingInteger = padding1.getTopPadding();
                        topPaddingNotNull = topPaddingInteger != null;
                        if (topPaddingNotNull) {
                            counterInfoDataInt = topPaddingInteger;
                        }
                    }
                }

                SnippetCounterInfoData counterInfoData2 = (SnippetCounterInfoData) viewModel.item;
                boolean itemNotNull3 = counterInfoData2 != null;
                boolean startPaddingNotNull = false;
                if (itemNotNull3) {
                    PaddingData padding4 = counterInfoData2.getPadding();
                    boolean paddingNotNull = padding4 != null;
                    if (paddingNotNull) {
                        Integer startPaddingInteger = padding4.getStartPadding();
                        startPaddingNotNull = startPaddingInteger != null;
                        if (startPaddingNotNull) {
                            counterInfoDataInt3 = startPaddingInteger;
                        }
                    }
                }

                SnippetCounterInfoData counterInfoData4 = (SnippetCounterInfoData) viewModel.item;
                boolean itemNotNull4 = counterInfoData4 != null;
                boolean endPaddingNotNull = false;
                if (itemNotNull4) {
                    PaddingData padding5 = counterInfoData4.getPadding();
                    boolean paddingNotNull = padding5 != null;
                    if (paddingNotNull) {
                        Integer endPaddingInteger = padding5.getEndPadding();
                        endPaddingNotNull = endPaddingInteger != null;
                        if (endPaddingNotNull) {
                            counterInfoDataInt2 = endPaddingInteger;
                        }
                    }
                }

                SnippetCounterInfoData counterInfoData3 = (SnippetCounterInfoData) viewModel.item;
                counterInfoDataBackground = counterInfoData3 != null ? counterInfoData3.getBackground() : null;
            }

            // 19 = 16|2|1: the image url is re-read on its own field change, as well as on a model
            // change or a full refresh.
            if ((dirtyFlags & 19L) != 0 && (viewModel != null)) {
                SnippetCounterInfoData counterInfoData5 = (SnippetCounterInfoData) viewModel.item;
                boolean itemNotNull = counterInfoData5 != null;
                if (itemNotNull) {
                    counterInfoDataCounterImageUrl = counterInfoData5.getCounterImageUrl();
                }
            }

            // 21 = 16|4|1 for the title, and 25 = 16|8|1 below for the subtitle.
            if ((dirtyFlags & 21L) != 0 && (viewModel != null)) {
                SnippetCounterInfoData counterInfoData6 = (SnippetCounterInfoData) viewModel.item;
                boolean itemNotNull = counterInfoData6 != null;
                if (itemNotNull) {
                    counterInfoDataCounterTitle = counterInfoData6.getCounterTitle();
                }
            }

            if ((dirtyFlags & 25L) != 0 && (viewModel != null)) {
                SnippetCounterInfoData counterInfoData7 = (SnippetCounterInfoData) viewModel.item;
                boolean itemNotNull = counterInfoData7 != null;
                if (itemNotNull) {
                    counterInfoDataCounterSubTitle = counterInfoData7.getCounterSubTitle();
                }
            }
        }

        // Example: field 297 sets dirtyFlags to 2. Only 2&19 is nonzero, so the image reloads
        // while the padding, texts and click listener stay as they are. With no model, a full
        // refresh still passes a null url here.
        if ((dirtyFlags & 19L) != 0) {
            ImageBindings.loadImage(this.imageView, counterInfoDataCounterImageUrl);
        }

        if ((dirtyFlags & 17L) != 0) {
            // All four paddings are written together, so a side with no value resets to 0 instead
            // of keeping its previous value.
            this.mboundView1.setBackground(counterInfoDataBackground);
            ViewBindingAdapter.setPaddingTop(this.mboundView1, counterInfoDataInt);
            ViewBindingAdapter.setPaddingStart(this.mboundView1, counterInfoDataInt3);
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, counterInfoDataInt4);
            ViewBindingAdapter.setPaddingEnd(this.mboundView1, counterInfoDataInt2);
        }

        if ((dirtyFlags & 16L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, counterInfoDataCounterSubTitle);
        }

        if ((dirtyFlags & 21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, counterInfoDataCounterTitle);
        }
    }
}
