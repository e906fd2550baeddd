package app.config

/**
 * Listens to a configuration switch: told whenever the switch is turned on or off.
 */
abstract class ConfigBase {
    abstract fun onEnabledChanged(enabled: Boolean)
}
