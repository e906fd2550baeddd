/*
 * Holds a name-value pair carried by an event. The factories take the name either from an
 * FwEventProperties entry or from a raw string. The beneficiary-name factory reads the shared
 * FwAnalytics.provider.
 */
package f.b.analytics

import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.fawanalytics.base.FwEventProperties.BENEFICIARY_NAME

class FwEventProperty(
    val propertyName: String,
    var value: Any? = null
) {
    companion object {

        fun create(name: FwEventProperties, value: Any?): FwEventProperty {
            return createNamed(name.propertyName, value)
        }

        fun createNamed(name: String, value: Any?): FwEventProperty {
            return FwEventProperty(name, value)
        }

        /** The property that every ordering-kit event carries: the beneficiary's name. */
        fun commonProperty(): FwEventProperty = createBeneficiaryNameProperty()

        /**
         * Falls back to "" when no provider is set or it returns null.
         */
        fun createBeneficiaryNameProperty(): FwEventProperty {
            return createNamed(BENEFICIARY_NAME.propertyName, FwAnalytics.provider?.getBeneficiaryName() ?: "")
        }
    }
}
