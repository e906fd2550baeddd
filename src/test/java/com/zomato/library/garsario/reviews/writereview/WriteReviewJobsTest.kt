package com.zomato.library.garsario.reviews.writereview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.media.album.AlbumController
import com.application.zomato.R
import com.application.zomato.upload.UploadService
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.sun.net.httpserver.HttpServer
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress

/** The write review screen's jobs: the review's upload on submit, photos picked for it, the dining/delivery toggle and typing in the review box. */
@RunWith(RobolectricTestRunner::class)
class WriteReviewJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /** When set, the rating page answers with the dining/delivery toggle, the asked experience selected. */
    private var withToggle = false

    /** The API server's answer to the posted rating: a rating section that names the experience. */
    @Before
    fun serveTheApi() {
        server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/") { exchange ->
            // it knows the rating page only: other paths (a request still on its way from an earlier page) are not found
            val known = exchange.requestURI.path.endsWith("rating/landing_page")
            val delivery = exchange.requestURI.query.orEmpty().contains("experience=delivery")
            val body = if (known && withToggle)
                """{"status":"success","items":[{"type":"TOGGLE_OBJECTS","items":[""" +
                    """{"type":"TOGGLE_OBJECT","data":{"experience":"dining","is_selected":${!delivery},"title":{"text":"Dining"}}},""" +
                    """{"type":"TOGGLE_OBJECT","data":{"experience":"delivery","is_selected":$delivery,"title":{"text":"Delivery"}}}]}]}"""
            else if (known)
                """{"status":"success","items":[{"type":"TAP_TO_RATE","data":{"experience":"dining","rating":4}}]}"""
            else "{}"
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(if (known) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).commit()
        // the device's id, which the API headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c")
    }

    @After
    fun stop() {
        server.stop(0)
        AlbumController.instance = null
    }

    /** As the restaurant page starts it, once the rating's answer has made the draft. */
    private fun openWriteReview(): WriteReviewActivity {
        val intent = Intent(app, WriteReviewActivity::class.java).putExtra("res_id", 5).putExtra("user_rating", 4.0)
            .putExtra("user_review_id", 0).putExtra("trigger_page", "restaurant_page")
        val activity = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.reviewFragment.viewModel!!.reviewState.draft == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun submitUploadsTheReviewAndCloses() {
        val activity = openWriteReview()
        val fragment = activity.reviewFragment
        fragment.binding!!.tagEditText.setText("Great biryani")
        fragment.binding!!.submitButton.performClick()

        val started = shadowOf(app).nextStartedService
        assertEquals(UploadService::class.java.name, started.component!!.className)
        val upload = started.getSerializableExtra("EXTRA_UPLOAD_OBJECT") as UploadObject
        assertEquals(5, upload.resId)
        assertEquals("Great biryani", upload.review)
        assertEquals(4.0, upload.rating, 0.0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photosPickedInThePickerReachTheReview() {
        val activity = openWriteReview()
        activity.findViewById<View>(R.id.add_photo_container).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(6969, request.requestCode)

        // the user picks a photo and taps the picker's action
        val picker = Robolectric.buildActivity(SelectMediaActivity::class.java, request.intent).setup().get()
        assertEquals(SelectMediaSource.WRITE_REVIEW, request.intent.getSerializableExtra("source"))
        AlbumController.getInstance(app, null).toggleSelection(Photo("content://media/external/images/media/1"))
        picker.binding.button.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val photos = activity.reviewFragment.viewModel!!.selectedPhotosViewModel.selectedPhotos
        assertEquals(listOf("content://media/external/images/media/1"), photos.map { it.imageUri })
        assertTrue(activity.findViewById<TextView>(R.id.preview_text).isEnabled)
    }

    @Test
    fun tappingTheOtherToggleShowsOnlyItsForm() {
        withToggle = true
        val controller = launch()
        try {
            val activity = controller.get()
            val delivery = activity.findViewById<View>(R.id.delivery)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.radio_group).visibility)
            delivery.performClick()
            // the rated form asks to save its progress first: the user saves the draft
            val popup = ShadowAlertDialog.getLatestAlertDialog()
            popup.findViewById<View>(R.id.positive_button).performClick()
            awaitRatingAnswer(activity)

            // one form in the container is on screen: the delivery one
            val container = activity.findViewById<ViewGroup>(R.id.container)
            val shown = (0 until container.childCount).map { container.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
            assertEquals(1, shown.size)
            assertEquals(activity.reviewFragment.view, shown[0])
            assertEquals("delivery", activity.reviewFragment.viewModel!!.experienceType)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun typingBeforeAnOpenMentionKeepsTheText() {
        val controller = launch()
        try {
            val editText = controller.get().reviewFragment.binding!!.tagEditText.viewHolder.editText
            editText.requestFocus()
            val keyboard = editText.onCreateInputConnection(EditorInfo())!!
            "Hi @ab".forEach { keyboard.commitText(it.toString(), 1) }
            // the user moves the cursor to the start and types a letter
            editText.setSelection(0)
            keyboard.commitText("O", 1)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("OHi @ab", editText.text.toString())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** Opens the screen as the restaurant page does and waits for the rating's answer; the caller destroys it. */
    private fun launch(): ActivityController<WriteReviewActivity> {
        val intent = Intent(app, WriteReviewActivity::class.java).putExtra("res_id", 5).putExtra("user_rating", 4.0)
            .putExtra("user_review_id", 0).putExtra("trigger_page", "restaurant_page")
        val controller = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup()
        awaitRatingAnswer(controller.get())
        return controller
    }

    private fun awaitRatingAnswer(activity: WriteReviewActivity) {
        val deadline = System.currentTimeMillis() + 10_000
        // the form's rating is posted as it opens; editing is off until the answer is in
        while (activity.reviewFragment.viewModel?.editingDisabled != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
