/*
 * Runs an unlock screen on a BindingViewModelFragment. It inflates CollapsingSheetBinding from
 * red_unlock_bottom_sheet, builds an UnlockPresenter from the intent extras, wraps it in a
 * RedUnlockViewModel, and implements that view model's Interaction callbacks. The view model
 * drives the UI through these callbacks. onItemUpdated starts a cancellable progress animation.
 * onUnlockCompleted and resetSelectedItem hide the progress container and restore the list's
 * opacity. requestCallback opens GoldPersonalDetailsActivity for a result, and onActivityResult
 * passes the returned phone back to the view model. unlockData is assigned only in
 * createViewModel, so every reader of it sees null before that call.
 */
package com.application.zomato.red.nitro.alvotia.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.application.zomato.R
import com.application.zomato.gold.membership.GoldManageMembershipActivity
import com.application.zomato.gold.membership.GoldNotesData
import com.application.zomato.red.nitro.alvotia.phoneverification.GoldPersonalDetailsActivity
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.ViewModel

import app.ui.binding3.CollapsingSheetBinding
import modules.app.main.databinding.RedUnlockBottomSheetBinding
import app.gold.unlock.UnlockPresenter
import app.alvotia.ui.AppBarOffsetListener
import app.alvotia.ui.ProgressScrollRunnable
import app.alvotia.ui.UnlockAnimationListener
import app.alvotia.ui.UnlockCancelClickListener
import app.alvotia.ui.UnlockScrollListener
import app.red.unlock.RedUnlockViewModel
import app.bridge.AppUtils
import app.location.CurrencyFormatter
import app.location.PageKeyProviderD
import app.events.Event
import app.events.EventBusImpl
import app.utils.ResourceHelper
import app.common.ActivityUtils
import app.animation.ProgressBarAnimation
import dialog.listeners.ZCustomDialog
import app.ui.FragmentHelper
import f.b.b.b.c0.f.binding.BindingViewModelFragment
import app.scroll.ImageLoadingScrollListener
import app.minoza.MinoZaUrls


import java.util.ArrayList

class GoldUnlockActivity : BindingViewModelFragment<CollapsingSheetBinding, RedUnlockViewModel>(), RedUnlockViewModel.Interaction {

    /**
     * Returns -1 while unlockData is still null.
     */
    override fun getResId() = unlockData?.resId ?: -1
    /**
     * Cleared each time onItemUpdated starts a new progress run.
     */
    var isUnlocking: Boolean = false
    /**
     * Restored on the recycler when an unlock completes or the selection is reset.
     */
    val opaqueAlpha = 1.0f
    val translucentAlpha = 0.3f
    /**
     * Built once by getHostView and returned unchanged on later calls.
     */
    var bottomSheetView: View? = null
    var unlockData: UnlockPresenter? = null

    /**
     * The layout is inflated against root_frame without being attached, and its root then becomes
     * the whole content view.
     */
    override fun createBinding(): CollapsingSheetBinding {
        val dataBinding = DataBindingUtil.inflate<CollapsingSheetBinding>(layoutInflater, R.layout.red_unlock_bottom_sheet, findViewById(R.id.root_frame), false)
        setContentView(dataBinding.root)
        return dataBinding
    }

    /**
     * Stores the presenter in unlockData for the other callbacks and passes this screen as the
     * Interaction, so the !! cannot fail right after the assignment.
     */
    override fun createViewModel(savedState: Bundle?): RedUnlockViewModel {
        unlockData = UnlockPresenter(intent?.extras)
        return RedUnlockViewModel(unlockData!!, this)
    }

