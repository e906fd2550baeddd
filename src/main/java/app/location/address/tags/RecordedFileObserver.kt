/*
 * Passes each emitted recorded-file String to the audio player as its source.
 */
package app.location.address.tags

import androidx.lifecycle.Observer
import app.address.tag.viewmodel.AudioPlayerContract

class RecordedFileObserver<T>(private val owner: AudioPlayerContract) :  Observer<String> {


    override fun onChanged(recordedFile: String)
    {
        this.owner.setAudioSource(recordedFile)
    }
}
