/*
 * Maps the repository's city list Resource into RecyclerView rows for choosing a city: a header
 * with the total cafe count, then a title row and a separator for each city. Loading and error
 * statuses drive the overlay, and a retry tap refetches the cities. Taps on a city row reach
 * onAction, which posts the city through selectedCityName. The cafe and image-text callbacks do
 * nothing.
 */
package app.valtavo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.location.activity.ValtaVoRepository
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction as ImageTextType1Listener
import app.analytics5.SingleLiveEvent
import app.overlay.OverlayViewModel
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.snippets.selectedcafe.SelectedCafeViewModel
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewModel
import app.utils.getDimensionPixelOffset
import app.utils.getStringWithArg

class ValtaVoViewModel(
   private val repository:ValtaVoRepository): OverlayViewModel(),
    SnippetSimpleTextWithIconViewModel.ActionListener,SelectedCafeViewModel.SelectedCafeInteraction,ImageTextType1Listener {

    val selectedCityName: SingleLiveEvent<String> = SingleLiveEvent()
    val cityClickName: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Emits a list only on success, while loading and error emit null.
     */
    val cityItems: LiveData<List<RecyclerViewItemTypes>> = Transformations.map(repository.citiesResource, { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> showProgress()
            Resource.Status.SUCCESS -> {
                val list = ArrayList<RecyclerViewItemTypes>()
                // With null data the list stays empty, but it is still emitted and progress is
                // hidden.
                resource.data?.let { data ->
                    var noOfCafes = 0

                    // Sums noOfCafes across all cities, counting a missing value as 0. For
                    // example, cities with 2, null and 3 give 5.
                    for(city in data){
                        val cafesInCity = city.attributes?.noOfCafes?:0
                        noOfCafes += cafesInCity
                    }

                    // Exactly 1 takes the singular string, while 0 and any count above 1 take the
                    // plural. For example, both 0 and 5 use the plural.
                    val textToShow = if (noOfCafes==1) R.string.cafes_in_company_singluar.getStringWithArg(noOfCafes) else R.string.cafes_in_company_plural.getStringWithArg(noOfCafes)

                    val text = ZTextData.create(23,
                        textToShow = textToShow,colorResId = R.color.sushi_grey_600)
                    val padding = PaddingData(R.dimen.sushi_spacing_extra.getDimensionPixelOffset(),R.dimen.sushi_spacing_base.getDimensionPixelOffset(),R.dimen.sushi_spacing_base.getDimensionPixelOffset(),R.dimen.sushi_spacing_base.getDimensionPixelOffset())
                    // The header's key is not "CITY", so onAction ignores taps on it.
                    list.add(SnippetSimpleTextWithIconData(title = text,padding = padding,key = "Header Title"))


                    data.forEachIndexed { index, city ->
                        val cafes = city.attributes?.noOfCafes?:0
                        // A missing name shows as empty text and a missing count as 0.
                        val titleZTextData = ZTextData.create(25, textToShow = "${city.attributes?.name?:""} $cafes Cafe",colorResId = R.color.sushi_grey_900)
                        val paddingTitle = PaddingData(R.dimen.sushi_spacing_extra.getDimensionPixelOffset(),R.dimen.sushi_spacing_extra.getDimensionPixelOffset(),R.dimen.sushi_spacing_base.getDimensionPixelOffset(),R.dimen.sushi_spacing_base.getDimensionPixelOffset())
                        // The key "CITY" is what onAction matches, and contentId carries the city
                        // id.
                        list.add(SnippetSimpleTextWithIconData(title = titleZTextData, padding = paddingTitle,contentId = city.id,key = "CITY"))

                        val separatorPadding = MarginData(topMargin = R.dimen.sushi_spacing_base.getDimensionPixelOffset(),bottomMargin = R.dimen.sushi_spacing_base.getDimensionPixelOffset())
                        list.add(ViewSeperatorData(marginData = separatorPadding))

                    }
                }
                hideProgress()
                return@map list
            }
            Resource.Status.ERROR -> showError()
        }
        null
    })

    override fun onRetryClicked() {
       // Refetches the city list, and the new Resource flows back through cityItems.
       repository.fetchCities(null, null)
    }

    override fun onAction(actionType: Any?, title: String?, keyObject: Any?) {
        // Only rows keyed "CITY" are handled, and their actionType is posted as the selected city
        // name. Any other key does nothing.
        when(keyObject){
            "CITY" ->{
                selectedCityName.value = actionType as String
            }
        }
    }

    /**
     * Tapping or dismissing a selected cafe and clicking an image-text snippet have no effect in
     * this view model.
     */
    override fun onCafeTapped() {
    }

    override fun onCafeDismissed() {
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1) {
    }


    class ValtaVoViewModelFactory(private val repository: ValtaVoRepository): ViewModelProvider.NewInstanceFactory(){
        /**
         * Unchecked cast: always builds a ValtaVoViewModel, whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ValtaVoViewModel(repository) as T
    }
}
