/*
 * Builds the loading placeholder of the reviews tab from its inflated layout and keeps data
 * binding's pending state in one flag word. The public constructor maps the view tree into 44
 * slots. The private one casts each slot to the type the base expects and passes them on, then
 * marks everything dirty. Each later pass only resets the flags, because no view here takes a
 * bound value.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

/**
 * Binding of shimmer_restaurant_reviews_tab, the layout that {@link BaseRatingBinding} binds. The
 * layout binds no expression here: its views sit in slots 1 to 43 in the order the base takes them,
 * a new value only schedules a pass, and executeBindings clears it. Dirty bits: 0x1 is a new value,
 * 0x2 a full rebind.
 */
public class RatingShimmerBinding extends BaseRatingBinding {

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. It is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public RatingShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // 44 is the slot count: slot 0 is the root and slots 1 to 43 hold the views with ids. No
        // included layouts and no extra id table are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, null, null));
    }

    private RatingShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no fields are observed, which matches onFieldChange returning
        // false. A slot holding a view of another type fails with a ClassCastException, so the
        // casts must follow the layout's order.
        super(bindingComponent, root, 0,
                (Guideline) bindings[1],
                (Guideline) bindings[2],
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                (Guideline) bindings[5],
                (ShimmerChildView) bindings[6],
                (ShimmerChildView) bindings[7],
                (ShimmerChildView) bindings[8],
                (ShimmerChildView) bindings[9],
                (ShimmerChildView) bindings[10],
                (ShimmerChildView) bindings[11],
                (ShimmerChildView) bindings[12],
                (ShimmerChildView) bindings[13],
                (ShimmerChildView) bindings[14],
                (ShimmerChildView) bindings[15],
                (ShimmerChildView) bindings[16],
                (ShimmerChildView) bindings[17],
                (ShimmerChildView) bindings[18],
                (ShimmerChildView) bindings[19],
                (ShimmerChildView) bindings[20],
                (ShimmerChildView) bindings[21],
                (ShimmerChildView) bindings[22],
                (ShimmerChildView) bindings[23],
                (ShimmerChildView) bindings[24],
                (ShimmerChildView) bindings[25],
                (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[27],
                (ShimmerChildView) bindings[28],
                (ShimmerChildView) bindings[29],
                (Guideline) bindings[30],
                (Guideline) bindings[31],
                (Guideline) bindings[32],
                (Guideline) bindings[33],
                (ShimmerChildView) bindings[34],
                (ShimmerChildView) bindings[35],
                (ShimmerChildView) bindings[36],
                (ShimmerChildView) bindings[37],
                (ShimmerChildView) bindings[38],
                (ShimmerChildView) bindings[39],
                (RatingSnippetItem) bindings[40],
                (RatingSnippetItem) bindings[41],
                (ShimmerChildView) bindings[42],
                (ShimmerChildView) bindings[43]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared first, then setRootTag stores this binding on the root
        // so later lookups of the view return it.
        setRootTag(root);
        // Marks a full rebind so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so the full-rebind bit replaces whatever was
            // pending, e.g. -1 or 0x1 both become 0x2.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variable id is not known here; callers use the setter.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update, so zeroing the flags is the whole pass and makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
