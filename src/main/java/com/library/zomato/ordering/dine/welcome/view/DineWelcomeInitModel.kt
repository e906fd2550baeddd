/*
 * Holds the query map for the welcome screen, serializable for bundle storage.
 */
package com.library.zomato.ordering.dine.welcome.view

import java.io.Serializable

data class DineWelcomeInitModel(val queryMap: Map<String, String>) :
    Serializable
