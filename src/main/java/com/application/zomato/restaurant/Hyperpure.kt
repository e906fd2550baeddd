package com.application.zomato.restaurant

import java.io.Serializable

/**
 * The restaurant's "hyperpure" block, kept with the restaurant that Gson reads; no caller reads a
 * field of it, so it holds none.
 */
class Hyperpure : Serializable
