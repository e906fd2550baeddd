/*
 * Marker interface for action payloads, which must be Java Serializable.
 */
package com.zomato.ui.lib.data.action

import java.io.Serializable

interface ActionData : Serializable
