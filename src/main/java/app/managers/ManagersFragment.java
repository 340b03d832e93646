/*
 * Shows the business's managers in a swipeable list, lets the user confirm removal of one, and
 * opens the add-manager screen from the header. onCreateView sizes the layout from the screen and
 * sends request 3066 through ApiRequest, with this fragment as the callback. onStringResponse
 * routes each reply by id: 3066 rebuilds the list and adapter, 3067 updates the existing adapter
 * in place, and 3068 applies a removal. The static managers list is shared by the fragment and its
 * adapter. selectedPosition carries the tapped row from the row click through the confirm dialog
 * and the remove request to its reply.
 */
package app.managers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import app.databinding.PhotoListBindingBase;
import app.databinding.SwipeItemBinding;
import app.managers.model.ManagerInfo;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.CommonScreen;

import com.daimajia.swipe.SwipeLayout;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.internal.FocusCalculator;
import me.toptas.fancyshowcase.listener.DismissListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the business managers and lets the user remove them.
 */

public class ManagersFragment extends Fragment implements StringCallback {

    /**
     * Set by applyLayoutSizes from the screen width and used as the square size of the header's
     * right image and of each row icon.
     */
    public int avatarSize;
    /**
     * Left padding of the header's bottom layout and of every row container, also derived from the
     * screen width.
     */
    public int leftPadding;
    public LinearLayoutManager layoutManager;

    public String pendingMessage = null;
    public String pendingError = null;
    /**
     * Filled from a 3067-style response and passed to the upgrade dialog when the same response
     * carries Error "-9".
     */
    public String planUpgradeMessage = "";
    public String featureId = "";
    public String referralMessage = "";
    /**
     * Assigned in onCreateView and nulled in onDestroyView, so every response handler that touches
     * it assumes the view still exists.
     */
    public PhotoListBindingBase binding;

    public Typeface titleFont = null;
    public Typeface boldFont = null;
    public Typeface regularFont = null;
    public Typeface lightFont = null;
    /**
     * Index into managers of the row picked for removal, or -1 when none. Set by a row's action
     * bar, read by sendRemoveRequest and parseRemoveResponse, and reset on cancel or after a local
     * removal.
     */
    public int selectedPosition = -1;

    /**
     * Replaced by a new instance on each full load and after each local removal.
     * applyManagersResponse only notifies whichever instance is current.
     */
    public ManagersAdapter adapter;

    /**
     * Static, so its contents outlive a single fragment instance. The adapter holds this same list
     * object, so in-place edits appear once the adapter is notified. It is cleared in
     * onDestroyView.
     */
    public static ArrayList<ManagerInfo> managers = new ArrayList<ManagerInfo>();

    public View rootView;
    /**
     * The single coach-mark view, which coachMarks wraps in a one-item queue. The custom view's
     * buttons act on that queue.
     */
    public FancyShowCaseView coachMarksBuilder = null;
    public FancyShowCaseQueue coachMarks = null;

    /**
     * True from showManagersCoachMarks until the overlay is dismissed or skipped, or until
     * hideCoachMarks runs.
     */
    public boolean coachMarksShowing = false;

    /**
     * Fills the coach-mark custom layout. It reads the focus geometry from coachMarksBuilder, so
     * that field must already hold the built view when the library calls this.
     */
    private void setupCoachMarks(View view) {
        ImageView iv_custom_view = (ImageView) view.findViewById(R.id.iv_custom_view);
        iv_custom_view.setImageResource(R.drawable.ic_coach_marks_dms);
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) iv_custom_view.getLayoutParams();
        FocusCalculator coachMark = ManagersFragment.this.coachMarksBuilder.getFocusCalculator();
        // The icon is a square whose sides both come from AppUtils.percentOf of the screen width.
        params.height = (int) AppUtils.percentOf(18.51f, AppUtils.getScreenWidth(getActivity()));
        params.width = (int) AppUtils.percentOf(18.51f, AppUtils.getScreenWidth(getActivity()));
        iv_custom_view.setLayoutParams(params);

