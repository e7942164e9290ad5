/*
 * Keeps an in-memory map of owned one-time products that isPurchased and listOwnedProducts read
 * directly. initialize() opens the Play Billing connection. On success it replaces the map with
 * the purchases the store reports, then tells the handler. New purchases arrive through
 * onPurchasesUpdated, which the client calls because this object is its listener. Both paths go
 * through keep(), which admits a purchase only in the PURCHASED state with a verifying signature,
 * so pending or unverified purchases never enter the map. A failed store response reaches the
 * handler as its response code, with a null throwable.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.iab

import android.content.Context
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ConcurrentHashMap

/**
 * Play Billing for one-time products. A purchase counts only when its signature verifies against
 * licenseKey (the app's Base64 RSA public key from the Play Console). The constructor does not
 * connect; initialize() does.
 */
class BillingProcessor(context: Context, private val licenseKey: String, private val handler: IBillingHandler?) :
    PurchasesUpdatedListener {

    /**
     * Every callback is optional, since handler may be null. onPurchaseHistoryRestored comes right
     * after onBillingInitialized, and only when the restored map is not empty.
     */
    interface IBillingHandler {
        fun onBillingError(errorCode: Int, error: Throwable?)
        fun onBillingInitialized()
        fun onProductPurchased(productId: String, details: PurchaseInfo?)
        fun onPurchaseHistoryRestored()
    }

    /**
     * Maps a product id to its verified purchase. Billing callbacks write it while callers read it
     * through isPurchased, so a concurrent map is used.
     */
    private val owned = ConcurrentHashMap<String, PurchaseInfo>()
    /**
     * Built with the application context, so the client holds no activity. Pending purchases are
     * enabled, but keep() ignores them until their state turns PURCHASED.
     */
    private val client = BillingClient.newBuilder(context.applicationContext)
        .setListener(this).enablePendingPurchases().build()

    /** Connects, loads the owned products, then calls onBillingInitialized (onBillingError on failure). */
    fun initialize() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup returns here, and owned keeps whatever it held before.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    handler?.onBillingError(result.responseCode, null)
                    return
                }
                // Only in-app products are queried; subscriptions are never loaded.
                val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                client.queryPurchasesAsync(params) { queryResult, purchases ->
                    if (queryResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        handler?.onBillingError(queryResult.responseCode, null)
                        return@queryPurchasesAsync
                    }
                    // The map is cleared only after a successful query, so products the store no
                    // longer reports drop out, while a failed query leaves the previous map.
                    owned.clear()
                    purchases.forEach { keep(it) }
                    handler?.onBillingInitialized()
                    if (owned.isNotEmpty()) handler?.onPurchaseHistoryRestored()
                }
            }

            // A dropped connection is reported as SERVICE_DISCONNECTED. Nothing in this class
            // reconnects, so initialize() has to run again.
            override fun onBillingServiceDisconnected() {
                handler?.onBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, null)
            }
        })
    }

    /**
     * Stays false until the asynchronous query or a purchase update has added this id.
     */
    fun isPurchased(productId: String): Boolean = owned.containsKey(productId)

    fun listOwnedProducts(): List<String> = owned.keys.toList()

    /**
     * A user cancellation also lands here, as a non-OK code that is passed to onBillingError.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            handler?.onBillingError(result.responseCode, null)
            return
        }
        purchases?.forEach { purchase ->
            val kept = keep(purchase)
            // Only purchases that keep() accepted and that are not yet acknowledged get
            // acknowledged. If the acknowledgement fails, the error goes to the handler but the
            // product stays in owned.
            if (kept.isNotEmpty() && !purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                client.acknowledgePurchase(params) { ack ->
                    if (ack.responseCode != BillingClient.BillingResponseCode.OK) handler?.onBillingError(ack.responseCode, null)
                }
            }
            // Fires once per product, without waiting for the acknowledgement's answer. A pending
            // or unverified purchase yields an empty list and fires nothing.
            kept.forEach { handler?.onProductPurchased(it.productId, it) }
        }
    }

    /** Records the products of a completed purchase whose signature verifies; returns them. */
    private fun keep(purchase: Purchase): List<PurchaseInfo> {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || !isSignatureValid(purchase)) return emptyList()
        // One purchase can carry several products. For example, products [a, b] give two
        // PurchaseInfo entries that share the token, order id and signature.
        return purchase.products.map { id ->
            PurchaseInfo(id, purchase.purchaseToken, purchase.orderId, purchase.purchaseTime,
                purchase.originalJson, purchase.signature).also { owned[id] = it }
        }
    }

    /** A key that is not a valid Base64 RSA public key (such as a placeholder) rejects every purchase. */
    private fun isSignatureValid(purchase: Purchase): Boolean = try {
        // The key is decoded and parsed again on every call. Any exception, from a malformed key
        // or a malformed signature, makes the result false.
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)))
        Signature.getInstance("SHA1withRSA").run {
            initVerify(key)
            update(purchase.originalJson.toByteArray())
            // The signature is checked over the raw JSON exactly as the store sent it, encoded as
            // UTF-8 by toByteArray.
            verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        }
    } catch (e: Exception) {
        false
    }
}
