package unnamed

/** The checkout cart's name for the payment-failure panel's button listener. */
typealias PopupButtonListener = ButtonClickListener
