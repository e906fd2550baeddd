/*
 * Item view model for counter-feature snippets that adds nothing to its generic base.
 */
package app.menu.delegate.counterfeature

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.menu.rv.counterfeature.SnippetCounterFeatureData

class CounterFeatureViewModel : BaseItemViewModel<SnippetCounterFeatureData>()
