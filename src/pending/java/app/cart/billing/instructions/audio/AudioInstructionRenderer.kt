package app.cart.billing.instructions.audio

/** The delivery instruction renderer with its audio player, under the name the crystal V2 renderer list uses. */
typealias AudioInstructionRenderer = app.cart.delegates.CartDeliveryInstructionDelegate
