/*
 * Shows a bottom sheet built on EditionWelveTro that loads its list from
 * EditionDeepLinkRouter.inviteFaqUrl with a POST request. The base class calls the overrides
 * below: getItems fills its adapter, createViewModel backs its lazy view model, and
 * getRequestPayload, getSheetId and getInitialResponse are read once the view exists. The payload
 * is built from two optional fragment arguments.
 */
package com.zomato.library.edition.misc.views

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import edition.repository.EditionScreenContract
import app.edition.net.ListRepository
import app.edition.snippet.ImageTextVerticalDelegate
import app.edition.snippet.ImageTextVerticalType2Delegate
import app.edition.snippet.SpaceDelegate
import app.edition.snippet.TextSnippetBoxDelegate
import app.edition.snippet.TextSnippetType5Delegate
import edition.viewmodels.EditionListViewModel as EditionGenericSheetViewModel
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import app.items.SeparatorDelegate
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import org.json.JSONObject

class EditionOnboardingSheet : EditionWelveTro() {

    /**
     * Each delegate added here lets the shared UniversalAdapter render one kind of item, so an
     * item type sent by the list endpoint with no delegate in this list has nothing to render it.
     */
    override fun getItems(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return mutableListOf(
            ImageTextVerticalDelegate(),
            ImageTextVerticalType2Delegate(),
            TextSnippetType5Delegate(),
            SpaceDelegate(),
            SeparatorDelegate(),
            TextSnippetBoxDelegate()
        )
    }

    override fun createViewModel(): EditionScreenContract {
        // ViewModelProvider is scoped to this fragment, so the factory runs only the first time;
        // later calls return the same view model with the URL and repository it was first given.
        return ViewModelProvider(this,
            EditionGenericSheetViewModel.Companion.ViewModelFactory(
                url = EditionDeepLinkRouter.inviteFaqUrl,
                requestType = APIRequestType.POST,
                repository = ListRepository(
                    service = RetrofitHelper.createService(EditionApi::class.java)
                )
            )
        ).get(EditionGenericSheetViewModel::class.java)
    }

    override fun getItemDecorationConfig(): ConfigurableSpacingDecoration.SpacingProvider? {
        // Null makes the base class use DefaultSpacingProvider for item spacing.
        return null
    }

    override fun getSheetId(): String? {
        return EditionDeepLinkRouter.inviteFaqUrl
    }

    override fun getInitialResponse(): EditionGenericListResponse? {
        // With no initial response, the base class must get its content from the request and
        // cannot take the early-dismiss path on baseResponse alone.
        return null
    }

    override fun getRequestPayload(): String {
        // Either argument may be missing, or arguments may be null, and each key is then left out
        // of the payload.
        val cardType = arguments?.getString("card_type")
        val actionBody = arguments?.getString("popup_request_type")

        // Only keys that are present go into the JSON: card_type "a" with no popup_request_type
        // gives {"card_type":"a"}, and neither gives {}.
        return JSONObject(hashMapOf<String, String>().apply {
            cardType?.let { put("card_type", it) }
            actionBody?.let { put("popup_request_type", it) }
        }).toString()
    }

    companion object
}
