/*
 * Printing stages, each with a label and a progress percentage. Success and Failed both stop at
 * 100.
 */
package com.zenviria.sdk.self_service.status.model

sealed class Status(val name: String, val progress: Int) {

    object Draft : Status("Creating Order", 0)
    object Received : Status("Received", 25)
    object Uploading : Status("Uploading", 50)
    object Printing : Status("Printing", 75)
    object Success : Status("Success", 100)
    object Failed : Status("Failed", 100)
}
