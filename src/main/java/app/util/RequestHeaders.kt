package app.util

import android.content.Context
import app.network2.ApiRequest
import co.valrinia.marketing.baseApplication.BaseApplicationBM

/** The request headers, called as RequestHeaders.buildHeaders(...) from Kotlin and Java. */
object RequestHeaders {

/**
 * Builds the standard request headers used by [app.api2.ApiService].
 *
 * @param isMultipart adds `Content-Type: multipart/form-data` for multipart uploads
 * @param includeHost adds a `Host` header when the global host is set
 * @param skipAuthorization if true, omits the `Authorization` header
 */
@JvmStatic
fun buildHeaders(
    sharedPreferencesStorage: AppPrefs,
    isMultipart: Boolean = false,
    includeHost: Boolean = true,
    skipAuthorization: Boolean = false
): HashMap<String, String> {
    val headers = HashMap<String, String>()
    if (!skipAuthorization) {
        // Falls back to an empty string, so the Authorization header is still sent when no token
        // is stored.
        val token = sharedPreferencesStorage.getStringPref("ACCES_TOKEN", "")
        headers.put("Authorization", token)
    }
    // Maps the legacy Indonesian code "in" (any case) to "id". Other codes pass through unchanged.
    headers.put("language", BaseApplicationBM.currentLanguage.languageChange())
    if (isMultipart) {
        headers.put("Content-Type", "multipart/form-data")
    }
    // Host is added only when a global host is set and includeHost is true.
    if (AppUtils.isNotNullOrEmpty(ApiRequest.hostName) && includeHost) {
        headers.put("Host", ApiRequest.hostName)
    }
    return headers
}

/**
 * Same as buildHeaders, but builds its own AppPrefs from context.
 */
@JvmStatic
fun buildHeadersFor(
    context: Context,
    isMultipart: Boolean = false,
    includeHost: Boolean = true,
    skipAuthorization: Boolean = false
): HashMap<String, String> {
    return buildHeaders(
        sharedPreferencesStorage = AppPrefs(context),
        isMultipart = isMultipart,
        includeHost = includeHost,
        skipAuthorization = skipAuthorization
    )
}

@JvmStatic
fun String.languageChange(): String {
    return if (equals("in", true)) "id" else this
}

@JvmStatic
fun buildTokenHeaders(sharedPreferencesStorage: AppPrefs): HashMap<String, String> {
    val headers = HashMap<String, String>()
    val refreshToken = sharedPreferencesStorage.getStringPref("REFRESH_TOKEN", "")
    val accessToken = sharedPreferencesStorage.getStringPref("ACCES_TOKEN", "")
    headers.put("RefreshToken", refreshToken)
    headers.put("JBM", sharedPreferencesStorage.getStringPref("UNIQUE_ID", ""))
    // Removes every "Basic" occurrence and then trims, so "Basic abc" becomes "abc".
    headers.put("AccessToken", accessToken.replace("Basic", "").trim())
    headers.put("AccountID", sharedPreferencesStorage.getStringPref("ACCOUNT_ID", ""))
    return headers
}
}
