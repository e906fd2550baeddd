package review.callbacks;

import app.bridge.ReviewRouter;
import app.di.ProviderRegistry;

public class ReviewServiceProvider {
    /**
     * Filled lazily from the registered provider and then reused.
     */
    public static ReviewNetworkService service;

    /**
     * Not synchronized; concurrent first calls may each fetch the service.
     */
    public static ReviewNetworkService getService() {
        if (service == null)
            //noinspection ConstantConditions
            service = ((ReviewRouter) ProviderRegistry.provider).getReviewService();
        return service;
    }
}
