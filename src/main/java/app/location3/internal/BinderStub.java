package app.location3.internal;

import app.maps.model.internal.DelegateStub;

/**
 * Base of the location service's serving stubs: the shared binder stub (interface token checked,
 * each call passed to dispatchTransaction) under the location interfaces' descriptors.
 */
public class BinderStub extends DelegateStub {

    public BinderStub(String descriptor) {
        super(descriptor);
    }
}
