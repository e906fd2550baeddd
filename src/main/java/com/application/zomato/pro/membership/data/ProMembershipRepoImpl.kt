/*
 * Holds the membership page's UI state and publishes every change through LiveData. Actions,
 * events and errors each map the current ProMembershipPageModel to a new one inside updateState,
 * which stores the result and then posts it. Form changes go out as index-to-item update payloads
 * rather than a new list. Closing, loading items and retryable errors replace the list and the
 * overlay instead. ProMembershipCuratorImpl matches forms and builds their error text.
 */
package com.application.zomato.pro.membership.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pro.membership.model.MembershipRetryListener
import app.pro.membership.model.ProMembershipPageModel
import pro.membership.state.MembershipAction
import pro.membership.state.MembershipError
import pro.membership.state.MembershipState
import pro.membership.state.ProMembershipViewModel
import app.config.token.NetworkUtils
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.domain.ProMembershipCuratorImpl
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

class ProMembershipRepoImpl(private val homePageInitModel: ProHomePageInitModel? = null,
  private val curator: ProMembershipCuratorImpl
) : ProMembershipViewModel {

  private val pageModel = MutableLiveData<ProMembershipPageModel>()

  /**
   * Starts with the loader overlay, but nothing is posted until the first updateState call.
   */
  private var currentState = ProMembershipPageModel(
    nitroOverlayData = createOverlayData(showLoader = true)
  )

  /**
   * Empty when no init model or params are given, so getSource then returns an empty string.
   */
  private val deeplinkParams  = homePageInitModel?.deeplinkParams ?: mapOf()

  override fun getQueryParams() = deeplinkParams

  override fun getSource() = deeplinkParams["source"] ?: ""

  override fun getPageModel(): LiveData<ProMembershipPageModel> = pageModel

  override suspend fun handleAction(actionRequest: MembershipAction) {
    updateState {

      when (actionRequest) {

        is MembershipAction.FormAction -> {
          val indexOfDataType1 =
            currentState.rvItems.indexOfFirst { it is ZFormSnippetDataType1 && curator.compareBlockZFormSnippetDataType1(it, actionRequest.form) }
          val itemUpdates = mutableListOf<Pair<Int, UniversalRvData>>()

          if (indexOfDataType1 != -1) {
            um.K1(currentState.rvItems, indexOfDataType1)?.let { universalRvData ->
              with(universalRvData as? ZFormSnippetDataType1) {
                // The matched item is changed in place, so the same object inside rvItems also
                // turns non-editable and shows a loader while the submit runs.
                this?.editable = false
                this?.message = null
                this?.showLoader = true
              }
              itemUpdates.add(indexOfDataType1 to universalRvData)
            }
          }
          // Only changed positions are sent, with isEmpty set. For example, a match at index 3
          // gives the payload [(3, item)], and no match gives an empty payload.
          currentState.copy(rvUpdateItemPayload = itemUpdates).apply { isEmpty = true }
        }

        // Closing clears the items and goes back to the loader overlay.
        MembershipAction.CloseAction -> {
          currentState.copy(
            rvItems = listOf(),
            nitroOverlayData = createOverlayData(showLoader = true),
          ).apply {
            isLoading = true
            isRefreshing = true
          }
        }

        MembershipAction.RetryAction -> currentState
      }
    }
  }

  override suspend fun handleEvent(event: MembershipState) {
    updateState {
      // Loaded items replace the list and switch to the showOverlay variant. A loaded response
      // re-enables the matching form.
      when (event) {
        is MembershipState.ItemsLoaded ->
          currentState.copy(
            nitroOverlayData = createOverlayData(showOverlay = true),
            rvItems = event.items,
          ).apply {
            isLoading = true
            isRefreshing = true
          }

        is MembershipState.ResponseLoaded -> {
          val rvItems = currentState.rvItems
          val formSubmitResponse = event.response
          val form = event.form
          val index =
            rvItems.indexOfFirst { it is ZFormSnippetDataType1 && curator.compareBlockZFormSnippetDataType1(it, form) }
          val itemUpdates = mutableListOf<Pair<Int, UniversalRvData>>()

          if (index != -1) {
            um.K1(rvItems, index)?.also { data ->
              data.let {
                // Reverses the FormAction changes on the same item and shows the message the
                // curator builds from the response.
                with(it as? ZFormSnippetDataType1) {
                  this?.editable = true
                  this?.showLoader = false
                  this?.message = curator.buildErrorText(response = formSubmitResponse)
                }
                itemUpdates.add(index to data)
              }
            }
          }
          currentState.copy(rvUpdateItemPayload = itemUpdates).apply { isEmpty = true }
        }
      }
    }
  }

  /**
   * Prints the exception, then updates the state. Form errors let the curator compute the payload
   * for the matching form. A retryable error clears the list and shows the no-content view wired
   * to that error's retry handler.
   */
  override fun setError(actionError: MembershipError) {
    actionError.exception.printStackTrace()
    updateState {
      when (actionError) {
        is MembershipError.FormSubmitError ->
          currentState.copy(
            rvUpdateItemPayload = curator.editMatchingForm(
              currentState.rvItems,
              actionError.form
            )
          ).apply { isEmpty = true }

        is MembershipError.RetryableError -> {
          currentState.copy(
            nitroOverlayData = createOverlayData(showNcv = true, onRetry = actionError.retryClickHandler),
            rvItems = listOf(),
          ).apply {
            isLoading = true
            isRefreshing = true
          }
        }

        is MembershipError.FormValidationError -> {
          currentState.copy(
            rvUpdateItemPayload = curator.editMatchingForm(
              currentState.rvItems,
              actionError.form
            )
          ).apply { isEmpty = true }
        }
      }
    }
  }

  /**
   * The block reads currentState, so it runs before the assignment. postValue allows calls from
   * any thread, and LiveData delivers only the latest value on the main thread.
   */
  private fun updateState(block: () -> ProMembershipPageModel) {
    currentState = block()
    pageModel.postValue(currentState)
  }

  /**
   * Flags are checked in the order loader, overlay, ncv, so the first true flag wins. With no flag
   * set, the object keeps its defaults. The ncv type follows network availability at the moment of
   * the call.
   */
  private fun createOverlayData(
    showLoader: Boolean = false,
    showOverlay: Boolean = false,
    showNcv: Boolean = false,
    onRetry: () -> Unit = { },
  ): NitroOverlayData =
    NitroOverlayData().apply {
      when {
        showLoader -> {
          overlayType = 2
          setProgressBarType(1)
          setSizeType(1)
        }

        showOverlay -> {
          overlayType = 0
        }

        showNcv -> {
          overlayType = 1
          setSizeType(1)
          setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
          ncvRefreshClickListener = MembershipRetryListener(onRetry)
        }
      }
    }
}
