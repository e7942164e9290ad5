/*
 * Adds turn-by-turn guidance on top of the route-finder screen it extends. setUpScreen shows the
 * swap and voice buttons and binds thirteen views to VoiceNavigationClickListener by position.
 * Starting navigation flattens the current route into steps, resets stepIndex and switches to the
 * navigation style. From then on, each fix passed to onLocationFix can advance stepIndex, and
 * announceStep shows and speaks that step's instruction. navigating gates both the fix handling
 * and the announcement after a style load. Stopping navigation returns to the streets or satellite
 * style.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.location.Location
import android.speech.tts.TextToSpeech
import android.view.View
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.toast
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.maps.Style

/**
 * The route finder's set-up plus swap, and turn-by-turn guidance in the screen: the maneuvers of
 * the route's steps are shown and spoken (TextToSpeech, muted by the voice toggle) as fixes reach
 * them.
 */
class VoiceNavigationActivity : RouteFinderActivity() {
    private var textToSpeech: TextToSpeech? = null
    private var voiceEnabled = true
    private var navigating = false
    private var steps: List<LegStep> = emptyList()
    private var stepIndex = 0

    override fun setUpScreen() {
        binding.getToolBarContent.setTitleName.text = getString(R.string.str_voice_navigation)
        sendAnalytics(this, "Voice Navigation")
        binding.bicycleButton.visibility = View.GONE
        binding.swapButton.visibility = View.VISIBLE
        binding.voiceButton.visibility = View.VISIBLE
        // Each view's action number is its position in this list, from 0 for the back button to 12
        // for stop navigation. Reordering the list changes what every later view does.
        listOf(
            binding.getToolBarContent.getBackButton, binding.searchContent.getCurrentLocationText,
            binding.searchContent.toSearchPlaceButton, binding.swapButton, binding.currentLocationButton,
            binding.carButton, binding.bikeButton, binding.walkButton, binding.startNavigationButton,
            binding.mapTypeButton, binding.voiceButton, binding.routeButton, binding.stopNavigationButton
        ).forEachIndexed { action, view -> view.setOnClickListener(VoiceNavigationClickListener(this, action)) }
        // The engine is created once per screen and shut down in onDestroy.
        textToSpeech = TextToSpeech(this, null)
    }

    // Style 0 is the navigation style; the map styles and a permission grant both use 1.
    override fun mapStyleListener(selector: Int): Style.OnStyleLoaded = VoiceNavigationStyleListener(this, 1)

    /** A fix within MANEUVER_RADIUS metres of the next maneuver moves guidance on to that step. */
    override fun onLocationFix(location: Location) {
        // The target is the step after the current one. On the last step getOrNull gives null, and
        // nothing more happens.
        val next = steps.getOrNull(stepIndex + 1)
        if (!navigating || next == null) return
        val distance = FloatArray(1)
        val target = next.maneuver().location()
        // distanceBetween writes the distance in metres into distance[0]. For example, from step 0
        // a fix 25 m from step 1's maneuver advances to step 1, while one 40 m away does not. At
        // most one step advances per fix.
        Location.distanceBetween(location.latitude, location.longitude, target.latitude(), target.longitude(), distance)
        if (distance[0] <= MANEUVER_RADIUS) {
            stepIndex++
            announceStep()
        }
    }

    private fun announceStep() {
        // A step without an instruction leaves the text and the speech unchanged.
        val instruction = steps[stepIndex].maneuver().instruction() ?: return
        binding.txtInstruction.text = instruction
        // QUEUE_FLUSH drops any announcement still being spoken. The utterance id carries the step
        // number, such as step3.
        if (voiceEnabled) textToSpeech?.speak(instruction, TextToSpeech.QUEUE_FLUSH, null, "step$stepIndex")
    }

