/*
 * Shows a store screen of add-on apps: it requests the app catalogue from the server, parses
 * promotional banners into a swiping pager and app cards into a list, and opens detail or category
 * screens on tap. onCreate calls initViews, which loads fonts and starts the request. The reply
 * comes back through onStringResponse, and parseResponse then rebuilds the shared lists. The
 * banner pager, its page dots and the card list all read the shared banners, cards and
 * multiCardApps collections, so those must be filled before the adapters are attached. Banner
 * images are fetched asynchronously with Ion, and the first banner's proportions set the pager
 * height.
 */
package co.valrinia.marketing.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ScrollListBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.addons.AppsCategoryList;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.inbuiltGallery.SquareImageView;
import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the request callback for its own server call, so onStringResponse receives the reply to
 * the request built in fetchFromServer.
 */
public class AppStore extends Activity implements StringCallback
{
    /**
     * Raw body of the last error-free reply, kept so parseResponse can read it without a
     * parameter.
     */
    private String responseJson = null;
    private BaseApplicationBM app;
    private ArrayList<AppItem> legacyList = new ArrayList<>();
    /**
     * Filled from "PromotionalBanners" and read by ImagePagerAdapter; cleared and refilled on each
     * parse.
     */
    private ArrayList<AppItem> banners = new ArrayList<>();
    /**
     * One entry per element of "AppCards", in server order, so an entry's index equals its list
     * position in AppsListAdapter.
     */
    private ArrayList<AppItem> cards = new ArrayList<>();
    private boolean refreshing = false;
    private ExpandableHeightListView gatewayList;
    private CustomScrollView scrollView = null;
    private String bannerId2;
    private ViewPager bannerPager;
    private ImagePagerAdapter bannerAdapter;
    private JsonParams requestParams = new JsonParams();
    private LinearLayout pageIndicator;
	private LinearLayout bannerContainer;
	/**
	 * Holds the app lists of "MC" cards, keyed by the card's index as a string (card 3 is stored
	 * under "3"). Because the field is static, every instance of this screen shares it, and each
	 * parse clears it.
	 */
	public static Map<String, ArrayList<AppItem>> multiCardApps = new HashMap<>();
	private ScrollListBinding binding;
	/**
	 * Sent to the server as the last value of the request parameters. onCreate leaves it holding
	 * "T" in some letter case.
	 */
	private String fromDeeplink ="T";
	/**
	 * Pixel sizes for the items in the horizontal app gallery, computed once in initViews from the
	 * screen size.
	 */
	private int iconSize = 0;
	private int textPadding = 0;
	private int leftPadding = 0;

	@Override
	public void attachBaseContext(Context newBase)
	{
		// Wraps the base context before the activity attaches it, so resources and configuration
		// come from the wrapped context.
		final Context context = BaseApplicationBM.wrapContext(newBase);
		super.attachBaseContext(context);
	}
	
	private Typeface boldFont = null,regularFont = null,thinFont = null,mediumFont = null;
    private AppUtils appUtils;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Data binding inflates the layout and sets it as the content view; the topBar views are
		// reached through this binding.
		binding = DataBindingUtil.setContentView(this,R.layout.app_store_seperate_layout);

		// Keeps the extra only when it equals "T" ignoring case and falls back to "T" otherwise,
		// so lowercase "t" is the only other value that can be stored.
		if (getIntent().hasExtra("fromDeeplink") && AppUtils.isNotNullOrEmpty(getIntent().getStringExtra("fromDeeplink"))&& getIntent().getStringExtra("fromDeeplink").equalsIgnoreCase("T")) {
			fromDeeplink = getIntent().getStringExtra("fromDeeplink");
		} else {
			fromDeeplink = "T";
		}
		// initViews clears iconTwo, so the help icon has to be set after it or it would be wiped.
		initViews();

		binding.topBar.iconTwo.setImageResource(R.mipmap.ic_help);

