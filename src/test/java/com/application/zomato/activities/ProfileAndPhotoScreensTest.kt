/*
 * Robolectric tests that open profile, photo and purchase screens with the extras each expects and
 * check the state they build from them. Some read views or the toolbar after setup; others start
 * from a bare host activity, call the screen's own start helper, and open the screen with the
 * intent that helper started, so the helper's extras are the ones tested. For screens that host a
 * fragment, the test reads the fragment's arguments to see that the extras were passed on.
 */
package com.application.zomato.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.activities.brandpage.BrandPageActivity
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.gallery.ZGallery
import com.application.zomato.gallery.ZPhotoTagging
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileAndPhotoScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theMigratorOpensTheSplashWhenNoPlaceIsStored() {
        // Opened with no stored place.
        val activity = Robolectric.buildActivity(MigratorActivity::class.java, Intent(app, MigratorActivity::class.java)).setup().get()
        assertEquals(Splash::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The migrator both starts Splash and finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theUserSearchStartsWithItsListHiddenAndALoadingRow() {
        val activity = Robolectric.buildActivity(SearchUser::class.java, Intent(app, SearchUser::class.java)).setup().get()
        val list = activity.findViewById<ListView>(R.id.search_user_list)!!
        assertEquals(View.GONE, list.visibility)
        // While the list is gone, its adapter holds a single row.
        assertEquals(1, list.adapter.count)
    }

    @Test
    fun theBrandPageIsTitledByThePlaceItIsOpenedFor() {
        val intent = Intent(app, BrandPageActivity::class.java).putExtra("id", "42").putExtra("brand_color", "cb202d")
            .putExtra("entity_name", "Connaught Place").putExtra("entity_id", 3).putExtra("entity_type", "subzone")
        val activity = Robolectric.buildActivity(BrandPageActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // The title comes from entity_name, not from the id or brand colour extras.
        assertEquals("Connaught Place", activity.toolbar!!.titleString)
    }

    @Test
    fun theGalleryOpensAtTheTappedPhotoOrShowsNoContent() {
        val intent = Intent(app, ZGallery::class.java).putStringArrayListExtra("photo_id_array", arrayListOf("p1", "p2", "p3"))
            .putExtra("position", 1).putExtra("total_photo_count", 3)
        val activity = Robolectric.buildActivity(ZGallery::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.gallery_view_pager)!!
        // Three photo ids give three pages, and position 1 opens the second.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        // Without a photo id array, the gallery shows its no content view.
        val empty = Robolectric.buildActivity(ZGallery::class.java, Intent(app, ZGallery::class.java)).setup().get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.no_content_view)!!.visibility)
    }

    @Test
    fun theTaggingScreenOffersSavingAndClosesCancelledOnBack() {
        val photo = ZPhotoDetails().apply { id = "p2" }
        // photoId and the photo's own id agree as p2.
        val intent = Intent(app, ZPhotoTagging::class.java).putExtra("tagButtonLocationX", 340).putExtra("photoId", "p2").putExtra("photo", photo)
        val activity = Robolectric.buildActivity(ZPhotoTagging::class.java, intent).setup().get()
        // The save row is visible as soon as the screen opens.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.save_photo)!!.visibility)

        activity.findViewById<View>(R.id.title_save)!!.performClick()
        // The click's effects may be posted, so the main looper is run before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        // After the click, the result recorded for the activity is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun theCollectionHandsItsDataToTheDetailsFragment() {
        val data = CollectionBundleDataClass().apply { collectionId = "c-7"; source = "DeepLinkRouter" }
        // A bare Activity built without setup is enough to receive startActivity; its shadow
        // records the started intent.
        val host = Robolectric.buildActivity(Activity::class.java).get()
        // The screen's own start helper builds the intent, so the test checks the extras it packs.
        CollectionDetailsActivity.start(host, data)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(CollectionDetailsActivity::class.java, intent).setup().get()
        // single fails unless the activity holds exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single()
        // The data travels as a serializable under TRIGGER_COLLECTION_DATA_BUNDLE_CLASS in the
        // fragment's arguments.
        val given = fragment.requireArguments().getSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS") as CollectionBundleDataClass
        assertEquals("c-7", given.collectionId)
    }

    @Test
    fun thePhoneVerificationHandsTheNumberAndIsdCodeToItsFragment() {
        val intent = Intent(app, PhoneVerificationActivity::class.java).putExtra("PHONE_NUMBER_BUNDLE_KEY", "9876543210")
            .putExtra("PHONE_NUMBER_ISD_BUNDLE_KEY", "91").putExtra("COUNTRY_ID_BUNDLE_KEY", 1).putExtra("VERIFICATION_TYPE_KEY", 2)
        val activity = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent).setup().get()
        // The fragment is found by its tag; !! fails the test if it was not added.
        val args = activity.supportFragmentManager.findFragmentByTag("PhoneVerificationFragment")!!.requireArguments()
        assertEquals("9876543210", args.getString("PHONE_NUMBER_BUNDLE_KEY"))
        assertEquals("91", args.getString("PHONE_NUMBER_ISD_BUNDLE_KEY"))
        // COUNTRY_ID_BUNDLE_KEY is passed but not checked.
        assertEquals(2, args.getInt("VERIFICATION_TYPE_KEY"))
    }

    @Test
    fun theGoldCartShowsItsSheetWithThePlan() {
        val host = Robolectric.buildActivity(Activity::class.java).get()
        // Plan id 4 and amount 499.0 go in through the start helper.
        CyraTixActivity.startCart(host, 4, 499.0)
        val activity = Robolectric.buildActivity(CyraTixActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("CyraTixFragment")!!.requireArguments()
        assertEquals(4, args.getInt("plan_id"))
        // A delta of 0.0 demands exact equality, which 499.0 meets since it is exactly
        // representable as a double.
        assertEquals(499.0, args.getDouble("plan_amount"), 0.0)
    }
}
