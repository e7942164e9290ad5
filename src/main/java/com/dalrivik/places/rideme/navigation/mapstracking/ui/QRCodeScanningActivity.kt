/*
 * Scans a single QR code with the ZXing IntentIntegrator and lets the user act on the decoded
 * text. onCreate either starts the scan at once or asks for the camera permission, and a grant in
 * onRequestPermissionsResult then starts the scan. The scan returns through onActivityResult,
 * which writes the text into recentSearchName. Saving, opening and sharing all read the text back
 * from that view. The firstTime flag allows one save per scan, and singleShareStatus allows one
 * share chooser per resume.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityQrcodeScanningBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.QRCodeDataModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import com.dalrivik.places.rideme.navigation.mapstracking.utils.isStartWithHttp
import com.dalrivik.places.rideme.navigation.mapstracking.utils.permissionRequiredDialog
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.utils.showDeleteQRCodeDialog
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.QRCodeViewModel
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.QRCodeViewModelFactory
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QRCodeScanningActivity : LanguageBaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityQrcodeScanningBinding
    /**
     * Set when a share chooser is launched and cleared in onResume, so repeated taps before the
     * chooser appears start only one chooser.
     */
    private var singleShareStatus = false

    /**
     * Built lazily on first access with a factory that receives the repository held by
     * MyApplication; the cast throws if the application object is of any other class.
     */
    private val qrCodeViewModel: QRCodeViewModel by viewModels {
        QRCodeViewModelFactory((application as MyApplication).repository)
    }

    /**
     * True after each scan starts and false once the result is saved; the save button checks it to
     * refuse a second save of the same result.
     */
    var firstTime = true
    var firstTimeToast = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeScanningBinding.inflate(layoutInflater)
        sendAnalytics(this, "QRCode-Scanning")

        binding.getToolBarContent.setTitleName.text = getString(R.string.qr_code)

        setContentView(binding.root)

        // Without the grant, the scan waits for onRequestPermissionsResult, which calls
        // initialScan once the camera is allowed.
        if (hasCameraPermission()) {
            initialScan()
        } else {
            requestPermissionCamera()
        }

        binding.getToolBarContent.getBackButton.setOnClickListener(this)
        binding.saveResult.setOnClickListener(this)
        binding.recentSearchName.setOnClickListener(this)
        binding.deleteQrCode.setOnClickListener(this)
        binding.shareQrCode.setOnClickListener(this)

        // System back goes through home(), so it reopens MainActivity rather than only closing
        // this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               home()
            }
        })


    }

    private fun initialScan() {
        try {
            // Reset so the result of this new scan can be saved once.
            firstTime = true
            val integrator = IntentIntegrator(this)
            // Restricts decoding to QR codes, and initiateScan delivers the outcome later to
            // onActivityResult. Any exception while setting up the scanner is printed, and the
            // screen stays open with no scan.
            integrator.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
            integrator.setPrompt("Place the camera in front of QR code")
            integrator.setCameraId(0)
            integrator.setOrientationLocked(false)
            integrator.setBeepEnabled(true)
            integrator.setBarcodeImageEnabled(true)
            integrator.initiateScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveResult() {

    try{
        // Cleared first, so a later tap on the save button shows the already-saved toast.
        firstTime = false
        // Both strings come from the same Calendar instant: day-month-year with dashes, and a
        // 12-hour time whose AM/PM marker tells morning from afternoon.
        val c: Calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val date: String = dateFormat.format(c.getTime())
        val dateFormatTime = SimpleDateFormat("hh:mm a")
        val time: String = dateFormatTime.format(c.getTime())

        // The record id is drawn from a range that includes both 0 and 100000000. The saved text
        // is the current content of the result view.
        qrCodeViewModel.insert(
            QRCodeDataModel(
                (0..100000000).random(),
                binding.recentSearchName.text.toString(),
                date, time
            )
        )

        // The lookup runs on the IO dispatcher and the toast is posted back on Main, because a
        // Toast is shown from the UI thread. The toast appears only if isExist finds the text.
        CoroutineScope(Dispatchers.IO).launch {
            if (qrCodeViewModel.isExist(  binding.recentSearchName.text.toString())){
                withContext(Dispatchers.Main){
                    Toast.makeText(this@QRCodeScanningActivity, "Result Saved", Toast.LENGTH_SHORT).show()

                }
            }
        }



    }catch (e:Exception){
        // Any failure while building or inserting the record is swallowed, and firstTime stays
        // false.
        e.message
    }

    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * finish() only marks this activity to close, so the following startActivity still runs and
     * MainActivity opens in its place.
     */
    private fun home() {
        finish()
        val i = Intent(this, MainActivity::class.java)
        startActivity(i)
    }

    private fun requestPermissionCamera() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            Constants.CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Only text that passes isStartWithHttp is opened, through an ACTION_VIEW intent; for any
     * other text a tap does nothing. If no app can handle the intent, the exception is caught and
     * a toast reports it.
     */
    private fun searchUrl() {
        if (binding.recentSearchName.text.isNotEmpty() &&
            isStartWithHttp(
                binding.recentSearchName.text.toString()
            )
        ) {
            val uri = Uri.parse(binding.recentSearchName.text.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    "Something went wrong, Try later!",
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
        }

    }

    /**
     * Shares whatever the result view holds. For a link, this is the visible link text, because
     * toString keeps the characters and drops the span.
     */
    private fun shareData() {
        val data = binding.recentSearchName.text.toString()
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "QR Scan")
            putExtra(Intent.EXTRA_TEXT, data )
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share Using")
        startActivity(shareIntent)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that are not the scanner's, so those pass
        // straight on to super.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val contents = result.contents
            // Null contents means the scan ended without a code. The user is sent back to
            // MainActivity and told the scan was cancelled.
            if (contents == null) {
                home()
                Toast.makeText(
                    this@QRCodeScanningActivity,
                    "Cancel Scanning",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (isStartWithHttp(contents)) {
                    // URLs are shown as an underlined link. Html.fromHtml with a mode flag exists
                    // only from API 24 (N), so older devices use the one-argument form. The text is
                    // escaped, so the link shows and opens exactly what was scanned.
                    val escapedUrl = TextUtils.htmlEncode(contents)
                    val htmlShow =
                        "<a style='text-decoration:underline' href='$escapedUrl'>" + escapedUrl + "</a>"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.recentSearchName.text = Html.fromHtml(htmlShow, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        binding.recentSearchName.text = Html.fromHtml(htmlShow)
                    }
                } else {
                    // Text that is not a link is shown as it is, with no HTML parsing.
                    binding.recentSearchName.text = contents
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The loop runs once for each requested permission, but every pass checks only the CAMERA
        // grant. A grant starts the scan, a denial with no rationale to show opens
        // permissionRequiredDialog, and any other denial shows a toast.
        if (requestCode == Constants.CAMERA_PERMISSION_REQUEST_CODE) {
            for (perms in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    initialScan()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, perms
                    )
                ) {
                    permissionRequiredDialog(this)

                } else {
                    Toast.makeText(this, "deny", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // imgBack and getBackButton both close the screen, but only imgBack reopens
            // MainActivity through home().
            R.id.imgBack -> {
                home()
            }
            R.id.save_result -> {
                // The button icon changes before saving, and firstTime blocks a second save until
                // a new scan resets it.
                if (firstTime) {
                    binding.saveResult.setBackgroundResource(R.drawable.ic_copy_blue_icon)
                    saveResult()
                } else {
                    Toast.makeText(this, "Result Already Saved", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.recent_search_name -> {
                searchUrl()
            }
            R.id.share_qr_code -> {
                // Only one share chooser until the activity resumes again
                if (!singleShareStatus) {
                    singleShareStatus = true
                    shareData()
                }
            }
            R.id.getBackButton -> {
                finish()
            }
            R.id.delete_qr_code -> {
                showDeleteQRCodeDialog(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the share chooser enables sharing again.
        singleShareStatus = false
    }

}
