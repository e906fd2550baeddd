/*
 * Binds a SnippetOrderCounterStatusItem to the order status snippet: status title and subtitle, an
 * image or a Lottie animation, a minute counter with a progress bar, and red or teal colouring for
 * cancelled versus other orders. Setters and property callbacks OR bits into mDirtyFlags under the
 * object lock. executeBindings then takes and clears those flags, computes only the values whose
 * mask is hit, and applies them to the views. Bit 1024 comes from invalidateAll and bit 1 from a
 * new view model; bits 2 to 512 each come from one field id. A bind that touches the counter
 * normally also steps it by one and writes it back into the item.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.baseclasses.FwOrderStatus;
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderstatus.SnippetOrderCounterStatusData;
import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.text.ZColorData;
import com.zomato.ui.lib.data.text.ZTextData;
import app.payments.listeners.AttachListener;
import app.payments.listeners.DetachListener;
import app.payments.base.RatingBindingAdapters;
import app.snippet.twotext.PaddingData;
import app.ui.image.ImageBindings;
import app.utils.ResourceUtils;
import ordering.statustimer.OrderStatusTimer;
import ordering.statustimer.SnippetOrderCounterStatusItem;

public class SnippetOrderStatusBinding extends AbstractSnippetOrderStatusBinding implements DetachListener.DetachCallback, AttachListener.AttachCallback {
    /**
     * Maps the view id of order_status_info_layout to slot 10 of the bindings array, which is the
     * slot passed to the base class as its LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout orderStatusLayout;
    public final LinearLayout mboundView01;
    /**
     * Attach and detach callbacks, created with source ids 1 and 2, and installed on mboundView01
     * only on a full invalidation.
     */
    public final androidx.databinding.adapters.ViewBindingAdapter.OnViewAttachedToWindow mCallback53;
    public final androidx.databinding.adapters.ViewBindingAdapter.OnViewDetachedFromWindow mCallback54;
    /**
     * Pending change bits: 1 to 512 come from the view model and its fields, and 1024 comes from
     * invalidateAll. After construction, every read and write is inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.order_status_info_layout, 10);
    }

    public SnippetOrderStatusBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into an 11-slot array (indexes 0 to 10), which the
        // private constructor unpacks by position.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private SnippetOrderStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ZRoundedImageView) bindings[8], (LinearLayout) bindings[10], (ZTextView) bindings[6], (ConstraintLayout) bindings[3], (ZTextView) bindings[5], (ZProgressBar) bindings[9], (ZLottieAnimationView) bindings[7], (ZTextView) bindings[2], (ZTextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 1024. That bit hits
        // every mask, so the first executeBindings refreshes all views.
        this.mDirtyFlags = -1;
        // Clears the tags the layout used for binding lookup on each mapped child. The root gets
        // the binding itself as its tag from setRootTag.
        this.orderImage.setTag(null);
        this.orderStatusLayout = (ConstraintLayout) bindings[0];
        this.orderStatusLayout.setTag(null);
        this.mboundView01 = (LinearLayout) bindings[4];
        this.mboundView01.setTag(null);
        this.counterTextView.setTag(null);
        this.timerContainer.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.animationView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusTitleView.setTag(null);
        setRootTag(view);
        // The numbers are source ids that each listener passes back to this binding's attach and
        // detach callbacks.
        this.mCallback54 = new DetachListener(this, 2);
        this.mCallback53 = new AttachListener(this, 1);
        invalidateAll();
    }

    /**
     * Turns a field id reported by the view model into one dirty bit and returns whether this
     * layout uses that id; unknown ids return false and mark nothing. Example: id 758 sets bit 32,
     * which is in the counter mask 1057, so the next bind steps the counter and may fire the
     * timeout.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 829) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 830) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 831) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 758) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 653) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 666) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 150) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 433) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override // AbstractSnippetOrderStatusBinding
    public void setViewModel(SnippetOrderCounterStatusItem snippetOrderCounterStatusItem) {
        // Slot 0 is the only observed object, so later property changes raised by this item arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, snippetOrderCounterStatusItem);
        this.viewModel = snippetOrderCounterStatusItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        // Bit 1 is in every value mask in executeBindings, so a new view model refreshes every
        // view except the attach listeners, which need bit 1024.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SnippetOrderCounterStatusItem viewModel = this.viewModel;
        Drawable timerBackground = null;
        ZTextData timeTitle = null;
        int progress = 0;
        ZTextData subtitle;
        String animationUrl;
        ColorData borderColor;
        int animationVisibility;
        int progressVisibility;
        String imageUrl;
        PaddingData timerPadding;
        int fourthBaseSpacing;
        int firstBaseSpacing;
        int thirdBaseSpacing;
        int secondBaseSpacing;
        String timerText;
        int maxPreparationTime;
        int imageVisibility;
        ZColorData counterOrderTimeText;
        int timerLayoutVisibility;
        ColorData backgroundColor;
        ZTextData orderStatusTitle;
        // 2047 is bits 1 through 1024 together. With none set, the else branch yields null values,
        // zero sizes and VISIBLE visibilities, and each view update below is also skipped by its
        // own mask.
        if ((dirtyFlags & 2047) != 0) {
            // Mask 1025 (new object or full invalidation) covers values that depend only on the
            // whole item: the image or animation URL, max time, colours, texts, and four equal
            // paddings from sushi_spacing_base.
            if ((dirtyFlags & 1025) != 0 && viewModel != null) {
                int spacingBase = R.dimen.sushi_spacing_base;
                firstBaseSpacing = ResourceUtils.getDimensionPixelOffset(spacingBase);
                SnippetOrderCounterStatusData statusData = viewModel.item;
                // The image URL stays empty when the item asks for an animation, because the same
                // getOrderImageUrl value is then used as the animation URL.
                imageUrl = "";
                if (statusData == null || !statusData.isOrderStatusAnimation()) {
                    SnippetOrderCounterStatusData imageData = viewModel.item;
                    if (imageData != null) {
                        String orderImageUrl = imageData.getOrderImageUrl();
                        if (orderImageUrl != null) {
                            imageUrl = orderImageUrl;
                        }
                    }
                }
                SnippetOrderCounterStatusData preparationData = viewModel.item;
                maxPreparationTime = preparationData != null ? preparationData.getMaxPreparationTime() : 0;
                SnippetOrderCounterStatusData timeTextData = viewModel.item;
                if (timeTextData != null) {
                    counterOrderTimeText = timeTextData.getCounterOrderTimeText();
                } else {
                    counterOrderTimeText = null;
                }
                SnippetOrderCounterStatusData subtitleData = viewModel.item;
                subtitle = subtitleData != null ? subtitleData.getStatusSubTitle() : null;
                secondBaseSpacing = ResourceUtils.getDimensionPixelOffset(spacingBase);
                SnippetOrderCounterStatusData animationData = viewModel.item;
                animationUrl = "";
                if (animationData != null && animationData.isOrderStatusAnimation()) {
                    SnippetOrderCounterStatusData animationUrlData = viewModel.item;
                    if (animationUrlData != null) {
                        String orderImageUrl = animationUrlData.getOrderImageUrl();
                        if (orderImageUrl != null) {
                            animationUrl = orderImageUrl;
                        }
                    }
                }
                thirdBaseSpacing = ResourceUtils.getDimensionPixelOffset(spacingBase);
                fourthBaseSpacing = ResourceUtils.getDimensionPixelOffset(spacingBase);
                SnippetOrderCounterStatusData titleData = viewModel.item;
                if (titleData != null) {
                    orderStatusTitle = titleData.getOrderStatusTitle();
                } else {
                    orderStatusTitle = null;
                }
                FwOrderStatus cancelled = FwOrderStatus.CANCELLED;
                String cancelledStatus = cancelled.getStatus();
                SnippetOrderCounterStatusData borderData = viewModel.item;
                // A case-insensitive match against the CANCELLED status picks the red shades, 200
                // for the border and 050 for the background. Any other status, or a null one, gets
                // teal.
                borderColor = kotlin.text.StringsKt.equals(cancelledStatus, borderData != null ? borderData.getOrderStatus() : null, true)
                        ? new ColorData("red", "200", null, null, 0.0, 0.0)
                        : new ColorData("teal", "200", null, null, 0.0, 0.0);
                String cancelledStatusForBackground = cancelled.getStatus();
                SnippetOrderCounterStatusData backgroundData = viewModel.item;
                if (kotlin.text.StringsKt.equals(cancelledStatusForBackground, backgroundData != null ? backgroundData.getOrderStatus() : null, true)) {
                    backgroundColor = new ColorData("red", "050", null, null, 0.0, 0.0);
                } else {
                    backgroundColor = new ColorData("teal", "050", null, null, 0.0, 0.0);
                }
            } else {
                orderStatusTitle = null;
                backgroundColor = null;
                counterOrderTimeText = null;
                subtitle = null;
                animationUrl = null;
                borderColor = null;
                imageUrl = null;
                fourthBaseSpacing = 0;
                firstBaseSpacing = 0;
                thirdBaseSpacing = 0;
                maxPreparationTime = 0;
                secondBaseSpacing = 0;
            }
            // Mask 1057 adds bit 32. This section runs before the ones below it because it writes
            // the stepped counter back into the item, and the visibility, padding, background and
            // progress sections then read the updated value.
            if ((dirtyFlags & 1057) != 0 && viewModel != null) {
                SnippetOrderCounterStatusData counterData = viewModel.item;
                // The step is skipped only when bit 32 is set, the item requires a timeout
                // callback and the counter is already 0. In every other case with an item,
                // including a counter of 0 with bit 32 clear, the counter moves on.
                if (counterData != null && !((dirtyFlags & 32) != 0 && counterData.isTimerExceedCallbackRequired() && counterData.getCounterOrderTime() == 0)) {
                    int counterOrderTime = counterData.getCounterOrderTime();
                    // Every rebind moves the counter one step in the timer's direction
                    if (viewModel.item.isIncreasingTimer()) {
                        counterOrderTime++;
                    } else {
                        counterOrderTime--;
                    }
                    SnippetOrderCounterStatusData updatedData = viewModel.item;
                    if (updatedData != null) {
                        updatedData.setCounterOrderTime(counterOrderTime);
                    }
                    // Example: a decreasing counter at 2 becomes 1 and uses the singular
                    // order_timer_value_min string; a counter at 3 becomes 2 and uses
                    // order_timer_value_mins.
                    if (counterOrderTime == 1) {
                        timerText = ResourceUtils.getString(R.string.order_timer_value_min, counterOrderTime);
                    } else {
                        timerText = ResourceUtils.getString(R.string.order_timer_value_mins, counterOrderTime);
                    }
                } else {
                    // Reached for a null item or for the timeout case. Only the timeout case calls
                    // onTimeout and unsubscribes the item from the shared OrderStatusTimer; both
                    // cases show an empty timer text.
                    if (counterData != null && counterData.isTimerExceedCallbackRequired() && counterData.getCounterOrderTime() == 0) {
                        SnippetOrderCounterStatusItem.Listener listener = viewModel.getListener();
                        if (listener != null) {
                            listener.onTimeout();
                        }
                        OrderStatusTimer.Companion.getInstance().unsubscribe(viewModel);
                    }
                    timerText = "";
                }
            } else {
                timerText = null;
            }
            // The bar is shown only for a counting-down item with minutes left; count-up timers
            // always hide it. Example: a decreasing counter stepped from 1 to 0 hides the bar on
            // that same pass.
            if ((dirtyFlags & 1537) != 0 && viewModel != null) {
                if (viewModel.item != null && !viewModel.item.isIncreasingTimer()) {
                    if (viewModel.item.getCounterOrderTime() > 0) {
                        progressVisibility = View.VISIBLE;
                    } else {
                        progressVisibility = View.GONE;
                    }
                } else {
                    progressVisibility = View.GONE;
                }
            } else {
                progressVisibility = View.VISIBLE;
            }
            // A positive counter gets sushi_spacing_mini padding on two sides and
            // sushi_spacing_macro on the other two; otherwise all four paddings are null.
            if ((dirtyFlags & 1029) != 0 && viewModel != null) {
                if (viewModel.item != null && viewModel.item.getCounterOrderTime() > 0) {
                    int spacingMini = R.dimen.sushi_spacing_mini;
                    int spacingMacro = R.dimen.sushi_spacing_macro;
                    timerPadding = new PaddingData(Integer.valueOf(ResourceUtils.getDimensionPixelOffset(spacingMini)),
                            Integer.valueOf(ResourceUtils.getDimensionPixelOffset(spacingMini)),
                            Integer.valueOf(ResourceUtils.getDimensionPixelOffset(spacingMacro)),
                            Integer.valueOf(ResourceUtils.getDimensionPixelOffset(spacingMacro)));
                } else {
                    timerPadding = new PaddingData(null, null, null, null);
                }
            } else {
                timerPadding = null;
            }
            // The timer row is shown only while the counter is above 0, the same condition that
            // picks the white rounded background for the timer container under mask 1027.
            if ((dirtyFlags & 1033) != 0 && viewModel != null) {
                if (viewModel.item == null || viewModel.item.getCounterOrderTime() <= 0) {
                    timerLayoutVisibility = View.GONE;
                } else {
                    timerLayoutVisibility = View.VISIBLE;
                }
            } else {
                timerLayoutVisibility = View.VISIBLE;
            }
            SnippetOrderCounterStatusData timeTitleData;
            if ((dirtyFlags & 1041) != 0 && viewModel != null && (timeTitleData = viewModel.item) != null) {
                timeTitle = timeTitleData.getCounterOrderStatusTimeTitle();
            } else {
                timeTitle = null;
            }
            // Animation and image visibilities are complements. With the animation flag and a
            // non-empty URL, the animation shows and the image hides; in every other case the
            // image shows and the animation hides.
            if ((dirtyFlags & 1089) != 0 && viewModel != null) {
                SnippetOrderCounterStatusData animationData = viewModel.item;
                if (animationData != null && animationData.isOrderStatusAnimation()) {
                    SnippetOrderCounterStatusData animationUrlData = viewModel.item;
                    if (!TextUtils.isEmpty(animationUrlData != null ? animationUrlData.getOrderImageUrl() : null)) {
                        animationVisibility = View.VISIBLE;
                    } else {
                        animationVisibility = View.GONE;
                    }
                } else {
                    animationVisibility = View.GONE;
                }
            } else {
                animationVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 1153) != 0 && viewModel != null) {
                SnippetOrderCounterStatusData animationData = viewModel.item;
                if (animationData != null && animationData.isOrderStatusAnimation()) {
                    SnippetOrderCounterStatusData animationUrlData = viewModel.item;
                    if (!TextUtils.isEmpty(animationUrlData != null ? animationUrlData.getOrderImageUrl() : null)) {
                        imageVisibility = View.GONE;
                    } else {
                        imageVisibility = View.VISIBLE;
                    }
                } else {
                    imageVisibility = View.VISIBLE;
                }
            } else {
                imageVisibility = View.VISIBLE;
            }
            // Progress is the time used so far, measured against the maximum. Example: max 20 and
            // counter 5 give 15; a null item gives 0 - 0 = 0.
            if ((dirtyFlags & 1281) != 0 && viewModel != null) {
                SnippetOrderCounterStatusData preparationData = viewModel.item;
                int maxTime = preparationData != null ? preparationData.getMaxPreparationTime() : 0;
                SnippetOrderCounterStatusData elapsedData = viewModel.item;
                if (elapsedData != null) {
                    progress = elapsedData.getCounterOrderTime();
                }
                progress = maxTime - progress;
            }
            if ((dirtyFlags & 1027) != 0 && viewModel != null) {
                if (viewModel.item == null || viewModel.item.getCounterOrderTime() <= 0) {
                    timerBackground = ResourceUtils.getDrawable(android.R.color.transparent);
                } else {
                    timerBackground = ResourceUtils.getDrawable(R.drawable.round_rect_bg_white);
                }
            }
        } else {
            orderStatusTitle = null;
            imageUrl = null;
            backgroundColor = null;
            counterOrderTimeText = null;
            subtitle = null;
            animationUrl = null;
            borderColor = null;
            timerPadding = null;
            timerBackground = null;
            timerText = null;
            firstBaseSpacing = 0;
            fourthBaseSpacing = 0;
            secondBaseSpacing = 0;
            maxPreparationTime = 0;
            imageVisibility = View.VISIBLE;
            thirdBaseSpacing = 0;
            timerLayoutVisibility = View.VISIBLE;
            progress = 0;
            progressVisibility = View.VISIBLE;
            animationVisibility = View.VISIBLE;
        }
        // Second phase: each view update runs under the same mask that computed its value, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 1153) != 0) {
            this.orderImage.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 1025) != 0) {
            ImageBindings.loadImage(this.orderImage, imageUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.orderStatusLayout, thirdBaseSpacing);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.orderStatusLayout, secondBaseSpacing);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.orderStatusLayout, fourthBaseSpacing);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.orderStatusLayout, firstBaseSpacing);
            ViewGroup layout = this.orderStatusLayout;
            // Background and border colours are drawn using the corner_radius_base and
            // sushi_spacing_pico dimensions of the layout's resources.
            RatingBindingAdapters.bindBackground(layout, backgroundColor, borderColor, layout.getResources().getDimension(R.dimen.corner_radius_base), this.orderStatusLayout.getResources().getDimension(R.dimen.sushi_spacing_pico));
            TextView textView = this.counterTextView;
            // The text colour is applied only when the item supplies counterOrderTimeText;
            // otherwise the view keeps its current colour.
            if (textView != null && counterOrderTimeText != null) {
                Context context = textView.getContext();
                textView.setTextColor(counterOrderTimeText.getColor(context));
            }
            // The maximum set here and the progress set under mask 1281 both come from
            // getMaxPreparationTime, so the bar fills as the counter approaches zero.
            this.progressBar.setMax(maxPreparationTime);
            this.animationView.setAnimationFromUrl(animationUrl);
            RatingBindingAdapters.bindTextView(this.subtitleView, subtitle);
            RatingBindingAdapters.bindTextView(this.statusTitleView, orderStatusTitle);
        }
        if ((dirtyFlags & 1033) != 0) {
            this.mboundView01.setVisibility(timerLayoutVisibility);
        }
        if ((dirtyFlags & 1024) != 0) {
            // Only bit 1024 installs the attach and detach listeners, so they are set once per
            // full invalidation and not on each counter tick.
            androidx.databinding.adapters.ViewBindingAdapter.setOnAttachStateChangeListener(this.mboundView01, this.mCallback54, this.mCallback53);
        }
        if ((dirtyFlags & 1057) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterTextView, timerText);
        }
        if ((dirtyFlags & 1027) != 0) {
            this.timerContainer.setBackground(timerBackground);
        }
        if ((dirtyFlags & 1029) != 0) {
            RatingBindingAdapters.applyPadding(this.timerContainer, timerPadding);
        }
        if ((dirtyFlags & 1041) != 0) {
            RatingBindingAdapters.bindTextView(this.titleView, timeTitle);
        }
        if ((dirtyFlags & 1281) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 1537) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 1089) != 0) {
            this.animationView.setVisibility(animationVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 1024 that invalidateAll leaves before the
            // first bind.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them in, because 1024 alone hits every mask in
            // executeBindings.
            this.mDirtyFlags = 1024;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed; changes from other
        // slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        SnippetOrderCounterStatusItem item = (SnippetOrderCounterStatusItem) object;
        return updateDirtyFlag(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 822, the id that setViewModel announces. Other ids return
        // false, which tells the caller the variable does not belong to this layout.
        if (822 != variableId) {
            return false;
        }
        setViewModel((SnippetOrderCounterStatusItem) variable);
        return true;
    }

    /**
     * Inflates snippet_order_status, the layout this binding maps.
     */
    public static SnippetOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_order_status, root, attachToRoot);
    }
}
