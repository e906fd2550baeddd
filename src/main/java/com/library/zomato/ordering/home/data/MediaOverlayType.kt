/*
 * Overlay type names, which the deserializer matches exactly against the JSON type string.
 */
package com.library.zomato.ordering.home.data

enum class MediaOverlayType {
    media;
}
