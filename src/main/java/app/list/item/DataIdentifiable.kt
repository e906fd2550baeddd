/*
 * A Typed item that also exposes a string data id.
 */
package app.list.item

interface DataIdentifiable : Typed {
    fun getDataId(): String
}
