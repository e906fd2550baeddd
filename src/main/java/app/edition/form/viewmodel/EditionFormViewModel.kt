/*
 * Turns the form repository's GET and POST result streams into UI-ready LiveData through
 * Transformations.map. A GET result becomes recycler items, raw form data and a phone-verification
 * model; a POST result becomes an additional phone-verification model and a next action. The
 * mapping functions run only while their output LiveData is observed, and formItems also fills
 * childrenSnippets as a side effect. savedState is read each time formItems maps a result, so it
 * must be set before that result arrives to take effect.
 */
package app.edition.form.viewmodel

import android.os.Bundle
import app.edition.form.interaction.FormDataCollector
import app.edition.form.mapper.EditionFormRvMapper
import app.edition.form.repo.EditionFormRepositoryImpl
import app.form.repo.FormRepo
import app.form.viewmodel.FormViewModel
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.EditionFormDeserializer
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.model.EditionFormValidationModel
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData

class EditionFormViewModel(editionRepo: FormRepo<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse>) :
    ViewModel() {
    companion object {
        /**
         * Builds the view model with the given repository, falling back to NewInstanceFactory's
         * create when the cast yields null.
         */
        class ViewModelFactory(private val editionFormRepo: EditionFormRepositoryImpl) :
            ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionFormViewModel(editionFormRepo) as? T ?: super.create(modelClass)
            }
        }
    }

    /**
     * Wraps the same repository that the mapped streams below read from.
     */
    val formRepositoryWrapper = FormViewModel(editionRepo)
    val editionRepository = editionRepo
    val eventTracker = FormDataCollector()
    /**
     * Passed to EditionFormRvMapper.buildFormItems on every GET result; changing it later has no
     * effect until the next result.
     */
    var savedState: Bundle? = null 
    /**
     * Stays null until formItems has mapped a result, and becomes null again when a result carries
     * no form template.
     */
    var childrenSnippets: HashMap<String, EditionFormDeserializer.TypeData>? = null

    /**
     * A null Resource or one without data, such as loading or error, maps to an empty list; null
     * entries in formFieldList are dropped before building items.
     */
    val formItems = Transformations.map(editionRepo.getResults()) {
        it?.let {
            childrenSnippets = it.data?.getFormTemplate()?.mapChildrenSnippets as HashMap<String, EditionFormDeserializer.TypeData>?
            it.data?.let { response -> EditionFormRvMapper.buildFormItems(response.getFormTemplate()?.formFieldList?.filterNotNull(), childrenSnippets, savedState) }
                ?: listOf<UniversalRvData>()
        } ?: listOf<UniversalRvData>()
    }

    /**
     * Emits null for any Resource whose data is null.
     */
    val formData = Transformations.map(editionRepo.getResults()) {
        it.data
    }

    /**
     * Only SUCCESS yields a model; loading and error both map to null.
     */
    val phoneVerification = Transformations.map(editionRepo.getResults()) {
        if (it.status == Resource.Status.SUCCESS)
            EditionPhoneVerificationModel.fromOnboardingModel(it.data?.getPhoneVerificationModel())
        else
            null
    }

    /**
     * Requires SUCCESS plus non-null countryID and phoneNumber; countryID is converted to a
     * string, and title and subTitle are wrapped in TextData.
     */
    val additionalPhoneVerification = Transformations.map(editionRepo.postResults()) {
        if (it.status == Resource.Status.SUCCESS && it.data?.countryID != null && it.data?.phoneNumber != null) {
            EditionPhoneVerificationModel(
                null,
                it.data?.phoneNumber,
                it.data?.countryID?.toString(),
                null,
                TextData(it.data?.title),
                TextData(it.data?.subTitle),
                null,
                null,
                null,
                null
            )
        } else
            null
    }

    /**
     * Not fed by the repository; these values are only set by code outside this mapping.
     */
    val errorMessages = MutableLiveData<String>()
    val uiEvents = MutableLiveData<EditionFormValidationModel>()

    /**
     * Only a SUCCESS response yields a value; loading and error map to null.
     */
    val nextAction = Transformations.map(editionRepo.postResults()) {
        if (it.status == Resource.Status.SUCCESS)
            it.data?.nextAction
        else
            null
    }
}
