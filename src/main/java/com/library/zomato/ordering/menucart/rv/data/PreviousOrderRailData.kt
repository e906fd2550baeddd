/*
 * Holds a previous-order rail as parsed by Gson, an optional title header and the list of past
 * items, and can clone itself so the copy holds the list returned by CurrencyFormatter.copyList.
 */
package com.library.zomato.ordering.menucart.rv.data

import app.location.CurrencyFormatter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

open class PreviousOrderRailData(
    @Expose @SerializedName("header") var header: TitleRvData? = null,
    @Expose @SerializedName("items") var previousOrderItems: ArrayList<PreviousOrderItem>? = null
) : Serializable, Cloneable {

    /**
     * super.clone copies fields shallowly, so the copy starts out sharing the item list; the list
     * is swapped only when it is non-null, and a null list stays null.
     */
    override fun clone(): Any = try {
            (super.clone() as PreviousOrderRailData).apply {
                previousOrderItems?.let {
                    previousOrderItems = CurrencyFormatter.copyList(it)
                }
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            // After logging, the caller gets a plain Object, not a PreviousOrderRailData, so a
            // cast of the result would fail here.
            Object()
        }

    companion object {
        const val MODE_NOT_INITIALIZED: Int = 1
        const val MODE_ADDED: Int = 2
        const val MODE_NOT_ADDED: Int = 3
        const val MODE_PROCESSING: Int = 4
    }
}
