/*
 * Opens several ordering screens with a fresh empty location and the order SDK set up, mostly by
 * routing an in-app deep link and building the activity the router starts. Each test checks that
 * the screen did not finish and that the expected fragment, adapter or arguments are present. The
 * story test also saves to the story store twice and checks that the story's progress is kept. The
 * menu test pushes a gold element into the menu's view model and reads the snack bar it shows.
 */
package com.library.zomato.ordering

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.galvotro.v2.GalvotroHomeActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.aldaNor.AldaNorActivity
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.db.AldaNorDb
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldSnackBarData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.nitro.cart.OrderCartActivity
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductActivity
import com.zomato.ui.lib.data.text.TextData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart, the story pager, the events home, quick order and the nutrition product screens, and the menu's gold element. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's location, held by the one location manager (reset after each test). */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun selectLocation() {
        // Each test starts from an empty, non-null location, which clearLocation sets back to null
        // afterwards.
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        // as the splash and the food-at-work home do before these screens open
        ZomatoApp.instance.initOrderSdk()
        ZomatoApp.initPrivoLia()
    }

    @After
    fun clearLocation() {
        locationField.set(ZomatoLocationManager, null)
    }

    /**
     * Routes a link as if tapped inside the app and returns the intent of the screen the router
     * starts, without building that screen.
     */
    private fun routeInApp(deepLink: String): Intent {
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", deepLink).putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        return shadowOf(router).nextStartedActivity
    }

    @Test
    fun theCartShowsItsLoaderOrError() {
        // the cart of a restaurant's menu: the menu is fetched again for the restaurant id
        val intent = Intent(app, OrderCartActivity::class.java).putExtra("res_id", 5)
        // setup runs the activity from create to visible, so the cart's request has already been
        // sent when the views are read.
        val activity = Robolectric.buildActivity(OrderCartActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.binding.recyclerView.adapter)
        // the cart request goes to a server that isn't running: the loader, or the error view once it fails
        assertTrue(activity.binding.loader.visibility == View.VISIBLE || activity.binding.errorView.visibility == View.VISIBLE)
    }

    @Test
    fun theStoryLinkOpensThePagerWithItsStory() {
        val next = routeInApp("zomato://story/12")
        assertEquals(AldaNorActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(AldaNorActivity::class.java, next).setup().get()
        assertFalse(activity.isFinishing)
        // The pager's adapter must hold exactly one page for the linked story.
        assertEquals(1, activity.storiesPager!!.adapter!!.count)
        // the stories' store: saving a collection again keeps the story's progress
        val store = AldaNorDb.getInstance(app).getAldaNorDAO()
        val progress = runBlocking {
            store.saveCollection(AldaNorCollectionData(id = "12"))
            store.updateStoryIndex("12", 2)
            store.saveCollection(AldaNorCollectionData(id = "12"))
            // getStory must find the row after both saves; !! fails the test if it is missing.
            store.getStory("12")!!.currentStoryIndex
        }
        // If the second save had replaced the row, currentStoryIndex would no longer read the 2
        // set between the saves.
        assertEquals(2, progress)
    }

    @Test
    fun theEventsLinkOpensTheEventsHomeList() {
        val next = routeInApp("zomato://galvotro")
        assertEquals(GalvotroHomeActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(GalvotroHomeActivity::class.java, next).setup().get()
        assertFalse(activity.isFinishing)
        // The fragment is found by its tag and must be a HomeListFragment.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("HomeListFragment") is HomeListFragment)
    }

    @Test
    fun quickOrderHandsTheCounterCountToItsFragment() {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName("com.library.tonguestun.faworderingsdk.favourites.FwFavouritesItemActivity") as Class<Activity>
        val intent = Intent(app, screen).putExtra("no_of_counters_opened", 2)
        // The cast to FragmentActivity is needed to reach the support fragment manager.
        val activity = Robolectric.buildActivity(screen, intent).setup().get() as androidx.fragment.app.FragmentActivity
        assertFalse(activity.isFinishing)
        val fragment = activity.supportFragmentManager.findFragmentByTag("FavouritesFragment")!!
        // The count of 2 put in the intent must arrive unchanged as the fragment's int argument.
        assertEquals(2, fragment.requireArguments().getInt("no_of_counters_opened"))
    }

    @Test
    fun theNutritionProductLinkOpensTheProductPage() {
        val next = routeInApp("zomato://nutrition_product/5?source=home")
        assertEquals(NutritionProductActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(NutritionProductActivity::class.java, next).setup().get()
        assertFalse(activity.isFinishing)
        val fragment = activity.supportFragmentManager.findFragmentByTag("NutritionProductFragment")!!
        // The path's 5 becomes the model's id and the query becomes a map of its parameters, so
        // ?source=home gives source mapped to home.
        assertEquals(NutritionProductAndResearchInitModel(5, mapOf("source" to "home")), fragment.requireArguments().getSerializable("extra"))
    }

    @Test
    fun theMenuShowsTheGoldSnackBarOfItsGoldElement() {
        val intent = MenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 5) }, 0, null)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // as once the restaurant's menu has loaded
        activity.showMenuFragment()
        // Idle so the fragment transaction and its first layout complete before the menu fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.getMenuFragment()!!
        val snackBar = menu.requireView().findViewById<View>(R.id.goldSnackBarContainer)!!
        // The snack bar is hidden before any gold element is set.
        assertEquals(View.GONE, snackBar.visibility)
        // The title holds the @@ marker and savePrice is "40"; the expected text has the marker
        // replaced by the price, so "Save @@ on this order" is shown as "Save 40 on this order".
        val state = OrderGoldState(snackBarData = GoldSnackBarData(title = TextData("Save @@ on this order"), source = 8), savePrice = "40")
        @Suppress("UNCHECKED_CAST")
        (menu.menuViewModel!!.goldElement as MutableLiveData<GoldElementData>).value =
            GoldElementData(OrderGoldStateData("", state), showFab = false, showAction = false)
        // Idle so the observer's update of the snack bar runs before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, snackBar.visibility)
        assertEquals("Save 40 on this order", snackBar.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
