/*
 * Gives property-reference access to one view model's touchPointPageData. get and set cast the
 * stored receiver to the view model and forward to the property, while name, owner and signature
 * describe it.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import app.touchpoints.viewmodel.AdcViewModel as ADCBTouchPointsViewModel

// Bound mutable reference to the view model's touchPointPageData property.
class ADCBTouchPointsViewModelTouchPointsProgressMediatorClosure1x1x1(viewModel: ADCBTouchPointsViewModel) :
    MutablePropertyReference0(viewModel) {

    override fun get(): Any? {
        return (receiver as ADCBTouchPointsViewModel).touchPointPageData
    }

    /**
     * A value that is not a TouchPointData, null included, throws.
     */
    override fun set(value: Any?) {
        (receiver as ADCBTouchPointsViewModel).touchPointPageData = value as TouchPointData
    }

    override val name: String
        get() = "touchPointPageData"

    /**
     * The owner is the view model's Kotlin class, looked up from its Java class.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ADCBTouchPointsViewModel::class.java)
    }

    /**
     * The JVM getter descriptor of the property, kept as a fixed string.
     */
    override fun getSignature(): String {
        return "getTouchPointPageData()Lpayments/zomato/paymentkit/adcbtouchpoints/models/TouchPointData;"
    }
}
