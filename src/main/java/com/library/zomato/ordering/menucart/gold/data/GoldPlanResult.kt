/*
 * Plain value pair of a plan id and its cost, with no JSON annotations.
 */
package com.library.zomato.ordering.menucart.gold.data

data class GoldPlanResult(val planId: Int, val cost: Double)
