package com.lantatra.clubok.viewmodel

suspend fun muteUser() {

}
