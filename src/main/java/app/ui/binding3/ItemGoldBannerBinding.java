/*
 * Binds a GoldBannerViewModel to a banner with an image, title, subtitle and button, using the
 * views handed to the SeparatorBinding superclass plus its own root and button. Each observed item
 * property sets its own bit in mDirtyFlags. Bit 0x1 means the whole item changed and 0x80 means
 * full invalidation. executeBindings takes the bits and recomputes and applies a value only when
 * that view's mask meets them, so one property change touches one view. Every item-driven mask
 * includes 0x1 and 0x80, so a new item or invalidateAll refreshes all of them.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.delayclick.DelayedClickListener;
import app.plan.viewmodel.GoldBannerButtonClickListener;
import app.plan.viewmodel.GoldBannerDeeplinkClickListener;
import app.plan.viewmodel.GoldBannerViewModel;
import app.ui.image.ImageBindings;
import app.ui.view2.ViewBindings;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

import com.application.zomato.red.screens.search.recyclerview.ItemGoldBannerData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.application.zomato.R;

public class ItemGoldBannerBinding extends SeparatorBinding {
    /**
     * Lets mapBindings place the view with id separator at index 5, which the constructor passes
     * to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ZButton mboundView1;

    static {
        sViewsWithIds.put(R.id.separator, 5);
    }

    public ItemGoldBannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // The views are looked up first so they can be handed to the superclass constructor.
    private ItemGoldBannerBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, 1, (ImageView) mapBindings[1], (NitroZSeparator) mapBindings[5],
                (ZTextView) mapBindings[3], (ZTextView) mapBindings[2]);
        imageView.setTag(null);
        mboundView0 = (ConstraintLayout) mapBindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ZButton) mapBindings[4];
        mboundView1.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(GoldBannerViewModel mItem) {
        updateRegistration(0, mItem);
        this.item = mItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Turns an item property id into a dirty bit: 0 gives 0x1 (everything), 293 gives 0x2 (root
     * click), 258 gives 0x4 (image), 770 gives 0x8 (title), 707 gives 0x10 (subtitle), 84 gives
     * 0x20 (button data) and 94 gives 0x40 (button visibility). Any other id returns false.
     */
    public final boolean onItemFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 293) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 258) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 770) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 707) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so changes landing during the view updates
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoldBannerViewModel item = this.item;
        ZTextData subTitle = null;
        boolean clickable = false;
        String image;
        DelayedClickListener rootClickListener;
        GoldBannerButtonClickListener buttonClickListener;
        ButtonData buttonData;
        ZTextData title;
        int visibility;
        // 0xff spans all seven item bits plus invalidation. When none is set, every value keeps
        // its default and each guarded setter below is skipped as well.
        if ((0xffL & dirtyFlags) != 0L) {
            // The button is hidden with GONE only when the item is present and its data or button
            // data is null; a null item leaves it VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0L && item != null) {
                ItemGoldBannerData data = item.data;
                if ((data != null ? data.getButtonData() : null) == null) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
            } else {
                visibility = View.VISIBLE;
            }
            // Missing data or a missing image yields an empty string; only a null item passes null
            // to loadImage.
            if ((dirtyFlags & 0x85L) != 0L && item != null) {
                ItemGoldBannerData data = item.data;
                if (data != null) {
                    image = data.getImage();
                    if (image == null) {
                        image = "";
                    }
                } else {
                    image = "";
                }
            } else {
                image = null;
            }
            // A new deeplink listener is built on each rebind, but the root counts as clickable
            // only when the data has a non-empty deeplink. For example, a null deeplink gives
            // clickable false while the listener is still attached.
            if ((dirtyFlags & 0x83L) != 0L && item != null) {
                rootClickListener = new DelayedClickListener(new GoldBannerDeeplinkClickListener(item));
                ItemGoldBannerData data = item.data;
                clickable = !TextUtils.isEmpty(data != null ? data.getDeeplink() : null);
            } else {
                rootClickListener = null;
            }
            buttonClickListener = (dirtyFlags & 0x81L) != 0L && item != null ? new GoldBannerButtonClickListener(item) : null;
            ItemGoldBannerData buttonDataSource;
            if ((dirtyFlags & 0xa1L) != 0L && item != null && (buttonDataSource = item.data) != null) {
                buttonData = buttonDataSource.getButtonData();
            } else {
                buttonData = null;
            }
            ItemGoldBannerData titleSource;
            if ((dirtyFlags & 0x89L) != 0L && item != null && (titleSource = item.data) != null) {
                title = titleSource.getTitle();
            } else {
                title = null;
            }
            // subTitle keeps its null initial value when the item or its data is null.
            if ((dirtyFlags & 0x91L) != 0L && item != null) {
                ItemGoldBannerData subTitleSource = item.data;
                if (subTitleSource != null) {
                    subTitle = subTitleSource.getSubTitle();
                }
            }
        } else {
            subTitle = null;
            image = null;
            buttonData = null;
            title = null;
            rootClickListener = null;
            buttonClickListener = null;
            clickable = false;
            visibility = View.VISIBLE;
        }
        if ((0x85L & dirtyFlags) != 0L) {
            ImageBindings.loadImage(imageView, image);
        }
        // The corner radius comes only from resources, so it is applied only on full invalidation.
        if ((0x80L & dirtyFlags) != 0L) {
            CornerRadiusUtils.setCornerRadius(mboundView0, mboundView0.getResources().getDimension(R.dimen.corner_radius_small));
        }
        // setOnClickListener makes the view clickable, so setClickable must follow it for a
        // missing deeplink to turn clickability back off.
        if ((0x83L & dirtyFlags) != 0L) {
            mboundView0.setOnClickListener(rootClickListener);
            mboundView0.setClickable(clickable);
        }
        if ((0x81L & dirtyFlags) != 0L) {
            mboundView1.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            ViewBindings.setButtonData(mboundView1, buttonData);
        }
        if ((0xc1L & dirtyFlags) != 0L) {
            mboundView1.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            ViewBindings.setTextData(subtitleText, subTitle);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            ViewBindings.setTextData(titleText, title);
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
            // 128 is bit 0x80 alone. It replaces rather than ORs, so the next pass runs every
            // 0x80-gated update from a clean state.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        if (n != 0) {
            return false;
        }
        return onItemFieldChanged(n2);
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // 822 is the same variable id that setItem announces, so generic setVariable callers reach
        // the same path.
        if (822 == n) {
            setItem((GoldBannerViewModel) o);
            return true;
        }
        return false;
    }
}
