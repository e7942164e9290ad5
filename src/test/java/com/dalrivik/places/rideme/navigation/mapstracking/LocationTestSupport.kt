package com.dalrivik.places.rideme.navigation.mapstracking

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import java.util.Locale
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController

/** Test helper: a Geocoder whose reverse lookups all answer [ADDRESS] (the app makes its own). */
@Implements(Geocoder::class)
class AddressGeocoderShadow {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, ADDRESS) })

    companion object {
        const val ADDRESS = "1 Test Street"
    }
}

/** Test helper: lets [seconds] pass on the main looper, then feeds a GPS fix to LocationManager. */
fun feedFix(latitude: Double, longitude: Double, speed: Float, seconds: Long = 1) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.speed = speed
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
    shadowOf(Looper.getMainLooper()).idle()
}

/** Test helper: runs the main looper until [check] holds (Room and the geocoder use threads). */
fun waitUntil(check: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

/** Test helper: opens a tool as the app does, through BlankActivity's [code], and sets the screen up. */
fun <T : Activity> openThroughBlank(code: Int, screen: Class<T>): ActivityController<T> {
    val app = RuntimeEnvironment.getApplication()
    val blank = Robolectric.buildActivity(BlankActivity::class.java,
        Intent(app, BlankActivity::class.java).putExtra("activity", code)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(blank).nextStartedActivity
    assertEquals(screen.name, started.component?.className)
    return Robolectric.buildActivity(screen, started).setup()
}
