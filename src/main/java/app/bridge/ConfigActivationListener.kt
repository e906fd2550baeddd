/*
 * Activates fetched Remote Config values once a fetch task succeeds. On failure, the previously
 * active values stay in effect.
 */
package app.bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ConfigActivationListener<TResult>(val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Void> {
    
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            remoteConfig.activate()
        }
    }
}
