/*
 * Flattens a nullable list of schedule sections into one list of recycler rows and publishes it
 * once, from the constructor, through sectionItems. Each section yields an optional title row,
 * then for every data item an optional video row, an optional event-details row and a separator.
 * Each row copies the section's inactive flag. If the finished list ends with a separator, that
 * one row is removed before publishing.
 */
package app.galvotro.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.galvotro.v2.data.EventDetailsSnippetData
import com.application.zomato.galvotro.v2.data.ZLScheduleSection
import com.library.zomato.ordering.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.text.ZTextRvData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.utils.ResourceHelper

class ScheduleViewModel(
    val sections: List<ZLScheduleSection>?
): ViewModel() {

    /**
     * Lets ViewModelProvider build this view model with its sections. It ignores modelClass and
     * always returns a ScheduleViewModel, so request only that class with it.
     */
    class Factory(val sections: List<ZLScheduleSection>?) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ScheduleViewModel(sections) as T
        }
    }

    /**
     * Set once in init and never updated afterwards.
     */
    val sectionItems = MutableLiveData<List<UniversalRvData>>()

    init {
        val list = mutableListOf<UniversalRvData>()
        // Null sections produce an empty list, which is still posted.
        sections?.forEach { section ->
                section.title?.let{
                    val title = it
                    val text = title.text
                    // Blank or whitespace-only section titles add no row; data-item titles below
                    // are checked with isNotEmpty instead.
                    if (text != null && !text.isNullOrBlank()) {
                        list.add(ZTextRvData(
                            textData = ZTextData.Companion.create(
                                unit = 25,
                                textData = it
                            )
                        ).apply {
                            // A null inactive flag counts as active, here and for every row below.
                            isInactive = section.inactive ?: false
                        })
                    }
                }
                section.data?.forEach { item ->
                    item.videoData?.let {
                        // The video row is added inside apply, after rounding its corners and
                        // setting a black thumbnail background.
                        VideoAllControlsType1Data(it).apply {
                            makeCornersRounded = true
                            thumbBackgroundColor = ResourceHelper.getColor(R.color.sushi_black)
                            list.add(this)
                        }
                    }
                    item.title?.let {
                        val title = it
                        val text = title.text
                        if (text != null && text.isNotEmpty()) {
                            // Only the item title gates this row; the subtitles, tags, image and
                            // click action are passed along whatever their values.
                            list.add(EventDetailsSnippetData(title = ZTextData.Companion.create(
                                unit = 24,
                                textData = item.title
                            ), subtitle1 = ZTextData.Companion.create(
                                unit = 24,
                                textData = item.subtitle1
                            ),
                                subtitle2 = ZTextData.Companion.create(
                                unit = 24,
                                textData = item.subtitle2
                            ), tag1 = ZTagData.Companion.fromTagData(item.tag1),
                                tag2 = ZTagData.Companion.fromTagData(item.tag2),
                                image = item.image,
                                clickAction = item.clickAction).apply {
                                setInactive(section.inactive ?: false)
                            })
                        }
                    }
                    // Added after every data item, even one that produced no other row, with zero
                    // side padding.
                    list.add(SeparatorItemData().apply {
                        sidePadding = 0
                        isInactive = section.inactive ?: false
                    })
                }

        }

        // On an empty list lastIndex is -1, so the guard skips removal; an item with a video and a
        // title leaves [video, details] once its separator is dropped.
        val lastItemIndex = list.lastIndex
        if (lastItemIndex >= 0 && list[lastItemIndex] is SeparatorItemData) {
            list.removeAt(lastItemIndex)
        }
        sectionItems.value = list
    }
}
