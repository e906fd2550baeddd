/*
 * Fetches the ReviewService from the registered ReviewRouter on first use and keeps it in a static
 * field for every later call.
 */
package review.callbacks;

import app.bridge.ReviewRouter;
import app.di.ProviderRegistry;

public class ReviewServiceProvider {
    public static ReviewService service;

    public static ReviewService getService() {
        if (service == null)
            //noinspection ConstantConditions
            service = ((ReviewRouter) ProviderRegistry.provider).getReviewService();
        return service;
    }
}
