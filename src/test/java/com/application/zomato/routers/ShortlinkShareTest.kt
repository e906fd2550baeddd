package com.application.zomato.routers

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An image shared to the app reaches the media preview. */
@RunWith(RobolectricTestRunner::class)
class ShortlinkShareTest {

    @Test
    fun aSharedImageGoesOnToThePreview() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = Uri.parse("content://media/external/images/media/7")
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image)
            .setClass(app, ShortlinkRouter::class.java)
        val router = Robolectric.buildActivity(ShortlinkRouter::class.java, share).setup().get()
        val started = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        val preview = started.single { it.component?.className == MediaPreviewActivity::class.java.name }
        assertEquals(image, preview.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals(false, preview.getBooleanExtra("EXTRA_MULTIPLE_PHOTOS", true))
    }
}
