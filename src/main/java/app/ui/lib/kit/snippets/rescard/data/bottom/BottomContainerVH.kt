package app.ui.lib.kit.snippets.rescard.data.bottom

/**
 * The bottom container of a restaurant card: it shows the card's items of type C taken from the
 * card data D. Null data clears it.
 */
interface BottomContainerVH<C, D> {
    fun setData(data: D?)
}
