package com.lantatra.clubok.repository

/**
 * Does nothing; the onDisconnect writes in OnlineStatusListener record going offline.
 */
private suspend fun markOffline() {
    // No op
}
