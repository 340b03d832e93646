/*
 * Shows the user's add-ons in a vertical list, fetched from the server once the page is visible
 * and its view exists, and lets the user flip a per-add-on login flag. loadAddons sends request
 * 5010 and requestToggleLogin sends request 5011, each with this fragment as the callback.
 * onStringResponse routes each successful reply by that code to parseAddonList or
 * updateLoginState. The addons list and selectedPosition are shared: the inner adapter reads the
 * list for every row and sets the index on a switch tap, and the reply handlers rewrite the list
 * and reset the index. initViews runs in onCreateView, before any load is sent, so the views and
 * sizes the handlers and rows use are already set.
 */
package app.addons;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.utils.webviews.AppsWebView;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;

import app.databinding.GalleryItemBinding2;

import app.model.session.AddonItem;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both requests name this fragment as their callback, so every reply comes back through
 * onStringResponse.
 */
public class AddonsFragment extends Fragment implements StringCallback {
    public View rootView;
    public JsonParams jsonParams;
    public RecyclerView recyclerView;
    public TextView noAddonsText;
    public ArrayList<AddonItem> addons;
    /**
     * Pixel sizes are computed once in initViews from the screen size; each row's view holder
     * applies them to its logo and divider.
     */
    public int topMargin, sideMargin, itemSize;
    public ImageView emptyImage;
    /**
     * Set in onViewCreated; together with rootView it lets setUserVisibleHint load only after the
     * view is ready.
     */
    public boolean viewCreated;
    /**
     * Index into addons of the row whose switch was tapped, with -1 meaning none;
     * requestToggleLogin and updateLoginState read it, and a successful toggle reply resets it.
     */
    public int selectedPosition = -1;

    public AddonsFragment() {
        jsonParams = new JsonParams();
        addons = new ArrayList<>();
        recyclerView = null;
        viewCreated = false;
        selectedPosition = -1;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView must be assigned before initViews, which looks up every view through it.
        rootView = inflater.inflate(R.layout.myaddons, container, false);
        initViews();


        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        AppUtils.logMessage("Addons error_track 1 "+isVisibleToUser);
        AppUtils.logMessage("Addons error_track 2 "+(rootView!=null));
        AppUtils.logMessage("Addons error_track 3 "+viewCreated);


        // Loading starts when the page becomes visible after its view exists. A visibility
        // change before onViewCreated is picked up by onViewCreated.
        if (isVisibleToUser) {

            // The shared screen marker is set on every visible change, even when the view does not
            // exist yet and nothing loads.
            AppConstants.INTEGRATION_HOME_SCREEN="MyAddons";
            if (rootView != null && viewCreated) {
                loadAddons();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag is set before the visibility check, so later visible changes also load from
        // setUserVisibleHint.
        viewCreated = true;
        if (getUserVisibleHint()) {
            loadAddons();
        }

    }

    @Override
    public void onStringResponse(int requestCode,String response, Boolean isError) throws Exception {

        // The progress indicator is hidden for every reply, including error replies and unknown
        // codes, before anything else is checked.
        ProgressHelper.hideProgress();
        // Error replies change neither the list nor the views.
        if (!isError) {

            switch (requestCode) {
                // Reply to loadAddons.
                case 5010:


                    if (response != null) {
                        parseAddonList(response);
                    }
                    break;
                // Reply to requestToggleLogin.
                case 5011:

                    if (response != null) {
                        updateLoginState(response);
                    }

                    break;
            }
        }

    }


    /**
     * Each call sends a new request; the page becoming visible several times sends several loads,
     * and each reply replaces the list.
     */
    public final void loadAddons() {

        // Network Request for the addons
        ApiRequest endpoints = new ApiRequest(getActivity(), 5010, jsonParams.buildParamsWithPair(true, true, false, getActivity(), "null", "null"), this,true);
        endpoints.dispatchRequest();

    }


    public final void initViews() {

        // These views are looked up once and kept in fields that the reply handlers use.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_addons);

        noAddonsText = (TextView) rootView.findViewById(R.id.tv_no_add_ons);
        emptyImage = (ImageView) rootView.findViewById(R.id.im_empty);

        recyclerView.setHasFixedSize(true);


        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        // Each cast to int drops the fraction of the computed size.
        itemSize = (int) AppUtils.percentOf(15.75f, AppUtils.getScreenWidth(getActivity()));
        topMargin = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(getActivity()));
        sideMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));

