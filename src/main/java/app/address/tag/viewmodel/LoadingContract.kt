/*
 * Declares header, subtitle and loading-flag observables plus a refresh call, which both address
 * contracts extend.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LiveData

interface LoadingContract {
    fun getHeaderText(): LiveData<String>
    fun isLoadingVisible(): LiveData<Boolean>
    fun getSubtitleText(): LiveData<String>
    fun refreshContent()
}
