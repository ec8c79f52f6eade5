/*
 * Holds the texts for a start screen and an end screen, read from JSON keys such as start_screen
 * and submit_button.
 */
package com.fenvelia.brewsurvey.database.entity

import com.google.gson.annotations.SerializedName

data class Labels(@SerializedName("start_screen") val startScreen: StartScreen,
                  @SerializedName("end_screen") val endScreen: EndScreen) {
    /**
     * Each text may be missing from the JSON, so every screen field is nullable.
     */
    data class StartScreen(val title: String?, val description: String?, val button: String?)
    data class EndScreen(val title: String?, val description: String?, val button: String?,
                         @SerializedName("submit_button") val submitButton: String?, val timeout: Int?)
}
