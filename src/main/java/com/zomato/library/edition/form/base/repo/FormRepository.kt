/*
 * Generic form repository bound to the request and response model bases, exposing GET and POST
 * results as two separate observable holders. Each holder is a MutableLiveData of Resource,
 * created lazily on first access and then reused, so every observer of getResults or postResults
 * shares a single instance per direction.
 */
package com.zomato.library.edition.form.base.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.base.models.FormGetRequestModel
import com.zomato.library.edition.form.base.models.FormPostRequestModel

import app.form.repo.FormRepo

class FormRepository<GetRequest: FormGetRequestModel,
        GetResponse : APIResponseInterface,
        PostRequest : FormPostRequestModel,
        PostResponse: APIResponseInterface> : FormRepo<GetRequest, GetResponse, PostRequest, PostResponse> {
    /**
     * Created on the first getResults call; every later call returns this same LiveData, so
     * observers never lose their subscription.
     */
    private val formGetResponseLazy = lazy {
        MutableLiveData<Resource<GetResponse>>()
    }

    private val formPostResponseLazy = lazy {
        MutableLiveData<Resource<PostResponse>>()
    }

    override fun fetchForm(formRequestModel: GetRequest) {
    }

    override fun submitForm(postFormModel: PostRequest) {
    }

    override fun postResults(): MutableLiveData<Resource<PostResponse>> {
        return formPostResponseLazy.value
    }

    override fun getResults(): MutableLiveData<Resource<GetResponse>> {
        return formGetResponseLazy.value
    }
}
