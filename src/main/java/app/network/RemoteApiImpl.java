/*
 * Adapter that satisfies the app.api2.ApiService contract by forwarding each method to the
 * injected Retrofit ApiService. Dagger builds it through its @Inject constructor or
 * ApiServiceFactory. All methods share the single final apiService field and pass their header
 * map, parameter map and continuation straight through. Each returns exactly what the Retrofit
 * method returns, which is either the parsed response or the suspension marker, so coroutine
 * suspension and resumption flow through this class untouched. The parameter maps arrive as
 * HashMap and are passed where ApiService expects Map. uploadVariantPicture is the one method
 * whose argument order differs between the two interfaces.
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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements app.api2.ApiService by forwarding each call to ApiService with the same maps and
 * continuation. It adds no headers, retries or error handling, so failures reach the caller
 * exactly as Retrofit raises them.
 */
public final class RemoteApiImpl implements app.api2.ApiService {
    /**
     * Set once in the constructor, and every forwarding method reads it. Replacing it would need a
     * new instance.
     */
    public final ApiService apiService;

    @Override
    @Nullable
    public Object getDefaultSizes(@NotNull Map<String, String> headerMap, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super DefaultSizesResponse> continuation) {
        ApiService service = this.apiService;
        return service.getDefaultSizes(headerMap, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object uploadVariantPicture(@NotNull Map<String, String> map, @NotNull String ACCOUNT_ID, @NotNull String BUSINESS_ID, @NotNull String VARIANT_ID, @NotNull MultipartBody.Part file, @NotNull RequestBody description, @NotNull Continuation<? super UploadVarientPictureModel> continuation) {
        ApiService service = this.apiService;
        return service.uploadVariantPicture(map, ACCOUNT_ID, BUSINESS_ID, VARIANT_ID, description, file, continuation);
    }

    @Override
    @Nullable
    public Object reorderProductColorVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super VarientReorderResponse> continuation) {
        ApiService service = this.apiService;
        return service.reorderProductColorVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object deleteCatalogVariantImages(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super DeleteVariantImageModel> continuation) {
        ApiService service = this.apiService;
        return service.deleteCatalogVariantImages(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object updateVariantInfo(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super UpdateVarientInfoModel> continuation) {
        ApiService service = this.apiService;
        return service.updateVariantInfo(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object updateProductSizeVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super UpdateSizeVarientResponse> continuation) {
        ApiService service = this.apiService;
        // Returns the size-update response without inspecting it, so any error flag inside it is
        // left for the caller to check.
        return service.updateProductSizeVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object addProductColorVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super AddVarientResponse> continuation) {
        ApiService service = this.apiService;
        // Same response type as addProductSizeVariants, so callers can share parsing logic.
        return service.addProductColorVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object getVariantDetails(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super GetVariantDetails> continuation) {
        ApiService service = this.apiService;
        return service.getVariantDetails(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object getProductVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super GetVariantsResponse> continuation) {
        ApiService service = this.apiService;
        // Returns the variant list response exactly as Retrofit parsed it. Network or HTTP errors
        // surface as exceptions thrown through the continuation.
        return service.getProductVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object deleteProductSizeVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super DeleteVariantResponse> continuation) {
        ApiService service = this.apiService;
        // Size and color deletions both resolve to DeleteVariantResponse.
        return service.deleteProductSizeVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object getDefaultColors(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super DefaultColorsResponse> continuation) {
        ApiService service = this.apiService;
        return service.getDefaultColors(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object deleteProductColorVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super DeleteVariantResponse> continuation) {
        ApiService service = this.apiService;
        // Mirrors deleteProductSizeVariants but targets the color endpoint. The parameter map
        // decides which variants are removed.
        return service.deleteProductColorVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object getProductVariantImages(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super GetVariantPicturesModel> continuation) {
        ApiService service = this.apiService;
        // The image list is fetched with the same header and field pattern as the other
        // form-encoded calls.
        return service.getProductVariantImages(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object addProductSizeVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super AddVarientResponse> continuation) {
        ApiService service = this.apiService;
        // Forwards to the size-add endpoint, whose reply type matches the color-add call.
        return service.addProductSizeVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object updateProductColorVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super UpdateColorVarientResponse> continuation) {
        ApiService service = this.apiService;
        // The color-update response is returned unchanged, with no mapping applied.
        return service.updateProductColorVariants(map, paramMap, continuation);
    }

    @Override
    @Nullable
    public Object reorderProductSizeVariants(@NotNull Map<String, String> map, @NotNull HashMap<String, String> paramMap, @NotNull Continuation<? super VarientReorderResponse> continuation) {
        ApiService service = this.apiService;
        // The size reorder shares VarientReorderResponse with the color reorder.
        return service.reorderProductSizeVariants(map, paramMap, continuation);
    }

    @Inject
    public RemoteApiImpl(@NotNull ApiService apiService) {
        super();
        this.apiService = apiService;
    }
}
