/*
 * Applies the Remote Config settings and the in-app defaults from the remote_config XML resource
 * to the shared Firebase instance.
 */
package app.bridge

import com.application.zomato.R
import com.application.zomato.app.FirebaseRemoteConfigHelperCompanionInitConfigSettingsClosure
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigSetup {

    companion object {
        @JvmStatic
        fun initRemoteConfig() {
            val config = FirebaseRemoteConfig.getInstance()
            val settings = remoteConfigSettings(FirebaseRemoteConfigHelperCompanionInitConfigSettingsClosure)
            // Keep config settings.
            config.setConfigSettingsAsync(settings)
            // Set default value
            config.setDefaultsAsync(R.xml.remote_config)
        }
    }
}
