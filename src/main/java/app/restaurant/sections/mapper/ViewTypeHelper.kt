/*
 * Static check for whether a view type integer equals one.
 */
package app.restaurant.sections.mapper

class ViewTypeHelper {
    companion object {
        fun isTypeOne(type: Int): Boolean = type == 1
    }
}
