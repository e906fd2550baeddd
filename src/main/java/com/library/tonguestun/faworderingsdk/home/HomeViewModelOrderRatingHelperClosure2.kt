/*
 * Builds an OrderRatingHelper from a user repository and an order rating API, each backed by a
 * Retrofit service created from the shared FwRetrofitHelper instance.
 */
package com.library.tonguestun.faworderingsdk.home

import app.order.rating.api.OrderRatingApiImpl
import app.order.rating.api.OrderRatingService
import user.profile.api.UserRepositoryImpl
import user.profile.api.UserService
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingHelper

object HomeViewModelOrderRatingHelperClosure2 : Function0<OrderRatingHelper> {
    override operator fun invoke(): OrderRatingHelper {
        // Every invoke creates new services and a new helper, so callers needing one shared helper
        // must keep the result.
        return OrderRatingHelper(
            UserRepositoryImpl(FwRetrofitHelper.instance.create(UserService::class.java)),
            OrderRatingApiImpl(
                FwRetrofitHelper.instance.create(
                    OrderRatingService::class.java
                )
            )
        )
    }
}
