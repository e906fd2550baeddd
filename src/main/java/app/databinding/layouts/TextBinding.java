package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

public  class TextBinding extends TextBindingBase {

        // runtime
        public long dirtyFlags;

        public TextBinding(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
            // The layout maps one view, slot 0, which becomes textView.
            super(dataBindingComponent, view, 0, (ZTextView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, (ViewDataBinding .IncludedLayouts)null, null)[0]);
            this.dirtyFlags = -1;
            this.textView.setTag((Object)null);
            this.setRootTag(view);
            this.invalidateAll();
        }

        /**
         * Evaluates the pending bindings, updating any Views that have expressions bound to
         * modified variables. This <b>must</b> be run on the UI thread.
         */
        public void executeBindings() {
            // No variables are bound, so executing only clears the flag set by invalidateAll.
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
            synchronized (this) {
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
                // A single bit marks a pending rebind; hasPendingBindings reports it until
                // executeBindings runs.
                this.dirtyFlags = 1;
            }

            this.requestRebind();
        }

        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observables are registered, so field changes are always ignored.
            return false;
        }

        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;

            return variableSet;
        }

}
