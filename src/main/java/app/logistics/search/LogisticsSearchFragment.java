/*
 * Shows a searchable checklist of the entries in LogisticsCountrySelection.displayedCountries.
 * Text typed in the search field shows or hides a clear button and is passed to
 * LogisticsCountrySelection.notifySearchText. refreshList copies the displayed entries into
 * _CityItems and binds the adapter. Tapping a row flips its "T"/"F" selected flag at the same
 * position in both _CityItems and displayedCountries. Unchecking also removes the matching entry
 * from selectedCountries, and every tap ends with a redraw and syncSelections(0). onCreateView,
 * and through it initViews, must run before refreshList can bind anything, because refreshList
 * skips its work while the list view or adapter is still null.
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

import app.logistics.search.model.CityItem;
import app.util.AppPrefs;
import app.util.AppUtils;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.ecommercesettings.LogisticsCountrySelection;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import java.util.ArrayList;

public class LogisticsSearchFragment extends Fragment
{

	public EditText _SearchEdit;
	public ListView _ListView;
	public ArrayList<CityItem> _CityItems = new ArrayList<CityItem>();
	public CountryAdapter _Adapter;
	public View rootView;

	public RelativeLayout _ClearLayout;

	public AppUtils _Helper;
	public BaseApplicationBM _Application;
	public int _SelectedPosition = -1;

	public boolean _IsInitialized = false;
	public String _SearchText = "";

	public Typeface _CityListNameTypeface = null;

	public Typeface _stateTextTypeface = null;

	public Typeface _headerTypeFace = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view is inflated without attaching it to the container; the container only supplies
		// layout parameters.
		rootView = inflater.inflate(R.layout.logistics_search_list, container, false);
		// The list is emptied on every view creation, so the new view starts empty until
		// refreshList fills it again.
		_CityItems.clear();
		initViews();
		_IsInitialized = true;

		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
		if (visible)
		{

		}
	}

	public final void initViews()
	{
		_Helper = new AppUtils();

		// The hosting application must be a BaseApplicationBM, or this cast throws a
		// ClassCastException.
		_Application = (BaseApplicationBM) getActivity().getApplication();

		_ListView = (ListView) rootView.findViewById(R.id.listView_logistics_search);
		// The adapter is only created here; refreshList is what attaches it to the list.
		_Adapter = new CountryAdapter();

		_CityListNameTypeface = AppPrefs.getRobotoRegularTypeface(getContext());
		_stateTextTypeface = AppPrefs.getRobotoLightTypeface(getContext());
		_headerTypeFace = AppPrefs.getRobotoMediumTypeface(getContext());

		_SearchEdit = (EditText) rootView.findViewById(R.id.edit_search_logistics);
		_SearchEdit.addTextChangedListener(new TextWatcher()
		{
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// The watcher reads the field itself rather than s. It keeps _SearchText as the
				// latest query. _ClearLayout is assigned further down in initViews, but the
				// watcher only fires on later edits, so the field is set by then.
				_SearchText = _SearchEdit.getText().toString();
				if (_SearchText.length() > 0)
					_ClearLayout.setVisibility(View.VISIBLE);
				else
					_ClearLayout.setVisibility(View.INVISIBLE);
				// The fragment does no filtering itself; the query goes to
				// LogisticsCountrySelection together with its current activity.
				LogisticsCountrySelection.notifySearchText(LogisticsCountrySelection.getCurrentActivity(), _SearchText);
			}

			public void afterTextChanged(Editable s)
			{

			}
		});

		_ClearLayout = (RelativeLayout) rootView.findViewById(R.id.search_countries_clear);
		// The button starts hidden, and the watcher shows it once the field has text.
		_ClearLayout.setVisibility(View.INVISIBLE);
		_ClearLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Setting empty text fires onTextChanged, which hides this button and passes the
				// empty query on.
				_SearchEdit.setText("");
			}
		});

		_ListView.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// The keyboard is hidden on the up event, which is still passed on to the list.
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					AppUtils.hideKeyboard(getActivity());
					return false;
				}
				return false;
			}
		});
	}

	// Reloads the list from the countries currently displayed by LogisticsCountrySelection.
	public static void refreshList(LogisticsSearchFragment fragment)
	{
		if (fragment._CityItems != null)
			fragment._CityItems.clear();
		if (fragment._ListView != null)
			fragment._ListView.invalidate();

		// The list holds the same objects as displayedCountries, index for index, and the click
		// handler relies on this when it updates both by position. When _ListView is null, nothing
		// is copied.
		for (int i = 0; i < LogisticsCountrySelection.displayedCountries.size(); i++)
		{
			if (fragment._ListView != null)
				fragment._CityItems.add(LogisticsCountrySelection.displayedCountries.get(i));
		}
		if (fragment._Adapter != null)
		{
			// Setting the adapter again makes the list re-query getCount and rebuild every visible
			// row.
			fragment._ListView.setAdapter(fragment._Adapter);
			fragment._ListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Binds the enclosing fragment's _CityItems. getItem returns the position, not the item.
	 */
	public class CountryAdapter extends BaseAdapter
	{
		public LayoutInflater _Inflater = null;
		public boolean _IsLoaded = false;
		/**
		 * This one field is overwritten on each getView call, so it only holds the holder of the
		 * last bound row.
		 */
		public ViewHolder holder = null;

		public int _LastPosition = -1;

		public int _SelectedPosition = -1;

		@Override
		public int getCount()
		{
			return _CityItems.size();
		}

		@Override
		public Object getItem(int position)
		{
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.logistics_selction_item_search, null);
				holder = new ViewHolder();
				holder.countryText = (TextView) convertView.findViewById(R.id.txt_logistic_city);
				holder.provinceText = (TextView) convertView.findViewById(R.id.txt_logistic_state);
				holder.imgRadio = (ImageView) convertView.findViewById(R.id.radio_select_logistics);
				holder.dropImage = (ImageView) convertView.findViewById(R.id.dropdown_logistics);
				holder.areaslLayout = (LinearLayout) convertView.findViewById(R.id.lay_logistics_areas);
				holder.areasEdit = (EditTextWithCustomError) convertView.findViewById(R.id.edt_areas_city);
				holder.dropdown = (RelativeLayout) convertView.findViewById(R.id.lay_dropdown_logistics);
				// The holder is stored as the row's tag, so recycled rows skip the findViewById
				// lookups.
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// These values are reset on every bind because rows are reused: the dropdown icon and
			// state text stay hidden, and the fonts and padding are reapplied.
			holder.dropImage.setVisibility(View.GONE);
			holder.provinceText.setVisibility(View.GONE);
			holder.countryText.setTypeface(_CityListNameTypeface);
			holder.provinceText.setTypeface(_stateTextTypeface);
			holder.areasEdit.setTypeface(_CityListNameTypeface);
			holder.countryText.setText(_CityItems.get(position).countryName);

			String text_padding = "18";
			int PxHeight = AppUtils.stringDpToPixels(text_padding, getContext());
			String text_padding_width = "15";
			int PxWidth = AppUtils.stringDpToPixels(text_padding_width, getContext());
			// The 15 dp horizontal and 18 dp vertical padding values are converted to pixels
			// before they are applied.
			holder.countryText.setPadding(PxWidth, PxHeight, PxWidth, PxHeight);
			// Only "F", in any case, shows the unchecked box; every other value shows it checked.
			// The click handler tests for "T" instead, so an entry holding "X" shows as checked,
			// and a tap sets it to "T" and it stays checked.
			if (_CityItems.get(position).selected.equalsIgnoreCase("F"))
			{
				holder.imgRadio.setTag("off");
				holder.imgRadio.setImageResource(R.mipmap.ic_check_box_uncheck);
			}
			else
			{
				holder.imgRadio.setTag("on");
				holder.imgRadio.setImageResource(R.mipmap.ic_check_bo_checked);
			}
			// A new listener is attached on each bind and captures the final position. A recycled
			// row therefore always acts on the item it currently shows.
			convertView.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if (_CityItems.get(position).selected.equalsIgnoreCase("T"))
					{
						_CityItems.get(position).selected = "F";
						LogisticsCountrySelection.displayedCountries.get(position).selected = "F";
						// The loop matches countryId case-insensitively, clears and removes only
						// the first match, and stops there because removal shifts the later
						// indices.
						for (int i = 0; i < LogisticsCountrySelection.selectedCountries.size(); i++)
						{
							if (LogisticsCountrySelection.displayedCountries.get(position).countryId
									.equalsIgnoreCase(LogisticsCountrySelection.selectedCountries.get(i).countryId))
							{
								LogisticsCountrySelection.selectedCountries.get(i).selected = "F";
								LogisticsCountrySelection.selectedCountries.remove(i);
								break;
							}
						}
					}
					else
					{
						// Checking only sets the flags; nothing is added to selectedCountries
						// here.
						_CityItems.get(position).selected = "T";
						LogisticsCountrySelection.displayedCountries.get(position).selected = "T";
					}
					// The redraw comes before syncSelections(0), so rows show the new state even
					// if that call changes other lists.
					_Adapter.notifyDataSetChanged();
					LogisticsCountrySelection.syncSelections(0);
				}
			});

			return convertView;
		}

		public class ViewHolder
		{
			public TextView countryText;
			public TextView provinceText;
			public ImageView imgRadio;
			public LinearLayout areaslLayout;
			public EditTextWithCustomError areasEdit;
			public ImageView dropImage;
			public RelativeLayout dropdown;
		}


	}


}
