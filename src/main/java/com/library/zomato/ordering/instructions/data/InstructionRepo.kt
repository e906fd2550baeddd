/*
 * Declares what an instruction repository offers. It records audio instructions, uploads them and
 * fetches delivery instructions, and it exposes the results and the recorder's state as LiveData
 * for observers. The recorder is driven through startRecording, stopRecording and resetRecorder.
 */
package com.library.zomato.ordering.instructions.data

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import java.io.File

interface InstructionRepo {

    fun postAudioInstruction(audioFile: File)

    val fetchInstructionsResponseLiveData: LiveData<Resource<InstructionsFetchResponse>>

    val submitInstructionResponseLiveData: LiveData<Resource<SaveAudioInstructionResponse>>

    val filePath: String

    fun fetchDeliveryInstructions(tabId: String?, addressId: String?, source: String?, deliveryInstruction: String?)

    val recordedFileLD: LiveData<String>

    fun resetRecorder()

    fun stopRecording()

    fun startRecording()

    fun setAudioFile(audioFile: String)

    val currentState: LiveData<Int>

    val recordingTime: LiveData<String>

    val audioUploadUrl: String?

    fun recurateData()

    companion object {
        // The name starts with a slash, so it can be joined to a directory string with no extra
        // separator.
        const val AUDIO_FILE_NAME = "/address_audio.aac"
        // These are the values that currentState can carry.
        const val STATE_DEFAULT = 0
        const val STATE_RECORDING = 1
    }

}
