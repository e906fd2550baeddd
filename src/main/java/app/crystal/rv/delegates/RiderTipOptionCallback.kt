/*
 * Reports a changed tip choice with its position, amounts and currency symbol.
 */
package app.crystal.rv.delegates

interface RiderTipOptionCallback {
    fun onRiderTipDataChanged(position: Int, deselectedAmountStr: String?, tipAmountList: List<Int>, tipAmountCurrencySymbol: String?)
}
