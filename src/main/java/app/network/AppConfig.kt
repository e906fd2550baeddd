package app.network

/** The per-tag network configuration store, as some callers name it. */
typealias AppConfig = AppConfig2
