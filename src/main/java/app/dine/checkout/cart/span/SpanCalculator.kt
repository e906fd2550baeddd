/*
 * Declares how many of spanCount grid spans the item at a position should take.
 */
package app.dine.checkout.cart.span

interface SpanCalculator{
    fun calculateSpan(position: Int, spanCount: Int) : Int
}
