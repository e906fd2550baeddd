/*
 * Subclasses SnippetInteractionProvider, passing hostActivity and source up while keeping a
 * separate activity as a public property.
 */
package com.library.zomato.ordering.views

import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import androidx.fragment.app.FragmentActivity

class ClearCartSnippetInteractionProvider(val activity: FragmentActivity, hostActivity: FragmentActivity, source: String): SnippetInteractionProvider(hostActivity, source){
}
