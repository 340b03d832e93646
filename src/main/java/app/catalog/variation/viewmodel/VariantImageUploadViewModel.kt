/*
 * Keeps one variant's images in the shared `variants` list and keeps that list in step with the
 * server. `fetchImages` fills the list from the server, `deleteImages` removes server images by
 * id, and `uploadImageToServer` sends local images one at a time. `refreshAddPlaceholder` keeps a
 * single ADD entry at the end of the list. Each network call runs in `viewModelScope` and reports
 * on its own LiveData: `imagesResult` for fetch, `statusResult` for delete and `messageResult` for
 * upload. Requests send whatever `variantId` holds, which is empty by default, so it has to be set
 * before any call.
 */
package app.catalog.variation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiService
import app.editor.state.AnalyticsParams
import app.catalog.variation.model.ImageSourceType
import app.catalog.variation.model.PreviewImageModel
import app.ui.action.ActionType
import app.ui.action.GlobalAction
import app.ui.extensions.ProductUtils
import app.ui.base.BaseViewModel
import app.util.AppPrefs
import app.util.AppUtils
import app.util.RequestHeaders.buildHeaders
import app.ui.mapper.NullChecks
import co.valrinia.marketing.baseApplication.BaseApplicationBM
import id.zelory.compressor.Compressor
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Gets the API service and the stored preferences from injection, and every request builds its
 * headers and base parameters from those preferences.
 */
