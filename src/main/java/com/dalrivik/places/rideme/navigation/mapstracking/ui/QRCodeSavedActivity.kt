/*
 * Shows the QR codes saved in the repository as a list and lets the user scan new ones to add to
 * it. The back button, the scan button and the system back gesture are wired in onCreate, and all
 * of them lead either to home or to the camera-permission check. A scan goes through the ZXing
 * IntentIntegrator, and its result returns in onActivityResult. There it is stamped with the
 * current date and time, inserted through QRCodeViewModel, and then checked on a background thread
 * before the list is refreshed. populateListView observes the view model's allQRCode LiveData and
 * switches between the list and the empty-state text.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.integration.android.IntentIntegrator
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.RecentAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityQrCodeBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.QRCodeDataModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import com.dalrivik.places.rideme.navigation.mapstracking.utils.permissionRequiredDialog
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.QRCodeViewModel
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.QRCodeViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QRCodeSavedActivity : LanguageBaseActivity(), RecentAdapter.OnItemDelete {

    /**
     * The factory gets the repository from the application object, so the application class must
     * be MyApplication or this cast throws.
     */
    private val qrCodeViewModel: QRCodeViewModel by viewModels {
        QRCodeViewModelFactory((application as MyApplication).repository)
    }
    private lateinit var binding:ActivityQrCodeBinding
    private var adapter: RecentAdapter? = null
    /**
     * Holds this activity as the RecentAdapter.OnItemDelete listener; it is set once in onCreate.
     */
    private var onItemDelete: RecentAdapter.OnItemDelete? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        binding= ActivityQrCodeBinding.inflate(layoutInflater)
         setContentView(binding.root)
        super.onCreate(savedInstanceState)
        sendAnalytics(this, "Saved QR Codes")
        binding.getToolBarContent.setTitleName.text = getString(R.string.str_saved_qrcode)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        populateListView()
        onItemDelete = this

        binding.getToolBarContent.getBackButton.setOnClickListener(QRCodeSavedClickListener(this, 0))
        binding.fabScan.setOnClickListener(QRCodeSavedClickListener(this, 1))
        // The callback is enabled from the start, so system back never pops the activity directly
        // and always goes through home.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                home()
            }
        })

    }
    /**
     * Exceptions are caught and printed, so a failed launch leaves the screen as it was with no
     * message to the user.
     */
    private fun initialScan() {
        try {
            val intentIntegrator = IntentIntegrator(this)
            intentIntegrator.setDesiredBarcodeFormats(listOf(IntentIntegrator.QR_CODE))
            intentIntegrator.setPrompt("Place the camera in front of QR code")
            intentIntegrator.setCameraId(0)
            intentIntegrator.setOrientationLocked(false)
            intentIntegrator.setBarcodeImageEnabled(true)
            intentIntegrator.setBeepEnabled(true)
            intentIntegrator.initiateScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * parseActivityResult returns null for requests that IntentIntegrator did not start, so those
     * are passed straight to super. A non-null result with null contents means the scanner was
     * closed without reading a code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        if (intentResult != null) {
            if (intentResult.contents == null) { Toast.makeText(this, "Cancel Scanning", Toast.LENGTH_SHORT).show()
            }
            else{
                try {
                    val cal = Calendar.getInstance()

                    // The dd-MM-yyyy pattern gives the day, month and year joined by dashes. The
                    // hh:mm a pattern below gives 12-hour time followed by the AM/PM marker, both
                    // in the default locale.
                    val dateFormat = SimpleDateFormat("dd-MM-yyyy")
                    val date = dateFormat.format(cal.time)

                    val timeFormat = SimpleDateFormat("hh:mm a")
                    val time = timeFormat.format(cal.time)

                    // The id is drawn from the inclusive range 0 to 100000000; nothing here checks
                    // it against ids that are already stored.
                    val id: Int =  Random.nextInt(0..100000000)
                        qrCodeViewModel.insert(QRCodeDataModel(id,intentResult.contents,date,time))
                        CoroutineScope(Dispatchers.IO).launch {
                            // isExist runs on Dispatchers.IO. The toast and the list refresh are
                            // switched back to Main because they touch views.
                            val isExists = qrCodeViewModel.isExist(intentResult.contents)
                            if (isExists) {
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(this@QRCodeSavedActivity, "Data added", Toast.LENGTH_SHORT).show()
                                    populateListView()
                                }
                            }
                        }

                    } catch (e: Exception) {
                    // Any exception from the formatting or the insert is caught here, and only its
                    // message is read, so it is never shown or logged.
                    e.message
                }

            }

        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * finish comes before startActivity, so this screen is removed from the back stack and
     * MainActivity is opened in its place.
     */
    private fun home() {
        finish()
        startActivity(Intent(this@QRCodeSavedActivity, MainActivity::class.java))
    }

    /**
     * Each call registers an observer tied to this activity's lifecycle. A non-empty list builds a
     * new RecentAdapter with the view model; an empty list hides the RecyclerView and shows
     * tvNoData.
     */
    fun populateListView() {
        qrCodeViewModel.allQRCode.observe(this) { data: List<QRCodeDataModel> ->
            if (data.isNotEmpty()){
                adapter = RecentAdapter(this@QRCodeSavedActivity, data,qrCodeViewModel)
                binding.recyclerView.adapter = adapter
                binding.recyclerView.visibility = View.VISIBLE
                binding.tvNoData.visibility=View.GONE
            }
            else{
                binding.recyclerView.visibility = View.GONE
                binding.tvNoData.visibility=View.VISIBLE
            }

        }
    }

    private fun requestPermissionCamera() {
        ActivityCompat.requestPermissions(
            this@QRCodeSavedActivity,
            arrayOf(android.Manifest.permission.CAMERA),
            Constants.CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Called through RecentAdapter.OnItemDelete after an item is removed, so the list and the
     * empty-state view are recomputed.
     */
    override fun onDeleteItem() {
        populateListView()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constants.CAMERA_PERMISSION_REQUEST_CODE ->  {
                // The check inside the loop reads the current CAMERA grant, not grantResults.
                // Because only CAMERA is requested, this normally runs once. If
                // shouldShowRequestPermissionRationale is false after a denial, the system will
                // not ask again, so the dialog asking for the permission is shown instead of the
                // plain "deny" toast.
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        initialScan()
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this@QRCodeSavedActivity, permission)) {
                        permissionRequiredDialog(this@QRCodeSavedActivity)
                    } else {
                        Toast.makeText(this, "deny", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * These static entry points take the activity explicitly, so callers outside the instance can
     * reach home, initialScan and requestPermissionCamera, which are private.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: QRCodeSavedActivity, view: View) {
            activity.home()
        }

        @JvmStatic
        fun onScanClick(activity: QRCodeSavedActivity, view: View) {
            // With the permission already granted the scan starts at once. Otherwise the request
            // is made, and onRequestPermissionsResult starts the scan if the user grants it.
            if (activity.hasCameraPermission()) {
                activity.initialScan()
                    } else {
                        activity.requestPermissionCamera()
                    }


        }
    }
}
