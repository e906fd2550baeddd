/*
 * Starts recording on the given recorder each time the observed String emits, whatever the value.
 */
package app.location.address.tags

import androidx.lifecycle.Observer
import app.address.tag.viewmodel.VoiceRecorderContract

class LocationChangeObserver<T> (
    private val owner: VoiceRecorderContract) : Observer<String>
{
    override fun onChanged(value: String?)
    {
        this.owner.startRecording()
    }
}
