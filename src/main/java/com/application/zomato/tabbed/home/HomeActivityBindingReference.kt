/*
 * Property reference that reads and writes HomeActivity's binding on the stored receiver; setting
 * any value that is not a HomeBinding throws at the cast.
 */
package com.application.zomato.tabbed.home

import app.ui.binding3.HomeBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

class HomeActivityBindingReference(receiver: HomeActivity) : MutablePropertyReference0Impl(
    receiver,
    HomeActivity::class.java,
    "binding",
    "getBinding()Lcom/application/zomato/databinding/ActivityHomeBinding;",
    0
) {
    override fun get(): Any? = (receiver as HomeActivity).binding

    override fun set(value: Any?) {
        (receiver as HomeActivity).binding = value as HomeBinding
    }
}
