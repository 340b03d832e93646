/*
 * Holds the editable fields of one product variant, loads them from the server and sends them
 * back. getVarients asks for the details of variantId, seeds inStock, showInWebsite and
 * discountType from the reply and posts the mapped variant to variantsResult. updateVarients sends
 * every field in one request and posts the outcome to updateResult. Both publish a loading state
 * first, then a success, an action for error codes "-22" and "-9", or an error, so variantId must
 * be set before either call.
 */
package app.catalog.variation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiService
import app.editor.state.AnalyticsParams
import app.ui.action.ActionType
import app.ui.action.GlobalAction
import app.ui.extensions.ProductUtils
import app.ui.base.BaseViewModel
import app.util.AppPrefs
import app.util.RequestHeaders.buildHeaders
import app.ui.mapper.NullChecks
import app.ui.mapper.ResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.launch

class ManageProductVarientViewModel @Inject constructor(
    val repository: ApiService,
    val sharedPreferencesStorage: AppPrefs,
) : BaseViewModel() {

    private val _variantsResult = MutableLiveData<GlobalAction<Any>>()
    val variantsResult: LiveData<GlobalAction<Any>> get() = _variantsResult
    /**
     * These fields are filled from the screen and sent as they are by updateVarients; only
     * inStock, showInWebsite and discountType are set here, by getVarients.
     */
    var productId: String = ""
    var variantId: String = ""
    var sku = ""
    var price = ""
    var inStock = false
    var discountType = ""
    var discountPerCent = ""
    var discountFlat = ""
    var showInWebsite = false
    var finalPrice = ""
    var itemsLeft = ""
    private val _updateResult = MutableLiveData<GlobalAction<Any>>()
    val updateResult: LiveData<GlobalAction<Any>> get() = _updateResult


    fun updateVarients() {
        viewModelScope.launch {
            try {
                _updateResult.value = GlobalAction.LoadingResource(true)
                // The request map starts from what createVariantParams builds out of the stored
                // preferences and variantId, and the edited fields are then added to it under the
                // server's key names.
                val params = AnalyticsParams.createVariantParams(sharedPreferencesStorage, variantId)
                params["Price"] = price
                params["SKU"] = sku
                // The two booleans go through ProductUtils instead of being sent raw, so the
                // server gets whatever flag text those helpers produce.
                params["InStock"] = ProductUtils.inStockFlag(inStock)
                params["DiscountType"] = discountType
                params["DiscountPerCent"] = discountPerCent
                params["DiscountFlat"] = discountFlat
                params["ShowInWebsite"] = ProductUtils.visibilityFlag(showInWebsite)
                params["FinalPrice"] = finalPrice
                params["ItemsLeft"] = itemsLeft

                val result = repository.updateVariantInfo(
                    buildHeaders(sharedPreferencesStorage),
                    params
                )
                // A null error counts as success and the whole response object is passed on; any
                // non-null error falls through to the code mapping below.
                if (NullChecks.isNull(result.error))
                    _updateResult.value = GlobalAction.SuccessResource(result)
                else
                    when (result.error) {
                        "-22" ->
                            _updateResult.value = GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                        "-9" -> {
                            _updateResult.value = GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                        }

                        else ->
                            _updateResult.value = GlobalAction.ExceptionResource.ErrorAction(
                                Exception(
                                    result.error ?: "Something went wrong, please try again later."
                                )
                            )
                    }

            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception in the request or the mapping lands here, and the user sees a
                // generic connectivity message while the real cause is only printed.
                _updateResult.value = GlobalAction.ExceptionResource.ErrorAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }

    fun getVarients() {
        viewModelScope.launch {
            try {
                _variantsResult.value = GlobalAction.LoadingResource(true)
                val params = AnalyticsParams.createVariantParams(sharedPreferencesStorage, variantId)
                val result = repository.getVariantDetails(
                    buildHeaders(sharedPreferencesStorage),
                    params

                )
                if (NullChecks.isNull(result.error)) {
                    val listVariant = ResponseMapper.mapProductDetail(result)
                    // The match on "T" ignores case, so "t" or "T" gives true, while "F", any
                    // other text or null gives false.
                    inStock = listVariant.inStock?.equals("T", true) == true
                    showInWebsite = listVariant.showInWebsite?.equals("T", true) == true
                    // When the server sends no discount type, the type falls back to "P" so later
                    // updates never send an empty type.
                    discountType = listVariant.discountType ?: "P"
                    _variantsResult.value = GlobalAction.SuccessResource(listVariant)

                } else {
                    when (result.error) {
                        "-22" ->
                            _variantsResult.value = GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)

                        "-9" -> {
                            _variantsResult.value = GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                        }

                        else ->
                            _variantsResult.value = GlobalAction.ExceptionResource.BackAction(
                                Exception(
                                    result.error ?: "Something went wrong, please try again later."
                                )
                            )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                _variantsResult.value = GlobalAction.ExceptionResource.BackAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }
}
