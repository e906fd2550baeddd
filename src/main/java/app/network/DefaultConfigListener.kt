/*
 * A ConfigBase whose onEnabledChanged callback does nothing.
 */
package app.network

import app.config.ConfigBase

class DefaultConfigListener : ConfigBase() {
    override fun onEnabledChanged(enabled: Boolean) {}
}
