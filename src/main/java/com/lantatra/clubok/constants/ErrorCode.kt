/*
 * Error kinds for phone and SMS-code sign-in, connectivity, authorization and room access.
 */
package com.lantatra.clubok.constants

enum class ErrorCode {
    INVALID_PHONE_NUMBER,
    UNKNOWN_ERROR,
    CLIENT_OFFLINE,
    NOT_FOUND,
    INVALID_SMS_CODE,
    UNAUTHORIZED,
    PERMISSION_DENIED,
    ROOM_NOT_EXISTED,
    NO_ACCESS
}
