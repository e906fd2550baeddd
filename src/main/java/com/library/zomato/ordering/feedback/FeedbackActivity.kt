/*
 * Hosts FeedbackFragment in the content area, driven by a serializable init model carried in the
 * launching intent. onCreate reads that model and finishes at once if it is absent; otherwise it
 * gets the shared media view model, installs the fragment with the model as its argument, and sets
 * up the toolbar. Observers on the view model's LiveData handle media selection, preview and the
 * toolbar title, while onActivityResult posts picked photos back into it.
 */
package com.library.zomato.ordering.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feedback.observers.FeedbackMediaViewModel
import app.feedback.observers.MediaPreviewObserver
import app.feedback.observers.MediaSelectObserver
import app.feedback.observers.ToolbarTitleObserver
import app.ui.base.ToolbarActivity
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import androidx.lifecycle.ViewModelProvider

class FeedbackActivity : ToolbarActivity() {

    var initModel : FeedbackInitModel? = null
    var viewModel : FeedbackMediaViewModel? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Photos picked in the media selector
            requestCode == 6969 && data != null -> {
                // The safe cast gives null if the extra is missing or of another type, and that
                // null is posted as the value.
                viewModel?.selectedPhotosData?.postValue(data.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>)
            }
            requestCode == WriteReviewFragment.requestCode && resultCode == Activity.RESULT_OK -> finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling does not run; only refreshData is set
        // to null.
        viewModel?.refreshData?.value = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(null)

        // Same key that createIntent writes.
        initModel = intent.extras?.getSerializable("extra") as? FeedbackInitModel

        if (initModel == null) {
            finish()
        } else {
            viewModel = ViewModelProvider(this, FeedbackMediaViewModel.ViewModelFactory(this)).get(FeedbackMediaViewModel::class.java)

            val ft = supportFragmentManager.beginTransaction()
            val fragment = FeedbackFragment()

            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle

            ft.replace(android.R.id.content, fragment, "FeedbackActivity")
            // Does not throw if the instance state has already been saved.
            ft.commitAllowingStateLoss()
            setupToolbar(initModel?.title, true, 1, View.OnClickListener {
                viewModel?.refreshData?.value = null
            })
        }

        // Also runs after finish(); viewModel is then null, so the safe calls skip every observer.
        setToolbarElevation(false)
        viewModel?.photos?.observe(this, MediaSelectObserver(this))
        viewModel?.photosPosition?.observe(this, MediaPreviewObserver(this))
        viewModel?.text?.observe(this, ToolbarTitleObserver(this))
    }

    companion object Launcher {
        fun createIntent(context: Context, initModel: FeedbackInitModel): Intent {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("extra", initModel)
            return intent
        }
    }
}
