package app.edition.router

import androidx.fragment.app.FragmentManager
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.views.EditionDynamicSheet
import edition.repository.EditionApiContract

/**
 * Opens the edition sheet of the page at url: fetched through repository with requestType and
 * body, or shown from preLoadedData when the action carries the page already.
 */
fun EditionDeepLinkRouter.showDynamicSheet(
    fragmentManager: FragmentManager,
    url: String?,
    repository: EditionApiContract,
    requestType: String?,
    body: String?,
    preLoadedData: EditionGenericListResponse? = null,
) {
    EditionDynamicSheet.newInstance(url, repository, requestType, body, preLoadedData)
        .show(fragmentManager, EditionDynamicSheet.TAG)
}