    private fun showGuidance(show: Boolean) {
        // navigating gates onLocationFix and the announcement after the navigation style loads.
        navigating = show
        binding.txtInstruction.visibility = if (show) View.VISIBLE else View.GONE
        binding.stopNavigationButton.visibility = if (show) View.VISIBLE else View.GONE
        binding.startNavigationButton.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // The speech engine is released before the base class's onDestroy.
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    companion object {
        /**
         * The radius in metres used by onLocationFix.
         */
        private const val MANEUVER_RADIUS = 30f
        private const val NAVIGATION_STYLE = "mapbox://styles/mapbox/navigation-guidance-day-v4"

        @JvmStatic
        fun onBackClick(activity: VoiceNavigationActivity, view: View) = activity.finish()

        @JvmStatic
        fun onOriginSearchClick(activity: VoiceNavigationActivity, view: View) = activity.openSearch(true)

        @JvmStatic
        fun onDestinationSearchClick(activity: VoiceNavigationActivity, view: View) = activity.openSearch(false)

        @JvmStatic
        fun onSwapLocationsClick(activity: VoiceNavigationActivity, view: View) {
            // Only a missing destination blocks the swap; a missing origin is replaced by the
            // current point.
            if (activity.destination == null) {
                toast(activity, "Error: No origin destination points found!")
                return
            }
            val newOrigin = activity.destination
            // For example, with origin null and destination B, the origin becomes B and the
            // destination becomes currentPoint().
            activity.destination = activity.origin ?: activity.currentPoint()
            activity.origin = newOrigin
            val originText = activity.binding.searchContent.getCurrentLocationText
            val destinationText = activity.binding.searchContent.toSearchPlaceButton
            // The two labels trade texts so they match the swapped points.
            val name = originText.text
            originText.text = destinationText.text
            destinationText.text = name
        }

        @JvmStatic
        fun onCurrentLocationClick(activity: VoiceNavigationActivity, view: View) = activity.moveToCurrentLocation()

        /**
         * Car asks for PROFILE_DRIVING_TRAFFIC, bike for PROFILE_DRIVING and walk for
         * PROFILE_WALKING; the clicked view is passed on too.
         */
        @JvmStatic
        fun onCarModeClick(activity: VoiceNavigationActivity, view: View) =
            activity.selectProfile(DirectionsCriteria.PROFILE_DRIVING_TRAFFIC, view)

        @JvmStatic
        fun onBikeModeClick(activity: VoiceNavigationActivity, view: View) =
            activity.selectProfile(DirectionsCriteria.PROFILE_DRIVING, view)

        @JvmStatic
        fun onWalkModeClick(activity: VoiceNavigationActivity, view: View) =
            activity.selectProfile(DirectionsCriteria.PROFILE_WALKING, view)

        /** Guidance starts on the route's first step once the navigation style has loaded. */
        @JvmStatic
        fun onStartNavigationClick(activity: VoiceNavigationActivity, view: View) {
            val route = activity.currentRoute
            if (route == null) {
                toast(activity, "Error: No route found, request a route first!")
                return
            }
            // The steps of every leg are joined, so stepIndex runs through the whole route. The !!
            // throws if the route has no legs or a leg has no steps.
            activity.steps = route.legs()!!.flatMap { it.steps()!! }
            activity.stepIndex = 0
            // navigating is set before the style loads, so onNavigationStyleReady announces step
            // 0.
            activity.showGuidance(true)
            activity.mMap?.setStyle(NAVIGATION_STYLE, VoiceNavigationStyleListener(activity, 0))
        }

        @JvmStatic
        fun onMapTypeClick(activity: VoiceNavigationActivity, view: View) = activity.changeMap()

        @JvmStatic
        fun onVoiceToggleClick(activity: VoiceNavigationActivity, view: View) {
            activity.voiceEnabled = !activity.voiceEnabled
            // The button dims to half opacity while muted, and stop cuts off speech that is
            // already playing.
            view.alpha = if (activity.voiceEnabled) 1f else 0.5f
            if (!activity.voiceEnabled) activity.textToSpeech?.stop()
        }

        @JvmStatic
        fun onRouteRequestClick(activity: VoiceNavigationActivity, view: View) = activity.getRoute()

        @JvmStatic
        fun onStopNavigationClick(activity: VoiceNavigationActivity, view: View) {
            activity.showGuidance(false)
            activity.textToSpeech?.stop()
            // CameraMode.NONE stops the camera following the location.
            activity.mMap?.locationComponent?.cameraMode = CameraMode.NONE
            // The earlier base map comes back, satellite streets or plain streets depending on the
            // satellite flag.
            activity.mMap?.setStyle(
                if (activity.satellite) Style.SATELLITE_STREETS else Style.MAPBOX_STREETS,
                VoiceNavigationStyleListener(activity, 1)
            )
        }

        @JvmStatic
        fun onNavigationStyleReady(activity: VoiceNavigationActivity, style: Style) {
            // A new style needs the location component enabled again.
            activity.enableLocationComponent(style)
            activity.mMap?.locationComponent?.cameraMode = CameraMode.TRACKING
            // Speaks the current step again, so after a style change the user hears where guidance
            // stands.
            if (activity.navigating) activity.announceStep()
        }

        @JvmStatic
        fun onMapStyleReady(activity: VoiceNavigationActivity, style: Style) = activity.enableLocationComponent(style)
    }
}
