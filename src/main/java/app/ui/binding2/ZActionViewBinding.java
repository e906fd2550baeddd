/*
 * Binds one ZActionView row to a ZListItemData. The constructor looks up the eight child views by
 * id. setListItem registers the item as observed local field 0, marks it dirty and asks for a
 * rebind. executeBindings then copies the title, description, icon, left image, right text, arrow,
 * separators and vertical padding from the item onto those views. Which dirty bit is set never
 * changes what a pass does: every pass with a non-null item rewrites every one of those views.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * Binding of ZActionView's row (layout zactionview): shows the row's ZListItemData, its title and
 * description with their colours and text types, the left icon font or drawable, the right text
 * and arrow, and the separators.
 */
public class ZActionViewBinding extends ViewDataBinding {

    public final View topSeparator;
    public final View bottomSeparator;
    public final IconFont iconView;
    public final ImageView leftImage;
    public final NitroTextView titleView;
    public final NitroTextView descriptionView;
    public final NitroTextView rightTextView;
    public final ImageView rightArrow;
    public ZListItemData mListItem;
    /**
     * Bit 0x1 means a new item, 0x2 a property change on the item and 0x4 a full invalidate. The
     * value starts at -1, so hasPendingBindings is true even before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    public ZActionViewBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, index 0, is reserved for the observed ZListItemData that
        // setListItem registers.
        super(bindingComponent, root, 1);
        this.topSeparator = root.findViewById(R.id.top_separator);
        this.bottomSeparator = root.findViewById(R.id.bottom_separator);
        this.iconView = (IconFont) root.findViewById(R.id.icon);
        this.leftImage = (ImageView) root.findViewById(R.id.left_image);
        this.titleView = (NitroTextView) root.findViewById(R.id.title);
        this.descriptionView = (NitroTextView) root.findViewById(R.id.description);
        this.rightTextView = (NitroTextView) root.findViewById(R.id.right_text);
        this.rightArrow = (ImageView) root.findViewById(R.id.right_arrow);
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until an item is set, executeBindings returns early and the
        // views keep their layout defaults.
        invalidateAll();
    }

    /** Inflates the row into parent (attached when asked) and binds it. */
    public static ZActionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root still gets layout params from parent; it
        // is added to parent by hand only when asked and parent is non-null.
        View root = inflater.inflate(R.layout.zactionview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ZActionViewBinding(null, root);
    }

    public void setListItem(ZListItemData listItem) {
        // Re-registers local field 0 on the new item, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, listItem);
        this.mListItem = listItem;
        // The flags are set under the same lock that executeBindings and hasPendingBindings use to
        // clear and read them.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked: any ZListItemData becomes the list item, and any other value
        // returns false.
        if (variable instanceof ZListItemData) {
            setListItem((ZListItemData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field, so any change on the item sets 0x2, and returning
        // true tells the framework to rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the views are written, so a change that arrives during the pass
        // marks the binding dirty again.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ZListItemData item = mListItem;
        if (item == null) {
            return;
        }
        titleView.setNitroTextViewType(item.getTitleTextViewType());
        titleView.setText(item.getTitleText());
        titleView.setTextColor(item.getTitleColor());
        // An empty or null title is GONE and takes no space; the description and right text follow
        // the same rule.
        titleView.setVisibility(TextUtils.isEmpty(item.getTitleText()) ? View.GONE : View.VISIBLE);

        descriptionView.setText(item.getDescriptionText());
        descriptionView.setTextColor(item.getDescriptionColor());
        descriptionView.setVisibility(TextUtils.isEmpty(item.getDescriptionText()) ? View.GONE : View.VISIBLE);

        String iconSource = item.getIconFontSource();
        iconView.setText(iconSource);
        iconView.setTextColor(item.getIconFontColor());
        // The icon size is applied in pixels only when positive. For example, 36 gives a 36px
        // glyph, while 0 keeps the size from the layout.
        if (item.getIconFontSize() > 0) {
            iconView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, item.getIconFontSize());
        }
        iconView.setVisibility(TextUtils.isEmpty(iconSource) ? View.GONE : View.VISIBLE);

        leftImage.setImageDrawable(item.getDrawableResource());
        leftImage.setVisibility(item.getDrawableResource() == null ? View.GONE : View.VISIBLE);
        // A positive drawable size sets both width and height. For example, 24 makes the image 24
        // by 24 px; 0 leaves the layout's size.
        if (item.getDrawableSize() > 0) {
            leftImage.getLayoutParams().width = item.getDrawableSize();
            leftImage.getLayoutParams().height = item.getDrawableSize();
        }

        rightTextView.setText(item.getRightText());
        rightTextView.setTextColor(item.getRightTextColor());
        rightTextView.setVisibility(TextUtils.isEmpty(item.getRightText()) ? View.GONE : View.VISIBLE);

        rightArrow.setVisibility(item.isShowRightArrow() ? View.VISIBLE : View.GONE);
        topSeparator.setVisibility(item.isShowTopSeparator() ? View.VISIBLE : View.GONE);
        bottomSeparator.setVisibility(item.isShowBottomSeparator() ? View.VISIBLE : View.GONE);
        // Left and right padding keep their current values; only top and bottom come from the
        // item.
        getRoot().setPadding(getRoot().getPaddingLeft(), item.getTopPadding(), getRoot().getPaddingRight(), item.getBottomPadding());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, so a full pass follows.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
