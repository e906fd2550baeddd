/*
 * Declares the contract a cart-flow host must provide, on top of order and location listening. It
 * exposes the cart repository, a coroutine scope and launch arguments. It also exposes many
 * nullable LiveData streams, most of which wrap payloads in ConsumableEvent, and the commands that
 * act on the flow. Only getTemplateConfigs has a body, and it reads through getCartRepo, so it
 * depends on whatever repository the implementer returns.
 */
package menucart.customisation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.ConsumableEvent
import app.cache.OrderListener
import app.cart.menu.CartProvider
import app.cart.menu.ProCartProvider
import app.location.core.LocationChangeListener
import app.menucart.models.ActivityResult
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope

interface CartFlowActions : OrderListener, LocationChangeListener {
    /**
     * May return null. In that case getTemplateConfigs also yields null, as it does for any
     * repository that is not a ProCartProvider.
     */
    fun getCartRepo(): CartProvider?

    fun getCoroutineScope(): CoroutineScope?

    fun getArgs(): Bundle?

    fun getCheckoutEvents(): LiveData<ConsumableEvent<Any>>?

    fun getDialogEvents(): LiveData<ConsumableEvent<Any>>?

    fun getCartUpdateEvents(): LiveData<ConsumableEvent<Any>>?

    /** The group template configs, held by a cart repo that is the menu's. */
    fun getTemplateConfigs(): ArrayList<TemplateConfig>? = (getCartRepo() as? ProCartProvider)?.getTemplateConfigs()

    /**
     * This is declared here in addition to whatever LocationChangeListener requires.
     */
    fun onAddressChanged()

    /**
     * The payload type matches the argument of setInstructions, just as getStatusEvents matches
     * setStatus.
     */
    fun getInstructionEvents(): LiveData<ConsumableEvent<List<InstructionData>>>?

    fun getStatusEvents(): LiveData<ConsumableEvent<Resource.Status>>?

    fun getFailureEvents(): LiveData<ConsumableEvent<Any>>?

    fun getSuccessEvents(): LiveData<ConsumableEvent<Any>>?

    fun getPaymentEvents(): LiveData<ConsumableEvent<Any>>?

    fun getActionEvents(): LiveData<ConsumableEvent<ActionItemData?>>?

    fun getLiveSelection(): MutableLiveData<ConsumableEvent<ActivityResult>>?

    fun getResultEvents(): LiveData<*>?

    fun getDismissEvents(): LiveData<Void?>?

    fun getLoadingVisible(): LiveData<Boolean>?

    fun getProgressVisible(): LiveData<Boolean>?

    fun getProSaveAmount(): Double

    /**
     * Pairs with getProSaveAmount, which returns a plain Double rather than a nullable value, so
     * implementers must always supply a number.
     */
    fun isProMembershipAdded(): Boolean

    /**
     * Emissions carry no payload, so observers can react only to the fact that an emission
     * happened. getDismissEvents works the same way.
     */
    fun getRetryEvents(): LiveData<Void?>?

    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig?

    fun start()

    /**
     * The list is taken as given. Nothing in this contract requires it to be non-empty.
     */
    fun setInstructions(configData: List<InstructionData>)

    fun setStatus(status: Resource.Status)

    fun onDismiss()

    fun setProgressVisible(visible: Boolean)

    fun setProData(activityResult: ActivityResult)

    fun showAlert(title: String, body: String)

    fun onProgressShown()

    fun isDineout(): Boolean

    fun saveCart()

    fun applyGoldPlan(plan: GoldPlanResult)
}
