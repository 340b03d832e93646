/*
 * An activity that lets the user pick a point by panning a map, where the picked point is whatever
 * sits at the map's centre when the camera stops. onCreate reads the optional "lat", "long" and
 * "from" string extras, asks for the map asynchronously and sizes the layout. onMapReady then
 * centres the camera on the incoming point, or on the default, and installs an idle listener that
 * copies the camera target into lat and lng. Tapping the header action returns those values with
 * RESULT_OK, so lat and lng are the only state the map callbacks share with the Done handler.
 */
package co.valrinia.marketing.contactus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.valrinia.marketing.R
import co.valrinia.marketing.baseApplication.BaseApplicationBM
import app.util.AppConstants
import app.util.AppUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

class AddLocationInMap : AppCompatActivity(), OnMapReadyCallback {

    var googleMap: GoogleMap? = null

    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * Makes moveToInitialPosition act only on the first camera-idle event; later idles skip
     * straight to updating lat and lng.
     */
    private var initialCameraPending = true
    /**
     * The default point is used when the map or camera target is null, or when an incoming
     * coordinate equals 0.0.
     */
    private val defaultLat = 20.5937
    private val defaultLng = 78.9629
    private var source:String = ""
    private val zoom = 14f

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    private fun moveToInitialPosition() {
        if (!initialCameraPending) return
        initialCameraPending = false
        googleMap?.let {
            // Reads the camera's current target, which is the point moveCamera placed it at, so
            // the animation zooms to level 14 without moving away from that point.
            val targetLat = googleMap?.cameraPosition?.target?.latitude ?: defaultLat
            val targetLng = googleMap?.cameraPosition?.target?.longitude ?: defaultLng


            // The animation ends in another idle event, and the flag cleared above stops this
            // method from animating again.
            it.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(targetLat, targetLng),
                    zoom
                )
            )
        }
    }

    private fun adjustLayout()
    {
        val screenWidth = AppUtils.getScreenWidth(this)
        // This is 5.55% of the screen width, for example 1080 px gives 59.94, which is truncated
        // to 59.
        val iconStartMargin = AppUtils.percentOf(5.55f,screenWidth).toInt()

        // the map gets a fixed height relative to the screen height
        val screenHeight                = AppUtils.getScreenHeight(this)
        val percentOfMapHeightFromTotal = AppConstants.iconScaleMedium
        val mapScreenSizeRatio          = AppUtils.percentOf(percentOfMapHeightFromTotal,screenHeight)
        val mapScreenHeight             = mapScreenSizeRatio.toInt()

        //getting full screen height
        AppUtils.logMessage(" map screen total height : "+ AppUtils.getScreenHeight(this))

        //map screen Initial height in ratio to total height(which is constant)
        AppUtils.logMessage(" map screen need height : "+mapScreenHeight)

        //map sceen initial margin/padding top in ratio of total screen total height(which is constant)
        val mapScreenMargin = (AppUtils.getScreenHeight(this)-mapScreenHeight)/2
        // The top margin is half of the height the map leaves unused, which centres the map
        // vertically; for example a 2000 px screen with a 1200 px map gives 400.
        AppUtils.logMessage(" map screen margin : "+mapScreenMargin)


        // changing map screen height margin/padding as per the above calculated values
        val param1 = findViewById<RelativeLayout>(R.id.mapContainer)?.layoutParams as RelativeLayout.LayoutParams
        param1.height = mapScreenHeight
        // The comparison ignores case, and only the "onboard" source adds side margins; any other
        // value, including the empty default, runs the map edge to edge.
        if(source.equals("onboard",true))
        {
            val horzMargin = BaseApplicationBM.sideMargin
            val vetMargin = mapScreenMargin
            param1.setMargins(horzMargin,vetMargin,horzMargin,0)
        }
        else {
            param1.setMargins(0, mapScreenMargin, 0, 0)
        }
        val mainRel = findViewById<RelativeLayout>(R.id.mapContainer)
        mainRel?.layoutParams = param1

        // header values setting
        val iconSize        = AppUtils.percentOf(4.5f,AppUtils.getScreenWidth(this)).toInt()
        val iconVerticalMargin = AppUtils.percentOf(2.61f,AppUtils.getScreenHeight(this)).toInt()
        // With a start margin of 59, the integer division gives an end margin of 29.
        val iconHorizontalMargin = iconStartMargin/2
        val headerView = findViewById<View>(R.id.headerView)
        val iconForm = headerView?.findViewById<ImageView>(R.id.headerIcon)?.layoutParams as RelativeLayout.LayoutParams
        iconForm.height = iconSize
        iconForm.width  = iconSize
        iconForm.setMargins(iconStartMargin,iconVerticalMargin,iconHorizontalMargin,iconVerticalMargin)

        headerView?.findViewById<ImageView>(R.id.headerIcon)?.layoutParams = iconForm

        headerView?.findViewById<TextView>(R.id.headerTitle)?.text=getString(R.string.pick_location)
        headerView?.findViewById<TextView>(R.id.headerAction)?.text=getString(R.string.done_lable)
        headerView?.findViewById<TextView>(R.id.headerAction)?.visibility=View.VISIBLE

        // The result uses the same "lat" and "long" keys that onCreate reads, so a caller can pass
        // the returned strings straight back in.
        headerView?.findViewById<TextView>(R.id.headerAction)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                AppUtils.logMessage("lat in map screen end : "+lat)
                AppUtils.logMessage("long in map screen end : "+lng)
                val intent  = Intent()
                intent.putExtra("lat",lat.toString())
                intent.putExtra("long",lng.toString())
                setResult(RESULT_OK,intent)
                finish()
            }
        })

        headerView?.findViewById<RelativeLayout>(R.id.headerBack)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                onBackPressed()
            }
        })


    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // A value of exactly 0.0 is treated as unset, so an incoming latitude or longitude of zero
        // is replaced by the default.
        if(lat==0.0)
        {
            lat = defaultLat
        }
        if(lng==0.0)
        {
            lng = defaultLng
        }
        AppUtils.logMessage("got into onMApReady")
        val initialPosition = LatLng(lat, lng)
        // moveCamera jumps without changing the zoom, and the zoom is only set on the first idle.
        this.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(initialPosition))
        this.googleMap?.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener{
            override fun onCameraIdle() {
                    moveToInitialPosition()

                        // the picked location follows the centre of the map
                        lat = this@AddLocationInMap.googleMap?.cameraPosition?.target?.latitude ?: lat
                        lng = this@AddLocationInMap.googleMap?.cameraPosition?.target?.longitude ?: lng

                        AppUtils.logMessage("hjsbdvjhdbvhb 23r23 centerLat"+this@AddLocationInMap.googleMap?.cameraPosition?.target?.latitude)
                        AppUtils.logMessage("hjsbdvjhdbvhb 23r23 centerLong"+this@AddLocationInMap.googleMap?.cameraPosition?.target?.longitude)
                        AppUtils.logMessage("hjsbdvjhdbvhb 23r23 originalLat"+lat)
                        AppUtils.logMessage("hjsbdvjhdbvhb 23r23 originalLong"+lng)

                }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.lockPortraitOrientation(this)
        setContentView(R.layout.activity_location_map)
        val mapFragment = this.supportFragmentManager?.findFragmentById(R.id.map_location) as SupportMapFragment
        mapFragment.getMapAsync(this)
        if(intent.hasExtra("lat")&&intent.hasExtra("long")&&AppUtils.isNotNullOrEmpty(intent.getStringExtra("lat"))&&AppUtils.isNotNullOrEmpty(intent.getStringExtra("long")))
        {
            lat  = intent.getStringExtra("lat")?.toDouble()!!
            lng = intent.getStringExtra("long")?.toDouble()!!
            AppUtils.logMessage("lat in map screen start : "+lat)
            AppUtils.logMessage("long in map screen start : "+lng)
        }
        if(intent.hasExtra("from")&&AppUtils.isNotNullOrEmpty(intent.getStringExtra("from")))
        {
           // When "from" is absent, source stays empty and adjustLayout takes the branch without
           // side margins.
           source = intent.getStringExtra("from")!!
        }
         // This runs after setContentView because adjustLayout looks up the header and map views
         // and changes their layout params.
         adjustLayout()
    }
}
