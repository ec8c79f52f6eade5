/*
 * One answer choice, with its ID, its display order and its shown title.
 */
package com.fenvelia.brewsurvey.database.entity

data class ChoiceLabel(val id: Long, val displayOrder: Int, val title: String)
