/*
 * Shows the countries held in LogisticsCountrySelection.selectedCountries as a checkbox list and
 * lets the user remove one through a confirmation dialog. onCreateView inflates the layout and
 * runs initViews, which creates the list and adapter. The static refreshList then copies the
 * shared selection into items and attaches the adapter. Tapping a row opens showMessageDialog.
 * Confirming clears the country's selected flag in displayedCountries, removes it from
 * selectedCountries and items, redraws the list and calls
 * LogisticsCountrySelection.syncSelections. The adapter reads the fragment's items, fonts and
 * selectedPosition directly, so these are shared state between the fragment and its rows.
 */
package app.logistics.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.ecommercesettings.LogisticsCountrySelection;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.logistics.search.model.CityItem;

import java.util.ArrayList;

public class LogisticsSelectionFragment extends Fragment
{

    public View rootView;
    public AppUtils viewUtils;
    public ListView listView;
    public LocationAdapter adapter;
    public LinearLayout searchLayout;
    public BaseApplicationBM app;
    /**
     * Holds references to the same CityItem objects as selectedCountries, not copies, so changing
     * an entry's selected field here also changes it in the shared list.
     */
    public ArrayList<CityItem> items = new ArrayList<>();

    public Typeface cityFont, stateFont, headerFont;

