/*
 * Shows a list of cities, each with a checkbox, a dropdown that reveals an editable areas field,
 * and a search box above the list. Typing in the search box is debounced: each change cancels the
 * pending timer and starts a new one that, after debounceDelay, runs
 * LogisticsCitySelction.applyPrefixFrom on the UI thread with the latest text. refreshList copies
 * LogisticsCitySelction.allCities into cities and rebinds the adapter. Row taps, dropdown taps and
 * area edits write each change into both lists at the row's position, then call
 * LogisticsCitySelction.refreshPage(0). expandedPosition and focusedPosition are shared by the
 * fragment and its adapter, with -1 meaning no row.
 */
package app.logistics.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.logistics.search.model.CityItem;
import app.util.AppPrefs;
import app.util.AppUtils;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.ecommercesettings.LogisticsCitySelction;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment listing cities with a search box. Row state lives in cities and is written into
 * LogisticsCitySelction.allCities at the same position, so the two lists must stay aligned index
 * for index.
 */
public class LogisticsSearchFragment2 extends Fragment {	
	public View rootView;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();
	/**
	 * Position whose areas panel is open, or -1 for none. getView shows the panel only for this
	 * position, so the open state survives row recycling.
	 */
	public int expandedPosition = -1;
	public boolean viewCreated = false;
	public AppUtils keyboard;
	/**
	 * Updated on every keystroke. The delayed task reads this field when it fires, so it filters
	 * by the latest text rather than the text present when the task was scheduled.
	 */
	public String searchText = "";
	public ListView listView;
	public CityAdapter adapter;
	public EditText searchEdit;
	public RelativeLayout clearButton;
	public BaseApplicationBM application; 
	/**
	 * Copied from the adapter's editPosition when an area field gains focus, and reset to -1 when
	 * it loses focus. clearFocusOfSelected targets this row.
	 */
	public int focusedPosition = -1;
	public boolean editingFocused = false;
	/**
	 * A cancelled Timer cannot schedule again, so each keystroke stores a new Timer here.
	 */
	public Timer searchTimer = new Timer();
	/**
	 * In milliseconds: filtering starts after one second with no typing.
	 */
	public final long debounceDelay = 1000; // 1.0 segundos
	public Typeface primaryTypeface = null;
	public Typeface secondaryTypeface = null;
	public Typeface searchTypeface = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.logistics_search_list, container, false);
		// A recreated view starts empty until refreshList fills it again.
		cities.clear();
		rootView = v;
		// setupViews looks up its views through rootView, so rootView must be assigned first.
		setupViews();
		viewCreated = true;
		return v;
	}
	
	@Override
	public void onDestroyView() {
		// Stops a pending filter task from running after the view is gone.
		if (searchTimer != null) {
			searchTimer.cancel();
		}
		super.onDestroyView();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && cities != null) {
		}
	}
	
	/**
	 * The list keeps allCities' order, so index i refers to the same row in both lists, which the
	 * adapter's write-backs rely on. If adapter is still null, the list widget is not rebound.
	 */
	public static void refreshList(LogisticsSearchFragment2 instance) {
		if (instance.cities != null) {
			instance.cities.clear();
		}
		if (instance.listView != null) {
			instance.listView.invalidate();
		}
		
		for (int i = 0; i < LogisticsCitySelction.allCities.size(); i++) {
			if (instance.cities != null) {
				// The item reference itself is added, so both lists hold the same CityItem
				// objects.
				instance.cities.add(LogisticsCitySelction.allCities.get(i));
			}
		}
		
		if (instance.adapter != null) {
			// Setting the adapter again makes the ListView rebuild every row from the new contents
			// of cities.
			instance.listView.setAdapter(instance.adapter);
			instance.listView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Needs rootView to be set and the fragment to be attached, because it calls
	 * getActivity().getApplication().
	 */
	public final void setupViews() {		
		keyboard = new AppUtils();
		application = ((BaseApplicationBM) getActivity().getApplication());
		
		listView = (ListView) rootView.findViewById(R.id.listView_logistics_search);
		adapter = new CityAdapter();
		
		// Inicializar tipografías
		primaryTypeface = AppPrefs.getRobotoRegularTypeface(getActivity());
		secondaryTypeface = AppPrefs.getRobotoLightTypeface(getActivity());
		searchTypeface = AppPrefs.getRobotoMediumTypeface(getActivity());
		
		searchEdit = (EditText) rootView.findViewById(R.id.edit_search_logistics);
		clearButton = (RelativeLayout) rootView.findViewById(R.id.search_countries_clear);
		// Hidden until the search text contains something other than whitespace.
		clearButton.setVisibility(View.INVISIBLE);
		
		searchEdit.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				searchText = searchEdit.getText().toString();
				// Whitespace-only text counts as empty, so "  " keeps the clear button hidden.
				if (searchText.trim().length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setVisibility(View.INVISIBLE);
				}
				
				// Espera a que el usuario deje de escribir antes de filtrar
                searchTimer = new Timer();
                // The task runs on the Timer's background thread, so the filter call is posted to
                // the UI thread.
                searchTimer.schedule(new TimerTask() {
                    public void run() {
						
                        // Null once the fragment is detached, and in that case nothing is posted.
                        final FragmentActivity activity = getActivity();
                        if (LogisticsCitySelction.getActiveInstance() != null && activity != null) {
						activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // Checked again because the active instance can disappear between
                                // posting and running.
                                if (LogisticsCitySelction.getActiveInstance() != null) {
                                    LogisticsCitySelction.applyPrefixFrom(LogisticsCitySelction.getActiveInstance(), searchText);
                                }
                            }
                        });
						}
                    }
                }, debounceDelay);
            
			}
			
			// For each edit this runs before onTextChanged, so the previous pending filter is
			// cancelled before a new one is scheduled. For example, typing "a" then "b" quickly
			// filters only "ab", one second after the "b".
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
			}
			
			public void afterTextChanged(Editable arg0) {}
		});
		
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Collapses only while the position is still inside cities. Any exception is
					// printed and the search field is cleared anyway.
					if (expandedPosition != -1 && cities.size() > expandedPosition) {
						collapseAt(LogisticsSearchFragment2.this, expandedPosition);
						expandedPosition = -1;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Setting an empty string triggers the text watcher, so the unfiltered list is
				// applied after the delay.
				searchEdit.setText("");
			}
		});
	}
	
	/**
	 * Converts the adapter position to a child index by subtracting the first visible position,
	 * e.g. position 12 with firstVisible 10 gives child 2. A row that is scrolled off has no
	 * child, and the resulting exception is swallowed. expandedPosition then decides the panel
	 * state when that row is bound again.
	 */
	public final void collapseAreas(int position) {
		View view = null;
		final ImageView arrow_icon;
		final LinearLayout lay_logistic_areas;
		
		try {
			int firstVisible = listView.getFirstVisiblePosition();
			view = listView.getChildAt(position - firstVisible);
			arrow_icon = (ImageView) view.findViewById(R.id.dropdown_logistics);
			lay_logistic_areas = (LinearLayout) view.findViewById(R.id.lay_logistics_areas);
			lay_logistic_areas.setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Uses the same position-to-child mapping as collapseAreas, but shows the panel instead of
	 * hiding it.
	 */
	public final void expandAreas(final int position) {
		View view = null;
		final ImageView arrow_icon;
		final LinearLayout lay_logistic_areas;
		
		try {
			int firstVisible = listView.getFirstVisiblePosition();
			view = listView.getChildAt(position - firstVisible);
			arrow_icon = (ImageView) view.findViewById(R.id.dropdown_logistics);
			lay_logistic_areas = (LinearLayout) view.findViewById(R.id.lay_logistics_areas);
			lay_logistic_areas.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}
	
	public static void collapseAt(LogisticsSearchFragment2 instance, int position) {
		instance.collapseAreas(position);
	}
	
	public static void expandAt(LogisticsSearchFragment2 instance, int position) {
		instance.expandAreas(position);
	}
	
	public static void clearFocusAt(LogisticsSearchFragment2 instance, int position) {
		instance.clearFocus(position);
	}
	
	/**
	 * Clearing focus fires the field's focus listener in getView, which saves the area text for
	 * that row.
	 */
	public final void clearFocus(int position) {
		View itemView = null;
		try {
			int firstVisible = listView.getFirstVisiblePosition();
			itemView = listView.getChildAt(position - firstVisible);
			EditText area_city = (EditText) itemView.findViewById(R.id.edt_areas_city);
			if (area_city != null) area_city.clearFocus();
		} catch (Exception e) {
		}
	}
	
	/**
	 * With focusedPosition at -1 the child index is negative, getChildAt returns null, and the
	 * exception is swallowed.
	 */
	public static void clearFocusOfSelected(LogisticsSearchFragment2 instance) {
		View itemView;
		try {
			int firstVisible = instance.listView.getFirstVisiblePosition();
			itemView = instance.listView.getChildAt(instance.focusedPosition - firstVisible);
			EditText area_city = (EditText) itemView.findViewById(R.id.edt_areas_city);
			if (area_city != null) area_city.clearFocus();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Binds one row per entry of cities. The holder, editing, editPosition and pendingPosition
	 * fields are shared by all rows, not kept per row.
	 */
	public class CityAdapter extends BaseAdapter {
		public LayoutInflater inflater = null;
		public boolean editing = false;
		public ViewHolder holder = null;
		/**
		 * Set when an area field is touched. The focus listener checks it before saving, and the
		 * row click uses it to clear focus.
		 */
		public int editPosition = -1;
		public int pendingPosition = -1;
		
		public CityAdapter() {}
		
		public int getCount() {
			return cities.size();
		}
		
		/**
		 * Returns the position itself rather than the CityItem.
		 */
		public Object getItem(int position) {
			return position;
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			if (convertView == null) {
				LayoutInflater vi2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);				
				vi = vi2.inflate(R.layout.logistics_selction_item_search, null);
				
				holder = new ViewHolder();
				holder.cityText = (TextView) vi.findViewById(R.id.txt_logistic_city);
				holder.stateText = (TextView) vi.findViewById(R.id.txt_logistic_state);
				holder.checkIcon = (ImageView) vi.findViewById(R.id.radio_select_logistics);
				holder.dropdownIcon = (ImageView) vi.findViewById(R.id.dropdown_logistics);
				holder.areasLayout = (LinearLayout) vi.findViewById(R.id.lay_logistics_areas);
				holder.cityEdit = (EditTextWithCustomError) vi.findViewById(R.id.edt_areas_city);
				holder.dropdownLayout = (RelativeLayout) vi.findViewById(R.id.lay_dropdown_logistics);
				
				vi.setTag(holder);
			} else {
				// A recycled row reuses the holder stored as its tag.
				holder = (ViewHolder) vi.getTag();
			}
			
			holder.cityText.setTypeface(primaryTypeface);
			holder.stateText.setTypeface(secondaryTypeface);
			holder.cityEdit.setTypeface(primaryTypeface);
			holder.cityText.setText(cities.get(position).cityName);
			holder.stateText.setText("(" + cities.get(position).stateName + ")");
			
			// Any value other than "F" (case ignored) shows the row as checked.
			if (cities.get(position).selected.equalsIgnoreCase("F")) {
				holder.checkIcon.setTag("off");
				holder.checkIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
			} else {
				holder.checkIcon.setTag("on");
				holder.checkIcon.setImageResource(R.mipmap.ic_check_bo_checked);				
			}
			
			if (expandedPosition == position) {
				holder.areasLayout.setVisibility(View.VISIBLE);
			} else {
				holder.areasLayout.setVisibility(View.GONE);						
			}
			
			holder.cityEdit.setText(cities.get(position).areas);
			// Puts the cursor at the length of the trimmed text. For "North " that is 5, just
			// before the trailing space.
			holder.cityEdit.setSelection(holder.cityEdit.getText().toString().trim().length());
			
			// This replaces the listener from any earlier bind of this recycled view, so the
			// captured position is always this bind's row.
			holder.cityEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						editing = true;
						focusedPosition = editPosition;
						editingFocused = true;
					} else {
						AppUtils.hideKeyboard(getActivity());
						EditText editText = (EditText) v;
						if (editText.getText().toString() != null) {
							// Saves only if this field first gained focus (editing true). The text
							// goes into both lists at this row's position, then the page is refreshed.
							if (editPosition != -1 && editing) {
								cities.get(position).areas = editText.getText().toString();
								LogisticsCitySelction.allCities.get(position).areas = editText.getText().toString();
								adapter.notifyDataSetChanged();
								LogisticsCitySelction.refreshPage(0);
							}
						}
						editing = false;
						focusedPosition = -1;
						editingFocused = false;
					}
				}
			});
			
			// Records the row before focus arrives. Returning false lets the EditText still handle
			// the touch and take focus.
			holder.cityEdit.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					editPosition = position;
					return false;
				}
			});
			
			holder.cityEdit.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				public void afterTextChanged(Editable s) {}
			});
			
			// Tapping the open row collapses it. Tapping another row closes any open panel, marks
			// the new row selected in both lists, and expands it.
			holder.dropdownLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AppUtils.hideKeyboard(getActivity());
					if (expandedPosition == position) {
						collapseAt(LogisticsSearchFragment2.this, expandedPosition);
						expandedPosition = -1;
					} else if (expandedPosition != position) {
						if (expandedPosition != -1) {
							collapseAt(LogisticsSearchFragment2.this, expandedPosition);
						}
						cities.get(position).selected = "T";
						LogisticsCitySelction.allCities.get(position).selected = "T";
						// The rebind this requests happens on a later layout pass, after
						// expandedPosition is updated below, so getView keeps the new panel open.
						adapter.notifyDataSetChanged();
						expandAt(LogisticsSearchFragment2.this, position);
						expandedPosition = position;
						LogisticsCitySelction.refreshPage(0);
					}
				}
			});
			
			// If an area field is being edited, its focus is cleared first so that its text is
			// saved before the list refreshes.
			vi.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (editPosition != -1 && editing) {
						clearFocusAt(LogisticsSearchFragment2.this, editPosition);
					}
					
					if (cities.get(position).selected.equalsIgnoreCase("T")) {
						cities.get(position).selected = "F";
						LogisticsCitySelction.allCities.get(position).selected = "F";
						// Removes only the first selectedCities entry with the same cityId. The
						// break stops the loop right after the removal, so the shifted indices are
						// never used.
						for (int i = 0; i < LogisticsCitySelction.selectedCities.size(); i++) {
							if (LogisticsCitySelction.allCities.get(position).cityId.equalsIgnoreCase(LogisticsCitySelction.selectedCities.get(i).cityId)) {
								LogisticsCitySelction.selectedCities.get(i).selected = "F";
								LogisticsCitySelction.selectedCities.remove(i);
								break;
							}
						}
					} else {
						// Checking a row does not add it to selectedCities here.
						cities.get(position).selected = "T";
						LogisticsCitySelction.allCities.get(position).selected = "T";
					}
					adapter.notifyDataSetChanged();
					LogisticsCitySelction.refreshPage(0);
				}
			});
			
			return vi;
		}
		
		/**
		 * Caches a row's subviews so that rebinding avoids repeated findViewById calls.
		 */
		public class ViewHolder {
			public TextView cityText;
			public TextView stateText;
			public ImageView checkIcon;
			public ImageView dropdownIcon;
			public LinearLayout areasLayout;
			public EditTextWithCustomError cityEdit;
			public RelativeLayout dropdownLayout;
		}
	}
	
	/**
	 * These static accessors read or write the given instance's fields, and each setter returns
	 * the value it stored.
	 */
	public static Typeface getPrimaryTypeface(LogisticsSearchFragment2 instance) {
		return instance.primaryTypeface;
	}
	
	public static Typeface getSecondaryTypeface(LogisticsSearchFragment2 instance) {
		return instance.secondaryTypeface;
	}
	
	public static String setSearchText(LogisticsSearchFragment2 instance, String text) {
		instance.searchText = text;
		return instance.searchText;
	}
	
	public static String getSearchText(LogisticsSearchFragment2 instance) {
		return instance.searchText;
	}
	
	public static int setFocusedPosition(LogisticsSearchFragment2 instance, int position) {
		instance.focusedPosition = position;
		return instance.focusedPosition;
	}
	
	public static CityAdapter getAdapter(LogisticsSearchFragment2 instance) {
		return instance.adapter;
	}
	
	public static EditText getSearchEdit(LogisticsSearchFragment2 instance) {
		return instance.searchEdit;
	}
	
	public static int getExpandedPosition(LogisticsSearchFragment2 instance) {
		return instance.expandedPosition;
	}
	
	/**
	 * Changes only the field. A panel's visibility follows on that row's next getView.
	 */
	public static int setExpandedPosition(LogisticsSearchFragment2 instance, int position) {
		instance.expandedPosition = position;
		return instance.expandedPosition;
	}
	
	public static ArrayList getCities(LogisticsSearchFragment2 instance) {
		return instance.cities;
	}
	
	public static RelativeLayout getClearButton(LogisticsSearchFragment2 instance) {
		return instance.clearButton;
	}
	
	public static Timer getSearchTimer(LogisticsSearchFragment2 instance) {
		return instance.searchTimer;
	}

	/**
	 * The next keystroke in the search box cancels whichever timer is stored here.
	 */
	public static Timer setSearchTimer(LogisticsSearchFragment2 instance, Timer timer) {
		instance.searchTimer = timer;
		return instance.searchTimer;
	}
	
}
