/*
 * Callback for a list click, giving the clicked item's string code and its row position.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

interface ItemsListener {
    fun itemsClick(code: String, position: Int)
}