    /**
     * Gives the toolbar an empty title, a white background at zero alpha and black text and icons,
     * and makes it non-clickable. AppBarOffsetListener then receives app bar offset changes with a
     * reference to this screen.
     */
    override fun initViews() {
        binding.setViewModel(viewModel as RedUnlockViewModel)
        setupToolbarNoAction(binding.toolbar, "", true, 0)

        getToolbar()?.apply {
            setCustomBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
            setLeftIconAlpha(1f)
            setSecondActionAlpha(1f)
            setFirstActionAlpha(1f)
            setBackgroundAlpha(0f)
            setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
            setToolbarTextColor(ResourceHelper.getColor(R.color.sushi_black))
            setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_black))
            isClickable = false
        }

        ViewUtils.setStatusBarColor(this, R.color.sushi_white)
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    /**
     * Hides the progress UI, makes the list fully opaque and marks the window secure.
     */
    override fun onUnlockCompleted() {
        binding.progressContainer.visibility = View.GONE
        binding.recycler.alpha = opaqueAlpha
        FragmentHelper.setSecureWindow(this)
    }

    /**
     * Replaces the unlock button with a spinner. INVISIBLE keeps the button's layout space, so the
     * container does not shift.
     */
    override fun onLoginRequested() {
        val progressBar = binding.progressContainer.findViewById<View>(R.id.progress_bar) as? ProgressBar
        val unlockButton = binding.progressContainer.findViewById<View>(R.id.unlock_button) as? ZButton
        unlockButton?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    fun setCollapsingToolbarVisible(visible: Boolean) {
        if (!visible) {
            binding.collapsingToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Reacts only to the personal-details request when it returns RESULT_OK with data. A result
     * with no extras shows the network error toast. Otherwise user_phone must be present, because
     * the !! throws if it is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CONFIRMATION_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            if (extras == null) {
                AppUtils.showNetworkErrorToast(this@GoldUnlockActivity)
                return
            }
            (viewModel as RedUnlockViewModel).requestCallback(extras.getString("user_phone")!!)
        }
    }

    /**
     * Publishes an Event keyed by PageKeyProviderD with a null payload on EventBusImpl.
     */
    override fun refreshUnlockedState() {
        EventBusImpl.publish(Event(PageKeyProviderD, null))
    }

    /**
     * Prepares a new unlock attempt for the given position. It hides the container, sets the
     * title, turns the button into a cancel button bound to this position, and clears isUnlocking.
     */
    override fun onItemUpdated(selectedItemPosition: Int) {
        val progressBar = binding.progressContainer.findViewById<View>(R.id.unlock_progress) as? ProgressBar
        binding.progressContainer.visibility = View.INVISIBLE

        val unlockingText = binding.progressContainer.findViewById<View>(R.id.title) as? TextView
        // The title falls back to an empty string when unlockPageData is null or its unlockingText
        // is empty.
        unlockingText?.text = unlockData?.let {
            val pageData = it.unlockPageData
            if (pageData != null && !TextUtils.isEmpty(pageData.unlockingText)) pageData.unlockingText else ""
        }

        val cancelButton = binding.progressContainer.findViewById<View>(R.id.unlock_button) as? ZButton
        cancelButton?.text = ResourceHelper.getString(R.string.unlock_cancel_button_title)
        cancelButton?.visibility = View.VISIBLE
        isUnlocking = false

        cancelButton?.setOnClickListener(UnlockCancelClickListener(this, cancelButton, progressBar, selectedItemPosition))

        // The progress animation runs from 0 to 1 over 3000 ms. It is handed, with the bar, to
        // ProgressScrollRunnable, which is posted 70 ms later rather than started here. If no
        // unlock_progress bar is found, no animation or runnable is set up.
        progressBar?.let {
            val anim = ProgressBarAnimation(it, 0f, 1f)
            anim.duration = 3000
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.setAnimationListener(UnlockAnimationListener(this, cancelButton, selectedItemPosition))
            binding.progressContainer.postDelayed(ProgressScrollRunnable(this, selectedItemPosition, it, anim), 70)
        }
    }

    /**
     * Only shows the network error toast; both collapsing-toolbar click handlers set in onCreate
     * route here.
     */
    override fun dismissUnlock() {
        AppUtils.showNetworkErrorToast(this)
    }

    /**
     * Passes the URL to CurrencyFormatter.shareText, with the last two arguments null.
     */
    override fun share(shareUrl: String?) {
        CurrencyFormatter.shareText(this, shareUrl, null, null)
    }

    /**
     * Uses GONE for the container, unlike onItemUpdated's INVISIBLE, so the container gives up its
     * space.
     */
    override fun resetSelectedItem() {
        (binding.progressContainer.findViewById<View>(R.id.progress_bar) as? ProgressBar)?.visibility = View.INVISIBLE
        binding.progressContainer.visibility = View.GONE
        binding.recycler.alpha = opaqueAlpha
    }

    /**
     * Inflates the bottom sheet content using binding.bottomSheet for layout parameters without
     * attaching it, binds the view model as its model and caches it in bottomSheetView.
     */
    override fun getHostView(): View {
        if (bottomSheetView == null) {
            val inflater = LayoutInflater.from(this)
            val buttonItemBinding = RedUnlockBottomSheetBinding.inflate(inflater, binding.bottomSheet, false)
            buttonItemBinding.setModel(viewModel as RedUnlockViewModel)
            bottomSheetView = buttonItemBinding.root
        }
        return bottomSheetView!!
    }

    override fun getToolbarColor(): Int = ResourceHelper.getColor(R.color.sushi_white)

    /**
     * Runs its setup after super.onCreate, so binding is already available here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null unlockData, the safe call yields null rather than false, so the secure flag
        // is set only when a presenter exists and isPreUnlock is false.
        if (unlockData?.isPreUnlock == false) {
            FragmentHelper.setSecureWindow(this)
        }
        // In bottom sheet mode, the header is hidden, the collapsing toolbar is shown over a
        // transparent app bar, and both its close icon and its second action call dismissUnlock.
        if (intent?.extras?.getBoolean("IS_BOTTOM_SHEET_MODE") == true) {
            binding.headerView.visibility = View.GONE
            binding.collapsingToolbar.visibility = View.VISIBLE
            binding.collapsingToolbar.findViewById<ZIconFontTextView>(R.id.close_icon).setOnClickListener {
                dismissUnlock()
            }
            binding.appBar.setBackgroundColor(Color.TRANSPARENT)
            binding.collapsingToolbar.findViewById<ZTextView>(R.id.toolbar_action2).text = ResourceHelper.getString(R.string.header_red_unlock)
            binding.collapsingToolbar.findViewById<ZTextView>(R.id.toolbar_action2).setOnClickListener {
                dismissUnlock()
            }
        }
        // UnlockScrollListener is wrapped by ImageLoadingScrollListener before it is attached to
        // the recycler.
        binding.recycler.addOnScrollListener(ImageLoadingScrollListener.wrap(UnlockScrollListener(this)))
    }

    /**
     * Opens the deep link returned by MinoZaUrls.buildUrl.
     */
    override fun showCallbackRequested() {
        ActivityUtils.openDeepLink(this, MinoZaUrls.buildUrl(""), null)
    }

    /**
     * Only the visibility changes, and none of the parameters are read. INVISIBLE keeps the
     * toolbar's space.
     */
    fun hideCollapsingToolbar(dragTopOffset: Float, scrollDelta: Float, isUpDirectionOpening: Boolean, needsSmoothScroll: Boolean, needToShowBackgroundImage: Boolean) {
        binding.collapsingToolbar.visibility = View.INVISIBLE
    }

    /**
     * Shows a dialog with a single OK button. GoldUnlockDialogListener dismisses it on either
     * button.
     */
    override fun showMessage(title: String?, message: String?) {
        ZCustomDialog.Builder(this).apply {
            this.titleText = title
            this.messageText = message
            setPositiveButton(R.string.ok)
            listener = GoldUnlockDialogListener()
        }.show()
    }

    /**
     * Copies the code to the clipboard, using it as both the clip label and the text, then
     * confirms with a short toast.
     */
    override fun applyCode(code: String?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
        Toast.makeText(this, ResourceHelper.getString(R.string.code_copied), Toast.LENGTH_SHORT).show()
    }

    /**
     * Hands this screen and the action to n7.b0.a.A0.
     */
    override fun handleAction(action: ActionItemData?) {
        n7.b0.a.A0(this, action)
    }

    /**
     * Null notes become an empty list and a null header becomes an empty string. These are passed
     * with 0 as init_model to GoldManageMembershipActivity.
     */
    override fun showHelpText(notes: ArrayList<String>?, header: String?) {
        val intent = Intent(this, GoldManageMembershipActivity::class.java)
        intent.putExtra("init_model", GoldNotesData(notes ?: ArrayList(), header ?: "", 0))
        startActivity(intent)
    }

    override fun openDeeplink(deeplink: String?) {
        ActivityUtils.openDeepLink(this, deeplink, null)
    }

    /**
     * Sends the name and the country id and code, with user_phone always set to an empty string.
     * The result returns through onActivityResult under REQUEST_CONFIRMATION_CODE.
     */
    override fun requestCallback(userName: String?, userPhoneCountryCode: String?, userPhoneCountryId: String?) {
        val intent = Intent(this, GoldPersonalDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("user_name", userName)
        bundle.putString("user_phone", "")
        bundle.putString("country_id", userPhoneCountryId)
        bundle.putString("country_code", userPhoneCountryCode)
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_CONFIRMATION_CODE)
    }

    companion object {

        /**
         * Links startActivityForResult in requestCallback to the request-code check in
         * onActivityResult.
         */
        private const val REQUEST_CONFIRMATION_CODE = 100

        /**
         * Both ids are boxed and put in as Serializable values; channelID is stored under the
         * resID key.
         */
        fun startWithCity(activity: Activity, cityID: Int, channelID: Int) {
            val intent = Intent(activity, GoldUnlockActivity::class.java)
            val extras = Bundle()
            extras.putSerializable("cityId", cityID)
            extras.putSerializable("resID", channelID)
            intent.putExtras(extras)
            activity.startActivity(intent)
        }

        /**
         * Does nothing unless redData.isUserRedEnabled is true.
         */
        fun startWithRedData(activity: Activity, redData: RedData, extras: Bundle?) {
            if (redData.isUserRedEnabled) {
                val intent = Intent(activity, GoldUnlockActivity::class.java)
                val extra = Bundle()
                extra.putSerializable("red_data", redData)
                // putAll runs after red_data is set, so an extras entry under the same key
                // replaces it.
                extra.putAll(extras)
                intent.putExtras(extra)
                activity.startActivity(intent)
            }
        }
    }
}
