/*
 * Binding for a tag card ConstraintLayout that carries no variables. The idViews table lets
 * mapBindings find five views by id. The constructor passes them to the base in subtitle, card
 * title, image, rating tag, title order, and keeps the root here. A single dirty bit makes the
 * framework schedule one pass, which only clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.appsflyer.R;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

public class TagCardBinding extends TagSnippetBinding {
    /**
     * Maps view ids to binding indexes 1 to 5; index 0 is the root, which gives the six slots
     * passed to mapBindings.
     */
    public static final SparseIntArray idViews = new SparseIntArray();

    public long mDirtyFlags = -1;

    public final ConstraintLayout root;

    static {
        idViews.put(R.id.image, 1);
        idViews.put(R.id.title, 2);
        idViews.put(R.id.tag_card_title, 3);
        idViews.put(R.id.tag_card_subtitle, 4);
        idViews.put(R.id.rating, 5);
    }

    public TagCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idViews));
    }

    private TagCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ZTextView) bindings[4],
                (ZTextView) bindings[3],
                (ZRoundedImageView) bindings[1],
                (ZTag) bindings[5],
                (ZTextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];


        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing anything.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the pending pass that executeBindings clears.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
