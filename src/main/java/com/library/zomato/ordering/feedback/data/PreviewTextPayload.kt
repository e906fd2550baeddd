/*
 * Serializable data class carrying one mutable integer, mediaSize, between components.
 */
package com.library.zomato.ordering.feedback.data

import java.io.Serializable

data class PreviewTextPayload constructor(var mediaSize: Int) : Serializable
