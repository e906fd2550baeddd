package com.library.zomato.ordering.views

import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import androidx.fragment.app.FragmentActivity as k

/**
 * Keeps activity as a property; hostActivity and source go only to the superclass.
 */
class ClearCartSnippetInteractionProvider(val activity: k, hostActivity: k, source: String): SnippetInteractionProvider(hostActivity, source){
}
