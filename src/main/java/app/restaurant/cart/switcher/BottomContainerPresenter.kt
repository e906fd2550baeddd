/*
 * Drives the switcher for a card's bottom rows. Data that implements HasBottomImageSubtitles
 * becomes a ViewSwitcherAnimContainer, which is submitted to a CircularViewSwitcherViewImpl. Any
 * other data, or null, hides the switcher and its separator. Every control call (progress, anim
 * data, window and pauser getters, item binding) goes straight to that switcher. State that must
 * last between binds, the pauser set, is kept in the data's AnimDataHolder rather than in this
 * presenter.
 */
package app.restaurant.cart.switcher

import android.view.View
import android.widget.LinearLayout
import app.rescard.data.HasBottomImageSubtitles
import app.switcher.TextValueListener
import app.ui.lib.kit.snippets.rescard.data.bottom.BottomContainerVH
import app.ui.snippet.data.TimeSpan
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

internal class BottomContainerPresenter(
    private val switcherContainer: LinearLayout?,
    private val separator: View?,
    animDuration: TimeSpan,
) : BottomContainerContract<ResBottomContainer, ZResCardBaseData>, BottomContainerVH<ResBottomContainer, ZResCardBaseData> {

    /**
     * Finds both views by id in the card layout. Either one may be null, and the hide paths handle
     * that with safe calls.
     */
    constructor(view: View) : this(
        view.findViewById(R.id.circular_views_switcher),
        view.findViewById(R.id.separator1),
        TimeSpan(3300L)
    )

    /**
     * Created once per presenter with null as the fourth argument, where BottomContainerViewHolder
     * passes its presenter.
     */
    private val switcherView = CircularViewSwitcherViewImpl(switcherContainer, separator, animDuration, null)

    override fun setAnimationProgress(progress: Float) {
        switcherView.setAnimationProgress(progress)
    }

    override fun submitAnimData(animData: ViewSwitcherAnimContainer<ResBottomContainer>) {
        switcherView.submitAnimData(animData)
    }

    override fun getWindowAwareVHImpl(): SnippetActionCallbacks? = switcherView.getWindowAwareVHImpl()

    override fun getAnimationPauserListener(): TextValueListener = switcherView.getAnimationPauserListener()

    override fun bind(u: ZResCardBaseData) {
        if (u is HasBottomImageSubtitles) {
            // Drops null rows and rows with neither image nor title, and a null list becomes
            // empty. For example, [null, row with image, row with neither] becomes [row with
            // image].
            val bottomData = u.bottomImageSubtitle?.run {
                filterNotNull().filter {
                    it.imageData != null || it.titleData != null
                }.toList()
            }.orEmpty()
            val animDataHolder = u as? AnimDataHolder
            val animData = ViewSwitcherAnimContainer(
                bottomData,
                false,
                animDataHolder?.baseAnimData?.animationPauserSet
                    ?: LinkedHashSet<String>().apply { add("animation_pauser_completely_visible") }
            )
            // Storing the container back lets the next bind of the same data keep its pauser set.
            // Data that is not an AnimDataHolder gets the default set every time.
            animDataHolder?.baseAnimData = animData
            switcherView.submitAnimData(animData)

        } else {
            // INVISIBLE keeps the separator's space in the layout, while GONE frees the switcher's
            // space.
            separator?.visibility = View.INVISIBLE
            switcherContainer?.visibility = View.GONE
        }
    }

    /**
     * The card helper binds through this: null data has no bottom rows, so it is hidden as bind
     * hides data without them.
     */
    override fun setData(data: ZResCardBaseData?) {
        if (data != null) bind(data) else {
            separator?.visibility = View.INVISIBLE
            switcherContainer?.visibility = View.GONE
        }
    }

    /**
     * Views are populated through bindItemView instead.
     */
    override fun onSwitcherBound(data: ResBottomContainer, tcv: View) {
        // no-op
    }

    override fun bindItemView(viewOne: View?, dataOne: ResBottomContainer, viewTwo: View?) {
        switcherView.bindItemView(viewOne, dataOne, viewTwo)
    }
}
