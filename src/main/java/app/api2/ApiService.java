package app.api2;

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

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kotlin suspend functions as seen from Java. Each takes a Continuation and returns Object, which
 * is either the finished result or the coroutine-suspended marker. That is why the declared return
 * type is a nullable Object rather than the response type. Headers accept any Map, but params must
 * be a HashMap.
 */
public interface ApiService {

    @Nullable
    Object getVariants(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super GetVariantsResponse> continuation
    );

    @Nullable
    Object getVariantDetails(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super GetVariantDetails> continuation
    );

    @Nullable
    Object getVariantPictures(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super GetVariantPicturesModel> continuation
    );

    @Nullable
    Object getDefaultColors(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super DefaultColorsResponse> continuation
    );

    @Nullable
    Object getDefaultSizes(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super DefaultSizesResponse> continuation
    );

    /**
     * sortVariants and reorderVariants resolve to the same response type. Callers pick the
     * operation by method, not by what comes back.
     */
    @Nullable
    Object sortVariants(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super VarientReorderResponse> continuation
    );

    /**
     * addVariantItem and addVariant share AddVarientResponse, so the result type does not tell
     * which call produced it.
     */
    @Nullable
    Object addVariantItem(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super AddVarientResponse> continuation
    );

    @Nullable
    Object addVariant(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super AddVarientResponse> continuation
    );

    @Nullable
    Object updateColorVariant(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super UpdateColorVarientResponse> continuation
    );

    /**
     * deleteVariant and removeVariant both yield DeleteVariantResponse. They are distinct calls
     * despite the shared response.
     */
    @Nullable
    Object deleteVariant(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super DeleteVariantResponse> continuation
    );

    @Nullable
    Object updateSizeVariant(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super UpdateSizeVarientResponse> continuation
    );

    @Nullable
    Object removeVariant(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super DeleteVariantResponse> continuation
    );

    @Nullable
    Object updateVariantInfo(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super UpdateVarientInfoModel> continuation
    );

    @Nullable
    Object deleteVariantImage(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super DeleteVariantImageModel> continuation
    );

    @Nullable
    Object reorderVariants(
            @NotNull Map<String, String> headers,
            @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super VarientReorderResponse> continuation
    );

    /**
     * Unlike the others, this call takes shop name, shop id and variant id as separate strings.
     * The image goes in a multipart part, and its name is sent as its own RequestBody.
     */
    @Nullable
    Object uploadVariantPicture(
            @NotNull Map<String, String> headers,
            @NotNull String shopName,
            @NotNull String shopId,
            @NotNull String variantId,
            @NotNull MultipartBody.Part imageFile,
            @NotNull RequestBody imageName,
            @NotNull Continuation<? super UploadVarientPictureModel> continuation
    );
}