		// Tapping panel7 opens the help page with the "addons" key.
		binding.topBar.panel7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHelpTips("addons");
			}
		});

	}
    
    /**
     * Entry point for loading the catalogue: it fetches if a connection is present and shows the
     * no-internet dialog if not.
     */
    private void loadAppData()
    {
        if (AppUtils.isInternetAvailable(this))
        {
            fetchFromServer();
        }
        else
        {
            showNoInternetError();
        }
    }
    
    private void fetchFromServer()
    {
        // Checks connectivity again because fetchFromServer can be called without going through
        // loadAppData.
        if (AppUtils.isInternetAvailable(this))
        {
			ApiRequest request;
			// The two requests differ only in the last constructor argument, which is false while
			// refreshing and true otherwise; 4035 is the request code that onStringResponse
			// matches on.
			if(refreshing){
				request = new ApiRequest(this,4035,requestParams.buildParamsWithPair(true,true,false,this,"ForInvoice",fromDeeplink),this,false);
			}else{
				request = new ApiRequest(this,4035,requestParams.buildParamsWithPair(true,true,false,this,"ForInvoice",fromDeeplink),this,true);
			}
            // Sends the request; the reply arrives later in onStringResponse on this activity.
            request.dispatchRequest();
        }
        else
        {
            showNoInternetError();
        }
    }

	private void showHelpTips(String helpKey){
		// Builds the intent on the application context and sets the new-task flag; the help page
		// reads the "CLASSNAME" and "helpkey" extras.
		Intent ii = new Intent(BaseApplicationBM.getContext(), HelpHeadWebview.class);
		ii.putExtra("CLASSNAME", "HELPTIPS");
		ii.putExtra("helpkey", helpKey);
		ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(ii);
		// Replaces the default enter animation with a slide from the top and gives no exit
		// animation.
		overridePendingTransition(R.anim.abc_slide_in_top, 0);
	}

	private void initViews()
    {
		// Computes the gallery icon size and left padding from the screen width and the text
		// padding from the screen height; the gallery rows in AppsListAdapter read these values
		// later.
		iconSize=(int) AppUtils.percentOf(23.14F,AppUtils.getScreenWidth(this));
		textPadding=(int) AppUtils.percentOf(3.12F,AppUtils.getScreenHeight(this));
		leftPadding=(int) AppUtils.percentOf(5.55F,AppUtils.getScreenWidth(this));
		binding.topBar.label2.setText(R.string.add_ons_lable);
		binding.topBar.iconFour.setImageResource(R.mipmap.ic_back);
		// Passing resource 0 clears the icon. onCreate sets the help icon again after this method
		// returns.
		binding.topBar.iconTwo.setImageResource(0);

        appUtils = new AppUtils();
        
        // Caches the application object as its own type.
        app = (BaseApplicationBM) getApplication();
        bannerPager = findViewById(R.id.viewpager_images);
        bannerAdapter = new ImagePagerAdapter();
        gatewayList = findViewById(R.id.listView_payment_gate_ways);
        gatewayList.setExpanded(true);
        pageIndicator = findViewById(R.id.pageIndicator_payment_gateways);
		bannerContainer = findViewById(R.id.lay_viewpager);

        // Keeps the page dots in step with the pager. Each dot is tagged with its Integer index,
        // so findViewWithTag(position) finds the dot for that page.
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            
            @Override
            public void onPageSelected(int position)
            {
                // Clears every other dot before selecting the current one, so exactly one dot is
                // selected when all dots are present.
                for (int i = 0; i < bannerAdapter.getCount(); i++)
                {
                    if (i != position)
                    	((ImageView)pageIndicator.findViewWithTag(i)).setSelected(false);
                }
                ((ImageView)pageIndicator.findViewWithTag(position)).setSelected(true);
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {
            }
            
            @Override
            public void onPageScrollStateChanged(int arg0)
            {
            }
        });
        
        // Loads the fonts before the request goes out, so they are set by the time the reply is
        // parsed and rows are drawn.
        loadFonts();
        // Starts the network load as the last setup step, after the pager, list and listeners
        // exist.
        loadAppData();

        // panel1, shown with the back icon, closes the screen.
        binding.topBar.panel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    @Override
    public void onStringResponse(int requestCode, String response, Boolean hasError)throws Exception
    {
        ProgressHelper.hideProgress();
        
        if ((hasError == false) && requestCode == 4035 && response != null)
        {
            responseJson = response;
            parseResponse();
        }
    }
    
    private void loadFonts()
    {
        boldFont = AppPrefs.getRobotoBoldTypeface(this);
        regularFont = AppPrefs.getRobotoMediumTypeface(this);
        thinFont = AppPrefs.getRobotoLightTypeface(this);
        mediumFont = AppPrefs.getRobotoRegularTypeface(this);
    }

    /**
     * Turns the stored reply into the banner and card lists and then binds the views. It runs only
     * when the reply's "Error" value reads "null"; any other text, including an empty string for a
     * missing key, is shown in a dialog instead.
     */
    private void parseResponse()
    {
        try
        {
            JSONObject parsedData = new JSONObject(responseJson);
            String error = parsedData.optString("Error");
            
            if (error.equalsIgnoreCase("null"))
            {
                JSONArray cardsjson = parsedData.optJSONArray("AppCards");
                JSONArray promotions = parsedData.optJSONArray("PromotionalBanners");
                
                // Clears every collection first, so a repeated parse replaces the earlier data
                // instead of adding to it.
                legacyList.clear();
                banners.clear();
                cards.clear();
                multiCardApps.clear();
                
                // Each banner keeps only AppID and BannerID. BannerID is the address Ion loads the
                // image from.
                for (int i = 0; i < promotions.length(); i++)
                {
                    JSONObject data = promotions.getJSONObject(i);

                    AppItem appData = new AppItem();
                    
                    appData.appId = data.optString("AppID");
                    appData.bannerId = data.optString("BannerID");
                    
                    banners.add(appData);

					// The first banner's proportions decide the pager height
					if (i == 0){
						// Stores the first banner's image address so its bitmap can set the pager
						// height.
						bannerId2 = data.optString("BannerID");
						// The callback runs when the download finishes, after this method has
						// returned; a null bitmap leaves the pager at its current height.
						Ion.with(this).load(bannerId2).withBitmap().asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
							@Override
							public void onCompleted(Exception e, Bitmap resource) {
								topBannerBitmap = resource;
								if (topBannerBitmap != null)
								{
									// Example: a 1200×600 banner gives a ratio of 0.5, so on a
									// 1080-pixel-wide screen the pager becomes 540 pixels tall.
									float aspectRatio = (float) topBannerBitmap.getHeight()
											/ (float) topBannerBitmap.getWidth();
									float width = getResources().getDisplayMetrics().widthPixels;
									float height = width * aspectRatio;

									resizeBannerHeight((int) height);

								}
							}
						});
					}
                }
                
                // Every card element produces exactly one AppItem, even when its type is neither
                // "PC" nor "MC", which keeps card indexes and the multiCardApps keys in line.
                for (int i = 0; i < cardsjson.length(); i++)
                {
                    JSONObject data = cardsjson.getJSONObject(i);
                    
                    AppItem appData = new AppItem();
                    
                    // A value that reads "null" as text leaves the empty default in place, so
                    // later equalsIgnoreCase calls never run on null.
                    if (data.optString("CategoryName") != null && !data.optString("CategoryName").equalsIgnoreCase(null) && !data.optString("CategoryName").equalsIgnoreCase("null"))
                    {
                        appData.categoryName = data.optString("CategoryName");
                    }
                    if (data.optString("CardType") != null && !data.optString("CardType").equalsIgnoreCase(null) && !data.optString("CardType").equalsIgnoreCase("null"))
                    {
                        appData.cardType = data.optString("CardType");
                    }
                    // The key "CateogryID" is read with this exact spelling; the value is later
                    // sent as "CatgryID" to the category screen.
                    if (data.optString("CateogryID") != null && !data.optString("CateogryID").equalsIgnoreCase(null) && !data.optString("CateogryID").equalsIgnoreCase("null"))
                    {
                        appData.categoryId = data.optString("CateogryID");
                    }
                    
                    // "PC" cards hold a single promotional app, "MC" cards a list of apps
                    if (appData.cardType.equalsIgnoreCase("PC"))
                    {
                        // Fills the card's own app fields only when "SinglePromotionalCard" is an
                        // object; otherwise the card keeps empty strings and still shows its
                        // category title.
                        if (data.has("SinglePromotionalCard") && data.optJSONObject("SinglePromotionalCard") != null && !data.optJSONObject("SinglePromotionalCard").equals(null) && !data.optJSONObject("SinglePromotionalCard").equals("null"))
                        {
                            JSONObject sinlgeData = data.optJSONObject("SinglePromotionalCard");
                            
                            appData.appId = sinlgeData.optString("AppID");
                            appData.bannerId = sinlgeData.optString("BannerID");
                            appData.appName = sinlgeData.optString("AppName");
                            appData.description = sinlgeData.optString("Description");

                        }
                    }
                    else if (appData.cardType.equalsIgnoreCase("MC"))
                    {

                        // An "MC" card with a missing or empty "Apps" array gets no entry in
                        // multiCardApps, and getView then treats its list as empty.
                        if (data.has("Apps") && data.optJSONArray("Apps") != null && data.optJSONArray("Apps").length() > 0)
                        {
                            JSONArray apps = data.optJSONArray("Apps");
                            ArrayList<AppItem> multipleCards = new ArrayList<>();
							for (int j = 0; j < apps.length(); j++){
								JSONObject data1 = apps.optJSONObject(j);
								AppItem  appData1 = new AppItem();
								appData1.appId = data1.optString("AppID");
								// For gallery apps, bannerId holds the "AppLogo" address instead
								// of a banner, and Ion loads it into the small logo.
								appData1.bannerId = data1.optString("AppLogo");
								appData1.appName = data1.optString("AppName");
								multipleCards.add(appData1);
							}
							// The key is the outer index i, the same index the card gets in cards,
							// so the adapter can look the list up with String.valueOf(position).
							multiCardApps.put(String.valueOf(i),multipleCards);
                        }

                    }
                    
                    cards.add(appData);
                }
                
                if (banners.size() > 0)
                {
					bannerContainer.setVisibility(View.VISIBLE);
                    // Detaching the adapter and clearing the dots before reattaching makes the
                    // pager drop pages from an earlier parse.
                    bannerPager.setAdapter(null);
                    pageIndicator.removeAllViews();
                    bannerPager.setAdapter(bannerAdapter);
                    
                    // Builds one 20×20 dot per banner. Its Integer tag is what the page-change
                    // listener searches for.
                    for (int i = 0; i < bannerAdapter.getCount(); i++)
                    {
                        ImageButton imgDot = new ImageButton(this);
                        imgDot.setTag(i);
                        imgDot.setImageResource(R.drawable.dot_selector2);
						imgDot.setBackgroundResource(0);
                        imgDot.setPadding(5, 5, 5, 5);
                        
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                        imgDot.setLayoutParams(params);
                        
                        // The first dot starts selected because a newly set adapter shows page 0
                        // without firing onPageSelected.
                        if (i == 0)
                            imgDot.setSelected(true);
                        
                        pageIndicator.addView(imgDot);
                    }
                }
                else
                {
					bannerContainer.setVisibility(View.GONE);
                }
                
                // A new adapter is created on every parse, so rows are rebuilt from the current
                // cards list; with no cards the list is hidden.
                if (cards.size() > 0)
                {
                	gatewayList.setVisibility(View.VISIBLE);
                    gatewayList.setAdapter(null);
                    gatewayList.setAdapter(new AppsListAdapter());

                }
                else
                {
                	gatewayList.setAdapter(null);
                    gatewayList.setVisibility(View.GONE);
                }

                // Turns scrolling on only after a successful parse has bound the content.
                scrollView =  findViewById(R.id.scroll_list_apps);
                scrollView.setEnableScrolling(true);
            }
            else
            {
                DialogHelper.showMessageDialog(this, error);
            }
        }
        catch (JSONException e)
        {
			// A malformed reply is only logged; the views keep whatever state they had.
			e.printStackTrace();
        }
    }

	/**
	 * Builds one row per card: a "PC" card shows a single banner with its description, and an "MC"
	 * card shows a horizontal gallery of app logos plus up to three fixed slots.
	 */
	@SuppressWarnings("InflateParams")
	private class AppsListAdapter extends BaseAdapter
	{
		private CacheStrategy loaderOptions = CacheStrategy.DEFAULT;
		private LayoutInflater inflater = null;
		/**
		 * Holds the row view of the current getView call; it is assigned again at the start of
		 * each call.
		 */
		private View convertView;
		private ViewHolder holder = null;
        
        public AppsListAdapter()
        {
        }
        
        @Override
        public int getCount()
        {
            return cards.size();
        }
        
        @Override
        public Object getItem(int position)
        {
            // getItem returns the position itself rather than the card; callers read cards
            // directly.
            return position;
        }
        
        @Override
        public long getItemId(int position)
        {
            return position;
        }
        
        @Override
        public int getItemViewType(int position)
        {
            // Each position is its own view type, so the list only passes back a recycled view
            // built for the same card, and a "PC" row never receives an "MC" layout.
            return position;
        }
        
        @Override
        public int getViewTypeCount()
        {
            // The number of view types equals the number of cards; it must be at least one, which
            // holds because the adapter is only set when cards is non-empty.
            return cards.size();
        }
        
        @Override
        public View getView(final int position, View v, ViewGroup parent)
        {

			// Starts from the recycled view, which is null the first time this position is drawn.
			convertView = v;

            if (cards.get(position).cardType.equalsIgnoreCase("PC"))
            {
                if (convertView == null)
                {
					// Inflates without a parent, so the root's layout attributes from XML are not
					// applied until the list adds the row.
					convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.app_integrations_home_item_type_single, null);

					this.holder = new ViewHolder();

					this.holder.titleView =  convertView.findViewById(R.id.txt_payment_gateways_single);
					this.holder.singleViewAll =  convertView.findViewById(R.id.tv_view_all_pc);
					this.holder.moreLayout =  convertView.findViewById(R.id.lay_more_single);
					this.holder.cardImage =  convertView.findViewById(R.id.img_single_card_type);
					this.holder.descriptionView =  convertView.findViewById(R.id.txt_single_card_description);
					
					// Stores the holder on the view so a later call for this position can skip the
					// findViewById lookups.
					convertView.setTag(this.holder);

                }
                else
                {
                    this.holder = (ViewHolder) convertView.getTag();

                }
                
                holder.titleView.setTypeface(boldFont);
                holder.singleViewAll.setTypeface(mediumFont);

                // Uses the card's category name as the title; the banner and description come from
                // the single promotional app.
                holder.titleView.setText(cards.get(position).categoryName);


				holder.descriptionView.setTypeface(mediumFont);
                holder.descriptionView.setText(cards.get(position).description);
                
                // "More" opens the category list for this card, marked with From_invoice "T".
                holder.moreLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent ii = new Intent(AppStore.this, AppsCategoryList.class);
                        
                        ii.putExtra("CatgryName", cards.get(position).categoryName);
						ii.putExtra("From_invoice","T");
                        ii.putExtra("CatgryID", cards.get(position).categoryId);
                        startActivity(ii);
                    }
                });

				 // Captures the current holder in a final local because the holder field changes
				 // with every getView call, while the image callback runs later.
				 final ViewHolder rowHolder = holder;
				 // Downloads the card banner asynchronously; a failed download leaves the image
				 // view as it was.
				 Ion.with(AppStore.this).load(cards.get(position).bannerId).withBitmap().asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
					 @Override
					 public void onCompleted(Exception e, Bitmap resource) {
						 // Sizes the image to the full screen width and keeps the bitmap's aspect
						 // ratio, so an 800×400 bitmap on a 720-pixel screen is shown at 720×360.
						 if (resource!=null){
							 int width = AppUtils.getScreenWidth(AppStore.this);
							 float aspectRatio = (float) resource.getHeight()
									 / (float) resource.getWidth();
							 float height = width * aspectRatio;
							 ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) rowHolder.cardImage.getLayoutParams();
							 marginParams.height =(int)  height;
							 marginParams.width =  width;
							 rowHolder.cardImage.setLayoutParams(marginParams);
							 rowHolder.cardImage.setImageBitmap(resource);
						 }
					 }
				 });
                
                // Tapping anywhere on a "PC" row opens the detail page of that card's app.
                convertView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
						Intent ii = new Intent(AppStore.this, AppDetailsPage.class);
						ii.putExtra("AppName",cards.get(position).appName);
						ii.putExtra("AppID",cards.get(position).appId);
                        startActivity(ii);
                    }
                });
            }
            else if (cards.get(position).cardType.equalsIgnoreCase("MC"))
            {
                // Same recycling pattern as the "PC" branch, with the ids of the multiple-card
                // layout.
                if (convertView == null)
                {
					convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.app_integrations_home_item_type_multiple, null);
					this.holder = new ViewHolder();

					this.holder.titleView =  convertView.findViewById(R.id.txt_payment_gateways);
					this.holder.moreLayout =  convertView.findViewById(R.id.lay_more);
					this.holder.multiViewAll =  convertView.findViewById(R.id.tv_view_all);
					this.holder.card1Layout =  convertView.findViewById(R.id.layout_multiple_card_type1);
					this.holder.card2Layout =  convertView.findViewById(R.id.layout_multiple_card_type2);
					this.holder.card3Layout =  convertView.findViewById(R.id.layout_multiple_card_type3);
					
					this.holder.logo1 =  convertView.findViewById(R.id.payment_gateway_img1);
					this.holder.logo2 =  convertView.findViewById(R.id.payment_gateway_img2);
					this.holder.logo3 =  convertView.findViewById(R.id.payment_gateway_img3);
					
					this.holder.name1 =  convertView.findViewById(R.id.txt_payment_gateway_name1);
					this.holder.name2 =  convertView.findViewById(R.id.txt_payment_gateway_name2);
					this.holder.name3 =  convertView.findViewById(R.id.txt_payment_gateway_name3);
					this.holder.scroller =  convertView.findViewById(R.id.horizontalscroll_posts);
					this.holder.galleryLayout =  convertView.findViewById(R.id.mygallery_posts);
					convertView.setTag(this.holder);
                }
                else
                {
                    this.holder = (ViewHolder) convertView.getTag();
                }
                
                holder.titleView.setTypeface(boldFont);

                holder.multiViewAll.setTypeface(mediumFont);

                holder.titleView.setText(cards.get(position).categoryName);

                holder.name1.setTypeface(mediumFont);

                holder.name2.setTypeface(mediumFont);

                holder.name3.setTypeface(mediumFont);

				// Looks up this card's apps by its position key; a missing entry becomes an empty
				// list so the loops and size checks below still run.
				ArrayList<AppItem> mc = multiCardApps.get(String.valueOf(position));
				if (mc == null) {
					mc = new ArrayList<>();
				}

				// Removes the gallery items left from an earlier bind of this recycled row before
				// adding the current ones.
				holder.galleryLayout.removeAllViews();


				// Inflates one gallery item per app, gives it a square icon of iconSize and
				// padding from the precomputed values, and adds it to the horizontal gallery.
				for (int i=0;i<mc.size();i++){

					LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(AppStore.this).inflate(R.layout.apps_list_layout_mc, null, false);

					ImageView logo1 = (SquareImageView) itemLayout.findViewById(R.id.im_logo);
					TextView name1 =  itemLayout.findViewById(R.id.tv_name);
					LinearLayout ll_main =  itemLayout.findViewById(R.id.ll_main);

					// The cast assumes the logo's parent in apps_list_layout_mc is a LinearLayout.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) logo1.getLayoutParams();
					params.width=iconSize;
					params.height=iconSize;
					logo1.setLayoutParams(params);

					ll_main.setPadding(leftPadding,0,0,0);
					name1.setPadding(0,textPadding,0,textPadding);

					// The item's index is stored as its tag, and the click handler parses it back
					// to pick the app.
					ll_main.setTag(i);
					name1.setTypeface(regularFont);
					name1.setText(mc.get(i).appName);


					Ion.with(AppStore.this).load(mc.get(i).bannerId).intoImageView(logo1);

					// Reads the list from multiCardApps when the tap happens rather than using mc,
					// so it sees whatever a later parse has stored under this key.
					ll_main.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ArrayList<AppItem> multiCardApps1 = multiCardApps.get(String.valueOf(position));

							Intent ii = new Intent(AppStore.this,AppDetailsPage.class);
							ii.putExtra("AppName",multiCardApps1.get(Integer.parseInt(v.getTag().toString())).appName);
							ii.putExtra("AppID",multiCardApps1.get(Integer.parseInt(v.getTag().toString())).appId);
							startActivity(ii);
						}
					});

					holder.galleryLayout.addView(itemLayout);
				}

              // The fixed slots are filled only when the list has exactly 20 entries (two slots,
              // weight 0.5, third hidden) or exactly 30 (three slots, weight 0.33); for any other
              // count the slots keep their earlier content.
              if (mc.size() == 20)
                {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.weight = .5f;

					holder.card3Layout.setVisibility(View.GONE);

					holder.card1Layout.setLayoutParams(params);

					holder.card2Layout.setLayoutParams(params);

					holder.name1.setText(mc.get(0).appName);

					holder.name2.setText(mc.get(1).appName);

					Ion.with(AppStore.this).load(mc.get(0).bannerId).intoImageView(holder.logo1);

					Ion.with(AppStore.this).load(mc.get(1).bannerId).intoImageView(holder.logo2);


                }
                else if (mc.size() == 30)
                {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.weight = .33f;

					holder.card3Layout.setVisibility(View.VISIBLE);

					holder.card1Layout.setLayoutParams(params);

					holder.card2Layout.setLayoutParams(params);

					holder.card3Layout.setLayoutParams(params);

					holder.name1.setText(mc.get(0).appName);

					holder.name2.setText(mc.get(1).appName);

					holder.name3.setText(mc.get(2).appName);

					Ion.with(AppStore.this).load(mc.get(0).bannerId).intoImageView(holder.logo1);

					Ion.with(AppStore.this).load(mc.get(1).bannerId).intoImageView(holder.logo2);
					Ion.with(AppStore.this).load(mc.get(2).bannerId).intoImageView(holder.logo3);
                }

                // Like the "PC" branch, "More" opens this card's category with its name and id.
                holder.moreLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent ii = new Intent(AppStore.this, AppsCategoryList.class);
                        
                        ii.putExtra("CatgryName", cards.get(position).categoryName);
						ii.putExtra("From_invoice","T");
                        ii.putExtra("CatgryID", cards.get(position).categoryId);
                        startActivity(ii);
                    }
                });
                
                // Each fixed slot opens the app at its own index (0, 1 or 2) in the card's list,
                // read when the tap happens.
                holder.card1Layout.setOnClickListener(new View.OnClickListener()
                {
					@Override
                    public void onClick(View v)
                    {

						ArrayList<AppItem> multiCardApps1 = multiCardApps.get(String.valueOf(position));

						Intent ii = new Intent(AppStore.this,AppDetailsPage.class);
						ii.putExtra("AppName",multiCardApps1.get(0).appName);
						ii.putExtra("AppID",multiCardApps1.get(0).appId);
						startActivity(ii);

                    }
                });
                
                holder.card2Layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
						ArrayList<AppItem> multiCardApps1 = multiCardApps.get(String.valueOf(position));

						Intent ii = new Intent(AppStore.this,AppDetailsPage.class);
						ii.putExtra("AppName",multiCardApps1.get(1).appName);
						ii.putExtra("AppID",multiCardApps1.get(1).appId);
						startActivity(ii);
                    }
                });
                
                holder.card3Layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
						ArrayList<AppItem> multiCardApps1 = multiCardApps.get(String.valueOf(position));

						Intent ii = new Intent(AppStore.this,AppDetailsPage.class);
						ii.putExtra("AppName",multiCardApps1.get(2).appName);
						ii.putExtra("AppID",multiCardApps1.get(2).appId);
						startActivity(ii);
                    }
                });
            }
            
            return convertView;
        }

		/**
		 * Caches the row's child views. The first five fields serve the "PC" layout, the others
		 * the "MC" layout, and each row fills only the ones its layout has.
		 */
		class ViewHolder {
			private TextView titleView;
			private RelativeLayout moreLayout;
			private ImageView cardImage;
			private TextView singleViewAll;
			private TextView descriptionView;

			private TextView multiViewAll;
			private RelativeLayout card1Layout;
			private RelativeLayout card2Layout;
			private RelativeLayout card3Layout;
			private ImageView logo1;
			private ImageView logo2;
			private ImageView logo3;
			private TextView name1;
			private TextView name2;
			private TextView name3;
			private HorizontalScrollView scroller;
			private LinearLayout galleryLayout;

		}
    }
	
	
	
	/**
	 * Feeds the banner pager, building one full-width image page per entry in banners.
	 */
	private class ImagePagerAdapter extends PagerAdapter
	{
        private LayoutInflater inflater;
        /**
         * Holds the position of the page built last, which can be a neighbouring page that the
         * pager prepares in advance rather than the visible one.
         */
        int currentPosition = 0;
        
        public ImagePagerAdapter()
        {

        }
        
        @Override
        public int getCount()
        {
            // Reads the live banners list, so it must not change while the adapter is attached
            // without the pager being reset, as parseResponse does.
            return banners.size();
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // A page is identified by its root view. This holds only if the page layout's root is
            // a RelativeLayout, since the cast would otherwise fail.
            return view == ((RelativeLayout) object);
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates with the container as parent but without attaching; the view is added to
            // the pager explicitly further down.
            View convertView = inflater.inflate(R.layout.image_item_width_full_screen, container, false);
            
            this.currentPosition = position;
            final ImageView imageView =  convertView.findViewById(R.id.img_fit_screen_width);
            
            // Loads the banner asynchronously and then gives the image full screen width with a
            // height scaled by the bitmap's ratio, the same calculation as for the top banner.
            Ion.with(AppStore.this).load(banners.get(position).bannerId).withBitmap().asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
				@Override
				public void onCompleted(Exception e, Bitmap resource) {
					if (resource != null) {
						int width = getResources().getDisplayMetrics().widthPixels;
						float aspectRatio = (float) resource.getHeight()
								/ (float) resource.getWidth();
						float height = width * aspectRatio;
						ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
						marginParams.height =(int)  height;
						marginParams.width =  width;
						imageView.setLayoutParams(marginParams);
						imageView.setImageBitmap(resource);
					}
				}
			});




            // A banner tap opens the detail page for that banner's AppID; AppName stays the empty
            // default because banners are parsed without a name.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {


						Intent ii = new Intent(AppStore.this, AppDetailsPage.class);
						ii.putExtra("AppName",banners.get(position).appName);
						ii.putExtra("AppID",banners.get(position).appId);
						startActivity(ii);
                }
            });
            
            ((ViewPager) container).addView(convertView);
            
            // Returns the page view itself as the key object, which is what isViewFromObject and
            // destroyItem expect.
            return convertView;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }
        
    }
	
	/**
	 * Record shared by banners, cards and gallery apps. Every field starts as an empty string, so
	 * comparisons on unset fields never meet null.
	 */
	private class AppItem
	{
		public String categoryName = "";
		public String cardType = "";
		public String placeholderC = "";
		public String placeholderD = "";
		public String categoryId = "";
		/**
		 * Image address: a banner for banners and "PC" cards, and a logo for gallery apps.
		 */
		public String bannerId = "";
		public String appId = "";
		public String appName = "";
		public String description = "";
	}

	private void showNoInternetError()
	{
		// Shows the no-internet message in a dialog; nothing retries the request afterwards.
		DialogHelper.showMessageDialog(this, getResources().getString(R.string.internet_error));
	}

    /**
     * Last bitmap delivered for the first banner, set in the Ion callback before the pager is
     * resized.
     */
    private Bitmap topBannerBitmap;

    // Gives the banner pager full width and the given height
    public void resizeBannerHeight(int targetHeight) {

        if(banners!=null || banners.size()>0) {
            if (bannerPager == null) {

            } else {
                bannerPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Replaces the pager's layout params with full width and the requested height, so
                // any margins or other params set earlier in the layout are dropped.
                ViewGroup.LayoutParams vto = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight);
                bannerPager.setLayoutParams(vto);
                }
        }
    }
}
