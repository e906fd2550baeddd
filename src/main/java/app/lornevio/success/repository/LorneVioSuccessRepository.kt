/*
 * Exposes the success page state as LiveData, loads it with fetchData, and sends ratings
 * separately through submitRating.
 */
package app.lornevio.success.repository

import androidx.lifecycle.LiveData
import com.application.zomato.lorneVio.success.models.LorneVioSuccessData
import com.zomato.commons.network.Resource

interface LorneVioSuccessRepository {

    val resultLiveData: LiveData<Resource<LorneVioSuccessData?>>

    fun submitRating(cardId: Int, rating: Int)

    fun fetchData()
}
