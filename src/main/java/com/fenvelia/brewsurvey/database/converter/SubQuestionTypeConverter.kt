/*
 * Stores a list of sub-questions as one JSON string with Gson and rebuilds the list from it.
 */
package com.fenvelia.brewsurvey.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvelia.brewsurvey.database.entity.SubQuestion

class SubQuestionTypeConverter {
    companion object {
        @JvmStatic
        fun toJson(subQuestion: ArrayList<SubQuestion>?): String {
            return Gson().toJson(subQuestion)
        }

        @JvmStatic
        fun toPojo(value: String?): ArrayList<SubQuestion>? {
            // A null input string gives a null list rather than an error.
            return Gson().fromJson(value, object : TypeToken<ArrayList<SubQuestion>>() {}.type)
        }
    }
}
