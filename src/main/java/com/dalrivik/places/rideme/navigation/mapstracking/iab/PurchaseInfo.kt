package com.dalrivik.places.rideme.navigation.mapstracking.iab

/** One owned product of a verified store purchase. */
data class PurchaseInfo(
    val productId: String,
    val purchaseToken: String,
    val orderId: String?,
    val purchaseTime: Long,
    val responseData: String,
    val signature: String
)
