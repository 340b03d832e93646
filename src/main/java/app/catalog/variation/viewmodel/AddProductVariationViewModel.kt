/*
 * Manages a product's size or colour variations: it loads the default options and the product's
 * current variations from the API, and sends adds, edits, deletes and reorders back to it. Every
 * network call runs in viewModelScope and builds its params and headers from AppPrefs. On a null
 * error, a call either refreshes both lists through loadDefaults or patches the local list and
 * posts it; on an error code it maps "-22" and "-9" to actions and anything else to an exception
 * state. Two mutable lists are shared by all methods: defaultVariations, published on
 * colorsLiveData, and variations, published on variationsLiveData. variationType has to be
 * assigned before most methods are used, since it chooses the endpoint, the defaults to fetch and
 * which AnalyticsParams list is rebuilt.
 */
package app.catalog.variation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiService
import app.editor.state.AnalyticsParams
import app.catalog.variation.model.AddProductVarientModel
import app.catalog.variation.model.DefaultColorModel
import app.catalog.variation.model.DefaultSizeModel
import app.catalog.variation.model.VarientType
import app.util.AppPrefs
import app.util.AppUtils
import app.util.RequestHeaders.buildHeaders
import app.ui.mapper.NullChecks
import app.ui.mapper.ResponseMapper
import d.a.a.k0.util.ActionHelpersKt.addContact
import app.ui.action.ActionType
import app.ui.action.GlobalAction
import app.ui.extensions.ProductUtils
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The injected preferences feed every params map and header set built in this class, and the
 * repository serves every request.
 */
