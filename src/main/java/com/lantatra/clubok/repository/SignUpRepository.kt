/*
 * Contract for sign-up work: checking nickname availability, adding, fetching and deleting users,
 * uploading an image, and creating an anonymous user; every call suspends and reports its outcome
 * as a Result.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.model.RegistrationUser
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.User
import java.io.File

interface SignUpRepository {
    suspend fun isNicknameFree(nickname: String): Result<Boolean>
    suspend fun addUser(uId: String, user: RegistrationUser, anonId: String): Result<User>
    suspend fun getUser(uId: String): Result<User>
    suspend fun deleteAnonymousUser(uId: String): Result<Unit>
    suspend fun uploadImage(file: File): Result<String>
    suspend fun createAnonymousUser(): Result<User>
}
