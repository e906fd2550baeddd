/*
 * Binds a BannerUpdateViewModel to one text view, setting its background color, text, text color
 * and text view type from the item's data. Four item property ids each set their own dirty bit, so
 * executeBindings recomputes and applies only the matching attribute. Bit 0x1 (new item) and 0x20
 * (invalidateAll) refresh all four.
 */
package app.ui.binding3;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.restaurant.detail.BannerUpdateViewModel;
import app.utils.ResourceHelper;

import com.application.zomato.newRestaurant.viewmodel.ItemResBannerUpdateData;
import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class ResBannerUpdateBinding extends ResBannerUpdateBaseBinding {
    public long mDirtyFlags = -1L;
    public final ZTextView bannerText;

    public ResBannerUpdateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // The views are looked up before the superclass constructor runs.
    private ResBannerUpdateBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, 1);
        bannerText = (ZTextView) mapBindings[0];
        bannerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(BannerUpdateViewModel mItem) {
        // Slot 0 observes the item, so its property changes arrive through onFieldChange and then
        // onBannerFieldChanged.
        updateRegistration(0, mItem);
        this.mItem = mItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Property id 35 maps to bit 0x2 (background), 37 to 0x4 (text), 38 to 0x8 (text color), 746
     * to 0x10 (text view type) and 0 to 0x1 (all); other ids return false.
     */
    public final boolean onBannerFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 746) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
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
        String resUpdateBannerText = null;
        BannerUpdateViewModel item = mItem;
        int textViewType;
        int backgroundColor;
        int textColor;
        // 0x3f spans all six bits. For example, if only id 37 fired, the flags are 0x4, so only
        // the text branch reads the data. The other three values default to 0, but their setters
        // below are skipped because their masks miss 0x4.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L && item != null) {
                ItemResBannerUpdateData data = item.getData();
                // When the data is null the type falls back to 15; a null item gives 0.
                textViewType = data != null ? data.getTextViewType() : 15;
            } else {
                textViewType = 0;
            }
            // A present item whose data or text is missing shows an empty string; a null item
            // passes null.
            if ((dirtyFlags & 0x25L) != 0L && item != null) {
                ItemResBannerUpdateData data = item.getData();
                if (data != null) {
                    resUpdateBannerText = data.getResUpdateBannerText();
                    if (resUpdateBannerText == null) {
                        resUpdateBannerText = "";
                    }
                } else {
                    resUpdateBannerText = "";
                }
            }
            // Missing data falls back to a red background and white text taken from color
            // resources. A null item gives 0, which ColorDrawable and setTextColor draw fully
            // transparent.
            if ((dirtyFlags & 0x23L) != 0L && item != null) {
                ItemResBannerUpdateData data = item.getData();
                backgroundColor = data != null ? data.getBackgroundColor() : ResourceHelper.getColor(R.color.sushi_color_red);
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x29L) != 0L && item != null) {
                ItemResBannerUpdateData data = item.getData();
                textColor = data != null ? data.getTextColor() : ResourceHelper.getColor(R.color.sushi_color_white);
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
            textViewType = 0;
            backgroundColor = 0;
        }
        if ((0x23L & dirtyFlags) != 0L) {
            bannerText.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((0x25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(bannerText, resUpdateBannerText);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            bannerText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            bannerText.setTextViewType(textViewType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20 alone, and every view mask below includes it, so the pass after
            // invalidation rewrites all four attributes.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        if (n != 0) {
            return false;
        }
        return onBannerFieldChanged(n2);
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // 825 is the variable id that setItem also announces, so both entry points share one path.
        if (825 == n) {
            setItem((BannerUpdateViewModel) o);
            return true;
        }
        return false;
    }
}
