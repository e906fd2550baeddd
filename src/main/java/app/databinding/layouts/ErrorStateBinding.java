package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.galvotro.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class ErrorStateBinding extends ErrorStateBindingBase {

        /**
         * Maps resource ids to mapBindings slots. Slot 0 is the root layout and slots 1 to 5 are
         * the child views.
         */
        @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
        // views
        @NonNull
        public final ConstraintLayout rootLayout;
        // runtime
        public long dirtyFlags;

        public ErrorStateBinding(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent2, @NonNull View view) {
            // Slots follow VIEW_ID_INDEX: 5 is the change button, 4 retry, 1 the image, 3 the
            // subtitle and 2 the title.
            super(dataBindingComponent2, view, 0, (ZButton) ViewDataBinding.mapBindings(dataBindingComponent2, view, 6, (ViewDataBinding.IncludedLayouts)null, VIEW_ID_INDEX)[5],(ZButton) ViewDataBinding.mapBindings(dataBindingComponent2, view, 6, (ViewDataBinding.IncludedLayouts)null, VIEW_ID_INDEX )[4], (AppCompatImageView)ViewDataBinding.mapBindings(dataBindingComponent2, view, 6, (ViewDataBinding .IncludedLayouts)null, VIEW_ID_INDEX)[1],(ZTextView) ViewDataBinding.mapBindings(dataBindingComponent2, view, 6, (ViewDataBinding .IncludedLayouts)null, VIEW_ID_INDEX)[3],(ZTextView) ViewDataBinding.mapBindings(dataBindingComponent2, view, 6, (ViewDataBinding .IncludedLayouts)null, VIEW_ID_INDEX)[2]);

            Object[] views = mapBindings(dataBindingComponent2, view, 6, (ViewDataBinding .IncludedLayouts)null, VIEW_ID_INDEX);
            // The initial -1 is replaced by 1 in invalidateAll before the constructor returns.
            this.dirtyFlags = -1;
            this.rootLayout = (ConstraintLayout)views[0];
            this.rootLayout.setTag((Object)null);
            this.setRootTag(view);
            this.invalidateAll();
        }

        /**
         * Evaluates the pending bindings, updating any Views that have expressions bound to
         * modified variables. This <b>must</b> be run on the UI thread.
         */
        public void executeBindings() {
            // This layout binds no variables, so executing only clears the pending flags.
            synchronized(this) {
                this.dirtyFlags = 0;
            }
        }

        /**
         * @return true if the variables has different values than the currently bound
         * ones that were bound in a previous {@link #executeBindings()} call. This is useful for
         * knowing if a new variable update is required.
         */
        public boolean hasPendingBindings() {
            synchronized(this) {
                return this.dirtyFlags != 0;
            }
        }

        /**
         * Invalidates all binding expressions. This is called when
         * bindings must be refreshed due to a structural change such
         * as a {@link ViewStub} being inflated.
         */
        public void invalidateAll() {
            synchronized(this) {
                // A single flag bit is enough because there are no variable bindings to track.
                this.dirtyFlags = 1;
            }

            this.requestRebind();
        }

        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;

            return variableSet;
        }

    static {
            // Runs once when the class loads, so the table is complete before any constructor
            // calls mapBindings.
            SparseIntArray viewIds = new SparseIntArray();
            VIEW_ID_INDEX = viewIds;
            viewIds.put(R.id.iv_fail, 1);
            VIEW_ID_INDEX.put(R.id.tv_fail_title, 2);
            VIEW_ID_INDEX.put(R.id.tv_fail_subtitle, 3);
            VIEW_ID_INDEX.put(R.id.btn_retry, 4);
            VIEW_ID_INDEX.put(R.id.btn_change, 5);
        }

}
