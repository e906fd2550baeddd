/*
 * Turns a page resource into one of four header texts, chosen by the kind a mapper is built with.
 * The view model's text streams each use one of the four prebuilt mappers, so the kind is fixed
 * per instance and every emission of the resource reruns the same branch.
 */
package app.tvshowdetail

import androidx.arch.core.util.Function
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.text.ZTextData

class HeaderTextMapper(val kind: Int) :
    Function<Resource<TvShowDetailPageData>, ZTextData> {

        override fun apply(dataResource: Resource<TvShowDetailPageData>): ZTextData {
            // On success the text comes from the bottom sheet header, and a null anywhere along
            // that chain passes null text; on loading or error only the numeric style argument is
            // given. Any kind other than the four constants throws NullPointerException.
            return when (kind) {
                TITLE -> if (dataResource.status == Resource.Status.SUCCESS) {
                    ZTextData.create(
                        28,
                        dataResource.data?.bottomSheetData?.header?.title,
                        colorAttr = android.R.attr.textColorPrimary
                    )
                } else ZTextData.create(37)

                SUBTITLE1 -> if (dataResource.status == Resource.Status.SUCCESS) {
                    ZTextData.create(
                        23,
                        dataResource.data?.bottomSheetData?.header?.subtitle1,
                        colorResId = R.color.sushi_grey_700
                    )
                } else ZTextData.create(13)

                SUBTITLE2 -> if (dataResource.status == Resource.Status.SUCCESS) {
                    ZTextData.create(
                        23,
                        dataResource.data?.bottomSheetData?.header?.subtitle2,
                        colorResId = R.color.sushi_grey_500
                    )
                } else ZTextData.create(22)

                SUBTITLE3 -> if (dataResource.status == Resource.Status.SUCCESS) {
                    ZTextData.create(
                        23,
                        dataResource.data?.bottomSheetData?.header?.subtitle3,
                        colorResId = R.color.sushi_grey_700
                    )
                } else ZTextData.create(24)
                else -> throw NullPointerException()
            }
        }

    companion object {
        /**
         * apply only compares kind against these four values, so adding a kind needs both a new
         * constant and a new branch in the when.
         */
        const val TITLE = 3
        const val SUBTITLE1 = 0
        const val SUBTITLE2 = 1
        const val SUBTITLE3 = 2
        @JvmField
        val subtitle1Mapper = HeaderTextMapper(SUBTITLE1)
        @JvmField
        val subtitle2Mapper = HeaderTextMapper(SUBTITLE2)
        @JvmField
        val subtitle3Mapper = HeaderTextMapper(SUBTITLE3)
        @JvmField
        val titleMapper = HeaderTextMapper(TITLE)
    }
}
