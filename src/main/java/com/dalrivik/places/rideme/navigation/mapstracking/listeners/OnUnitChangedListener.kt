/*
 * A single no-argument callback, fired when the unit changes.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.listeners

interface OnUnitChangedListener {
    fun onUnitChanged()
}
