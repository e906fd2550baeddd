package app.host.calls;

import app.host.callbacks.RestaurantInteractor;

/**
 * A host screen that hands out its restaurant interactor; the call panel dials through it first.
 */
public interface RestaurantInteractorProvider {
    RestaurantInteractor getRestaurantInteractor();
}
