package app.data.typed

/**
 * A section of the membership refund page; its "type" picks the concrete class when parsed.
 */
interface RefundSection {
    val type: String?
}
