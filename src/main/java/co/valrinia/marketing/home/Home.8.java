package co.valrinia.marketing.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.onboarding.Categories;
import co.valrinia.marketing.richtext.RichTextReceiver;

import com.daimajia.swipe.SwipeLayout;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.image.transform.CircleTransform;
import app.ui.keyboard.KeyboardListener;
import app.databinding.MainDrawerBinding;
import app.databinding.ProfileHeaderBinding3;
import app.databinding.RecyclerListBinding;
import app.databinding.ScrollListBinding3;
import app.databinding.ShareOptionsBinding;
import app.databinding.ThreeRowBinding;
import app.network2.StringCallback;
import app.ui.setup.BusinessItem;
import app.ui.setup.HomeTile;
import app.ui.setup.LinkItem;
import app.ui.setup.MenuEntry;
import app.ui.setup.ServiceItem;

import e.d.a.i_2;
import e.o.a.u;

import java.util.ArrayList;

public class Home extends androidx.appcompat.app.AppCompatActivity
        implements KeyboardListener, View.OnClickListener, StringCallback {
    public static Home instance;
    public MainDrawerBinding binding;

    public boolean showFooter = false;

    public RecyclerListBinding listBinding;

    public static String dashboardSection = "DashBoard";
    public static String currentSection   = "";
    public ScrollListBinding3 contentBinding;

    public BaseApplicationBM app;

    public boolean loading = false;
    public String activeTab = "";
    public static String currentPage    = "";
    public String pendingPath      = "";
    public String secondaryPath    = "";
    public String deviceLabel      = "";
    public String locationId       = "";

    public c.b.k.b_2.a            dialogBuilder;
    public c.b.k.b_2              progressDialog     = null;

    public e.k.a.e.a.b.a appUpdateManager2 = null;
    public Boolean       pendingFlag        = Boolean.FALSE;

    public RichTextReceiver richTextReceiver;


    public IntentFilter     intentFilter;
    public boolean          allowRefresh      = true;
    public boolean          footerVisible     = false;
    public boolean          headerVisible     = false;
    public static ArrayList<LinkItem> items   = new ArrayList<>();

    public NotificationAdapter drawerPanel      = null;

    public boolean isSelecting     = false;
    public boolean isRefreshing    = false;
    public boolean isEnabled       = true;
    public boolean isDrawerLocked  = false;
    public boolean drawerShouldOpen = true;


    public ArrayList<MenuEntry>   notifications   = new ArrayList<>();
    public ArrayList<HomeTile> catalogItems2 = new ArrayList<>();
    public ArrayList<HomeTile> businessItems2  = new ArrayList<>();
    public ArrayList<HomeTile> appointmentItems = new ArrayList<>();
    public ArrayList<HomeTile> menuItems        = new ArrayList<>();
    public ArrayList<ServiceItem> bannerItems   = new ArrayList<>();

    public CacheStrategy viewMode       = CacheStrategy.DEFAULT;


    public int bottomSpacing;

    public int currentTabIndex = 0;

    public int iconSize = 0;
    public int iconMarginLarge;
    public int iconMarginTiny;
    public int paddingLarge;
    public int paddingTop;
    public int extraPadding = 0;
    public int badgeCount = 0;


    public int selectedPosition = -1;
    /**
     * Swipe-to-delete list of the section's entries. getCount reads getSectionItems live, so rows
     * track whatever that list holds at draw time. Every entry must be a MenuEntry, or binding a
     * row throws ClassCastException.
     */
    public class NotificationAdapter extends e.f.a.c.a {

        public LayoutInflater inflater = null;

        public NotificationAdapter() {}


        @Override
        public int a(int position) {
            return R.id.swipe;
        }


        @Override
        public void c(final int position, View convertView) {

            // Returning false leaves the touch unconsumed, so it still reaches the swipe layout
            // and the click listeners below.
            convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            SwipeLayout swipeLayout = (SwipeLayout)convertView.findViewById(a(position));
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.o(true);
            swipeLayout.L(false, false);

            LinearLayout delete = (LinearLayout) swipeLayout.findViewById(R.id.lay_del);


            // The delete tap records the row in selectedPosition. The refresh runs only if that
            // index is still inside the section list, so it is skipped after the list has shrunk.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectedPosition = position;

                    // getChildAt takes an index among the list's current child views, which is not
                    // necessarily the adapter position.
                    SwipeLayout swipeLayout  = (SwipeLayout) getContentBinding(Home.this).itemList.getChildAt(position);
                    swipeLayout.o(true);
                    if (selectedPosition != -1 && selectedPosition < getSectionItems(Home.this).size()) {
                        runRefreshUi(Home.this);
                    }

                }
            });

            TextView tv_tit,tv_desp,tv_date;
            RelativeLayout main_view;
            ImageView im_logo;

            tv_tit=(TextView)convertView.findViewById(R.id.tv_titl);
            tv_desp=(TextView)convertView.findViewById(R.id.tv_desp);
            tv_date=(TextView)convertView.findViewById(R.id.tv_date);
            main_view=(RelativeLayout) convertView.findViewById(R.id.main_view);
            im_logo=(ImageView)convertView.findViewById(R.id.im_notification_logo);
            tv_tit.setText(((MenuEntry) getSectionItems(Home.this).get(position)).title);
            tv_desp.setText(((MenuEntry) getSectionItems(Home.this).get(position)).description);
            tv_date.setText(((MenuEntry) getSectionItems(Home.this).get(position)).date);
            tv_tit.setTypeface(getTypefaceBold(Home.this));
            tv_desp.setTypeface(getTypefaceBold(Home.this));
            tv_date.setTypeface(getTypefaceBold(Home.this));

            // The logo is loaded asynchronously into the recycled ImageView from the entry's
            // imageUrl.
            u.o(Home.this).j(((MenuEntry) getSectionItems(Home.this).get(position)).imageUrl).d(im_logo);

        }

        @Override
        public View d(int position, ViewGroup viewGroup) {
            // Inflated with a null parent, so layout params from the row's root XML element are
            // not applied.
            return LayoutInflater.from(Home.this).inflate(R.layout.notificatrion_list_item, null);
        }

        @Override
        public int getCount() {
            return getSectionItems(Home.this).size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry; callers that need the entry must index
            // getSectionItems.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }




    /**
     * Drawer list with two modes chosen by isSyncing. When it is true, rows come from the business
     * list and their type is BusinessItem.viewType. Otherwise rows come from the menu list and
     * their type is HomeTile.sortOrder. Count, type and binding all re-check the flag, so flipping
     * it needs a full rebind.
     */
    public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return (isSyncing(Home.this) ? getBusinessItems(Home.this) : getMenuItems(Home.this)).size();
        }

        @Override
        public int getItemViewType(int position) {
            return isSyncing(Home.this) ? ((BusinessItem) getBusinessItems(Home.this).get(position)).viewType
                    : ((HomeTile) getMenuItems(Home.this).get(position)).sortOrder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (isSyncing(Home.this)) {
                final BusinessItem item = (BusinessItem) getBusinessItems(Home.this).get(position);
                // Only type 3 business rows are bound; any other business entry keeps whatever the
                // recycled holder last showed.
                if (item.viewType != 3) return;
                ServiceChatHead.statusFlag = "B";
                BusinessHolder bizHolder = (BusinessHolder) holder;
                bizHolder.getBinding().titleText.setText(item.name);
                bizHolder.getBinding().valueText.setText(item.siteUrl);

                // The "create a new website" placeholder is matched by its localized label,
                // ignoring case. It shows the subtitle instead of a URL.
                if (item.name.equalsIgnoreCase(getString(R.string.create_a_new_website))) {
                    bizHolder.getBinding().valueText.setVisibility(View.GONE);
                    bizHolder.getBinding().subtitleText.setVisibility(View.VISIBLE);
                } else {
                    // The site URL is shown only when the access flag is exactly "T", ignoring
                    // case. A null or empty flag hides it.
                    if (AppUtils.isNotNullOrEmpty(getAccessFlag(Home.this)) && getAccessFlag(Home.this).equalsIgnoreCase("T")) {
                        bizHolder.getBinding().valueText.setVisibility(View.VISIBLE);
                    } else {
                        bizHolder.getBinding().valueText.setVisibility(View.GONE);
                    }
                    bizHolder.getBinding().subtitleText.setVisibility(View.GONE);
                    bizHolder.getBinding().iconImage.setVisibility(View.VISIBLE);
                    i_2.y(Home.this)
                            .x(item.logoUrl)
                            .Q(new CircleTransform(Home.this))
                            .m(bizHolder.getBinding().iconImage);
                }
                bizHolder.getBinding().iconImage.setVisibility(View.GONE);
                bizHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (item != null && item.viewType == 3) {
                            binding.drawerLayout.d(3);
                            // The reload-pending flag gates every drawer action, so repeated taps
                            // before the reload finishes do nothing. It is set before any other
                            // work is done.
                            if (!isReloadPending(Home.this)) {
                                setReloadPending(Home.this, true);
                                if (isSyncing(Home.this)) {
                                    setSyncing(Home.this, false);
                                    // The 180-degree turn is relative to the current rotation, so
                                    // two toggles return the footer image to where it started.
                                    getFooterBinding(Home.this).imageView1.setRotation(
                                            getFooterBinding(Home.this).imageView1.getRotation() - 180.0f);
                                    // A site URL of "Add" marks the add-business entry. It resets
                                    // the footer list and opens Categories, tagged as coming from
                                    // the dashboard, instead of switching business.
                                    if (item.siteUrl.equalsIgnoreCase("Add")) {
                                        getFooterBinding(Home.this).relativeLayout1.setVisibility(View.GONE);
                                        getFooterBinding(Home.this).view1.setVisibility(View.GONE);
                                        getFooterBinding(Home.this).recyclerView.setAdapter(new FilterAdapter());
                                        Intent intent = new Intent(Home.this, Categories.class);
                                        intent.putExtra("From", "dashboard");
                                        startActivity(intent);
                                    } else {
                                        // All five business preferences are written before
                                        // runRefreshPrompts is called.
                                        AppPrefs.setBusinessId(Home.this, item.id);
                                        AppPrefs.setBusinessName(Home.this, item.name);
                                        AppPrefs.setBusinessLogo(Home.this, item.logoUrl);
                                        AppPrefs.setKeySiteUrl(Home.this, item.siteUrl);
                                        AppPrefs.setWebsiteId(Home.this, item.websiteId);
                                        runRefreshPrompts(Home.this);
                                    }
                                }
                            }
                        }
                    }
                });

                bizHolder.getBinding().k();
            } else {
                final HomeTile menuItem = (HomeTile) getMenuItems(Home.this).get(position);
                if (menuItem == null) return;
                // sortOrder doubles as the row type: 1 is a tappable menu row, 2 is a section
                // header, anything else is left unbound.
                switch (menuItem.sortOrder) {
                    case 1:
                        ServiceChatHead.statusFlag = "F";
                        MenuHolder menuHolder = (MenuHolder) holder;
                        menuHolder.getBinding().textTwo.setText(menuItem.subtitle);

                        // Selected and unselected styling is applied only on KitKat and later;
                        // older devices keep the layout's default look.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            // A row is highlighted when its title matches the stored user name,
                            // ignoring case. It shows selectedIcon in place of the normal icon.
                            if (getUserName(Home.this).equalsIgnoreCase(menuItem.title)) {
                                menuHolder.getBinding().rowEight.setBackground(
                                        getResources().getDrawable(R.drawable.left_menu_selected_round_corners));
                                menuHolder.getBinding().textTwo.setTextColor(
                                        getResources().getColor(R.color.left_menu_select_color));
                                menuHolder.getBinding().imageAvatar.setVisibility(View.VISIBLE);
                                menuHolder.getBinding().imageHeader.setVisibility(View.GONE);
                                menuHolder.getBinding().imageAvatar.setImageDrawable(menuItem.selectedIcon);
                            } else {
                                menuHolder.getBinding().imageAvatar.setVisibility(View.GONE);
                                menuHolder.getBinding().imageHeader.setVisibility(View.VISIBLE);
                                menuHolder.getBinding().textTwo.setTextColor(
                                        getResources().getColor(R.color.left_menu_unselect_color));
                                menuHolder.getBinding().rowEight.setBackground(
                                        getResources().getDrawable(R.drawable.left_menu_unselected_round_corners));
                            }
                        }
                        if (menuItem.icon != null) {
                            try {
                                ((MenuHolder) holder).getBinding().imageHeader.setImageDrawable(menuItem.icon);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        try {
                            // The divider appears only under the row whose title equals a
                            // non-blank pending path, ignoring case.
                            if (getPendingPath(Home.this) != null
                                    && getPendingPath(Home.this).trim().length() > 0
                                    && getPendingPath(Home.this).equalsIgnoreCase(menuItem.title)) {
                                ((MenuHolder) holder).getBinding().dividerOne.setVisibility(View.VISIBLE);
                            } else {
                                ((MenuHolder) holder).getBinding().dividerOne.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        menuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                if (menuItem != null && menuItem.sortOrder == 1) {
                                    binding.drawerLayout.d(3);
                                    if (!isReloadPending(Home.this)) {
                                        // "webaccess" runs the section check directly and does not
                                        // set the reload-pending flag.
                                        if (menuItem.title.equalsIgnoreCase("webaccess")) {
                                            runCheckSection(Home.this);
                                        } else {
                                            // "website" and "vochercode" open their tile without
                                            // changing the stored selection, so the highlight
                                            // stays on the previous row.
                                            if (!menuItem.title.equalsIgnoreCase("website")
                                                    && !menuItem.title.equalsIgnoreCase("vochercode")) {
                                                setUserName(Home.this, menuItem.title);
                                            }
                                            setReloadPending(Home.this, true);
                                            // Rebinding all rows moves the highlight to the newly
                                            // stored selection before the tile opens.
                                            notifyDataSetChanged();
                                            getFooterBinding(Home.this).recyclerView.n1(0);
                                            openTile(menuItem.title, menuItem.subtitle);
                                        }
                                    }
                                }
                            }
                        });
                        menuHolder.getBinding().k();
                        break;
                    case 2:
                        HeaderHolder headerHolder = (HeaderHolder) holder;
                        headerHolder.getBinding().label.setText(menuItem.subtitle);
                        headerHolder.getBinding().k();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row;
            if (viewType == 3) {
                row = LayoutInflater.from(Home.this)
                        .inflate(R.layout.left_menu_business_list_item, parent, false);
                return new BusinessHolder(row);
            } else if (viewType == 1) {
                row = LayoutInflater.from(Home.this)
                        .inflate(R.layout.left_menu_list_item, parent, false);
                return new MenuHolder(row);
            } else if (viewType == 2) {
                row = LayoutInflater.from(Home.this)
                        .inflate(R.layout.leaft_menu_header_item, parent, false);
                return new HeaderHolder(row);
            }
            row = LayoutInflater.from(Home.this)
                    .inflate(R.layout.left_menu_list_item, parent, false);
            return new MenuHolder(row);
        }


        /**
         * Header row spacing comes from currentTabIndex. The top margin is the full value; the
         * bottom margin and the label's top padding are half. For example, 20 gives 20, 10 and 10,
         * and 15 gives 15, 7 and 7 because of integer division.
         */
        public class HeaderHolder extends RecyclerView.ViewHolder {
            public ThreeRowBinding binding;
            public HeaderHolder(View itemView) {
                super(itemView);
                binding = (ThreeRowBinding) androidx.databinding.DataBindingUtil.bind(itemView);
                binding.rowThird.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams sectionParams =
                        (RelativeLayout.LayoutParams) binding.rowSecond.getLayoutParams();
                sectionParams.setMargins(0, currentTabIndex, 0, currentTabIndex / 2);
                binding.rowSecond.setLayoutParams(sectionParams);
                binding.label.setPadding(0, currentTabIndex / 2, 0, 0);
                if (AppUtils.isTabletLayout(Home.this)) {
                    binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }
            }
            public ThreeRowBinding getBinding() { return binding; }
        }

        public class MenuHolder extends RecyclerView.ViewHolder {
            public ProfileHeaderBinding3 binding;
            /**
             * Layout is fixed when the holder is created, based on isSyncing at that moment. A
             * holder recycled after the mode changes keeps the other mode's sizing.
             */
            public MenuHolder(View itemView) {
                super(itemView);
                binding = (ProfileHeaderBinding3) androidx.databinding.DataBindingUtil.bind(itemView);
                if (isSyncing(Home.this)) {
                    binding.rowSeven.setVisibility(View.GONE);
                    binding.rowSix.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams badgeParams =
                            (RelativeLayout.LayoutParams) binding.imageBadge.getLayoutParams();
                    badgeParams.width  = iconMarginLarge;
                    badgeParams.height = iconMarginLarge;
                    // Vertical badge margin is one and a half times iconMarginTiny, rounded down.
                    // For example, 8 gives 4 + 8 = 12 and 5 gives 2 + 5 = 7.
                    badgeParams.setMargins(0, iconMarginTiny / 2 + iconMarginTiny,
                            0, iconMarginTiny / 2 + iconMarginTiny);
                    binding.imageBadge.setLayoutParams(badgeParams);
                    binding.rowNine.setPadding(badgeCount, badgeCount, 0, badgeCount);
                    RelativeLayout.LayoutParams textParams =
                            (RelativeLayout.LayoutParams) binding.textThree.getLayoutParams();
                    textParams.setMargins(iconMarginTiny, 0, 0, iconMarginTiny);
                    binding.textThree.setLayoutParams(textParams);
                    if (AppUtils.isTabletLayout(Home.this)) {
                        binding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                        binding.textFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                } else {
                    binding.rowSeven.setVisibility(View.VISIBLE);
                    binding.rowSix.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams imgParams =
                            (RelativeLayout.LayoutParams) binding.imageHeader.getLayoutParams();
                    imgParams.width = imgParams.height = iconSize;
                    binding.imageHeader.setLayoutParams(imgParams);
                    RelativeLayout.LayoutParams avatarParams =
                            (RelativeLayout.LayoutParams) binding.imageAvatar.getLayoutParams();
                    avatarParams.width = avatarParams.height = iconSize;
                    binding.imageAvatar.setLayoutParams(avatarParams);
                    RelativeLayout.LayoutParams rowParams =
                            (RelativeLayout.LayoutParams) binding.rowThree.getLayoutParams();
                    rowParams.setMargins(0, currentTabIndex, 0, currentTabIndex);
                    binding.rowThree.setLayoutParams(rowParams);
                    RelativeLayout.LayoutParams dividerParams =
                            (RelativeLayout.LayoutParams) binding.dividerOne.getLayoutParams();
                    dividerParams.setMargins(0, bottomSpacing, 0, bottomSpacing);
                    binding.dividerOne.setLayoutParams(dividerParams);
                    // Left text padding is 1.5 times badgeCount. For example, 10 gives 15.
                    binding.textTwo.setPadding(badgeCount + badgeCount / 2, 0, 0, 0);
                    RelativeLayout.LayoutParams rowEightParams =
                            (RelativeLayout.LayoutParams) binding.rowEight.getLayoutParams();
                    // The row height fits the icon plus the top and bottom margins of rowThree.
                    // For example, currentTabIndex 10 and iconSize 48 give 68.
                    rowEightParams.height = currentTabIndex * 2 + iconSize;
                    binding.rowEight.setLayoutParams(rowEightParams);
                    if (AppUtils.isTabletLayout(Home.this)) {
                        binding.textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    }
                }
            }
            public ProfileHeaderBinding3 getBinding() { return binding; }
        }

        /**
         * Business rows use the same 1.5x vertical icon margin as the badge in MenuHolder; for
         * example, iconMarginTiny 8 gives 12.
         */
        public class BusinessHolder extends RecyclerView.ViewHolder {
            public ShareOptionsBinding binding;
            public BusinessHolder(View itemView) {
                super(itemView);
                binding = (ShareOptionsBinding) androidx.databinding.DataBindingUtil.bind(itemView);
                binding.rightLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams iconParams =
                        (RelativeLayout.LayoutParams) binding.iconImage.getLayoutParams();
                iconParams.width = iconParams.height = iconMarginLarge;
                iconParams.setMargins(0, iconMarginTiny / 2 + iconMarginTiny,
                        0, iconMarginTiny / 2 + iconMarginTiny);
                binding.iconImage.setLayoutParams(iconParams);
                binding.bottomLayout.setPadding(badgeCount, badgeCount, 0, badgeCount);
                RelativeLayout.LayoutParams valueParams =
                        (RelativeLayout.LayoutParams) binding.subtitleText.getLayoutParams();
                valueParams.setMargins(iconMarginTiny, 0, 0, iconMarginTiny);
                binding.subtitleText.setLayoutParams(valueParams);
                if (AppUtils.isTabletLayout(Home.this)) {
                    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            public ShareOptionsBinding getBinding() { return binding; }
        }
    }


}
