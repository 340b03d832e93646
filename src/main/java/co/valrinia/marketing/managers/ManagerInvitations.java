/*
 * Shows a server-fetched list of manager invitations and lets the user answer each one with "A" or
 * "D". onCreate binds the layout and calls setupViews, which sizes the header icons, sets up the
 * list and sends request 4001. Replies reach onStringResponse, which passes 4001 to
 * handleInvitationsResponse (fills the shared invitations list) and 4002 to handleActionResponse
 * (stores a business ID and drops the answered row). A row tap records selectedIndex and action,
 * which sendSelectedAction reads; until the 4002 reply resets selectedIndex, other taps are
 * ignored. When no rows remain, or the add-more button is tapped, routeToNextScreen picks the next
 * screen from stored preferences and finishes.
 */
package co.valrinia.marketing.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.onboarding.NoBusinessScreen;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import d.a.a.k0.decoration.SpacingItemDecoration;
import app.databinding.ListSectionBinding;
import app.databinding.GridBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.core.common.managers.model.Invitation;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagerInvitations extends AppCompatActivity
        implements StringCallback {

    /**
     * Position of the invitation being answered, or -1 when none; row taps are ignored while it is
     * not -1, and each 4002 reply sets it back to -1.
     */
    public int selectedIndex = -1;
    /**
     * Status code sent for the selected row: rowOne sets "A" and rowTwo sets "D"; it is set to
     * null after each list rebuild.
     */
    public String action = "";
    public boolean businessSaved = false;
    /**
     * Shared list: the adapter is built with this same reference, handleInvitationsResponse
     * appends to it and handleActionResponse removes from it.
     */
    public ArrayList<Invitation> invitations = new ArrayList<>();
    /**
     * True only when the launching intent has FROMGCM equal to "T" ignoring case; it decides
     * whether the close panel shows and whether tapping it leaves the screen.
     */
    public boolean fromGcm = false;
    public ListSectionBinding binding;

    public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationViewHolder> {

        public int selectedPosition = -1;
        public Context context;
        public CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;
        public List<Invitation> invitations;

        public class InvitationViewHolder extends RecyclerView.ViewHolder {
            public GridBinding binding;

            public InvitationViewHolder(View view) {
                super(view);
                // Attaches a GridBinding to the inflated row so onBindViewHolder can reach its
                // views by field.
                binding = DataBindingUtil.bind(view);
            }

            public GridBinding getBinding() {
                return binding;
            }
        }

        public InvitationAdapter(Context context, List<Invitation> items) {
            this.invitations = items;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(final InvitationViewHolder pitViewHolder, final int position) {
            Invitation pit = invitations.get(position);

            pitViewHolder.getBinding().labelOne.setText(pit.description);
            pitViewHolder.getBinding().labelTwo.setText(pit.userName);

            // The photo loads only when picture is non-null, non-empty and not the text "null" in
            // any case; it is read from the activity's list, which is the same list this adapter
            // was given.
            if (ManagerInvitations.this.invitations.get(position).picture != null
                    && ManagerInvitations.this.invitations.get(position).picture.length() > 0
                    && !ManagerInvitations.this.invitations.get(position).picture.equals("")
                    && !ManagerInvitations.this.invitations.get(position).picture.equalsIgnoreCase("null")) {
                Glide.with(ManagerInvitations.this)
                        .load(pit.picture)
                        .into(pitViewHolder.getBinding().photo);
            } else {
                // Clearing the image and setting a placeholder colour stops a recycled holder from
                // keeping the previous item's photo.
                pitViewHolder.getBinding().photo.setImageResource(0);
                pitViewHolder.getBinding().photo.setBackgroundColor(getResources().getColor(R.color.view_line_color));
            }

            pitViewHolder.getBinding().rowTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedIndex != -1) {
                        return;
                    }
                    // The position captured at bind time stays correct because the adapter is
                    // replaced after every removal.
                    selectedIndex = position;
                    action = "D";
                    sendSelectedAction();
                }
            });

            pitViewHolder.getBinding().rowOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedIndex != -1) {
                        return;
                    }
                    selectedIndex = position;
                    action = "A";
                    sendSelectedAction();
                }
            });

            // Applies the binding changes now so the row is complete before it is drawn.
            pitViewHolder.getBinding().executePendingBindings();
        }

        @Override
        public InvitationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
            // Inflated without attaching to the parent; RecyclerView attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.manager_list_item, viewGroup, false);

            return new InvitationViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return invitations != null ? invitations.size() : 0;
        }
    }

    /**
     * Parses the 4002 reply. If RetString is not "-1" it is stored as the business ID, except on a
     * decline while a usable ID is already stored. For example, accepting with RetString "123"
     * stores "123" and clears the manager-request flag, while declining with "77" already stored
     * leaves preferences unchanged.
     */
    public final void handleActionResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);

            // Save business ID
            if (!object.getString("RetString").equalsIgnoreCase("-1")) {
                // The empty branch keeps the stored ID; a decline with no usable stored ID still
                // saves RetString.
                if (action.equalsIgnoreCase("D") && AppPrefs.getBusinessId(this) != null && AppPrefs.getBusinessId(this).length() > 0
                        && !AppPrefs.getBusinessId(this).equalsIgnoreCase("")
                        && !AppPrefs.getBusinessId(this).equalsIgnoreCase("null")) {
                } else {
                    businessSaved = true;
                    AppPrefs.setHasManagerRequests(this, false);
                    AppPrefs.setBusinessId(this, object.getString("RetString"));
                    AppPrefs.setIsInOnboard(this, "F");
                }

            }
            if (invitations.size() > 0) {
                // Removes the row that was answered. This relies on selectedIndex still holding
                // the tapped position; further taps are ignored until the reply is handled.
                invitations.remove(selectedIndex);

            }
            if (invitations.size() > 0) {
                // Refresh List
                binding.recyclerView.setAdapter(null);
                // Clearing and then setting a new adapter rebinds every row, so the positions
                // captured in the click listeners match the shorter list.
                binding.recyclerView.setAdapter(new InvitationAdapter(ManagerInvitations.this, invitations));
                selectedIndex = -1;
                action = null;
            } else {
                // The last invitation has been answered, so the screen is left.
                routeToNextScreen();
            }
        } catch (JSONException e) {
            // A reply without RetString stops here, leaving the row in the list; onStringResponse
            // still resets selectedIndex.
            e.printStackTrace();
        }
    }

    /**
     * Gives the three header icons the same square size from 5% of screen width and the same
     * margin on all sides from 2.61% of screen height, both through AppUtils.percentOf and
     * truncated to int.
     */
    public final void resizeActionIcons() {
        int desiredHeight = (int) AppUtils.percentOf(5f, AppUtils.getScreenWidth(this));
        int desiredMarginFromAllEdges = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        // The params are changed in place and then set back, so the icon is measured again with
        // the new size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlStatus.iconFour.getLayoutParams();
        layoutParams.height = desiredHeight;
        layoutParams.width = desiredHeight;
        layoutParams.setMargins(
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges
        );
        binding.rlStatus.iconFour.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) binding.rlStatus.iconTwo.getLayoutParams();
        layoutParams.height = desiredHeight;
        layoutParams.width = desiredHeight;
        layoutParams.setMargins(
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges
        );
        binding.rlStatus.iconTwo.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) binding.rlStatus.iconThree.getLayoutParams();
        layoutParams.height = desiredHeight;
        layoutParams.width = desiredHeight;
        layoutParams.setMargins(
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges,
                desiredMarginFromAllEdges
        );
        binding.rlStatus.iconThree.setLayoutParams(layoutParams);
    }

    // route to another screen
    public final void routeToNextScreen() {
        AppPrefs.setHasManagerRequests(this, false);
        if (Home.instance == null) {
            String onboardId = AppPrefs.getOnboardId(this);
            String businessId = AppPrefs.getBusinessId(this);
            String accountId = AppPrefs.getAccountId(this);
            String isVerified = AppPrefs.getVerifiedStatus(this);
            String finishOnboard = AppPrefs.getIsOnboardFinish(this);

            // A business is already set
            if (businessId.trim().length() > 0) {
                startActivity(new Intent(ManagerInvitations.this, Home.class));
            } else {
                AppPrefs.setIsOnboardFinish(ManagerInvitations.this, "F");
                AppPrefs.setZeroBusiness(ManagerInvitations.this, true);
                NoBusinessScreen.launch(
                        new WeakReference<>(ManagerInvitations.this),
                        false
                );
            }
        }
        // Runs on every path, including when Home.instance already exists and nothing is started.
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context that
        // BaseApplicationBM.wrapContext returns.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    // Handle response for invitations
    public final void handleInvitationsResponse(String response) {
        // A BusinessID key marks onboarding finished, and its value is stored only when no usable
        // ID is stored and the value is non-empty and not "null". The Error field then decides the
        // outcome: "null" fills the list, "-1" opens Home when a business is stored, and anything
        // else shows the error text in a dialog.
        try {
            JSONObject object = new JSONObject(response);
            // Save business ID
            if (object.has("BusinessID")) {
                AppPrefs.setIsOnboardFinish(this, "T");
                if (AppPrefs.getBusinessId(this) != null && AppPrefs.getBusinessId(this).length() > 0
                        && !AppPrefs.getBusinessId(this).equalsIgnoreCase("")
                        && !AppPrefs.getBusinessId(this).equalsIgnoreCase("null")) {
                } else if (object.getString("BusinessID") != null
                        && object.getString("BusinessID").length() > 0
                        && !object.getString("BusinessID").equalsIgnoreCase("")
                        && !object.getString("BusinessID").equalsIgnoreCase("null")) {
                    AppPrefs.setBusinessId(this, object.getString("BusinessID"));
                    AppPrefs.setIsInOnboard(this, "F");
                }


            }
            if (object.getString("Error").equalsIgnoreCase("null")) {
                JSONArray jsonArray = object.getJSONArray("Invitations");
                if (jsonArray.length() > 0) {
                    // New entries are added after any already in the list; the list is never
                    // cleared here.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Invitation invitation = new Invitation();
                        // A missing key throws JSONException, which leaves earlier entries in the
                        // list without the adapter being rebuilt.
                        invitation.description = jsonArray.getJSONObject(i).getString("Description");
                        invitation.invitedOn = jsonArray.getJSONObject(i).getString("InvitedOn");
                        invitation.picture = jsonArray.getJSONObject(i).getString("Picture");
                        invitation.userName = jsonArray.getJSONObject(i).getString("UserName");
                        invitation.businessId = jsonArray.getJSONObject(i).getString("BusinessID");
                        invitations.add(invitation);
                    }

                    // Refresh List
                    binding.recyclerView.setAdapter(null);
                    binding.recyclerView.setAdapter(new InvitationAdapter(ManagerInvitations.this, invitations));
                    selectedIndex = -1;
                    action = null;
                }
            } else if (object.getString("Error").equalsIgnoreCase("-1")) {
                if (AppPrefs.getBusinessId(this) != null && AppPrefs.getBusinessId(this).length() > 0
                        && !AppPrefs.getBusinessId(this).equalsIgnoreCase("")
                        && !AppPrefs.getBusinessId(this).equalsIgnoreCase("null")) {
                    // NEW_TASK starts Home, and this activity is not finished on this path.
                    Intent intent = new Intent(this, Home.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    DialogHelper.showMessageDialogFinish(
                            this,
                            object.getString("Error")
                    );
                }

            } else {
                DialogHelper.showMessageDialogFinish(
                        this,
                        object.getString("Error")
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after parsing even when it failed, enabling the button that onCreate disabled; it
        // is only reached for a non-error, non-null 4001 reply.
        binding.tvAddMore.setEnabled(true);
    }

    // Send the chosen status for the selected invitation
    public final void sendSelectedAction() {
        // Needs selectedIndex set by a row tap, because the BusinessID lookup indexes the list
        // with it; the Status pair carries action.
        JSONObject params = new JsonParams().buildParamsWithPair(true,
                false,
                false,
                this,
                "Status",
                action);
        try {
            params.put("BusinessID", invitations.get(selectedIndex).businessId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with request id 4002 and this activity as callback, so the reply comes back through
        // onStringResponse.
        ApiRequest businessApiEndpoints = new ApiRequest(
                this,
                4002,
                params,
                this,
                true
        );
        businessApiEndpoints.dispatchRequest();

    }

    // Send Request to load invitations
    public final void loadInvitations() {
        // Passes the text "null" as both key and value of the extra pair; the reply comes back as
        // request 4001.
        JSONObject params = new JsonParams().buildParamsWithPair(true,
                false,
                false,
                this,
                "null",
                "null");
        ApiRequest businessApiEndpoints = new ApiRequest(
                this,
                4001,
                params,
                this,
                true
        );
        businessApiEndpoints.dispatchRequest();
    }

    public final void setupViews() {
        // Adjust icons
        resizeActionIcons();
        // Adds 10dp of top spacing per row; setupViews runs once, from onCreate, so the spacing is
        // added once.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(
                AppUtils.intDpToPixels(10, this),
                "top"
        ));
        binding.rlStatus.label3.setText(R.string.manager_invitations);
        binding.rlStatus.iconFour.setImageResource(R.mipmap.ic_back);
        binding.rlStatus.iconTwo.setImageResource(0);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.rlStatus.panel7.setEnabled(false);
        // Sent before onCreate reads FROMGCM; handling the reply does not depend on fromGcm.
        loadInvitations();

        // Go back
        binding.rlStatus.panel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fromGcm is read at tap time, so the value set later in onCreate applies; without
                // it the tap does nothing.
                if (fromGcm) {
                    routeToNextScreen();
                }
            }
        });
        binding.tvAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen whether or not invitations remain.
                routeToNextScreen();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding has to be set here because setupViews and every handler use it.
        binding = DataBindingUtil.setContentView(
                ManagerInvitations.this, R.layout.manager_invitations
        );
        // Stays disabled until an invitations reply has been handled.
        binding.tvAddMore.setEnabled(false);

        // Set true on entry; routeToNextScreen clears it, and so does an accept reply that stores
        // a business ID.
        AppPrefs.setHasManagerRequests(this, true);
        setupViews();

        // An absent extra, or any value other than "T" ignoring case, leaves fromGcm false.
        if (getIntent().hasExtra("FROMGCM")) {
            if (getIntent().getStringExtra("FROMGCM").equalsIgnoreCase("T")) {
                fromGcm = true;
            } else {
                fromGcm = false;
            }
        } else {
            fromGcm = false;
        }

        if(fromGcm) {
            binding.rlStatus.panel6.setVisibility(View.VISIBLE);
        } else {
            // Without a notification origin, the close button is hidden (leaving the title its room) and the back icon cleared.
            binding.rlStatus.panel6.setVisibility(View.GONE);
            binding.rlStatus.iconFour.setImageResource(0);
        }
    }

    @Override
    public void onStringResponse(int reqId, String response, Boolean error) throws Exception {
        // The progress indicator is hidden for every reply. Replies flagged as errors or with null
        // bodies are not parsed.
        ProgressHelper.hideProgress();
        if(!error) {
            switch(reqId) {
                case 4001:
                    if(response != null) {
                        handleInvitationsResponse(response);
                    }
                    break;

                case 4002:
                    if(response != null) {
                        handleActionResponse(response);
                    }
                    break;
            }
        }
        // Runs even for failed or empty 4002 replies, so taps work again although the row stays in
        // the list.
        if (reqId == 4002) {
            selectedIndex = -1;
        }
    }

}
