/*
 * Open, memberless implementation of BaseInteractor for subclasses to extend.
 */
package com.lantatra.clubok.interactor

open class BaseInteractorImpl : BaseInteractor
