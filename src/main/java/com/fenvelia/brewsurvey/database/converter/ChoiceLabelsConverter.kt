/*
 * Turns a list of choice labels into a JSON string with Gson, and back.
 */
package com.fenvelia.brewsurvey.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvelia.brewsurvey.database.entity.ChoiceLabel

class ChoiceLabelsConverter {
    companion object {
        @JvmStatic
        fun toJson(choiceLabels: ArrayList<ChoiceLabel>?): String {
            return Gson().toJson(choiceLabels)
        }

        @JvmStatic
        fun toPojo(value: String?): ArrayList<ChoiceLabel>? {
            // An anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // ChoiceLabel items rather than untyped maps.
            return Gson().fromJson(value, object : TypeToken<ArrayList<ChoiceLabel>>() {}.type)
        }
    }
}
