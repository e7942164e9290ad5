/*
 * Pins down the behaviour of the app.util helpers by calling them directly. The helpers cover
 * string joining, appends into a caller's builder and integer and float arithmetic. They also
 * cover JSON and Feature property reads, a checked list read, reading a wrapped binder from a
 * Parcel, null-only checks and string resource lookup. A plain Application is used, so only
 * Robolectric's framework is set up.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.app

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import app.util.*
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.measurement.zzbl
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonUtilsTest {
    @Test
    fun joinsPiecesInOrder() {
        assertEquals("ab", concatTwo("a", "b"))
        assertEquals("abc", joinThree("a", "b", "c"))
        assertEquals("n5", concatInt("n", 5))
        assertEquals("go http://x", concatUri("go ", Uri.parse("http://x")))
        // The result is turned into a String, and numbers and strings are interleaved in argument
        // order.
        assertEquals("a1b2c", buildMixed("a", 1, "b", 2, "c").toString())
    }

    @Test
    fun appendHelpersWriteIntoCallersBuilder() {
        val builder = StringBuilder("pre ")
        // Returns the builder's whole text, including what the caller put in before.
        assertEquals("pre 1x", appendIntString(builder, 1, "x"))
        appendDouble(builder, " v=", 1.5, ";")
        // Both calls wrote into the same builder, so the text builds up: "pre " then "1x" then "
        // v=1.5;".
        assertEquals("pre 1x v=1.5;", builder.toString())
    }

    @Test
    fun arithmeticRules() {
        assertEquals(11f, scaleOffset(5f, 1f, 2f, 3f))
        assertEquals(11, scaleInt(7, 3, 2, 1)) // 21 / 2 = 10, once
        // With a divisor of 0, integer division throws ArithmeticException instead of giving a
        // value.
        assertThrows(ArithmeticException::class.java) { scaleInt(1, 1, 0, 0) }
        assertEquals(6, sumInts(1, 2, 3))
        // Both sum variants must agree on the same inputs.
        assertEquals(6, sumIntsAlt(1, 2, 3))
        assertEquals(10, sumFour(1, 2, 3, 4))
    }

    @Test
    fun propertyReadsThrowOnMissingKey() {
        val json = JsonObject().apply { addProperty("speed", 2.5) }
        assertEquals(2.5f, getJsonFloat(json, "speed"))
        // A missing key throws instead of returning a default such as 0.
        assertThrows(NullPointerException::class.java) { getJsonFloat(json, "none") }
        // A Feature's properties are read the same way as a plain JsonObject.
        assertEquals(2.5f, getFeatureFloat(Feature.fromJson("""{"type":"Feature","properties":{"speed":2.5}}"""), "speed"))
    }

    @Test
    fun listElementIsCheckedThenRead() {
        assertEquals("b", getListElement(zzbl.GET_INDEX, 2, listOf("a", "b"), 1))
        // An index equal to the size is out of range and throws.
        assertThrows(IndexOutOfBoundsException::class.java) { getListElement(zzbl.GET_INDEX, 2, listOf("a", "b"), 2) }
    }

    @Test
    fun readWrapperReadsTheWrappedBinder() {
        val parcel = Parcel.obtain()
        parcel.writeStrongBinder(ObjectWrapper.wrap("x").asBinder())
        // The read position is reset to the start so the binder just written is read back.
        parcel.setDataPosition(0)
        assertEquals("x", ObjectWrapper.unwrap(readWrapper(parcel)!!))
    }

    @Test
    fun nullChecksPassOnlyNull() {
        checkNullParcelable(null)
        checkNullObject(null)
        // Any non-null value fails, even a Bundle, which is Parcelable.
        assertThrows(ClassCastException::class.java) { checkNullParcelable(Bundle()) }
        assertThrows(ClassCastException::class.java) { checkNullObject("x") }
    }

    @Test
    fun stringResourceIgnoresOtherArguments() {
        val context = RuntimeEnvironment.getApplication()
        // Only the resource id decides the result; android.R.string.ok gives "OK" in the default
        // locale.
        assertEquals("OK", getStringResource("v", "n", context, android.R.string.ok, "m"))
    }
}
