/*
 * Builds the table review view model by hand. One API service feeds one fetcher, and that fetcher
 * and one mapper are shared by the repo and the view model. The repo gets the fragment's init
 * model, and the view model's close callback goes to the fragment's listener.
 */
package com.library.zomato.ordering.dine.tableReview.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dine.network.DineApiService
import dine.tablereview.presentation.TableReviewMapperImpl
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFetcherImpl
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewRepoImpl
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class DineTableReviewViewModelFactory(private val fragment: DineTableReviewFragment):
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dineApiService = RetrofitHelper.createService(DineApiService::class.java)
        val pollingFetcher = DineTableReviewFetcherImpl(dineApiService)
        val tableReviewMapper = TableReviewMapperImpl()
        val dineTableReviewRepo = DineTableReviewRepoImpl(fragment.initModel, pollingFetcher, tableReviewMapper)
        // The same view model type is returned whatever class is requested. The listener is read
        // when close runs, not when the view model is created.
        return DineTableReviewViewModelImpl(pollingFetcher, dineTableReviewRepo, tableReviewMapper) {
            fragment.listener?.close()
        } as T
    }

}
