/*
 * Inflates app layouts under the app theme and builds each generated binding class directly on the
 * resulting view. It checks that each binding's fields are the layout's own views, that
 * executePendingBindings leaves nothing pending, and that the binding's root is the view it was
 * given. The last case checks custom views that inflate their own layouts for the views they look
 * up.
 */
package app.ui.binding3

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.restaurant.detail.ParagraphViewModel
import app.ui.binding2.ZactionviewBinding
import com.application.zomato.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's mapper hands each layout's view to the binding it names: each binding must find its
 * views in the layout (slot tags and ids) and bind.
 */
@RunWith(RobolectricTestRunner::class)
class MapperLayoutBindingsTest {

    /**
     * Wraps the application in AppTheme so attributes the layouts take from the theme resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The FrameLayout parent supplies layout params; attachToRoot false returns the layout's own
     * root, unattached.
     */
    private fun inflate(layout: Int): View =
        LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun theParagraphBindsItsThreeTexts() {
        val root = inflate(R.layout.text_snippet)
        // Built with a null DataBindingComponent, straight on the inflated root.
        val binding = ParagraphItemLayoutBindingImpl(null, root)
        // assertSame checks that the field holds the very view found by id, not just an equal one.
        assertSame(root.findViewById<View>(R.id.title_text), binding.titleText)
        assertSame(root.findViewById<View>(R.id.subtitle_text), binding.subtitleText)
        assertSame(root.findViewById<View>(R.id.footer_text), binding.footerText)
        val item = ParagraphViewModel()
        binding.setItem(item)
        // executePendingBindings applies the new item on the calling thread, so the checks below
        // see the result at once.
        binding.executePendingBindings()
        assertSame(item, binding.item)
        assertFalse(binding.hasPendingBindings())
        // The binding must have tagged the root, so DataBindingUtil finds this binding from the
        // view alone.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
    }

    @Test
    fun theJoinedLayoutsBindThroughTheirBindings() {
        // These checks pass as long as construction and binding do not throw.
        ItemIconLabelChildLayoutBindingImpl(null, inflate(R.layout.item_icon_label_child_layout)).executePendingBindings()
        LayoutDummyBindingImpl(null, inflate(R.layout.layout_dummy)).executePendingBindings()
        val page = inflate(R.layout.res_tabbed_activity_layout)
        assertSame(page, ActivityTabbedRestaurantBindingImpl(null, page).root)
    }

    @Test
    fun variableFreeLayoutsBindTheirRoot() {
        // Pairs each layout with the constructor of its binding, so one loop covers all three.
        val layouts = listOf<Pair<Int, (View) -> ViewDataBinding>>(
            R.layout.shimmer_orp to { v -> ShimmerOrpBindingImpl(null, v) },
            R.layout.item_bullet_tv to { v -> ItemBulletTvBindingImpl(null, v) },
            R.layout.user_review_snippet to { v -> UserReviewSnippetBindingImpl(null, v) })
        for ((layout, bind) in layouts) {
            val root = inflate(layout)
            val binding = bind(root)
            assertSame(root, binding.root)
            binding.executePendingBindings()
            assertFalse(binding.hasPendingBindings())
        }
        // ZactionviewBinding takes an array of roots; its root is expected to be the first
        // element.
        val roots = arrayOf(inflate(R.layout.zactionview))
        assertSame(roots[0], ZactionviewBinding(null, roots).root)
    }

    @Test
    fun viewsThatInflateTheirOwnLayoutsFindTheirViews() {
        // Inflating the layout must give a ZUKButton whose views holder points at its own left
        // icon view.
        val button = inflate(R.layout.item_zuk_button) as com.zomato.ui.android.buttons.ZUKButton
        assertSame(button.findViewById<View>(R.id.left_iconfont), button.views.leftIconFont)
        val rating = com.zomato.ui.lib.snippets.RatingSnippetItem(context)
        // Built from a context alone, RatingSnippetItem inflates its own layout, which must
        // contain R.id.one.
        assertFalse(rating.findViewById<View>(R.id.one) == null)
    }
}
