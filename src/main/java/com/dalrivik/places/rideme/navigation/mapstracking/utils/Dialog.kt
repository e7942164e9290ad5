/*
 * Gathers Context extensions that show the app's dialogs: a location-provider check, network and
 * permission prompts, a link dialog, a QR deletion confirmation and a speed unit picker. Each
 * builds a dialog, wires its buttons to settings screens, links or callbacks, and shows it. The
 * network and permission prompts skip showing when the passed activity is finishing. The QR
 * deletion pair shares the top-level builder and alertDialog, so showDeleteQRCodeDialog must run
 * before onDeleteQrConfirmed.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.ClickDispatcher
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.DialogDistanceUnitBinding
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.DialogLayBinding
import com.dalrivik.places.rideme.navigation.mapstracking.listeners.OnUnitChangedListener
import com.dalrivik.places.rideme.navigation.mapstracking.ui.QRCodeScanningActivity

/**
 * Shared by showDeleteQRCodeDialog and onDeleteQrConfirmed; each new deletion dialog replaces both
 * values.
 */
var builder: AlertDialog.Builder? = null
var alertDialog: AlertDialog? = null

/**
 * Returns true when either the GPS or the network provider is enabled. With both off it shows a
 * non-cancelable dialog whose positive button opens the system location settings, and returns
 * false. Callers then must not proceed, and the user retries after enabling a provider.
 */
fun Context.gpsEnabled(): Boolean {
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnabled: Boolean =
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    if (!gpsEnabled && !networkEnabled) {
        try {
            val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
            dialog.setMessage(getString(R.string.location_disable_text))
            dialog.setCancelable(false)
            dialog.setPositiveButton(getString(R.string.settings)) { _, _ ->
                val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(myIntent)
                //get gps
            }
            dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            dialog.show()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        return true
    }
    return true
}


fun Context.isStartWithHttp(string: String): Boolean {
    return (string.startsWith("http://") || string.startsWith("https://"))
}


/**
 * Opens this app's own details page in system settings, where the permission can be granted by
 * hand. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recent
 * apps list.
 */
private fun goToSettings(activity: Activity) {
    val myAppSettings = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    )
    myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
    myAppSettings.data = Uri.parse("package:${activity.packageName}")
    myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    myAppSettings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    activity.startActivity(myAppSettings)
}

// show dialog for connecting to the internet case
fun Context.showConnectInternetDialog(activity: Activity) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(getString(R.string.network_error))
    builder.setCancelable(false)
    builder.setMessage(getString(R.string.no_network_message))
    // Opening Wi-Fi settings is wrapped, so a device without that screen only prints the
    // exception.
    builder.setPositiveButton(
            getString(R.string.settings)
    ) { _, _ ->
        try {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
        dialogInterface!!.dismiss()
    }
    // Showing a window for a finishing activity can throw, so the dialog is skipped then.
    if (!activity.isFinishing) {
        builder.show()
    }
}

fun Context.permissionRequiredDialog(activity: Activity) {
    try {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Location Permission Needed")
        builder.setMessage("Grant permission from settings")
        builder.setPositiveButton(
                "Goto settings"
        ) { dialogInterface, _ ->
            goToSettings(activity)
            dialogInterface.dismiss()
        }
        builder.setNegativeButton("Cancel") { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        val dialog = builder.create()
        // Not cancelable, so back presses and outside taps leave it open until a button is chosen.
        dialog.setCancelable(false)
        if (!activity.isFinishing) {
            dialog.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The four strings fill the title, the message and both buttons; the yes button opens mUri with
 * ACTION_VIEW before dismissing.
 */
fun Context.showDialog(title: String, message: String, no: String, yes: String, mUri: String) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogLayBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    // A transparent window background lets the inflated layout's own shape show.
    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    binding.dialogTitle.text = title
    binding.dialogMessage.text = message
    binding.no.text = no
    binding.yes.text = yes
    binding.no.setOnClickListener {
        dialog.dismiss()
    }
    binding.yes.setOnClickListener {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mUri)))
        dialog.dismiss()
    }
    dialog.show()
}

fun Context.showDeleteQRCodeDialog(activity: Activity) {
    val deleteQrCodeLayout = LayoutInflater.from(activity).inflate(
            R.layout.delete_qr_code_layout,
            null
    )
    builder = AlertDialog.Builder(activity, R.style.RoundedCornersDialog)
    builder!!.setView(deleteQrCodeLayout)
    val cancelBtn = deleteQrCodeLayout.findViewById<TextView>(R.id.cancelBtn)
    val yesBtn = deleteQrCodeLayout.findViewById<TextView>(R.id.yes_Btn)

    alertDialog = builder!!.create()
    alertDialog!!.show()
    // The isShowing check makes taps after dismissal do nothing.
    cancelBtn.setOnClickListener {
        if (alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
    }

    yesBtn.setOnClickListener(ClickDispatcher(4, this, activity))
}

/**
 * Reads the shared alertDialog, so calling it before showDeleteQRCodeDialog throws on the !!
 * access. It acts only while that dialog is showing, so the toast and the switch to
 * QRCodeScanningActivity happen at most once per dialog.
 */
fun onDeleteQrConfirmed(context: Context, activity: Activity, view: View) {
    if (alertDialog!!.isShowing) {
        alertDialog!!.dismiss()
        Toast.makeText(context, "QR Deleted", Toast.LENGTH_SHORT).show()
        activity.startActivity(Intent(activity, QRCodeScanningActivity::class.java))
    }
}

fun Context.showDistanceUnitDialog(onUnitChangedListener: OnUnitChangedListener) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogDistanceUnitBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

    // dialog takes 80% of the screen width
    val layoutParams = WindowManager.LayoutParams()
    layoutParams.copyFrom(dialog.window!!.attributes)
    // For example, a screen 1080 px wide gives a dialog 864 px wide.
    layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    layoutParams.gravity = Gravity.CENTER
    dialog.window!!.attributes = layoutParams

    val speedUnit = SharedPreferenceAUtils.getSpeedUnitString(this, Constants.SPEED_UNIT)
    // If the stored unit matches neither label, no radio button starts checked.
    if (speedUnit == Constants.KM_H) {
        binding.radioKm.isChecked = true
    } else if (speedUnit == Constants.MPH) {
        binding.radioMile.isChecked = true
    }

    binding.btnGotIt.setOnClickListener {
        val selectedId = binding.radioGroup.checkedRadioButtonId
        val radioButton: RadioButton = dialog.findViewById(selectedId)
        // The saved value is the button's tag, so the tags must equal KM_H or MPH for the next
        // preselection to match.
        val unit = radioButton.tag.toString()
        SharedPreferenceAUtils.saveString(this, Constants.SPEED_UNIT, unit)
        // The checkbox state is written every time, so unchecking it stores false.
        SharedPreferenceAUtils.saveBoolean(this, Constants.DONT_SHOW_AGAIN, binding.checkboxDontShowAgain.isChecked)
        // Called after both saves, so the listener sees the new unit.
        onUnitChangedListener.onUnitChanged()
        dialog.dismiss()
    }
    dialog.show()
}
