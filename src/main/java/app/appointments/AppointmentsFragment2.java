/*
 * Fetches a list of appointment or reservation records from the server and shows them in a
 * RecyclerView, or an empty-state image and text when there are none. onCreateView inflates the
 * layout, sizes the views and loads the list if the fragment is visible, and setUserVisibleHint
 * reloads it each time the fragment becomes visible. The fragment passes itself as the callback to
 * each ApiRequest, and onStringResponse routes replies by id: a 5050 reply is parsed into entries
 * and a new adapter, while a 6007 reply starts a fresh 5050 load. A row's action view stores its
 * position in selectedIndex and calls loadDetails, which sends that entry's id under 6007.
 */
package app.appointments;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appointments.model.Appointment;
import app.databinding.RecyclerProgressBinding;
import app.databinding.ToolbarLayoutBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;

import co.valrinia.marketing.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentsFragment2 extends Fragment implements StringCallback {

    public RecyclerProgressBinding binding;
    public AppointmentAdapter adapter;
    public LinearLayoutManager layoutManager;

    public boolean autoLoad = true, loading = false;

    /**
     * Filled only by parseList, which clears it first; the adapter is handed this same list, and
     * loadDetails indexes into it by selectedIndex.
     */
    public ArrayList<Appointment> entries = new ArrayList<>();
    public int pageNumber = 1;
    public int horizontalPadding, verticalPadding;
    public View rootView;
    /**
     * Adapter position kept as text; loadDetails turns it back into an int with Integer.parseInt,
     * so it must hold a valid index into entries.
     */
    public String selectedIndex = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to container by the fragment
        // manager, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.appointments_history, container, false);
        rootView = binding.getRoot();
        // Needs binding to be set already, since setupRecyclerView and the applyLayoutSizes call
        // inside it read binding's views.
        setupRecyclerView();
        // The hint is true unless a pager or caller has cleared it, so a fragment shown on its own
        // loads at once; a hidden one waits for setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            loadStatusList();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView has inflated the layout. The null check keeps binding
        // untouched until then. Once the view exists, the list reloads when the tab becomes visible.
        if (rootView != null && isVisibleToUser) {
            loadStatusList();
        }
    }


    /**
     * Sends the list request under id 5050 with the pair Status = A; the reply is handled in
     * onStringResponse and then parseList.
     */
    public final void loadStatusList() {
        JsonParams jsonParams = new JsonParams();
        new ApiRequest(getContext(), 5050, jsonParams.buildParamsWithExtraPair(true, true, false, getContext(),
                "Status", "A"), this, true).dispatchRequest();
    }

    /**
     * Sends the id of the entry at selectedIndex as AppOrResId under id 6007. An out-of-range
     * index or a non-numeric selectedIndex throws before the request is built; the catch prints it
     * and no request goes out.
     */
    public final void loadDetails() {
        try {
            JsonParams jsonParams = new JsonParams();
            JSONObject inputParam = jsonParams.buildParamsWithExtraPair(true, true, false, getContext(), "AppOrResId",
                    entries.get(Integer.parseInt(selectedIndex)).appointmentId);
            new ApiRequest(getContext(), 6007, inputParam, this, true).dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sizes the empty-state views from the screen width and height so they scale with the device;
     * each (int) cast drops the fraction. Runs once, from setupRecyclerView, before any data
     * arrives.
     */
    public final void applyLayoutSizes() {

        horizontalPadding = (int) AppUtils.percentOf(5.55f,
                AppUtils.getScreenWidth(getContext()));
        verticalPadding = (int) AppUtils.percentOf(1.56f,
                AppUtils.getScreenHeight(getContext()));
        int contentMargin = (int) AppUtils.percentOf(19.80f,
                AppUtils.getScreenHeight(getContext()));

        // The casts require contentLayout to sit in a RelativeLayout and imageView in a
        // LinearLayout, or a ClassCastException is thrown. Only the top margin gets a value; the
        // other three sides are set to zero.
        RelativeLayout.LayoutParams relParam = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        relParam.setMargins(0, contentMargin, 0, 0);
        binding.contentLayout.setLayoutParams(relParam);
        int imgSize = (int) AppUtils.percentOf(26.78f,
                AppUtils.getScreenWidth(getContext()));
        // Width and height both take the width-based size, so the image stays square in any
        // orientation.
        LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) binding.imageView.getLayoutParams();
        linearParam.height = imgSize;
        linearParam.width = imgSize;
        binding.imageView.setLayoutParams(linearParam);

        // Only tablets get the fixed 18sp title; phones keep the size from the layout.
        if (AppUtils.isTabletLayout(getContext())) {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * Both progress indicators are hidden for every reply, failed ones included, before anything
     * is checked. Work continues only when flag is false and the body is non-empty; otherwise the
     * screen keeps its current content.
     */
    @Override
    public void onStringResponse(int callbackId, String response, Boolean flag) throws Exception {
        ProgressHelper.hideProgress();
        if (binding.progressWheel.getVisibility() == View.VISIBLE) {
            binding.progressWheel.setVisibility(View.GONE);
        }
        if (!flag && response != null && response.length() > 0) {
            switch (callbackId) {
                // The details reply body is not read; the list is fetched again with a new 5050
                // request so the rows show the server's current state.
                case 6007:
                    loadStatusList();
                    break;
                case 5050:
                    parseList(response);
                    break;
            }

        }
    }

    /**
     * A malformed body throws in the JSONObject constructor before entries.clear(), so the old
     * list stays. A failure inside the loop leaves entries partly filled; the catch prints it and
     * the view update below is skipped.
     */
    public final void parseList(String response) {
        try {
            JSONObject parent = new JSONObject(response);
            entries.clear();
            JSONArray appList = parent.optJSONArray("ListAppOrRes");
            if (appList != null && appList.length() > 0) {
                for (int index = 0; index < appList.length(); index++) {
                    JSONObject object = appList.getJSONObject(index);
                    Appointment entry = new Appointment();
                    // optString returns an empty string for a missing key and the text "null" for
                    // a JSON null, which is why onBindViewHolder tests comments against "null".
                    entry.appointmentId = object.optString("AppOrResID");
                    entry.accountId = object.optString("AccountId");
                    entry.bookingDate = object.optString("BookingDate");
                    entry.userPhone = object.optString("UserPhone");
                    entry.userEmail = object.optString("UserEmailId");
                    entry.comments = object.optString("Comments");
                    entry.confirmStatus = object.optString("IsConfirmed");
                    entry.requestedDate = object.optString("RequestedDate");
                    entry.noOfSeats = object.optString("NoOfSeats");
                    entry.bookingType = object.optString("BookingType");
                    entry.userName = object.optString("UserName");
                    entry.locationId = object.optString("LocationId");
                    entry.locationName = object.optString("LocationName");
                    // The location name goes after the comments on its own line, e.g. comments
                    // "Window seat" and location "Hall 2" give "Window seat\nHall 2"; with empty
                    // comments the location alone is used.
                    if (AppUtils.isNotNullOrEmpty(entry.locationName)) {
                        if (AppUtils.isNotNullOrEmpty(entry.comments)) {
                            entry.comments = entry.comments + "\n" + entry.locationName;
                        } else {
                            entry.comments = entry.locationName;
                        }
                    }
                    entries.add(entry);
                }
            }
            // A new adapter is built over entries on every successful parse, so the whole list is
            // rebound; the header shows only when there are rows.
            if (entries != null && entries.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                adapter = new AppointmentAdapter(getContext(), entries);
                binding.recyclerView.setAdapter(adapter);
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.headerLayout.setVisibility(View.GONE);
                binding.titleText.setText("No " + AppConstants.TAB_RESERVATIONS.trim());
                binding.recyclerView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                // BookingType is read from the top level of the reply: "A" in any case picks the
                // appointments image and text, and any other value, a missing key included, picks
                // the reservations ones.
                String bookingType = parent.optString("BookingType");
                if (bookingType.equalsIgnoreCase("A")) {
                    binding.imageView.setImageResource(R.mipmap.ic_appointments_empty);
                    binding.titleText.setText(R.string.appointments_empty);
                } else {
                    binding.imageView.setImageResource(R.mipmap.ic_reservations_empty);
                    binding.titleText.setText(R.string.reservations_empty);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once from onCreateView: sets a vertical list that takes no part in nested scrolling,
     * then sizes the empty-state views.
     */
    public final void setupRecyclerView() {
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        applyLayoutSizes();
    }

    /**
     * Binds each Appointment to one row built from appointments_list_item; when built by
     * parseList, items is the fragment's entries list itself, and row clicks write back into the
     * fragment's selectedIndex.
     */
    public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {
        public List<Appointment> items;
        public Context context;
        public int selectedPosition = -1;

        public AppointmentAdapter(Context activity, List<Appointment> list) {
            this.items = list;
            this.context = activity;
        }


        @Override
        public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View appointmentHolder = LayoutInflater.from(context).inflate(R.layout.appointments_list_item, parent, false);
            AppointmentViewHolder holder = new AppointmentViewHolder(appointmentHolder);
            return holder;
        }

        @Override
        public void onBindViewHolder(AppointmentViewHolder holder, int position) {
            Appointment temp = items.get(position);
            holder.getBinding().text5.setText(temp.userName);
            holder.getBinding().text11.setText(temp.userEmail);
            holder.getBinding().text7.setText(temp.userPhone);
            holder.getBinding().text2.setText(temp.bookingDate);
            // Type "A" hides the seat count; any other type shows noOfSeats followed by the
            // persons string, e.g. "4" plus that string.
            if(temp.bookingType.equalsIgnoreCase( "A")){
                holder.getBinding().text6.setVisibility(View.GONE);
            }else {
                holder.getBinding().text6.setVisibility(View.VISIBLE);
                holder.getBinding().text6.setText(temp.noOfSeats+getString(R.string.persons));
            }
            // Comments show only when non-blank and not the literal "null" in any case; the shown
            // text is trimmed.
            if(temp.comments!=null&&temp.comments.trim().length()>0&&!temp.comments.equalsIgnoreCase("null")){
                holder.getBinding().text1.setVisibility(View.VISIBLE);
                holder.getBinding().text1.setText(temp.comments.trim());
            } else {
                holder.getBinding().text1.setVisibility(View.GONE);
            }
            // Reset on every bind because holders are reused; only the "C" branch makes it visible
            // again, so only rows with status C offer the details action.
            holder.getBinding().text4.setVisibility(View.GONE);
            // The codes C, N, R and F are matched case-insensitively, each putting its own label
            // after the "status :" prefix; any other value, empty included, shows status_expired.
            if (temp.confirmStatus.equalsIgnoreCase("C")) {
                holder.getBinding().text10.setText(getResources().getString(R.string.status) + " : " + getResources().getString(R.string.confirmed_lable));
                holder.getBinding().text4.setVisibility(View.VISIBLE);
            } else if (temp.confirmStatus.equalsIgnoreCase("N")) {
                holder.getBinding().text10.setText(getResources().getString(R.string.status) + " : " + getResources().getString(R.string.not_confirmed_lable));

            } else if (temp.confirmStatus.equalsIgnoreCase("R")) {
                holder.getBinding().text10.setText(getResources().getString(R.string.status) + " : " + getResources().getString(R.string.recjected_lable));

            } else if (temp.confirmStatus.equalsIgnoreCase("F")) {
                holder.getBinding().text10.setText(getResources().getString(R.string.status) + " : " + getResources().getString(R.string.completed_lable));

            } else {
                holder.getBinding().text10.setText(getResources().getString(R.string.status) + " : " + getResources().getString(R.string.status_expired));
            }

            // A new listener is set on every bind and captures this bind's position; a click
            // stores it as text in selectedIndex and requests that entry's details.
            holder.getBinding().text4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position + "";
                    loadDetails();
                }
            });
            // Applies the data-binding changes now rather than on the next frame, so the row is
            // measured with this item's values.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Zero when no list was given, so a null list shows no rows.
            return items != null ? items.size() : 0;
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class AppointmentViewHolder extends RecyclerView.ViewHolder{
            public ToolbarLayoutBinding binding;

            public ToolbarLayoutBinding getBinding() {
                return binding;
            }

            public AppointmentViewHolder(View v) {
                super(v);
                // bind needs the row layout to be a data-binding layout matching
                // ToolbarLayoutBinding. layout3 and view2 are shown once here, at creation, and no
                // bind code hides them.
                binding = DataBindingUtil.bind(v);
                binding.layout3.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.VISIBLE);
            }

        }

    }
}
