package com.dalrivik.places.rideme.navigation.mapstracking.utils

enum class Status { SUCCESS, ERROR, LOADING }

/** A result as a screen observes it: its status, the data on success, the message on error. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, null, message)
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
