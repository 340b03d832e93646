/*
 * Shows a searchable single-pick list and hands the chosen entry back to the caller as a result
 * Intent. onCreate reads the launch extras to pick one of four sources: device contacts (read by a
 * background task), location (server prefix search run after a typing pause), server-loaded cities
 * (request 3085), or a local list built from state name and id extras. Server replies arrive in
 * onStringResponse, which routes by request code to the parse methods; these fill listItems,
 * initialCities or loadedItems and attach a new CityAdapter. The text watcher filters in memory or
 * starts fetches, and each adapter's row click builds the result Intent. Contact details sit in
 * maps keyed by the decimal string of a list index, so a row's position is the only link between a
 * name and its numbers, email and address.
 */
package co.valrinia.marketing.utils.listUI;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.databinding.ImageRowBinding;
import app.databinding.ReviewLogBaseBinding;
import app.databinding.RowItemBindingBase;
import app.logistics.search.model.CityItem;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.ui.model.DisplayItem;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.InviteScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonListSeletion extends AppCompatActivity implements StringCallback
{
    /**
     * Set by DataBindingUtil in onCreate. Every method reaches its views through it, so none of
     * them may run before onCreate assigns it.
     */
    public ReviewLogBaseBinding binding;
    /**
     * Holds the "mainsize" extra. setupViews maps "0", "1" and "2" to a popup height, and only "0"
     * also adds side margins.
     */
    public String mainSize = "0";
    /**
     * Location mode only. onTextChanged sets it to true and afterTextChanged sets it back to false
     * just before calling scheduleSearch, which checks it both when posting and when the delayed
     * task runs.
     */
    public boolean isTyping=false;
    /**
     * Filled by setupViews and read by the row view holders. initList calls setupViews before any
     * adapter is attached, so the holders always see the computed values.
     */
    public int itemPaddingHorizontal=0,itemPaddingVertical;
    /**
     * The trimmed search text last sent as "Prefix" in request 4075.
     */
    public String searchPrefix = "";
    public JsonParams jsonParams = new JsonParams();
    public ArrayList<CityItem> cityItems = new ArrayList<>();
    /**
     * Replaced by a new instance on every list change instead of being updated. afterTextChanged
     * reads its items to decide whether the empty panel is shown.
     */
    public CityAdapter cityAdapter;
    public ContactAdapter contactAdapter;
    /**
     * Stays null unless getSelectionResultCallback takes ServiceChatHead.instance as a fallback.
     */
    public ResultCallback resultCallback;
    public Intent launchIntent;
    /**
     * The rows now shown or filtered: state entries from extras, narrowed city results from
     * request 3085, or prefix results from request 4075.
     */
    public ArrayList<DisplayItem> listItems = new ArrayList<>();
    /**
     * Location mode snapshot of the first non-empty prefix result. It is copied back into
     * listItems when the search box is cleared.
     */
    public ArrayList<DisplayItem> loadedItems = new ArrayList<>();
    /**
     * Parallel to stateIds, index by index. onCreate pairs them into rows only when both lists
     * have the same length.
     */
    public ArrayList<String> stateNames = new ArrayList<>();
    public ArrayList<String> stateIds = new ArrayList<>();
    /**
     * Rebuilt on each keystroke. An adapter built on it shares the same list object, so clearing
     * it also empties what that adapter shows.
     */
    public ArrayList<DisplayItem> filteredItems = new ArrayList<>();
    /**
     * Each of these is read from a launch extra in onCreate. cityName is used as the prefix for
     * request 3085 only when binding.replyEdit is null.
     */
    public String headerTitle = "",stateName="",searchType="",loadType="",stateId="",cityName="",extraValue="";
    public boolean loadFromServer=false;
    /**
     * isFiltered is true while the contacts search text is non-blank. It tells the ContactAdapter
     * click to read the filtered* maps instead of the full ones.
     */
    public boolean isContactsMode=false,isFiltered=false;
    /**
     * isFirstLoad stays true until parseCityResponse gets past its JSON parsing. It makes
     * loadCities send an empty prefix and sends the results into initialCities.
     */
    public boolean isLocationMode=false,isFirstLoad=true;
    /**
     * DisplayItem.count holds one of these values and serves as the view type. 1 gives a two-text
     * "City (State)" row and 2 gives a single-title row.
     */
    public final int TYPE_CITY_WITH_STATE=1, TYPE_NAME=2 ;
    /**
     * Set to true when the trimmed text is at most one character, and set to false after a later
     * city response returns rows. Typing exactly two characters while it is true starts a server
     * fetch.
     */
    public boolean shouldFetchCities=true;
    /**
     * Opened by readContacts on the background thread and closed in
     * ContactsLoadTask.onPostExecute.
     */
    public Cursor contactsCursor;
    public int contactIndex;
    /**
     * Hides the soft keyboard on every scroll state change, so dragging the list closes it.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            AppUtils.hideKeyboard(CommonListSeletion.this);
        }
    };

    //contacts variables
    public Map<String, ArrayList<String>> contactNumbers = new HashMap<>();
    /**
     * Each contact starts at "nothing", which the adapter treats as absent. Each email row
     * overwrites the value, so the last row wins. A row that fails to read stores "".
     */
    public Map<String, String> contactEmails = new HashMap<String, String>();
    /**
     * Holds the street value, or "nothing" when no postal row gave a usable value.
     */
    public Map<String, String> contactAddresses = new HashMap<String, String>();
    public Map<String, String> contactPostalCodes = new HashMap<String, String>();
    /**
     * These are keyed by position in the filtered name list, not by position in contactNames. The
     * text watcher rebuilds them on each non-blank search.
     */
    public Map<String, ArrayList<String>> filteredNumbers = new HashMap<String, ArrayList<String>>();
    public Map<String, String> filteredEmails = new HashMap<String, String>();
    public Map<String, String> filteredAddresses = new HashMap<String, String>();
    public Map<String, String> filteredPostalCodes = new HashMap<String, String>();
    /**
     * Only contacts with a phone number, in display-name order as sorted by the provider query.
     */
    public ArrayList<String> contactNames = new ArrayList<String>();


    /**
     * CityAdapter's single-title row click calls this after setResult, so the result is already
     * set when finish runs.
     */
    public final void closeSelection()
    {
        // Sets AppDetailsPage.reloadOnResume before finishing. onBackPressed does the same visual
        // cleanup without setting this flag.
        AppDetailsPage.reloadOnResume=true;
        AppUtils.hideKeyboard(this);
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        finish();
    }
    /**
     * Debounces the location search. After 1000 ms it acts only if the box still holds keyPhrase,
     * compared without case. For example, typing "Pun" then "Pune" within a second posts two
     * tasks: the "Pun" task sees "Pune" and does nothing, and only the "Pune" task searches.
     * Non-empty text calls prefixSearch, and empty text restores loadedItems.
     */
    public final void scheduleSearch(final String keyPhrase)
    {
        if(!isTyping)
        {
            // The Handler is built on the main thread from the text watcher, so the posted task
            // runs there and can touch views.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if(!isTyping)
                    {
                        if(keyPhrase.equalsIgnoreCase(binding.replyEdit.getText().toString()))
                        {
                            if(AppUtils.isNotNullOrEmpty(binding.replyEdit.getText().toString()))
                            {
                                prefixSearch();
                            }
                            else
                            {
                                // Clearing the box brings back the snapshot of the first loaded
                                // cities instead of sending a new request.
                                listItems.clear();
                                listItems.addAll(loadedItems);

                                // If the snapshot is empty, the adapter already attached stays in
                                // place.
                                if(listItems!=null&&listItems.size()>0)
                                {
                                    cityAdapter = new CityAdapter(CommonListSeletion.this, listItems);
                                    binding.reviewRecycler.setAdapter(cityAdapter);
                                }
                            }
                        }
                    }
                }
            },1000);
        }
    }
    /**
     * Sends request 4075 with the trimmed box text under "Prefix". The reply comes back through
     * onStringResponse to parsePrefixResponse. initList calls this once with the empty starting
     * text.
     */
    public final void prefixSearch()
    {
        cityItems.clear();
        searchPrefix = binding.replyEdit.getText().toString().trim();
        new ApiRequest(this, 4075, jsonParams.buildParamsWithPair
                (true,true,false,CommonListSeletion.this,
                        "Prefix",searchPrefix), this, true).dispatchRequest();
    }
    /**
     * A reply counts as a success when its "Error" field is the text "null". Each city becomes a
     * type-1 row with imageUrl holding the city name, subtitle the CityID and title the state,
     * shown as "City (State)". Duplicates are skipped through List.contains, which relies on
     * DisplayItem's equals.
     */
    public final void parsePrefixResponse(String response)
    {
        try
        {
            JSONObject returnObject = new JSONObject(response);

            if (returnObject.getString("Error").equalsIgnoreCase("null"))
            {
                JSONArray cities = returnObject.getJSONArray("Cities");

                // An empty Cities array leaves listItems as it was, so the earlier results stay
                // listed.
                if (cities.length() > 0)
                {
                    listItems.clear();
                    for (int i = 0; i < cities.length(); i++) {
                        JSONObject city = cities.getJSONObject(i);

                        DisplayItem item = new DisplayItem();
                        item.imageUrl =city.getString("City");
                        item.subtitle = city.getString("CityID");
                        item.title = city.getString("State");
                        item.count=1;

                        if(!listItems.contains(item))
                        {
                            listItems.add(item);
                        }
                    }
                }

                // Takes the snapshot only while loadedItems is still empty, so later searches do
                // not replace it.
                if(loadedItems.size()==0)
                {
                    loadedItems.addAll(listItems);//to track the all the cities previously loaded
                }

                if(listItems!=null&&listItems.size()>0)
                {
                    cityAdapter = new CityAdapter(CommonListSeletion.this,
                            listItems);
                    binding.reviewRecycler.setAdapter(cityAdapter);
                }
            }
            else
            {
                DialogHelper.showMessageDialog(this, returnObject.getString("Error"));
            }
        }
        catch (JSONException e)
        {e.printStackTrace();}
    }
    /**
     * Sends request 3085 with the StateID extra and a prefix. The first load sends an empty
     * prefix, and later loads send the trimmed box text. stateNames and stateIds are cleared
     * because they were only needed to build the state rows in onCreate.
     */
    public final void loadCities()
    {
        listItems.clear();
        stateNames.clear();
        stateIds.clear();
        JSONObject options = new JSONObject();
        try
        {
            options.put("StateID",stateId);
            options.put("Prefix",isFirstLoad?"":
                    binding.replyEdit!=null?binding.replyEdit.getText()
                            .toString().trim():cityName);
        }
        catch (JSONException e)
        {e.printStackTrace();}
        if(isFirstLoad)
        {
            // Cleared before the first request so its reply fills the full list from scratch.
            initialCities.clear();
            new ApiRequest(this, 3085,
                    options, this, true).dispatchRequest();
        }
        else
        {
            new ApiRequest(this, 3085,
                    options, this, false).dispatchRequest();
        }
    }
    /**
     * Reads the lower-case "cities" array into type-2 rows with the City as title and the CityID
     * as subtitle. The first reply goes into initialCities, the full list used when the box is
     * empty. Later replies replace listItems with the narrowed results.
     */
    public final void parseCityResponse(String response)
    {
        try
        {
            JSONObject returnObject = new JSONObject(response);

            if (returnObject.getString("Error").equalsIgnoreCase("null"))
            {
                JSONArray cities = returnObject.getJSONArray("cities");

                int count = cities.length();

                if(!isFirstLoad)
                {
                    listItems.clear();
                }

                for (int i = 0; i < count; i++)
                {
                    DisplayItem item = new DisplayItem();
                    item.subtitle = cities.getJSONObject(i).getString("CityID");
                    item.title = cities.getJSONObject(i).getString("City");
                    item.count=2;
                    if(isFirstLoad)
                    {
                        if(!initialCities.contains(item))
                        {
                            initialCities.add(item);
                        }
                    }
                    else
                    {
                        if(!listItems.contains(item))
                        {
                            listItems.add(item);
                        }
                    }
                }

            }

            // On the first load, loadCities has just cleared listItems, so initialCities is
            // normally chosen. If both lists are empty, cityAdapter keeps its earlier value and
            // that is attached.
            if(isFirstLoad)
            {
                if(listItems.size()>0)
                {
                    cityAdapter = new CityAdapter(CommonListSeletion.this,
                            listItems);
                }
                else if(initialCities.size()>0)
                {
                    cityAdapter = new CityAdapter(CommonListSeletion.this,initialCities);
                }
                binding.reviewRecycler.setAdapter(cityAdapter);
            }
            else
            {
                if(listItems!=null&&listItems.size()>0)
                {
                    cityAdapter = new CityAdapter(CommonListSeletion.this, listItems);
                    binding.reviewRecycler.setAdapter(cityAdapter);
                    // After a narrowed result has rows, later keystrokes filter listItems locally
                    // and do not fetch again. Cutting the text back to one character or less
                    // re-arms the fetch.
                    shouldFetchCities=false;
                }
            }

            // This is reached even when the reply carried an error. A JSON failure skips it, so
            // the next load is still treated as the first.
            isFirstLoad=false;
        }
        catch (JSONException e){}

    }
    /**
     * The complete city list from the first 3085 reply. The text watcher shows it for an empty box
     * and filters it when listItems is empty.
     */
    public ArrayList<DisplayItem> initialCities=new ArrayList<>();
    /**
     * Wires the header tab to onBackPressed and sizes the views, then sets up the recycler and
     * starts loading for the active mode. setupViews must run first, because the view holders read
     * the padding it computes. A server load whose type is not "city" starts nothing and attaches
     * no adapter.
     */
    public final void initList()
    {
        binding.replyBinding.tabHome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        setupViews();
        binding.reviewRecycler.setHasFixedSize(true);
        binding.reviewRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.reviewRecycler.setNestedScrollingEnabled(false);
        // The shared scroll listener hides the keyboard while the list is being scrolled.
        binding.reviewRecycler.addOnScrollListener(scrollListener);
        if(isLocationMode)
        {
            prefixSearch();
        }
        else if(isContactsMode)
        {
            new ContactsLoadTask().execute();
        }
        else if(loadFromServer)
        {
            if(loadType.equalsIgnoreCase("city"))
            {
                loadCities();
            }
        }
        else
        {
            cityAdapter = new CityAdapter(CommonListSeletion.this, listItems);
            binding.reviewRecycler.setAdapter(cityAdapter);
        }
    }
    /**
     * Runs on ContactsLoadTask's background thread. It walks every contact sorted by name and, for
     * each one with a phone number, appends the name and fills the maps under key
     * contactNames.size()-1, which is that name's own index. Three more provider queries per
     * contact fetch its phones, emails and postal rows.
     */
    public final void readContacts()
    {
        ContentResolver cr = getContentResolver();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Uri Phone_Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        Uri email_Uri=ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        contactsCursor = cr.query(uri, null, null, null, ContactsContract.Contacts.DISPLAY_NAME+" ASC");

        if ((contactsCursor != null ? contactsCursor.getCount() : 0) > 0)
        {
            contactIndex = 0;
            while (contactsCursor.moveToNext())
            {
                String contact_id = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID));
                String contact_name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // Contacts whose HAS_PHONE_NUMBER is 0 are skipped entirely and get no index in
                // any map.
                int hasPhoneNumber = Integer.parseInt(contactsCursor.getString(contactsCursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                // A new list is made for each contact, so no two map values share one list.
                ArrayList<String> number = new ArrayList<String>();

                if (hasPhoneNumber > 0)
                {
                    contactNames.add(contact_name);
                    number.clear();

                    Cursor phones = cr.query(Phone_Uri, null, (ContactsContract.CommonDataKinds.Phone.CONTACT_ID) + " = ?", new String[]{contact_id}, null);
                    while (phones != null && phones.moveToNext()) {
                        String contact_phone_number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contact_phone_number = contact_phone_number.replaceAll("\\s", "");
                        contact_phone_number = contact_phone_number.trim();
                        number.add(contact_phone_number);
                        // The same list object is stored again for each number, so the key ends up
                        // holding all of the contact's numbers. For example, "555 0100" and "555
                        // 0101" become ["5550100", "5550101"]. A contact with no phone rows gets
                        // no key here.
                        contactNumbers.put(String.valueOf(contactNames.size() - 1), number);
                    }
                    phones.close();



                    //Extracting email details

                    Cursor email_cursor = cr.query(email_Uri, null, (ContactsContract.CommonDataKinds.Email.CONTACT_ID) + " = ?", new String[]{contact_id}, null);


                    // Stored before the email query so every indexed contact has an email entry,
                    // even one with no email rows.
                    contactEmails.put(String.valueOf(contactNames.size() - 1), "nothing");


                    while (email_cursor != null && email_cursor.moveToNext()) {


                        try {
                            String contact_email_id = email_cursor.getString(email_cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            contact_email_id = contact_email_id.replaceAll("\\s", "");
                            contact_email_id = contact_email_id.trim();

                            contactEmails.put(String.valueOf(contactNames.size() - 1), contact_email_id);

                        } catch (Exception e) {

                            e.printStackTrace();
                            contactEmails.put(String.valueOf(contactNames.size() - 1), "");

                        }

                    }
                    email_cursor.close();


                    // DATA9 is the postal-code column and DATA4 the street column of
                    // StructuredPostal rows. Both start as "nothing", which the adapter leaves out
                    // of the result.
                    String contact_site_id = "nothing", contact_postal_address_id = "nothing";

                    //getting postal code and address
                    Cursor contactPostalCursor = getContentResolver().query(
                            ContactsContract.Data.CONTENT_URI,
                            null,
                            ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                            new String[]{contact_id, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE},
                            null);

                    // DATA9 and DATA4 are read from every postal address row of the contact. For
                    // each, the last non-blank value that isn't the text "null" wins.
                    while (contactPostalCursor.moveToNext()) {

                        String columnNameAddressPostalCode = ContactsContract.Data.DATA9;
                        String columnNameAddressAddress = ContactsContract.Data.DATA4;

                        String tempPostal = contactPostalCursor.getString(contactPostalCursor.getColumnIndex(columnNameAddressPostalCode));
                        if (tempPostal != null && tempPostal.trim().length() > 0 && !tempPostal.equalsIgnoreCase("null")) {
                            contact_site_id = tempPostal;
                        }

                        String tempAddress = contactPostalCursor.getString(contactPostalCursor.getColumnIndex(columnNameAddressAddress));
                        if (tempAddress != null && tempAddress.trim().length() > 0 && !tempAddress.equalsIgnoreCase("null")) {
                            contact_postal_address_id = tempAddress;
                        }
                    }

                    // Both maps get an entry for every indexed contact, keeping them aligned with
                    // contactNames.
                    contactPostalCodes.put(String.valueOf(contactNames.size() - 1), contact_site_id);

                    contactAddresses.put(String.valueOf(contactNames.size() - 1), contact_postal_address_id);

                    contactPostalCursor.close();


                }
            }
                for(int i=0;i<contactNames.size();i++)
                {

                }
                try
                {
                    for(int i=0;i<contactNumbers.size();i++)
                    {

                        for(int j=0;j<contactNumbers.get(String.valueOf(i)).size();j++)
                        {

                        }


                    }

                    for(int j=0;j<contactEmails.size();j++)
                    {
                    }


                    for(int j=0;j<contactPostalCodes.size();j++)
                    {
                    }

                    for(int j=0;j<contactAddresses.size();j++)
                    {
                    }




                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
    }
    /**
     * Sizes the popup, header icon, side images and search box from percentages of the screen
     * width and height. It then attaches the clear-button listener and the text watcher that
     * drives all filtering. It also sets the row padding read later by the view holders.
     */
    public final void setupViews()
    {
        int size=(int) AppUtils.percentOf(5.55f,AppUtils.getScreenWidth(this));
        int margin=(int) AppUtils.percentOf(2f,AppUtils.getScreenHeight(this));

        itemPaddingHorizontal=size;
        itemPaddingVertical=margin;

        // The medium icon scale is the fallback. A mainSize other than "0", "1" or "2" keeps it.
        int h=(int) AppUtils.percentOf(AppConstants.iconScaleMedium,AppUtils.getScreenHeight(this));

        if(mainSize.equalsIgnoreCase("0"))
        {
            h=(int) AppUtils.percentOf(AppConstants.bannerScaleSmall,AppUtils.getScreenHeight(this));
        }
        else if(mainSize.equalsIgnoreCase("1"))
        {
            h=(int) AppUtils.percentOf(AppConstants.iconScaleLarge,AppUtils.getScreenHeight(this));
        }
        else if(mainSize.equalsIgnoreCase("2"))
        {
            h=(int) AppUtils.percentOf(AppConstants.iconScaleMedium,AppUtils.getScreenHeight(this));
        }
        AppUtils.logMessage("got_inot_ciite values "+mainSize);
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        lParams.height=h;

         // Only mainSize "0" gets BaseApplicationBM.sideMargin on both sides. Every size gets its
         // top margin from AppUtils.getCenteredMargin(h).
         if(mainSize.equalsIgnoreCase("0"))
         {
         lParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(h), BaseApplicationBM.sideMargin, 0);
         }
         else
         {
         lParams.setMargins(0, AppUtils.getCenteredMargin(h), 0, 0);
         }

        binding.rootLayout.setLayoutParams(lParams);

        size=(int) AppUtils.percentOf(4.5f,AppUtils.getScreenWidth(this));
        margin=(int) AppUtils.percentOf(2.61f,AppUtils.getScreenHeight(this));
        int leftMargin=(int) AppUtils.percentOf(5.55f,AppUtils.getScreenWidth(this));

        lParams = (RelativeLayout.LayoutParams) binding.replyBinding.navHome.getLayoutParams();
        lParams.height=size;
        lParams.width=size;
        lParams.setMargins(leftMargin,margin,leftMargin/2,margin);
        binding.replyBinding.navHome.setLayoutParams(lParams);

        if(AppUtils.isTabletLayout(this))
        {
            binding.replyBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
        // size is reused as the width and height of both side images and as the top and bottom
        // margins of fifthRelativeLayout. h becomes the search box height.
        size=(int) AppUtils.percentOf(4.17f,AppUtils.getScreenWidth(this));
        h=(int) AppUtils.percentOf(6.25f,AppUtils.getScreenHeight(this));
        lParams = (RelativeLayout.LayoutParams) binding.attachmentImage.getLayoutParams();

        lParams.height=size;
        lParams.width=size;
        lParams.setMargins(leftMargin/2,leftMargin/2,leftMargin/2,leftMargin/2);
        binding.attachmentImage.setLayoutParams(lParams);

        lParams = (RelativeLayout.LayoutParams) binding.firstImage.getLayoutParams();
        lParams.height=size;
        lParams.width=size;
        lParams.setMargins(leftMargin/2,leftMargin/2,leftMargin/2,leftMargin/2);
        binding.firstImage.setLayoutParams(lParams);

        LinearLayout.LayoutParams lParamsLinear = (LinearLayout.LayoutParams) binding.fifthRelativeLayout.getLayoutParams();
        lParamsLinear.setMargins(0, size, 0, size);
        binding.fifthRelativeLayout.setLayoutParams(lParamsLinear);
        lParams = (RelativeLayout.LayoutParams) binding.replyEdit.getLayoutParams();
        lParams.height = h;
        binding.replyEdit.setLayoutParams(lParams);

        // Clearing the box fires the text watcher like any edit, so each mode restores its full or
        // initial list.
        binding.fourthRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                binding.replyEdit.setText("");
            }
        });

        binding.replyEdit.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Location mode only records that typing is under way. The server search is
                // started from afterTextChanged through scheduleSearch.
                if(isLocationMode)
                {
                    isTyping=true;
                }
                else if(isContactsMode)
                {
                    // Prefix-matches the text against contact names without regard to case. The
                    // filtered maps are keyed by position in result, so ContactAdapter can look up
                    // by row position. For example, with names ["Amber", "Ash", "Birch"], typing
                    // "b" gives ["Birch"], and filteredNumbers "0" takes contactNumbers "2".
                    ArrayList<String> result = new ArrayList<>();

                    if (s.toString().trim().length() > 0)
                    {
                        filteredNumbers.clear();
                        filteredEmails.clear();
                        filteredAddresses.clear();
                        filteredPostalCodes.clear();
                        isFiltered = true;

                        for (int i = 0; i < contactNames.size(); i++)
                        {

                            String name = contactNames.get(i).toLowerCase();

                            if (name.startsWith(s.toString().toLowerCase()))
                            {
                                result.add(contactNames.get(i));
                                filteredNumbers.put(String.valueOf(result.size() - 1), contactNumbers.get(String.valueOf(i)));

                                filteredEmails.put(String.valueOf(result.size() - 1), contactEmails.get(String.valueOf(i)));
                                filteredPostalCodes.put(String.valueOf(result.size() - 1), contactPostalCodes.get(String.valueOf(i)));
                                filteredAddresses.put(String.valueOf(result.size() - 1), contactAddresses.get(String.valueOf(i)));
                            }
                        }

                        contactAdapter = new ContactAdapter(CommonListSeletion.this, result);

                    }
                    else
                    {
                        filteredNumbers.clear();
                        filteredEmails.clear();
                        filteredAddresses.clear();
                        filteredPostalCodes.clear();
                        isFiltered = false;
                        contactAdapter = new ContactAdapter(CommonListSeletion.this, contactNames);
                    }


                    binding.reviewRecycler.setAdapter(contactAdapter);
                    // The list is hidden when no name matches.
                    if(contactAdapter.items.size()>0)
                    {
                        binding.reviewRecycler.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        binding.reviewRecycler.setVisibility(View.GONE);
                    }
                }
                else if(loadFromServer)
                {
                    // len is the untrimmed length. A city title shorter than it is never tested
                    // against the text.
                    int len=binding.replyEdit.getText().toString().length();

                    // A blank or one-character text re-arms the server fetch, so typing two
                    // characters again fetches new results.
                    if(s.toString().trim().length()<=1)
                    {
                        shouldFetchCities=true;
                    }

                    filteredItems.clear();

                    // An empty box shows the full list from the first load.
                    if(s.toString().trim().length()<1)
                    {
                        cityAdapter = new CityAdapter(CommonListSeletion.this,initialCities);
                    }
                    else
                    {
                        // With exactly two trimmed characters and the fetch armed, the text is
                        // sent as Prefix. The method returns before setAdapter because
                        // parseCityResponse attaches the new list. For example, "Ne" fetches, and
                        // "New" then filters the returned listItems locally.
                        if(s.toString().trim().length()==2&&shouldFetchCities)
                        {
                            loadCities();
                            if(cityAdapter!=null)
                            {
                                cityAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        if(listItems.size()>0)
                        {
                            for(int i=0;i<listItems.size();i++)
                            {
                                String name = listItems.get(i).title;
                                if(len<=name.length())
                                {
                                    if(name.toLowerCase().startsWith(s.toString().toLowerCase()))
                                    {
                                        if(!filteredItems.contains(listItems.get(i)))
                                        {
                                            filteredItems.add(listItems.get(i));
                                        }
                                    }
                                }
                            }
                            cityAdapter = new CityAdapter(CommonListSeletion.this,filteredItems);
                        }
                        else
                        {
                            // When nothing has been loaded yet, the method returns and the current
                            // adapter stays as it was.
                            if(initialCities.size()<=0)
                            {
                                return;
                            }

                            len=binding.replyEdit.getText().toString().length();

                            filteredItems.clear();

                            if(initialCities.size()<=0)
                            {
                                return;
                            }

                            for(int i=0;i<initialCities.size();i++)
                            {
                                String name = initialCities.get(i).title;
                                if(len<=name.length())
                                {
                                    if(name.toLowerCase().startsWith(s.toString().toLowerCase()))
                                    {
                                        if(!filteredItems.contains(initialCities.get(i)))
                                        {
                                            filteredItems.add(initialCities.get(i));
                                        }
                                    }
                                }
                            }
                            cityAdapter = new CityAdapter(CommonListSeletion.this,filteredItems);
                        }
                    }

                    binding.reviewRecycler.setAdapter(cityAdapter);
                }
                else
                {
                    // Local list from the state extras. A "type" extra of "contains" matches
                    // anywhere in the title, and any other value matches only at the start. For
                    // example, "ra" matches "Kerala" in contains mode but not in prefix mode.
                    int len=binding.replyEdit.getText().toString().length();

                    filteredItems.clear();

                    for(int i=0;i<listItems.size();i++)
                    {
                        String name = listItems.get(i).title;
                        if(len<=name.length())
                        {
                            if(searchType.equalsIgnoreCase("contains"))
                            {
                                if(name.toLowerCase().contains(s.toString().toLowerCase()))
                                {
                                    if(!filteredItems.contains(listItems.get(i)))
                                    {
                                        filteredItems.add(listItems.get(i));
                                    }
                                }
                            }
                            else
                            {
                                if(name.toLowerCase().startsWith(s.toString().toLowerCase()))
                                {
                                    if(!filteredItems.contains(listItems.get(i)))
                                    {
                                        filteredItems.add(listItems.get(i));
                                    }
                                }
                            }

                        }
                    }

                    if(filteredItems!=null&&filteredItems.size()>0)
                    {
                        cityAdapter = new CityAdapter(CommonListSeletion.this, filteredItems);
                    }
                    else
                    {
                        // With no match and non-empty text, cityAdapter shows the empty filtered
                        // list before the toast check below.
                        if(binding.replyEdit.getText().toString().trim().length()==0)
                        {
                            // An empty box brings back every state row instead of an empty result.
                            cityAdapter = new CityAdapter(CommonListSeletion.this, listItems);
                        }
                        else
                        {
                            cityAdapter = new CityAdapter(CommonListSeletion.this, filteredItems);
                        }
                    }

                    binding.reviewRecycler.setAdapter(cityAdapter);
                    // A short toast reports that nothing matched. Because of the branch above,
                    // this only happens for non-empty text or an empty source list.
                    if (cityAdapter.items.size() <= 0)
                    {

                        Toast.makeText(CommonListSeletion.this, getResources().getString(R.string.no_results), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            // Shows secondRelativeLayout whenever the current cityAdapter has no items, and hides
            // it otherwise. It reads cityAdapter in every mode.
            @Override
            public void afterTextChanged(Editable s)
            {
                try
                {
                    if(cityAdapter!=null&&cityAdapter.items!=null&&cityAdapter.items.size()>0)
                    {
                        binding.secondRelativeLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.secondRelativeLayout.setVisibility(View.VISIBLE);
                    }

                    //Connecting Server to find the results
                    if(isLocationMode)
                    {
                        // Resets the flag first so scheduleSearch will post a delayed search for
                        // this text.
                        isTyping=false;
                        scheduleSearch(s.toString());
                    }
                }
                catch (Exception e){e.printStackTrace();}
            }
        });
    }

    /**
     * Shows a progress dialog, reads the contacts off the main thread, then shows the names on the
     * main thread. onPostExecute acts only if the dialog was still showing when it finished.
     */
    public class ContactsLoadTask extends AsyncTask<Void, Void, String>
    {
        @Override
        public String doInBackground(Void... params)
        {
            readContacts();
            return null;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            ProgressHelper.showProgress(CommonListSeletion.this, getResources().getString(R.string.progress_dialog_message));
        }

        @Override
        public void onPostExecute(String s)
        {
            super.onPostExecute(s);

            boolean wasShowing = ProgressHelper.isProgressShowing();
            ProgressHelper.hideProgress();
            if(wasShowing)
            {
                // contactsCursor is opened in readContacts on the background thread. It is closed
                // here on the main thread, only when the progress dialog was showing.
                contactsCursor.close();
                // With names present, the list is shown and the same name list and number map
                // objects are handed to InviteScreen's static fields. With none, the screen closes
                // with a toast.
                if(contactNames!=null&&contactNames.size()>0)
                {
                    contactAdapter = new ContactAdapter(CommonListSeletion.this, contactNames);
                    binding.reviewRecycler.setAdapter(contactAdapter);
                    InviteScreen.pendingList=contactNames;
                    InviteScreen.cache=contactNumbers;
                }
                else
                {
                    finish();
                    Toast.makeText(CommonListSeletion.this, getResources().getString(R.string.no_contacts_msg), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


    /**
     * Every resource and string lookup in this activity goes through the context returned by
     * BaseApplicationBM.wrapContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Order matters here: binding is set first, then the "from" extra picks contacts or location
     * mode. For other modes the remaining extras are read and the state rows are built. The
     * callback is notified before initList starts loading. "from" equal to "contacts" or
     * "location" sets exactly one of the two mode flags.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.common_list_selection);
        AppUtils.logMessage("got into commonlist_toTrack");
        launchIntent = getIntent();
        listItems.clear();
        binding.replyEdit.setHint(getString(R.string.hint_search));
        if(launchIntent.hasExtra("mainsize"))
        {
            mainSize=getIntent().getStringExtra("mainsize");
        }
        if(launchIntent.hasExtra("from"))
        {
            if (launchIntent.getStringExtra("from").equalsIgnoreCase("contacts"))
            {
                isContactsMode=true;
                binding.replyBinding.labelProfile.setText("Contacts");
            }
            else
            {
                isContactsMode=false;
            }
            if(launchIntent.getStringExtra("from").equalsIgnoreCase("location"))
            {
                isLocationMode=true;
                binding.replyBinding.labelProfile.setText("Select City");
            }
            else
            {
                isLocationMode=false;
            }
        }
        else
        {
            isContactsMode=false;
            isLocationMode=false;
        }
        if(!isContactsMode&&!isLocationMode)
        {

            // Any "load" extra switches to server loading. initList acts only when its value is
            // "city", compared without case.
            if(launchIntent.hasExtra("load"))
            {
                loadFromServer=true;
                loadType=getIntent().getStringExtra("load");
            }

            if(launchIntent.hasExtra("Header")&&launchIntent.getStringExtra("Header")!=null)
            {
                headerTitle=launchIntent.getStringExtra("Header");
            }

            if(launchIntent.hasExtra("State")&&launchIntent.getStringExtra("State")!=null&&launchIntent.getStringExtra("State").length()>0)
            {
                stateName=launchIntent.getStringExtra("State");
            }
            else
            {
                stateName="";
            }

            if(launchIntent.hasExtra("type")&&launchIntent.getStringExtra("type")!=null&&launchIntent.getStringExtra("type").length()>0)
            {
                searchType=launchIntent.getStringExtra("type");
            }
            else
            {
                searchType="";
            }

            if(launchIntent.hasExtra("StateNames")&&launchIntent.getStringArrayListExtra("StateNames")!=null&&launchIntent.getStringArrayListExtra("StateNames").size()>0)
            {

                stateNames = launchIntent.getStringArrayListExtra("StateNames");
            }

            if(launchIntent.hasExtra("StateIds")&&launchIntent.getStringArrayListExtra("StateIds")!=null&&launchIntent.getStringArrayListExtra("StateIds").size()>0)
            {
                stateIds = launchIntent.getStringArrayListExtra("StateIds");
            }

            if(launchIntent.hasExtra("CityName")&&launchIntent.getStringExtra("CityName")!=null&&launchIntent.getStringExtra("CityName").length()>0)
            {
                cityName = launchIntent.getStringExtra("CityName");
            }
            else
            {
                cityName="";
            }

            if(launchIntent.hasExtra("State_ID")&&launchIntent.getStringExtra("State_ID")!=null)
            {
                stateId=launchIntent.getStringExtra("State_ID");
            }


            // State rows are built only when the name and id lists have the same length. For
            // example, StateNames ["A", "B"] with StateIds ["1", "2"] gives two type-2 rows, title
            // "A" with subtitle "1" and title "B" with subtitle "2". With mismatched lengths, no
            // rows are built.
            if (stateNames.size() == stateIds.size())
            {
                for (int i = 0; i < stateNames.size(); i++)
                {

                    DisplayItem city = new DisplayItem();
                    city.title = stateNames.get(i);
                    city.count=2;
                    if(stateIds.size()>i)
                    {
                        city.subtitle = stateIds.get(i);
                    }


                    if(!listItems.contains(city))
                    {
                        listItems.add(city);
                    }
                }
            }

            // The header shows the "Header" extra, or an empty label when it is absent.
            binding.replyBinding.labelProfile.setText(headerTitle);
        }

        getSelectionResultCallback();
        initList();

    }

    /**
     * Falls back to ServiceChatHead.instance when no callback is set, then reports the mode with a
     * short code. "Co" means contacts, "C" a city load, "S" a usable "State" extra that is not the
     * text "null", and "cu" anything else. Exceptions thrown by the callback are printed and not
     * passed on.
     */
    public final void getSelectionResultCallback()
    {
        ServiceChatHead serviceChatHead = ServiceChatHead.instance;
        if (serviceChatHead != null && resultCallback == null)
        {
            resultCallback = serviceChatHead;
        }


        if (resultCallback != null) {
            try {
                if (isContactsMode) {
                    resultCallback.onResult("CommonListSeletion", "Co");
                } else if (loadType.equalsIgnoreCase("city")) {

                    resultCallback.onResult("CommonListSeletion", "C");
                } else if (launchIntent.hasExtra("State") && getIntent().getStringExtra("State") != null && !getIntent().getStringExtra("State").equalsIgnoreCase("null") && getIntent().getStringExtra("State").trim().length() > 0) {

                    resultCallback.onResult("CommonListSeletion", "S");
                } else {
                    resultCallback.onResult("CommonListSeletion", "cu");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No result is set here. super.onBackPressed finishes the activity, so the caller gets
     * RESULT_CANCELED unless setResult ran first, as it does in ContactAdapter's click.
     */
    @Override
    public void onBackPressed()
    {
        AppUtils.hideKeyboard(this);
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    /**
     * ApiRequest delivers the raw reply body in the Url parameter. The progress dialog is hidden
     * for every reply, and errors or unknown request codes are otherwise ignored.
     */
    @Override
    public void onStringResponse(int requestCode, String Url, Boolean error) throws Exception {
        ProgressHelper.hideProgress();
        if (!error)
        {
            switch (requestCode) {
                case 3085:
                    if (Url != null) {
                        parseCityResponse(Url);
                    }
                    break;

                case 4075:
                    if (Url != null)
                    {
                        parsePrefixResponse(Url);
                    }
                    break;
            }
        }

    }


    /**
     * Shows DisplayItem rows with the view type taken from each item's count. It keeps the
     * caller's list object, so later changes to that list change what it shows. A row click
     * returns the pick.
     */
    public class CityAdapter extends RecyclerView.Adapter
    {
        public List<DisplayItem> items;
        public Context context;
        public int selectedPosition = -1;

        public CityAdapter(Context context, List<DisplayItem> items) {
            this.items = items;
            this.context = context;
        }

        /**
         * Type 1 inflates the two-text row for ContactViewHolder, and type 2 inflates the
         * single-title row for CityViewHolder. Any other type returns null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view;
            switch (viewType)
            {
                case TYPE_CITY_WITH_STATE:
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.common_selction_item, parent, false);
                    return new ContactViewHolder(view);
                case TYPE_NAME:
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.common_list_selection_item, parent, false);
                    return new CityViewHolder(view);

            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {

        try
        {
            final DisplayItem item = items.get(position);
            if (item != null)
            {
                switch (item.count)
                {
                    // The row shows the city name from imageUrl and the state in brackets. A click
                    // returns "name" and "id" and finishes directly, without setting
                    // AppDetailsPage.reloadOnResume.
                    case TYPE_CITY_WITH_STATE:
                        ((ContactViewHolder) holder).getBinding().textFirst.setText(item.imageUrl);
                        ((ContactViewHolder) holder).getBinding().textSecond.setText("("+item.title+")");

                        ((ContactViewHolder) holder).getBinding().getRoot().setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent();
                                intent.putExtra("name", item.imageUrl);
                                intent.putExtra("id", item.subtitle);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        ((ContactViewHolder) holder).getBinding().executePendingBindings();
                        break;
                    // In location mode the click returns the city from imageUrl. Otherwise
                    // loadType picks SELECTED_CITY or SELECTED_STATE keys, each with the title and
                    // the subtitle id.
                    case TYPE_NAME:
                        ((CityViewHolder) holder).getBinding().titleText.setText(item.title);

                        ((CityViewHolder) holder).getBinding().getRoot().setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent;
                                if (isLocationMode)
                                {
                                    intent = new Intent();
                                    intent.putExtra("SELECTED_CITY", item.imageUrl);
                                    intent.putExtra("SELECTED_CITY_ID", item.subtitle);
                                }
                                else
                                {
                                    intent = new Intent();
                                    if(!loadType.equalsIgnoreCase("city"))
                                    {
                                        intent.putExtra("SELECTED_STATE", item.title);
                                        intent.putExtra("SELECTED_STATE_ID", item.subtitle);
                                    }
                                    else
                                    {
                                        intent.putExtra("SELECTED_CITY", item.title);
                                        intent.putExtra("SELECTED_CITY_ID", item.subtitle);
                                    }
                                }
                                setResult(RESULT_OK, intent);
                                closeSelection();
                            }
                        });
                        ((CityViewHolder) holder).getBinding().executePendingBindings();
                        break;
                }
            }
        }
        catch (Exception e){e.printStackTrace();}
    }
        @Override
        public int getItemCount()
        {
            return items != null ? items.size() : 0;
        }

        /**
         * The item's count is the view type, so every item must hold 1 or 2 to get a view holder.
         */
        @Override
        public int getItemViewType(int position)
        {
            return items.get(position).count;
        }

        /**
         * Applies the padding and divider margins computed by setupViews, with 19sp text on tablet
         * layouts and 16sp otherwise.
         */
        public class CityViewHolder extends RecyclerView.ViewHolder
        {
            public ImageRowBinding itemBinding;

            public CityViewHolder(View itemView)
            {
                super(itemView);
                this.itemBinding = DataBindingUtil.bind(itemView);
                itemBinding.rightPanel.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.divider.getLayoutParams();
                params.setMargins(itemPaddingHorizontal, 0, itemPaddingHorizontal, 0);
                itemBinding.divider.setLayoutParams(params);
                if(AppUtils.isTabletLayout(CommonListSeletion.this))
                {
                    itemBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
                }
                else
                {
                    itemBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                }

            }
            public ImageRowBinding getBinding()
            {
                return itemBinding;
            }
        }
        /**
         * Binds the two-text row layout and adds no extra sizing.
         */
        public class ContactViewHolder extends RecyclerView.ViewHolder
        {
            public RowItemBindingBase itemBinding;
            public ContactViewHolder(View itemView)
            {
                super(itemView);

                this.itemBinding = DataBindingUtil.bind(itemView);

            }
            public RowItemBindingBase getBinding()
            {
                return itemBinding;
            }
        }
    }
    /**
     * Shows contact names. A click turns the row position into the key String.valueOf(position)
     * and reads either the filtered maps or the full maps, depending on isFiltered.
     */
    public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.NameViewHolder>
    {
        public List<String> items;
        public Context context;
        public int selectedPosition = -1;

        public ContactAdapter(Context context, List<String> items) {
            this.items = items;
            this.context = context;
        }


        @Override
        public void onBindViewHolder(final NameViewHolder holder, final int position)
        {

            holder.getBinding().titleText.setText(items.get(position));


            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> phone_number_list;
                    String contact_email_id;
                    String contact_postal_id;
                    String contact_address_id;

                    // Filtered positions index the filtered maps. For example, row 0 after typing
                    // "b" reads filteredNumbers "0", which holds the numbers of the contact at
                    // full index 2. Email, postal code and address are added only when they are
                    // non-blank and not "nothing".
                    if (isFiltered)
                    {
                        phone_number_list = filteredNumbers.get(String.valueOf(position));
                        contact_email_id = filteredEmails.get(String.valueOf(position)).trim();
                        contact_postal_id = filteredPostalCodes.get(String.valueOf(position)).trim();
                        contact_address_id = filteredAddresses.get(String.valueOf(position)).trim();
                        Intent intent1 = new Intent();
                        intent1.putExtra("Result", items.get(position));
                        intent1.putStringArrayListExtra("key", phone_number_list);


                        if (contact_email_id != null && contact_email_id.trim().length() > 0 && !contact_email_id.equalsIgnoreCase("nothing")) {
                            intent1.putExtra("email", contact_email_id);
                        }

                        if (contact_postal_id != null && contact_postal_id.trim().length() > 0 && !contact_postal_id.equalsIgnoreCase("nothing")) {
                            intent1.putExtra("postal_code", contact_postal_id);
                        }

                        if (contact_address_id != null && contact_address_id.trim().length() > 0 && !contact_address_id.equalsIgnoreCase("nothing")) {
                            intent1.putExtra("address", contact_address_id);
                        }
                        intent1.putStringArrayListExtra("key", phone_number_list);

                        setResult(RESULT_OK, intent1);

                    }
                    else
                    {
                        // Unfiltered positions are indexes into contactNames, so the full maps are
                        // read under the same key.
                        phone_number_list = contactNumbers.get(String.valueOf(position));
                        contact_email_id = contactEmails.get(String.valueOf(position)).trim();
                        contact_postal_id = contactPostalCodes.get(String.valueOf(position)).trim();
                        contact_address_id = contactAddresses.get(String.valueOf(position)).trim();
                        Intent intent = new Intent();
                        intent.putExtra("Result", items.get(position));


                        if (contact_email_id != null && contact_email_id.trim().length() > 0 && !contact_email_id.equalsIgnoreCase("nothing")) {
                            intent.putExtra("email", contact_email_id);
                        }

                        if (contact_postal_id != null && contact_postal_id.trim().length() > 0 && !contact_postal_id.equalsIgnoreCase("nothing")) {
                            intent.putExtra("postal_code", contact_postal_id);
                        }

                        if (contact_address_id != null && contact_address_id.trim().length() > 0 && !contact_address_id.equalsIgnoreCase("nothing")) {
                            intent.putExtra("address", contact_address_id);
                        }

                        intent.putStringArrayListExtra("key", phone_number_list);

                        AppUtils.hideKeyboard(CommonListSeletion.this);
                        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                        AppUtils.setTransparentStatusBar(CommonListSeletion.this);


                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    // Runs after either branch. It hides the keyboard and finishes, keeping the
                    // RESULT_OK already set.
                    onBackPressed();
                }
            });


            holder.getBinding().executePendingBindings();

        }

        @Override
        public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.common_list_selection_item, parent, false);
            return new NameViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public class NameViewHolder extends RecyclerView.ViewHolder {
            public ImageRowBinding itemBinding;

            public NameViewHolder(View itemView) {
                super(itemView);
                this.itemBinding = DataBindingUtil.bind(itemView);
                itemBinding.rightPanel.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.divider.getLayoutParams();
                params.setMargins(itemPaddingHorizontal, 0, itemPaddingHorizontal, 0);
                itemBinding.divider.setLayoutParams(params);
                if (AppUtils.isTabletLayout(CommonListSeletion.this)) {
                    itemBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
                } else {
                    itemBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                }
                // Contact rows hide the left icon, leaving only the name.
                itemBinding.leftIcon.setVisibility(View.GONE);

            }

            public ImageRowBinding getBinding() {
                return itemBinding;
            }
        }
    }
}
