/*
 * Declares PaymentMethodButton as a BaseTrackingData subtype with no members of its own.
 */
package com.library.zomato.ordering.menucart

import com.zomato.ui.lib.organisms.BaseTrackingData

class PaymentMethodButton : BaseTrackingData()
