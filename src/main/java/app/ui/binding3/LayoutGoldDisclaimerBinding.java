/*
 * Binds one IconTitleItem, read from a GoldDisclaimerViewModel, onto an icon, a title and a
 * subtitle found by id in the inflated layout. setItem registers the model as observed slot 0 and
 * marks the binding dirty, a change notified by that model sets the same flag, and executeBindings
 * clears it before copying the item's texts and colours onto the views. One boolean is enough
 * because every pass redraws all three views.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.alvotia.items.IconTitleItem;
import app.red.unlock.GoldDisclaimerViewModel;

/**
 * Binding of the gold page's disclaimer row (layout_gold_disclaimer): an icon, a title and a
 * subtitle, each in the colour that its IconTitleItem gives (the subtitle is hidden when empty).
 * The view model is observed, so a new item shows at once.
 */
public class LayoutGoldDisclaimerBinding extends ViewDataBinding {

    public final ZIconFontTextView icon;
    public final ZTextView title;
    public final ZTextView subtitle;

    private GoldDisclaimerViewModel item;
    /**
     * Starts true, so hasPendingBindings reports a first pass before any item is set, though the
     * constructor requests no rebind.
     */
    private boolean dirty = true;

    public LayoutGoldDisclaimerBinding(View root) {
        // No binding component, and one observable slot, which setItem fills with the view model.
        super(null, root, 1);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    public static LayoutGoldDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LayoutGoldDisclaimerBinding(inflater.inflate(R.layout.layout_gold_disclaimer, parent, attachToParent));
    }

    public GoldDisclaimerViewModel getItem() {
        return item;
    }

    public void setItem(GoldDisclaimerViewModel item) {
        // Registering slot 0 moves observation off any earlier model, so only the current one
        // marks the row dirty; a null item just drops the registration.
        updateRegistration(0, item);
        this.item = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof GoldDisclaimerViewModel) {
            setItem((GoldDisclaimerViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; returning true lets the base class schedule the rebind.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        IconTitleItem data = item != null ? item.getData() : null;
        // With no model or no item, the texts clear and the subtitle hides, while colours from an
        // earlier pass stay.
        if (data == null) {
            icon.setText(null);
            title.setText(null);
            subtitle.setVisibility(View.GONE);
            return;
        }
        icon.setText(data.getIcon());
        icon.setTextColor(data.getIconSize());
        title.setText(data.getTitle());
        title.setTextColor(data.getCount());
        subtitle.setText(data.getSubtitle());
        subtitle.setTextColor(data.getFlags());
        // An empty or null subtitle hides the third line; a later item with text shows it again.
        subtitle.setVisibility(TextUtils.isEmpty(data.getSubtitle()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
