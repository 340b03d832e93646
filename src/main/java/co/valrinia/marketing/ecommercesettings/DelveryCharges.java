/*
 * Edits either a store's delivery-charge rule or its tax rule, chosen by the "maintype" extra that
 * onCreate reads into isDeliveryCharges. onCreate copies the current settings from intent extras
 * into fields, then setupToolbar sizes the header and initViews binds the views and marks the
 * saved option; both read those fields, so the extras must be loaded first. Tapping an option row
 * goes through onClick to selectDeliveryOption or selectTaxOption, which reset the other icons and
 * tag the chosen one "on"; saving reads those tags to pick a type code and posts it with
 * submitDeliveryCharges or submitTaxCharges. Every server reply arrives in onStringResponse, which
 * hands it to parseTaxes or to a finish method, and the finish methods return the chosen values to
 * the caller in a result intent.
 */
package co.valrinia.marketing.ecommercesettings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.taxes.CreateNewTax;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import app.callback.ResultCallback;
import app.databinding.CheckoutFormBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.settings2.ProfileSettings;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for the option rows and buttons and as StringCallback for all three
 * server requests, so every reply comes back to onStringResponse on this activity.
 */
public class DelveryCharges extends AppCompatActivity implements OnClickListener, StringCallback
{

    /**
     * Header size code from the "mainsize" extra. adjustLayoutSizes gives "0", "1" and "2"
     * different top-bar heights, and any other value keeps the "1" height.
     */
    public String mainSize = "1";
    public TextView textCategoryCharges,
            textOrderLessCharges,
            textOneCharges,
            textNoCharges;

    /**
     * Radio icons whose tag, "on" or "off", records the selection; the save handler reads these
     * tags rather than any separate selected-index field.
     */
    public ImageView imageCategoryCharges,
            imageOrderLessCharges,
            imageOneCharges,
            imageNoCharges;

    public RelativeLayout layoutCategoryCharges,
            layoutOrderLessCharges,
            layoutOneCharges,
            layoutNoCharges;

    public AppUtils appUtils = null;

    public BaseApplicationBM app = null;
    /**
     * Input panels for the one-charge and order-less options; only the selected option's panel is
     * made visible.
     */
    public RelativeLayout layoutOneChargeInput,
            layoutLessOrderCharge;
    public EditTextWithCustomError editOrderLessThan,
            editDeliveryCharge,
            editChargePerOrder;


    /**
     * chargesType holds the delivery rule code "N", "O", "L" or "C", set from the saved extras or
     * by the save handler in onClick. taxAmount and currency come from the "TAX" and "Currency"
     * extras in tax mode.
     */
    public String chargesType = "", taxAmount = "", currency = "";
    /**
     * Tax rule code "N", "O" or "C"; the save handler sets it from whichever tax icon is tagged
     * "on" before submitTaxCharges reads it.
     */
    public String taxChargesType = "";

    /**
     * Body of the last reply to request 3037, kept in a field because finishWithChargeResult takes
     * no argument and parses this instead.
     */
    public String response = null;
    /**
     * Current delivery amounts as strings. onCreate fills them from extras, selectDeliveryOption
     * writes them back into the inputs on every option change, and finishWithChargeResult
     * refreshes the ones that belong to the saved type from the inputs.
     */
    public String chargePerOrder = "", orderLessThan = "", deliveryCharge = "";
    /**
     * Mode switch for the whole screen: true edits delivery charges, false edits taxes. It stays
     * true unless the "maintype" extra equals "Taxs", ignoring case.
     */
    public boolean isDeliveryCharges = true;
    public String currencySymbol = "";
    public TextView textLessChargeHeader1,
            textLessChargeHeader2,
            textLessChargeHeader3,
            textOneCharge,
            textOneChargeHeader;

    public TextView currencyOneCharge,
            currencyLessCharge,
            currencyLessCharge1;

    /**
     * Underlines of the amount inputs, coloured dark green or red by the validation in the save
     * handler.
     */
    public View viewOneCharge,
            viewLessCharge,
            viewLessCharge2;

    public Typeface typefaceTitle = null;
    public Typeface typefaceBold = null;
    public Typeface typefaceLabel = null;
    public Typeface typefaceValue = null;
    /**
     * Tax list shared by parseTaxes, which fills it, TaxListAdapter, which shows and toggles it,
     * and submitTaxCharges, which sends the IDs of entries whose active is "T".
     */
    public ArrayList<ProfileSettings> taxes = new ArrayList<ProfileSettings>();
    /**
     * Taken from the "Currency" key of the tax list reply when that key is present.
     */
    public String currencyCode = "";
    public TaxListAdapter taxAdapter = null;
    public Dialog dialog = null;

    /**
     * Cached from ServiceChatHead.instance by trackScreen; stays null when no instance exists.
     */
    public ResultCallback tracker = null;
    /**
     * Set in onCreate by DataBindingUtil.setContentView, so every method that touches binding
     * needs onCreate to have run first.
     */
    public CheckoutFormBinding binding = null;


