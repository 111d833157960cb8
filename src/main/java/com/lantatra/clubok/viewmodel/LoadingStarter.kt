/*
 * Marks the view model as loading by setting its flag directly.
 */
package com.lantatra.clubok.viewmodel

internal class LoadingStarter(private val model: RoomInfoViewModel) {

    fun run() {
        model.isLoading().value = true
    }

}
