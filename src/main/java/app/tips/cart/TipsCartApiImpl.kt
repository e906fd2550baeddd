/*
 * Implements TipsCartApi by turning each parameter map into a form body with
 * ZUtil.getFormBuilderFromHashMap. It passes that body to the matching TipsPaymentApi call and
 * returns the result unchanged.
 */
package app.tips.cart

import app.api.TipsPaymentApi
import app.common.ZUtil

class TipsCartApiImpl(private val service: TipsPaymentApi) : TipsCartApi {

    override suspend fun fetchCart(params: HashMap<String, String>)
            = service.getTipCart(ZUtil.getFormBuilderFromHashMap(params).build())

    override suspend fun fetchPaymentStatus(params: HashMap<String, String>)
            = service.getPaymentStatus(ZUtil.getFormBuilderFromHashMap(params).build())

    override suspend fun makeOrder(params: HashMap<String, String>)
            = service.makeTipPayment(ZUtil.getFormBuilderFromHashMap(params).build())
}
