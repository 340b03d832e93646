/*
 * The view model builds the rows for a variant screen. prepareOptions puts a hint row and two add
 * rows, for size and then color, at the front of items, and then starts loadProductVariants. That
 * call fetches variants with the stored headers and appends a second hint row plus the mapped
 * variants. Every outcome goes out through one LiveData of GlobalAction: loading, success with
 * items, an action for error codes "-22" or "-9", or a back action carrying a message. The title
 * and label fields must be set before prepareOptions, because the rows take their values when they
 * are built.
 */
package app.catalog.variation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiService
import app.editor.state.AnalyticsParams
import app.catalog.variation.model.AddVarientHintModel
import app.catalog.variation.model.AddVarientModel
import app.catalog.variation.model.GetVariantsResponse
import app.catalog.variation.model.ProductVarientModel
import app.catalog.variation.model.VarientType
import app.ui.base.BaseViewModel
import app.ui.action.ActionType
import app.ui.action.GlobalAction
import app.ui.extensions.isNotNull
import app.util.AppPrefs
import app.util.AppUtils
import app.util.RequestHeaders.buildHeaders
import app.ui.mapper.NullChecks
import app.ui.mapper.ResponseMapper
import co.valrinia.marketing.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProductVariationViewModel @Inject constructor(val repository: ApiService,
                                                    val sharedPreferencesStorage: AppPrefs) : BaseViewModel() {

    /**
     * Only this class posts to this private source, and observers read it through productVariants.
     */
    private val liveData = MutableLiveData<GlobalAction<ArrayList<Any>>>()
    val productVariants: LiveData<GlobalAction<ArrayList<Any>>>
        get() = liveData
    /**
     * Indices 0 to 2 hold the rows from prepareOptions, and each successful load appends after
     * them.
     */
    val items = ArrayList<Any>()
    var primaryTitle: String = ""
    var secondaryTitle: String = ""
    var title: String = ""
    var subtitle: String = ""
    var sizeLabel: String = ""
    var colorLabel: String = ""
    var description: String = ""
    val variantItems = ArrayList<ProductVarientModel>()

    fun prepareOptions() {
        liveData.value = GlobalAction.LoadingResource(true)
        items.clear()
        val hint = AddVarientHintModel(primaryTitle, secondaryTitle)
        val size = AddVarientModel(VarientType.ADD_SIZE, sizeLabel, R.drawable.ic_size_varient, "")
        val color = AddVarientModel(VarientType.ADD_COLOR, colorLabel, R.drawable.ic_color_varient, "")
        items.add(hint)
        items.add(size)
        items.add(color)
        // If loadProductVariants runs without prepareOptions, items lacks the three rows, so the
        // trim does nothing and the hint and variants start at index 0.
        loadProductVariants()
    }

    fun loadProductVariants() {
        viewModelScope.launch {
            try {
                liveData.value = GlobalAction.LoadingResource(true)
                val params = AnalyticsParams.createBaseParams(sharedPreferencesStorage)
                val response = repository.getProductVariants(buildHeaders(sharedPreferencesStorage),params)
                // A null error field is treated as success, and every other value falls to the
                // code checks below.
                if (NullChecks.isNull(response.error)) {
                    variantItems.clear()
                    // Two loads may overlap (a result and the view's creation each start one):
                    // only the three add rows stay before this load appends its variants.
                    if (items.size > 3) items.subList(3, items.size).clear()
                    val mappedList = ResponseMapper.mapVariantResponse(response)
                    if (!mappedList.isNullOrEmpty()) {
                        variantItems.addAll(mappedList)
                    }
                    // The second hint row appears only when at least one variant was mapped, so an
                    // empty result leaves just the three add rows.
                    if (!variantItems.isNullOrEmpty()) {
                        items.add(AddVarientHintModel(title, subtitle))
                        items.addAll(variantItems)
                    }
                    // Counts are filled only after the list is rebuilt. For example, sizeCount "4"
                    // sets "4 Options", while "0" or null leaves that row's count unchanged.
                    updateOptionLabels(response)
                    liveData.value = GlobalAction.SuccessResource(items)
                } else if (response.error.equals("-22")) {
                    liveData.value = GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                } else if (response.error.equals("-9")) {
                    liveData.value = GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                } else {
                    // The server's error text is shown when present, otherwise a generic message.
                    liveData.value = GlobalAction.ExceptionResource.BackAction(Exception(response.error
                            ?: "Something went wrong, please try again later."))
                }
            } catch (ex: Exception) {
                // Network and mapping failures both end here, and the user gets the connection
                // message.
                ex.printStackTrace()
                liveData.value = GlobalAction.ExceptionResource.BackAction(Exception("Something went wrong, please check your internet connection or try again later."))
                AppUtils.logMessage("jsonfvdfreponssee ${ex.message}")
            }
        }
    }

    /**
     * Only AddVarientModel rows are changed, in place, and the SuccessResource posted afterwards
     * is what delivers these changes to observers.
     */
    private fun updateOptionLabels(response: GetVariantsResponse) {
        items.filterIsInstance<AddVarientModel>().forEach { item ->
            if (item.type == VarientType.ADD_SIZE && response.sizeCount.isNotNull() && !response.sizeCount.equals("0", true)) {
                item.varientCount = "${response.sizeCount} Options"
            } else if (item.type == VarientType.ADD_COLOR && response.colorsCount.isNotNull() && !response.colorsCount.equals("0", true)) {
                item.varientCount = "${response.colorsCount} Options"
            }
        }
    }
}
