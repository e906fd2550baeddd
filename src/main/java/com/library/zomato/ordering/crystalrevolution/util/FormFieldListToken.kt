/*
 * Keeps the FormField element type of SnippetItemListResponse at runtime, so
 * form_field_snippet_type_1 payloads parse into FormField items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class FormFieldListToken : TypeToken<SnippetItemListResponse<FormField>>()
