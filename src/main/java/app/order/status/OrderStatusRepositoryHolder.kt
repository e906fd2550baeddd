/*
 * Keeps one process-wide OrderStatusRepository, built lazily on the first getInstance call from
 * services created on the shared Retrofit helper. Later calls return that same instance whatever
 * orderId they pass. For example, asking for order B after order A still returns A's repository
 * unless clear ran in between.
 */
package app.order.status

import app.order.api.MaskFeedbackRepositoryImpl
import app.order.api.MaskFeedbackService
import app.order.api.OrderActionRepositoryImpl
import app.order.api.OrderStatusService
import app.order.rating.api.OrderRatingApiImpl
import app.order.rating.api.OrderRatingService
import app.rating.network.AppRatingApi
import app.rating.repository.AppRatingRepositoryImpl
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper

class OrderStatusRepositoryHolder {

    companion object {

        /**
         * Null until the first getInstance call, and again after clear.
         */
        private var instance: OrderStatusRepository? = null

        fun getInstance(orderId: String): OrderStatusRepository {
            if (instance == null) {
                val retrofitHelper = FwRetrofitHelper.instance
                val orderStatusService = retrofitHelper.create(OrderStatusService::class.java)
                val orderRatingService = retrofitHelper.create(OrderRatingService::class.java)
                val orderActionRepository = OrderActionRepositoryImpl(orderStatusService)
                val orderRatingApiManager = OrderRatingApiImpl(orderRatingService)
                val appRatingManager = AppRatingRepositoryImpl(retrofitHelper.create(AppRatingApi::class.java))
                val maskFeedbackFetcher = MaskFeedbackRepositoryImpl(retrofitHelper.create(MaskFeedbackService::class.java))
                // Checked a second time after the services are built; the repository is assigned
                // only if the field is still null.
                if (instance == null) {
                    instance = OrderStatusRepository(orderId, orderActionRepository, orderRatingApiManager, appRatingManager, maskFeedbackFetcher)
                }
            }
            // The cast converts the nullable field into the non-null return type.
            return instance as OrderStatusRepository
        }

        /**
         * Drops the shared repository, so the next order status screen builds one for its own order.
         */
        fun clear() {
            instance = null
        }
    }
}
