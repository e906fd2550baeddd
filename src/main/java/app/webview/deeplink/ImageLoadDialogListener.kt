/*
 * Image-load callback that shows the cancel-membership dialog once the image request settles. On
 * success the loaded bitmap is shown as a drawable; on failure the dialog is shown without an
 * image.
 */
package app.webview.deeplink

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.utils.ResourceHelper
import com.application.zomato.red.webview.GoldWebViewFragment
import com.zomato.zimageloader.ZImageLoader
import dialog.listeners.ShowcaseParams

class ImageLoadDialogListener(
        val fragment: GoldWebViewFragment,
        val title: String,
        val dialogConfig: ShowcaseParams) : ZImageLoader.ImageLoadCallback {

    override fun onLoadStart(view: View) {
        // <no-op>
    }

    override fun onLoadFailed(view: View) {
        val resultDialog = GoldWebViewFragment.createCancelMembershipDialog(fragment, title, dialogConfig, null)
        // createCancelMembershipDialog may return null, and then nothing is shown.
        resultDialog?.show()
    }

    override fun onLoadSuccess(view: View, bitmap: Bitmap?) {
        // A success callback with a null bitmap shows no dialog at all, unlike the failure path.
        if (bitmap != null) {
            val resultDialog = GoldWebViewFragment.createCancelMembershipDialog(fragment, title, dialogConfig,
                    BitmapDrawable(ResourceHelper.getResources(), bitmap))
            resultDialog?.show()
        }
    }
}
