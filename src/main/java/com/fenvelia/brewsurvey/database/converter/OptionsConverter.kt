/*
 * Maps a question's options object to a JSON string and back with Gson.
 */
package com.fenvelia.brewsurvey.database.converter

import com.google.gson.Gson
import com.fenvelia.brewsurvey.database.entity.Question

class OptionsConverter {
    companion object {
        @JvmStatic
        fun toJson(options: Question.Options?): String {
            return Gson().toJson(options)
        }

        @JvmStatic
        fun fromJson(value: String?): Question.Options? {
            // A plain class token is enough here, because Options is not a generic collection.
            return Gson().fromJson(value, Question.Options::class.java)
        }
    }
}
