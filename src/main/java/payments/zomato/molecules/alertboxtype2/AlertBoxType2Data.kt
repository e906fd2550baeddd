/*
 * Optional icon text and message, serialized into AlertBoxType2Fragment's arguments.
 */
package payments.zomato.molecules.alertboxtype2

import java.io.Serializable

class AlertBoxType2Data(val iconResource: String? = null, val message: String? = null) : Serializable
