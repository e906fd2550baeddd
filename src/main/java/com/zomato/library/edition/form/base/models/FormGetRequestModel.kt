/*
 * Open Serializable base type for the request bodies of form GET calls.
 */
package com.zomato.library.edition.form.base.models

import java.io.Serializable

open class FormGetRequestModel : Serializable
