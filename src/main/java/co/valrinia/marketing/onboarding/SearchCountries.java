/*
 * A full-screen picker activity that lets the user choose a country, a city found by server prefix
 * search, a category from a keyword search, one or more labels from a nested catalog tree, or a
 * set of taxes, and hands the choice back through setResult before finishing. onCreate reads
 * intent extras into mode flags, then initViews lays out the matching views and fills the lists
 * either from shared lists in AppConstants or by issuing an ApiRequest. Every request reports to
 * onStringResponse, which routes the body by request code to a parse method that fills the shared
 * lists and redraws. The catalog tree is a flat list, categoryItems, drawn by renderCategories as
 * tagged rows that refreshRows and hideChildRows later update in place.
 */
package co.valrinia.marketing.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.home.InviteScreen;

import com.valrinia.onboardings.CreateAccount;
import com.valrinia.onboardings.LogInScreen;

import app.model.catalog.CategoryLabel;
import app.data.model.CategoryViewModel;
import app.data.model.Country;
import app.databinding.ItemCardBinding;
import app.databinding.MainScreenBinding;
import app.databinding.TileBinding;
import app.databinding.ImageLabelsBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.settings2.ProfileSettings;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.statusbar.StatusBarTint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so that each ApiRequest built with this activity as its callback
 * delivers its response to onStringResponse, where every request code used in this class is
 * handled.
 */
public class SearchCountries extends AppCompatActivity implements StringCallback {

    /**
     * Holds the adapter made when keyword results arrive in parseCategories; other code paths
     * build CategoryAdapter instances without storing them here.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Points at the most recently inflated catalog row; renderCategories reassigns it for each
     * row, so after a render it refers to the last row.
     */
    public View rowView;
    public MainScreenBinding binding;
    /**
     * Tax rows shown by TaxAdapter; each entry's active field is "T" or "F", flipped by taps and
     * read whenever a tax result is built.
     */
    public ArrayList<ProfileSettings> taxes = new ArrayList<ProfileSettings>();
    /**
     * TaxID values from the selected_ids extra; parseTaxes and initViews mark a tax active only
     * when its value is in this list. onCreate may replace this list object with the one carried
     * by the intent.
     */
    public ArrayList<String> selectedTaxIds = new ArrayList<String>();
    /**
     * Country list borrowed in initViews from whichever onboarding screen is alive; it stays null
     * when none is, and the country text filter iterates it.
     */
    public ArrayList<Country> cities = null;
    /**
     * Countries whose display name starts with the typed text, rebuilt on every keystroke in the
     * country mode.
     */
    public ArrayList<Country> filteredCities = new ArrayList<Country>();
    /**
     * Cities from the latest prefix response; parseCities clears it before refilling, so each
     * response replaces the previous one.
     */
    public ArrayList<Country> cityList = new ArrayList<Country>();

    /**
     * Catalog tree flattened in server order, each root row followed by its descendants. A row's
     * index here is the tag renderCategories gives its views, so refreshRows and the click
     * handlers address rows by this index.
     */
    public ArrayList<CategoryLabel> categoryItems = new ArrayList<CategoryLabel>();
    /**
     * Maps each category id to a comma-joined string of ids under it, filled in parseCategoryList
     * and widened in updateCategoryTree. It is never cleared, so entries from earlier loads stay.
     */
    public HashMap<String, String> childNamesById = new HashMap<String, String>();
    /**
     * Every id given a key in childNamesById, in first-seen order; updateCategoryTree walks this
     * list to visit the map, so get never returns null there.
     */
    public ArrayList<String> IDsArray = new ArrayList<String>();

    /**
     * Subset of categories whose name contains the search key. filterCategories only appends to
     * it, so callers clear it first; CategoryAdapter reads this list directly by position.
     */
    public ArrayList<CategoryViewModel> filteredCategories = new ArrayList<CategoryViewModel>();
    /**
     * Results of the latest keyword search, replaced whenever parseCategories accepts a response.
     */
    public ArrayList<CategoryViewModel> categories = new ArrayList<CategoryViewModel>();

    /**
     * Parameter builder reused for the city, keyword and tax requests; fetchCategories builds a
     * fresh JsonParams instead.
     */
    public JsonParams builder = new JsonParams();
    /**
     * Comma-separated ids from the selected extra in catalog add mode; isSelectedId checks rows
     * against it, and an empty value means nothing is preselected.
     */
    public String selectedIds = "";
    /**
     * Mode flags, set in onCreate from intent extras before initViews reads them to pick a layout
     * and a data source.
     */
    public boolean isCityFlow = false;
    public boolean showHeader = true;
    /**
     * True only while the catalog browse screen edits labels: rlMain2 turns it on and
     * relativeLayout8 turns it off. Rows then show edit icons, and a tap on a row's switch returns
     * that row for editing.
     */
    public boolean editMode = false;
    /**
     * Picks request code 5083 over 5037 for the catalog list and the servcategory help key, and
     * keeps the done button shown on row taps even with nothing selected.
     */
    public boolean servicesFlag = false;
    public boolean taxAddMode = false;
    public boolean fromTax = false;
    public boolean fromCategories = false;
    public boolean fromCatalogs = false;
    public boolean addMode = false;
    /**
     * Full trimmed text at the moment a keyword search fires; parseCategories narrows the server
     * results by it.
     */
    public String searchText = "";
    /**
     * Trimmed current search text, set outside the city flow; both list adapters highlight it
     * inside each shown name.
     */
    public String query = "";

    /**
     * Screen-scaled sizes computed in initViews and applied by CategoryAdapter to each row's icon
     * and vertical padding.
     */
    public int iconSize = 0;
    public int smallPadding = 0;
    /**
     * True between onTextChanged and afterTextChanged of each edit; scheduleSearch starts nothing
     * while it is set.
     */
    public boolean isSearching = false;

