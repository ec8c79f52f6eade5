/*
 * Writes a list of Jump entries to JSON with Gson and reads it back, using the keys set by Jump's
 * SerializedName tags.
 */
package com.fenvelia.brewsurvey.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvelia.brewsurvey.database.entity.Jump

class JumpTypeConverter {
    companion object {
        @JvmStatic
        fun toJson(jump: ArrayList<Jump>?): String {
            // A null list is written as the text null.
            return Gson().toJson(jump)
        }

        @JvmStatic
        fun toJump(value: String): ArrayList<Jump>? {
            return Gson().fromJson(value, object : TypeToken<ArrayList<Jump>>() {}.type)
        }
    }
}
