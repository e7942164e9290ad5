/*
 * Builds a BillingProcessor in a Robolectric app where no billing service can be reached,
 * initializes it and runs the main looper so its callbacks fire. The handler records each callback
 * in events, and its initialized callback would also store a purchase flag in AdsRemoteConfig. The
 * assertions then require that the only callback was a BILLING_UNAVAILABLE error, and that neither
 * the processor nor the stored flag reports a purchase.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.iab

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingProcessorTest {
    @Test
    fun storeWithoutPlayServiceAnswersNotPurchased() {
        val context = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        // lateinit lets the handler refer to processor before the constructor returns; the handler
        // only reads it in onBillingInitialized, which cannot run before initialize is called.
        lateinit var processor: BillingProcessor
        processor = BillingProcessor(context, "YOUR_BASE64_LICENSE_KEY", object : BillingProcessor.IBillingHandler {
            override fun onBillingError(errorCode: Int, error: Throwable?) {
                events += "error $errorCode"
            }

            override fun onBillingInitialized() {
                events += "initialized"
                if (processor.isPurchased(Constants.PRODUCT_ID)) AdsRemoteConfig.setPurchased(context, true)
            }

            override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
                events += "purchased $productId"
            }

            override fun onPurchaseHistoryRestored() {
                events += "restored"
            }
        })
        processor.initialize()
        // Billing callbacks arrive as main-looper tasks, so without this idle events would still
        // be empty and the first assertion would fail for the wrong reason.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one entry means onBillingInitialized never ran, so its AdsRemoteConfig write
        // never happened either.
        assertEquals(listOf("error ${BillingClient.BillingResponseCode.BILLING_UNAVAILABLE}"), events)
        assertFalse(processor.isPurchased(Constants.PRODUCT_ID))
        assertEquals(emptyList<String>(), processor.listOwnedProducts())
        // The purchase flag stays false because the handler's only write to it sits in the
        // initialized callback.
        assertFalse(AdsRemoteConfig.isPurchased(context))
    }
}
