/*
 * Shows a fixed list of twelve famous places and opens the tapped one on a map once location
 * permission and a location provider are confirmed. onCreateView inflates the binding and fills
 * the adapter. The tap handler stores the chosen item in place, then either opens it at once or
 * asks for permission, and onRequestPermissionsResult resumes the same path on a grant. Every
 * route ends in startNewActivity. With the KEY_VIA_BLANK argument it hands the item to
 * PlacesListProvider and goes through BlankActivity; otherwise it passes the item to
 * PlaceOnMapActivity as an extra.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ContentWonderFragmentBinding
import com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces.FamousPlacesAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.model.PlaceItem
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.PlaceOnMapActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import com.dalrivik.places.rideme.navigation.mapstracking.utils.PlacesListProvider
import com.dalrivik.places.rideme.navigation.mapstracking.utils.gpsEnabled
import com.dalrivik.places.rideme.navigation.mapstracking.utils.permissionRequiredDialog
import timber.log.Timber

class WondersFragment :Fragment() {

    /**
     * Set in onCreateView; the !! accesses throw if anything reads it before the view is inflated.
     */
    private var binding: ContentWonderFragmentBinding? = null
    /**
     * Holds the most recently tapped item. startNewActivity reads it, so it may only run after a
     * tap, or the lateinit access throws UninitializedPropertyAccessException.
     */
    private  lateinit var place: PlaceItem



    companion object {
        /** Set in the arguments by the famous-places screen, whose taps go through BlankActivity. */
        const val KEY_VIA_BLANK = "via_blank"

        /**
         * The bundle becomes the fragment's arguments, which the framework keeps across
         * recreation, so KEY_VIA_BLANK and KEY_NOT_CRASH_NOW are read from it later rather than
         * from fields.
         */
        fun newInstance(arg: Bundle): WondersFragment {
            val fragment = WondersFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Takes a string resource id. It needs the fragment attached to a context, or
     * resources throws.
     */
    private fun stringOf(id :Int):String{
       return resources.getString(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or lack the key, noCrash is null and the log prints "null".
        val noCrash = arguments?.getString(Constants.KEY_NOT_CRASH_NOW)
        Timber.tag("WonderFragment").d(noCrash.toString())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = ContentWonderFragmentBinding.inflate(inflater,container,false)
        val view = binding!!.root
        // The list is built here, while the fragment is attached, so stringOf can reach resources.
        setUpPlaces()
        return view
    }

    /**
     * Checks only ACCESS_FINE_LOCATION, so a coarse-only grant counts as not granted.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // Below API 23 there is no runtime request, so the place opens directly; this branch skips
        // the gpsEnabled check the other paths make.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                Constants.LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            startNewActivity()
        }
    }

    private fun setUpPlaces(){
        val placesList = mutableListOf<PlaceItem>()

        // apply returns its receiver, so list and placesList are the same list.
        val list :MutableList<PlaceItem> =  placesList.apply {

            // Addresses and history texts come from string resources, while the display names are
            // literal strings.
            add( PlaceItem(R.drawable.ic_eiffeltower,R.drawable.frame_eiffel_tower,"Eiffel Tower",
                stringOf(R.string.eiffel_address),stringOf(R.string.history_eiffel),18.0,-35,36.112514,-115.172157))


             add( PlaceItem(R.drawable.ic_madridpalace,R.drawable.madrid_palace_frame,"Madrid Palace",
                 stringOf(R.string.madrid_palace_address),stringOf(R.string.history_madrid_palace),16.0,0,40.4181365,-3.714213) )

             add( PlaceItem(R.drawable.ic_montst_michel,R.drawable.frame_mont_michel,"Mont Michel",
                 stringOf(R.string.mont_michel_address),stringOf(R.string.history_mont_michel),15.0,0,48.63583,-1.51028) )

             add( PlaceItem(R.drawable.ic_patronastwintowers,R.drawable.frame_patronas,"Petronas Twin Towers",
                 stringOf(R.string.petronas_address),stringOf(R.string.history_petronas),16.3,49,3.157657,101.7115) )

             add( PlaceItem(R.drawable.ic_pontevecchio,R.drawable.frame_ponte_vecchio,"Ponte Vecchio",
                 stringOf(R.string.ponte_address),stringOf(R.string.history_ponte),18.0,0, 43.768088,11.2532465) )

             add( PlaceItem(R.drawable.ic_pyramidsofgiza,R.drawable.frame_pyramid_giza,"Pyramid Of Giza",
                 stringOf(R.string.pyramid_giza_address),stringOf(R.string.history_pyramid_giza),15.0,180,29.978119875,31.133470250000002) )

             add( PlaceItem(R.drawable.ic_sacrecoeur,R.drawable.frame_sacre_coeur,"Sacre Coeur",
                 stringOf(R.string.sacre_address),stringOf(R.string.history_sacre),17.0,-90,48.8866485,2.3430245000000003) )

             add( PlaceItem(R.drawable.ic_sistinechapelrome,R.drawable.frame_sistine_chapel,"Sistine Chaple",
                 stringOf(R.string.sistine_address),stringOf(R.string.history_sistine),18.0,0,41.9029468,12.4522948) )

             add( PlaceItem(R.drawable.ic_statueofliberty,R.drawable.frame_statue_liberty,"Statue Of Liberty",
                 stringOf(R.string.statue_address),stringOf(R.string.history_statue),19.0,-38,40.6892965,-74.044513) )

             add( PlaceItem(R.drawable.ic_thegrandcanyon,R.drawable.frame_grand_canyonn,"Grand Canyon",
                 stringOf(R.string.grand_canyon_address),stringOf(R.string.history_grand_canyon),14.0,0,38.758121,-109.749798) )

             add( PlaceItem(R.drawable.ic_whitecliffsofdover,R.drawable.frame_dover_frame,"White Clifs Dover",
                 stringOf(R.string.white_address),stringOf(R.string.history_white),16.0,0,51.134692,1.355781) )

             add( PlaceItem(R.drawable.ic_mountfuj,R.drawable.frame_mount_fuji,"Mount Fuji",
                 stringOf(R.string.mount_fuji_address),stringOf(R.string.history_mount_fuji),16.0,-30,35.360634,138.727333) )



        }
        // A tap opens the place on the map once location permission is granted and GPS is on.
        binding!!.root.adapter = FamousPlacesAdapter(list) { item ->
            place = item
            // With permission but no location provider on, gpsEnabled shows its settings dialog
            // and returns false, so nothing opens and the user must tap again.
            if (hasLocationPermission()) {
                if (requireContext().gpsEnabled()) startNewActivity()
            } else {
                // place is already set here, so the permission result path can reuse it.
                requestPermission()
            }
        }

    }

    private fun startNewActivity() {
        // BlankActivity (code 14) sends no extras, so the place is kept as the selection.
        if (arguments?.getBoolean(KEY_VIA_BLANK) == true) {
            PlacesListProvider.setSelectedPlaceItem(place)
            startActivity(Intent(context, BlankActivity::class.java).putExtra("activity", 14))
            return
        }
        //start activity
        val intent = Intent(context, PlaceOnMapActivity::class.java)
        // The whole item travels as the "place" extra, which requires PlaceItem to be Parcelable
        // or Serializable for this putExtra call.
        startActivity(intent.putExtra("place", place))

    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Other request codes fall through and are ignored.
        when (requestCode) {
            // Only the first result is checked because a single permission is requested.
            Constants.LOCATION_PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    if (requireContext().gpsEnabled()) {
                        // As on the tap path, the place opens only if a location provider is on;
                        // otherwise the settings dialog appears instead.
                        startNewActivity()
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale flag is false once the system will no longer show the
                        // prompt, for example after the user chose not to be asked again, so the
                        // user is pointed to app settings; while it is true, a denial does
                        // nothing.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            requireContext().permissionRequiredDialog(requireActivity())
                        }
                    }

                }
                return
            }
        }
    }
}