    /**
     * Sets the list's height to the sum of its rows so it can sit inside the scroll area at full
     * size. Each row is built from the adapter, measured against the list's current width, and the
     * divider height is added once per gap between rows. For example three rows of 40, 50 and 60
     * px with a 2 px divider give 150 + 2 × 2 = 154 px.
     */
    public static void setListViewHeightToContent(ListView listView)
    {
        ListAdapter listadp = listView.getAdapter();

        if(listadp == null)
        {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // AT_MOST caps each row at the list's width; before the list has been laid out its width
        // is 0, and rows are measured against that.
        int widthFrame = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for(int i = 0; i < listadp.getCount(); i++)
        {
            View listItem = listadp.getView(i, null, listView);

            if(i == 0)
            {
                // Only the first row gets explicit layout params before it is measured.
                listItem.setLayoutParams(new LayoutParams(widthFrame, LayoutParams.WRAP_CONTENT));
            }

            listItem.measure(widthFrame, View.MeasureSpec.UNSPECIFIED);

            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Callers in this class reach this only with at least one tax, so count minus one is never
        // negative here.
        params.height = totalHeight + (listView.getDividerHeight() * (listadp.getCount() - 1));
        listView.setLayoutParams(params);

        listView.requestLayout();
    }

    /**
     * Entry point used by the save handler in onClick once chargesType has been set.
     */
    public final void saveDeliveryCharges()
    {
        submitDeliveryCharges();
    }

    /**
     * Makes one delivery option the selected one and shows the inputs that belong to it. Positions
     * come from onClick: 0 for the no-charges row, 1 for one charge, 2 for order-less, 3 for
     * category. Each branch resets the three icons other than the chosen one, the chosen icon is
     * then tagged "on", and the save handler later reads these tags to pick the charge type.
     */
    public final void selectDeliveryOption(String isoff, ImageView imageView, int position)
    {
        // Both input panels are hidden first and reopened below only for positions 1 and 2, so
        // switching options never leaves an earlier panel showing.
        layoutOneChargeInput.setVisibility(View.GONE);
        layoutLessOrderCharge.setVisibility(View.GONE);
        // The inputs are refilled with the last loaded or saved amounts, so text typed under a
        // different option is replaced when the user switches.
        editOrderLessThan.setText(orderLessThan);
        editDeliveryCharge.setText(deliveryCharge);
        editChargePerOrder.setText(chargePerOrder);

        if(position == 0)
        {
            imageCategoryCharges.setTag("off");
            imageCategoryCharges.setImageResource(R.mipmap.radio_unselect);
            imageOrderLessCharges.setTag("off");
            imageOrderLessCharges.setImageResource(R.mipmap.radio_unselect);
            imageOneCharges.setTag("off");
            imageOneCharges.setImageResource(R.mipmap.radio_unselect);
        }
        else if(position == 1)
        {
            imageCategoryCharges.setTag("off");
            imageCategoryCharges.setImageResource(R.mipmap.radio_unselect);
            imageOrderLessCharges.setTag("off");
            imageOrderLessCharges.setImageResource(R.mipmap.radio_unselect);
            imageNoCharges.setTag("off");
            imageNoCharges.setImageResource(R.mipmap.radio_unselect);
        }
        else if(position == 2)
        {
            imageCategoryCharges.setTag("off");
            imageCategoryCharges.setImageResource(R.mipmap.radio_unselect);
            imageOneCharges.setTag("off");
            imageOneCharges.setImageResource(R.mipmap.radio_unselect);
            imageNoCharges.setTag("off");
            imageNoCharges.setImageResource(R.mipmap.radio_unselect);
        }
        else if(position == 3)
        {
            imageOneCharges.setTag("off");
            imageOneCharges.setImageResource(R.mipmap.radio_unselect);
            imageOrderLessCharges.setTag("off");
            imageOrderLessCharges.setImageResource(R.mipmap.radio_unselect);
            imageNoCharges.setTag("off");
            imageNoCharges.setImageResource(R.mipmap.radio_unselect);
        }
        imageView.setImageResource(R.mipmap.radio_selected);
        imageView.setTag("on");


        // Position 1 opens the per-order input and 2 the order-less pair; the isDeliveryCharges
        // check keeps both closed in tax mode.
        if(position == 1)
        {
            if(isDeliveryCharges)
            {
                layoutOneChargeInput.setVisibility(View.VISIBLE);
            }
        }
        else if(position == 2)
        {
            if(isDeliveryCharges)
            {
                layoutLessOrderCharge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tax-mode counterpart of selectDeliveryOption, working on the bound icons iconH, iconI and
     * iconJ. Each position resets two of those icons, then the passed icon is tagged "on". rowYy
     * is hidden at the start of every call and shown again only for position 2, the one-charge
     * row.
     */
    public final void selectTaxOption(String isoff, ImageView imageView, int position)
    {
        binding.rowYy.setVisibility(View.GONE);

        if(position == 0)
        {
            binding.iconH.setTag("off");
            binding.iconH.setImageResource(R.mipmap.radio_unselect);
            binding.iconJ.setTag("off");
            binding.iconJ.setImageResource(R.mipmap.radio_unselect);
        }
        else if(position == 1)
        {
            binding.iconI.setTag("off");
            binding.iconI.setImageResource(R.mipmap.radio_unselect);
            binding.iconJ.setTag("off");
            binding.iconJ.setImageResource(R.mipmap.radio_unselect);
        }
        else if(position == 2)
        {
            binding.iconH.setTag("off");
            binding.iconH.setImageResource(R.mipmap.radio_unselect);
            binding.iconI.setTag("off");
            binding.iconI.setImageResource(R.mipmap.radio_unselect);
        }
        imageView.setImageResource(R.mipmap.radio_selected);
        imageView.setTag("on");


        if(position == 2)
        {
            binding.rowYy.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks the user whether to create a tax; used when the per-order tax option is saved with an
     * empty tax list. OK opens CreateNewTax with request code 68, which onActivityResult answers
     * by reloading the tax list; Cancel only closes the dialog. The dialog is kept in the field so
     * both button listeners can dismiss it, and any exception, including a context that is not an
     * Activity, is swallowed so nothing is shown.
     */
    public void showCreateTaxDialog(Context context, String title)
    {
        try
        {
            Rect rectangle = new Rect();
            Window window = ((Activity)context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            dialog = new Dialog(context);
            // No title bar and a transparent window background, so only the inflated layout's own
            // shape is visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Typeface typeface = AppPrefs.getRobotoRegularTypeface(context);
            Typeface typefaceBold = AppPrefs.getRobotoMediumTypeface(context);

            LayoutInflater inflaters = LayoutInflater.from(context);
            View view = inflaters.inflate(R.layout.dialog_material_designs, null);

            TextView buttonCancel=(TextView)view.findViewById(R.id.alert_cancel);
            TextView buttonOk=(TextView)view.findViewById(R.id.alert_ok);
            LinearLayout layoutButtons=(LinearLayout)view.findViewById(R.id.buttons_layout);
            layoutButtons.setPadding(20, 0, 20, 20);
            TextView header =(TextView)view.findViewById(R.id.alert_header);
            header.setTextSize(20f);
            TextView msgHeader=(TextView)view.findViewById(R.id.alert_msg);
            msgHeader.setText(title);
            header.setText(context.getResources().getString(R.string.app_name));
            buttonCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            buttonOk.setText(context.getResources().getString(R.string.okay));
            header.setTypeface(typefaceBold);
            buttonCancel.setTypeface(typefaceBold);
            buttonOk.setTypeface(typefaceBold);
            msgHeader.setTypeface(typeface);
            buttonCancel.setVisibility(View.VISIBLE);
            buttonOk.setVisibility(View.VISIBLE);
            buttonOk.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                    Intent newTax = new Intent(DelveryCharges.this, CreateNewTax.class);
                    newTax.putExtra("from", "ecomerce");
                    newTax.putExtra("type", "C");
                    newTax.putExtra("mainsize", "2");
                    newTax.putExtra("ttile", "Taxes");
                    // CLEAR_TOP with SINGLE_TOP reuses a CreateNewTax instance already on the
                    // task's stack instead of stacking a second one.
                    newTax.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 68 is the one onActivityResult checks to reload the tax list
                    // after a tax is created.
                    startActivityForResult(newTax, 68);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });
            buttonCancel.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            // Width is set after setContentView so the dialog spans the screen width instead of
            // wrapping its content.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            dialog.show();

        }
        catch(Exception e1)
        {

        }
    }

    /**
     * Scrolls the page back to the top shortly after the tax list is resized. A background thread
     * waits 100 ms and then posts the scroll to the UI thread, since views may only be changed
     * there.
     */
    public final void scrollToTop()
    {
        new Thread()
        {
            public void run()
            {
                try
                {
                    // wait needs the caller to hold the monitor; 'this' is the anonymous Thread
                    // itself, so nothing else notifies it and the wait simply ends after 100 ms
                    // unless interrupted.
                    synchronized(this)
                    {
                        wait(100);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                binding.scrollArea.scrollTo(0,0);
                            }
                        });

                    }
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }

            }

        }.start();
    }

    /**
     * Reads the reply to request 4049. Success is an "Error" value equal to the text "null"; any
     * other value is shown to the user as the message. Each entry of "Taxes" becomes a
     * ProfileSettings: TaxName to name, TaxNo to number, TaxValue to code, isFlat to enabled,
     * TaxID to value and OrderLevelTax to active. A missing "Error" key or a malformed body throws
     * JSONException, which is only printed.
     */
    public final void parseTaxes(String jsonResponse)
    {
        try
        {
            JSONObject objResponse = new JSONObject(jsonResponse);
            String Status = objResponse.getString("Error");

            if(Status.equalsIgnoreCase("null"))
            {
                JSONArray array = new JSONArray();

                if(objResponse.has("Currency"))
                {
                    currencyCode = objResponse.optString("Currency");
                }

                if(objResponse.has("Taxes"))
                {
                    JSONArray arrayOption = objResponse.optJSONArray("Taxes");
                    if(arrayOption.length() > 0)
                    {
                        for(int i = 0; i < arrayOption.length(); i++)
                        {
                            ProfileSettings spacialSettings = new ProfileSettings();
                            // optString gives an empty string for a missing key, so a tax without
                            // OrderLevelTax shows as checked in the adapter, which tests only for
                            // "F", while submitTaxCharges sends only entries equal to "T".
                            spacialSettings.name = arrayOption.optJSONObject(i).optString("TaxName");
                            spacialSettings.number = arrayOption.optJSONObject(i).optString("TaxNo");
                            spacialSettings.code = arrayOption.optJSONObject(i).optString("TaxValue");
                            spacialSettings.enabled = arrayOption.optJSONObject(i).optString("isFlat");
                            spacialSettings.value = arrayOption.optJSONObject(i).optString("TaxID");
                            spacialSettings.active = arrayOption.optJSONObject(i).optString("OrderLevelTax");
                            taxes.add(spacialSettings);
                        }

                        if(taxes.size() > 0)
                        {
                            // A new adapter is built over the whole list, then the list is sized
                            // to its rows before it is shown and the page is scrolled back up.
                            binding.optionList.setAdapter(new TaxListAdapter());
                            setListViewHeightToContent(binding.optionList);
                            binding.optionList.setVisibility(View.VISIBLE);

                            scrollToTop();
                        }
                    }
                }
            }
            else
            {
                DialogHelper.showMessageDialog(this, Status);
            }

        }
        catch(JSONException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Requests the tax list as request 4049; this activity is the callback, so the reply reaches
     * onStringResponse, which passes it to parseTaxes.
     */
    public final void fetchTaxes()
    {
        JSONObject params = new JsonParams().buildParamsWithPair(true, true, false, this, "null", "");
        ApiRequest request = new ApiRequest(
                this, 4049, params, this, true);
        request.dispatchRequest();
    }

    /**
     * Shows each entry of taxes as a row with its name, its code followed by "%", and a checkbox.
     * Tapping a row flips that entry's active between "F" and "T" and updates the on-screen
     * checkbox in place rather than rebuilding the list.
     */
    public class TaxListAdapter extends BaseAdapter
    {
        public LayoutInflater inflater = null;
        public int selectedPosition = -1;
        public ViewHolder holder = null;

        @Override
        public int getCount()
        {
            return taxes.size();
        }

        @Override
        public Object getItem(int arg0)
        {
            // Returns the position itself, boxed, not the ProfileSettings; code that needs the tax
            // must index taxes directly.
            return arg0;
        }

        @Override
        public long getItemId(int arg0)
        {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View view = null;

            // A fresh row is inflated on every call, so the holder read back below always belongs
            // to the new row and convertView is not used for display.
            LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.taxes_list_item, null);
            holder = new ViewHolder();

            holder.nameText = (TextView)view.findViewById(R.id.tv_tax_name);
            holder.amountText = (TextView)view.findViewById(R.id.tv_tax_amount);
            holder.selectImage = (ImageView)view.findViewById(R.id.im_tax_select);
            holder.selectLayout = (RelativeLayout)view.findViewById(R.id.rl_select);

            view.setTag(holder);

            if(convertView != null)
            {
                holder = (ViewHolder)view.getTag();
            }

            holder.amountText.setTypeface(typefaceValue);
            holder.nameText.setTypeface(typefaceValue);
            holder.amountText.setTextColor(getResources().getColor(R.color.gray_text));
            holder.nameText.setTextColor(getResources().getColor(R.color.gray_text));

            holder.amountText.setTextSize(15f);
            holder.nameText.setTextSize(15f);
            holder.nameText.setText(taxes.get(position).name);
            // code holds the TaxValue field from the server and is shown as a percentage.
            holder.amountText.setText(taxes.get(position).code + "%");

            // Any value other than "F", ignoring case, shows as checked.
            if(taxes.get(position).active.equalsIgnoreCase("F"))
            {
                holder.selectImage.setImageResource(R.mipmap.ic_check_box_uncheck);
            }
            else
            {
                holder.selectImage.setImageResource(R.mipmap.ic_check_bo_checked);
            }

            view.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    AppUtils.hideKeyboard(DelveryCharges.this);
                    // Only a row that is currently on screen can be updated in place
                    int clickPosition = position - (binding.optionList.getFirstVisiblePosition() - binding.optionList.getHeaderViewsCount());
                    // Converts the adapter position to a child index: position minus the first
                    // visible position, with header rows added back. For example with no headers,
                    // position 7 and first visible position 4 give child 3; an index outside 0 to
                    // childCount − 1 leaves both the data and the icon unchanged.
                    if((clickPosition >= 0) && (clickPosition < binding.optionList.getChildCount()))
                    {
                        View clickedView = binding.optionList.getChildAt(clickPosition);
                        ImageView image = (ImageView)clickedView.findViewById(R.id.im_tax_select);
                        TextView nameText = (TextView)clickedView.findViewById(R.id.tv_tax_amount);
                        // The data and the icon change together, so the checkbox matches the value
                        // submitTaxCharges will read.
                        if(taxes.get(position).active.equalsIgnoreCase("F"))
                        {
                            taxes.get(position).active = "T";
                            image.setImageResource(R.mipmap.ic_check_bo_checked);
                        }
                        else
                        {
                            taxes.get(position).active = "F";
                            image.setImageResource(R.mipmap.ic_check_box_uncheck);
                        }
                    }
                }
            });
            return view;
        }

        public class ViewHolder
        {

            public TextView nameText;
            public TextView amountText;
            public RelativeLayout selectLayout;
            public ImageView selectImage;

        }
    }

    /**
     * All of this activity's resources and strings are looked up through the context that
     * BaseApplicationBM.wrapContext returns.
     */
    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Binds the screen's views and marks the saved option. It relies on onCreate having set
     * binding, isDeliveryCharges, the codes, amounts and currency from the extras. Delivery mode
     * fills the currency labels and amount inputs; tax mode hides the delivery inputs, relabels
     * the rows for taxes and, for a saved "O", loads the tax list straight away.
     */
    public final void initViews()
    {
        appUtils = new AppUtils();
        app = (BaseApplicationBM)getApplication();

        if(isDeliveryCharges)
        {
            binding.headerInclude.labelHome.setText(getResources().getString(R.string.delivery_charges));
        }
        else
        {
            binding.headerInclude.labelHome.setText(getResources().getString(R.string.tax_charges_topbar));
        }

        // labelH is given the update text here, and its click goes to this activity's onClick.
        binding.labelH.setText(getResources().getString(R.string.btn_update));
        layoutCategoryCharges = (RelativeLayout)findViewById(R.id.lay_catgory_delvry_charges);
        layoutOrderLessCharges = (RelativeLayout)findViewById(R.id.lay_order_less_delvry_charges_main);
        layoutOneCharges = (RelativeLayout)findViewById(R.id.lay_one_delvery_charges_main);
        layoutNoCharges = (RelativeLayout)findViewById(R.id.lay_no_delvery_charges);

        textCategoryCharges = (TextView)findViewById(R.id.txt_catgory_delvry_charges);
        textOrderLessCharges = (TextView)findViewById(R.id.txt_order_less_delvry_charges);
        textOneCharges = (TextView)findViewById(R.id.txt_one_delvery_charges);
        textNoCharges = (TextView)findViewById(R.id.txt_no_delvery_charges);

        // All three header fields look up the same id, so they refer to one view.
        textLessChargeHeader1 = (TextView)findViewById(R.id.txt_less_charge_price_header);
        textLessChargeHeader2 = (TextView)findViewById(R.id.txt_less_charge_price_header);
        textLessChargeHeader3 = (TextView)findViewById(R.id.txt_less_charge_price_header);
        textOneCharge = (TextView)findViewById(R.id.txt_one_charge);
        textOneChargeHeader = (TextView)findViewById(R.id.txt_one_charge_header);

        imageCategoryCharges = (ImageView)findViewById(R.id.im_catgory_delvry_charges);
        imageOrderLessCharges = (ImageView)findViewById(R.id.im_order_less_delvry_charges);
        imageOneCharges = (ImageView)findViewById(R.id.im_one_delvery_charges);
        imageNoCharges = (ImageView)findViewById(R.id.im_no_delvery_charges);

        layoutOneChargeInput = (RelativeLayout)findViewById(R.id.layout_one_charge);
        layoutLessOrderCharge = (RelativeLayout)findViewById(R.id.layout_less_order_charge);

        editOrderLessThan = (EditTextWithCustomError)findViewById(R.id.edt_less_charge1);
        editDeliveryCharge = (EditTextWithCustomError)findViewById(R.id.edt_less_charge);
        editChargePerOrder = (EditTextWithCustomError)findViewById(R.id.edt_one_charge);

        viewLessCharge = (View)findViewById(R.id.view_less_charge);
        viewLessCharge2 = (View)findViewById(R.id.view_less_charge1);
        viewOneCharge = (View)findViewById(R.id.view_one_charge);

        currencyOneCharge = (TextView)findViewById(R.id.txt_one_charge_currency);
        currencyLessCharge = (TextView)findViewById(R.id.txt_less_charge_currency);
        currencyLessCharge1 = (TextView)findViewById(R.id.txt_less_charge_currency1);

        binding.labelH.setOnClickListener(this);

        layoutCategoryCharges.setOnClickListener(this);
        layoutOrderLessCharges.setOnClickListener(this);
        layoutOneCharges.setOnClickListener(this);
        layoutNoCharges.setOnClickListener(this);

        // The three amount inputs share the listener instance from NumericKeyListenerHolder.
        editOrderLessThan.setKeyListener(BaseApplicationBM.NumericKeyListenerHolder.getInstance());
        editDeliveryCharge.setKeyListener(BaseApplicationBM.NumericKeyListenerHolder.getInstance());
        editChargePerOrder.setKeyListener(BaseApplicationBM.NumericKeyListenerHolder.getInstance());

        if(isDeliveryCharges)
        {

            // An empty currency leaves the labels with the text the layout gave them.
            if(currencySymbol.length() > 0)
            {
                currencyOneCharge.setText(currencySymbol);
                currencyLessCharge.setText(currencySymbol);
                currencyLessCharge1.setText(currencySymbol);
            }

            // Only the icon for the saved code is turned on; an empty or unknown code leaves every
            // icon as the layout set it.
            if(chargesType.length() > 0)
            {
                if(chargesType.equalsIgnoreCase("N"))
                {
                    imageNoCharges.setImageResource(R.mipmap.radio_selected);
                    imageNoCharges.setTag("on");
                }
                else if(chargesType.equalsIgnoreCase("O"))
                {
                    imageOneCharges.setImageResource(R.mipmap.radio_selected);
                    imageOneCharges.setTag("on");
                    // Types O and L also open their input panel, matching what
                    // selectDeliveryOption does for positions 1 and 2.
                    layoutOneChargeInput.setVisibility(View.VISIBLE);
                }
                else if(chargesType.equalsIgnoreCase("L"))
                {
                    imageOrderLessCharges.setImageResource(R.mipmap.radio_selected);
                    imageOrderLessCharges.setTag("on");
                    layoutLessOrderCharge.setVisibility(View.VISIBLE);
                }
                else if(chargesType.equalsIgnoreCase("C"))
                {
                    imageCategoryCharges.setImageResource(R.mipmap.radio_selected);
                    imageCategoryCharges.setTag("on");
                }
            }

            // Empty values are skipped, so the inputs keep whatever the layout gave them.
            if(chargePerOrder.length() > 0)
            {
                editChargePerOrder.setText(chargePerOrder);
            }

            if(deliveryCharge.length() > 0)
            {
                editDeliveryCharge.setText(deliveryCharge);
            }

            if(orderLessThan.length() > 0)
            {
                editOrderLessThan.setText(orderLessThan);
            }

            // fourthInputG is shown only in tax mode, and its text becomes the amount for tax type
            // O. Its TextInputLayout (layoutO) goes with it: one holding a hidden field asks for a
            // new layout on every measure.
            binding.fourthInputG.setVisibility(View.GONE);
            binding.layoutO.setVisibility(View.GONE);
            binding.thirdInputE.setVisibility(View.VISIBLE);
            binding.rowU.setVisibility(View.VISIBLE);
        }
        else
        {
            // Tax mode shows the per-order input fourthInputG and hides the delivery-only rows
            // thirdInputE, layoutN and rowU.
            binding.fourthInputG.setVisibility(View.VISIBLE);
            binding.thirdInputE.setVisibility(View.GONE);
            binding.layoutN.setVisibility(View.GONE);
            binding.rowU.setVisibility(View.GONE);
            binding.labelS.setText(getResources().getString(R.string.tex_per_ord));
            // labelQ shows the currency passed in the "Currency" extra.
            binding.labelQ.setText(currency);
            binding.labelO.setText(getResources().getString(R.string.tax_charges_no));
            binding.labelI.setText(getResources().getString(R.string.delivery_charges_if_taxs_wise));

            if(taxChargesType.length() > 0)
            {
                if(taxChargesType.equalsIgnoreCase("N"))
                {
                    binding.iconI.setImageResource(R.mipmap.radio_selected);
                    binding.iconI.setTag("on");
                }
                else if(taxChargesType.equalsIgnoreCase("O"))
                {
                    binding.iconJ.setImageResource(R.mipmap.radio_selected);
                    binding.iconJ.setTag("on");
                    // A saved per-order tax loads the tax list at once so the selected taxes can
                    // be shown.
                    fetchTaxes();
                }
                else if(taxChargesType.equalsIgnoreCase("C"))
                {
                    binding.iconH.setImageResource(R.mipmap.radio_selected);
                    binding.iconH.setTag("on");
                }
            }
        }
        // Typefaces are applied last because they need the views looked up above.
        applyTypefaces();
    }

    /**
     * Loads the four typefaces into fields and applies them to the delivery labels, inputs,
     * currency texts and headers. typefaceValue is also read by TaxListAdapter each time it builds
     * a row.
     */
    public final void applyTypefaces()
    {
        typefaceTitle = AppPrefs.getRobotoBoldTypeface(this);
        typefaceValue = AppPrefs.getRobotoRegularTypeface(this);
        typefaceLabel = AppPrefs.getRobotoRegularTypeface(this);
        typefaceBold = AppPrefs.getRobotoMediumTypeface(this);

        textCategoryCharges.setTypeface(typefaceLabel);
        textOrderLessCharges.setTypeface(typefaceLabel);
        textOneCharges.setTypeface(typefaceLabel);
        textNoCharges.setTypeface(typefaceLabel);

        editOrderLessThan.setTypeface(typefaceValue);
        editDeliveryCharge.setTypeface(typefaceValue);
        editChargePerOrder.setTypeface(typefaceValue);

        currencyLessCharge.setTypeface(typefaceLabel);
        currencyLessCharge1.setTypeface(typefaceLabel);
        currencyOneCharge.setTypeface(typefaceLabel);

        binding.headerInclude.labelSearch.setTypeface(typefaceValue);
        textLessChargeHeader1.setTypeface(typefaceValue);
        textLessChargeHeader2.setTypeface(typefaceValue);
        textLessChargeHeader3.setTypeface(typefaceValue);

        textOneCharge.setTypeface(typefaceValue);
        textOneChargeHeader.setTypeface(typefaceValue);
    }

    /**
     * Sizes the top bar and the home button from the screen's dimensions through
     * AppUtils.percentOf. mainSize "0" uses the small banner scale, "2" the medium icon scale, and
     * "1" or any other value the large icon scale; the top margin comes from
     * AppUtils.getCenteredMargin for the chosen height. The int casts drop fractions, and the home
     * button's right margin is half its left margin by integer division, so a left margin of 59
     * gives 29.
     */
    public final void adjustLayoutSizes()
    {
        // Default height, overwritten below when mainSize is "0", "1" or "2".
        int layoutHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));

