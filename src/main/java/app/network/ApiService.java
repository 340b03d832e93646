/*
 * Declares the Retrofit endpoints under the BMV3 path, each sent as a POST with a caller-supplied
 * header map. Every method except getAccessToken takes a trailing Continuation and returns Object,
 * which is the shape Kotlin gives a suspend function. Such a method must be called from a
 * coroutine, and its return is either the parsed response or a suspension marker. Most endpoints
 * are form-encoded and turn the field map into form fields. updateVariantInfo instead sends its
 * map as a converted body, and uploadVariantPicture sends multipart parts plus query-string IDs.
 * RemoteApiImpl forwards to these methods, while AuthInterceptor calls getAccessToken
 * synchronously on a separate client to refresh the token.
 */
package app.network;

import app.catalog.variation.model.AddVarientResponse;
import app.catalog.variation.model.DefaultColorsResponse;
import app.catalog.variation.model.DefaultSizesResponse;
import app.catalog.variation.model.DeleteVariantImageModel;
import app.catalog.variation.model.DeleteVariantResponse;
import app.catalog.variation.model.GetVariantDetails;
import app.catalog.variation.model.GetVariantPicturesModel;
import app.catalog.variation.model.GetVariantsResponse;
import app.catalog.variation.model.UpdateColorVarientResponse;
import app.catalog.variation.model.UpdateSizeVarientResponse;
import app.catalog.variation.model.UpdateVarientInfoModel;
import app.catalog.variation.model.UploadVarientPictureModel;
import app.catalog.variation.model.VarientReorderResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a path or annotation
 * change alters the wire request without any compile error.
 */
public interface ApiService {
    /**
     * Each field map entry becomes one form field in the encoded body, and each header map entry
     * is added as a request header.
     */
    @FormUrlEncoded
    @POST("BMV3/GetDefaultSizes")
    @Nullable
    Object getDefaultSizes(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super DefaultSizesResponse> continuation);

    /**
     * The three IDs go in the query string, not the body. The body carries a part named
     * "description" plus the file part, which takes its part name from the MultipartBody.Part
     * itself.
     */
    @Multipart
    @POST("BMV3/UploadVariantPicture")
    @Nullable
    Object uploadVariantPicture(@HeaderMap @NotNull Map<String, String> header, @Query("AccountID") @NotNull String ACCOUNT_ID, @Query("BusinessID") @NotNull String BUSINESS_ID, @Query("VariantID") @NotNull String VARIANT_ID, @NotNull @Part("description") RequestBody description, @NotNull @Part MultipartBody.Part file, @NotNull Continuation<? super UploadVarientPictureModel> continuation);

    /**
     * Shares its response type with reorderProductSizeVariants, so both reorder calls can be
     * parsed by the same code.
     */
    @FormUrlEncoded
    @POST("BMV3/ReOrderProductColorVarients")
    @Nullable
    Object reorderProductColorVariants(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super VarientReorderResponse> continuation);

    @FormUrlEncoded
    @POST("BMV3/DeleteCatalogVariantImages")
    @Nullable
    Object deleteCatalogVariantImages(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super DeleteVariantImageModel> continuation);

    @POST("BMV3/UpdateVarientInfo")
    @Nullable
    Object updateVariantInfo(@HeaderMap @NotNull Map<String, String> headerMap, @Body @NotNull Map<String, String> paramMap, @NotNull Continuation<? super UpdateVarientInfoModel> continuation);

    @FormUrlEncoded
    @POST("BMV3/UpdateProductSizeVarients")
    @Nullable
    Object updateProductSizeVariants(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super UpdateSizeVarientResponse> continuation);

    @FormUrlEncoded
    @POST("BMV3/AddProductColorVarients")
    @Nullable
    Object addProductColorVariants(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super AddVarientResponse> continuation);

    @FormUrlEncoded
    @POST("BMV3/GetVarientDetails")
    @Nullable
    Object getVariantDetails(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super GetVariantDetails> continuation);

    @FormUrlEncoded
    @POST("BMV3/GetProductVarients")
    @Nullable
    Object getProductVariants(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super GetVariantsResponse> continuation);

    /**
     * Returns the same response type as deleteProductColorVariants.
     */
    @FormUrlEncoded
    @POST("BMV3/DeleteProductSizeVarients")
    @Nullable
    Object deleteProductSizeVariants(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super DeleteVariantResponse> continuation);

    @FormUrlEncoded
    @POST("BMV3/GetDefaultColors")
    @Nullable
    Object getDefaultColors(@HeaderMap @NotNull Map<String, String> header, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super DefaultColorsResponse> continuation);

    /**
     * Returns a Call instead of suspending, so it can be executed synchronously inside an
     * interceptor. The field map comes first and the header map second, the reverse of the other
     * methods.
     */
    @NotNull
    @POST("BMV3/GetAccessToken")
    @FormUrlEncoded
    Call<AuthResponse> getAccessToken(@FieldMap @NotNull Map<String, String> map, @HeaderMap @NotNull Map<String, String> headerMap);

    @FormUrlEncoded
    @POST("BMV3/DeleteProductColorVarients")
    @Nullable
    Object deleteProductColorVariants(@HeaderMap @NotNull Map<String, String> headerMap, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super DeleteVariantResponse> continuation);

    @FormUrlEncoded
    @POST("BMV3/GetProductVarientImages")
    @Nullable
    Object getProductVariantImages(@HeaderMap @NotNull Map<String, String> headerMap, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super GetVariantPicturesModel> continuation);

    @FormUrlEncoded
    @POST("BMV3/ReOrderProductSizeVarients")
    @Nullable
    Object reorderProductSizeVariants(@HeaderMap @NotNull Map<String, String> headerMap, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super VarientReorderResponse> continuation);

    /**
     * Shares AddVarientResponse with addProductColorVariants.
     */
    @FormUrlEncoded
    @POST("BMV3/AddProductSizeVarients")
    @Nullable
    Object addProductSizeVariants(@HeaderMap @NotNull Map<String, String> headerMap, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super AddVarientResponse> continuation);

    @FormUrlEncoded
    @POST("BMV3/UpdateProductColorVarients")
    @Nullable
    Object updateProductColorVariants(@HeaderMap @NotNull Map<String, String> headerMap, @FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super UpdateColorVarientResponse> continuation);
}