    // Scrolls the container so that the given view becomes visible.
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        view.requestFocus();
        final Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // getLocalVisibleRect overwrites the rectangle and returns false only when no part of the
        // view is on screen, so a partly visible row is left where it is.
        if (!view.getLocalVisibleRect(scrollBounds)) {
            // Posting defers the smooth scroll to a later turn of the main thread's message queue
            // instead of running it inside the click. getBottom is measured within the view's own
            // parent.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, view.getBottom());
                }
            });
        }
    }

    /**
     * Shows either the tree or an empty message, widens each id's descendant list in
     * childNamesById, picks which container is visible, and redraws all rows. In add mode the
     * empty message is never shown from here.
     */
    public final void updateCategoryTree() {

        if (!addMode) {
            if (categoryItems.size() <= 0) {
                binding.rlMain2.setVisibility(View.GONE);
                binding.tvCategory.setVisibility(View.VISIBLE);
                binding.tvCategory.setText(R.string.no_results);

            } else {
                binding.rlMain2.setVisibility(View.VISIBLE);
            }
        }

        // Merge the child ID lists of every parent into the lists of its descendants.
        for (int i = 0; i < IDsArray.size(); i++) {
            String parentID = IDsArray.get(i);
            String parentChilds = childNamesById.get(parentID);
            for (int j = 0; j < IDsArray.size(); j++) {
                String childID = IDsArray.get(j);
                String childChilds = childNamesById.get(childID);
                // Runs when parentID already appears in childID's list, that is, parentID lies
                // under childID; parentID's own list is then prefixed to childID's. Example: with
                // 1 mapped to "2" and 2 to "3", visiting parent 2 finds "2" in the list of 1, so 1
                // becomes "3,2".
                if (childChilds.contains(parentID)) {

                    if (childChilds.trim().length() > 0) {
                        // Skips the merge when the parent's list already contains the child's
                        // whole list as text, so the same ids are not appended again.
                        if (parentChilds.contains(childChilds)) {
                            continue;
                        }
                        childNamesById.put(childID, parentChilds + "," + childChilds);
                    } else {

                        childNamesById.put(childID, "" + childChilds);

                    }
                }
            }
        }
        // With rows, the search bar and flat list give way to the tree's scroll view. With none, a
        // simulated tap runs tvName's listener: in catalog add mode that returns empty id and name
        // lists with create=new and finishes; in catalog browse mode the listener returns without
        // doing anything.
        if (categoryItems.size() > 0) {
            binding.rlTop.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
        } else {

            binding.tvName.performClick();

        }

        renderCategories();

    }

    /**
     * Requests the whole catalog label list; onStringResponse routes both request codes to
     * parseCategoryList.
     */
    public final void fetchCategories() {
        int flag = servicesFlag ? 5083 : 5037;
        ApiRequest requestObject = new ApiRequest(this, flag, new JsonParams().buildParamsWithExtraPair(true, true, false, this, "null", "null"), this, true, true);
        requestObject.dispatchRequest();
    }

    /**
     * Reads a taxes response. Success is signalled by an Error field holding the text "null"; any
     * other value is shown in a dialog, and a missing Error field throws JSONException, which is
     * caught and printed. When the Taxes key is absent nothing on screen changes.
     */
    public final void parseTaxes(String res) {

        try {
            JSONObject response = new JSONObject(res);
            String error = response.getString("Error");
            if (error.equalsIgnoreCase("null")) {
                JSONArray taxesArray = new JSONArray();
                if (response.has("Taxes")) {
                    taxesArray = response.optJSONArray("Taxes");
                    if (taxesArray.length() > 0) {
                        for (int i = 0; i < taxesArray.length(); i++) {

                            ProfileSettings taxesObj = new ProfileSettings();
                            // Field mapping: TaxName to name, TaxNo to number, TaxValue to code
                            // (shown as the row's second label), isFlat to enabled, and TaxID to
                            // value, the id compared with selectedTaxIds and returned in results.
                            taxesObj.name = taxesArray.optJSONObject(i).optString("TaxName");
                            taxesObj.number = taxesArray.optJSONObject(i).optString("TaxNo");
                            taxesObj.code = taxesArray.optJSONObject(i).optString("TaxValue");
                            taxesObj.enabled = taxesArray.optJSONObject(i).optString("isFlat");
                            taxesObj.value = taxesArray.optJSONObject(i).optString("TaxID");
                            taxesObj.active = selectedTaxIds.size() > 0 && selectedTaxIds.contains(taxesObj.value) ? "T" : "F";
                            taxes.add(taxesObj);

                        }

                        // Stored in AppConstants.profileSettingsList so that a later opening in
                        // tax mode is filled from there by initViews without a request.
                        AppConstants.profileSettingsList.addAll(taxes);
                        TaxAdapter adapter = new TaxAdapter(this, taxes);
                        binding.recyclerView.setAdapter(adapter);
                        binding.recyclerView.invalidate();
                        animateRecycler(binding.recyclerView);

                    } else {

                        // An empty Taxes array hides the list and shows the no-results text.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.tvCategory.setVisibility(View.VISIBLE);
                        binding.tvCategory.setText(R.string.no_results);

                    }
                }
            } else {
                DialogHelper.showMessageDialog(this, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for cities whose name begins with prefix, within a fixed CountryID;
     * initViews calls it with an empty prefix for the first list. The reply comes back under
     * request code 6006 and goes to parseCities.
     */
    public final void fetchCitiesByPrefix(String prefix) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CountryID", 111 + "");
        params.put("Prefix", prefix);
        ApiRequest requestObject = new ApiRequest(this, 6006, builder.buildParamsFromMap(false, false, false, this, params), this, true);
        requestObject.dispatchRequest();
    }

    /**
     * Sends only the first three characters as the keyword; shorter text is sent whole. Example:
     * "shoes" sends "sho", "ab" sends "ab". The reply, code 5018, goes to parseCategories, which
     * then narrows the results by the full searchText.
     */
    public final void fetchKeywordSearch() {
        String finalText = "";
        if (searchText.trim().length() > 2) {
            for (int i = 0; i < 3; i++) {
                finalText += searchText.charAt(i);
            }
        } else {

            finalText = searchText.trim();
        }
        ApiRequest requestObject = new ApiRequest(this, 5018, builder.buildParamsWithPair(false, false, false, this, "Keyword", finalText), this, true);
        requestObject.dispatchRequest();
    }

    /**
     * Exact match, after trimming, against each comma-separated part of selectedIds. Example:
     * selectedIds "4, 9" gives true for "9" and false for "49".
     */
    private boolean isSelectedId(String id) {
        for (String part : selectedIds.split(",")) {
            if (part.trim().equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the tax list; the reply, code 4049, is parsed by parseTaxes.
     */
    public final void fetchTaxes() {
        ApiRequest requestObject = new ApiRequest(this, 4049, builder.buildParamsWithPair(true, true, false, this, "null", ""), this, true);
        requestObject.dispatchRequest();
    }

    /**
     * Opens the help web screen with the HELPTIPS class name and the given key, sliding it in from
     * the top. The help button set up in applyLayoutSizes calls it with servcategory or
     * nestedproduct.
     */
    public final void openHelpTips(String helpKey) {
        Intent intent = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        intent.putExtra("CLASSNAME", "HELPTIPS");
        intent.putExtra("helpkey", helpKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_slide_in_top, 0);

    }

    /**
     * Collapses a row: finds the row with id parentID, then for each id in its childIds looks for
     * that id from list index parentLevel + 1 onward. A matching row deeper than parentLevel is
     * hidden and marked collapsed; the first matching row that is not deeper ends all further
     * hiding. The method returns after the first row with parentID.
     */
    public final void hideChildRows(int parentLevel, int parentID, int position) {

        for (int i = 0; i < categoryItems.size(); i++) {

            if (parentID == Integer.parseInt(categoryItems.get(i).id)) {

                CategoryLabel parent = categoryItems.get(i);
                if (parent.hasChildren && parent.childIds.trim().length() > 0) {

                    String[] childIDsArray = parent.childIds.split(",");
                    int childpositionID = parentLevel + 1;
                    boolean levelLmitReached = false;
                    for (int id = 0; id < childIDsArray.length; id++) {

                        if (childIDsArray[id].trim().length() > 0) {

                            for (int cid = childpositionID; cid < categoryItems.size(); cid++) {
                                // Worked case: root 10 (level 0) has childIds "11,12,13" for rows
                                // 11 (level 1, child of 10), 12 (level 2, child of 11) and 13
                                // (level 1). Collapsing 10 hides all three. Row 11 holds "12,13",
                                // because later rows of the same root are appended to it too;
                                // collapsing 11 hides 12, then meets 13 at level 1 and stops, so
                                // the sibling stays shown.
                                if (!levelLmitReached && Integer.parseInt(categoryItems.get(cid).id) == Integer.parseInt(childIDsArray[id])) {
                                    if (parentLevel < Integer.parseInt(categoryItems.get(cid).level) && parentLevel != Integer.parseInt(categoryItems.get(cid).level)) {
                                        if (!levelLmitReached) {
                                            categoryItems.get(cid).isExpanded = false;
                                            categoryItems.get(cid).isVisible = false;
                                        }
                                        break;
                                    }
                                    levelLmitReached = true;
                                    break;
                                }

                            }
                        }
                    }
                    return;
                }
            }
        }

    }

    /**
     * Reads a cities response into cityList and shows it, or the no-results text for an empty
     * array. As in parseTaxes, Error must hold the text "null" for success, and a missing Cities
     * key leaves the screen unchanged.
     */
    public final void parseCities(String res) {
        if (res == null)
            return;
        try {
            JSONObject response = new JSONObject(res);
            String error = response.getString("Error");
            if (error.equalsIgnoreCase("null")) {
                JSONArray taxesArray = new JSONArray();
                if (response.has("Cities")) {
                    taxesArray = response.optJSONArray("Cities");
                    AppUtils.logMessage("size " + taxesArray.length());
                    cityList.clear();
                    if (taxesArray.length() > 0) {
                        AppUtils.logMessage("size 11 " + taxesArray.length());

                        for (int i = 0; i < taxesArray.length(); i++) {
                            Country country = new Country();
                            country.cityId = taxesArray.optJSONObject(i).optString("CityID");
                            country.cityName = taxesArray.optJSONObject(i).optString("City");
                            country.stateName = taxesArray.optJSONObject(i).optString("State");
                            // The display name joins city and state: City "A" and State "B" give
                            // "A(B)". CountryAdapter shows and highlights this field.
                            country.countryName = country.cityName + "(" + country.stateName + ")";
                            cityList.add(country);
                        }
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.tvCategory.setVisibility(View.GONE);
                        binding.tvCategory.setText(R.string.no_results);
                        // A new adapter per response; a tap on a row returns the city id, name and
                        // state because isCityFlow is set in this mode.
                        CountryAdapter adapter = new CountryAdapter(this, cityList);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        AppUtils.logMessage("size 222 " + taxesArray.length());

                        binding.recyclerView.setVisibility(View.GONE);
                        binding.tvCategory.setVisibility(View.VISIBLE);
                        binding.tvCategory.setText(R.string.no_results);
                    }
                }
            } else {
                DialogHelper.showMessageDialog(this, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds categoryItems from ListLabels, a flat array in which each root (ParentID 0) is
     * followed by its descendants. The body is taken from ApiRequest.lastResponse.
     */
    public final void parseCategoryList(String response1) {
        try {
            JSONObject responseBody = ApiRequest.lastResponse;
            // categoryItems is rebuilt from scratch on each response.
            categoryItems.clear();
            JSONArray categoriesArray = responseBody.optJSONArray("ListLabels");
            // Index of the most recent root row, -1 until one is seen; rows before the first root
            // never add to any childIds.
            int lastParentIndex = -1;
            // Ids of the current root and every row read since it; a row whose parent is in this
            // list belongs to the current root's subtree.
            ArrayList<String> allSubCatsIDs = new ArrayList<String>();
            if (categoriesArray != null && categoriesArray.length() > 0) {
                for (int i = 0; i < categoriesArray.length(); i++) {
                    CategoryLabel category = new CategoryLabel();
                    category.id = categoriesArray.getJSONObject(i).optString("ID");
                    category.label = categoriesArray.getJSONObject(i).optString("Label");
                    category.parentId = categoriesArray.getJSONObject(i).optString("ParentID");
                    category.level = categoriesArray.getJSONObject(i).optString("Level");
                    // Each row starts expanded and, below, visible, so the whole tree shows after
                    // loading.
                    category.isExpanded = true;
                    // Selection compares each comma-separated id in selectedIds with the row id.
                    // With an empty selectedIds, rows keep their default selection.
                    if (selectedIds != null && selectedIds.trim().length() > 0) {

                        category.selected = isSelectedId(category.id) ? "T" : "F";
                    }
                    // ParentID 0 marks a root and starts a new group. A non-numeric ParentID
                    // throws NumberFormatException, which the JSONException catch does not take;
                    // the catch in onStringResponse prints it.
                    if (Integer.parseInt(category.parentId) == 0) {
                        category.isVisible = true;
                        allSubCatsIDs.clear();
                        allSubCatsIDs.add(category.id);
                        lastParentIndex = i;
                    } else {

                        category.isVisible = true;
                        allSubCatsIDs.add(category.id);
                    }
                    // hasChildren is true only when the next array element names this row as its
                    // parent. Example: row 10 (a root) followed by row 11 with ParentID 10 gives
                    // 10 an arrow; the last element never has one.
                    if ((i != categoriesArray.length() - 1) && (categoriesArray.getJSONObject(i + 1).optString("ParentID").equalsIgnoreCase(category.id))) {
                        category.hasChildren = true;
                    } else {
                        category.hasChildren = false;
                    }

                    // The first sighting of an id gives it an empty entry in childNamesById and a
                    // place in IDsArray; ids already present from an earlier load are skipped.
                    if (!childNamesById.containsKey(category.id)) {
                        childNamesById.put(category.id, "");
                        IDsArray.add(category.id);
                    }

                    // For rows whose Level is not "0" and whose parent has an entry, the row's id
                    // is appended to that entry: parent 10 goes from "" to "11" to "11,12" as its
                    // children arrive.
                    if (!categoriesArray.getJSONObject(i).optString("Level").equalsIgnoreCase("0") && childNamesById.containsKey(category.parentId)) {
                        if ((childNamesById.get(category.parentId) != null) && (childNamesById.get(category.parentId)).trim().length() > 0) {
                            childNamesById.put(category.parentId, (childNamesById.get(category.parentId) + "," + category.id));
                        } else {
                            childNamesById.put(category.parentId, ("" + category.id));
                        }
                    }
                    if ((i > 0) && (lastParentIndex >= 0)) {
                        // When this row's parent is the current root or any row in its group, its
                        // id is appended to the childIds of the root and of every row read after
                        // the root. The row itself is added only afterwards, so it is not in its
                        // own list. The worked case on hideChildRows shows the resulting lists.
                        if ((categoriesArray.getJSONObject(lastParentIndex).optString("ID").equalsIgnoreCase(category.parentId)) || (allSubCatsIDs.contains(category.parentId))) {

                            for (int j = 0; j < categoryItems.size(); j++) {

                                if (lastParentIndex <= j) {

                                    if (categoryItems.get(j).childIds.trim().length() > 0) {

                                        categoryItems.get(j).childIds = categoryItems.get(j).childIds + "," + category.id;
                                    } else {
                                        categoryItems.get(j).childIds = "" + category.id;
                                    }
                                }

                            }
                        }
                    }
                    categoryItems.add(category);
                }
            }
            // The same objects are appended to AppConstants.galleryItems, which initViews reuses
            // on a later catalog opening; because those are shared instances, initViews resets
            // their visible, expanded and selected fields before use.
            AppConstants.galleryItems.addAll(categoryItems);
            updateCategoryTree();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every caller sets an adapter first, since getAdapter() is dereferenced; the data-set
     * notification plus the scheduled layout animation make the rows drop in again.
     */
    public final void animateRecycler(RecyclerView view) {
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(view.getContext(), R.anim.layout_animation_fall_down);

        view.setLayoutAnimation(controller);
        view.getAdapter().notifyDataSetChanged();
        view.scheduleLayoutAnimation();
    }

    /**
     * Case-insensitive substring match of key against each category name, e.g. key "SHO" keeps
     * "Shoes/Men". Matches are appended, so callers clear filteredCategories first. An empty
     * result shows no-results when the search box has text, or the empty-search prompt otherwise.
     */
    public final void filterCategories(String key) {

        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {

                if (categories.get(i).category.toLowerCase().contains(key.toLowerCase()))
                    filteredCategories.add(categories.get(i));
            }
        }
        if (filteredCategories != null && filteredCategories.size() > 0) {
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setAdapter(new CategoryAdapter(this, filteredCategories));
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);
            binding.tvCategory.setVisibility(View.GONE);
            binding.recyclerView.scrollToPosition(0);
        } else {

            binding.imageView.setVisibility(View.VISIBLE);
            binding.tvCategory.setVisibility(View.VISIBLE);
            if (binding.etKeywords.getText().toString().trim().length() > 0)
                binding.tvCategory.setText(getResources().getString(R.string.no_results));
            else
                binding.tvCategory.setText(getResources().getString(R.string.search_cat_empty));
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a keyword search response. On success both category lists are rebuilt, then narrowed
     * by the full searchText, since the server saw only its first three characters: text "shoes"
     * fetched with "sho" keeps only names containing "shoes". A missing ListCategories array
     * throws JSONException after the lists were cleared.
     */
    public final void parseCategories(String response) {

        try {
            JSONObject responseBody = new JSONObject(response);

            if (responseBody.optString("Error").equalsIgnoreCase("null")) {
                categories.clear();
                filteredCategories.clear();
                JSONArray categoriesArray = responseBody.getJSONArray("ListCategories");
                if (categoriesArray != null && categoriesArray.length() > 0) {
                    for (int i = 0; i < categoriesArray.length(); i++) {

                        JSONObject innerObj = categoriesArray.getJSONObject(i);
                        CategoryViewModel category = new CategoryViewModel();
                        category.category = innerObj.optString("Category");

                        category.categoryId = innerObj.optString("CategoryID");
                        category.subCategoryId = innerObj.optString("SubCategoryID");
                        categories.add(category);

                    }
                }

                // filterCategories is skipped when the response held no categories, so an empty
                // list leads to the no-results state below.
                filteredCategories.clear();
                if (categories.size() > 0)
                    filterCategories(searchText);
                if (filteredCategories != null && filteredCategories.size() > 0) {
                    binding.recyclerView.setAdapter(null);
                    categoryAdapter = new CategoryAdapter(this, filteredCategories);
                    binding.recyclerView.setAdapter(categoryAdapter);
                    binding.recyclerView.requestLayout();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.imageView.setVisibility(View.GONE);
                    binding.tvCategory.setVisibility(View.GONE);
                    binding.recyclerView.scrollToPosition(0);
                } else {

                    binding.recyclerView.setAdapter(null);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.imageView.setVisibility(View.VISIBLE);
                    binding.tvCategory.setVisibility(View.VISIBLE);
                    binding.tvCategory.setText(getResources().getString(R.string.no_results));
                }

            } else {
                String error = responseBody.getString("Error");
                DialogHelper.showMessageDialog(SearchCountries.this, error);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the screen for the mode chosen in onCreate, installs every click and text
     * listener, sizes the layout, then fills the list from stored data or a request. It needs
     * binding and the mode flags set beforehand.
     */
    public final void initViews() {
        iconSize = (int) AppUtils.percentOf(6.0F, AppUtils.getScreenWidth(this));
        smallPadding = (int) AppUtils.percentOf(2.1F, AppUtils.getScreenHeight(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The search-style modes (country, city, keyword category) share one layout with the
        // search bar; the catalog and tax modes hide it.
        if (!fromCatalogs && !fromTax) {
            if (isCityFlow) {
                binding.tvProductsLabel.setText("Select Your City");
                fetchCitiesByPrefix("");
            } else if (fromCategories) {
                binding.tvProductsLabel.setText(R.string.category_search_title);
            } else {
                // The country list is borrowed from the first live screen, checked in the order
                // CreateAccount, LogInScreen, InviteScreen; with none alive no adapter is set.
                if (CreateAccount.getInstance() != null) {
                    cities = CreateAccount.countries;
                } else if (LogInScreen.currentActivity != null) {
                    cities = LogInScreen.countries;
                } else if (InviteScreen.getCurrentActivity() != null) {
                    cities = InviteScreen.countries;
                }
                if (cities != null) {
                    binding.recyclerView.setAdapter(new CountryAdapter(this, cities));
                }
            }
            binding.relativeLayout2.setVisibility(View.VISIBLE);
            binding.tvProductsLabel.setVisibility(View.VISIBLE);
            binding.rlTop.setVisibility(View.VISIBLE);
            binding.relativeLayout4.setVisibility(View.GONE);
            binding.tvTagLine.setVisibility(View.GONE);
        } else if (fromCatalogs) {

            // Catalog add mode: a checkbox tree with tvName as the add-new-label action; the done
            // button shows from the start only when ids were preselected.
            if (addMode) {

                binding.relativeLayout2.setVisibility(View.GONE);
                binding.tvProductsLabel.setVisibility(View.GONE);
                binding.rlTop.setVisibility(View.GONE);
                binding.relativeLayout4.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.nestedScrollView.setVisibility(View.VISIBLE);
                binding.tvName.setVisibility(View.VISIBLE);
                binding.rlLoading.setVisibility(View.VISIBLE);
                binding.tvTagLine.setGravity(Gravity.CENTER);
                binding.rlMain2.setVisibility(View.GONE);
                binding.rlHeader.setVisibility(View.VISIBLE);
                if (selectedIds.trim().length() > 0) {
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                } else {
                    binding.relativeLayout4.setVisibility(View.GONE);
                }
                binding.imLogoBg.setImageResource(R.mipmap.ic_tick_gradient);
                binding.tvTagLine.setText(getResources().getString(R.string.select_category));
                binding.tvName.setText(R.string.add_new_lable);

            } else {
                // Catalog browse mode: the done button is visible, and rlMain2 stays hidden until
                // updateCategoryTree finds rows.
                binding.tvTagLine.setText(getResources().getString(R.string.category_small));
                binding.relativeLayout2.setVisibility(View.GONE);
                binding.tvProductsLabel.setVisibility(View.GONE);
                binding.rlTop.setVisibility(View.GONE);
                binding.relativeLayout4.setVisibility(View.VISIBLE);
                binding.rlLoading.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.nestedScrollView.setVisibility(View.VISIBLE);
            }
            binding.rlMain2.setVisibility(View.GONE);
        } else if (fromTax) {
            binding.relativeLayout2.setVisibility(View.GONE);
            binding.tvProductsLabel.setVisibility(View.GONE);
            binding.rlTop.setVisibility(View.GONE);
            binding.relativeLayout4.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.VISIBLE);
            binding.rlLoading.setVisibility(View.VISIBLE);
            binding.tvTagLine.setGravity(Gravity.CENTER);
            binding.rlMain2.setVisibility(View.GONE);
            binding.rlHeader.setVisibility(View.GONE);
            binding.imLogoBg.setImageResource(R.mipmap.ic_tick_gradient);
            binding.relativeLayout8.setVisibility(View.GONE);
            if (selectedTaxIds.size() > 0) {
                binding.relativeLayout4.setVisibility(View.VISIBLE);
            } else {
                binding.relativeLayout4.setVisibility(View.GONE);
            }

            binding.tvTagLine.setText(R.string.select_tax);
            binding.tvName.setText("+" + getResources().getString(R.string.new_tax));
        }
        // tvName acts in two modes only. In catalog add mode it returns the selected label ids and
        // names; in tax add mode it returns the active tax ids and names; both add create=new. In
        // any other mode the click is ignored.
        binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;
                if (fromCatalogs && addMode) {
                    ArrayList<String> categoryNames = new ArrayList<>();
                    ArrayList<String> categoryIds = new ArrayList<>();

                    for (int i = 0; i < categoryItems.size(); i++) {
                        if (categoryItems.get(i).selected.equalsIgnoreCase("T")) {
                            categoryIds.add(categoryItems.get(i).id);
                            categoryNames.add(categoryItems.get(i).label);
                        }
                    }

                    intent = new Intent();
                    intent.putStringArrayListExtra("id", categoryIds);
                    intent.putStringArrayListExtra("name", categoryNames);
                    intent.putExtra("create", "new");
                } else {

                    if (!fromTax || !taxAddMode) {
                        return;
                    }

                    ArrayList<String> taxNames = new ArrayList<>();
                    ArrayList<String> taxIds = new ArrayList<>();

                    for (int i = 0; i < taxes.size(); i++) {
                        if (taxes.get(i).active.equalsIgnoreCase("T")) {
                            taxNames.add(taxes.get(i).name);
                            taxIds.add(taxes.get(i).value);
                        }
                    }

                    intent = new Intent();
                    intent.putExtra("create", "new");
                    intent.putExtra("id", taxIds);
                    intent.putExtra("name", taxNames);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Back action: cancels in every mode.
        binding.relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();

            }
        });
        // The header also cancels, but only in catalog add mode and tax mode.
        binding.rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((fromCatalogs && addMode) || fromTax) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        // In catalog browse mode this enters edit mode: the leave-edit control appears, the
        // tagline is indented, and all rows are redrawn with edit icons.
        binding.rlMain2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromCatalogs && !addMode) {

                    editMode = true;
                    binding.relativeLayout8.setVisibility(View.VISIBLE);
                    binding.rlMain2.setVisibility(View.GONE);
                    binding.tvTagLine.setPadding((int) AppUtils.percentOf(5.0F, AppUtils.getScreenWidth(SearchCountries.this)), 0, 0, 0);
                    renderCategories();
                }
            }
        });
        // Leaves edit mode in catalog browse mode and redraws the rows. In any other state it
        // returns the active taxes as id and name lists and finishes.
        binding.relativeLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (editMode && fromCatalogs && !addMode) {

                    editMode = false;
                    binding.relativeLayout8.setVisibility(View.GONE);
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                    binding.rlMain2.setVisibility(View.VISIBLE);
                    binding.tvTagLine.setPadding(0, 0, 0, 0);
                    renderCategories();
                } else {
                    ArrayList<String> taxNames = new ArrayList<>();
                    ArrayList<String> taxIds = new ArrayList<>();

                    for (int i = 0; i < taxes.size(); i++) {
                        if (taxes.get(i).active.equalsIgnoreCase("T")) {
                            taxNames.add(taxes.get(i).name);
                            taxIds.add(taxes.get(i).value);
                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra("id", taxIds);
                    intent.putExtra("name", taxNames);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        // Done action. Add mode returns the selected labels; with servicesFlag set and nothing
        // selected the result carries no lists. Outside add and tax modes it leaves edit mode when
        // active, staying on screen, or else cancels. Tax mode returns the active taxes. Every
        // path except leaving edit mode finishes.
        binding.relativeLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addMode) {
                    Intent intent;
                    ArrayList<String> categoryNames = new ArrayList<>();
                    ArrayList<String> categoryIds = new ArrayList<String>();

                    for (int i = 0; i < categoryItems.size(); i++) {
                        if (categoryItems.get(i).selected.equalsIgnoreCase("T")) {
                            categoryIds.add(categoryItems.get(i).id);
                            categoryNames.add(categoryItems.get(i).label);
                        }
                    }
                    if (servicesFlag) {

                        intent = new Intent();
                        if (categoryIds.size() > 0) {
                            intent.putStringArrayListExtra("id", categoryIds);
                            intent.putStringArrayListExtra("name", categoryNames);
                        }

                    } else {
                        intent = new Intent();
                        intent.putStringArrayListExtra("id", categoryIds);
                        intent.putStringArrayListExtra("name", categoryNames);
                    }
                    setResult(RESULT_OK, intent);
                } else if (!fromTax) {

                    if (editMode) {

                        binding.relativeLayout8.performClick();
                        return;
                    }
                    setResult(RESULT_CANCELED);
                } else {
                    ArrayList<String> taxNames = new ArrayList<>();
                    ArrayList<String> taxIds = new ArrayList<>();

                    for (int i = 0; i < taxes.size(); i++) {
                        if (taxes.get(i).active.equalsIgnoreCase("T")) {
                            taxNames.add(taxes.get(i).name);
                            taxIds.add(taxes.get(i).value);

                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra("id", taxIds);
                    intent.putExtra("name", taxNames);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });


        binding.etKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Set until afterTextChanged so that scheduleSearch knows an edit is in progress.
                isSearching = true;
                // The city flow does nothing here; its server search is scheduled from
                // afterTextChanged.
                if (!isCityFlow) {
                    if (charSequence.toString().trim().length() > 0) {
                        binding.rlProducts.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlProducts.setVisibility(View.GONE);
                    }
                    query = charSequence.toString().trim();
                    if (fromCategories) {

                        // Three typed characters trigger a server search; everything else filters locally.
                        if (charSequence.toString().trim().length() == 3) {
                            // Example: typing "s", "h", "o" reaches three with count 1 over before
                            // 0 and searches the server; deleting "shoe" back to "sho" has count 0
                            // under before 1 and filters the earlier results.
                            if (count > before) {
                                searchText = charSequence.toString().trim();
                                fetchKeywordSearch();
                            } else {
                                filteredCategories.clear();
                                if (categories.size() <= 0)
                                    return;
                                String key = charSequence.toString().trim();
                                filterCategories(key);

                            }
                        } else if (charSequence.toString().trim().length() >= 3) {
                            // Longer text searches the server only when a single edit replaced
                            // fewer than three characters with more than three, as when pasting
                            // "shoes" into an empty box; typing a fourth character filters
                            // locally. Local filtering returns early, leaving the view as is, when
                            // no results were fetched yet.
                            if (before < 3 && count > 3) {
                                searchText = charSequence.toString().trim();
                                fetchKeywordSearch();
                            } else {
                                filteredCategories.clear();
                                if (categories.size() <= 0)
                                    return;
                                String key = charSequence.toString().trim();
                                filterCategories(key);

                            }
                        } else if (charSequence.toString().trim().length() != 0) {
                            filteredCategories.clear();
                            if (categories.size() <= 0)
                                return;
                            String key = charSequence.toString().trim();
                            filterCategories(key);

                        } else {

                            // Cleared text empties the list and shows the empty-search prompt.
                            filteredCategories.clear();
                            binding.recyclerView.setAdapter(null);
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.imageView.setVisibility(View.VISIBLE);
                            binding.tvCategory.setVisibility(View.VISIBLE);
                            binding.tvCategory.setText(getResources().getString(R.string.search_cat_empty));

                        }

                    } else {

                        // Country filter: a case-insensitive prefix match on the display name,
                        // e.g. "ca" keeps "Canada" but not "Jamaica". Empty text matches every
                        // name, so the full list comes back.
                        int textLength = binding.etKeywords.getText().toString().length();

                        RelativeLayout parentLayout = binding.rlProducts;

                        if (textLength > 0) {
                            parentLayout.setVisibility(View.VISIBLE);
                        } else {
                            parentLayout.setVisibility(View.GONE);
                        }

                        filteredCities.clear();
                        for (int i = 0; i < cities.size(); i++) {

                            String targetString = cities.get(i).countryName;
                            // Names shorter than the typed text are skipped before the prefix
                            // test.
                            if (textLength <= targetString.length()) {
                                if (targetString.toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                                    filteredCities.add(cities.get(i));
                                }
                            }
                        }
                        binding.recyclerView.setAdapter(new CountryAdapter(SearchCountries.this, filteredCities));
                        binding.recyclerView.invalidate();
                        animateRecycler(binding.recyclerView);
                        if (filteredCities.size() > 0) {
                            binding.imageView.setVisibility(View.GONE);
                            binding.tvCategory.setVisibility(View.GONE);
                        } else {
                            binding.imageView.setVisibility(View.VISIBLE);
                            binding.tvCategory.setVisibility(View.VISIBLE);
                            binding.tvCategory.setText(getResources().getString(R.string.no_results));
                        }

                    }


                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Cleared before scheduleSearch runs, so that call always passes its isSearching
                // check; the delayed task then decides whether to search.
                isSearching = false;
                if (isCityFlow)
                    scheduleSearch(binding.etKeywords.getText().toString());

            }
        });
        // Clear control: emptying the box runs the text watcher with empty text, then focus and
        // the keyboard return to the box.
        binding.rlProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etKeywords.setText("");
                AppUtils.requestFocusAndShowKeyboard(binding.etKeywords, SearchCountries.this);
            }
        });
        // Called after the mode branches because the sizes depend on fromTax and addMode.
        applyLayoutSizes();

        // Catalog mode reuses AppConstants.galleryItems when it holds rows. Rows are reset to
        // visible, expanded and unselected, then marked selected from selectedIds. On this path
        // parseCategoryList does not run, so childNamesById gains no entries.
        if (fromCatalogs) {
            ArrayList<CategoryLabel> cached = AppConstants.galleryItems;
            if (cached != null && cached.size() > 0) {
                categoryItems.addAll(AppConstants.galleryItems);
                for (int i = 0; i < AppConstants.galleryItems.size(); i++) {
                    AppConstants.galleryItems.get(i).selected.equalsIgnoreCase("T");
                }
                for (int i = 0; i < categoryItems.size(); i++) {
                    categoryItems.get(i).isVisible = true;
                    categoryItems.get(i).isExpanded = true;
                    categoryItems.get(i).selected = "F";
                    if (selectedIds != null && selectedIds.trim().length() > 0 && isSelectedId(categoryItems.get(i).id)) {
                        categoryItems.get(i).selected = "T";
                    }
                }
                updateCategoryTree();
            } else {
                fetchCategories();
            }
        } else if (fromTax) {
            // Tax mode reuses AppConstants.profileSettingsList when it holds rows, marking each
            // tax active only if its value is in selectedTaxIds.
            if (AppConstants.profileSettingsList.size() > 0) {
                taxes.clear();
                taxes.addAll(AppConstants.profileSettingsList);
                if (selectedTaxIds.size() > 0) {
                    for (int i = 0; i < taxes.size(); i++) {
                        if (selectedTaxIds.contains(taxes.get(i).value)) {
                            taxes.get(i).active = "T";
                        } else {
                            taxes.get(i).active = "F";
                        }
                    }
                } else {
                    for (int i = 0; i < taxes.size(); i++) {
                        taxes.get(i).active = "F";
                    }
                }
                binding.recyclerView.setAdapter(new TaxAdapter(this, taxes));
                binding.recyclerView.invalidate();
                animateRecycler(binding.recyclerView);
            } else {
                fetchTaxes();
            }
        }
    }

    /**
     * Debounce for the city search: each edit posts a check for 800 ms later, which fires only if
     * no edit is in progress, the text still equals prefix, and the trimmed text is longer than
     * two characters.
     */
    public final void scheduleSearch(final String prefix) {

        if (!isSearching) {
            AppUtils.logMessage("mdbvjfdhvbh111 got into block " + binding.etKeywords.getText().toString());
            // Only search when the text has not changed during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: typing "pun" then "pune" within 800 ms posts two checks; the first
                    // sees "pune" instead of "pun" and skips, the second fetches cities for
                    // "pune". The comparison ignores case.
                    if (!isSearching
                            && prefix.equalsIgnoreCase(binding.etKeywords.getText().toString())
                            && AppUtils.isNotNullOrEmpty(binding.etKeywords.getText().toString())
                            && binding.etKeywords.getText().toString().trim().length() > 2) {
                        AppUtils.logMessage("mdbvjfdhvbh2222 got into block " + binding.etKeywords.getText().toString());
                        fetchCitiesByPrefix(binding.etKeywords.getText().toString());
                    }
                }
            }, 800L);
        }

    }

    /**
     * Updates the rows drawn by renderCategories in place, finding each row's views by the tags
     * set there, so categoryItems must keep the size and order of the last render. Expanded
     * parents show "- ", collapsed ones "+ ", leaves an empty arrow. The switch shows for
     * collapsed parents and leaves in edit mode, and always in add mode, where it shows the row's
     * checkbox state.
     */
    public final void refreshRows() {
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryLabel item = categoryItems.get(i);
            // findViewWithTag compares with equals, so the Integer tag finds the row layout and
            // string tags such as "3S" or "3IS" find its parts; "3S" and "13S" never match each
            // other.
            RelativeLayout rowLayout = (RelativeLayout) binding.llFiltersTabs.findViewWithTag(i);
            RelativeLayout switchLayout = (RelativeLayout) binding.llFiltersTabs.findViewWithTag(i + "S");
            TextView arrowText = (TextView) binding.llFiltersTabs.findViewWithTag(i + "I");
            ImageView switchImage = (ImageView) binding.llFiltersTabs.findViewWithTag(i + "IS");
            TextView labelText = (TextView) binding.llFiltersTabs.findViewWithTag(i + "T");
            if (item.isVisible) {
                rowLayout.setVisibility(View.VISIBLE);
                if (item.hasChildren) {
                    arrowText.setVisibility(View.VISIBLE);
                    if (item.isExpanded) {
                        arrowText.setText("- ");
                        if (!addMode) {
                            switchLayout.setVisibility(View.GONE);
                        }
                    } else {
                        arrowText.setText("+ ");
                        if (editMode) {
                            switchLayout.setVisibility(View.VISIBLE);
                        } else if (!addMode) {
                            switchLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (editMode) {
                        switchLayout.setVisibility(View.VISIBLE);
                    } else if (!addMode) {
                        switchLayout.setVisibility(View.GONE);
                    }
                    arrowText.setVisibility(View.VISIBLE);
                    arrowText.setText("");
                }
            } else {
                rowLayout.setVisibility(View.GONE);
            }
            if (addMode) {
                switchLayout.setVisibility(View.VISIBLE);
                switchImage.setImageResource(item.selected.equalsIgnoreCase("T") ? R.mipmap.ic_check_bo_checked
                        : R.mipmap.ic_check_box_uncheck);
            }
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // The activity's base context is replaced by the one BaseApplicationBM.wrapContext
        // returns, before onCreate runs.
        super.attachBaseContext(BaseApplicationBM.wrapContext(context));
    }

    /**
     * Reads the mode from extras, then builds the screen. The from extra must be present, not
     * blank and not the text "null": "categories" selects keyword search, "Catalogs" the label
     * tree (type=add for multi-select with selected ids, services=T for service labels), "tax" the
     * tax list. Otherwise froms=onboard_city selects the city flow; with none of these the screen
     * lists countries.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.get_countries);
        AppUtils.lockPortraitOrientation(this);
        StatusBarTint.create().setAlpha(100).setColor(Color.parseColor("#808080")).apply(this);
        // Reset so that only catalog add mode, which reads the selected extra, starts with
        // preselected ids.
        selectedIds = "";
        Intent intent = getIntent();
        if (intent.hasExtra("from") && intent.getStringExtra("from") != null
                && !intent.getStringExtra("from").equalsIgnoreCase("null")
                && intent.getStringExtra("from").trim().length() > 0) {
            fromCategories = intent.getStringExtra("from").equalsIgnoreCase("categories");
            if (intent.getStringExtra("from").equalsIgnoreCase("Catalogs")) {
                fromCatalogs = true;
                servicesFlag = intent.hasExtra("services") && intent.getStringExtra("services").equalsIgnoreCase("T");
                if (intent.hasExtra("type") && intent.getStringExtra("type").equalsIgnoreCase("add")) {
                    addMode = true;
                    selectedIds = intent.hasExtra("selected") && intent.getStringExtra("selected").trim().length() > 0
                            ? intent.getStringExtra("selected").trim() : "";
                } else {
                    addMode = false;
                }
            } else {
                fromCatalogs = false;
            }
            // Tax mode: type=add enables the new-tax action, and the list passed as selected_ids
            // replaces selectedTaxIds.
            if (intent.getStringExtra("from").equalsIgnoreCase("tax")) {
                fromTax = true;
                taxAddMode = intent.hasExtra("type") && intent.getStringExtra("type").equalsIgnoreCase("add");
                if (intent.hasExtra("selected_ids")) {
                    selectedTaxIds = intent.getStringArrayListExtra("selected_ids");
                } else {
                    selectedTaxIds.clear();
                }
            } else {
                fromTax = false;
            }
            if (intent.hasExtra("title")) {
                binding.tvTagLine.setText(intent.getStringExtra("from").trim());
            }
        } else if (intent.hasExtra("froms") && intent.getStringExtra("froms") != null
                && !intent.getStringExtra("froms").equalsIgnoreCase("null")
                && intent.getStringExtra("froms").trim().length() > 0
                && intent.getStringExtra("froms").trim().equalsIgnoreCase("onboard_city")) {
            isCityFlow = true;
        }
        initViews();
        // The help button appears only in catalog browse mode.
        if (fromCatalogs && !addMode) {
            binding.rlNearby.setVisibility(View.VISIBLE);
        } else {
            binding.rlNearby.setVisibility(View.GONE);
        }
        if (addMode) {
            binding.imLogoPlaceholder.setImageResource(0);
        }
    }

    /**
     * Hides the progress indicator, reports a null body in a dialog, and routes the body by
     * request code to its parser; codes not listed are ignored. Any exception from a parser,
     * including number parsing failures, is caught and printed.
     */
    @Override
    public void onStringResponse(int requestCode, String res, Boolean status) throws Exception {
        ProgressHelper.hideProgress();
        try {
            if (res == null) {
                DialogHelper.showMessageDialog(this, getResources().getString(R.string.alert_dialog_server_no_response));
                return;
            }
            switch (requestCode) {

                case 4049:
                    parseTaxes(res);
                    break;
                case 5018:
                    parseCategories(res);
                    break;
                case 5037:
                case 5083:
                    parseCategoryList(res);
                    break;
                case 6006:
                    parseCities(res);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Discards and re-inflates one row per categoryItems entry, in order. Each row gets its style
     * for the current mode, an indent of two spaces per level, tags for refreshRows, and three
     * click handlers, each of which reads the row index from the row layout's tag.
     */
    public final void renderCategories() {
        binding.llFiltersTabs.removeAllViews();
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryLabel item = categoryItems.get(i);
            rowView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_item_catalogs, null);
            TextView labelText = (TextView) rowView.findViewById(R.id.tv_lable);
            TextView arrowText = (TextView) rowView.findViewById(R.id.im_arrow);
            ImageView switchImage = (ImageView) rowView.findViewById(R.id.im_switch);
            View divider = rowView.findViewById(R.id.view);
            rowView.findViewById(R.id.view_botom);
            final RelativeLayout mainLayout = (RelativeLayout) rowView.findViewById(R.id.ll_main);
            RelativeLayout switchLayout = (RelativeLayout) rowView.findViewById(R.id.rl_switch);
            // Edit mode draws every row in plain 15 sp text with an edit icon; otherwise roots are
            // bold and larger, with a 17 sp label, than the other rows.
            if (editMode) {
                labelText.setTypeface(Typeface.DEFAULT);
                arrowText.setTypeface(Typeface.DEFAULT);
                switchImage.setImageResource(R.mipmap.ic_edit_white);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                arrowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            } else {
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                arrowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                if (item.level.equalsIgnoreCase("0")) {
                    labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                    arrowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                    labelText.setTypeface(Typeface.DEFAULT_BOLD);
                    arrowText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            // Catalog browse spacing: in edit mode roots get 20 dp vertical padding and a divider
            // above every root except the first; otherwise all rows get 10 dp.
            if (fromCatalogs && !addMode) {
                if (editMode) {
                    if (item.level.equalsIgnoreCase("0")) {
                        labelText.setPadding(0, AppUtils.intDpToPixels(20, this), 0, AppUtils.intDpToPixels(20, this));
                        arrowText.setPadding(AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(20, this), 0,
                                AppUtils.intDpToPixels(20, this));
                    } else {
                        labelText.setPadding(0, AppUtils.intDpToPixels(10, this), 0, AppUtils.intDpToPixels(10, this));
                        arrowText.setPadding(AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(10, this), 0,
                                AppUtils.intDpToPixels(10, this));
                    }
                    if (item.level.equalsIgnoreCase("0") && i != 0) {
                        divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    labelText.setPadding(0, AppUtils.intDpToPixels(10, this), 0, AppUtils.intDpToPixels(10, this));
                    arrowText.setPadding(AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(10, this), 0, AppUtils.intDpToPixels(10, this));
                    divider.setVisibility(View.GONE);
                }
            }
            // Tags let refreshRows() find the row views again by position.
            mainLayout.setTag(Integer.valueOf(i));
            switchLayout.setTag(i + "S");
            divider.setTag(i + "V");
            labelText.setTag(i + "T");
            arrowText.setTag(i + "I");
            switchImage.setTag(i + "IS");
            // Level must be numeric. Example: a level-2 row "Boots" is shown as four spaces
            // followed by "Boots".
            int level = Integer.parseInt(categoryItems.get(i).level);
            String label = item.label;
            for (int j = 0; j < level; j++) {
                label = "  " + label;
            }
            labelText.setText(label);
            if (categoryItems.get(i).isVisible) {
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                mainLayout.setVisibility(View.GONE);
            }
            if (item.hasChildren) {
                arrowText.setVisibility(View.VISIBLE);
                if (item.isExpanded) {
                    arrowText.setText("- ");
                    if (!addMode) {
                        switchLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (editMode) {
                        switchLayout.setVisibility(View.VISIBLE);
                    } else if (!addMode) {
                        switchLayout.setVisibility(View.GONE);
                    }
                    arrowText.setText("+ ");
                }
            } else {
                if (editMode) {
                    switchLayout.setVisibility(View.VISIBLE);
                } else if (!addMode) {
                    switchLayout.setVisibility(View.GONE);
                }
                arrowText.setText("");
                arrowText.setVisibility(View.VISIBLE);
            }
            // Add mode always shows the checkbox, overriding the switch visibility chosen above.
            if (addMode && fromCatalogs) {
                switchImage.setImageResource(categoryItems.get(i).selected.equalsIgnoreCase("T")
                        ? R.mipmap.ic_check_bo_checked
                        : R.mipmap.ic_check_box_uncheck);
                switchLayout.setVisibility(View.VISIBLE);
            }
            // Row tap, ignored in edit mode. Outside the add modes it returns this single label's
            // id and name and finishes; in add mode it toggles the row's selection and shows the
            // done button while any row is selected or servicesFlag is set.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!editMode) {
                        int position = (Integer) mainLayout.getTag();
                        if (!addMode && !taxAddMode) {
                            Intent intent = new Intent();
                            intent.putExtra("id", categoryItems.get(position).id);
                            intent.putExtra("name", categoryItems.get(position).label);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            if (categoryItems.get(position).selected.equalsIgnoreCase("T")) {
                                categoryItems.get(position).selected = "F";
                            } else {
                                categoryItems.get(position).selected = "T";
                            }
                            boolean anySelected = false;
                            for (int j = 0; j < categoryItems.size(); j++) {
                                if (categoryItems.get(j).selected.equalsIgnoreCase("T")) {
                                    anySelected = true;
                                }
                            }
                            if (servicesFlag || anySelected) {
                                binding.relativeLayout4.setVisibility(View.VISIBLE);
                            } else {
                                binding.relativeLayout4.setVisibility(View.GONE);
                            }
                            refreshRows();
                        }
                    }
                }
            });
            // Switch tap: in edit mode it returns the row for editing with parent=F for roots and
            // T otherwise, plus the parent's id and name; in add mode it toggles selection like a
            // row tap, except that servicesFlag does not keep the done button shown.
            switchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer) mainLayout.getTag();
                    if (editMode) {
                        Intent intent = new Intent();
                        intent.putExtra("edit", "T");
                        intent.putExtra("id", categoryItems.get(position).id);
                        intent.putExtra("name", categoryItems.get(position).label);
                        if (categoryItems.get(position).level.equalsIgnoreCase("0")) {
                            intent.putExtra("parent", "F");
                        } else {
                            intent.putExtra("parent", "T");
                        }
                        intent.putExtra("parentid", categoryItems.get(position).parentId);
                        String parentName = "";
                        // Finds the parent's label by scanning for the row whose id equals
                        // parentId; the last match wins, and a root with parent 0 gets an empty
                        // name unless some row has id 0.
                        for (int j = 0; j < categoryItems.size(); j++) {
                            if (categoryItems.get(j).id.equalsIgnoreCase(categoryItems.get(position).parentId)) {
                                parentName = categoryItems.get(j).label;
                            }
                        }
                        intent.putExtra("parentname", parentName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (addMode || taxAddMode) {
                        if (categoryItems.get(position).selected.equalsIgnoreCase("T")) {
                            categoryItems.get(position).selected = "F";
                        } else {
                            categoryItems.get(position).selected = "T";
                        }
                        boolean anySelected = false;
                        for (int j = 0; j < categoryItems.size(); j++) {
                            if (categoryItems.get(j).selected.equalsIgnoreCase("T")) {
                                anySelected = true;
                            }
                        }
                        RelativeLayout doneLayout = binding.relativeLayout4;
                        if (anySelected) {
                            doneLayout.setVisibility(View.VISIBLE);
                        } else {
                            doneLayout.setVisibility(View.GONE);
                        }
                        refreshRows();
                    }
                }
            });
            arrowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer) mainLayout.getTag();
                    // Arrow tap on a parent: the loop finds the first row with the tapped row's
                    // id, which is the tapped row itself unless ids repeat. Collapsing hides its
                    // whole subtree through hideChildRows; expanding shows only direct children,
                    // so grandchildren hidden by an earlier collapse stay hidden and their parents
                    // show "+ ".
                    if (categoryItems.get(position).hasChildren) {
                        int parentId = Integer.parseInt(categoryItems.get(position).id);
                        CategoryLabel parent = new CategoryLabel();
                        int index = 0;
                        while (true) {
                            if (index >= categoryItems.size()) {
                                index = -1;
                                break;
                            }
                            if (Integer.parseInt(categoryItems.get(index).id) == parentId) {
                                parent = categoryItems.get(index);
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            if (parent.isExpanded) {
                                categoryItems.get(index).isExpanded = false;
                                hideChildRows(Integer.parseInt(parent.level), Integer.parseInt(parent.id), index);
                            } else {
                                categoryItems.get(index).isExpanded = true;
                                for (int j = 0; j < categoryItems.size(); j++) {
                                    if (Integer.parseInt(categoryItems.get(j).parentId) == parentId) {
                                        categoryItems.get(j).isVisible = true;
                                    }
                                }
                            }
                            // Only the existing views are updated, then the tapped arrow is
                            // scrolled into view if it ended up off screen.
                            refreshRows();
                            scrollToView(binding.nestedScrollView, view);
                        }
                    }
                }
            });
            LinearLayout container = binding.llFiltersTabs;
            container.addView(rowView, container.getChildCount());
        }
        // Edit mode ends the list with a half-dp divider inset on the start side.
        if (fromCatalogs && !addMode && editMode) {
            View bottomDivider = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPixels(0.5F, this));
            params.setMargins((int) getResources().getDimension(R.dimen.dimens_10), 0, 0, 0);
            bottomDivider.setBackgroundColor(getResources().getColor(R.color.view_divider_color));
            bottomDivider.setLayoutParams(params);
            LinearLayout container = binding.llFiltersTabs;
            container.addView(bottomDivider, container.getChildCount());
        }
    }

    /**
     * Sizes the back arrow, search bar, list, tree scroll view, error icon and search icon as
     * fractions of the screen width or height through AppUtils.percentOf, enlarges text on
     * tablets, and installs the help button's listener. It reads fromTax and addMode, so those
     * must be set first.
     */
    public final void applyLayoutSizes() {
        int backIconSize = (int) AppUtils.percentOf(5.75F, AppUtils.getScreenWidth(this));
        AppUtils.percentOf(5.0F, AppUtils.getScreenWidth(this));
        int backIconMargin = (int) AppUtils.percentOf(4.64F, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) binding.imArrow.getLayoutParams();
        backParams.height = backIconSize;
        backParams.width = backIconSize;
        backParams.setMargins(backIconMargin, backIconMargin, backIconMargin, backIconMargin);
        binding.imArrow.setLayoutParams(backParams);
        int sideMargin = (int) AppUtils.percentOf(7.42F, AppUtils.getScreenWidth(this));
        int topMargin = (int) AppUtils.percentOf(4.17F, AppUtils.getScreenHeight(this));
        int bottomMargin = (int) AppUtils.percentOf(2.08F, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) binding.rlTop.getLayoutParams();
        searchParams.setMargins(sideMargin, topMargin, sideMargin, bottomMargin);
        binding.rlTop.setLayoutParams(searchParams);
        binding.tvCategory.setPadding(sideMargin, 0, sideMargin, 0);
        int listMargin = (int) AppUtils.percentOf(12.0F, AppUtils.getScreenWidth(this));
        int scrollMargin = (int) AppUtils.percentOf(10.0F, AppUtils.getScreenWidth(this));
        int scrollStartMargin = (int) AppUtils.percentOf(8.0F, AppUtils.getScreenWidth(this));
        int listTopMargin = (int) AppUtils.percentOf(2.08F, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // Tax mode uses half the usual side margin and double the top margin for its list; add
        // mode gives the tree a narrower end margin than start margin.
        if (fromTax) {
            int halfMargin = listMargin / 2;
            listParams.setMargins(halfMargin, listTopMargin + listTopMargin, halfMargin, 0);
        } else {
            listParams.setMargins(listMargin, listTopMargin, listMargin, 0);
        }
        binding.recyclerView.setLayoutParams(listParams);
        RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) binding.nestedScrollView.getLayoutParams();
        if (addMode) {
            scrollParams.setMargins(scrollStartMargin, listTopMargin, scrollMargin / 2, 0);
        } else {
            scrollParams.setMargins(scrollMargin, listTopMargin, scrollMargin, 0);
        }
        binding.nestedScrollView.setLayoutParams(scrollParams);
        int iconLayoutSize = (int) AppUtils.percentOf(16.0F, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) binding.rlError.getLayoutParams();
        iconParams.width = iconLayoutSize;
        iconParams.height = iconLayoutSize;
        binding.rlError.setLayoutParams(iconParams);
        int searchIconSize = (int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(this));
        int searchIconMargin = (int) AppUtils.percentOf(2.0F, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams searchIconParams = (RelativeLayout.LayoutParams) binding.imageView12.getLayoutParams();
        searchIconParams.height = searchIconSize;
        searchIconParams.width = searchIconSize;
        int halfIconMargin = searchIconMargin / 2;
        searchIconParams.setMargins(searchIconMargin, searchIconMargin + halfIconMargin, halfIconMargin, searchIconMargin);
        binding.imageView12.setLayoutParams(searchIconParams);
        if (AppUtils.isTabletLayout(this)) {
            binding.tvProductsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0F);
            binding.tvTagLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0F);
            binding.etKeywords.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            binding.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        }
        binding.rlNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHelpTips(servicesFlag ? "servcategory" : "nestedproduct");
            }
        });
    }

    /**
     * Check-list adapter over the tax rows; every instance in this class is built over taxes
     * itself, which the click handler edits directly by position.
     */
    public class TaxAdapter extends RecyclerView.Adapter<TaxAdapter.TaxHolder> {

        public List<ProfileSettings> mList;
        public Context context;

        public TaxAdapter(Context context, List<ProfileSettings> list) {
            mList = list;
            this.context = context;
        }

        /**
         * Checkbox from active, first label from name, second label from code. A tap flips active,
         * redraws all rows, and shows the done button, also when no tax remains active.
         */
        @Override
        public void onBindViewHolder(TaxHolder holder, final int position) {
            final ProfileSettings tax = mList.get(position);
            if (tax.active.equalsIgnoreCase("T")) {
                holder.getBinding().iconImage.setImageResource(R.mipmap.ic_check_bo_checked);
            } else {
                holder.getBinding().iconImage.setImageResource(R.mipmap.ic_check_box_uncheck);
            }
            holder.getBinding().firstLabel.setText(tax.name);
            holder.getBinding().secondLabel.setText(tax.code);
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tax.active.equalsIgnoreCase("T")) {
                        taxes.get(position).active = "F";
                    } else {
                        taxes.get(position).active = "T";
                    }
                    notifyDataSetChanged();
                    for (int i = 0; i < taxes.size(); i++) {
                        if (taxes.get(i).active.equalsIgnoreCase("T")) {
                        }
                    }
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public TaxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.select_tax_list_item, parent, false);
            return new TaxHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        public class TaxHolder extends RecyclerView.ViewHolder {
            public ImageLabelsBinding itemBinding;

            public TaxHolder(View itemView) {
                super(itemView);
                itemBinding = DataBindingUtil.bind(itemView);
            }

            public ImageLabelsBinding getBinding() {
                return itemBinding;
            }
        }
    }

    /**
     * Adapter for both countries and cities; a tap returns either the city fields in the city flow
     * or the country's mobile code under Result together with its id, then finishes.
     */
    public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryHolder> {

        public List<Country> mList;
        public Context context;

        public CountryAdapter(Context context, List<Country> list) {
            mList = list;
            this.context = context;

        }

        /**
         * Binds the item, then replaces the title with HTML in which every case-insensitive
         * occurrence of query is wrapped in a colored bold tag; Pattern.quote keeps typed
         * characters literal. The replacement inserts query as typed, so "Canada" with query "CA"
         * shows "CAnada" with the first two letters marked.
         */
        @Override
        public void onBindViewHolder(CountryHolder holder, int position) {
            Country country = mList.get(position);
            holder.getBinding().setItem(country);
            holder.getBinding().executePendingBindings();
            // Highlight the typed text inside the name.
            String highlighted = country.countryName.replaceAll("(?i)" + Pattern.quote(query),
                    "<font color='#23c2c7'><b>" + query + "</b></font>");
            holder.getBinding().titleView.setText(Html.fromHtml(highlighted));
            // The dial code subtitle is set only for non-empty codes, shown with a leading plus.
            if (AppUtils.isNotNullOrEmpty(country.code)) {
                holder.getBinding().subtitleView.setText("+" + country.code.trim());
            }
        }

        @Override
        public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.countriessubitem, parent, false);

            return new CountryHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        public class CountryHolder extends RecyclerView.ViewHolder {

            public ItemCardBinding itemBinding;

            public CountryHolder(View itemView) {
                super(itemView);
                itemBinding = DataBindingUtil.bind(itemView);
                if (AppUtils.isTabletLayout(SearchCountries.this)) {
                    itemBinding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0F);
                    itemBinding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0F);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // getAdapterPosition is read at tap time, so the item matches the row's
                        // current place in the list.
                        Country country = mList.get(CountryHolder.this.getAdapterPosition());
                        if (isCityFlow) {
                            intent.putExtra("city_id", country.cityId);
                            intent.putExtra("city_name", country.cityName);
                            intent.putExtra("state_name", country.stateName);
                        } else {
                            intent.putExtra("Result", country.mobileCode);
                            intent.putExtra("id", country.countryId);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }

            public ItemCardBinding getBinding() {
                return itemBinding;
            }
        }
    }

    /**
     * Adapter for keyword search results; every instance is built over filteredCategories, which
     * the bind and click code also read directly by position.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

        public int selectedPosition = -1;
        public List<CategoryViewModel> mList;
        public Context context;

        public CategoryAdapter(Context context, List<CategoryViewModel> list) {
            mList = list;
            this.context = context;

        }

        @Override
        public void onBindViewHolder(CategoryHolder holder, final int position) {
            CategoryViewModel category = mList.get(position);
            holder.getBinding().setItem(category);
            // Each row is padded by smallPadding, its icon hidden, and query highlighted in the
            // name the same way CountryAdapter does it.
            holder.getBinding().container.setPadding(0, smallPadding, 0, smallPadding);
            holder.getBinding().icon.setVisibility(View.GONE);
            String highlighted = filteredCategories.get(position).category
                    .replaceAll("(?i)" + Pattern.quote(query),
                            "<font color='#23c2c7'><b>" + query + "</b></font>");
            holder.getBinding().subtitleText.setText(Html.fromHtml(highlighted));
            holder.getBinding().footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the category search mode returns a result: the main id, the name before
                    // the first slash, and the sub id. Example: "Shoes/Men" gives main name
                    // "Shoes"; a name made only of slashes splits to an empty array, and the catch
                    // leaves the main name empty.
                    if (fromCategories) {
                        String mainId = filteredCategories.get(position).categoryId;
                        String mainName;
                        try {
                            mainName = filteredCategories.get(position).category.split("/")[0];
                        } catch (Exception e) {
                            e.printStackTrace();
                            mainName = "";
                        }
                        String subId = filteredCategories.get(position).subCategoryId;
                        Intent intent = new Intent();
                        intent.putExtra("main_id", mainId);
                        intent.putExtra("main_name", mainName);
                        intent.putExtra("sub_id", subId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_categrois_onboard, parent, false);

            return new CategoryHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        public class CategoryHolder extends RecyclerView.ViewHolder {

            public TileBinding itemBinding;

            public CategoryHolder(View itemView) {
                super(itemView);
                itemBinding = DataBindingUtil.bind(itemView);
                // The icon is sized to iconSize here, once per holder, rather than on every bind.
                ViewGroup.LayoutParams layoutParams = itemBinding.icon.getLayoutParams();
                layoutParams.height = iconSize;
                layoutParams.width = iconSize;
                itemBinding.icon.setLayoutParams(layoutParams);
                if (AppUtils.isTabletLayout(SearchCountries.this)) {
                    itemBinding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0F);
                }
            }

            public TileBinding getBinding() {
                return itemBinding;
            }
        }
    }

}
