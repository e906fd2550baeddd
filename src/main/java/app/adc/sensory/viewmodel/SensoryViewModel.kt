package app.adc.sensory.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the sensory branding loader: its title, description and footer texts and whether the
 * content layout shows. The loader binding observes each of them.
 */
class SensoryViewModel : ViewModel() {
    @JvmField
    val titleData = MutableLiveData<String>()

    @JvmField
    val descData = MutableLiveData<String>()

    @JvmField
    val footerData = MutableLiveData<String>()

    @JvmField
    val layoutVisibility = MutableLiveData<Boolean>()
}
