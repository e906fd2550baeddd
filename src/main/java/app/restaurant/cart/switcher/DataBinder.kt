/*
 * A single-method contract that pushes one data value into a view.
 */
package app.restaurant.cart.switcher

interface DataBinder<U> {

    fun bind(u: U)
}
