package com.lantatra.clubok.viewmodel

suspend fun deleteUser() {

}
