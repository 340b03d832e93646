/*
 * Hosts one of several single-page screens in a ViewPager, chosen by a type string, under a shared
 * header with back, title and one optional right-hand action. onCreate reads the type, title and
 * voucher flag from the launching intent. setupViews then loads typefaces, sizes the header icons
 * and calls openScreen, which records the type in the static currentScreen and installs the
 * matching pager adapter. onStart starts a Branch session whose link data can switch the page to
 * subscriptions in voucher mode. onActivityResult and onClick read currentScreen to pick which
 * fragment, taken from the adapters' static fragments lists, gets a result or a header tap.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.AppConstants;
import app.databinding.TabPagerBinding2;
import app.category.NavPagerAdapter;
import app.category.ProfileFragment;
import app.appointments.AppointmentsPagerAdapter;
import app.gallery.GalleryListFragment;
import app.orders.PendingOrdersFragment;
import app.orders.OrdersPagerAdapter;
import app.ui.social.SocialChannelsFragment;
import app.aboutus.AboutUsFragment;
import app.posts.PostsFragment;
import app.catalog.labels.LabelsFragment;
import pricing.PricingFragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.orders.OrdersSearch;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class OptionalScreenForCenterReplacing extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every instance shares it; onActivityResult and onClick read it to route results
     * and taps, and openScreen is the only place in this class that writes it.
     */
    public static String currentScreen = "";
    public String type = "";
    public String title = "";
    /**
     * Set in onCreate and cleared in onDestroy, so it is null before creation and after
     * destruction.
     */
    public static OptionalScreenForCenterReplacing instance;
    public int iconPadding = 0;
    public int iconMargin = 0;
    public int verticalInset = 0;
    public int gapSmall = 0;
    /**
     * Header sizes filled in by applyLayoutSizes; they stay zero until setupViews has run, and
     * openScreen uses margin and iconPadding as title padding.
     */
    public int inset = 0, spacingMedium, spacingTiny, indicatorSize, paddingSmall, badgeSize, margin;
    public TabPagerBinding2 binding;
    public int pendingIndex = -1;
    public boolean dashboardVisible = false;

    public Typeface primaryTypeface = null, secondaryTypeface = null, tertiaryTypeface = null, regularTypeface = null;
    /**
     * Makes openScreen use the four-argument NavPagerAdapter constructor for subscriptions; it is
     * set from the nav extra or by the link listener.
     */
    public boolean voucherMode = false;
    public String label = "";
    public String pendingScreen = null;
    public String currentTitle = "";
    public String lastKey = "";
    public String subtitle = "", extraText = "", extraValue = "";
    public String pendingLink = "", pendingFeature = "";

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by
        // BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.optional_screen_center_replace);
        // Assigned before the extras are read and before setupViews, so the static reference is
        // live while the first page is built.
        instance = this;
        Intent intent = getIntent();
        // The extras must be read before setupViews, because it ends by calling openScreen with
        // these fields; a missing type stays empty and matches no case in openScreen.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        // The extra key is spelled as shown, so a caller must use the same key for the title to
        // arrive.
        if (intent.hasExtra("titile")) {
            title = intent.getStringExtra("titile");
        }
        if (intent.hasExtra("nav")) {
            // Only the value voucher, in any letter case, turns voucher mode on; any other value
            // leaves it false.
            if (intent.getStringExtra("nav").equalsIgnoreCase("voucher")) {
                voucherMode = true;
            }
        }
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps it from pointing at a destroyed activity.
        instance = null;
    }

    /**
     * Each size comes from AppUtils.percentOf with the given factor and the screen width or
     * height, so the header follows the device size; only the top margin of iconThree is a fixed
     * 10 dp.
     */
    public final void applyLayoutSizes() {
        iconPadding = (int) AppUtils.percentOf(5f, AppUtils.getScreenWidth(this));
        iconMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        verticalInset = (int) AppUtils.percentOf(1.88f, AppUtils.getScreenHeight(this));
        gapSmall = (int) AppUtils.percentOf(2.18f, AppUtils.getScreenHeight(this));
        inset = (int) AppUtils.percentOf(4f, AppUtils.getScreenWidth(this));
        spacingMedium = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        spacingTiny = (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this));
        indicatorSize = (int) AppUtils.percentOf(9.72f, AppUtils.getScreenWidth(this));
        paddingSmall = (int) AppUtils.percentOf(1.56f, AppUtils.getScreenHeight(this));
        // Used as both width and height of iconFour, iconOne's width and iconTwo, so iconFour and
        // iconTwo are equal squares.
        int bottomHeight = (int) AppUtils.percentOf(5.00f, AppUtils.getScreenWidth(this));
        margin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.pagerControls.iconFour.getLayoutParams();
        params.height = bottomHeight;
        params.width = bottomHeight;
        params.setMargins(margin, margin, margin, margin);
        binding.pagerControls.iconFour.setLayoutParams(params);

        RelativeLayout.LayoutParams params_r1 = (RelativeLayout.LayoutParams) binding.pagerControls.iconOne.getLayoutParams();
        // The layout keeps this empty button gone, so the title has its room; a zero height with
        // the image cleared would take no vertical space if it were shown.
        params_r1.height = 0;
        params_r1.width = bottomHeight;
        params_r1.setMargins(margin, margin, margin, margin);
        binding.pagerControls.iconOne.setLayoutParams(params_r1);
        try {
            // Clearing the image is wrapped so a failure here is only logged and the rest of the
            // sizing still runs.
            binding.pagerControls.iconOne.setImageResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        badgeSize = (int) AppUtils.percentOf(4f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.pagerControls.iconThree.getLayoutParams();
        // iconThree is a square badgeSize on each side; in openScreen only the Catalog case makes
        // it visible.
        param.width = param.height = badgeSize;
        param.setMargins(0, AppUtils.intDpToPixels(10, this), 0, 0);
        binding.pagerControls.iconThree.setLayoutParams(param);

        RelativeLayout.LayoutParams params_r = (RelativeLayout.LayoutParams) binding.pagerControls.iconTwo.getLayoutParams();
        params_r.height = bottomHeight;
        params_r.width = bottomHeight;
        params_r.setMargins(margin, margin, margin, margin);
        binding.pagerControls.iconTwo.setLayoutParams(params_r);
        // Tablets get a fixed 24 sp title; phones keep the size from the layout.
        if (AppUtils.isTabletLayout(this)) {
            binding.pagerControls.label3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        // iconFour shows the back image whatever screen is opened later.
        binding.pagerControls.iconFour.setImageResource(R.mipmap.ic_back);
    }

    public final void openHelp(String key) {
        // The intent is built on the application context and started with NEW_TASK;
        // HelpHeadWebview gets the fixed CLASSNAME HELPTIPS and the caller's key as helpkey.
        Intent detailIntent = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        detailIntent.putExtra("CLASSNAME", "HELPTIPS");
        detailIntent.putExtra("helpkey", key);
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(detailIntent);
        // The help page slides in from the top, and 0 gives the outgoing activity no exit
        // animation.
        overridePendingTransition(R.anim.abc_slide_in_top, 0);
    }

    public final void setupViews() {
        // Typefaces are loaded before the header is sized and the first page opened.
        primaryTypeface = AppPrefs.getRobotoBoldTypeface(this);
        regularTypeface = AppPrefs.getRobotoRegularTypeface(OptionalScreenForCenterReplacing.this);
        tertiaryTypeface = AppPrefs.getRobotoLightTypeface(this);
        secondaryTypeface = AppPrefs.getRobotoMediumTypeface(this);

        // Sizing must run before openScreen, since openScreen uses margin and iconPadding as title
        // padding and they would still be zero if it ran first.
        applyLayoutSizes();
        // Taps on these views all come to onClick, which acts only on the back and right-action
        // ids.
        binding.pagerControls.panel1.setOnClickListener(this);
        binding.pagerControls.panel7.setOnClickListener(this);
        binding.bodyContainer.setOnClickListener(this);
        openScreen(type, title);
    }

    public void resetPager(Activity aboutactivity) {
        // Acts only while the subscriptions page is open, treating the fragment at the pager's
        // current item as a PricingFragment; on any other screen the pager is left untouched.
        if (currentScreen.equalsIgnoreCase("subscriptions")) {
            PricingFragment pf = (PricingFragment) NavPagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
            PricingFragment.resetPager((PricingFragment) NavPagerAdapter.fragments.get(binding.viewPager.getCurrentItem()));
        }
    }

    public void openScreen(String type, String title) {
        // Stored first so results and taps that arrive later are routed by the new type.
        currentScreen = type;
        currentTitle = title;
        // The right action, its icon and the title padding are reset before the switch, so a
        // screen opened again, for instance by the link listener, does not keep the previous
        // screen's action; cases that need it turn it back on. An unknown type hits the default
        // case, leaving the header reset and the old adapter in place.
        binding.pagerControls.panel7.setVisibility(View.GONE);
        binding.pagerControls.iconTwo.setImageResource(0);
        binding.pagerControls.label3.setPadding(margin, 0, 0, 0);
        switch (type) {

            case "reviews":
                binding.pagerControls.label3.setText(title);
                // Each case drops the old adapter before setting a new one, so the pager rebuilds
                // its page; the second argument names the page, and every NavPagerAdapter call
                // here passes 1 as the third.
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "reviews", 1));
                break;
            case "Gallery":
                binding.pagerControls.label3.setText(title);
                // Gallery shows an edit icon as its right action, and onClick hands that tap to
                // the gallery fragment.
                binding.pagerControls.iconTwo.setImageResource(R.mipmap.ic_edit);
                binding.pagerControls.panel7.setVisibility(View.VISIBLE);
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "Gallery", 1));
                break;
            case "Posts":
                binding.pagerControls.label3.setText(title);
                // Posts and Offers differ here by this static flag on PostsFragment, F here and T
                // for Offers; it is set before the adapter is made, so it is already in place when
                // the page is built.
                PostsFragment.offersMode = "F";
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "Posts", 1));
                break;
            case "Offers":
                binding.pagerControls.label3.setText(title);
                PostsFragment.offersMode = "T";
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "Offers", 1));
                break;
            case "socialaccounts":
                // The title is pushed right by iconPadding plus margin; with iconPadding 54 and
                // margin 50 pixels it starts 104 pixels in. The adapter is asked for
                // socialsharings rather than the type string, and the help icon leads to openHelp.
                binding.pagerControls.label3.setPadding(iconPadding + margin, 0, 0, 0);
                binding.pagerControls.iconTwo.setImageResource(R.mipmap.ic_help);
                binding.pagerControls.panel7.setVisibility(View.VISIBLE);
                binding.pagerControls.label3.setText(title);
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "socialsharings", 1));
                break;
            case "Catalog":
                // No case in this switch hides iconThree again, so it stays visible if another
                // screen is opened later in the same activity.
                binding.pagerControls.iconThree.setVisibility(View.VISIBLE);
                binding.pagerControls.label3.setText(title);
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "Catalog", 1));
                break;
            case "subscriptions":
                binding.pagerControls.label3.setText(title);
                binding.viewPager.setAdapter(null);
                // In voucher mode the four-argument constructor is used with true; otherwise the
                // usual three-argument one.
                if (voucherMode) {
                    binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "subscriptions", 1, true));
                } else {
                    binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "subscriptions", 1));
                }
                break;
            case "messages":
                binding.pagerControls.label3.setText(title);
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "Messages", 1));
                break;
            case "dashboard":
                binding.pagerControls.label3.setText(title);
                // dashboardVisible is set true here and no other case resets it.
                dashboardVisible = true;
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "Dashboard", 1));
                break;
            case "account":
                binding.pagerControls.label3.setText(title);
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "account", 1));
                break;
            // AboutUs and orders both get the AboutUs adapter and two tabs on the orders strip;
            // currentScreen still records which one was asked for, so onClick and onActivityResult
            // can tell them apart.
            case "AboutUs":
            case "orders":
                binding.pagerControls.label3.setText(title);
                binding.pagerStripOrders.setNumberOfTabs(2);
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "AboutUs", 1));
                break;
            case "managers":
                binding.pagerControls.label3.setPadding(iconPadding + margin, 0, 0, 0);
                binding.pagerControls.iconTwo.setImageResource(R.mipmap.ic_help);
                binding.pagerControls.panel7.setVisibility(View.VISIBLE);
                binding.pagerControls.label3.setText(title);
                binding.viewPager.setAdapter(null);
                binding.viewPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager(), "managers", 1));
                break;

            case "appointments":
            case "reservations":
                binding.pagerControls.label3.setText(title);
                binding.viewPager.setAdapter(null);
                binding.pagerControls.iconTwo.setImageResource(R.drawable.ic_calender_new);
                binding.pagerControls.panel7.setVisibility(View.VISIBLE);
                // Appointments and reservations use their own adapter, given an array of two null
                // strings and this activity; the tab layout is shown and linked after the adapter
                // is set, so it builds its tabs from that adapter, and one page is kept on each
                // side of the current one.
                AppointmentsPagerAdapter adapter = new AppointmentsPagerAdapter(getSupportFragmentManager(), new String[2], this);
                binding.viewPager.setAdapter(adapter);
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.tabLayout.setTabMode(1);
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.setOffscreenPageLimit(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A Branch session starts on every onStart with the intent's data URI, and the listener
        // below may switch the page when it finishes.
        Branch branch = Branch.getInstance();
        // Links from a campaign or a referral open the subscriptions screen in voucher mode
        Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject linkProperties, BranchError error) {
                // On an error nothing changes. On success the user session is reset, then three
                // checks run in order and the first that passes opens subscriptions in voucher
                // mode.
                if (error == null) {
                    Branch.getInstance().resetUserSession();
                    String createdBy = "";
                    try {
                        String calledFromBmc = linkProperties.optString("~feature");
                        // First check: the link's ~feature equals journeys, in any case.
                        if (calledFromBmc != null && calledFromBmc.equalsIgnoreCase("journeys")) {
                            setType("subscriptions");
                            setVoucherMode(true);
                            // Concatenating with an empty string gives the title text; the fields
                            // are set first because openScreen is then called with them.
                            setTitle(AppConstants.SUBSCRIPTIONS_KEY + "");
                            openScreen(type, title);
                        } else {
                            String isFrombMC = linkProperties.optString("bmc");
                            // Second check: the bmc value is present, is not the text null and is
                            // not blank.
                            if (isFrombMC != null && !isFrombMC.equalsIgnoreCase("null") && isFrombMC.trim().length() > 0) {
                                setType("subscriptions");
                                setVoucherMode(true);
                                setTitle(AppConstants.SUBSCRIPTIONS_KEY + "");
                                openScreen(type, title);
                            } else {
                                // Third check: the referring link with the short-link prefix
                                // stripped must be non-blank and not the text null. A link that
                                // reduces to appreferral returns early and leaves the screen as it
                                // was; any other remaining text opens subscriptions.
                                createdBy = linkProperties.optString("~referring_link").replace("https://shortlinks.example/", "");
                                if (createdBy != null && !createdBy.equalsIgnoreCase("null") && createdBy.trim().length() > 0) {
                                    if (createdBy.equalsIgnoreCase("appreferral")) {
                                        return;
                                    }
                                    setType("subscriptions");
                                    setVoucherMode(true);
                                    setTitle(AppConstants.SUBSCRIPTIONS_KEY + "");
                                    openScreen(type, title);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the link data is only logged, so the page
                        // stays as it was.
                        e.printStackTrace();
                    }
                }
            }
        };
        branch.initSession(branchReferralInitListener, this.getIntent().getData(), this);
    }

    /**
     * This setter and the two below it only store fields. The link listener calls openScreen
     * with type and title after setting them, so the pager is rebuilt from these values.
     */
    private void setType(String subscriptionsNav) {
        type = subscriptionsNav;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setVoucherMode(boolean b) {
        voucherMode = b;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and the branches are tested in order, so only the
        // first match runs.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 9 and 8 go to the PostsFragment at index 0 whatever screen is open.
            if (requestCode == 9 || requestCode == 8) {
                ((PostsFragment) NavPagerAdapter.fragments.get(0)).onMediaSelected();
            } else if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("Gallery")) {
                ((GalleryListFragment) NavPagerAdapter.fragments.get(0)).reloadData();
            } else if (requestCode == 65 || requestCode == 64) {
                // Codes 65 and 64 reach here only when Gallery is not open, since any other OK
                // result on Gallery is taken by the reload branch above; even then only the
                // AboutUs screen passes them on.
                if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("AboutUs")) {
                    AboutUsFragment frg = ((AboutUsFragment) NavPagerAdapter.fragments.get(0));
                    frg.onPickResult(requestCode, data);
                }
            } else if (requestCode == 66) {
                // Orders results are acted on only when pos_selected is present, and the fragment
                // comes from OrdersPagerAdapter's list at the current item, not from
                // NavPagerAdapter.
                if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("orders") && data != null && data.hasExtra("pos_selected")) {
                    ((PendingOrdersFragment) OrdersPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).changeOrderStatus(data.getIntExtra("pos_selected", -1));
                }
            } else if (requestCode == AppConstants.REQUEST_CODE_EDIT_ITEM) {
                if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("Catalog")) {
                    // Results carrying an edit extra are ignored. Otherwise the title shows the
                    // trimmed name, while filterByLabel receives the name untrimmed.
                    if (!data.hasExtra("edit")) {
                        binding.pagerControls.label3.setText(data.getStringExtra("name").trim());
                        LabelsFragment labelsFragment = (LabelsFragment) NavPagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
                        labelsFragment.filterByLabel(data.getStringExtra("id"), data.getStringExtra("name"));
                    }
                }
            } else if (requestCode == 14) {
                // Code 14 on Catalog refreshes the LabelsFragment at the current item.
                if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("Catalog")) {
                    ((LabelsFragment) NavPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).refreshList();
                }
            } else if (requestCode == 29) {
                // Code 29 on socialaccounts refreshes the SocialChannelsFragment at the current
                // item.
                if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("socialaccounts")) {
                    ((SocialChannelsFragment) NavPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).refresh();
                }
            } else if (requestCode == 20 || requestCode == 61) {
                // Codes 20 and 61 on account pass the code and data to the ProfileFragment at the
                // current item; other screens ignore them.
                if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("account")) {
                    ((ProfileFragment) NavPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).handlePickedMedia(requestCode, data);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back id and the right-action id are acted on; any other clicked view falls
        // through the switch.
        switch (v.getId()) {
            case R.id.rl_home_back:
                // Back only finishes this activity.
                finish();
                break;
            case R.id.rl_home_right_1: {
                // On Gallery the tap goes to the fragment at index 0, whose flags pick the action:
                // in the main view, photo edit mode asks for confirmation, album edit mode applies
                // the selection, otherwise delete mode starts; outside the main view the select
                // flags play the same roles.
                if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("Gallery")) {

                    if (((GalleryListFragment) NavPagerAdapter.fragments.get(0)).isMainView) {
                        if (((GalleryListFragment) NavPagerAdapter.fragments.get(0)).photoEditMode) {
                            ((GalleryListFragment) NavPagerAdapter.fragments.get(0)).showVerifyDialog();
                        } else if (((GalleryListFragment) NavPagerAdapter.fragments.get(0)).albumEditMode) {
                            ((GalleryListFragment) NavPagerAdapter.fragments.get(0)).applySelectionChanges();
                        } else {
                            ((GalleryListFragment) NavPagerAdapter.fragments.get(0)).enterDeleteMode();
                        }
                    } else {
                        if (((GalleryListFragment) NavPagerAdapter.fragments.get(0)).photoSelectMode) {
                            ((GalleryListFragment) NavPagerAdapter.fragments.get(0)).showVerifyDialog();
                        } else if (((GalleryListFragment) NavPagerAdapter.fragments.get(0)).albumSelectMode) {
                            ((GalleryListFragment) NavPagerAdapter.fragments.get(0)).applySelectionChanges();
                        } else {
                            ((GalleryListFragment) NavPagerAdapter.fragments.get(0)).enterDeleteMode();
                        }
                    }
                } else {
                    // Other screens: orders opens OrdersSearch, invoices does nothing,
                    // socialaccounts, managers and addons open help with their own key, and
                    // messages opens the socialaccounts help; any other screen ignores the tap.
                    if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("orders")) {

                        Intent orderSearch = new Intent(this, OrdersSearch.class);
                        startActivity(orderSearch);
                    } else if (!OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("invoices")) {
                        if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("socialaccounts")) {
                            openHelp("socialaccounts");
                        } else if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("managers")) {
                            openHelp("managers");
                        } else if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("addons")) {
                            openHelp("addons");
                        } else if (OptionalScreenForCenterReplacing.currentScreen.equalsIgnoreCase("messages")) {
                            openHelp("socialaccounts");
                        }
                    }
                }
                break;
            }

        }
    }

}
