package app.feedback.review

import com.google.gson.reflect.TypeToken

// Gson type token for HashMap<String, String>.
class StringMapTypeToken : TypeToken<HashMap<String, String>>()
