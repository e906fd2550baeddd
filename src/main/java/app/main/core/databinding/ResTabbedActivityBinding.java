/*
 * Wraps the tabbed restaurant layout in a ViewDataBinding that tracks nothing. It declares zero
 * observable fields, accepts no variables and has no bindings to execute, so every override
 * reports that there is no work.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

/**
 * The binding of the tabbed restaurant page's layout (res_tabbed_activity_layout); it binds no
 * variables, the page looks its views up itself.
 */
public class ResTabbedActivityBinding extends ViewDataBinding {

    public ResTabbedActivityBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @NonNull
    public static ResTabbedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // No binding component is given; the binding is built around whatever view the inflater
        // returns.
        return new ResTabbedActivityBinding(null,
                inflater.inflate(R.layout.res_tabbed_activity_layout, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller that this binding does not hold the variable id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // This always returns false because there is never anything to bind.
        return false;
    }
}
