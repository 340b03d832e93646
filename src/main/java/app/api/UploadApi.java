/*
 * Retrofit service declaring two multipart POST uploads. Each sends a description part and a file
 * part, passes the account and business IDs as query parameters, and returns a Call that yields an
 * ImageUploadResponse.
 */
package app.api;

import app.upload.ImageUploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadApi {

    /**
     * Also passes AlbumID; the query keys here are capitalized, unlike the lowercase keys of the
     * logo upload.
     */
    @Multipart
    @POST("BM/UploadPhoto")
    Call<ImageUploadResponse> uploadPhoto(@Query("AccountID") String accountId,
                                               @Query("BusinessID") String businessId,
                                               @Query("AlbumID") String albumId,
                                               @Part("description") RequestBody description,
                                               @Part MultipartBody.Part file);

    @Multipart
    @POST("BM/UploadBusinessLogo")
    Call<ImageUploadResponse> uploadBusinessLogo(@Query("accountid") String accountId,
                                                 @Query("businessid") String businessId,
                                               @Part("description") RequestBody description,
                                               @Part MultipartBody.Part file);

}
