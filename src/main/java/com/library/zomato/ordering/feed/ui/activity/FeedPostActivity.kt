/*
 * Shows one feed post with a comment bar under it. createIntent stores the post id. onCreate
 * builds the repo (through the overridable createRepo), a view model in this activity's store and
 * a FeedPostFragment for that id. Without an id it calls finish but still goes on to style and
 * bind the comment bar views. The fragment reports back through FeedPostCallbacks: onEmptyState
 * focuses the comment field, and onLoadingChanged wires the text watcher, submit listener and
 * avatar. The keyboard is hidden on back and on pause.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import app.toast.FloatingToastDialog
import app.events.EventBusImpl
import app.utils.KeyboardHelper
import app.utils.Prefs
import app.utils.ResourceHelper
import feed.post.ui.CommentSubmitClickListener
import feed.post.ui.CommentTextWatcher
import feed.post.ui.PostLoginHandler
import feed.viewmodel.factory.FeedPostViewModelFactory
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers

open class FeedPostActivity: PostLoginHandler(), FeedPostFragment.FeedPostCallbacks {

    /**
     * Set in onCreate from inside postLayout, so it is null before that.
     */
    var commentField : ZTextInputField? = null
    private var userImage: RoundedImageView? = null
    private var postCommentTextView: ZTextView?= null
    private var managementMessageLayout : ViewGroup? = null
    /**
     * Stays null when the intent carries no post id.
     */
    var viewModel : FeedPostViewModel? = null
    var postId : String? = null
    /**
     * Created on first lookup; it maps view ids to found views, and entries are never removed.
     */
    private var viewCache : HashMap<Int, View>? = null
    private var commentTextWatcher : CommentTextWatcher? = null

    /**
     * The first call for an id runs findViewById and stores the result. Later calls return the
     * stored view without searching again.
     */
    open fun findCachedView(viewId: Int): View {
        viewCache?.let {
            it[viewId]?.let {
                return it
            }
        }
        val resultView = findViewById<View>(viewId)
        if (viewCache == null)
            viewCache = HashMap()
        viewCache?.put(viewId, resultView)
        return resultView
    }

    companion object {
        fun createIntent(activity: Activity, postId : String): Intent {
            val intent = Intent(activity, FeedPostActivity::class.java)
            intent.putExtra("post_id", postId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_post)
        setToolbarTitle(ResourceHelper.getString(R.string.post_comment_review))

        intent.getStringExtra("post_id")?.let {
            postId = it
            val repo = createRepo()
            val curator = FeedDataCurator.create(1)
            val viewModelFactory = FeedPostViewModelFactory(repo, curator, EventBusImpl,
                                                            ReviewUserActionObservable.getInstance(),
                                                            Dispatchers.IO)
            viewModel = ViewModelProvider(this@FeedPostActivity, viewModelFactory)
                .get(FeedPostViewModel::class.java)

            supportFragmentManager.beginTransaction().apply {
                val fragment = FeedPostFragment().apply {
                    val bundle = Bundle().apply {
                        // The fragment reads the id under "param_post_id", not the intent's
                        // "post_id".
                        putString("param_post_id", it)
                    }
                    arguments = bundle
                }
                replace(R.id.container, fragment)
                commit()
            }
        } ?: run {
            finish()
        }

        // Gives the comment container a transparent fill with a grey_300 outline, a size_20 corner
        // radius and a height1 stroke width.
        findCachedView(R.id.postLayout).findViewById<View>(com.zomato.library.garsario.R.id.commentFieldContainer).apply {
            background = ViewUtils.getRoundedRectDrawable(
                ResourceHelper.getColor(com.zomato.library.garsario.R.color.color_transparent),
                ResourceHelper.getDimension(com.zomato.library.garsario.R.dimen.size_20),
                ResourceHelper.getColor(com.zomato.library.garsario.R.color.sushi_grey_300),
                ResourceHelper.getDimension(com.zomato.library.garsario.R.dimen.height1).toInt()
            )
        }
        commentField = findCachedView(R.id.postLayout).findViewById(com.zomato.library.garsario.R.id.commentEditText)
        managementMessageLayout = findCachedView(R.id.postLayout).findViewById(com.zomato.library.garsario.R.id.management_message_layout)
        postCommentTextView = findCachedView(R.id.postLayout).findViewById(com.zomato.library.garsario.R.id.postCommentTextView)
        userImage = findCachedView(R.id.postLayout).findViewById(com.zomato.library.garsario.R.id.userImage)

        // Removes the input's own background and padding and makes it single line. Its text size
        // is set in pixels from sushi_textsize_400.
        commentField?.let { input ->
            input.editText.background = null
            input.editText.setPadding(0, 0, 0, 0)
            input.editText.setSingleLine(true)
            input.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelOffset(com.zomato.library.garsario.R.dimen.sushi_textsize_400).toFloat())
        }
    }

    /**
     * Open so a subclass can supply a different repo. It is called at most once per onCreate, and
     * only when a post id is present.
     */
    open fun createRepo(): FeedPostRepo {
        return FeedPostRepo.create(FeedApiService.create())
    }

    /**
     * Focus is cleared and the keyboard hidden before the default back handling runs.
     */
    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onDestroy() {
        FloatingToastDialog.dismissCurrent()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Called by the fragment; it moves focus to the comment field and toggles the keyboard through
     * KeyboardHelper.
     */
    override fun onEmptyState() {
        commentField?.let { editText ->
            showKeyboard(editText)
        }
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        KeyboardHelper.toggleKeyboard(this)
    }

    fun hideKeyboard() {
        // The focused view, if any, loses focus before the keyboard is hidden for this activity.
        val focusedView = currentFocus
        if (focusedView != null) {
            focusedView.clearFocus()
        }
        KeyboardHelper.hideKeyboard(this)
    }

    /**
     * Runs on each loading change and keeps a single text watcher attached to the comment field,
     * however many times it is called.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Also lifts postLayout with a padding_big elevation and hides the management message on
        // every call.
        findCachedView(R.id.postLayout).elevation = ResourceHelper.getDimension(com.zomato.library.garsario.R.dimen.padding_big)
        managementMessageLayout?.let {
            it.visibility = View.GONE
        }

        commentField?.let {
            // The watcher is created once and reused. Removing it first does nothing when it is
            // not attached, so the first call simply adds it.
            val watcher = commentTextWatcher ?: CommentTextWatcher(this).also { w -> commentTextWatcher = w }
            it.editText?.removeTextChangedListener(watcher)
            it.editText?.addTextChangedListener(watcher)
        }
        // Each loading change resets submit to disabled, regardless of isLoading.
        updateSubmitButton(false)
        postCommentTextView?.let {
            // A new listener replaces any earlier one, so repeated calls leave one click handler.
            it.setOnClickListener(CommentSubmitClickListener(this))
        }
        // The avatar URL comes from the "thumbUrl" preference and is loaded into userImage.
        val commentUrl = Prefs.getString("thumbUrl","")
        ZImageLoader.loadImageWithPlaceholder(userImage,null,commentUrl,0)
    }

    /**
     * Also makes postLayout visible. Enabled shows the text in blue_400, and disabled in grey_400.
     */
    fun updateSubmitButton(isEnabled: Boolean) {
        findCachedView(R.id.postLayout).visibility = View.VISIBLE
        postCommentTextView?.let {
            it.isEnabled = isEnabled
        }
        postCommentTextView?.setTextColor(
            ResourceHelper.getColor(
                if (isEnabled)
                    com.zomato.library.garsario.R.color.sushi_blue_400
                else
                    com.zomato.library.garsario.R.color.sushi_grey_400))
    }
}
