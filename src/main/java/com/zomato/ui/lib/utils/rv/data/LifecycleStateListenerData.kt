/*
 * Marks data that can be written with Java serialization; it declares no members.
 */
package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

interface LifecycleStateListenerData : Serializable
