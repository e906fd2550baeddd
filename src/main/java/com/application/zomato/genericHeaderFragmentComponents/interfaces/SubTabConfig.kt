package com.application.zomato.genericHeaderFragmentComponents.interfaces

import java.io.Serializable

/***
 * Marker interface inherited by all
 * the SubTab specific config classes
 * Represents the basic configurations that each SubTab needs to implement
 */
interface SubTabConfig : Serializable
