/*
 * Rating-change callback for a rider rating snippet: each selected value goes, together with the
 * bound view and item, to the renderer's updateRating, and the call always returns true.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view.viewrenderer

import android.view.View

import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData

import f.a.a.a.d.d.ratingv2.RiderRatingRenderer as RiderRatingV2Renderer

class CrystalRiderRatingV2VRBindViewInlinedApplyLambda1(
    private val view: View,
    private val riderRatingV2Renderer: RiderRatingV2Renderer,
    private val item: RiderRatingSnippetData
): Function1<Int, Boolean> {
    
    override fun invoke(value: Int): Boolean {
        riderRatingV2Renderer.updateRating(view, item, value)
        return true
    }
}
