package common.core.payments.helpers

/** Puts [newItem] in [oldItem]'s place in [list]; a list without [oldItem] stays as it is. */
fun <T> replaceItem(list: MutableList<T>, oldItem: T, newItem: T) {
    val index = list.indexOf(oldItem)
    if (index >= 0) list[index] = newItem
}
