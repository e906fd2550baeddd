package app.cart.billing.instructions.audio

import app.cart.delegates.CartDeliveryInstructionDelegate

/** The delivery instruction renderer with its audio player, under the name the crystal V2 renderer list uses. */
typealias AudioInstructionRenderer = CartDeliveryInstructionDelegate