class VariantImageUploadViewModel @Inject constructor(
    val repository: ApiService,
    val sharedPreferencesStorage: AppPrefs
) : BaseViewModel() {

    /**
     * Holds server images (ImageSourceType.SERVER), images picked on the device and at most one
     * ADD placeholder, and every method of the class reads or changes this same list.
     */
    val variants: ArrayList<PreviewImageModel> = arrayListOf()
    /**
     * Sent as "VariantID" by delete and fetch, and passed straight to the upload call.
     */
    var variantId = ""
    /**
     * Kept as a string and only parsed in refreshAddPlaceholder, and only when removeIfExists is
     * false.
     */
    var imageLimit = "0"
    /**
     * True when the list is empty or every entry is an ADD entry, so a list that holds only the
     * placeholder counts as having no images.
     */
    fun hasOnlyPlaceholders() = variants.isEmpty() ||
            variants.filter { it.imageType != ImageSourceType.ADD }.isEmpty()


    /**
     * During an upload this carries the progress text, any server error, and a final
     * SuccessResource.
     */
    private val messageResult = MutableLiveData<GlobalAction<String>>()

    /**
     * Takes a comma-separated string of server image ids and reports loading, then success or an
     * error, on statusResult.
     */
    fun deleteImages(ids: String) {
        viewModelScope.launch {
            try {
                statusResult.postValue(GlobalAction.LoadingResource(true))
                val params = AnalyticsParams.createBaseParams(sharedPreferencesStorage)

                params["VariantID"] = variantId
                params["ImageIDs"] = ids
                val headers =
                    buildHeaders(sharedPreferencesStorage)

                val response = this@VariantImageUploadViewModel.repository.deleteCatalogVariantImages(
                    headers = headers,
                    params
                )


                // Local entries are only removed after the server accepts the delete, so a failed
                // call leaves the list unchanged.
                if (NullChecks.isNull(response.error)) {


                    // Iterating over the filtered copy lets the loop remove from variants without
                    // changing the list it walks. Example: ids "12,15" removes server entries
                    // whose serverImageId is "12" or "15", and entries not from the server stay
                    // even if an id matches.
                    for (image in variants.filter {
                        it.isFromServer && ids.split(",").contains(it.serverImageId)
                    }
                    ) {

                        variants.remove(image)
                    }

                    statusResult.postValue(GlobalAction.SuccessResource(""))
                } else {
                    // Error code "-22" asks the UI to log out, "-9" asks for the upgrade popup,
                    // and any other code is shown as a BackAction carrying the server's error
                    // text.
                    statusResult.postValue(
                        when (response.error) {

                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)


                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)


                            else ->
                                GlobalAction.ExceptionResource.BackAction(
                                    Exception(
                                        response.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                        }
                    )
                }
            } catch (ex: Exception) {
                // Any thrown exception, including a network failure, is turned into the same
                // generic connectivity message.
                ex.printStackTrace()

                statusResult.postValue(
                    GlobalAction.ExceptionResource.BackAction(
                        Exception(
                            "Something went wrong, " +
                                    "please check your internet connection or try again later."
                        )
                    )
                )
            }
        }
    }

    /**
     * Replaces the list with the variant's server images and reports on imagesResult.
     */
    fun fetchImages() {
        viewModelScope.launch {
            try {
                imagesResult.postValue(GlobalAction.LoadingResource(true))
                val params = AnalyticsParams.createBaseParams(sharedPreferencesStorage)

                params["VariantID"] = variantId
                val headers =
                    buildHeaders(sharedPreferencesStorage)

                val response = this@VariantImageUploadViewModel.repository.getProductVariantImages(
                    headers = headers,
                    params
                )


                if (NullChecks.isNull(response.error)) {

                    // Clearing also drops local picks and the ADD placeholder, so
                    // refreshAddPlaceholder has to run again after a fetch to bring the
                    // placeholder back.
                    variants.clear()
                    if (response.listVariantImages != null) {
                        for (data in response.listVariantImages!!) {

                            // An entry is added only when both imageId and id pass
                            // ProductUtils.isValid, and the others are skipped without notice.
                            if (ProductUtils.isValid(data.imageId)) {
                                if (ProductUtils.isValid(data.id)) {
                                    variants.add(
                                        PreviewImageModel(
                                            "", data.imageId!!, data.id!!, true, false, false,
                                            data.imageId!!, null, "", "", ImageSourceType.SERVER, false
                                        )
                                    )

                                }

                            }

                        }

                    } else {
                        // This is set directly, so an observer receives it before the
                        // SuccessResource posted below.
                        imagesResult.value =
                            GlobalAction.MessageResource("noImages")
                    }

                    // The live variants list itself is posted, not a snapshot, so later changes to
                    // it are seen through the posted value.
                    imagesResult.postValue(GlobalAction.SuccessResource(variants))
                } else {
                    // Uses the same error-code mapping as deleteImages.
                    imagesResult.postValue(
                        when (response.error) {

                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)


                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)


                            else ->
                                GlobalAction.ExceptionResource.BackAction(
                                    Exception(
                                        response.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                        }
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()

                imagesResult.postValue(
                    GlobalAction.ExceptionResource.BackAction(
                        Exception(
                            "Something went wrong, " +
                                    "please check your internet connection or try again later."
                        )
                    )
                )
            }
        }
    }

    /**
     * Removes every existing ADD entry before the size check below, so the placeholder is never
     * counted against the cap and at most one is left.
     */
    fun refreshAddPlaceholder(removeIfExists: Boolean) {

        for (image in variants.filter {
            it.imageType == ImageSourceType.ADD
        }
        ) {
            variants.remove(image)

        }
        // With removeIfExists false the cap is imageLimit, parsed here, so a non-numeric value
        // throws NumberFormatException. With it true the cap is AnalyticsParams.maxImages. Example:
        // imageLimit "3", removeIfExists false, two images gives a placeholder, and three images
        // gives none.
        val digimage =
            (variants.size < imageLimit.toInt() &&
                    !removeIfExists) || (removeIfExists &&
                    AnalyticsParams.maxImages > variants.size)
        // The placeholder is appended last, so it always follows the real images.
        if (digimage)
            variants.add(PreviewImageModel("", "", "", false, false, false, "", null, "", "", ImageSourceType.ADD, false))

    }

    /**
     * Uploads, in list order, each local image not yet uploaded, and stops at the first server
     * error.
     */
    fun uploadImageToServer(baseApp: BaseApplicationBM) {
        viewModelScope.launch {

            try {
                // Server images, images already marked as uploaded and the placeholder are left
                // out, so calling this again after a failure only sends what is still pending.
                val localImages = variants.filter { view ->
                    !view.isFromServer &&
                            !view.isUploaded && !view.isUploaded && view.imageType != ImageSourceType.ADD
                }


                for ((index, variant) in localImages.withIndex()) {

                    // Example: three pending images post "1/3", "2/3" and "3/3", each one just
                    // before its upload starts.
                    messageResult.postValue(GlobalAction.MessageResource("${index + 1}/${localImages.size}"))

                    var tempImageFile = File(variant.path)
                    withContext(Dispatchers.Default) {
                        // length() is 0 both for an empty file and for a missing one. In either
                        // case the file from baseApp.downloadImage(variant.path, -1, -1) is tried instead.
                        if (tempImageFile.length() == 0L)
                            tempImageFile = File(baseApp.downloadImage(variant.path, -1, -1))
                    }


                    // Evaluates to null when the file is still empty after the download fallback,
                    // and in that case the image is skipped without an error but still counts in
                    // the progress total.
                    var compressedImageFile = let {

                        withContext(Dispatchers.IO) {

                            if (tempImageFile.length() != 0L) {
                                // Only files that AppUtils.isLargeFile flags are compressed by
                                // Compressor, and smaller files are sent as they are.
                                if (AppUtils.isLargeFile(tempImageFile)) {
                                    Compressor(baseApp.applicationContext).compressToFile(tempImageFile)
                                } else {
                                    tempImageFile
                                }
                            } else {
                                null
                            }
                        }
                    }


                    compressedImageFile?.let { compressedImageFile ->
                        val exception = withContext(Dispatchers.Default) {

                            val imageName = compressedImageFile.name
                            // The file goes out as an image/jpeg multipart part under the form
                            // name "picture".
                            val fileBody = RequestBody.create(
                                "image/jpeg".toMediaTypeOrNull(),
                                compressedImageFile
                            )

                            // the uploaded file name must carry a .jpg extension
                            val imageName2 =
                                if (!imageName.contains(".")) {
                                    "$imageName.jpg"
                                } else if (imageName
                                        .endsWith(".0")
                                ) {
                                    // Example: "img.0" becomes "img.jpg", and a name with no dot,
                                    // such as "img", becomes "img.jpg".
                                    imageName.removeSuffix(".0") + ".jpg"
                                } else {
                                    // Any other name with a dot, such as "img.png", is sent
                                    // unchanged.
                                    imageName
                                }


                            val filePart =
                                MultipartBody.Part.createFormData(
                                    "picture",
                                    imageName2,
                                    fileBody
                                )

                            // The literal text "description" is sent as the description form
                            // field.
                            val description = "description"

                            val description_ = RequestBody.create(
                                MultipartBody.FORM,

                                description
                            )


                            val params = buildHeaders(sharedPreferencesStorage)

                            // The business and account ids come from preferences, default to empty
                            // strings, and are passed together with variantId.
                            val businessId =
                                sharedPreferencesStorage.getStringPref("BUSINESS_ID", "")

                            val systemId =
                                sharedPreferencesStorage.getStringPref("ACCOUNT_ID", "")


                            val uploadRespose = repository.uploadVariantPicture(
                                params,
                                systemId,
                                businessId, variantId, filePart, description_
                            )
                            // Here only a null error counts as success, while fetch and delete use
                            // NullChecks.isNull.
                            if (uploadRespose.error == null) {
                                // The lookup matches on the image field, ignoring case.
                                // singleOrNull returns null when there is no match or more than
                                // one, and in both cases no entry is marked.
                                val itemInList = withContext(Dispatchers.Main) {
                                    variants.singleOrNull { view ->
                                        view.image.equals(
                                            variant.image,
                                            ignoreCase = true
                                        )
                                    }
                                }

                                if (itemInList != null) {

                                    // Setting this keeps the image out of the next upload's
                                    // selection.
                                    itemInList.isUploaded = true
                                    itemInList.serverUrl = uploadRespose.imageUrl ?: ""


                                }

                                // This block returns false to carry on with the next image.
                                false

                            } else {
                                // send error to ui view
                                messageResult.postValue(
                                    when (uploadRespose.error) {

                                        "-22" ->
                                            GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)


                                        "-9" ->
                                            GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)


                                        else ->
                                            GlobalAction.ExceptionResource.BackAction(
                                                Exception(
                                                    uploadRespose.error
                                                        ?: "Something went wrong, please try again later."
                                                )
                                            )
                                    }
                                )


                                // Returning true leads to return@launch below, so the remaining
                                // images are not sent and no SuccessResource is posted.
                                true

                            }
                        }

                        // a server error ends the whole upload without reporting success
                        if (exception) return@launch
                    }
                }
                // Success is posted even when no image was pending or some were skipped because
                // their files were empty.
                messageResult.postValue(GlobalAction.SuccessResource(""))

            } catch (ex: java.lang.Exception) {
                // A thrown exception stops the loop, so images already uploaded stay marked and
                // the rest stay pending.
                messageResult.postValue(
                    GlobalAction.ExceptionResource.BackAction(
                        Exception(
                            "Something went wrong, " +
                                    "please check your internet connection or try again later."
                        )
                    )
                )

                AppUtils.logMessage(
                    "jsonfvdfreponssee " + ex.message
                )
                ex.printStackTrace()
            }
        }

    }


    /**
     * Receives fetchImages results, while statusResult below receives deleteImages results.
     */
    private val imagesResult = MutableLiveData<GlobalAction<ArrayList<PreviewImageModel>>>()
    private val statusResult = MutableLiveData<GlobalAction<String>>()

    /**
     * The getters expose the mutable channels only as read-only LiveData.
     */
    fun getStatusResult(): LiveData<GlobalAction<String>> = statusResult
    fun getImagesResult(): LiveData<GlobalAction<ArrayList<PreviewImageModel>>> = imagesResult

    fun getMessageResult(): LiveData<GlobalAction<String>> = messageResult
}
