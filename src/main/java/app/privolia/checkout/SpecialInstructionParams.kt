package app.privolia.checkout

/**
 * Holds the provider plus a promoted item count and id list; both are mutable.
 */
class SpecialInstructionParams(
    val specialInstructionProvider: SpecialInstructionProvider,
    var promotedItemCount: Int,
    var cartPromotedItemIdsList: String
)
