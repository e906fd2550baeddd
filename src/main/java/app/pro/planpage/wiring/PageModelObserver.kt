/*
 * Applies each emitted plan page model to the fragment's views, with one block per flag in a fixed
 * order: overlay, header rebuild, list content, load-more footer, then the assisted buying pill.
 * The header block fills images, benefit rows, title and buttons, then posts runnables for image
 * sizing, app bar setup and the height fix, so they run after this call returns. The pill block
 * wraps the footer view in an AssistedBuyingPillHolder, stores it as the fragment's
 * animationController and starts its animation. Every view is a fragment field read with ?., so a
 * null view is skipped without error.
 */
package app.pro.planpage.wiring

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.pro.assistedbuying.AssistedBuyingPillHolder
import app.pro.membership.benefits.BenefitsItemView
import app.pro.planpage.ui.ProPlanPageModel as PlanPageModel
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.application.zomato.pro.planPage.view.ProPlanPageFragmentFixAppBarLayoutHeightClosure
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import f.j.b.f.h.a.um

class PageModelObserver(
    val pageFragment: ProPlanPageFragment
): Observer<Any?> {

    /**
     * The flags are tested independently, not as a when. A model with, for example, isRefreshing
     * and isError both set updates the header and replaces the list in the same pass.
     */
    override fun onChanged(value: Any?) {
        val model = value as PlanPageModel
        val pageFragmentLocal = pageFragment

        // The overlay item is set from overlayData as given, even when it is null.
        if(model.isLoading) {
            val item = model.overlayData
            pageFragmentLocal.nitroOverlay?.setItem(item)
        }

        if(model.isRefreshing) {

            val headerData = model.headerData

            val topContainer = headerData?.topContainer
            // positionPillViews is skipped when the top background image or its aspect ratio is
            // missing.
            topContainer?.bgImage?.aspectRatio?.let {
                pageFragmentLocal.positionPillViews(it)
            }
            pageFragmentLocal.pillIconView?.setZImageDataWithPlaceholder(topContainer?.bgImage)
            pageFragmentLocal.leftImage?.setZImageDataOrHideDefault(topContainer?.image1)
            pageFragmentLocal.rightImage?.setZImageDataOrHideDefault(topContainer?.image2)

            val middleContainer = model.headerData?.middleContainer

            val bottomContainer = model.headerData?.bottomContainer
            // The bottom container's bgColor is resolved against a context. It is applied to the
            // app bar only while the fragment is added and its activity is alive.
            bottomContainer?.bgColor?.let { bgColor ->
                val fragment = pageFragmentLocal.takeIf { it.isAdded }
                fragment?.let {
                    val activity = it.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        it.context?.let { ctx ->
                            pageFragmentLocal.appBarLayout?.setBackgroundColor(bgColor.getColor(ctx))
                        }
                    }
                }
            }
            // The bottomContainer view shows the model's middleContainer, not its bottomContainer.
            // No middle container hides the view; otherwise its rows are rebuilt from scratch.
            if(middleContainer == null) {
                pageFragmentLocal.bottomContainer?.visibility = View.GONE
            } else {
                pageFragmentLocal.bottomContainer?.visibility = View.VISIBLE
                // Clearing first keeps repeated emissions from stacking duplicate BenefitsItemView
                // rows.
                pageFragmentLocal.bottomContainer?.removeAllViews()
                middleContainer.items?.forEach { item ->
                    val itemView = pageFragmentLocal.bottomContainer?.context?.let {
                        BenefitsItemView(it)
                    }
                    itemView?.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    itemView?.setData(item)
                    itemView?.let {
                        pageFragmentLocal.bottomContainer?.addView(it)
                    }
                }

                // The middle container's background image is fetched only when no bottom bgColor
                // exists. That keeps BitmapLoadCallback from overwriting the colour set just
                // above.
                if (bottomContainer?.bgColor == null) {
                    ZImageLoader.loadUrl(
                        pageFragmentLocal.appBarLayout?.context,
                        middleContainer.bgImage?.url,
                        BitmapLoadCallback(pageFragmentLocal)
                    )
                }

                // In small design the nested container gets ConsumeTouchListener.
                // AppBarSetupRunnable is posted to the container's queue, so it runs after the
                // rows added above, not in the middle of this update.
                if (pageFragmentLocal.initModel?.useSmallDesign == true) {
                    pageFragmentLocal.nestedContainer?.setOnTouchListener(ConsumeTouchListener)

                    pageFragmentLocal.bottomContainer?.post(AppBarSetupRunnable(pageFragmentLocal))
                }
            }
            // ImageSizeUpdater is posted on every refresh, even when the container was just
            // hidden. It receives null when the top image has no aspect ratio.
            pageFragmentLocal.bottomContainer?.post(
                ImageSizeUpdater(
                    pageFragmentLocal,
                    model.headerData?.topContainer?.bgImage?.aspectRatio
                )
            )

            pageFragmentLocal.titleText?.setZTextDataDefault(model.headerData?.bottomContainer?.title)
            // A missing title or alignment falls back to an empty string for
            // getGravityFromAlignment.
            pageFragmentLocal.titleText?.gravity =
                getGravityFromAlignment(model.headerData?.bottomContainer?.title?.textAlignment ?: "")

            // The primary button goes through um.A3 into the right container in small design and
            // into the left container otherwise.
            if(pageFragmentLocal.initModel?.useSmallDesign==true) {
                um.A3(pageFragmentLocal.rightContainer, model.headerData?.bottomContainer?.button)
            }else{
                um.A3(pageFragmentLocal.leftContainer, model.headerData?.bottomContainer?.button)
            }

            // The stroke size is written into the model's own button2 before updateVisibility
            // receives it. The safe calls skip the write when button2 or its underlineData is
            // null.
            model.headerData?.bottomContainer?.button2?.underlineData?.strokeSize =
                R.dimen.sushi_corner_radius
            pageFragmentLocal.actionButton?.updateVisibility(
                model.headerData?.bottomContainer?.button2,
                iconsPadding = R.dimen.dimen_0
            )

            // The app bar height fix is queued last, after every header view above has been
            // updated.
            pageFragmentLocal.appBarLayout?.postWhenAttached(
                ProPlanPageFragmentFixAppBarLayoutHeightClosure(pageFragmentLocal)
            )
        }

        // With isError, rvItems replace the adapter content. A null or empty list clears the
        // adapter instead.
        if(model.isError) {
            val rvItems = model.rvItems
            if(!rvItems.isNullOrEmpty()) {
                pageFragmentLocal.adapter?.replaceItems(rvItems)
            } else {
                pageFragmentLocal.adapter?.clear()
            }
        }

        if(model.isEmpty) {
            val state = model.loadMoreState
            val items = model.loadMoreRvItems

            // A null loadMoreState leaves the adapter untouched, and ordinals above 2 match no
            // branch and do nothing.
            if (state != null) {
                // States 0 and 1 only update the load-more footer, state 2 also appends the new items
                when(state.ordinal) {
                    0, 1 -> {
                        pageFragmentLocal.adapter?.updateLoadMoreState(state)
                    }

                    2 -> {
                        pageFragmentLocal.adapter?.updateLoadMoreState(state)
                        // Null loadMoreRvItems are inserted as an empty list, so only the footer
                        // state changes.
                        pageFragmentLocal.adapter?.insertItems(items ?: emptyList())
                    }
                }
            }
        }

        if(model.isLoadingMore) {
            // The pill is built only when assistedBuyingData exists and shouldShow is not false,
            // so a null shouldShow counts as show.
            model.assistedBuyingData?.let { assistedBuyingData ->
                if(assistedBuyingData.shouldShow != false) {
                    // BottomSpacingUpdater is queued on the footer view and runs after this method
                    // returns.
                    pageFragmentLocal.footerView?.post(BottomSpacingUpdater(pageFragmentLocal))

                    pageFragmentLocal.footerView?.let { footerView ->
                        val pillItemView = AssistedBuyingPillHolder(footerView)

                        pageFragmentLocal.animationController = pillItemView
                        pillItemView.assistedBuyingData = assistedBuyingData

                        if (assistedBuyingData.shouldShow == false) {
                            pillItemView.itemView.visibility = View.GONE
                            pillItemView.itemView.background = null
                        } else {
                            val pillView1 = pillItemView.pillView1
                            pillView1.setIconFontViewDataDefault(
                                ZIconData.create(
                                    pillItemView.assistedBuyingData?.floatingPillWidget?.icon
                                )
                            )

                            val borderColor = pillItemView.assistedBuyingData?.floatingPillWidget?.borderColor

                            // Pill 1 gets the widget's border colour and its expanded bgColor1.
                            // Pill 2 gets bgColor2 and no border, since null is passed for it.
                            val pillColor1 = ZColorData.create(
                                pillItemView.assistedBuyingData?.floatingPillWidget?.expandedConfig?.bgColor1
                            )
                            pillItemView.applyPillColor(
                                borderColor,
                                pillView1,
                                pillColor1.getColor(pillView1.context, pillItemView.pillColor)
                            )

                            val pillView2 = pillItemView.pillView2
                            val pillColor2 = ZColorData.create(
                                pillItemView.assistedBuyingData?.floatingPillWidget?.expandedConfig?.bgColor2
                            )
                            pillItemView.applyPillColor(
                                null,
                                pillView2,
                                pillColor2.getColor(pillView2.context, pillItemView.pillColor)
                            )

                            // Title and subtitle differ in their first ZTextData.create argument
                            // and in their default colour, grey 900 versus grey 600.
                            pillItemView.titleView.setZTextDataDefault(
                                ZTextData.create(
                                    34,
                                    pillItemView.assistedBuyingData?.floatingPillWidget?.title,
                                    defaultTextColor = R.color.sushi_grey_900
                                )
                            )

                            pillItemView.subtitleView.setZTextDataDefault(
                                ZTextData.create(
                                    23,
                                    pillItemView.assistedBuyingData?.floatingPillWidget?.subtitle,
                                    defaultTextColor = R.color.sushi_grey_600
                                )
                            )
                        }

                        // Visibility follows the controller stored above: it is visible only when
                        // its data is present and shouldShow is not false.
                        pageFragmentLocal.animationController?.let { controller ->
                            val controllerData = controller.assistedBuyingData
                            if(controllerData != null && controllerData.shouldShow != false) {
                                controller.itemView.visibility = View.VISIBLE
                            } else {
                                controller.itemView.visibility = View.GONE
                            }
                        }
                        // Both fields are written before startPillAnimation is called, so that
                        // call sees a cleared pending flag and the new delay.
                        pageFragmentLocal.isAnimationPending = false
                        pageFragmentLocal.animationDelay = assistedBuyingData.animationStartTime
                        pageFragmentLocal.startPillAnimation()
                    }
                }
            }
        }
    }
}
