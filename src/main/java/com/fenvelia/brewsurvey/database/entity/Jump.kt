/*
 * A JSON-mapped rule pairing a match value with a target ID and a value type.
 */
package com.fenvelia.brewsurvey.database.entity

import com.google.gson.annotations.SerializedName

data class Jump(@SerializedName("value") val value: Long,
                @SerializedName("jump_to") val jumpTo: Long,
                @SerializedName("valueType") val valueType: String)
