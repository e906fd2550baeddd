package com.application.zomato.privolia.utils

// Defines the different enabled states for a feature flag, remotely configurable.
enum class RemoteConfigFlagEnabledStatus(val enabledStatus: String) {
    /**
     * enabledStatus is the lowercase string matched against the remotely configured value.
     */
    ALL("all"),
    INTERNAL("internal"),
    NONE("none")
}
