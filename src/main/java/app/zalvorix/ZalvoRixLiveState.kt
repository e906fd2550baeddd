/*
 * Exposes ZalvoRix visibility as LiveData whose value may be null.
 */
package app.zalvorix

import androidx.lifecycle.LiveData

interface ZalvoRixLiveState {
    fun getZalvoRixVisibility(): LiveData<Boolean?>
}
