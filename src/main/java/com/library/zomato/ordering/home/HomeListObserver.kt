/*
 * Reacts to observed changes for the home list fragment, with kind choosing the reaction. Kinds 0,
 * 1, 3 and 4 reload the fragment's initial data, and any other kind besides 2 throws. Kind 2
 * reorders the story rail from the watched story ids kept in preferences, rebuilds the view
 * model's aldaNor list and pushes the result to the fragment. Exceptions in that story path are
 * caught and logged rather than passed to the caller.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import app.utils.Prefs
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import java.util.LinkedList

// Observer shared by several sources of the fragment; kind selects the reaction.
class HomeListObserver<T>(private val kind: Int, private val target: Any) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0, 1, 3, 4 -> (target as HomeListFragment).fetchInitialData()
            2 -> {
                val fragment = target as HomeListFragment
                try {
                    // This is null when the fragment's stories are not an ArrayList, and in that
                    // case the reordering loop is skipped.
                    val storySnippets = fragment.getStorySnippets() as? ArrayList<V2ImageTextSnippetDataType17>
                    // Watched ids are stored as one string separated by '#', so "a#b" gives ids a
                    // and b. An empty value returns early and leaves the rail as it is.
                    val watchedStoryIds = Prefs.getString("watched_stories_catch", "")
                    if (watchedStoryIds.isEmpty()) {
                        return
                    }
                    val watchedIds = ArrayList<String>()
                    if (watchedStoryIds.isNotEmpty()) {
                        watchedIds.addAll(watchedStoryIds.split("#"))
                    }
                    val updatedStories = LinkedList<V2ImageTextSnippetDataType17>()
                    fragment.viewModel.swapAndUpdateZStoryLine(updatedStories, watchedStoryIds, fragment.viewModel.aldaNor)
                    val aldaNor = fragment.viewModel.aldaNor
                    // aldaNor is the same list object that getAldaNor() returns, so this
                    // removeAll empties that list.
                    fragment.viewModel.aldaNor.removeAll(aldaNor)
                    // After the clear above, aldaNor holds only the contents of updatedStories.
                    fragment.viewModel.aldaNor.addAll(updatedStories)
                    if (watchedIds.size > 0) {
                        // watched stories are marked as clicked and moved to the end
                        for (id in watchedIds) {
                            if (storySnippets != null) {
                                // Ids are handled in stored order, so snippets a, b, c with
                                // watched "a#b" end up as c, a, b. Ids with no matching snippet
                                // are skipped.
                                val snippet = storySnippets.firstOrNull { it.id == id }
                                if (snippet != null) {
                                    snippet.loadingState = ProgressiveImageView.Status.CLICKED
                                    storySnippets.remove(snippet)
                                    storySnippets.add(storySnippets.size, snippet)
                                }
                            }
                        }
                    }
                    // The rail receives updatedStories, not the reordered storySnippets.
                    fragment.updateZStoryRail(updatedStories)
                } catch (e: Exception) {
                    // The cause is logged, or the exception itself when it has no cause.
                    ZCrashLogger.logException(e.cause ?: e)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
