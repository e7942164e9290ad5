/*
 * Small top-level helpers: string joins that either return a finished String or hand back a
 * StringBuilder to keep extending, integer and float arithmetic, typed reads from JSON, map
 * features and parcels, and checks that throw unless given null. The functions share no state and
 * work only on their arguments, though the ones that take a builder change the builder they are
 * given. Three of them pass a message through the same zzaA() call chain on a zzgd instance and
 * differ only in the middle call.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzki
import com.google.android.gms.internal.play_billing.zzee
import com.google.android.gms.measurement.internal.zzgd
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature

fun concatTwo(first: String, second: String): String {
    return StringBuilder(first).append(second).toString()
}

fun joinThree(first: String, second: String, third: String): String {
    return first.plus(second).plus(third)
}

/**
 * Passes the message to the object reached by zzaA().zzk(); logWarning and logError take the same
 * route but call zzj() and zzd() instead.
 */
fun logInfo(measurement: zzgd, message: String) {
    measurement.zzaA().zzk().zza(message)
}

fun logWarning(measurement: zzgd, message: String) {
    measurement.zzaA().zzj().zza(message)
}

/**
 * Shifts value so that start maps to zero, scales it, then adds offset: value 5, start 1, scale 2
 * and offset 3 give (5 - 1) * 2 + 3 = 11.
 */
fun scaleOffset(value: Float, start: Float, scale: Float, offset: Float): Float {
    return (value - start) * scale + offset
}

fun sumInts(first: Int, second: Int, third: Int): Int {
    // Only first passes through zzki.zzx before the plain Int sum, and the sum wraps on overflow
    // as Kotlin Int arithmetic does.
    return zzki.zzx(first) + second + third
}

/**
 * Multiplies before an integer division, so the fraction is cut toward zero: value 5, numerator 3,
 * denominator 2 and offset 1 give 1 + 15 / 2 = 8. A zero denominator throws ArithmeticException.
 */
fun scaleInt(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
    return offset + value * numerator / denominator
}

fun readWrapper(parcel: Parcel): IObjectWrapper? {
    val result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    // The parcel is recycled right after the binder is read, so callers must not touch it again
    // once this returns.
    parcel.recycle()
    return result
}

fun getJsonFloat(json: JsonObject, key: String): Float {
    // Gson's get returns null for a missing key, and the asFloat call then throws.
    return json.get(key).asFloat
}

fun getFeatureFloat(feature: Feature, key: String): Float {
    return feature.getProperty(key).asFloat
}

fun getListElement(type: zzbl, size: Int, list: List<*>, index: Int): Any? {
    // zzh.zzh receives the type's name, the size and the list before the read, and list[index]
    // throws IndexOutOfBoundsException when index is outside the list.
    zzh.zzh(type.name, size, list)
    return list[index]
}

fun concatInt(text: String, number: Int): String {
    return StringBuilder(text).append(number).toString()
}

fun concatUri(text: String, uri: Uri): String {
    return StringBuilder(text).append(uri).toString()
}

fun concatFragment(text: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(text).append(fragment).append(suffix).toString()
}

fun concatPlain(first: String, second: String): String {
    return first.plus(second)
}

fun getStringResource(value: String, name: String, context: Context, resId: Int, message: String): String {
    return context.getString(resId)
}

fun concatThree(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second).append(third).toString()
}

/**
 * Appends to the caller's builder in place and returns everything it now holds, not just the two
 * new parts.
 */
fun appendIntString(builder: StringBuilder, number: Int, text: String): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Returns the open builder so callers can keep appending, and the builder-returning functions
 * below follow the same pattern.
 */
fun startBuilder(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun buildIntSuffix(text: String, number: Int, suffix: String): StringBuilder {
    return StringBuilder(text).append(number).append(suffix)
}

fun buildMixed(text: String, number: Int, middle: String, code: Int, suffix: String): StringBuilder {
    return StringBuilder(text).append(number).append(middle).append(code).append(suffix)
}

fun startBuilderPair(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun builderThree(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun checkNullParcelable(parcelable: Parcelable?) {
    // Returns normally only for null, and any non-null argument ends in a ClassCastException.
    if (parcelable != null) {
        throw ClassCastException()
    }
}

fun logError(measurement: zzgd, message: String) {
    measurement.zzaA().zzd().zza(message)
}

fun checkNullObject(value: Any?) {
    // The same rule as checkNullParcelable, applied to a value of any type.
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Changes the caller's builder and returns nothing, and the Double is written with StringBuilder's
 * own number formatting.
 */
fun appendDouble(builder: StringBuilder, first: String, value: Double, second: String) {
    builder.append(first)
    builder.append(value)
    builder.append(second)
}

/**
 * The same shape as sumInts, except that first goes through zzee.zzx instead of zzki.zzx.
 */
fun sumIntsAlt(first: Int, second: Int, third: Int): Int {
    return zzee.zzx(first) + second + third
}

/**
 * The four-term form of sumInts, in which only first passes through zzki.zzx.
 */
fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int {
    return zzki.zzx(first) + second + third + fourth
}
