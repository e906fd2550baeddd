/*
 * Lets a caller observe string LiveData without being able to write to it.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LiveData

interface TextLiveDataProvider {
    fun getTextLiveData(): LiveData<String>
}
