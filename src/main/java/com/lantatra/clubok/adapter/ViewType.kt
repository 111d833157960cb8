/*
 * Row kinds an adapter can tell apart: speakers, listeners, moderators and ads.
 */
package com.lantatra.clubok.adapter

enum class ViewType {
    SPEAKER_TYPE, LISTENER_TYPE, MODERATOR_TYPE, AD_TYPE
}
