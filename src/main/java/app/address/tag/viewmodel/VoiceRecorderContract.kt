/*
 * Declares recording controls, plus observables for the formatted time, the elapsed seconds and
 * the recorded file's string.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LiveData

interface VoiceRecorderContract {
    fun getRecordingTime(): LiveData<String>
    fun getElapsedSeconds(): LiveData<Int>
    fun getRecordedFileLD(): LiveData<String>

    fun startRecording()
    fun stopRecording()
    fun discardRecording()
}
