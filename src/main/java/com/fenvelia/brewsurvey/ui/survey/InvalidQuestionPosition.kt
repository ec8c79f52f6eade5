/*
 * Tracks the invalid question index, an optional sub-question index and the question type, which
 * callers set, test and clear.
 */
package com.fenvelia.brewsurvey.ui.survey

/** Indices of the invalid question and sub-question; -1 means none is set. */
data class InvalidQuestionPosition(
    var invalidQuestionIndex: Int = -1,
    var invalidSubQuestionIndex: Int = -1,
    var questionType: String = ""
) {

    fun isQuestionIndexUnset(): Boolean = invalidQuestionIndex == -1

    fun update(
        invalidQuestionIndex: Int,
        invalidSubQuestionIndex: Int,
        questionType: String
    ) {
        this.invalidQuestionIndex = invalidQuestionIndex
        this.questionType = questionType
        this.invalidSubQuestionIndex = invalidSubQuestionIndex
    }

    /**
     * Leaves the sub-question index untouched, so an earlier value carries over unless reset runs
     * first.
     */
    fun updateQuestion(invalidQuestionIndex: Int, questionType: String) {
        this.invalidQuestionIndex = invalidQuestionIndex
        this.questionType = questionType
    }

    /**
     * Leaves questionType as it was, so the old type stays after a reset.
     */
    fun reset() {
        invalidQuestionIndex = -1
        invalidSubQuestionIndex = -1
    }
}
