package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.os.Handler
import android.os.Looper

/** Runs block on the main thread after delayMs milliseconds. */
fun withDelay(delayMs: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMs)
}
