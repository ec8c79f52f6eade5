/*
 * Converts the start and end screen labels to JSON with Gson, and back.
 */
package com.fenvelia.brewsurvey.database.converter

import com.google.gson.Gson
import com.fenvelia.brewsurvey.database.entity.Labels

class SurveyLabelTypeConverter {
    companion object {
        @JvmStatic
        fun toJson(labels: Labels?): String? {
            // Gson writes a null input as the text null.
            return Gson().toJson(labels)
        }

        @JvmStatic
        fun fromJson(value: String?): Labels? {
            return Gson().fromJson(value, Labels::class.java)
        }
    }
}
