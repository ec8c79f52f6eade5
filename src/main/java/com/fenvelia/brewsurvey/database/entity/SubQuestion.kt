/*
 * Stores one sub-question's data, with optional date options and ordered choices, and derives a
 * display title and a date pattern.
 */
package com.fenvelia.brewsurvey.database.entity

data class SubQuestion(
    val id: Long,
    val title: String,
    val type: String,
    var mandatory: Boolean,
    val displayOrder: Int,
    val parentId: Long,
    val options: Options?,
    val choices: ArrayList<Choice>
) {

    /**
     * Adds " *" only while mandatory is true, and mandatory can change.
     */
    val mandatoryTitle: String
        get() = title + if (mandatory) " *" else ""

    data class Options(
        private val dateFormat: String
    ) {
        /**
         * Swaps the case of D, m and Y only, so "DD/mm/YYYY" becomes "dd/MM/yyyy".
         */
        val sanitizedFormat: String
            get() = dateFormat
                .replace("D", "d")
                .replace("m", "M")
                .replace("Y", "y")
    }

    data class Choice(
        val id: Long,
        val choiceLabelId: Long,
        val displayOrder: Int
    )

}
