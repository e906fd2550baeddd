/*
 * Defines what a shows screen reads: collection title and cards, widget sections, and the load
 * state of fetchData.
 */
package app.galvotro.cart

import androidx.lifecycle.LiveData
import app.models.promo.PromoCard
import app.models.widget.WidgetSection
import com.zomato.commons.network.LoadState

interface ShowsContract {
    fun getCollectionTitle(): String?
    fun getCollectionItems(): List<PromoCard>?
    fun getSections(): List<WidgetSection>?
    fun fetchData()
    fun getLoadState(): LiveData<LoadState>
}
