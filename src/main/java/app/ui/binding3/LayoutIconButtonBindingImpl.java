/*
 * Puts a LinkItem's title, icon glyph and click listener onto the button and its root
 * LinearLayout. setItem, or setVariable with id 822, stores the item and sets dirty bit 1,
 * invalidateAll sets bit 2, and executeBindings copies and clears the flags under the lock before
 * touching any view.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.delayclick.DelayedClickListener;
import app.main.core.user.profile.header.LinkItem;

/**
 * Binds a LinkItem to the icon button: the glyph (hidden when the item has none), the title and the
 * tap. Dirty bits: 1 item, 2 full rebind.
 */
public class LayoutIconButtonBindingImpl extends LayoutIconButtonBinding {

    public final LinearLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public LayoutIconButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutIconButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the item is not observed, so a change inside a LinkItem shows
        // only after setItem or invalidateAll.
        super(bindingComponent, root, 0, (ZIconFontTextView) bindings[1], (ZTextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(LinkItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused; a value under id 822 that is not a LinkItem fails the cast.
        if (822 == variableId) {
            setItem((LinkItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 0x3 covers both bits and either leads to the same full rebind, e.g. flags 2 right
        // after construction.
        if ((dirtyFlags & 0x3L) == 0L) {
            return;
        }
        LinkItem item = mItem;
        CharSequence titleText = null;
        String iconText = null;
        DelayedClickListener clickListener = null;
        // A null item leaves all three values null: the title clears, the icon hides and the root
        // loses its click listener.
        if (item != null) {
            titleText = item.getTitle();
            iconText = item.getIcon();
            clickListener = item.getClickListener();
        }
        this.title.setText(titleText);
        this.icon.setText(iconText);
        // An empty or missing glyph hides the icon so the title stands alone.
        this.icon.setVisibility(TextUtils.isEmpty(iconText) ? View.GONE : View.VISIBLE);
        this.mboundView0.setOnClickListener(clickListener);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
