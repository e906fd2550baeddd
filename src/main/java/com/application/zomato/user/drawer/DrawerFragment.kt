/*
 * Shows the side drawer as a RecyclerView list with a header and footer bound to a fragment-scoped
 * SideMenuViewModel, fed by LiveData from the hosting context. onAttach takes the context as a
 * DrawerHost and starts a fetch. onCreateView builds the binding, view model and adapter, and
 * onActivityCreated then wires observers, layout and listeners, so that order is required. After a
 * login, refresh shows the progress view and fetches again. While resumed and logged in,
 * accelerometer readings rotate the gold gradient image.
 */
package com.application.zomato.user.drawer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import welvetro.actionbar.ActionItemsBarDelegate
import app.search.viewholder.SeparatorViewHolderFactory
import app.drawer.handlers.DrawerBackClickListener
import app.drawer.handlers.DrawerRefreshClickListener
import app.drawer.handlers.DrawerSpacingProvider
import app.drawer.handlers.DrawerStateObserver
import app.drawer.handlers.DrawerDataSource
import app.drawer.handlers.DynamicDrawerDataObserver
import app.drawer.handlers.GoldGradientObserver
import app.drawer.handlers.SideMenuViewModel
import app.drawer.handlers.SnippetClickHandler
import app.home.data2.SideMenuData
import app.ui.binding3.BaseDrawerLayoutBinding as FragmentDrawerBinding
import app.ui.base.TopLevelNavigator
import app.feedback.api.LoginBroadcastHelper
import app.feedback.api.UserLoginListener
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ImageTextType12Delegate
import app.ui.rv.snippets.TextListingDelegate
import app.ui.rv.snippets.TextRvDelegate
import app.ui.rv.snippets.TextTagSnippetRenderer

/**
 * Acts as its own accelerometer listener and login listener, so registration calls pass this.
 */
class DrawerFragment : Fragment(), TopLevelNavigator, SensorEventListener, UserLoginListener {
    lateinit var binding: FragmentDrawerBinding
    /**
     * Set in onAttach and cleared in onDetach; every use goes through ?. so calls made without a
     * host do nothing.
     */
    var host: DrawerHost? = null
    var sensorManager: SensorManager? = null
    var accelerometer: Sensor? = null
    var drawerConfig: DrawerDataSource? = null
    lateinit var adapter: UniversalAdapter
    lateinit var viewModel: SideMenuViewModel

    /**
     * Contract the attaching context implements to supply drawer, footer and login LiveData and to
     * be asked for fetches.
     */
    interface DrawerHost {

        fun fetchData()

        fun getDrawerData(): LiveData<DynamicDrawerData>

        fun getFooterData(): LiveData<SideMenuData>

        fun getLoginState(): LiveData<Boolean>

        fun closeDrawer()

        fun onDrawerRefreshed()

    }

    override fun userHasLoggedIn() {
        refresh()
    }

    /**
     * Returns true after starting a smooth scroll to the first item, reporting the request as
     * handled.
     */
    override fun goToTopLevel(): Boolean {
        binding.rv.smoothScrollToPosition(0)
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All observers here are bound to viewLifecycleOwner, so they stop at onDestroyView; with
        // no host, none of the three LiveData sources is observed.
        host?.getDrawerData()?.observe(viewLifecycleOwner, DynamicDrawerDataObserver(this))
        host?.getFooterData()?.observe(viewLifecycleOwner, DrawerStateObserver(this))
        binding.rv.layoutManager = LinearLayoutManager(context)
        // adapter and viewModel are lateinit fields assigned in onCreateView, which runs before
        // this method; reading them earlier would throw.
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(ConfigurableSpacingDecoration(DrawerSpacingProvider(this)))
        binding.noContent.setOnRefreshClickListener(DrawerRefreshClickListener(this))
        host?.getLoginState()?.observe(viewLifecycleOwner, GoldGradientObserver(this))
        // Header and footer bindings get their own lifecycle owner so their LiveData expressions
        // update, not just the root binding's.
        binding.setHeaderData(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.headerBinding.lifecycleOwner = viewLifecycleOwner
        binding.setFooterData(viewModel)
        binding.footerBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? DrawerHost).let {
            host = it
            it?.fetchData()
        }
        // Paired with unregister in onDestroy, not onDetach.
        LoginBroadcastHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentDrawerBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so the header, footer
        // and adapter delegates share one instance.
        viewModel = ViewModelProvider(this).get(SideMenuViewModel::class.java)
        adapter = UniversalAdapter(
            listOf(
                ImageTextType12Delegate(
                    SnippetClickHandler(this@DrawerFragment)
                ),
                ActionItemsBarDelegate(viewModel),
                TextListingDelegate(viewModel),
                TextRvDelegate(), SeparatorViewHolderFactory(), TextTagSnippetRenderer(viewModel)
            )
        )
        // get returns Any?, and only a Boolean true passes the check below; a missing key or any
        // other value takes the else branch.
        val fromToolbar = arguments?.get("ShouldShowToolbar") ?: false
        if (fromToolbar == true) {
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setLeftIconType(0)
            context?.let {
                binding.toolbar.setLeftIconColor(
                    ContextCompat.getColor(
                        it,
                        R.color.sushi_black
                    )
                )
            }
            binding.toolbar.setOnLeftIconClickListener(DrawerBackClickListener(this))
        } else {
            binding.toolbar.visibility = View.GONE
            // With the toolbar hidden, the header alone gets a top padding of sushi_spacing_base,
            // truncated from float pixels to Int.
            binding.headerBinding.root.setPadding(
                0,
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
                    .toInt(), 0, 0
            )
        }
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        LoginBroadcastHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Dropping the reference keeps later host?. calls, such as from refresh, from reaching a
        // detached context.
        host = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Balances the registration in onResume so readings stop while paused.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Registers only when the current login value is true; a null host or value skips it, as
        // does a null sensorManager.
        if (host?.getLoginState()?.value == true)
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI, SensorManager.SENSOR_DELAY_UI);
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event also returns here, since its type is then null and not equal to
        // TYPE_ACCELEROMETER.
        if (event?.sensor?.type != Sensor.TYPE_ACCELEROMETER)
            return

        // Tilt along the x axis rotates the gold gradient
        var pitch = event?.values?.get(0) ?: 0.0f
        // Rotation is in degrees: an x reading of 0.4 gives 0.4 × 25 = 10 degrees, and a missing
        // reading falls back to 0, leaving the image unrotated.
        var ANIMATION_CONST = 25
        // Looked up on every event; if the view is gone or lacks the image, nothing happens.
        view?.findViewById<ImageView>(R.id.gold_gradient_image)
            ?.setRotation(pitch * ANIMATION_CONST);
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        const val defaultIndex = 0

    }

    /**
     * Hides the content and empty state behind the progress view before asking the host for data;
     * this method does not switch them back.
     */
    fun refresh() {
        binding.progressView.visibility = View.VISIBLE
        binding.drawerContent.visibility = View.GONE
        binding.noContent.visibility = View.GONE
        host?.fetchData()
    }


}
