/*
 * Implements VoxRepository over the Retrofit Vox client, passing each network call through
 * safeApiCall from the base repository so that the caller receives a Result. An auth lookup
 * returns the held voxUser without a request when refreshCreds is false and a value is present;
 * otherwise it calls the API. A conference lookup builds a request from the user uid and timezone.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.helper.ApiClient
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.VoxAuthInfo
import com.lantatra.clubok.model.VoxConference
import com.lantatra.clubok.model.VoxConferenceRequest

class VoxRepositoryImpl : BaseRepositoryImpl(), VoxRepository {
    private var voxUser: VoxAuthInfo? = null
    private val client = ApiClient.voxClient
    override suspend fun getVoxAuth(userId: String, refreshCreds: Boolean): Result<VoxAuthInfo> {
        return if (!refreshCreds && voxUser != null) {
            Success(voxUser!!)
        } else {
            safeApiCall { client.getAuthCredential(userId) }
        }
    }

    override suspend fun getVoxConference(conferenceId: String, voxUserUid: String, timezone: String): Result<VoxConference> {
        // Only the melbevex part of the response becomes the Result value.
        return safeApiCall { client.getConference(conferenceId, VoxConferenceRequest(voxUserUid, timezone)).melbevex }
    }

}
