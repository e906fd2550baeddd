/*
 * Base activity whose ConditionChecker answer comes from acting on its action item. isActive
 * passes the activity itself and actionItemData to handleActionItem, which opens a dynamic sheet
 * for API data at most once per activity, guarded by the interactionState flag. Subclasses set
 * actionItemData and may override handleActionItem.
 */
package app.edition.form.interaction

import androidx.appcompat.app.AppCompatActivity
import app.edition.net.ListRepository
import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import app.edition.router.showDynamicSheet
import app.ui.base.BaseActivity
import app.ui.base.ConditionChecker
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.views.EditionToolbar

abstract class BaseEditionScreen : BaseActivity(), ConditionChecker {
  /**
   * Per-activity flag; this class only ever sets handled to true, so after the first sheet opens
   * every later call returns false.
   */
  protected val interactionState: InteractionState = InteractionState()

  var toolbar: EditionToolbar? = null

  var actionItemData: EditionActionItemData? = null

  override fun isActive(): Boolean {
    return handleActionItem(
      this,
      actionItemData,
    )
  }

  open fun handleActionItem(
    activity: AppCompatActivity?,
    data: EditionActionItemData?,
  ): Boolean {
    val state = interactionState
    // Once a sheet has been shown, or when there is no activity, nothing runs and false comes
    // back.
    if (!state.handled && activity != null) {
      data?.actionData?.let { actionData ->
        when (actionData) {
          is EditionAPIData -> {
            // API data with a null url falls through and returns false without marking anything
            // handled.
            actionData.url?.let { url ->
              EditionDeepLinkRouter
                .showDynamicSheet(
                  activity.supportFragmentManager,
                  url,
                  ListRepository(RetrofitHelper.createService(EditionApi::class.java)),
                  actionData.requestType,
                  actionData.body,
                )
              state.handled = true
              return true
            }
          }

          else -> {
            // Other action types go to the navigator on every call without setting handled, and
            // the method still returns false.
            EditionDeepLinkRouter.navigator?.handleAction(activity, data)
          }
        }
      }
    }

    return false
  }
}
