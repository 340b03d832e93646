/*
 * Shows the cities held in LogisticsCitySelction.selectedCities as a list, one row per city with a
 * checkbox image, city and state labels and a collapsible areas editor. onCreateView inflates the
 * layout and builds the adapter, and refreshList then copies the selected cities into items and
 * attaches the adapter. Tapping a row asks for confirmation and then unselects and removes that
 * city. The dropdown expands one row at a time. Typed area text is saved when the editor loses
 * focus. selectedPosition, focusedPosition and the adapter's touchedPosition and hasFocus carry
 * this row state between the listeners.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.ecommercesettings.LogisticsCitySelction;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import app.logistics.search.model.CityItem;
import app.util.AppPrefs;
import app.util.AppUtils;

import java.util.ArrayList;

public class LogisticsSearchFragment3 extends Fragment {


    /**
     * Rows the adapter binds. refreshList adds the same CityItem objects held in selectedCities,
     * so changing an item's fields also changes that city in the shared list.
     */
    public ArrayList<CityItem> items = new ArrayList<>();
    public View rootView;
    /**
     * Becomes true only after onCreateView has inflated and wired the views.
     */
    public boolean viewCreated = false;
    public CityAdapter adapter;
    public ListView listView;
    public EditText searchEdit;
    public LinearLayout searchLayout;
    public BaseApplicationBM application;
    public AppUtils helper;
    public String searchText = "";
    /**
     * Adapter index of the one row whose areas panel is expanded, or -1 when none is. Removals
     * shift it so it keeps pointing at the same city.
     */
    public int selectedPosition = -1;
    /**
     * Row whose area editor has focus, copied from the adapter's touchedPosition when focus
     * arrives and reset to -1 when it leaves. clearAreaFocus reads it.
     */
    public int focusedPosition = -1;
    public boolean editing = false;
    public Typeface typefaceCity = null, typefaceState = null, typefaceTitle = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and its container adds it.
        rootView = inflater.inflate(R.layout.logistics_search_list, container, false);
        // Drops rows from an earlier view so nothing stale shows before refreshList runs.
        items.clear();
        initViews();
        viewCreated = true;
        return rootView;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // Reloads the list from the currently selected cities.
    public static void refreshList(LogisticsSearchFragment3 fragment) {
        if (fragment.items != null) {
            fragment.items.clear();
        }
        if (fragment.listView != null) {
            fragment.listView.invalidate();
        }
        for (int i = 0; i < LogisticsCitySelction.selectedCities.size(); i++) {
            if (fragment.items != null) {
                fragment.items.add(LogisticsCitySelction.selectedCities.get(i));
            }
        }
        // Setting the adapter again makes the ListView re-read getCount. The adapter is null until
        // initViews has run, so nothing is attached before the view exists.
        if (fragment.adapter != null) {
            fragment.listView.setAdapter(fragment.adapter);
            fragment.listView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Subtracts the first visible position because the ListView only holds child views for visible
     * rows. For example, focusedPosition 7 with row 5 at the top gives child 2. If no row is
     * focused (-1) or the row is off screen, getChildAt returns null and the catch swallows the
     * resulting exception.
     */
    public static void clearAreaFocus(LogisticsSearchFragment3 fragment) {

        try {
            ListView listView = fragment.listView;
            EditText edtAreaCity = listView.getChildAt(fragment.focusedPosition - listView.getFirstVisiblePosition()).findViewById(R.id.edt_areas_city);
            if (edtAreaCity != null) {
                edtAreaCity.clearFocus();
            }

        } catch (Exception ignored) {
        }
    }

    public final void initViews() {
        helper = new AppUtils();
        // Casts the host application to BaseApplicationBM. getActivity is non-null here because
        // this runs from onCreateView.
        application = (BaseApplicationBM) getActivity().getApplication();

        listView = rootView.findViewById(R.id.listView_logistics_search);
        // The adapter is only created here. refreshList attaches it to the list.
        adapter = new CityAdapter();
        typefaceCity = AppPrefs.getRobotoRegularTypeface(getActivity());
        typefaceState = AppPrefs.getRobotoLightTypeface(getActivity());
        typefaceTitle = AppPrefs.getRobotoMediumTypeface(getActivity());


        searchEdit = rootView.findViewById(R.id.edit_search_logistics);
        searchLayout = rootView.findViewById(R.id.search_layout_logistics);
        // The search bar is kept hidden in this fragment.
        searchLayout.setVisibility(View.GONE);


    }


    /**
     * Shows a confirmation dialog for removing the row at position. That index is captured when
     * the row is tapped, and Okay uses it to find and remove the city.
     */
    public final void showRemoveDialog(Context context, String message, int position) {
        try {
            Rect displayRectangle = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Typeface typefaceNormal = AppPrefs.getRobotoRegularTypeface(context);
            Typeface typefaceMedium = AppPrefs.getRobotoMediumTypeface(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_material_designs, null);
            TextView cancel = (TextView) layout.findViewById(R.id.alert_cancel);
            TextView submit = (TextView) layout.findViewById(R.id.alert_ok);
            LinearLayout layButtons = layout.findViewById(R.id.buttons_layout);
            layButtons.setPadding(20, 0, 20, 20);
            TextView header = (TextView) layout.findViewById(R.id.alert_header);
            header.setTextSize(20);
            TextView desc = (TextView) layout.findViewById(R.id.alert_msg);
            desc.setText(message);
            header.setText(context.getResources().getString(R.string.app_name));
            cancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            submit.setText(context.getResources().getString(R.string.okay));
            header.setTypeface(typefaceMedium);
            cancel.setTypeface(typefaceMedium);
            submit.setTypeface(typefaceMedium);
            desc.setTypeface(typefaceNormal);
            submit.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Updates the item object itself, which is the same object held in
                    // selectedCities.
                    items.get(position).selected = "F";

                    // Matches on cityId ignoring case, so the master list's copy of the city also
                    // shows as unselected.
                    for (int i = 0; i < LogisticsCitySelction.allCities.size(); i++) {
                        if (LogisticsCitySelction.allCities.get(i).cityId.equalsIgnoreCase(items.get(position).cityId)) {
                            LogisticsCitySelction.allCities.get(i).selected = "F";
                        }
                    }
                    for (int i = 0; i < LogisticsCitySelction.selectedCities.size(); i++) {
                        if (LogisticsCitySelction.selectedCities.get(i).cityId.equalsIgnoreCase(items.get(position).cityId)) {
                            LogisticsCitySelction.selectedCities.remove(i);
                        }
                    }
                    // Removes the row only after the loops above, because they still read
                    // items.get(position).
                    items.remove(position);
                    // Keeps the expanded row pointing at the same city. If the removed row was the
                    // expanded one, nothing stays expanded. If it sat above the expanded row, that
                    // row moves up one, so expanded 4 with 2 removed becomes 3.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    } else if (selectedPosition > position) {
                        selectedPosition--;
                    }
                    adapter.notifyDataSetChanged();
                    LogisticsCitySelction.refreshPage(1);
                    dialog.dismiss();
                }
            });


            dialog.setContentView(layout);
            // The width is set after setContentView, once the dialog window holds its layout. The
            // height wraps its content.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception ignored) {
        }
    }


    /**
     * Binds items to rows and tracks which row's area editor was touched and whether it currently
     * has focus.
     */
    public class CityAdapter extends BaseAdapter {

        public LayoutInflater inflater = null;
        public boolean hasFocus = false;
        /**
         * Set on touch, before focus arrives, so the focus handler and the row click know which
         * row's editor is active.
         */
        public int touchedPosition = -1;
        public int lastPosition = -1;


        public CityAdapter() {
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Recycles row views. The holder stored in the tag saves repeated findViewById
            // lookups.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.logistics_selction_item_search, null);
                holder = new ViewHolder();


                holder.cityText = convertView.findViewById(R.id.txt_logistic_city);
                holder.stateText = convertView.findViewById(R.id.txt_logistic_state);
                holder.radioImage = convertView.findViewById(R.id.radio_select_logistics);
                holder.dropdownImage = convertView.findViewById(R.id.dropdown_logistics);
                holder.areasLayout = convertView.findViewById(R.id.lay_logistics_areas);
                holder.areaEdit = convertView.findViewById(R.id.edt_areas_city);
                holder.dropdownLayout = convertView.findViewById(R.id.lay_dropdown_logistics);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.cityText.setTypeface(typefaceCity);
            holder.stateText.setTypeface(typefaceState);
            holder.areaEdit.setTypeface(typefaceCity);

            holder.cityText.setText(items.get(position).cityName);
            holder.stateText.setText("(" + items.get(position).stateName + ")");


            // The value "F" means unchecked and any other value means checked. The image tag
            // mirrors that state.
            if (items.get(position).selected.equalsIgnoreCase("F")) {
                holder.radioImage.setTag("off");
                holder.radioImage.setImageResource(R.mipmap.ic_check_box_uncheck);
            } else {
                holder.radioImage.setTag("on");
                holder.radioImage.setImageResource(R.mipmap.ic_check_bo_checked);


            }
            // Set on every bind, because a recycled view could otherwise keep the panel state of
            // the row it last showed.
            if (selectedPosition == position) {
                holder.areasLayout.setVisibility(View.VISIBLE);
            } else {
                holder.areasLayout.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind so they capture this call's position rather than
            // the recycled view's earlier row.
            holder.dropdownLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.hideKeyboard(getActivity());

                    // Tapping the expanded row collapses it. Tapping another row collapses the old
                    // one and expands this one.
                    if (selectedPosition == position) {

                        hideAreas(selectedPosition);

                        selectedPosition = -1;

                    } else if (selectedPosition != position) {
                        if (selectedPosition != -1) {
                            hideAreas(selectedPosition);

                        }

                        // The refresh only rebinds rows on a later layout pass, after
                        // selectedPosition is updated below, so the new row binds as expanded.
                        adapter.notifyDataSetChanged();
                        showAreas(position);
                        selectedPosition = position;

                        LogisticsCitySelction.refreshPage(1);
                    }
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the editor's focus first, so its focus-loss handler saves typed text
                    // before the dialog may remove the row.
                    if (touchedPosition != -1 && hasFocus) {
                        clearEditFocus(touchedPosition);
                    }
                    showRemoveDialog(getActivity(), getResources().getString(R.string.remove_alert), position);
                }
            });

            // Restores the saved text on every bind. The cursor goes to the trimmed length, so
            // "abc  " (length 5) puts it at 3.
            holder.areaEdit.setText(items.get(position).areas);
            holder.areaEdit.setSelection(holder.areaEdit.getText().toString().trim().length());

            holder.areaEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touchedPosition = position;
                    // Returning false lets the touch continue, so the EditText still receives
                    // focus and the keyboard.
                    return false;
                }
            });


            holder.areaEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean b) {

                    if (b) {
                        hasFocus = true;
                        focusedPosition = touchedPosition;
                        editing = true;

                    } else {
                        AppUtils.hideKeyboard(getActivity());
                        EditText edtArea = (EditText) v;

                        String regData = edtArea.getText().toString();
                        // Saves only when focus was gained through a touch on this adapter's
                        // editors. A focus loss with hasFocus false changes nothing.
                        if (regData != null && touchedPosition != -1 && hasFocus) {
                            // Writes the text to the item and to every allCities entry with the
                            // same cityId, ignoring case.
                            items.get(position).areas = edtArea.getText().toString();
                            for (int i = 0; i < LogisticsCitySelction.allCities.size(); i++) {
                                if (LogisticsCitySelction.allCities.get(i).cityId.equalsIgnoreCase(items.get(position).cityId)) {
                                    LogisticsCitySelction.allCities.get(i).areas = edtArea.getText().toString();
                                }
                            }


                            adapter.notifyDataSetChanged();
                            LogisticsCitySelction.refreshPage(0);

                        }
                        // Resets the focus tracking whether or not the text was saved.
                        hasFocus = false;
                        focusedPosition = -1;
                        editing = false;

                    }
                }
            });


            return convertView;
        }

        public class ViewHolder {

            public TextView cityText, stateText;
            public ImageView radioImage, dropdownImage;
            public LinearLayout areasLayout;
            public EditTextWithCustomError areaEdit;
            public RelativeLayout dropdownLayout;

        }

        /**
         * Collapses the panel on the live child view only. Later binds take their state from
         * selectedPosition. Off-screen rows have no child, and the resulting exception is
         * swallowed.
         */
        public final void hideAreas(int position) {

            try {
                View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
                ImageView dropdownImage = view.findViewById(R.id.dropdown_logistics);
                LinearLayout areasLayout = view.findViewById(R.id.lay_logistics_areas);
                areasLayout.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }

        /**
         * Same index mapping as hideAreas, but shows the panel of the live child view.
         */
        public final void showAreas(int position) {
            try {
                View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
                ImageView dropdownImage = view.findViewById(R.id.dropdown_logistics);
                LinearLayout areasLayout = view.findViewById(R.id.lay_logistics_areas);
                areasLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }

        }

        /**
         * Clearing focus fires the editor's focus-change listener, which saves the typed areas.
         * Off-screen or invalid positions are ignored through the catch.
         */
        public final void clearEditFocus(int position) {

            try {
                ListView listView = (ListView) LogisticsSearchFragment3.this.listView;
                EditText edtAreaCity = listView.getChildAt(position - listView.getFirstVisiblePosition()).findViewById(R.id.edt_areas_city);
                if (edtAreaCity != null) {
                    edtAreaCity.clearFocus();
                }

            } catch (Exception ignored) {
            }
        }


    }

}
