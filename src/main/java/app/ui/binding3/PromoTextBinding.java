/*
 * Binds a LottieVM to five text views, filling them from the UnlockHeaderItem returned by the
 * model's getData. Only three things mark the binding dirty: replacing the model, a model change
 * reported with field id 0, or invalidateAll. Other property ids the model reports are ignored.
 * executeBindings takes and clears the flags under the lock, then sets all five texts together, or
 * sets them to null when there is no model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZTextView;

import app.red.unlock.LottieVM;
import app.alvotia.items.UnlockHeaderItem;
import com.application.zomato.R;

public class PromoTextBinding
        extends LottieBinding {
    /**
     * Extra id-to-index entries for mapBindings: the view with this animation resource id is
     * placed at index 6.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public final LinearLayout container;
    public final ZTextView titleView;
    public final ZTextView subtitleView;
    public final ZTextView bodyView;
    public final ZTextView footerView;
    public final ZTextView captionView;

    /**
     * Bit 0x1 is a model change and bit 0x2 is a full rebind. The value -1 keeps every bit dirty
     * until the constructor resets it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.gold_unlock_animation, 6);
    }

    public PromoTextBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: mapBindings fills indices 0 to 5 from the root's views and index 6 from
        // viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private PromoTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] views) {
        // The animation view at index 6 is handed to the superclass. The other six views are kept
        // as fields here, and their tags are cleared once they are mapped.
        super(bindingComponent, root, 1, (ZLottieAnimationView)views[6]);
        (this.container = (LinearLayout)views[0]).setTag((Object)null);
        (this.titleView = (ZTextView)views[1]).setTag((Object)null);
        (this.subtitleView = (ZTextView)views[2]).setTag((Object)null);
        (this.bodyView = (ZTextView)views[3]).setTag((Object)null);
        (this.footerView = (ZTextView)views[4]).setTag((Object)null);
        (this.captionView = (ZTextView)views[5]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2;
        // Only variable id 825 is accepted; any other id returns false and changes nothing.
        if (825 == n) {
            this.setModel((LottieVM)o);
            b2 = b;
        }
        else {
            b2 = false;
        }
        return b2;
    }

    @Override
    public void setModel(final LottieVM model) {
        this.updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeModel(n2);
            }
        }
    }

    public final boolean onChangeModel(final int n) {
        final boolean b = true;
        boolean b2;
        // Field id 0 is the only change this binding reacts to. Any other id returns false and
        // schedules no rebind.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b2 = b;
            }
        }
        else {
            b2 = false;
        }
        return b2;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LottieVM model = this.mModel;
        String heading = null;
        // Mask 0x3 covers both bits, so any pending flag reapplies all five texts at once.
        final long n = dirtyFlags & 0x3L;
        String unlockTime;
        String visitId;
        String description;
        String title;
        if (n != 0L && model != null) {
            // The item's getters map to views by position, not by matching names: heading goes to
            // titleView, title to subtitleView, unlockTime to bodyView, description to footerView
            // and visitId to captionView.
            final UnlockHeaderItem item = model.getData();
            title = item.getTitle();
            unlockTime = item.getUnlockTime();
            heading = item.getHeading();
            visitId = item.getVisitId();
            description = item.getDescription();
        }
        else {
            title = null;
            unlockTime = null;
            description = null;
            visitId = null;
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.titleView, heading);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            TextViewBindingAdapter.setText(this.bodyView, unlockTime);
            TextViewBindingAdapter.setText(this.footerView, description);
            TextViewBindingAdapter.setText(this.captionView, visitId);
        }
    }
}
