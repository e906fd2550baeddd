/*
 * Hosts one rating child inside a FrameLayout and picks its shape from a type string: a single
 * RatingStarView or ZMenuRating, or a horizontal LinearLayout row of ZTag, RatingTagView,
 * RatingSnippetView or TextRatingView children. The type comes first from the ratingType styled
 * attribute, and later from the ratingType of the first data item passed to bindRatingData or
 * setRatingSnippetItem. When the type changes, addRatingChildView drops the old child and builds a
 * new one. bindRatingData then grows or shrinks the row to the list size and binds every child by
 * index, while setRatingSnippetItem binds only the first child. The current child and the list
 * used to build it sit in WeakReference fields that all these methods share.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.BarRatingData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.getPixelOffset
import app.toast.RatingSizeConfig
import app.toast.RatingStarView
import app.toast.RatingSnippetView
import app.toast.RatingTagView
import app.toast.TextRatingView
import java.lang.ref.WeakReference

class RatingSnippetItem : FrameLayout {
    /**
     * JvmOverloads generates the shorter constructor forms used by XML inflation and Java callers.
     * In those forms interaction is null, so block children built before
     * setBlockRatingViewInteraction runs get no interaction.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        interaction: RatingSnippetView.RatingInteraction? = null,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        this.interaction = interaction
        // These defaults are assigned before the attributes are read, so both fields hold a value
        // even when the theme is null and the attribute block below is skipped.
        ratingViewType = RATING_SNIPPET_ITEM_TYPE.stars.name
        dimenConfig = RatingSizeConfig.DEFAULT_DIMEN_CONFIG

        // Resolves the RatingSnippetItem attributes from the XML attrs, then the default style
        // attribute, then the default style resource.
        val a = context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.RatingSnippetItem,
            defStyleAttr,
            defStyleRes,
        )

        a?.run {
            // A missing ratingType attribute falls back to the stars type.
            ratingViewType = getString(R.styleable.RatingSnippetItem_ratingType)
                ?: RATING_SNIPPET_ITEM_TYPE.stars.name
            dimenConfig = getString(R.styleable.RatingSnippetItem_ratedBlockDimenConfig)
                ?: RatingSizeConfig.DEFAULT_DIMEN_CONFIG
            // The first child is built only here, so a null theme leaves the item with no child.
            // If a later bind then also carries the stars type, the type never differs and no
            // child is built. ratingSnippetItemDataList is still null at this point, so the
            // list-based types start with an empty row and bindRatingData adds their children.
            addRatingChildView(ratingViewType)
        }
    }

    companion object {
        /**
         * Used as the index of the first data item. That item decides the rating type, alignment
         * and single-view data for the whole list.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Kept so a rebuilt RatingStarView and the ZTag children that bindRatingData adds are styled
     * from the same XML attributes as this view.
     */
    val attrs: AttributeSet?
    var ratingViewType: String
    /**
     * Read only by addRatingChildView, to decide how many children a new row starts with. It is
     * replaced only when the type changes. If it is null or its list has been collected, the new
     * row starts empty.
     */
    var ratingSnippetItemDataList: WeakReference<List<RatingSnippetItemData>>? = null
    /**
     * The child currently attached to this FrameLayout. Every bind reads it through get(), which
     * returns null once the referent is gone, so each use is null-checked.
     */
    var inflatedRatingView: WeakReference<View>? = null
    /**
     * Passed to RatingSnippetView children only when they are created. Children that already exist
     * keep the interaction they were built with.
     */
    var interaction: RatingSnippetView.RatingInteraction?
    val defStyleAttr: Int
    /**
     * Together with defStyleAttr and attrs, it is forwarded to the styled children so that they
     * resolve the same theme defaults.
     */
    val defStyleRes: Int
    /**
     * Size configuration string passed to RatingStarView and to the RatingTagView children built
     * in addRatingChildView. It defaults to RatingSizeConfig.DEFAULT_DIMEN_CONFIG when the
     * attribute is absent.
     */
    var dimenConfig: String

    /**
     * Only block children created after this call receive the new interaction, whether they come
     * from addRatingChildView or from the add loop in bindRatingData.
     */
    fun setBlockRatingViewInteraction(zBlockRatingViewInteraction: RatingSnippetView.RatingInteraction) {
        interaction = zBlockRatingViewInteraction
    }

    /**
     * Replaces the single child of this FrameLayout with one built for viewType. For row types,
     * the row starts with one child per entry in ratingSnippetItemDataList. Callers set
     * ratingViewType and the list before calling, and bind data afterwards.
     */
    fun addRatingChildView(viewType: String) {
        if (context != null) {
            // The previous child is removed first, so the FrameLayout never holds two rating
            // children at once.
            inflatedRatingView?.get()?.let {
                removeView(it)
            }

            // viewType is matched against enum constant names, so the string must equal a name
            // exactly, including case. A type that matches no branch leaves inflatedRatingView
            // pointing at the old child, and the addView call at the end attaches that same view
            // again.
            if (viewType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                inflatedRatingView =
                    WeakReference(
                        RatingStarView(
                            context = context,
                            attrs = attrs,
                            defStyleAttr = defStyleAttr,
                            defStyleRes = defStyleRes,
                            dimensionConfig = dimenConfig,
                        ).apply {
                            // Stars and bar children share the rating_snippet_child_stars id, so a
                            // lookup by that id finds whichever of the two is current.
                            id = R.id.rating_snippet_child_stars
                        },
                    )
            } else if (viewType == RATING_SNIPPET_ITEM_TYPE.bar.name) {
                inflatedRatingView =
                    WeakReference(
                        ZMenuRating(context = context).apply {
                            id = R.id.rating_snippet_child_stars
                        },
                    )
            } else if (viewType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                inflatedRatingView =
                    WeakReference(
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            // One ZTag is created per stored item. The tags get their data later
                            // from bindRatingData.
                            ratingSnippetItemDataList?.get()?.withIndex()?.forEach {
                                val view = ZTag(context, null)
                                val params = LinearLayout.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                )
                                view.layoutParams = params
                                view.setPadding(
                                    getPixelOffset(context, R.dimen.sushi_spacing_nano),
                                    getPixelOffset(context, R.dimen.sushi_spacing_nano),
                                    getPixelOffset(context, R.dimen.sushi_spacing_nano),
                                    getPixelOffset(context, R.dimen.sushi_spacing_nano),
                                )

                                // The third argument is the end (right) margin, and the last item
                                // gets none. For three items, indexes 0 and 1 get
                                // sushi_spacing_base and index 2 gets 0, so the row has no
                                // trailing gap.
                                params?.setMargins(
                                    0,
                                    0,
                                    if (it.index == (ratingSnippetItemDataList?.get()?.size
                                            ?: 0) - 1
                                    ) {
                                        0
                                    } else {
                                        getPixelOffset(context, R.dimen.sushi_spacing_base)
                                    },
                                    0,
                                )
                                addView(
                                    view,
                                )
                            }
                        }.apply {
                            // Tag and tag_v2 rows share the rating_snippet_child_tag id.
                            id = R.id.rating_snippet_child_tag
                        },
                    )
            } else if (viewType == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
                inflatedRatingView =
                    WeakReference(
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            ratingSnippetItemDataList?.get()?.withIndex()?.forEach {
                                val view = RatingTagView(
                                    ctx = context,
                                    dimenConfig = dimenConfig,
                                )
                                // The margin is applied only if the new RatingTagView already
                                // carries LinearLayout.LayoutParams. Otherwise the cast gives null
                                // and bindRatingData sets the params later.
                                val params = view.layoutParams as? LinearLayout.LayoutParams
                                params?.setMargins(
                                    0,
                                    0,
                                    if (it.index == (ratingSnippetItemDataList?.get()?.size
                                            ?: 0) - 1
                                    ) {
                                        0
                                    } else {
                                        getPixelOffset(context, R.dimen.sushi_spacing_base)
                                    },
                                    0,
                                )
                                addView(
                                    view,
                                )
                            }
                        }.apply {
                            id = R.id.rating_snippet_child_tag
                        },
                    )
            } else if (viewType == RATING_SNIPPET_ITEM_TYPE.block.name) {
                inflatedRatingView =
                    WeakReference(
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            ratingSnippetItemDataList?.get()?.withIndex()?.forEach {
                                // Block rows build fresh params here, so the last-item rule
                                // applies from creation. bindRatingData assigns params again on
                                // every bind.
                                val params = LinearLayout.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                )
                                params?.setMargins(
                                    0,
                                    0,
                                    if (it.index == (ratingSnippetItemDataList?.get()?.size
                                            ?: 0) - 1
                                    ) {
                                        0
                                    } else {
                                        getPixelOffset(context, R.dimen.sushi_spacing_base)
                                    },
                                    0,
                                )
                                // attrs is null, so block children take no styling from this
                                // view's XML. They only get the current interaction.
                                val view = RatingSnippetView(
                                    context = context,
                                    attrs = null,
                                    interaction = interaction,
                                )
                                view.layoutParams = params
                                addView(
                                    view,
                                )
                            }
                        }.apply {
                            id = R.id.rating_snippet_child_block
                        },
                    )
            } else if (viewType == RATING_SNIPPET_ITEM_TYPE.text.name) {
                inflatedRatingView =
                    WeakReference(
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            // Unlike the other rows, every text item gets the same
                            // sushi_spacing_extra end margin, including the last one, so no index
                            // is needed.
                            ratingSnippetItemDataList?.get()?.forEach {
                                val params = LinearLayout.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                )
                                params?.setMargins(
                                    0,
                                    0,
                                    getPixelOffset(context, R.dimen.sushi_spacing_extra),
                                    0,
                                )
                                val view = TextRatingView(context)
                                view.layoutParams = params
                                addView(
                                    view,
                                )
                            }
                        }.apply {
                            id = R.id.rating_snippet_child_text
                        },
                    )
            }
            // Attaches whatever the branch produced, with the FrameLayout's default layout params.
            inflatedRatingView?.get()?.let {
                addView(it)
            }
        }
    }

    // To Set the initial data
    fun bindRatingData(
        data: List<RatingSnippetItemData>,
        tagSize: String? = null,
    ) {
        // Any exception thrown while binding is caught and ignored, so the steps already done,
        // such as a type switch or added children, stay in place.
        try {
            // It has been assumed that the type of rating that will be needed for single item can be used for all the items
            (data.getOrNull(DEFAULT_VALUE))?.ratingType?.let { ratingType ->
                if (ratingViewType != ratingType) {
                    // The list is stored only when the type changes, because only then does
                    // addRatingChildView read it to size the new row. When the type stays the
                    // same, the add and remove loops below size the row instead.
                    this.ratingSnippetItemDataList = WeakReference(data)
                    ratingViewType = ratingType
                    addRatingChildView(ratingType)
                }
            }

            (inflatedRatingView?.get())?.let {
                // Reads the current child again and makes it visible, in case it was hidden.
                if (it.visibility != View.VISIBLE) {
                    inflatedRatingView?.get()?.visibility = View.VISIBLE
                }
            }

            // Single-view types bind only the first item. The cast yields null when the data is
            // not BarRatingData, and ZMenuRating receives that null.
            if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.bar.name) {
                (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(
                    data = (data.getOrNull(DEFAULT_VALUE))?.ratingData as? BarRatingData,
                )
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                (data.getOrNull(DEFAULT_VALUE))?.ratingData?.let {
                    // The caller's tagSize is only a fallback. It is written into the RatingData
                    // object itself, and only when that object has no tagSize of its own and the
                    // string is non-empty, so the value persists for later binds of the same
                    // object.
                    if (it is RatingData) {
                        if (it.tagSize == null) {
                            if (tagSize?.isNotEmpty() == true) {
                                it.tagSize = tagSize
                            }
                        }
                    }
                }
                (inflatedRatingView?.get() as? RatingStarView)?.setRatingData(
                    data = (data.getOrNull(DEFAULT_VALUE))?.ratingData as? RatingData,
                )
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                // Tag rows are matched to the list size before binding. An empty list removes all
                // tags.
                val linearLayout = (inflatedRatingView?.get() as? LinearLayout)
                // Add Tag
                if (data.size > (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            data.size - (linearLayout?.childCount ?: 0)
                        )
                    ) {
                        // Tags added here use this view's attrs and default styles, while tags
                        // built in addRatingChildView use none.
                        ZTag(context, attrs, defStyleAttr, defStyleRes).apply {
                            linearLayout?.addView(
                                this,
                            )
                        }
                    }
                } // Remove Tag
                else if (data.size < (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            (linearLayout?.childCount ?: 0) - data.size
                        )
                    ) {
                        // Surplus children are removed from the front. With five tags and three
                        // items, the old children at indexes 2, 3 and 4 remain and are rebound to
                        // items 0, 1 and 2.
                        linearLayout?.removeViewAt(0)
                    }
                }

                (data)?.withIndex()?.forEach {
                    // New params are built on every bind, so the last-item margin rule still holds
                    // after the list size changes.
                    val params = LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                    )
                    params.setMargins(
                        0,
                        0,
                        if (it.index == data.size - 1) {
                            0
                        } else {
                            getPixelOffset(context, R.dimen.sushi_spacing_base)
                        },
                        0,
                    )

                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(it.index)?.let { child ->
                        if (child is ZTag) {
                            // Children that are not ZTag are skipped, so a row built for another
                            // type gets no padding, params or data here.
                            child.setPadding(
                                getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                                getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                                getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                                getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                            )
                            child.layoutParams = params
                            child.setTagData(
                                it.value.ratingData as? TagData,
                            )
                        }
                    }
                }
                // Alignment for all the children
                ((data.getOrNull(DEFAULT_VALUE))?.ratingData as? TagData)?.alignment?.let {
                    // Gravity of the whole row comes from the first item's TagData alignment.
                    // Without an alignment, or if that data is not TagData, the row aligns to
                    // START.
                    linearLayout?.gravity = it.getGravityFromAlignment()
                } ?: kotlin.run {
                    linearLayout?.gravity = Gravity.START
                }
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
                // tag_v2 follows the same grow, shrink and bind-by-index steps as the tag branch,
                // but uses RatingTagView and sets no row gravity.
                val linearLayout = (inflatedRatingView?.get() as? LinearLayout)
                // Add Tag
                if (data.size > (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            data.size - (linearLayout?.childCount ?: 0)
                        )
                    ) {
                        // RatingTagView children added here get only the context, without the
                        // dimenConfig that addRatingChildView passes.
                        RatingTagView(
                            context,
                        ).apply {
                            linearLayout?.addView(
                                this,
                            )
                        }
                    }
                } // Remove Tag
                else if (data.size < (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            (linearLayout?.childCount ?: 0) - data.size
                        )
                    ) {
                        linearLayout?.removeViewAt(0)
                    }
                }

                (data).withIndex().forEach {
                    val params = LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                    )
                    params.setMargins(
                        0,
                        0,
                        if (it.index == data.size - 1) {
                            0
                        } else {
                            getPixelOffset(context, R.dimen.sushi_spacing_base)
                        },
                        0,
                    )

                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(it.index)?.let { child ->
                        if (child is RatingTagView) {
                            // Margins are applied before the data, using the last-item rule shown
                            // for the tag branch.
                            child.layoutParams = params
                            (it.value.ratingData as? V2TagRatingData)?.let { tagData ->
                                if (tagData.tagSize == null) {
                                    if (tagSize?.isNotEmpty() == true) {
                                        // This is the same fallback as for stars: the size is
                                        // written into the V2TagRatingData only when it has none
                                        // and the string is non-empty.
                                        tagData.tagSize = tagSize
                                    }
                                }
                            }
                            child.setRatingData(it.value.ratingData as? V2TagRatingData)
                        }
                    }
                }
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.text.name) {
                // Text rows add or remove children to match the list. Only newly added
                // TextRatingView children get margins here, and existing ones keep their params.
                val linearLayout = (inflatedRatingView?.get() as? LinearLayout)
                // Add Text Rating View
                if (data.size > (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            data.size - (linearLayout?.childCount ?: 0)
                        )
                    ) {
                        LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                        ).apply {
                            setMargins(
                                0,
                                0,
                                getPixelOffset(context, R.dimen.sushi_spacing_extra),
                                0,
                            )
                        }.run {
                            val view = TextRatingView(context)
                            view.layoutParams = this
                            linearLayout?.addView(
                                view,
                            )
                        }
                    }
                } // Remove Text Rating View if Less Data is Sent
                else if (data.size < (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            (linearLayout?.childCount ?: 0) - data.size
                        )
                    ) {
                        // As in the other rows, surplus text views are removed from the front, and
                        // the rest are rebound by their new index.
                        linearLayout?.removeViewAt(0)
                    }
                }

                // Each child is bound to the item at its index. The cast gives null when that
                // item's data is not TextRatingItemData.
                data?.forEachIndexed { index, it ->
                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)?.let { child ->
                        if (child is TextRatingView) {
                            child.setRatingSnippetData(
                                data = it?.ratingData as? TextRatingItemData,
                            )
                        }
                    }
                }
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.block.name) {
                // Block rows reconcile the child count, then reset every child's params and data.
                // The row gravity then comes from the first item's BlockRatingItemData alignment,
                // falling back to START.
                val linearLayout = (inflatedRatingView?.get() as? LinearLayout)
                // Add Block Rating View
                if (data.size > (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            data.size - (linearLayout?.childCount ?: 0)
                        )
                    ) {
                        // Children added here receive the interaction current at this moment, and
                        // attrs is null as in addRatingChildView.
                        val view = RatingSnippetView(
                            context,
                            attrs = null,
                            interaction = interaction,
                        )
                        linearLayout?.addView(
                            view,
                        )
                    }
                } // Remove Block Rating View if Less Data is Sent
                else if (data.size < (linearLayout?.childCount ?: 0)) {
                    for (i in 0 until
                        (
                            (linearLayout?.childCount ?: 0) - data.size
                        )
                    ) {
                        linearLayout?.removeViewAt(0)
                    }
                }

                // Update all the children
                (data)?.withIndex()?.forEach {
                    val params = LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                    )
                    params.setMargins(
                        0,
                        0,
                        if (it.index == data.size - 1) {
                            0
                        } else {
                            getPixelOffset(context, R.dimen.sushi_spacing_base)
                        },
                        0,
                    )

                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(it.index)?.let { child ->
                        if (child is RatingSnippetView) {
                            // Params are assigned on every bind, so if the row shrinks from four
                            // children to two, the new last child loses its end margin.
                            child.layoutParams = params
                            child.setRatingSnippetData(
                                data = it.value.ratingData as? BlockRatingItemData,
                            )
                        }
                    }
                }

                // Alignment for all the children
                (inflatedRatingView?.get() as? LinearLayout)?.let { layout ->
                    layout.gravity =
                        ((data.getOrNull(DEFAULT_VALUE))?.ratingData as? BlockRatingItemData)?.alignment
                            ?.getGravityFromAlignment()
                            ?: Gravity.START
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Binds a single item. It changes the type if needed, but never adds or removes row children,
     * and for row types it updates only the child at index 0. If the type is unchanged and the row
     * is empty, the call changes nothing.
     */
    fun setRatingSnippetItem(data: RatingSnippetItemData) {
        try {
            // The item is wrapped in a one-element list, so a type switch builds a row with
            // exactly one child for index 0 to bind.
            val ratingSnippetItemList: List<RatingSnippetItemData> = mutableListOf(data)

            data.ratingType?.let { ratingType ->
                if (ratingViewType != ratingType) {
                    // As in bindRatingData, the list is stored only when the type changes.
                    this.ratingSnippetItemDataList = WeakReference(ratingSnippetItemList)
                    ratingViewType = ratingType
                    addRatingChildView(ratingType)
                }
            }

            // Single-view types take the item's data directly. A data class that does not match
            // the current type is passed on as null.
            if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                (inflatedRatingView?.get() as? RatingStarView)?.setRatingData(
                    data = data.ratingData as? RatingData,
                )
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.bar.name) {
                (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(
                    data = data.ratingData as? BarRatingData,
                )
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                val linearLayout = (inflatedRatingView?.get() as? LinearLayout)
                val params = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                // A single tag is both first and last, so all its margins are zero.
                params.setMargins(
                    0,
                    0,
                    0,
                    0,
                )
                (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { child ->
                    if (child is ZTag) {
                        // Padding and params are applied only when the first child is a ZTag. Any
                        // other child is left untouched.
                        child.setPadding(
                            getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                            getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                            getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                            getPixelOffset(child.context, R.dimen.sushi_spacing_nano),
                        )
                        child.layoutParams = params
                        child.setTagData(
                            data.ratingData as? TagData,
                        )
                    }
                }

                (data.ratingData as? TagData)?.alignment?.let {
                    // The tag's alignment sets the row gravity, and START is used when there is no
                    // alignment or the data is not TagData.
                    linearLayout?.gravity = it.getGravityFromAlignment()
                } ?: kotlin.run {
                    linearLayout?.gravity = Gravity.START
                }
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
                (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { child ->
                    if (child is RatingTagView) {
                        // Unlike bindRatingData, no tagSize fallback or layout params are applied
                        // here.
                        child.setRatingData(data.ratingData as? V2TagRatingData)
                    }
                }
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.text.name) {
                (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { child ->
                    if (child is TextRatingView) {
                        // The cast gives null when the item's data is not TextRatingItemData, and
                        // that null is passed on.
                        child.setRatingSnippetData(
                            data = data?.ratingData as? TextRatingItemData,
                        )
                    }
                }
            } else if (ratingViewType == RATING_SNIPPET_ITEM_TYPE.block.name) {
                (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { child ->
                    if (child is RatingSnippetView) {
                        // Only the first block child is bound. Its params and the row gravity stay
                        // as they were.
                        child.setRatingSnippetData(
                            data = data.ratingData as? BlockRatingItemData,
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null item hides the whole view instead of clearing the child. A non-null item shows the
     * view before binding.
     */
    fun setRatingSnippetItemWithVisibility(ratingSnippetItemData: RatingSnippetItemData?) {
        ratingSnippetItemData?.let {
            // The view is made visible before binding, so it shows even if the bind inside
            // setRatingSnippetItem throws and is ignored.
            visibility = View.VISIBLE
            setRatingSnippetItem(ratingSnippetItemData)
        } ?: kotlin.run {
            // GONE also removes the item's space from the layout, not only its drawing.
            visibility = View.GONE
        }
    }

    /**
     * The name the order history cards use for [bindRatingData].
     */
    fun setRatingData(data: List<RatingSnippetItemData>, tagSize: String?) = bindRatingData(data, tagSize)
}