        // The same value is set as width and height, so the empty-state image is square; the cast
        // needs the image's parent to be a RelativeLayout.
        int iconSize = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(getActivity()));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyImage.getLayoutParams();
        params.height = iconSize;
        params.width = iconSize;
        emptyImage.setLayoutParams(params);

    }

    public final void parseAddonList(String response) {

        try {
            JSONObject object = new JSONObject(response);
            // A missing Error key makes getString throw, which the catch below absorbs, so the
            // reply is dropped; any value other than null in any case also leaves the screen as it
            // was.
            if (object.getString("Error").equalsIgnoreCase("null")) {
                // A missing, blank or literal null RetString goes to the list branch. Any other
                // text, such as a message, is shown in place of the list, and addons is not
                // cleared here.
                if (object.optString("RetString") != null && object.optString("RetString").trim().length() > 0 && !object.optString("RetString").equalsIgnoreCase("null")) {

                    recyclerView.setVisibility(View.GONE);
                    noAddonsText.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.VISIBLE);
                    noAddonsText.setText(object.getString("RetString"));


                } else {
                    // optJSONArray gives null when ListAddons is missing or is not an array, so
                    // such a reply counts as empty.
                    JSONArray array = object.optJSONArray("ListAddons");
                    // The list is cleared for every reply, so an empty or missing ListAddons
                    // leaves no earlier items.
                    addons.clear();
                    if (array != null && array.length() > 0) {
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {

                                // An element that is not an object makes getJSONObject throw. The
                                // catch then keeps the items parsed so far and skips the adapter
                                // and visibility steps below.
                                JSONObject jsonObject = array.getJSONObject(i);
                                AddonItem addonItem = new AddonItem();
                                // optString returns an empty string for a missing key, so every
                                // field is non-null, which onBindViewHolder relies on when it
                                // calls equalsIgnoreCase.
                                addonItem.appId = jsonObject.optString("AppID");
                                addonItem.isLogin = jsonObject.optString("isLogin");
                                addonItem.businessAppId = jsonObject.optString("BusinessAppID");
                                addonItem.logo = jsonObject.optString("Logo");
                                addonItem.appName = jsonObject.optString("AppName");
                                addonItem.showSwitch = jsonObject.optString("ShowSwitch");
                                addonItem.settingsUrl = jsonObject.optString("SettingsURL");
                                addons.add(addonItem);


                            }

                        }

                    }

                    // A fresh adapter rebinds every row. With no items, any previous adapter is
                    // refreshed.
                    if (addons.size() > 0) {
                        recyclerView.setAdapter(null);
                        AddonsAdapter adapter = new AddonsAdapter();
                        recyclerView.setAdapter(adapter);
                    } else if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    // The list is shown even when it holds no items; the empty state shows with it.
                    recyclerView.setVisibility(View.VISIBLE);
                    // Example: with 0 items the text and image show under the empty list; with 3
                    // items both are hidden.
                    noAddonsText.setVisibility(addons.size() > 0 ? View.GONE : View.VISIBLE);
                    emptyImage.setVisibility(addons.size() > 0 ? View.GONE : View.VISIBLE);


                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a successful reply this flips the flag of the selected row: "T" in any case becomes "F",
     * and any other value, even an empty one, becomes "T". selectedPosition must hold a valid
     * index into addons.
     */
    public final void updateLoginState(String response) {

        try {

            JSONObject object = new JSONObject(response);

            if (object.getString("Error").equalsIgnoreCase("null")) {
                if (addons.get(selectedPosition).isLogin.equalsIgnoreCase("T")) {
                    addons.get(selectedPosition).isLogin = "F";

                } else {
                    addons.get(selectedPosition).isLogin = "T";
                }
                // Reset so a later reply cannot act on an old row.
                selectedPosition = -1;


                // An existing adapter is refreshed, and a missing one is created. An empty list
                // binds nothing, but the list is still shown.
                if (addons.size() > 0) {
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();

                    } else {
                        AddonsAdapter adapter = new AddonsAdapter();
                        recyclerView.setAdapter(adapter);
                    }
                }
                recyclerView.setVisibility(View.VISIBLE);
                // Only the text is hidden; emptyImage keeps its current visibility.
                noAddonsText.setVisibility(View.GONE);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the opposite of the selected row's current flag; for example, "T" sends "F". The local
     * flag changes only when the reply arrives in updateLoginState.
     */
    public final void requestToggleLogin() {

        HashMap<String, String> data = new HashMap<>();

        if (addons.get(selectedPosition).isLogin.equalsIgnoreCase("T")) {

            data.put("isLogin", "F");
        } else {
            data.put("isLogin", "T");
        }

        data.put("BusinessAppID", addons.get(selectedPosition).businessAppId);

        // The reply comes back through onStringResponse under code 5011.
        ApiRequest endpoints = new ApiRequest(getActivity(), 5011, jsonParams.buildParamsFromMap(true, true, false, getActivity(), data), this,true);
        endpoints.dispatchRequest();

    }

    /**
     * The adapter reads the fragment's addons list directly, so each change to that list needs
     * notifyDataSetChanged or a new adapter before the rows show it.
     */
    public class AddonsAdapter extends RecyclerView.Adapter<AddonsAdapter.AddonViewHolder> {


        public AddonsAdapter() {

        }

        @Override
        public AddonsAdapter.AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_add_ons_list_item, parent, false);
            return new AddonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final AddonViewHolder holder, final int position) {
            // position is captured when the row is bound, and the click handlers below use that
            // captured value.
            final AddonItem item = addons.get(position);

            holder.getBinding().textView1.setText(item.appName);
            // "T" shows a switch image chosen by isLogin, and "F" shows a settings icon. Any other
            // value leaves whatever image the view already had from inflation or an earlier bind.
            if (item.showSwitch.equalsIgnoreCase("T")) {
                if (item.isLogin.equalsIgnoreCase("T")) {
                    holder.getBinding().imageView2.setImageResource(R.mipmap.switch_on);
                } else {
                    holder.getBinding().imageView2.setImageResource(R.mipmap.switch_off);
                }
            } else if (item.showSwitch.equalsIgnoreCase("F")) {
                holder.getBinding().imageView2.setImageResource(R.mipmap.settings_new);
            }

            // Hidden on every row.
            holder.getBinding().imageView1.setVisibility(View.GONE);

            // Glide loads the logo URL into the square image, tied to the activity.
            Glide.with(getActivity()).load(item.logo).into(holder.getBinding().squareImageView1);


            holder.getBinding().imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rows with a switch send the toggle request. Every other row, whatever its
                    // showSwitch value, opens the settings URL in the web view.
                    if (item.showSwitch.equalsIgnoreCase("T")) {
                        selectedPosition = position;
                        if (selectedPosition != -1) {
                            requestToggleLogin();
                        }

                    } else {

                        // The add-on id is stored in a shared static field before the web view
                        // starts.
                        AppConstants.HELP_ADDON_ID_KEY = item.appId;
                        Intent intent = new Intent(getActivity(), AppsWebView.class);
                        intent.putExtra("CLASSNAME", item.appName);
                        intent.putExtra("URL", item.settingsUrl);
                        intent.putExtra("AppID", item.appId);
                        intent.putExtra("IS_CONNECT", "T");
                        startActivity(intent);
                        // The new screen slides in from the bottom; 0 means the current screen has
                        // no exit animation.
                        getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);

                    }

                }
            });

            holder.getBinding().imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppConstants.HELP_ADDON_ID_KEY = item.appId;
                    Intent intent = new Intent(getActivity(), AppsWebView.class);
                    intent.putExtra("CLASSNAME", item.appName);
                    intent.putExtra("URL", item.settingsUrl);
                    intent.putExtra("AppID", item.appId);
                    intent.putExtra("IS_CONNECT", "T");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });

            // A tap elsewhere on the row opens the details page for that add-on, passing its name
            // and id.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(getActivity(), AppDetailsPage.class);
                    intent.putExtra("AppName", item.appName);
                    intent.putExtra("AppID", item.appId);
                    startActivity(intent);


                }
            });
        }


        @Override
        public int getItemCount() {
            // The count is read live from addons, so it follows the list without a copy.
            return addons.size();
        }

        public class AddonViewHolder extends RecyclerView.ViewHolder {

            public GalleryItemBinding2 binding;


            public AddonViewHolder(View itemView) {
                super(itemView);
                // Binds the data-binding object to the inflated row; every later view access in
                // the adapter goes through it.
                binding = DataBindingUtil.bind(itemView);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.squareImageView1.getLayoutParams();
                // The logo is a square of itemSize. Its left margin is sideMargin, its right
                // margin is a fixed 13.3 dp, and its top and bottom margins are topMargin.
                params.width = itemSize;
                params.height = itemSize;
                params.setMargins(sideMargin, topMargin, AppUtils.dpToPixels(13.3f, getActivity()), topMargin);
                binding.squareImageView1.setLayoutParams(params);

                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.view1.getLayoutParams();
                // The divider is inset by sideMargin on both sides.
                params1.setMargins(sideMargin, 0, sideMargin, 0);
                binding.view1.setLayoutParams(params1);


            }

            public GalleryItemBinding2 getBinding() {
                return binding;

            }
        }
    }
}