class AddProductVariationViewModel @Inject constructor(
    val repository: ApiService,
    val sharedPreferencesStorage: AppPrefs
) : BaseViewModel() {

    var inProgress = false
    /**
     * Filled from planUpgradeMessage only when an add call (sizePicked or colorPicked) fails. It
     * is set before the failure state is posted, so it is already in place when an observer reacts
     * to that state, for example UPGRADE_POPUP for "-9".
     */
    var errorMessage: String? = null

    /**
     * Default options offered to the user, filled from the first list returned by the colour or
     * size mapper; loadDefaults empties it before each refetch.
     */
    val defaultVariations = ArrayList<Any>()
    /**
     * Sent as the MessageResource payload when sizePicked or colorPicked rejects a duplicate.
     */
    val existingVariationErrorKey = "showExistingVariationError"
    /**
     * Carries the default-options state for both types: getDefaultSizes posts here as well as
     * getDefaultColors, including their loading and failure states.
     */
    private val colorsState = MutableLiveData<GlobalAction<ArrayList<Any>>>()
    /**
     * Current variations of the product, filled from the second mapper list, edited in place by
     * the update calls and replaced wholesale by reorderVariants.
     */
    val variations = ArrayList<Any>()
    /**
     * Carries the state of every mutation call (loading, duplicate message, success list, action
     * or error), plus the variations list after each successful defaults fetch.
     */
    private val variationsState = MutableLiveData<GlobalAction<ArrayList<Any>>>()

    val colorsLiveData: LiveData<GlobalAction<ArrayList<Any>>>
        get() = colorsState

    val variationsLiveData: LiveData<GlobalAction<ArrayList<Any>>>
        get() = variationsState

    /**
     * Adds sizes through addProductSizeVariants. With isAttachVariant false it sends just name,
     * after the duplicate check. With it true it skips the check, ignores name and sends every
     * default size not flagged isAdd, joined by addContact. On success it calls loadDefaults,
     * which reloads both lists.
     */
    fun sizePicked(name: String, isAttachVariant: Boolean) {
        if (!isAttachVariant) {
            if (variations.isNotEmpty()) {
                // a size that is already present exactly once is rejected
                val existingSize = variations.filter {
                    it is DefaultSizeModel && it.value.equals(name, true)
                }
                // Matching is case-insensitive, so "M" clashes with "m"; zero matches and two or
                // more matches both go on to the request.
                if (existingSize.size == 1) {
                    variationsState.value = GlobalAction.MessageResource(existingVariationErrorKey)
                    return
                }
            }
        }
        var names = name

        // Example: defaults M and L (both isAdd false) plus one isAdd entry give names =
        // addContact(addContact("", "M"), "L"); if no default qualifies, names stays empty.
        if (isAttachVariant) {
            names = ""
            for (variant in defaultVariations) {
                if (variant is DefaultSizeModel && !variant.isAdd) {
                    names = addContact(names, variant.value)
                }
            }
        }

        // Posted before launching, so the loading state always comes before whatever result the
        // coroutine posts.
        variationsState.value = GlobalAction.LoadingResource(true)

        // viewModelScope runs on the main dispatcher, so the LiveData assignments inside the
        // coroutine happen on the main thread; the scope is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            try {
                val params = AnalyticsParams.createBaseParams(sharedPreferencesStorage)
                params["Sizes"] = names

                inProgress = true

                val headers = buildHeaders(sharedPreferencesStorage)

                val addVariantResponse = repository.addProductSizeVariants(headers, params)
                // A null error counts as success: the shared refreshNeeded flag is raised and both
                // lists are refetched rather than patched locally.
                if (NullChecks.isNull(addVariantResponse.error)) {
                    AnalyticsParams.refreshNeeded = true

                    loadDefaults()

                } else {
                    errorMessage = addVariantResponse.planUpgradeMessage

                    // Error mapping used by every mutation call: "-22" becomes LOGOUT_OTHER, "-9"
                    // becomes UPGRADE_POPUP, and any other code becomes an ErrorAction whose
                    // message is the code itself; the fallback text is used only when error is
                    // null.
                    variationsState.value =
                        when (addVariantResponse.error) {
                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                            else -> {
                                GlobalAction.ExceptionResource.ErrorAction(
                                    Exception(
                                        addVariantResponse.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                            }
                        }
                }

            } catch (e: Exception) {
                // Any exception from building params, the request or mapping lands here and is
                // shown with a generic connectivity message; the original message is only printed.
                e.printStackTrace()
                variationsState.value = GlobalAction.ExceptionResource.ErrorAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }

    /**
     * Rebuilds the AnalyticsParams list for the current type from scratch: sizes for
     * SIZE, colorNames for COLOR. The other type's list is left untouched.
     */
    fun updateSelectedLists() {
        // When variationType is neither SIZE nor COLOR, nothing is cleared here and nothing is
        // added below.
        when (variationType) {
            VarientType.SIZE -> {
                AnalyticsParams.sizeUpdates = true
                AnalyticsParams.sizes.clear()
            }
            VarientType.COLOR -> {
                AnalyticsParams.colorUpdates = true
                AnalyticsParams.colorNames.clear()
            }
            else -> {}
        }

        // Only AddProductVarientModel entries count, in list order, and the value!! is reached
        // only after hasValue has accepted the value. Example: with variations holding a
        // DefaultSizeModel plus varient models "S" and "XL", a SIZE rebuild considers only "S" and
        // "XL".
        val variants = variations.filterIsInstance<AddProductVarientModel>()
        for (variant in variants) {
            if (ProductUtils.hasValue(variant.value)) {
                when (variationType) {
                    VarientType.SIZE -> {
                        AnalyticsParams.sizes.add(variant.value!!)
                    }
                    VarientType.COLOR -> {
                        AnalyticsParams.colorNames.add(variant.value!!)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Edits one colour variant on the server, then mirrors the change into the matching local
     * entry, rebuilds the AnalyticsParams colour list and posts variations, without a refetch. An
     * empty color or name argument is still passed to createColorParams; only the local patch
     * skips it.
     */
    fun updateColorVariant(color: String, name: String, id: String) {
        variationsState.value = GlobalAction.LoadingResource(true)

        viewModelScope.launch {
            try {
                val params = AnalyticsParams.createColorParams(
                    sharedPreferencesStorage, name, color, id
                )
                inProgress = true

                val headers = buildHeaders(sharedPreferencesStorage)

                val response = repository.updateProductColorVariants(headers, params)
                if (NullChecks.isNull(response.error)) {
                    AnalyticsParams.refreshNeeded = true

                    // filter plus singleOrNull yields null both when no entry has this id and when
                    // several do. In those cases nothing is patched locally, but the lists are
                    // still rebuilt and success is still posted.
                    val list = variations.filter {
                        it is AddProductVarientModel && it.id == id
                    }.singleOrNull()

                    // The is-check repeats the filter's test and smart-casts list for the property
                    // writes below.
                    if (list != null && list is AddProductVarientModel) {
                        // A non-empty colour and a non-empty name are each applied.
                        if (ProductUtils.hasValue(color)) {
                            list.apply {
                                this.colorCode = color
                                // The drawable is rebuilt from the same code, so the stored swatch
                                // matches colorCode.
                                this.colorDrawable = ProductUtils.createColorDrawable(color)
                            }
                        }
                        if (ProductUtils.hasValue(name)) {
                            list.apply {
                                this.value = name
                            }
                        }
                    }

                    // Rebuilt after the patch so a renamed variant's new value replaces the old
                    // one in AnalyticsParams.
                    updateSelectedLists()
                    variationsState.value = GlobalAction.SuccessResource(variations)

                } else {
                    variationsState.value =
                        when (response.error) {
                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                            else -> {
                                GlobalAction.ExceptionResource.ErrorAction(
                                    Exception(
                                        response.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                            }
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                variationsState.value = GlobalAction.ExceptionResource.ErrorAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }

    /**
     * Renames one size variant on the server. On success it sets the matching entry's value
     * locally without a hasValue check, unlike updateColorVariant, so an empty name replaces the
     * local value too.
     */
    fun updateSizeVariant(name: String, id: String) {
        variationsState.value = GlobalAction.LoadingResource(true)

        viewModelScope.launch {
            try {
                val params = AnalyticsParams.createSizeParams(
                    sharedPreferencesStorage, name, id
                )
                inProgress = true
                val headers = buildHeaders(sharedPreferencesStorage)
                val response = repository.updateProductSizeVariants(headers, params)
                if (NullChecks.isNull(response.error)) {
                    AnalyticsParams.refreshNeeded = true

                    // Same lookup as in updateColorVariant: zero or several id matches leave
                    // variations unchanged.
                    val list = variations.filter {
                        it is AddProductVarientModel && it.id == id
                    }.singleOrNull()

                    if (list != null && list is AddProductVarientModel) {
                        list.apply {
                            this.value = name
                        }
                    }

                    updateSelectedLists()
                    variationsState.value = GlobalAction.SuccessResource(variations)

                } else {
                    variationsState.value =
                        when (response.error) {
                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                            else -> {
                                GlobalAction.ExceptionResource.ErrorAction(
                                    Exception(
                                        response.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                            }
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                variationsState.value = GlobalAction.ExceptionResource.ErrorAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }

    /**
     * Adds colours through addProductColorVariants. For a model not flagged isAdd, it sends that
     * one colour after the duplicate check. For an isAdd model, it skips the check and sends every
     * default colour not flagged isAdd, with codes and names accumulated by addContact in the same
     * loop order.
     */
    fun colorPicked(colorModel: DefaultColorModel) {
        if (!colorModel.isAdd) {
            if (variations.isNotEmpty()) {
                // a colour that is already present exactly once is rejected
                val existingColor = variations.filter {
                    // Compared case-insensitively on the name (value), not on the colour code, so
                    // two different names with the same code both pass.
                    it is DefaultColorModel && it.value.equals(colorModel.value, true)
                }
                if (existingColor.size == 1) {
                    variationsState.value = GlobalAction.MessageResource(existingVariationErrorKey)
                    return
                }
            }

        }

        variationsState.value = GlobalAction.LoadingResource(true)
        inProgress = true

        // normalise the colour code to a single leading '#'
        var selectedColorCodes: String = when {
            // Examples: "##FF0000" becomes "#FF0000", "FF0000" becomes "#FF0000", "#FF0000" is
            // kept, and a null color becomes "#".
            colorModel.color.orEmpty().startsWith("##") -> colorModel.color.orEmpty()
                .replace("##", "#")
            !colorModel.color.orEmpty().startsWith("#") -> "#" + colorModel.color.orEmpty()
            else -> colorModel.color.orEmpty()
        }

        // A null name is sent as an empty string.
        var selectedColorNames = colorModel.value ?: ""

        // The single-colour values computed above are discarded here and rebuilt from
        // defaultVariations, applying the same '#' normalisation to each entry.
        if (colorModel.isAdd) {
            selectedColorCodes = ""
            selectedColorNames = ""
            for (variant in defaultVariations) {
                if (variant is DefaultColorModel && !variant.isAdd) {
                    val color: String =
                        when {
                            variant.color.orEmpty().startsWith("##") -> variant.color.orEmpty()
                                .replace("##", "#")
                            !variant.color.orEmpty().startsWith("#") ->
                                "#" + variant.color.orEmpty()
                            else -> variant.color.orEmpty()
                        }
                    selectedColorCodes = addContact(selectedColorCodes, color)
                    selectedColorNames =
                        addContact(selectedColorNames, variant.value)
                }
            }
        }

        viewModelScope.launch {
            try {
                val params = AnalyticsParams.createBaseParams(sharedPreferencesStorage)
                params["ColorCodes"] = selectedColorCodes
                params["ColorNames"] = selectedColorNames

                val headers = buildHeaders(sharedPreferencesStorage)

                val addVariantResponse = repository.addProductColorVariants(headers, params)
                if (NullChecks.isNull(addVariantResponse.error)) {
                    AnalyticsParams.refreshNeeded = true

                    loadDefaults()

                } else {
                    errorMessage = addVariantResponse.planUpgradeMessage

                    val errorMsg = when (addVariantResponse.error) {
                        "-22" ->
                            GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                        "-9" ->
                            GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                        else ->
                            GlobalAction.ExceptionResource.ErrorAction(
                                Exception(
                                    addVariantResponse.error
                                        ?: "Something went wrong, please try again later."
                                )
                            )
                    }
                    variationsState.value = errorMsg
                }

            } catch (e: Exception) {
                e.printStackTrace()
                variationsState.value = GlobalAction.ExceptionResource.ErrorAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }

    /**
     * Deletes a variant by id on the size endpoint when variationType is SIZE and on the colour
     * endpoint for every other type, then refetches both lists on success. variationType is read
     * inside the try, so if it was never assigned, the access throws and the generic connection
     * error is posted.
     */
    fun deleteVariant(id: String) {
        variationsState.value = GlobalAction.LoadingResource(true)

        viewModelScope.launch {
            try {
                val params = AnalyticsParams.createVariantParams(
                    sharedPreferencesStorage, id
                )

                inProgress = true

                val headers = buildHeaders(sharedPreferencesStorage)

                val response = if (variationType == VarientType.SIZE) {
                    repository.deleteProductSizeVariants(headers, params)
                } else {
                    repository.deleteProductColorVariants(headers, params)
                }

                if (NullChecks.isNull(response.error)) {
                    AnalyticsParams.refreshNeeded = true

                    loadDefaults()

                } else {
                    variationsState.value =
                        when (response.error) {
                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                            else -> {
                                GlobalAction.ExceptionResource.ErrorAction(
                                    Exception(
                                        response.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                            }
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                variationsState.value = GlobalAction.ExceptionResource.ErrorAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }

    /**
     * Must be assigned before use. loadDefaults checks isInitialized, but every other reader
     * accesses it directly, and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var variationType: VarientType

    /**
     * Fetches the default colours and the product's current colour variants in one call and splits
     * them with ResponseMapper.mapColorResponse. Entries are appended, so callers clear both lists
     * first, as loadDefaults does. Loading and failure go to colorsState; variationsState only
     * receives the success list.
     */
    fun getDefaultColors() {
        viewModelScope.launch {

            try {
                colorsState.value = GlobalAction.LoadingResource(true)

                val params = AnalyticsParams.createBaseParams(sharedPreferencesStorage)

                val headers = buildHeaders(sharedPreferencesStorage)

                val json = repository.getDefaultColors(headers, params)
                if (NullChecks.isNull(json.error)) {
                    val result: Pair<List<Any>, List<Any>> = ResponseMapper.mapColorResponse(json)

                    defaultVariations.addAll(result.first)
                    variations.addAll(result.second)

                    // Rebuilt here so AnalyticsParams matches the freshly loaded variations, which
                    // needs variationType already set.
                    updateSelectedLists()

                    colorsState.value = GlobalAction.SuccessResource(defaultVariations)
                    variationsState.value = GlobalAction.SuccessResource(variations)

                } else {
                    colorsState.value =

                        when (json.error) {

                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                            else -> {
                                // Failures of a defaults fetch use BackAction rather than
                                // ErrorAction and are posted to colorsState, not variationsState.
                                GlobalAction.ExceptionResource.BackAction(
                                    Exception(
                                        json.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                            }
                        }
                }

            } catch (e: Exception) {
                e.printStackTrace()

                colorsState.value = GlobalAction.ExceptionResource.BackAction(
                    Exception(
                        "Something went wrong, please check your internet connection " +
                                "or try again later."
                    )
                )
                // The exception message is also written through AppUtils.logMessage after the
                // state is posted.
                AppUtils.logMessage("jsonfvdfreponssee ${e.message}")
            }
        }
    }

    /**
     * Empties both lists synchronously, then starts the fetch that matches variationType; the
     * lists stay empty until that coroutine's response arrives. With variationType unassigned, or
     * of another type, nothing is fetched and no state is posted.
     */
    fun loadDefaults() {
        defaultVariations.clear()
        variations.clear()

        if (this::variationType.isInitialized) {
            when (variationType) {
                VarientType.SIZE -> getDefaultSizes()
                VarientType.COLOR -> getDefaultColors()
                else -> {}
            }
        }
    }

    /**
     * Size counterpart of getDefaultColors, using mapSizeResponse. It also posts to colorsState,
     * so colorsLiveData carries size defaults when variationType is SIZE.
     */
    fun getDefaultSizes() {
        viewModelScope.launch {

            try {
                colorsState.value = GlobalAction.LoadingResource(true)

                val params = AnalyticsParams.createBaseParams(sharedPreferencesStorage)

                val headers = buildHeaders(sharedPreferencesStorage)

                val json = repository.getDefaultSizes(headers, params)
                if (NullChecks.isNull(json.error)) {
                    val result: Pair<List<Any>, List<Any>> = ResponseMapper.mapSizeResponse(json)

                    defaultVariations.addAll(result.first)
                    variations.addAll(result.second)

                    updateSelectedLists()

                    colorsState.value = GlobalAction.SuccessResource(defaultVariations)
                    variationsState.value = GlobalAction.SuccessResource(variations)

                } else {
                    colorsState.value =

                        when (json.error) {

                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                            else -> {
                                GlobalAction.ExceptionResource.BackAction(
                                    Exception(
                                        json.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                            }
                        }
                }

            } catch (e: Exception) {
                e.printStackTrace()

                colorsState.value = GlobalAction.ExceptionResource.BackAction(
                    Exception(
                        "Something went wrong, please check your internet connection " +
                                "or try again later."
                    )
                )
                AppUtils.logMessage("jsonfvdfreponssee ${e.message}")
            }
        }
    }

    /**
     * Sends the new order as the list's ids, using the size endpoint for SIZE and the colour
     * endpoint for any other type. The ids are collected before launch, in list order: for
     * example, [A, C, B] gives [A.id, C.id, B.id].
     */
    fun reorderVariants(list: ArrayList<AddProductVarientModel>) {
        val ids = ArrayList<String>()

        for (item in list) {
            ids.add(item.id)
        }

        variationsState.value = GlobalAction.LoadingResource(true)

        viewModelScope.launch {
            try {
                val params = AnalyticsParams.createMultiVariantParams(
                    sharedPreferencesStorage, ids
                )

                inProgress = true

                val headers = buildHeaders(sharedPreferencesStorage)

                val response = if (variationType == VarientType.SIZE) {
                    repository.reorderProductSizeVariants(headers, params)
                } else {
                    repository.reorderProductColorVariants(headers, params)
                }

                // On success, variations is replaced by the caller's list without a refetch or
                // updateSelectedLists, and only LoadingResource(false) is posted, not a
                // SuccessResource. On failure, variations keeps its old order.
                if (NullChecks.isNull(response.error)) {
                    variations.clear()
                    variations.addAll(list)

                    variationsState.value = GlobalAction.LoadingResource(false)

                } else {
                    variationsState.value =
                        when (response.error) {
                            "-22" ->
                                GlobalAction.ActionResource(ActionType.LOGOUT_OTHER)
                            "-9" ->
                                GlobalAction.ActionResource(ActionType.UPGRADE_POPUP)
                            else -> {
                                GlobalAction.ExceptionResource.ErrorAction(
                                    Exception(
                                        response.error
                                            ?: "Something went wrong, please try again later."
                                    )
                                )
                            }
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                variationsState.value = GlobalAction.ExceptionResource.ErrorAction(
                    Exception("Something went wrong, please check your internet connection or try again later.")
                )
            }
        }
    }
}
