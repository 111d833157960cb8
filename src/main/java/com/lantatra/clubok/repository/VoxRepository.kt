/*
 * Contract for loading Vox auth info and a Vox conference, each wrapped in Result; refreshCreds
 * defaults to false, so implementations may reuse credentials they already hold.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.VoxAuthInfo
import com.lantatra.clubok.model.VoxConference

interface VoxRepository {
    suspend fun getVoxAuth(userId: String, refreshCreds : Boolean = false): Result<VoxAuthInfo>
    suspend fun getVoxConference(conferenceId: String, voxUserUid: String, timezone: String) : Result<VoxConference>
}
