package com.zomato.library.nutrition.pages.productAndResearch

import java.io.Serializable

/**
 * Serializable so the model can travel as an Intent extra and fragment argument.
 */
data class NutritionProductAndResearchInitModel(val id: Int, val params: Map<String, String>) : Serializable
