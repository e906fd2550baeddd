/*
 * Binds a fixed placeholder layout of guidelines and shimmer views inside a ConstraintLayout root.
 * Views are located by id through viewIndexMap and handed to ShimmerGuidelinesBinding. After that
 * they are never updated: there are no variables or observables, and executeBindings only clears
 * the dirty flags.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zomato.library.garsario.R;
import com.zomato.ui.lib.molecules.ShimmerChildView;

public class ShimmerGridBinding extends ShimmerGuidelinesBinding  {
    /**
     * Assigns slots by view id: 1 to 4 for the four guidelines, and 5 to 18 for the strips and
     * tabs; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {

        viewIndexMap.put(R.id.guidelineExtremeLeft, 1);

        viewIndexMap.put(R.id.guidelineLeft, 2);

        viewIndexMap.put(R.id.guidelineRight, 3);

        viewIndexMap.put(R.id.guidelineExtremeRight, 4);

        viewIndexMap.put(R.id.strip1, 5);

        viewIndexMap.put(R.id.strip2, 6);

        viewIndexMap.put(R.id.tab1, 7);

        viewIndexMap.put(R.id.tab2, 8);

        viewIndexMap.put(R.id.tab3, 9);

        viewIndexMap.put(R.id.tab4, 10);

        viewIndexMap.put(R.id.tab5, 11);

        viewIndexMap.put(R.id.strip3, 12);

        viewIndexMap.put(R.id.strip4, 13);

        viewIndexMap.put(R.id.tab6, 14);

        viewIndexMap.put(R.id.tab7, 15);

        viewIndexMap.put(R.id.tab8, 16);

        viewIndexMap.put(R.id.tab9, 17);

        viewIndexMap.put(R.id.tab10, 18);

    }
    public final ConstraintLayout rootLayout;

    public ShimmerGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 slots are the root plus 4 guidelines plus 14 shimmer views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIndexMap));
    }
    private ShimmerGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: guidelines go 1, 4, 2,
        // 3, and shimmer views go 5, 6, 12, 13, 7, 18, then 8 to 11 and 14 to 17. Reordering
        // viewIndexMap entries or these casts would put views into the wrong fields.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (Guideline) bindings[4]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ShimmerChildView) bindings[5]
            , (ShimmerChildView) bindings[6]
            , (ShimmerChildView) bindings[12]
            , (ShimmerChildView) bindings[13]
            , (ShimmerChildView) bindings[7]
            , (ShimmerChildView) bindings[18]
            , (ShimmerChildView) bindings[8]
            , (ShimmerChildView) bindings[9]
            , (ShimmerChildView) bindings[10]
            , (ShimmerChildView) bindings[11]
            , (ShimmerChildView) bindings[14]
            , (ShimmerChildView) bindings[15]
            , (ShimmerChildView) bindings[16]
            , (ShimmerChildView) bindings[17]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next pass clears it; no view
                // depends on it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
