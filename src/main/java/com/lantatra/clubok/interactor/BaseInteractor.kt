/*
 * Empty marker interface giving interactors a common supertype.
 */
package com.lantatra.clubok.interactor

interface BaseInteractor
