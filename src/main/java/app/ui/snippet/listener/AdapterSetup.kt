/*
 * Single-method interface, so a lambda can configure a UniversalAdapter.
 */
package app.ui.snippet.listener

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

fun interface AdapterSetup {
    fun setup(adapter: UniversalAdapter)
}
