/*
 * Contract for a collapsing header helper. One method builds an app bar offset listener that
 * reports collapse and expand changes through caller lambdas, and another binds header snippet
 * data into a view. The last scroll ratio is exposed as currentOffsetRatio.
 */
package snippet.header.contract

import android.view.View
import app.home.observers.ClickActionHandler
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

interface HeaderHelper {

    fun getAppBarLayoutOffsetListener(
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        isCollapsed: () -> Boolean): AppBarLayout.OnOffsetChangedListener
    fun setupHeaderData(
        actionHost: ClickActionHandler?,
        headerView: View,
        data: HeaderSnippetType1Data,
        clickListener: View.OnClickListener?)
    val currentOffsetRatio: Float
}