    /**
     * Compared against each row position in getView. At -1 it matches no row, so every areas
     * layout stays hidden.
     */
    public int selectedPosition = -1;
    public boolean viewCreated = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.logistics_search_list, container, false);
        // Emptied before initViews so a re-created view does not show rows from the previous view.
        // The list is filled again only when refreshList runs.
        items.clear();
        initViews();
        viewCreated = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * These static helpers expose instance state to callers that hold a fragment reference. The
     * adapter uses showDialogFrom to open the removal dialog.
     */
    public static ArrayList getItems(LogisticsSelectionFragment get){

        return get.items;
    }

    public static Typeface getCityFont(LogisticsSelectionFragment l){

        return l.cityFont;
    }

    public static Typeface getStateFont(LogisticsSelectionFragment l){

        return l.stateFont;
    }

    public static int getSelectedPosition(LogisticsSelectionFragment m){
        return  m.selectedPosition;
    }

    public static void showDialogFrom(LogisticsSelectionFragment e,Context c, String message, int p){
        e.showMessageDialog(c,message,p);

    }

    public static LocationAdapter getAdapter(LogisticsSelectionFragment l){

        return l.adapter;

    }

    /**
     * Rebuilds items from selectedCountries in the same order. It then sets the adapter on the
     * list again so every row is rebound. When the adapter is still null because initViews has not
     * run, the items are filled but the list is left untouched.
     */
    public static void refreshList(LogisticsSelectionFragment callerListener){

        if( callerListener.items!= null){

            callerListener.items.clear();

        }

        if(callerListener.listView!=null){

            callerListener.listView.invalidate();

        }

        // For example, three selected countries produce three entries in items, at indexes 0 to 2,
        // in the same order.
        for (int index = 0; index < LogisticsCountrySelection.selectedCountries.size(); index++) {
            if (callerListener.items!= null) {

                callerListener.items.add(LogisticsCountrySelection.selectedCountries.get(index));
            }
        }

        // The list view is not null-checked here because initViews assigns listView and adapter
        // together.
        if(callerListener.adapter !=null){

            callerListener.listView.setAdapter(callerListener.adapter);
            callerListener.listView.setVisibility(View.VISIBLE);

        }


    }

    /**
     * The context must be an Activity, because its window's visible frame is measured to size the
     * dialog. Any exception while building or showing the dialog ends the method silently with no
     * dialog shown. The position argument indexes items and is read only when OK is tapped.
     */
    public final void showMessageDialog(final Context c, String message,final int position) {
        try {
            Rect displayRectangle = new Rect();
            Window window = ((Activity) c).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(
                    displayRectangle);
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            Typeface regular = AppPrefs.getRobotoRegularTypeface(c);
            Typeface medium = AppPrefs.getRobotoMediumTypeface(c);

            LayoutInflater factory = LayoutInflater.from(c);
            View dialogView = factory.inflate(
                    R.layout.dialog_material_designs, null);
            TextView cancelButton = (TextView) dialogView
                    .findViewById(R.id.alert_cancel);
            TextView ok_button = (TextView) dialogView
                    .findViewById(R.id.alert_ok);

            LinearLayout button_layout=(LinearLayout) dialogView
                    .findViewById(R.id.buttons_layout);
            button_layout.setPadding(20, 0, 20, 20);
            TextView alert_header = (TextView) dialogView
                    .findViewById(R.id.alert_header);
            alert_header.setTextSize(20);
            TextView alert_msg = (TextView) dialogView
                    .findViewById(R.id.alert_msg);

            alert_msg.setText(message);

            alert_header.setText(c.getResources().getString(
                    R.string.app_name));

            cancelButton.setText(c.getResources().getString(
                    R.string.alert_dialog_cancel));
            ok_button.setText(c.getResources().getString(
                    R.string.okay));

            alert_header.setTypeface(medium);
            cancelButton.setTypeface(medium);
            ok_button.setTypeface(medium);

            alert_msg.setTypeface(regular);
            cancelButton.setVisibility(View.VISIBLE);
            ok_button.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                dialog.dismiss();

                }
            });

            ok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mark the item as unselected ("F") and drop it from the selected list
                    items.get(position).selected="F";
                    // Country ids are matched case-insensitively. Every displayed entry with the
                    // same id gets its flag set to "F", so that list no longer shows it as
                    // checked.
                    for(int d=0;d<LogisticsCountrySelection.displayedCountries.size();d++){

                        if(LogisticsCountrySelection.displayedCountries.get(d)
                                .countryId
                                .equalsIgnoreCase(items.get(position)
                                        .countryId)){

                            LogisticsCountrySelection.displayedCountries.get(d)
                                    .selected
                                    ="F";
                        }

                    }

                    // Removes entries with a matching id from the shared selection, which is the
                    // source that refreshList copies from.
                    for(int l=0;l<LogisticsCountrySelection.selectedCountries.size();l++){

                        if(LogisticsCountrySelection.selectedCountries.get(l)
                                .countryId
                                .equalsIgnoreCase(items.get(position)
                                        .countryId)){


                            LogisticsCountrySelection.selectedCountries.remove(l);
                        }

                    }

                    // Runs after both loops because they read items.get(position). Removing the
                    // item first would shift the next item into that index, and the loops would
                    // match the wrong country.
                    items.remove(position);
                    // Redraws the rows from the shortened items list, and then lets
                    // LogisticsCountrySelection propagate the change.
                    adapter.notifyDataSetChanged();
                    LogisticsCountrySelection.syncSelections(1);
                    dialog.dismiss();

                }
            });



            dialog.setContentView(dialogView);
            // Makes the dialog 90 percent as wide as the visible display frame. For example, a
            // 1080-pixel-wide frame gives (int)(1080 × 0.90) = 972 pixels. Its height wraps the
            // content.
            double _w_ = .90;
            dialog.getWindow().setLayout(
                    (int) (displayRectangle.width() * _w_),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception e) {

        }
    }


    /**
     * Must run after rootView is inflated and while the fragment is attached, since it calls
     * getActivity and finds views inside rootView. onCreateView calls it at exactly that point.
     */
    public final void initViews(){

        viewUtils = new AppUtils();

        app = (BaseApplicationBM) getActivity().getApplication();

        listView = (ListView) rootView
                .findViewById(R.id.listView_logistics_search);

        adapter = new LocationAdapter();

        cityFont = AppPrefs.getRobotoRegularTypeface(getContext());
        stateFont = AppPrefs.getRobotoLightTypeface(getContext());
        headerFont = AppPrefs.getRobotoMediumTypeface(getContext());
        searchLayout= (LinearLayout) rootView.findViewById(R.id.search_layout_logistics);
        // Hidden because this page only lists existing selections and offers no search.
        searchLayout.setVisibility(View.GONE);

    }


    /**
     * An inner class, so it reads the enclosing fragment's items, fonts and selectedPosition
     * directly. getCount therefore follows whatever refreshList or the dialog last left in items.
     */
    public class LocationAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public boolean loaded = false;
        public int lastPosition = -1;
        public int lastClick = -1;

        public LocationAdapter() {

        }

        public int getCount() {
            return items
                    .size();
        }

        /**
         * Returns the position itself as an Integer, not the CityItem. Callers needing the data
         * must index items themselves.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }



        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            View vi = convertView;
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in the view's tag, so the findViewById lookups
            // run only when a row is first inflated.
            if (convertView == null) {
                LayoutInflater vi1 = (LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

                vi = vi1.inflate(R.layout.logistics_selction_item_search,
                        null);

                holder = new ViewHolder();

                holder.cityText = (TextView) vi
                        .findViewById(R.id.txt_logistic_city);

                holder.stateText = (TextView) vi
                        .findViewById(R.id.txt_logistic_state);

                holder.checkBox = (ImageView) vi
                        .findViewById(R.id.radio_select_logistics);

                holder.dropdownIcon = (ImageView) vi
                        .findViewById(R.id.dropdown_logistics);
                holder.dropdownIcon
                        .setVisibility(View.GONE);

                holder.areasLayout= (LinearLayout) vi.findViewById(R.id.lay_logistics_areas);

                holder.areasEdit=(EditTextWithCustomError)vi.findViewById(R.id.edt_areas_city);

                holder.dropdownLayout= (RelativeLayout) vi.findViewById(R.id.lay_dropdown_logistics);

                vi.setTag(holder);

            } else
                holder = (ViewHolder) vi.getTag();

            // Fonts, padding, text and visibility are set on every bind. A recycled row may still
            // carry another item's state, so each value must be reapplied.
            holder.cityText.setTypeface(cityFont);
            holder.stateText.setTypeface(stateFont);
            holder.areasEdit.setTypeface(cityFont);
            // Converts 18 dp for the vertical padding and 15 dp for the horizontal padding into
            // pixels for the current display.
            int paddingfromxDimen = AppUtils.stringDpToPixels("18", getContext());

            int lefrigtpaddingfromxDimen = AppUtils
                    .stringDpToPixels("15", getContext());

            holder.cityText.setPadding(lefrigtpaddingfromxDimen,
                    paddingfromxDimen, lefrigtpaddingfromxDimen,
                    paddingfromxDimen);

            holder.cityText.setText(items.get(
                    position).countryName);

            holder.dropdownIcon.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.GONE);

            // Only the value "F", in any letter case, shows the unchecked box. Any other value
            // shows the checked box. The tag stores the matching "off" or "on" state on the image
            // view.
            if (items.get(
                    position).selected.equalsIgnoreCase("F")) {

                holder.checkBox.setTag("off");

                holder.checkBox
                        .setImageResource(R.mipmap.ic_check_box_uncheck);

            } else {

                holder.checkBox.setTag("on");

                holder.checkBox.setImageResource(R.mipmap.ic_check_bo_checked);
            }

            if(selectedPosition==position){

                holder.areasLayout.setVisibility(View.VISIBLE);

            } else {

                holder.areasLayout.setVisibility(View.GONE);
            }


            // The listener captures the position at bind time. It stays accurate after a removal
            // because notifyDataSetChanged rebinds the rows, which replaces each listener with the
            // new positions.
            vi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    showDialogFrom(LogisticsSelectionFragment.this,getContext(),getResources().getString(R.string.remove_alert),position);

                }
            });

            return vi;
        }

        /**
         * Caches the row's child views so that rebinding a recycled row avoids repeated view
         * lookups.
         */
        public class ViewHolder {
            public TextView stateText, cityText;

            public ImageView dropdownIcon, checkBox;

            public EditTextWithCustomError areasEdit;

            public LinearLayout areasLayout;

            public  RelativeLayout dropdownLayout;
        }

    }


}
