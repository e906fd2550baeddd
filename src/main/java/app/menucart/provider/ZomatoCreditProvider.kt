/*
 * Holds the cart's credit flags as mutable fields that callers set directly and that the
 * CartDataProvider interface methods read back unchanged.
 */
package app.menucart.provider

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo

class ZomatoCreditProvider : CartDataProvider.ZomatoCreditDataProvider {

    @JvmField
    var useZomatoCredits = false

    @JvmField
    var autoApplyCredits = false

    @JvmField
    var creditsInfo: ZomatoCreditsInfo? = null

    /**
     * Unlike the other flags, eligibility starts as true, so credits count as usable until a
     * caller clears it.
     */
    @JvmField
    var canUseZomatoCredits = true

    /** Credits may be used in this cart, the user wants them, or turned them off here. */
    val isCreditsEnabled: Boolean get() = canUseZomatoCredits
    val isCreditsApplied: Boolean get() = useZomatoCredits
    var isCreditsRemovedByUser = false

    override fun shouldUseZomatoCredits(): Boolean = useZomatoCredits

    override fun autoApplyZCredits(): Boolean = autoApplyCredits

    override fun canUseZomatoCredits(): Boolean = canUseZomatoCredits

}
