/*
 * Holds one process-wide Retrofit instance pointed at the voice service API URL with Moshi JSON
 * conversion, and gives out a single VoxAuthClient.
 */
package com.lantatra.clubok.helper

import com.lantatra.clubok.repository.VoxAuthClient
import com.lantatra.clubok.voiceservice.VoiceServiceSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiClient {

    /**
     * Built when the object is first touched, and Retrofit throws if the base URL's path does not
     * end with a slash. KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(VoiceServiceSettings.apiUrl)
            .addConverterFactory(
                    MoshiConverterFactory.create(Moshi.Builder()
                            .add(KotlinJsonAdapterFactory()).build()
                    )
            ).build()

    /**
     * Created once on first access and shared after that.
     */
    val voxClient: VoxAuthClient by lazy {
        retrofit.create(VoxAuthClient::class.java)
    }
}
