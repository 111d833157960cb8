/*
 * Retrofit endpoint declarations for the Vox service: a GET that fetches a user's auth info by id,
 * and a POST that sends a request body for a conference id. Both suspend and return the parsed
 * body directly.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.model.VoxAuthInfo
import com.lantatra.clubok.model.VoxConferenceRequest
import com.lantatra.clubok.model.VoxConferenceResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface VoxAuthClient {
    @Headers("Authorization: Bearer YOUR_API_TOKEN")
    @GET("api/v1/users/{id}")
    suspend fun getAuthCredential(@Path("id") userId : String) : VoxAuthInfo

    @Headers("Authorization: Bearer YOUR_API_TOKEN")
    @POST("api/v1/conferences/{id}")
    suspend fun getConference(
        @Path("id") conferenceId: String,
        @Body voxUid: VoxConferenceRequest
    ): VoxConferenceResponse
}
