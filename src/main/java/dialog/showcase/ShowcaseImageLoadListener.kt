package dialog.showcase

import android.graphics.Bitmap
import android.view.View
import app.ui.snippet.listener.ActionHandler
import com.zomato.zimageloader.ZImageLoader

/**
 * The showcase with an image is handed on once its image has loaded. When the image fails, the
 * image view goes and the dialog is handed on only if the bottom block is left to show.
 */
class ShowcaseImageLoadListener(
    private val viewObject: ShowcaseViewObject,
    private val callback: ShowcaseDialogCallback,
    private val actionHandler: ActionHandler
) : ZImageLoader.ImageLoadCallback {

    override fun onLoadStart(imageView: View?) {
    }

    override fun onLoadFailed(imageView: View?) {
        imageView?.visibility = View.GONE
        if (viewObject.bottomData != null) {
            ShowcaseDialogHolder.dialog?.let { callback.onDialogCreated(it) }
        }
    }

    override fun onLoadSuccess(imageView: View?, bitmap: Bitmap?) {
        ShowcaseDialogHolder.dialog?.let { callback.onDialogCreated(it) }
    }
}
