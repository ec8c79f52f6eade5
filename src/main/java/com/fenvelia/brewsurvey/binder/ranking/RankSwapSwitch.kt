/*
 * Mutable holder for one rank-swap setting, compared and hashed by value over all four fields, so
 * two switches with the same settings count as equal.
 */
package com.fenvelia.brewsurvey.binder.ranking

/**
 * Holds whether rank swap is enabled or not along with question ID and Acceptable answer ID.
 */
class RankSwapSwitch(var isEnabled: Boolean = false, var questionId: Long = -1L, var acceptableAnswerId: Long = -1L, var position: Int = -1) {
    /**
     * True only when the switch is on and the ID matches, so a default switch, being off, matches
     * nothing, even question -1.
     */
    fun matchesQuestion(questionId: Long): Boolean {
        return (isEnabled && questionId == this.questionId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankSwapSwitch) return false

        if (isEnabled != other.isEnabled) return false
        if (questionId != other.questionId) return false
        if (acceptableAnswerId != other.acceptableAnswerId) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 1 or 0 for the flag, then folds in each field with a 31 multiplier, using the
        // same fields equals checks.
        var result = if (isEnabled) 1 else 0
        result = 31 * result + questionId.hashCode()
        result = 31 * result + acceptableAnswerId.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "RankSwapSwitch(isEnabled=$isEnabled, questionId=$questionId, acceptableAnswerId=$acceptableAnswerId, position=$position)"
    }
}
