package app.home.observers

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * Opens the first story of the home list on its own, once a new story session starts, the way a
 * tap on it does: the snippet shows its loading state while the story's details are fetched.
 */
class StorySnippetRunnable(
    private val snippetData: V2ImageTextSnippetDataType17,
    private val loadingState: ProgressiveImageView.Status?,
    private val fragment: HomeListFragment
) : Runnable {
    override fun run() {
        // Skipped once the fragment has left, or when the story was opened meanwhile.
        if (!fragment.isAdded || snippetData.loadingState != loadingState) {
            return
        }
        val actionData = snippetData.clickAction?.actionData as? OpenStoryClickActionData ?: return
        fragment.updateSnippetLoadingState(ProgressiveImageView.Status.LOADING, snippetData.id)
        fragment.viewModel.getZStoryDetails(snippetData.id, actionData.postBody)
    }
}
