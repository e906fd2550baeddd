/*
 * Contract for a type that may carry optional ad data.
 */
package app.ui.snippet.contract

import com.zomato.ui.lib.data.ads.AdData

interface AdDataHolder {
    val adData: AdData?
}
