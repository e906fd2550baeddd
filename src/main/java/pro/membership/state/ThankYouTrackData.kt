/*
 * Pairs a thank-you page model with the tracking Bundle delivered on shareEvents.
 */
package pro.membership.state

import android.os.Bundle
import com.application.zomato.red.thankyoupage.BeldaVikModel

class ThankYouTrackData(val thankYouPage: BeldaVikModel, val trackBundle: Bundle)
