/*
 * Wraps one menu response and its order reference as a suspend function that runs processMenuInfo
 * and only then posts success to menuResource.
 */
package com.library.zomato.ordering.menucart.repo

import app.menucart.models.OrderReference
import com.library.zomato.ordering.data.ZMenuInfo
import com.zomato.commons.network.Resource

class MenuRepoImplProcessAndPostMenuInfoClosure(
    private val impl: MenuRepoImpl,
    private val response: ZMenuInfo,
    private val savedCart: OrderReference?
) : suspend () -> Unit {
    override suspend fun invoke() {
        impl.processMenuInfo(response, orderReference = savedCart)
        impl.menuResource.value = Resource.success(response)
    }
}
