/*
 * Holds a default question ID and a list of jumps matched by answer value, read from JSON under
 * the keys default and equal.
 */
package com.fenvelia.brewsurvey.database.entity

import com.google.gson.annotations.SerializedName

class SkipLogic {
    interface Columns {
        companion object {
            const val DEFAULT_QUESTION = "default"
            const val EQUAL = "equal"
        }
    }

    @SerializedName("default")
    var defaultQuestionId: Long = 0

    var equal: ArrayList<Jump>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkipLogic) return false
        if (defaultQuestionId != other.defaultQuestionId) return false
        if (equal != other.equal) return false

        return true
    }

    /**
     * Returns the first jump whose value equals the argument, or null when none matches or the
     * list is absent.
     */
    fun getJumpFor(value:Long): Jump? {
        return equal?.firstOrNull { it.value == value }
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
