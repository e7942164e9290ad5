/*
 * Walks the first launch from the start screen, through the permission screen and its intro, to
 * the home screen, then launches again to check that it goes straight home. Four local servers run
 * for the whole test. Each hop reads the intent the previous screen started and builds the next
 * activity from it. waitUntil lets posted and timed work run, and writeScreen dumps the visible
 * texts at each stop.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.app.Activity
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CountriesServer
import stubs.server.DirectionsServer
import stubs.server.VenuesServer
import stubs.server.WeatherServer
import java.io.File
import java.time.Duration

/**
 * The start chain as a new user walks it: launcher, consent, Start, first-run permissions, home.
 * README's start command runs this class; each screen's visible texts go to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    /**
     * Holds the stop actions in start order, and every one of them is run after each test.
     */
    private val servers = mutableListOf<() -> Unit>()

    @Before
    fun startServers() {
        DirectionsServer.start().let { servers += it::stop }
        VenuesServer.start().let { servers += it::stop }
        WeatherServer.start().let { servers += it::stop }
        CountriesServer.start().let { servers += it::stop }
    }

    @After
    fun stopServers() = servers.forEach { it() }

    @Test
    fun newUserWalksFromLauncherToHome() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitUntil { start.binding.btnStartApp.visibility == View.VISIBLE }
        writeScreen("1-start", start)
        start.binding.btnStartApp.performClick()
        // Taking the started intent also removes it from the queue, so each hop sees only what
        // came next.
        val toPermissions = shadowOf(start).nextStartedActivity
        assertEquals(PermissionsActivity::class.java.name, toPermissions.component!!.className)

        val permissions = Robolectric.buildActivity(PermissionsActivity::class.java, toPermissions).setup().get()
        val toIntro = shadowOf(permissions).nextStartedActivityForResult
        assertEquals(MyIntroActivity::class.java.name, toIntro.intent.component!!.className)
        // The intro is answered as if the user went through it, which lets the permission screen
        // show its allow button.
        shadowOf(permissions).receiveResult(toIntro.intent, Activity.RESULT_OK, Intent())
        waitUntil { permissions.findViewById<View>(R.id.btnAllowPermission).isShown }
        writeScreen("2-permissions", permissions)
        permissions.findViewById<View>(R.id.btnAllowPermission).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the user grants what PermissionX asks for
        val asked = shadowOf(permissions).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA), asked.requestedPermissions.toList())
        shadowOf(permissions.application).grantPermissions(*asked.requestedPermissions)
        // Robolectric shows no system dialog, so the result is delivered by hand with every
        // requested permission granted.
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // The move to home can follow posted work, so the test waits for a started activity before
        // taking it.
        waitUntil { shadowOf(permissions).peekNextStartedActivity() != null }
        val toHome = shadowOf(permissions).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)

        val home = Robolectric.buildActivity(MainActivity::class.java, toHome).setup().get()
        writeScreen("3-home", home)
        assertTrue(texts(home.window.decorView).contains(home.getString(R.string.tab_wonders)))

        // the second launch goes straight home
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitUntil { again.binding.btnStartApp.visibility == View.VISIBLE }
        again.binding.btnStartApp.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /**
     * Each round advances the main looper by 50 ms of Robolectric time and sleeps 20 ms of real
     * time for work on other threads. The loop returns on success or after about 10 s without
     * failing, so the caller's next assertion is what reports a timeout.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    /**
     * Collects the non-blank texts of shown TextViews depth-first. A hidden group hides its whole
     * subtree, and buttons count because they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Writes one text per line under target/screens, relative to the working directory, replacing
     * any file from an earlier run.
     */
    private fun writeScreen(name: String, activity: Activity) {
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.txt").writeText(texts(activity.window.decorView).joinToString("\n") + "\n")
    }
}
