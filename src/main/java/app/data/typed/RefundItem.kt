package app.data.typed

/**
 * An item of the refund info next page; its "type" picks the concrete class when parsed.
 */
interface RefundItem {
    val type: String?
}
