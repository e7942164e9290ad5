/*
 * Checks the app's real start-up, where TestMyApplication extends MyApplication so the cast holds.
 * Koin must resolve CountryViewModel. The billing processor, set up off the main thread, must
 * report not purchased. The home screen data must have twelve entries. A language stored through
 * LanguageUtil must reach a screen's configuration and its resources.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.app

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.ui.MyIntroActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.LanguageUtil
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.CountryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun startsWithKoinAndBillingAnswersNotPurchased() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // getOrNull gives null rather than throwing when a definition is missing, so the failure
        // shows as a plain assertion.
        assertNotNull(GlobalContext.get().getOrNull<CountryViewModel>())
        // billing is set up on an IO coroutine; wait for the processor, then for its answer
        val deadline = System.currentTimeMillis() + 10_000
        // Polls in 20 ms steps for up to 10 seconds; the assertNotNull that follows reports a
        // timeout.
        while (MyApplication.billingProcessor == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull(MyApplication.billingProcessor)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AdsRemoteConfig.isPurchased(app))
        // The home screen list is expected to hold exactly twelve items.
        assertEquals(12, app.addToMainScreenData(app).size)
    }

    @Test
    fun storedLanguageIsAppliedToScreens() {
        // Stored before the screen is built, because the check reads the locale of the screen as
        // created.
        LanguageUtil.setLanguage(RuntimeEnvironment.getApplication(), "fr")
        // use closes the controller even when an assertion fails.
        Robolectric.buildActivity(MyIntroActivity::class.java).setup().use { controller ->
            val screen = controller.get()
            assertEquals("fr", screen.resources.configuration.locales[0].language)
            // Checks a translated string as well as the configuration, so resources, not only the
            // locale field, follow the stored language.
            assertEquals("Annuler", screen.getString(R.string.cancel))
        }
    }
}