        if(mainSize.equalsIgnoreCase("0"))
        {
            layoutHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        }
        else if(mainSize.equalsIgnoreCase("1"))
        {
            layoutHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        }
        else if(mainSize.equalsIgnoreCase("2"))
        {
            layoutHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }

        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)binding.topBar.getLayoutParams();
        params.height = layoutHeight;


        if(mainSize.equalsIgnoreCase("0"))
        {
            // Size "0" also indents the bar by BaseApplicationBM.sideMargin on both sides; the
            // other sizes run edge to edge.
            params.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(layoutHeight), BaseApplicationBM.sideMargin, 0);
        }
        else
        {
            params.setMargins(0, AppUtils.getCenteredMargin(layoutHeight), 0, 0);
        }
        binding.topBar.setLayoutParams(params);

        int leftBtnLayoutSize = (int)AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(this));
        int topbar_valueLayoutMargins = (int)AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int topbar_littleButtonsMargins = (int)AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        params = (RelativeLayout.LayoutParams)binding.headerInclude.navHome.getLayoutParams();
        params.height = leftBtnLayoutSize;
        params.width = leftBtnLayoutSize;
        params.setMargins(topbar_littleButtonsMargins, topbar_valueLayoutMargins, topbar_littleButtonsMargins / 2, topbar_valueLayoutMargins);
        binding.headerInclude.navHome.setLayoutParams(params);

        // Tablets get a 23sp title; phones keep the size set in the layout.
        if(AppUtils.isTabletLayout(this))
        {
            binding.headerInclude.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);
        }

    }

    /**
     * Handles a save reply for delivery charges, read from the response field. When "Error" equals
     * "null" it fills the result intent with ChargesType, OrderLessThen, DeliveryCharge and
     * ChargePerOrder, sets RESULT_OK and closes; otherwise it shows the error text and the screen
     * stays open.
     */
    public final void finishWithChargeResult()
    {
        try
        {
            JSONObject jsonRes = new JSONObject(response);
            String Status = jsonRes.getString("Error");

            if(Status.equalsIgnoreCase("null"))
            {
                Intent resultIntent = new Intent();
                // The "N" test stands alone and the "C", "O" and "L" tests form a separate chain;
                // each code matches at most one of them, so one set of extras is written.
                if(chargesType.equalsIgnoreCase("N"))
                {
                    AppConstants.isLanguageChanged = false;
                    resultIntent.putExtra("ChargesType", chargesType);
                    resultIntent.putExtra("OrderLessThen", orderLessThan);
                    resultIntent.putExtra("DeliveryCharge", deliveryCharge);
                    resultIntent.putExtra("ChargePerOrder", chargePerOrder);
                }

                if(chargesType.equalsIgnoreCase("C"))
                {
                    // AppConstants.isLanguageChanged is set true only for type "C"; the other
                    // types set it false.
                    AppConstants.isLanguageChanged = true;
                    resultIntent.putExtra("ChargesType", chargesType);
                    resultIntent.putExtra("OrderLessThen", orderLessThan);
                    resultIntent.putExtra("DeliveryCharge", deliveryCharge);
                    resultIntent.putExtra("ChargePerOrder", chargePerOrder);
                }

                else if(chargesType.equalsIgnoreCase("O"))
                {
                    AppConstants.isLanguageChanged = false;
                    // O and L re-read their amounts from the inputs, so the result carries what
                    // was just sent rather than the values from the extras.
                    chargePerOrder = editChargePerOrder.getText().toString().trim();

                    resultIntent.putExtra("ChargesType", chargesType);
                    resultIntent.putExtra("OrderLessThen", orderLessThan);
                    resultIntent.putExtra("DeliveryCharge", deliveryCharge);
                    resultIntent.putExtra("ChargePerOrder", chargePerOrder);
                }
                else if(chargesType.equalsIgnoreCase("L"))
                {
                    AppConstants.isLanguageChanged = false;
                    orderLessThan = editOrderLessThan.getText().toString().trim();
                    deliveryCharge = editDeliveryCharge.getText().toString().trim();

                    resultIntent.putExtra("ChargesType", chargesType);
                    resultIntent.putExtra("OrderLessThen", orderLessThan);
                    resultIntent.putExtra("DeliveryCharge", deliveryCharge);
                    resultIntent.putExtra("ChargePerOrder", chargePerOrder);
                }

                setResult(RESULT_OK, resultIntent);
                finish();
            }
            else
            {
                DialogHelper.showMessageDialog(DelveryCharges.this, Status);
            }

        }
        catch(JSONException je)
        {
            je.printStackTrace();
        }
    }

    /**
     * Builds the save request for delivery charges and posts it as request 3037. Each type sends
     * AccountID, BusinessID and ChargesType, and the amount keys that type does not use go as
     * empty strings. For example type "L" with inputs "500" and "40" sends OrderLessThen "500",
     * DeliveryCharge "40" and ChargePerOrder "". A code outside N, C, O and L sends only the two
     * IDs.
     */
    public final void submitDeliveryCharges()
    {
        JSONObject params = new JSONObject();
        try
        {
            params.put("AccountID", AppPrefs.getAccountId(DelveryCharges.this));
            params.put("BusinessID", AppPrefs.getBusinessId(DelveryCharges.this));

            if(chargesType.equalsIgnoreCase("N"))
            {
                params.put("ChargesType", chargesType);
                params.put("OrderLessThen", "");
                params.put("DeliveryCharge", "");
                params.put("ChargePerOrder", "");
            }

            if(chargesType.equalsIgnoreCase("C"))
            {
                params.put("ChargesType", chargesType);
                params.put("OrderLessThen", "");
                params.put("DeliveryCharge", "");
                params.put("ChargePerOrder", "");
            }

            else if(chargesType.equalsIgnoreCase("O"))
            {
                params.put("ChargesType", chargesType);
                params.put("OrderLessThen", "");
                params.put("DeliveryCharge", "");
                params.put("ChargePerOrder", editChargePerOrder.getText().toString().trim());
            }
            else if(chargesType.equalsIgnoreCase("L"))
            {
                params.put("ChargesType", chargesType);
                params.put("OrderLessThen", editOrderLessThan.getText().toString().trim());
                params.put("DeliveryCharge", editDeliveryCharge.getText().toString().trim());
                params.put("ChargePerOrder", "");
            }
            else if(chargesType.equalsIgnoreCase("C")){
                params.put("ChargesType", chargesType);
                params.put("OrderLessThen", "");
                params.put("DeliveryCharge", "");
                params.put("ChargePerOrder", "");
            }
        }
        catch(JSONException ex)
        {
            // A JSON error is only printed; the request still goes out with whatever keys were
            // added before it.
            ex.printStackTrace();
        }

        ApiRequest request = new ApiRequest(
                DelveryCharges.this, 3037, params, DelveryCharges.this, true);
        request.dispatchRequest();
    }

    /**
     * Handles the reply to request 3040. On success it returns ChargesType and TAX in the result
     * intent and closes; on failure it shows the "Error" text. For "O", taxAmount is first re-read
     * from fourthInputG. AppConstants.isMenuOpen is set true only for "C".
     */
    public final void finishWithTaxResult(String responseTax)
    {
        try
        {
            JSONObject jsonRes = new JSONObject(responseTax);
            String Status = jsonRes.getString("Error");

            if(Status.equalsIgnoreCase("null"))
            {
                Intent resultIntent = new Intent();
                if(taxChargesType.equalsIgnoreCase("N"))
                {
                    AppConstants.isMenuOpen = false;
                    resultIntent.putExtra("ChargesType", taxChargesType);
                    resultIntent.putExtra("TAX", taxAmount);
                }

                if(taxChargesType.equalsIgnoreCase("C"))
                {
                    AppConstants.isMenuOpen = true;
                    resultIntent.putExtra("ChargesType", taxChargesType);
                    resultIntent.putExtra("TAX", taxAmount);
                }

                else if(taxChargesType.equalsIgnoreCase("O"))
                {
                    AppConstants.isMenuOpen = false;
                    taxAmount = binding.fourthInputG.getText().toString().trim();
                    resultIntent.putExtra("ChargesType", taxChargesType);
                    resultIntent.putExtra("TAX", taxAmount);
                }

                setResult(RESULT_OK, resultIntent);
                finish();
            }
            else
            {
                DialogHelper.showMessageDialog(DelveryCharges.this, Status);
            }

        }
        catch(JSONException je)
        {
            je.printStackTrace();
        }
    }

    /**
     * Builds the tax save request and posts it as request 3040. Types "N" and "C" send Tax "0";
     * type "O" sends the TaxID of every entry whose active is "T", joined by commas in list order.
     * For example active flags T, F, T over IDs 4, 7 and 9 send "4,9".
     */
    public final void submitTaxCharges()
    {
        JSONObject params = new JSONObject();
        try
        {
            params.put("AccountID", AppPrefs.getAccountId(DelveryCharges.this));
            params.put("BusinessID", AppPrefs.getBusinessId(DelveryCharges.this));

            if(taxChargesType.equalsIgnoreCase("N"))
            {
                params.put("TaxType", taxChargesType);
                params.put("Tax", "0");
            }
            else if(taxChargesType.equalsIgnoreCase("O"))
            {
                taxAmount = binding.fourthInputG.getText().toString().trim();
                params.put("TaxType", taxChargesType);

                String selectedTaxIDs = "";
                for(int i = 0; i < taxes.size(); i++)
                {
                    if(taxes.get(i).active.equalsIgnoreCase("T"))
                    {
                        // The first match starts the string and later ones follow a comma, so
                        // there is no leading comma.
                        if(selectedTaxIDs.trim().length() > 0)
                        {
                            selectedTaxIDs = selectedTaxIDs + "," + taxes.get(i).value;
                        }
                        else
                        {
                            selectedTaxIDs = "" + taxes.get(i).value;
                        }
                    }
                }

                params.put("Tax", selectedTaxIDs);
            }
            else if(taxChargesType.equalsIgnoreCase("C"))
            {
                params.put("TaxType", taxChargesType);
                params.put("Tax", "0");
            }
        }
        catch(JSONException ex)
        {
            ex.printStackTrace();
        }

        ApiRequest request = new ApiRequest(
                DelveryCharges.this, 3040, params, DelveryCharges.this, true);
        request.dispatchRequest();
    }

    /**
     * Single callback for all three requests; serverUrl is the request number given to ApiRequest.
     * The progress indicator is hidden first, and when isError is true the reply is dropped
     * without any message.
     */
    @Override
    public void onStringResponse(int serverUrl, String response, Boolean isError)
    {
        ProgressHelper.hideProgress();
        if(!isError)
        {
            switch(serverUrl)
            {
                // delivery charges saved
                case 3037:
                    this.response = response;
                    if(this.response != null)
                    {
                        finishWithChargeResult();
                    }
                    break;

                // tax charges saved
                case 3040:
                    finishWithTaxResult(response);
                    break;

                // tax list loaded
                case 4049:
                    parseTaxes(response);
                    break;
            }
        }
    }

    /**
     * Wires the header's back tab and applies the "mainsize" extra before adjustLayoutSizes runs,
     * since that method sizes the bar from mainSize.
     */
    public final void setupToolbar()
    {
        binding.headerInclude.tabHome.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        if(getIntent().hasExtra("mainsize"))
        {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        adjustLayoutSizes();
    }


    /**
     * Reports this screen to the ServiceChatHead instance, when one exists, with "D" in delivery
     * mode or "T" in tax mode, so it must run after isDeliveryCharges is set. Once cached in
     * tracker the instance is reused, and any exception is printed rather than thrown.
     */
    public final void trackScreen()
    {

        try
        {
            if(ServiceChatHead.instance != null)
            {
                if(tracker == null)
                {
                    tracker = ServiceChatHead.instance;
                }

            }

            if(tracker != null)
            {
                String param = "D";

                if(!isDeliveryCharges)
                {
                    param = "T";
                }
                tracker.onResult("DelveryCharges", param);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Request 68 is the CreateNewTax screen opened from showCreateTaxDialog; an OK result reloads
     * the tax list. An OK result for request 9 closes this screen with ChargesType "C".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 9 && resultCode == RESULT_OK)
        {
            Intent intentMain = new Intent();
            intentMain.putExtra("ChargesType", "C");
            setResult(RESULT_OK,intentMain);
            finish();
        }
        else if(requestCode == 68 && resultCode == RESULT_OK)
        {
            fetchTaxes();
        }
    }


    //-----------------------------------------------------------------------------------------------------------------------
    // ACTIVITY OVERRIDE METHODS
    //-----------------------------------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed()
    {
        // Hides the keyboard, clears optionColumn's background and calls
        // AppUtils.setTransparentStatusBar before the default back handling closes the activity.
        AppUtils.hideKeyboard(this);
        binding.optionColumn.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    /**
     * Routes clicks from the four option rows, the save view and the header buttons. In delivery
     * mode the category, order-less, one-charge and no-charge rows call selectDeliveryOption with
     * positions 3, 2, 1 and 0; in tax mode the category, one-charge and no-charge rows call
     * selectTaxOption with 1, 2 and 0, and the order-less row does nothing. Saving reads which
     * icon is tagged "on", checks the amounts that type needs and submits.
     */
    @Override
    public void onClick(View v)
    {
        AppUtils.hideKeyboard(this);

        switch(v.getId())
        {
            case R.id.textView_TopBar:
            case R.id.button_HeaderLeft:
                // These buttons close the screen without setting a result.
                finish();
                break;

            case R.id.lay_catgory_delvry_charges:
                AppUtils.hideKeyboard(this);
                // Every row except one-charge hides the tax list, since only the per-order tax
                // uses it.
                binding.optionList.setVisibility(View.GONE);
                if(isDeliveryCharges)
                {
                    selectDeliveryOption(imageCategoryCharges.getTag().toString(), imageCategoryCharges, 3);
                }
                else
                {
                    selectTaxOption(imageCategoryCharges.getTag().toString(), imageCategoryCharges, 1);
                }
                break;
            case R.id.lay_order_less_delvry_charges_main:
                AppUtils.hideKeyboard(this);
                binding.optionList.setVisibility(View.GONE);
                if(isDeliveryCharges)
                {
                    selectDeliveryOption(imageOrderLessCharges.getTag().toString(), imageOrderLessCharges, 2);
                }
                break;

            case R.id.lay_one_delvery_charges_main:
                AppUtils.hideKeyboard(this);
                if(isDeliveryCharges)
                {
                    selectDeliveryOption(imageOneCharges.getTag().toString(), imageOneCharges, 1);
                }
                else
                {
                    selectTaxOption(imageOneCharges.getTag().toString(), imageOneCharges, 2);

                    // A tax list already in memory is shown again at once; otherwise it is
                    // requested and parseTaxes shows it when the reply arrives.
                    if(taxes.size() > 0)
                    {
                        binding.optionList.setAdapter(new TaxListAdapter());
                        setListViewHeightToContent(binding.optionList);
                        binding.optionList.setVisibility(View.VISIBLE);

                        scrollToTop();
                    }
                    else
                    {
                        fetchTaxes();
                    }
                }
                break;

            case R.id.lay_no_delvery_charges:
                AppUtils.hideKeyboard(this);
                binding.optionList.setVisibility(View.GONE);
                if(isDeliveryCharges)
                {
                    selectDeliveryOption(imageNoCharges.getTag().toString(), imageNoCharges, 0);
                }
                else
                {
                    selectTaxOption(imageNoCharges.getTag().toString(), imageNoCharges, 0);
                }
                break;

            case R.id.tv_save:
                AppUtils.hideKeyboard(DelveryCharges.this);
                if(isDeliveryCharges)
                {
                    // The "N" check is not part of the chain below, so after it the "C", "O" and
                    // "L" checks still run; the "C" check reads the bound iconH.
                    if(imageNoCharges.getTag().toString().equalsIgnoreCase("on"))
                    {
                        chargesType = "N";
                        saveDeliveryCharges();
                    }
                    if(binding.iconH.getTag().toString().equalsIgnoreCase("on"))
                    {
                        chargesType = "C";
                        saveDeliveryCharges();
                    }
                    else if(imageOneCharges.getTag().toString().equalsIgnoreCase("on"))
                    {
                        // Type O needs a non-empty per-order amount; its underline turns dark
                        // green on save or red when the input is empty.
                        if(editChargePerOrder.getText().toString().trim().length() > 0)
                        {
                            chargesType = "O";
                            saveDeliveryCharges();
                            viewOneCharge.setBackgroundColor(getResources().getColor(R.color.dark_green));
                        }
                        else
                        {
                            DialogHelper.showMessageDialog(DelveryCharges.this, "Enter valid amount");
                            viewOneCharge.setBackgroundColor(Color.RED);
                        }
                    }
                    else if(imageOrderLessCharges.getTag().toString().equalsIgnoreCase("on"))
                    {
                        // Type L needs both amounts. Each underline is coloured on its own: for
                        // example a limit of "500" with an empty charge turns viewLessCharge green
                        // and viewLessCharge2 red and shows the message.
                        if(editOrderLessThan.getText().toString().trim().length() > 0 && editDeliveryCharge.getText().toString().trim().length() > 0)
                        {
                            chargesType = "L";
                            saveDeliveryCharges();
                            viewLessCharge.setBackgroundColor(getResources().getColor(R.color.dark_green));
                            viewLessCharge2.setBackgroundColor(getResources().getColor(R.color.dark_green));
                        }
                        else
                        {
                            if(editOrderLessThan.getText().toString().trim().length() > 0)
                            {
                                viewLessCharge.setBackgroundColor(getResources().getColor(R.color.dark_green));
                            }
                            else
                            {
                                viewLessCharge.setBackgroundColor(Color.RED);
                            }
                            if(editDeliveryCharge.getText().toString().trim().length() > 0)
                            {
                                viewLessCharge2.setBackgroundColor(getResources().getColor(R.color.dark_green));
                            }
                            else
                            {
                                viewLessCharge2.setBackgroundColor(Color.RED);
                            }

                            if(editOrderLessThan.getText().toString().trim().length() <= 0 || editDeliveryCharge.getText().toString().trim().length() <= 0)
                            {
                                DialogHelper.showMessageDialog(DelveryCharges.this, "Enter valid amount");
                            }

                            if(editDeliveryCharge.getText().toString().trim().length() <= 0 && editOrderLessThan.getText().toString().trim().length() <= 0)
                            {
                                viewLessCharge2.setBackgroundColor(Color.RED);
                                viewLessCharge.setBackgroundColor(Color.RED);
                            }
                        }
                    }
                }
                else
                {
                    // Tax mode reads iconI for "N", iconH for "C" and iconJ for "O".
                    if(binding.iconI.getTag().toString().equalsIgnoreCase("on"))
                    {
                        taxChargesType = "N";
                        submitTaxCharges();
                    }
                    else if(binding.iconH.getTag().toString().equalsIgnoreCase("on"))
                    {
                        taxChargesType = "C";
                        submitTaxCharges();
                    }
                    else if(binding.iconJ.getTag().toString().equalsIgnoreCase("on"))
                    {
                        // Per-order tax submits once, as soon as one entry is active "T", and the
                        // break stops further submits. With a non-empty list and nothing checked,
                        // nothing is sent and no message appears; with an empty list the user is
                        // offered to create a tax.
                        if(taxes.size() > 0)
                        {
                            for(int i = 0; i < taxes.size(); i++)
                            {
                                if(taxes.get(i).active.equalsIgnoreCase("T"))
                                {
                                    taxChargesType = "O";
                                    submitTaxCharges();
                                    break;
                                }
                            }
                        }
                        else
                        {
                            showCreateTaxDialog(DelveryCharges.this, getResources().getString(R.string.create_tax_msg));
                        }
                    }
                }
        }
    }

    /**
     * Sets the layout, decides the mode from "maintype", reads that mode's saved values from the
     * extras, then calls setupToolbar and initViews, which both depend on those fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);

        binding = DataBindingUtil.setContentView(this, R.layout.delvery_charges);

        Intent intentNe = getIntent();
        // A missing maintype, or a value other than "Delivery" or "Taxs", keeps delivery mode.
        if(intentNe.getStringExtra("maintype") != null)
        {
            if(intentNe.getStringExtra("maintype").equalsIgnoreCase("Delivery"))
            {
                isDeliveryCharges = true;
            }
            else if(intentNe.getStringExtra("maintype").equalsIgnoreCase("Taxs"))
            {
                isDeliveryCharges = false;
            }
        }

        // Runs only after the mode is known, because it reports "D" or "T" from isDeliveryCharges.
        trackScreen();

        if(isDeliveryCharges)
        {
            // Delivery extras: Type to chargesType, OneOrder to chargePerOrder, OrderLessThan to
            // orderLessThan, OrderPrice to deliveryCharge and Currency to currencySymbol; a null
            // extra leaves the empty default.
            if(intentNe.getStringExtra("Type") != null)
            {
                chargesType = intentNe.getStringExtra("Type");
            }

            if(intentNe.getStringExtra("OneOrder") != null)
            {
                chargePerOrder = intentNe.getStringExtra("OneOrder");
            }

            if(intentNe.getStringExtra("OrderLessThan") != null)
            {
                orderLessThan = intentNe.getStringExtra("OrderLessThan");
            }

            if(intentNe.getStringExtra("OrderPrice") != null)
            {
                deliveryCharge = intentNe.getStringExtra("OrderPrice");
            }

            if(intentNe.getStringExtra("Currency") != null)
            {
                currencySymbol = intentNe.getStringExtra("Currency");
            }
        }
        else
        {
            // Tax extras: Type to taxChargesType, TAX to taxAmount and Currency to currency; a
            // null extra leaves the empty default.
            if(intentNe.getStringExtra("Type") != null)
            {
                taxChargesType = intentNe.getStringExtra("Type");
            }

            if(intentNe.getStringExtra("TAX") != null)
            {
                taxAmount = intentNe.getStringExtra("TAX");
            }

            if(intentNe.getStringExtra("Currency") != null)
            {
                currency = intentNe.getStringExtra("Currency");
            }
        }

        setupToolbar();
        initViews();
    }

}
