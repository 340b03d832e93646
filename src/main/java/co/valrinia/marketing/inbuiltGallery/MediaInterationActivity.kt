/*
 * Lets the user take a photo or pick images from the document picker. It copies each result into a
 * local file and returns it to the caller in one of three ways: directly, after a crop screen, or
 * through shared static holders. onCreate reads the launch extras and checks runtime permissions,
 * then startPickOrCapture launches the camera or the picker. onActivityResult collects the
 * returned URIs into pickedUris, and afterImagePicker chooses single or multiple handling. Single
 * handling uses the "from" extra to pick a crop activity (request codes 63 and 16), a direct
 * result, or PickFromCameraorGallery. Multiple handling copies the images on an IO coroutine and
 * appends ImageItem entries to AppConstants.subscriptionList.
 */
package co.valrinia.marketing.inbuiltGallery

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import co.valrinia.marketing.R
import co.valrinia.marketing.crop.CropActivity
import co.valrinia.marketing.crop.FreeCropActivity
import co.valrinia.marketing.utils.PickFromCameraorGallery
import app.util.AppUtils.logMessage as log
import d.a.a.t.image.ImageItem
import app.ui.extensions.ProductUtils
import app.util.AppConstants
import app.util.ProgressHelper
import app.util.permission.PermissionCallback
import app.util.permission.PermissionHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MediaInterationActivity : AppCompatActivity() {
    private var cropRequested = false
    private var multiSelect = false
    /**
     * Local copy of the single chosen image. finishWithCurrentImage reads it, so it must be set
     * before that runs.
     */
    var selectedFile: File? = null
    /**
     * The file the camera app writes into. startCamera sets it, onSaveInstanceState keeps it, and
     * the REQUEST_CODE_CAMERA result reads it.
     */
    private var currentImagePath: File? = null
    var source: String = ""
    var permission: String = ""
    private var fromScreen: String = ""
    private var typeExtra: String? = ""
    /**
     * -1 means no cap, because imageItems.size starts at 0 and only grows, so it never equals -1.
     * A "piclimit" of 3 stops copying after three items.
     */
    private var pickLimit = -1
    var initialPickLimit = -1

    val imageItems = ArrayList<ImageItem>()
    /**
     * URIs returned by the picker or the camera, in result order. Single selection uses only index
     * 0.
     */
    private val pickedUris = ArrayList<Uri>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.facebook_share)
        // Cleared on entry so that multiplePickSelection's addAll leaves only this run's images in
        // the shared list.
        AppConstants.subscriptionList.clear()
        readExtras()
        // After recreation the camera or picker is already open, so returning here avoids
        // launching it twice. Only the camera target is restored, so the pending result can find
        // its file.
        if (savedInstanceState != null) {
            currentImagePath = savedInstanceState.getString("currentImagePath")?.let { File(it) }
            return
        }
        // Below API 23 permissions are granted at install time, so the pick starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (source.equals("Camera", ignoreCase = true)) {
                permission = Manifest.permission.CAMERA
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startPickOrCapture()
                } else {
                    checkPermissions()
                }
            } else if (source.equals("Gallery", ignoreCase = true)) {
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                // From Android Q on, the document picker grants access to each chosen document, so
                // the storage check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startPickOrCapture()
                } else {
                    checkPermissions()
                }
            }
        } else {
            startPickOrCapture()
        }
    }

    /**
     * For Camera, stores the target file returned by startCamera, which is null when no app
     * handles ACTION_IMAGE_CAPTURE. Every other source opens the document picker.
     */
    private fun startPickOrCapture() {
        if (source.equals("Camera", ignoreCase = true)) {
            currentImagePath = null
            currentImagePath = startCamera()
        } else {
            openDocumentPicker()
        }


    }

    private fun checkPermissions() {
        // When ProductUtils.needsPermission(source) is false, nothing is requested and the
        // activity closes.
        if (ProductUtils.needsPermission(source)) {
            if (source.equals("Camera", ignoreCase = true)) {
                val perCameMsg: String = getString(R.string.cam_storage_permission)
                // Camera asks for camera, and storage on older versions, under one message.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
                    Manifest.permission.CAMERA
                ) else arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                askPermissions(perCameMsg, permissions)
            } else {
                val message: String =
                    getString(R.string.storage_permission_access)

                askPermissions(message, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        } else {
            //close activity, no permission set
            onBackPressed()
        }

    }

    /**
     * A grant restarts the flow from startPickOrCapture. A denial runs the base handler and then
     * closes the activity.
     */
    private fun askPermissions(msg: String, permissions: Array<String>) {


        PermissionHelper.requestPermissions(
            this, permissions, msg,
            PermissionHelper.PermissionRequest()
                .setMessage(msg)
                .setTitle(getString(R.string.app_name))
                .setCancelable(true),
            object : PermissionCallback() {
                override fun onPermissionGranted() {
                    startPickOrCapture()
                }

                override fun onPermissionDenied(context: Context, deniedPermissions: ArrayList<String>) {
                    super.onPermissionDenied(context, deniedPermissions)
                    onBackPressed()
                }
            })
    }

    /**
     * Only multiSelect decides the path here. Camera versus gallery is handled inside each branch.
     */
    private fun afterImagePicker() {
        log("kdjsbvksdj got inot afterImagePicker")
        log("kdjsbvksdj got inot afterImagePicker from - $fromScreen")
        log("kdjsbvksdj got inot afterImagePicker multiple_photos_selection - $multiSelect")
        if (multiSelect) {
            multiplePickSelection()
        } else {
            singlePickSelection()
        }
    }

    private fun singlePickSelection() {
        log("kdjsbvksdj entered into singlePickSelection")
        if (source.equals("Camera", ignoreCase = true)) {
            selectedFile = currentImagePath
        } else {
            // Gallery results are content URIs, so the bytes are copied into cacheDir under the
            // document's display name. The descriptor is opened with the mode held in
            // AppConstants.REVIEW_TYPE_CODE.
            contentResolver?.openFileDescriptor(pickedUris[0], AppConstants.REVIEW_TYPE_CODE, null)?.use {
                // lastPathSegment keeps only the final name, so a display name "a/b/c.jpg" gives
                // cacheDir/c.jpg. A later pick with the same name overwrites that copy.
                selectedFile = File(cacheDir, contentResolver?.let {
                    lastPathSegment(ProductUtils.getDisplayName(it, pickedUris[0]))
                })
                copyStreamToFile(
                    it.fileDescriptor,
                    selectedFile
                )
            }
        }
        selectedFile?.let {

            log("kdjsbvksdj mime_type ${AppConstants.JPEG_EXTENSION} ")
            log("kdjsbvksdj uri ${Uri.fromFile(File(it.path))} ")
            log("kdjsbvksdj path ${it.getPath()} ")
            // The "from"/"FROMCLASS" value picks the route. Any value not listed here closes the
            // activity without setting a result.
            when (fromScreen) {
                "TESTIMONIALS", "ABOUTUS", "CHATSCREEN", "BUSINESSLOGO" -> {

                    // The detected mime type goes into the shared AppConstants.JPEG_EXTENSION.
                    // finishWithCurrentImage and the crop-result handler later send it back as
                    // "mime".
                    AppConstants.JPEG_EXTENSION = Uri.fromFile(File(it.path)).let { it1 ->
                        getMimeType(
                            it1
                        )
                    }
                    // PNG images skip cropping and are returned unchanged. Any other type,
                    // including a null mime, goes to FreeCropActivity under request code 63.
                    if ("image/png".equals(AppConstants.JPEG_EXTENSION, ignoreCase = true)) {
                        finishWithCurrentImage()
                    } else {
                        startFreeCrop(
                            it.path, Uri.fromFile(
                                File(it.path)
                            )
                        )
                    }
                }
                "POST", "OFFER", "WebsiteCoverPics" -> {
                    AppConstants.JPEG_EXTENSION = Uri.fromFile(File(it.path)).let { it1 ->
                        getMimeType(
                            it1
                        )
                    }
                    // CropActivity runs under request code 16. onActivityResult reads its output
                    // back from DeviceFolderActivity.selectedImagePath.
                    startCropActivity(it.absolutePath)
                }
                "addItem", "gallerylist" -> {
                    // This route returns no intent data. The caller reads the path, mime type and
                    // decoded bitmap from PickFromCameraorGallery's static fields, and decodeFile
                    // yields null for an undecodable file.
                    PickFromCameraorGallery.imagePath = it.path
                    PickFromCameraorGallery.imageMimeType = Uri.fromFile(File(it.path)).let { it1 ->
                        getMimeType(
                            it1
                        )
                    }
                    PickFromCameraorGallery.loadedBitmap = BitmapFactory.decodeFile(it.path)
                    setResult(RESULT_OK)
                    finish()
                }
                else -> goBack()
            }
        }

    }

    /**
     * Returns the uncropped selectedFile as a file URI string, its path, and the mime from
     * AppConstants.JPEG_EXTENSION. With no file it closes through goBack.
     */
    private fun finishWithCurrentImage() {
        selectedFile?.let {
            val intent = Intent()
            intent.putExtra("image", "" + Uri.fromFile(File(it.path)))
            intent.putExtra("path", it.getPath())
            intent.putExtra("mainsize", "2")
            intent.putExtra("mime", AppConstants.JPEG_EXTENSION)
            setResult(RESULT_OK, intent)
            finish()
        } ?: kotlin.run {
            goBack()
        }
    }

    /**
     * Request code 16 must match the onActivityResult branch that reads the crop output.
     */
    private fun startCropActivity(absolutePath: String) {
        val ui = Intent(this, CropActivity::class.java)
        ui.putExtra("FROMWEB", "F")
        ui.putExtra("WEB_COVERPIC", "T")
        ui.putExtra("PATH", "" + absolutePath)
        ui.putExtra("mainsize", "2")
        startActivityForResult(ui, 16)
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0)
    }

    /**
     * Works like startCropActivity but also passes the caller's screen and the file URI. Request
     * code 63 is matched in onActivityResult.
     */
    private fun startFreeCrop(path: String, uri: Uri) {
        val mCropIntent = Intent(this, FreeCropActivity::class.java)
        mCropIntent.putExtra("FROMWEB", "F")
        mCropIntent.putExtra("WEB_COVERPIC", "T")
        mCropIntent.putExtra("PATH", "" + path)
        mCropIntent.putExtra("from", "" + fromScreen)
        mCropIntent.putExtra("mainsize", "2")
        mCropIntent.putExtra("uri", "" + uri)
        startActivityForResult(mCropIntent, 63)
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0)
    }

    private fun multiplePickSelection() {
        log("kdjsbvksdj entered into multiplePickSelection")
        imageItems.clear()
        if (!source.equals("Camera", ignoreCase = true)) {

            ProgressHelper.showProgress(this, getString(R.string.app_name))

            // Copying runs on Dispatchers.IO. Any exception hides the progress dialog and closes
            // the activity on the UI thread, before the addAll, so no partial list is published.
            lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                runOnUiThread {
                    ProgressHelper.hideProgress()
                    goBack()
                }
            }) {

                for (uri in pickedUris) {
                    // With pickLimit 2 and five URIs, two items are added and the loop breaks on
                    // the third. A URI that yields no file adds nothing and does not count toward
                    // the limit.
                    if (imageItems.size != pickLimit) {
                        var new_file: File?
                        contentResolver?.openFileDescriptor(uri, AppConstants.REVIEW_TYPE_CODE, null)
                            ?.use { its ->
                                var new_file_name =
                                    Calendar.getInstance().timeInMillis.toString() + contentResolver?.let {
                                        lastPathSegment(
                                            ProductUtils.getDisplayName(
                                                it,
                                                uri
                                            )
                                        )
                                    }
                                log("kdjsbvksdfjvbdj new_file_name $new_file_name")
                                new_file = File(cacheDir, new_file_name)
                                log("kdjsbvksdfjvbdj new_file_name created $new_file_name")
                                new_file?.let { its1 -> copyStreamToFile(its.fileDescriptor, its1) }
                                new_file?.let { its2 ->
                                    var resolveFile =
                                        ProductUtils.resolveFile(its2, this@MediaInterationActivity)
                                    resolveFile?.let { it1 ->
                                        val fileUri = Uri.fromFile(File(it1.path))
                                        val mimeType = getMimeType(fileUri)
                                        log("kdjsbvksdj mime_type ${AppConstants.JPEG_EXTENSION} ")
                                        log("kdjsbvksdj uri $fileUri ")
                                        log("kdjsbvksdj path ${resolveFile?.getPath()} ")
                                        // Gets both the original picker URI and the resolved local
                                        // file, so the item holds both.
                                        addImageItem(uri, it1, mimeType)

                                    }
                                }

                            }
                    } else {
                        break
                    }
                }

                // Appended only after every URI is processed. The caller reads
                // AppConstants.subscriptionList, not the result intent.
                AppConstants.subscriptionList.addAll(imageItems)
                // Hiding the dialog and finishing are UI calls, so they switch back to the main
                // thread.
                withContext(Dispatchers.Main) {
                    ProgressHelper.hideProgress()
                    setResult(RESULT_OK)
                    finish()

                }

            }
        } else {
            // The camera gives one file, which is added as a single item with its file URI.
            currentImagePath?.let { addImageItem(Uri.fromFile(it), it, getMimeType(Uri.fromFile(it))) }
            AppConstants.subscriptionList.addAll(imageItems)
            setResult(RESULT_OK)
            finish()
        }

        // In the gallery branch this logs right after the coroutine is launched, before copying
        // has finished.
        log("tracking_images multipic_cap_selection sending_result back")

    }

    /**
     * title and status both hold the picker URI string, code holds the local file path, and
     * subtitle holds the mime type.
     */
    private fun addImageItem(uri: Uri, it1: File, mimeType: String?) {
        var imageItem = ImageItem()
        imageItem.subtitle = mimeType
        imageItem.code = it1.path
        imageItem.title = uri.toString()
        imageItem.status = uri.toString()
        imageItems.add(imageItem)
        log("tracking_images path " + imageItem.title)
        log(
            "tracking_images bitmap_height : " + (imageItem.image?.height ?: 0)
                .toString() + " and bitmap_width : " + (imageItem.image?.width ?: 0)
        )
        log("tracking_images path " + imageItem.title)
        log(
            "tracking_images bitmap_height : " + (imageItem.image?.height ?: 0)
                .toString() + " and bitmap_width : " + (imageItem.image?.width ?: 0)
        )
    }

    /**
     * Returns null without launching anything when no activity handles ACTION_IMAGE_CAPTURE. The
     * authority packageName + ".provider" must match a declared FileProvider, or getUriForFile
     * throws IllegalArgumentException. The camera writes the full image into the returned file.
     */
    fun startCamera(): File? {
        val takeImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takeImageIntent.resolveActivity(packageManager!!) ?: return null
        val imageFile: File = createImageFile()
        val imageUri =
            FileProvider.getUriForFile(this, packageName + ".provider", imageFile)
        takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(takeImageIntent, AppConstants.REQUEST_CODE_CAMERA)
        return imageFile
    }

    @Throws(IOException::class)
    fun copyStreamToFile(inputStream: FileDescriptor?, outputFile: File?) {
        // Copies in 1024-byte chunks until read returns -1 at end of stream. use closes both
        // streams even when an IOException escapes to the caller.
        FileInputStream(inputStream).use { inputStream1 ->
            FileOutputStream(outputFile).use { output ->
                val buff = ByteArray(1024)
                var read: Int
                while (inputStream1.read(buff).also { read = it } > 0) {
                    output.write(buff, 0, read)
                }
            }
        }

    }

    /**
     * createTempFile puts a random number between prefix and suffix. Each call therefore gives a
     * new name such as "JPG_<stamp>_<digits>.<ext>" in the app-specific Pictures directory.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val timeCapStamp =
            SimpleDateFormat(AppConstants.TIMESTAMP_PATTERN, Locale.US).format(Date())
        val imageFileName = "JPG_" + timeCapStamp + "_"
        val storageDir = getExternalFilesDir(
            Environment.DIRECTORY_PICTURES
        )
        return File.createTempFile(
            imageFileName,  /* prefix */
            "." + AppConstants.IMAGE_EXTENSION,  /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Must run before the permission checks in onCreate, since source decides which permission
     * applies.
     */
    private fun readExtras() {
        if (intent.hasExtra("crop")) {
            cropRequested = true
        }

        if (intent.hasExtra("from")) {
            // "from" wins when both "from" and "FROMCLASS" are present.
            fromScreen = intent.getStringExtra("from")!!
        } else if (intent.hasExtra("FROMCLASS")
        ) {
            fromScreen = intent.getStringExtra("FROMCLASS")!!
        }


        // && binds tighter than ||. Either extra, when present and "T", turns multiple
        // selection on.
        if (intent.hasExtra("multiselection") && (intent.getStringExtra("multiselection")
                .equals("T", ignoreCase = true)) || intent.hasExtra("MultiplePics") && (intent
                .getStringExtra("MultiplePics")
                .equals("T", ignoreCase = true))
        ) {
            multiSelect = true
        }
        // The literal text "null" leaves the limit at -1. Any other value must parse as an
        // integer, or toInt throws NumberFormatException.
        if (intent.hasExtra("piclimit")) {
            if (!intent.getStringExtra("piclimit").equals("null", ignoreCase = true)) {
                pickLimit = intent.getStringExtra("piclimit")?.toInt()!!
                initialPickLimit = pickLimit
            }
        }
        if (intent.hasExtra("code")) {
            typeExtra = intent.getStringExtra("code")
        }
        source = if (intent.hasExtra("TODO")) {
            intent.getStringExtra("TODO")!!
        } else {
            if (typeExtra!!.contains("gallery")) "Gallery" else "Camera"
        }

    }

    fun getMimeType(uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            this.contentResolver.getType(uri)
        } else {
            val file = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.lowercase(Locale.getDefault()))
        }
    }

    private fun openDocumentPicker() {
        log("multiple_pic_selection status $multiSelect")
        // ACTION_OPEN_DOCUMENT returns URIs whose read grant can be persisted, which
        // onActivityResult does for each one.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                multiSelect
        )
        intent.type = "image/*"
        startActivityForResult(intent, AppConstants.REQUEST_CODE_GALLERY)
    }

    /**
     * Collects the picker or camera output into pickedUris and passes the crop screens' results
     * back to the caller. Cancelled picks and unknown request codes close the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("kdjsbvksdj got inot onActivityResult result code - $resultCode")
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                AppConstants.REQUEST_CODE_GALLERY -> {
                    // Multiple picks arrive as clipData and a single pick as data.data. Each read
                    // grant is persisted so the URI stays readable after the picker's temporary
                    // grant ends.
                    data?.clipData?.let {
                        for (i in 0 until it.itemCount) {
                            it.getItemAt(i).uri?.let { uri ->
                                contentResolver.takePersistableUriPermission(
                                    uri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                                pickedUris.add(uri)
                            }
                        }
                    } ?: kotlin.run {
                        data?.data?.let {
                            pickedUris.add(it)
                            log("skdjvnksjd Raw uri from gallery " + it)
                            contentResolver.takePersistableUriPermission(
                                it,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } ?: kotlin.run {
                            goBack()
                        }
                    } ?: kotlin.run {
                        goBack()
                    }
                    // An empty list, such as clipData holding no URIs, closes the activity.
                    if (pickedUris.size > 0) {
                        afterImagePicker()
                    } else {
                        goBack()
                    }
                }

                AppConstants.REQUEST_CODE_CAMERA -> {
                    log("kdjsbvksdj got inot onActivityResult result code - $resultCode")
                    // The camera already wrote into currentImagePath, so only its file URI is
                    // recorded.
                    pickedUris.add(Uri.fromFile(currentImagePath))
                    if (pickedUris.size > 0) {
                        afterImagePicker()
                    } else {
                        goBack()
                    }
                }
                else -> {
                    // Both crop screens report through DeviceFolderActivity.selectedImagePath. It
                    // is returned as both "image" and "path", with the mime stored before
                    // cropping.
                    if (requestCode == 63) {
                        log("kdjsbvksdj got crop onActivityResult image - ${DeviceFolderActivity.selectedImagePath}")
                        log("kdjsbvksdj got crop onActivityResult path - ${DeviceFolderActivity.selectedImagePath}")
                        log("kdjsbvksdj got crop onActivityResult mime - ${AppConstants.JPEG_EXTENSION}")
                        Intent().also { its ->
                            its.putExtra("image", DeviceFolderActivity.selectedImagePath)
                            its.putExtra("path", DeviceFolderActivity.selectedImagePath)
                            its.putExtra("mime", AppConstants.JPEG_EXTENSION)
                            setResult(Activity.RESULT_OK, its)
                            finish()
                        }
                    } else if (requestCode == 16) {
                        Intent().also { its ->
                            its.putExtra("image", DeviceFolderActivity.selectedImagePath)
                            its.putExtra("path", DeviceFolderActivity.selectedImagePath)
                            its.putExtra("mime", AppConstants.JPEG_EXTENSION)
                            setResult(Activity.RESULT_OK, its)
                            finish()
                        }
                    } else {

                        goBack()
                    }
                }
            }
        } else if (requestCode == 63 || requestCode == 16) {
            // A cancelled crop returns the uncropped image for the logo, testimonial and chat
            // screens. ABOUTUS is not listed here, so it falls through to goBack.
            if (fromScreen.equals("BUSINESSLOGO", ignoreCase = true) || fromScreen.equals(
                    "TESTIMONIALS",
                    ignoreCase = true
                ) || fromScreen.equals("CHATSCREEN", ignoreCase = true)
            ) {
                finishWithCurrentImage()
            } else if (fromScreen.equals("WebsiteCoverPics", ignoreCase = true)) {
                // Clears the shared crop state so the caller sees no stale path or bitmap
                // alongside RESULT_CANCELED.
                DeviceFolderActivity.selectedImagePath = ""
                DeviceFolderActivity.selectedBitmap = null
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                goBack()
            }
        } else {
            goBack()
        }
    }

    /**
     * Saves only the camera target file. pickedUris and selectedFile are rebuilt when the result
     * arrives.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentImagePath?.let { outState.putString("currentImagePath", it.path) }
    }

    /**
     * Closes through the back-press path and sets no result of its own.
     */
    private fun goBack() {
        onBackPressed()
    }

    /**
     * Strips directories, so "a/b/c.jpg" gives "c.jpg". A null name stays null.
     */
    private fun lastPathSegment(name: String?): String? {
        return name?.let { File(it).name }
    }
}
