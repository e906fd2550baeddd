/*
 * A SnippetInteractionProvider built from a FragmentActivity and a string, which also exposes the
 * ResMenuCartActivity it was given.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import androidx.fragment.app.FragmentActivity

class ResMenuCartActivityGetViewModelClosure(
    val resMenuCartActivity: ResMenuCartActivity,
    fragmentActivity: FragmentActivity,
    s: String
) : SnippetInteractionProvider(
    fragmentActivity,
    s
)
