/*
 * Fetches a profile from the API service by the profile's user id.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.beans.Profile
import app.network.ApiClient

suspend fun syncProfile(profile: Profile) =
    ApiClient.service.getProfile(profile.userId)
