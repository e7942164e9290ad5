package com.dalrivik.places.rideme.navigation.mapstracking.app

import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * Robolectric builds this in place of MyApplication (its "Test" prefix rule). A process starts Koin
 * once; every test here starts a new application in the same JVM, so Koin is stopped after each.
 */
class TestMyApplication : MyApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method?) {}
    override fun prepareTest(test: Any?) {}
    override fun afterTest(method: Method?) {
        stopKoin()
    }
}
