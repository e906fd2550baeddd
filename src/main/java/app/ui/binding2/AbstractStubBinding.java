/*
 * Base binding that keeps the ViewStubProxy its subclass passes in, so callers can reach the stub
 * and any binding it inflates.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class AbstractStubBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    public AbstractStubBinding(
            Object bindingComponent, View view, int localFieldCount, ViewStubProxy viewStubProxy) {
        super(bindingComponent, view, localFieldCount);
        this.viewStubProxy = viewStubProxy;
    }

    public final ViewStubProxy viewStubProxy;

}
