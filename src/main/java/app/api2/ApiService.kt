package app.api2

import app.catalog.variation.model.AddVarientResponse
import app.catalog.variation.model.DefaultColorsResponse
import app.catalog.variation.model.DefaultSizesResponse
import app.catalog.variation.model.DeleteVariantImageModel
import app.catalog.variation.model.DeleteVariantResponse
import app.catalog.variation.model.GetVariantDetails
import app.catalog.variation.model.GetVariantPicturesModel
import app.catalog.variation.model.GetVariantsResponse
import app.catalog.variation.model.UpdateColorVarientResponse
import app.catalog.variation.model.UpdateSizeVarientResponse
import app.catalog.variation.model.UpdateVarientInfoModel
import app.catalog.variation.model.UploadVarientPictureModel
import app.catalog.variation.model.VarientReorderResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The Retrofit service of the product variation screens, whose view models call these suspend
 * functions from coroutines, each answering with its response type. Headers accept any Map, but params must
 * be a HashMap.
 */
interface ApiService {

    suspend fun getProductVariants(headers: Map<String, String>, params: HashMap<String, String>): GetVariantsResponse

    suspend fun getVariantDetails(headers: Map<String, String>, params: HashMap<String, String>): GetVariantDetails

    suspend fun getProductVariantImages(headers: Map<String, String>, params: HashMap<String, String>): GetVariantPicturesModel

    suspend fun getDefaultColors(headers: Map<String, String>, params: HashMap<String, String>): DefaultColorsResponse

    suspend fun getDefaultSizes(headers: Map<String, String>, params: HashMap<String, String>): DefaultSizesResponse

    /**
     * The colour and size reorders resolve to the same response type. Callers pick the
     * operation by method, not by what comes back.
     */
    suspend fun reorderProductColorVariants(headers: Map<String, String>, params: HashMap<String, String>): VarientReorderResponse

    /**
     * The colour and size adds share AddVarientResponse, so the result type does not tell
     * which call produced it.
     */
    suspend fun addProductColorVariants(headers: Map<String, String>, params: HashMap<String, String>): AddVarientResponse

    suspend fun addProductSizeVariants(headers: Map<String, String>, params: HashMap<String, String>): AddVarientResponse

    suspend fun updateProductColorVariants(headers: Map<String, String>, params: HashMap<String, String>): UpdateColorVarientResponse

    /**
     * The size and colour deletes both yield DeleteVariantResponse. They are distinct calls
     * despite the shared response.
     */
    suspend fun deleteProductSizeVariants(headers: Map<String, String>, params: HashMap<String, String>): DeleteVariantResponse

    suspend fun updateProductSizeVariants(headers: Map<String, String>, params: HashMap<String, String>): UpdateSizeVarientResponse

    suspend fun deleteProductColorVariants(headers: Map<String, String>, params: HashMap<String, String>): DeleteVariantResponse

    suspend fun updateVariantInfo(headers: Map<String, String>, params: HashMap<String, String>): UpdateVarientInfoModel

    suspend fun deleteCatalogVariantImages(headers: Map<String, String>, params: HashMap<String, String>): DeleteVariantImageModel

    suspend fun reorderProductSizeVariants(headers: Map<String, String>, params: HashMap<String, String>): VarientReorderResponse

    /**
     * Unlike the others, this call takes shop name, shop id and variant id as separate strings.
     * The image goes in a multipart part, and its name is sent as its own RequestBody.
     */
    suspend fun uploadVariantPicture(
        headers: Map<String, String>,
        shopName: String,
        shopId: String,
        variantId: String,
        imageFile: MultipartBody.Part,
        imageName: RequestBody
    ): UploadVarientPictureModel
}
