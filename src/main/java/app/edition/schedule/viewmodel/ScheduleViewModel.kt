/*
 * Exposes a ScheduleRepository's results as LiveData that a form screen can observe. Results from
 * getResults() become form rows and the raw response. Results from getResultLiveData become action
 * items. Results from postResults() become the next action. Each Transformations.map runs only
 * while it has an observer. fetchSchedule starts the getResultLiveData path.
 */
package app.edition.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.form.mapper.EditionFormRvMapper
import app.edition.schedule.repository.ScheduleRepository
import app.form.viewmodel.FormViewModel
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ScheduleViewModel(val editionRepo: ScheduleRepository) : ViewModel() {

    val formRepository = FormViewModel(editionRepo)
    var lastKey: String? = null

    /**
     * Any non-null resource is mapped, whatever its status. A loading or error resource carries no
     * data here, so it yields an empty list.
     */
    val formData: LiveData<List<UniversalRvData>> = Transformations.map(editionRepo.getResults()) { resource ->
        if (resource != null) mapFormFields(resource.data) else emptyList()
    }

    /**
     * Passes the response model through as an APIResponseInterface. The value is null when the
     * resource holds no data.
     */
    val apiResponse: LiveData<APIResponseInterface> = Transformations.map(editionRepo.getResults()) { resource ->
        when (val data = resource.data) {
            is EditionFormGetResponseModel -> data
            else -> null
        }
    }

    /**
     * Only SUCCESS yields rows. Loading and error clear the list, so a newer selection empties it
     * until its reply arrives.
     */
    val actionItems: LiveData<List<UniversalRvData>> = Transformations.map(editionRepo.getResultLiveData) { resource ->
        if (resource?.status == Resource.Status.SUCCESS) mapFormFields(resource.data) else emptyList()
    }

    /**
     * The value is null while submitting or after an error, because those resources carry no data.
     */
    val nextActionItem: LiveData<ActionItemData> = Transformations.map(editionRepo.postResults()) { resource ->
        resource.data?.getNextActionItem()
    }

    /**
     * Null entries in the template's field list are dropped before building rows. A missing
     * template passes null to buildFormItems.
     */
    fun mapFormFields(model: EditionFormGetResponseModel?): List<UniversalRvData> {
        return if (model is EditionFormGetResponseModel) {
            EditionFormRvMapper.buildFormItems(model.getFormTemplate()?.formFieldList?.filterNotNull(), null, null)
        } else {
            emptyList()
        }
    }

    /**
     * Goes through loadForSelection, so only actionItems updates, and a selection still in flight
     * is cancelled.
     */
    fun fetchSchedule(selectionData: EditionFormScheduleGetRequestModel) {
        editionRepo.loadForSelection(selectionData)
    }

    companion object {
        class ViewModelFactory(private val editionFormRepo: ScheduleRepository) :
            ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ScheduleViewModel(editionFormRepo) as T? ?: super.create(modelClass)
            }
        }
    }
}
