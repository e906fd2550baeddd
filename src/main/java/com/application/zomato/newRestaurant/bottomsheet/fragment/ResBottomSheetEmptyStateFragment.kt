/*
 * Shows an empty-state message in a rounded bottom sheet, picking its title from a type string.
 * onCreate reads the type, onCreateView inflates the layout and keeps its NoContentView, and
 * onViewCreated builds a SnippetStyle for that type and hands it to the view. The type is written
 * back on save, so a recreated sheet shows the same state.
 */
package com.application.zomato.newRestaurant.bottomsheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.snippet.style.SnippetStyle
import com.application.zomato.R
import com.application.zomato.newRestaurant.bottomsheet.RoundedBottomSheetDialogFragment
import com.zomato.ui.android.emptyStates.NoContentView

class ResBottomSheetEmptyStateFragment : RoundedBottomSheetDialogFragment() {
    private var itemType: String? = null
    private var noContentView: NoContentView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is used before the arguments, so a restored sheet keeps the type it saved.
        // If both are null, itemType stays null and the else branch below is taken.
        val bundle = savedInstanceState ?: arguments
        itemType = bundle?.getString("type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.res_bottomsheet_empty_state_layout, container, false)
        noContentView = view.findViewById(R.id.noContentView)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", itemType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val snippetStyle = SnippetStyle().apply {
            // ERROR_REVIEW sets a title with sortOrder 6 and ERROR_MENU sets a title with
            // sortOrder 8. Any other value, null included, sets only sortOrder 2 and leaves the
            // title unset.
            when (itemType) {
                "ERROR_REVIEW" -> {
                    setTitleResId(R.string.empty_review_title)
                    sortOrder = 6
                }
                "ERROR_MENU" -> {
                    setTitleResId(R.string.empty_menu_title)
                    sortOrder = 8
                }
                else -> {
                    sortOrder = 2
                }
            }
        }
        // The safe call skips styling if the layout had no view with id noContentView, which
        // leaves the field null.
        noContentView?.setItem(snippetStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
