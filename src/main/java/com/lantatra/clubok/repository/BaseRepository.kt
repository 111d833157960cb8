/*
 * Empty marker interface that BaseRepositoryImpl implements; it declares no members.
 */
package com.lantatra.clubok.repository

interface BaseRepository
