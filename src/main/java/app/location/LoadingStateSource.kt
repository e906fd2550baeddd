/*
 * Exposes a nullable loading flag as LiveData and accepts message updates.
 */
package app.location

import androidx.lifecycle.LiveData

interface LoadingStateSource {
    fun isLoading() : LiveData<Boolean>?
    fun updateMessage(message : String)
}
