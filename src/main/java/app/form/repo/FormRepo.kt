/*
 * Contract between FormViewModel and a concrete repository: fetchForm and submitForm start work,
 * and their outcomes arrive asynchronously as Resource values in the LiveData returned by
 * getResults and postResults.
 */
package app.form.repo

import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.base.models.FormGetRequestModel
import com.zomato.library.edition.form.base.models.FormPostRequestModel
import androidx.lifecycle.MutableLiveData

interface FormRepo<GetRequest : FormGetRequestModel, GetResponse : APIResponseInterface, PostRequest : FormPostRequestModel, PostResponse : APIResponseInterface> {

    fun fetchForm(model: GetRequest)

    fun submitForm(model: PostRequest)

    fun postResults(): MutableLiveData<Resource<PostResponse>>

    fun getResults(): MutableLiveData<Resource<GetResponse>>
}
