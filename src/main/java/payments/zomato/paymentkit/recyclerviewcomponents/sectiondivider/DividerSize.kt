package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

/**
 * Thickness of a divider between payment option sections, in pixels.
 */
enum class DividerSize(val size: Int) {
    FAT(16),
    REGULAR(8),
    THIN(1)
}