        LinearLayout rl_content = (LinearLayout) view.findViewById(R.id.rl_content);
        RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) rl_content.getLayoutParams();
        // Places the text block just below the focused area. With a circle centre Y of 400 and a
        // focus height of 200, the top margin is 400 + 100 = 500.
        rl_params.topMargin = coachMark.circleCenterY() + (coachMark.focusHeight() / 2);
        rl_content.setLayoutParams(rl_params);
        ((TextView) view.findViewById(R.id.tv_custom_view)).setText(getString(R.string.managers_coach_marks));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_coachmarks_title);

        view.findViewById(R.id.btn_action_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // Cancelling the queue ends the whole coach-mark sequence, not only the current
                // view.
                coachMarks.cancel(true);
            }
        });

        view.findViewById(R.id.rl_top_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // Tapping the top area hides just the current view. The "next" button below does
                // the same.
                if (coachMarks.getCurrent() != null) {
                    coachMarks.getCurrent().hide();
                }
            }
        });

        view.findViewById(R.id.btn_action_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                if (coachMarks.getCurrent() != null) {
                    coachMarks.getCurrent().hide();
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated binding is cast to PhotoListBindingBase, and setupRecyclerView reads its
        // views, so the binding must be set before that call.
        binding = (PhotoListBindingBase) DataBindingUtil.inflate(inflater, R.layout.add_remove_managers, container, false);
        rootView = binding.getRoot();
        setupRecyclerView();

        return rootView;
    }

    /**
     * Configures the list but attaches no adapter. The adapter arrives with the 3066 reply that
     * reloadManagers requests. applyLayoutSizes runs first so the row view holders find avatarSize
     * and leftPadding already set.
     */
    public final void setupRecyclerView() {
        applyLayoutSizes();

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        binding.layoutTop.setOnClickListener(view -> startAddManager());
        reloadManagers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        rootView = null;

        // Emptied here because the static list would otherwise carry stale rows into the next view
        // of this screen.
        managers.clear();
        binding = null;
    }


    /**
     * Opens CommonScreen in its "manager" mode with mainsize "0" and slides it in from the bottom.
     */
    public final void startAddManager() {
        String countryCode = AppPrefs.getCountryCode(getActivity()).trim();
        countryCode = "(+" + countryCode + ")";
        Intent infCK = new Intent(getActivity(),
                CommonScreen.class);
        infCK.putExtra("type", "manager");
        infCK.putExtra("mainsize", "0");
        getActivity().startActivity(infCK);
        getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }


    /**
     * Scales the header images and the list margins to the device. Most sizes are percentages of
     * the screen width, but the content top margin uses the screen height.
     */
    public final void applyLayoutSizes() {
        avatarSize = (int)AppUtils.percentOf(11f, AppUtils.getScreenWidth(getActivity()));
        leftPadding = (int)AppUtils.percentOf(2.78f, AppUtils.getScreenWidth(getActivity()));
        int accessory_height = (int)AppUtils.percentOf(14.81f, AppUtils.getScreenWidth(getActivity()));
        int divider_margin = (int)AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(getActivity()));

        RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) binding.imageLeft.getLayoutParams();
        layout_params.height = accessory_height;
        layout_params.width = accessory_height;
        // The left image gets right and bottom margins only.
        layout_params.setMargins(0, 0, divider_margin, divider_margin);
        binding.imageLeft.setLayoutParams(layout_params);

        int contentTopPadding = (int)AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams content_layout_params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        content_layout_params.setMargins(0,contentTopPadding, 0, 0);
        binding.recyclerView.setLayoutParams(content_layout_params);

        // layoutExtra gets the same top margin as the list. It is also the coach-mark focus
        // target.
        RelativeLayout.LayoutParams content_layout_params1 = (RelativeLayout.LayoutParams) binding.layoutExtra.getLayoutParams();
        content_layout_params1.setMargins(0,contentTopPadding, 0, 0);
        binding.layoutExtra.setLayoutParams(content_layout_params1);

        ViewGroup.LayoutParams params = binding.imageRight.getLayoutParams();
        params.width = avatarSize;
        params.height = avatarSize;
        binding.imageRight.setLayoutParams(params);

        binding.layoutBottom.setPadding(leftPadding, 0, 0, 0);
    }

    /*
        Shows the coach marks overlay for the managers list
     */
    public final void showManagersCoachMarks() {
        // Set before building, so the flag is already true while the overlay is being prepared.
        coachMarksShowing = true;
        // Focuses layoutExtra with a rounded rectangle at factor 0.7 and lets touches reach the
        // focused view. With closeOnTouch off, the overlay closes only through the custom view's
        // buttons.
        coachMarksBuilder = new FancyShowCaseView.Builder(getActivity())
                .focusOn(binding.layoutExtra)
                .fitSystemWindows(true)
                .enableAutoTextPosition()
                .enableTouchOnFocusedView(true)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .focusRectSizeFactor(0.7)
                .customView(R.layout.coach_marks_managers, view -> setupCoachMarks(view))
                .closeOnTouch(false)
                .build();
        // Dismiss and skip both clear the flag, so either way of leaving counts as not showing.
        coachMarksBuilder.setDismissListener(new DismissListener() {
            @Override
            public void onDismiss(@Nullable String dissmissType) {
                coachMarksShowing = false;
            }

            @Override
            public void onSkipped(@Nullable String dissmissType) {
                coachMarksShowing = false;
            }
        });

        showCoachMarks();
    }


    public final void showCoachMarks() {
        // Each call builds a fresh queue holding only the current coachMarksBuilder.
        coachMarks = new FancyShowCaseQueue().add(coachMarksBuilder);
        coachMarks.show();
    }

    public void hideCoachMarks() {
        coachMarksShowing = false;
        // Hides the view directly rather than through the queue, and needs coachMarksBuilder to
        // have been built.
        coachMarksBuilder.hide();
    }


    /**
     * Always a full server round trip (id 3066), which ends in a new adapter rather than an
     * in-place update.
     */
    public final void reloadManagers() {
        fetchManagers();
    }

    /**
     * Applies a response string supplied by the caller, exactly as a 3067 reply is handled.
     */
    public void refreshManagers(String message) {
        applyManagersResponse(message);
    }

    /**
     * In-place refresh. It does not read ValidTill or record the current manager, and it reuses
     * the existing adapter. It therefore relies on an earlier 3066 reply having created adapter.
     */
    public final void applyManagersResponse(String response) {
        try {
            JSONObject jobj = new JSONObject(response);

            // The upgrade fields are read before the Error check, so a "-9" response can supply
            // its own dialog text.
            if (jobj.has("PlanUpgradeMessage"))
                planUpgradeMessage = jobj.getString("PlanUpgradeMessage");

            if (jobj.has("FeatureID"))
                featureId = jobj.getString("FeatureID");

            if (jobj.has("ReferralMessage"))
                referralMessage = jobj.getString("ReferralMessage");

            // Success is signalled by the text "null" in Error, compared case-insensitively. The
            // list is touched only when RetString is also present.
            if (jobj.getString("Error").equalsIgnoreCase(
                    "null")) {
                if (jobj.has("RetString")) {
                    JSONArray Jarray = jobj.getJSONArray("managers");

                    // An empty array clears nothing and adds nothing, so the previous rows stay on
                    // screen.
                    if (Jarray.length() > 0)
                        managers.clear();

                    ManagerInfo owner = null;
                    for (int i = 0; i < Jarray.length(); i++) {
                        ManagerInfo managerInfo = new ManagerInfo();
                        managerInfo.id = Jarray.getJSONObject(i).getString("ManagerId");
                        managerInfo.name = Jarray.getJSONObject(i).getString("ManagerName");
                        managerInfo.acceptance = Jarray.getJSONObject(i).getString("Acceptance");
                        managerInfo.owner = Jarray.getJSONObject(i).optString("isOwner");
                        managerInfo.mobileNo = Jarray.getJSONObject(i).optString("MobileNo");
                        managerInfo.inBoomer = Jarray.getJSONObject(i).getString("InBoomer");
                        managerInfo.picture = Jarray.getJSONObject(i).getString("Picture");
                        managerInfo.currentManager = Jarray.getJSONObject(i).getString(
                                "CurrentManager");

                        // If several rows are flagged "T", the last one wins the front position.
                        if (managerInfo.owner.equalsIgnoreCase("T"))
                            owner = managerInfo;
                        managers.add(managerInfo);
                    }

                    // the owner is always listed first
                    ArrayList<ManagerInfo> tempList = new ArrayList<>();
                    // Example: rows A, B(owner), C become B, A, C. When no row is the owner,
                    // remove(null) finds nothing and the order is kept.
                    if (owner != null)
                        tempList.add(owner);
                    managers.remove(owner);
                    tempList.addAll(managers);

                    managers.clear();
                    managers.addAll(tempList);
                    binding.recyclerView.invalidate();

                    // managers was refilled in place, so notifying the adapter that shares it is
                    // enough to redraw.
                    adapter.notifyDataSetChanged();

                    // RetString is shown on CommonScreen only when that screen instance exists and
                    // the text is non-blank and not "null".
                    if (CommonScreen.instance != null)
                        if (jobj.optString("RetString") != null && jobj.optString("RetString").trim().length() > 0 && !jobj.optString("RetString").equalsIgnoreCase("null"))
                            ((CommonScreen) CommonScreen.instance).showMessageDialog(jobj.optString("RetString"));
                }

            } else if (jobj.getString("Error").equalsIgnoreCase("-9"))
            {
                // An Error of "-9" opens the upgrade dialog with the plan and referral values
                // collected above.
                DialogHelper.showUpgradeAccountDialog(getActivity(), "26172374200026",
                        planUpgradeMessage, AppPrefs.getBusinessId(getActivity()), featureId,
                        referralMessage);
            } else {
                // Any other Error text is shown to the user verbatim.
                DialogHelper.showMessageDialog(getActivity(), jobj.getString("Error"));
            }

        } catch (JSONException e) {
            // A missing required key throws mid-loop. Rows already added stay in managers, and the
            // adapter is not notified.
            e.printStackTrace();
        }
    }

    /**
     * Binds each ManagerInfo to a swipeable row. The list is the fragment's own managers object,
     * passed in by the caller.
     */
    public class ManagersAdapter extends RecyclerSwipeAdapter<ManagersAdapter.ManagerViewHolder> {
        public Context context;
        public List<ManagerInfo> managers;
        public int selectedIndex = -1;
        /**
         * Tracks the open or closed state of each bound row by position.
         */
        public SwipeItemRecyclerMangerImpl swipeManager = new SwipeItemRecyclerMangerImpl(this);

        public ManagersAdapter(Context context, List<ManagerInfo> managers) {
            this.managers = managers;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(final ManagerViewHolder holder, int position) {
            // Copied into a final local so the click listeners below can use the bound position.
            final int pos = position;
            ManagerInfo managerInfo = managers.get(pos);

            holder.getBinding().swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            holder.getBinding().subtitleText.setText(managerInfo.name);

            // Owner takes precedence over acceptance. "A" clears the label, while "D" and "P" show
            // declined and pending.
            if (managerInfo.owner.equalsIgnoreCase("T")) {
                holder.getBinding().actionTextE.setText(R.string.owner_lable);
                // Visibility is only ever set to VISIBLE in these branches. A recycled row keeps
                // its earlier visibility and, for unlisted acceptance codes, its earlier text.
                holder.getBinding().actionTextE.setVisibility(View.VISIBLE);
            } else if (managerInfo.acceptance.equalsIgnoreCase("A"))
                holder.getBinding().actionTextE.setText("");
            else if (managerInfo.acceptance.equalsIgnoreCase("D")) {
                holder.getBinding().actionTextE.setText(R.string.main_managers_declined);
                holder.getBinding().actionTextE.setVisibility(View.VISIBLE);
            } else if (managerInfo.acceptance.equalsIgnoreCase("P")) {
                holder.getBinding().actionTextE.setText(R.string.manager_pending);
                holder.getBinding().actionTextE.setVisibility(View.VISIBLE);
            }

            // mobileNo comes from optString, so a missing key yields "" and an empty label.
            // "4412345" is shown as "+4412345".
            if (managerInfo.mobileNo.trim().length() > 0) {
                holder.getBinding().actionTextD.setText("+" + managerInfo.mobileNo);
            } else {
                holder.getBinding().actionTextD.setText("");
            }

            if (managerInfo.picture != null && managerInfo.picture.length() > 0
                    && !managerInfo.equals("") && !managerInfo.picture.equalsIgnoreCase("null")) {
                // A usable picture URL is loaded centre-cropped with a transparent background.
                Glide.with(getActivity()).load(managerInfo.picture)
                        .centerCrop().into(holder.getBinding().iconView);
                holder.getBinding().iconView.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                // Clearing the image and setting a plain colour keeps a recycled row from showing
                // the previous manager's picture.
                holder.getBinding().iconView.setImageResource(0);
                holder.getBinding().iconView.setBackgroundColor(getResources().getColor(R.color.view_line_color));
            }

            holder.getBinding().actionBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records which row to remove before the dialog opens. The dialog's OK button
                    // and the later reply both read this index.
                    ManagersFragment.this.selectedPosition = pos;
                    holder.getBinding().swipeLayout.close();
                    showRemoveDialog();
                }
            });

            holder.getBinding().deleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete area only closes an open row and never removes anything itself.
                    if (holder.getBinding().swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                        // close it
                        holder.getBinding().swipeLayout.close();
                    }
                }
            });

            // Registers this row with swipeManager so its open state follows the position.
            swipeManager.bindView(holder.getBinding().getRoot(), position);
            // Applies the binding immediately so the row is complete before it is laid out.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Id of the SwipeLayout inside each row layout.
            return R.id.swipe;
        }

        @Override
        public ManagerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.add_remove_manager_list_items, parent, false);
            return new ManagerViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return managers != null ? managers.size() : 0;
        }

        /**
         * Reads avatarSize and leftPadding from the fragment when created, so applyLayoutSizes
         * must have run before the first row is built.
         */
        public class ManagerViewHolder extends RecyclerView.ViewHolder {
            public SwipeItemBinding binding;

            public ManagerViewHolder(View itemView) {
                super(itemView);
                // The row layout is bound as SwipeItemBinding, which getBinding exposes to
                // onBindViewHolder.
                binding = DataBindingUtil.bind(itemView);

                ViewGroup.LayoutParams params = binding.iconView.getLayoutParams();
                params.height = avatarSize;
                params.width = avatarSize;
                binding.iconView.setLayoutParams(params);

                binding.rowContainer.setPadding(leftPadding, 0, 0, 0);

            }

            public SwipeItemBinding getBinding() {
                return binding;
            }
        }
    }

    /*
     * Hides the progress dialog and dispatches the response by request id
     */
    @Override
    public void onStringResponse(int id, String message, Boolean isError)
            throws Exception {
        // The progress indicator is hidden for every reply, including errors, before any routing.
        ProgressHelper.hideProgress();
        if (!isError) {
            // An empty or null message is ignored, and ids other than the three below fall through
            // with no effect.
            if (message != null && message.length() > 0) {
                switch (id) {
                    case 3066:
                        parseManagersResponse(message);
                        break;
                    case 3067:
                        applyManagersResponse(message);
                        break;
                    case 3068:
                        parseRemoveResponse(message);
                        break;
                }
            }
        } else {
            JSONObject jobj = new JSONObject(message);
        }
    }

    /**
     * Full load. It rebuilds managers from the reply, stores the current manager's id in AppPrefs,
     * moves the owner first and attaches a new adapter. It may also show the coach marks on first
     * visit.
     */
    public final void parseManagersResponse(String response) {
        try {
            JSONObject jobj = new JSONObject(response);

            if (jobj.getString("Error").equalsIgnoreCase("null")) {
                if (jobj.has("RetString")) {
                    JSONArray Jarray = jobj.getJSONArray("managers");

                    if (Jarray.length() > 0) {
                        managers.clear();
                        // Detaching the adapter before clearing stops the list from binding
                        // against an emptied data set.
                        binding.recyclerView.setAdapter(null);
                    }

                    ManagerInfo owner = null;
                    for (int i = 0; i < Jarray.length(); i++) {
                        ManagerInfo managerInfo = new ManagerInfo();
                        managerInfo.id = Jarray.getJSONObject(i).getString("ManagerId");
                        managerInfo.name = Jarray.getJSONObject(i).getString("ManagerName");
                        managerInfo.acceptance = Jarray.getJSONObject(i).getString("Acceptance");
                        managerInfo.inBoomer = Jarray.getJSONObject(i).getString("InBoomer");
                        managerInfo.picture = Jarray.getJSONObject(i).getString("Picture");
                        managerInfo.validTill = Jarray.getJSONObject(i).getString("ValidTill");
                        managerInfo.owner = Jarray.getJSONObject(i).optString("isOwner");
                        managerInfo.mobileNo = Jarray.getJSONObject(i).optString("MobileNo");
                        managerInfo.currentManager = Jarray.getJSONObject(i).getString("CurrentManager");
                        if (managerInfo.id.equalsIgnoreCase(AppPrefs.getAccountId(getActivity())))
                            ;
                        if (managerInfo.currentManager.equalsIgnoreCase("T")) {
                            // The last row with CurrentManager "T" sets the stored current-manager
                            // id.
                            AppPrefs.setCurrentManagerId(getActivity(), managerInfo.id);
                            if (managerInfo.picture != null && managerInfo.picture.length() > 0
                                    && !managerInfo.picture.equals("") && !managerInfo.picture.equalsIgnoreCase("null")) {
                            }
                        }
                        if (managerInfo.owner.equalsIgnoreCase("T"))
                            owner = managerInfo;
                        managers.add(managerInfo);
                    }

                    // the owner is always listed first
                    ArrayList<ManagerInfo> tempList = new ArrayList<>();
                    if (owner != null)
                        tempList.add(owner);
                    managers.remove(owner);
                    tempList.addAll(managers);

                    managers.clear();
                    managers.addAll(tempList);

                    adapter = new ManagersAdapter(getActivity(), managers);
                    // Single mode lets only one row stay swiped open at a time.
                    adapter.setMode(Attributes.Mode.Single);

                    binding.recyclerView.setAdapter(adapter);
                }

                // The flag is switched to "F" before the overlay is shown, so it appears at most
                // once. Otherwise the focus target layoutExtra is hidden.
                if (AppPrefs.getManagersFirstTime(getActivity()).equalsIgnoreCase("T")) {
                    AppPrefs.setManagersFirstTime(getActivity(),"F");
                    showManagersCoachMarks();
                } else {
                    binding.layoutExtra.setVisibility(View.GONE);
                }

            } else {
                // A non-"null" Error is shown verbatim and the list is left untouched.
                DialogHelper.showMessageDialog(getActivity(), jobj.getString("Error"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the 3068 reply. Only Error "null" with RetString "1" counts as a removal. Any other
     * success-shaped reply returns with no dialog, while the error cases end in exactly one
     * message dialog.
     */
    public final void parseRemoveResponse(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String message = "";

            if (jobj.getString("Error").equalsIgnoreCase("null")) {
                if (!jobj.has("RetString") || !jobj.getString("RetString").equalsIgnoreCase("1")) {
                    return;
                }
                // selectedPosition must still point at the row that was sent. Removing the current
                // manager triggers a full reload instead of a local removal, and the index is left
                // as it is.
                if (managers.get(selectedPosition).currentManager.equalsIgnoreCase("T")) {
                    reloadManagers();
                    message = getResources().getString(R.string.remove_manger_success);
                } else {
                    // Removal by index. The fresh adapter redraws the shortened list, and the
                    // index is then cleared.
                    managers.remove(selectedPosition);
                    adapter = new ManagersAdapter(getActivity(), managers);
                    binding.recyclerView.setAdapter(adapter);
                    selectedPosition = -1;
                    message = getResources().getString(R.string.remove_manger_success);
                }
            } else if (jobj.getString("Error").equalsIgnoreCase("-3")){
                message = getResources().getString(R.string.remove_manger_fail);
            } else if (jobj.getString("Error").equalsIgnoreCase("-1")){
                message = getResources().getString(R.string.remove_self);
            } else {
                message = jobj.getString("Error");
            }

            DialogHelper.showMessageDialog(getActivity(), message);
        } catch (JSONException e) {
                e.printStackTrace();
            }
    }


    public final void removeSelectedManager() {
        sendRemoveRequest();
    }

    /**
     * Needs a valid selectedPosition. The selected row's id, InBoomer flag and name are added to
     * the common request parameters. A failed put is only printed, and the request is still sent.
     */
    public final void sendRemoveRequest() {

        JsonParams pp = new JsonParams();
        JSONObject params = pp.buildParamsWithPair(true, true, false, getActivity(), "null", "null");
        try {
            params.put("ManagerID", managers.get(selectedPosition).id);
            params.put("InBoomer", managers.get(selectedPosition).inBoomer);
            params.put("ManagerName", managers.get(selectedPosition).name);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Id 3068 routes the reply to parseRemoveResponse through this fragment's
        // onStringResponse.
        ApiRequest ep = new ApiRequest(getActivity(), 3068, params, this, true);
        ep.dispatchRequest();
    }

    /**
     * Sends only the common parameters, under id 3066, so the reply goes to parseManagersResponse.
     */
    public final void fetchManagers() {

        JsonParams pp = new JsonParams();
        JSONObject params = pp.buildParamsWithPair(true, true, false, getActivity(), "null", "null");


        ApiRequest ep = new ApiRequest(getActivity(), 3066, params, this, true);
        ep.dispatchRequest();
    }

    /**
     * Reuses the mobile-verification popup as a remove confirmation: it hides the number and
     * confirmation lines and relabels the buttons Cancel and OK. Any exception while building it
     * is swallowed and no dialog appears.
     */
    public final void showRemoveDialog() {
        try {
            Rect rectangle = new Rect();

            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            final Dialog managerRemoveDialog = new Dialog(getActivity());
            managerRemoveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the layout's own drawing visible.
            managerRemoveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Not cancelable, so only the two buttons close the dialog.
            managerRemoveDialog.setCancelable(false);

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View layout = inflater.inflate(R.layout.verify_mobile_number_confirmation_popup, null);

            //Numbers
            TextView manager_mobile_numbr_popup = (TextView) layout.findViewById(R.id.verify_mobile_numbr_popup);
            //Editbutton
            TextView manager_mobile_edit_numbr_popup = (TextView) layout.findViewById(R.id.verify_mobile_popup_edit);
            TextView manager_mobile_okay = (TextView) layout.findViewById(R.id.verify_mobile_popup_okay);
            LinearLayout buttons_layout = (LinearLayout) layout.findViewById(R.id.buttons_layout);
            buttons_layout.setPadding(20, 0, 20, 20);

            // confirmation
            TextView textheader = (TextView) layout.findViewById(R.id.verify_mobile_header_verification);
            // Plain setTextSize uses scaled pixels (sp).
            textheader.setTextSize(20);
            TextView text_confirmation = (TextView) layout.findViewById(R.id.verify_mobile_text_confirmation);
            TextView text_sms_alert = (TextView) layout.findViewById(R.id.verify_mobile_sms_alert_text);
            text_sms_alert.setText(getResources().getString(R.string.remove_alert));
            textheader.setText(getResources().getString(R.string.app_name));


            text_confirmation.setVisibility(View.GONE);
            manager_mobile_numbr_popup.setVisibility(View.GONE);

            manager_mobile_edit_numbr_popup.setText(getResources().getString(R.string.alert_dialog_cancel));

            manager_mobile_okay.setText(getResources().getString(R.string.okay));

            textheader.setTypeface(boldFont);
            manager_mobile_edit_numbr_popup.setTypeface(boldFont);
            manager_mobile_okay.setTypeface(boldFont);
            manager_mobile_numbr_popup.setTypeface(lightFont);
            text_confirmation.setTypeface(lightFont);
            text_sms_alert.setTypeface(lightFont);

            manager_mobile_edit_numbr_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerRemoveDialog.dismiss();
                    // Cancelling clears the selection so no stale row index remains.
                    ManagersFragment.this.selectedPosition = -1;
                }
            });

            manager_mobile_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerRemoveDialog.dismiss();
                    // The dialog is dismissed before the request is sent, and the reply is handled
                    // asynchronously by parseRemoveResponse.
                    removeSelectedManager();
                }
            });

            managerRemoveDialog.setContentView(layout);

            // Set after setContentView so the window spans the full width and wraps its content's
            // height.
            managerRemoveDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            managerRemoveDialog.show();
        } catch (Exception e) {
        }
    }


}
