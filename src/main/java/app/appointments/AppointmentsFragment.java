/*
 * Loads the current appointment list from the server, shows it in a RecyclerView, and lets the
 * user confirm, reject or cancel an item, each action sending its own request whose reply returns
 * through onStringResponse by request code. Confirming can also write an event into a device
 * calendar. The calendar account and calendar row id are kept in AppPrefs and are set up through a
 * permission request, an account pick and a calendar pick. Shared mutable fields (status,
 * selectedPosition, year to min, event_title, event_desc) carry state from the row click to the
 * network reply and on to the calendar insert. applyLayoutSizes both sizes the empty-state views
 * and sends the first list request.
 */
package app.appointments;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;

import app.appointments.model.Appointment;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.ToolbarLayoutBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.permission.PermissionCallback;
import app.util.permission.PermissionHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class AppointmentsFragment extends Fragment implements StringCallback
{

   /**
    * Kept as a field so the item click listener in showAccountDialog can dismiss it; it is
    * assigned before show(), so it is set before any click can arrive.
    */
   public AlertDialog accountDialog;
   public AppointmentsAdapter adapter;
   
   
   public LinearLayoutManager layoutManager;
   public ProgressRecyclerBinding binding;
   public static final String[] CALENDAR_SCOPES = new String[]
   {
      "https://www.googleapis.com/auth/calendar.readonly"
   };
   /**
    * readCalendars reads these columns by index 0 to 3, so reordering this array changes which
    * values land in each CalendarItem.
    */
   public static final String[] CALENDAR_PROJECTION = new String[]
   {
      CalendarContract.Calendars._ID, // 0
      CalendarContract.Calendars.ACCOUNT_NAME, // 1
      CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, // 2
      CalendarContract.Calendars.OWNER_ACCOUNT // 3
   };
   /**
    * Filled by handleStatusResponse and read by insertCalendarEvent. month holds the 1-based month
    * until insertCalendarEvent decrements it in place, so each insert must follow a fresh parse or
    * the event moves back a further month.
    */
   public String event_title="";
   public String event_desc="";
   public int year=0;
   public int month=0;
   public int day=0;
   public int hour=0;
   public int min=0;
   /**
    * calendars and cal_names are parallel lists filled in the same loop, so the index the user
    * picks in the calendar dialog (built from cal_names) is also the index into calendars.
    */
   public ArrayList<CalendarItem> calendars = new ArrayList<>();
   public ArrayList<String> cal_names = new ArrayList<>();
   /**
    * One row from the Calendars provider; calendarRowId is the _ID that later becomes the event's
    * CALENDAR_ID.
    */
   public class CalendarItem
   {
      public String calendarName = "";
      public String calendarId = "";
      public Long calendarRowId = 0l;
   }
   
   
   
   
   public AlertDialog calendarDialog;
   
   
   /**
    * Restarts the whole flow with option "1", which leads to account selection.
    */
   public void retryCalendarPermission()
   {
      requestCalendarPermission("1","");
   }


   /**
    * Asks for both calendar permissions; after a grant, option "1" starts account selection and
    * option "2" saves the given account name directly and loads its calendars, skipping any
    * chooser. Any other option, or option "2" with an empty name, does nothing after the grant. A
    * denial goes to the callback's default handling.
    */
   public final void requestCalendarPermission (String option,String addCalendarAccount)
   {
      final String[] permissions = {Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR};
      String title = getString(R.string.caledar_permission);
      PermissionHelper.PermissionRequest request = new PermissionHelper.PermissionRequest()
         .setMessage(title)
         .setTitle(getResources().getString(R.string.app_name))
         .setSendToSettings(true);

      PermissionHelper.requestPermissions(getActivity(), permissions, title, request, new PermissionCallback()
      {

         @Override
         public void onPermissionDenied(Context context, ArrayList<String> permissions)
         {
            super.onPermissionDenied(context,permissions);
         }

         @Override
         public void onPermissionGranted()
         {
            // Options are plain strings compared case-insensitively.
            if(option.equalsIgnoreCase("1"))
            {
               chooseCalendar();
            }
            else if(option.equalsIgnoreCase("2"))
            {
               if(AppUtils.isNotNullOrEmpty(addCalendarAccount))
               {
                  AppPrefs.setCalendarAccountName(getContext(),addCalendarAccount);
                  loadCalendars();
               }
            }
         }
         
      });

   }
   /**
    * On Android O and later the system account picker is started from the hosting activity, so the
    * picked account is not handled in this method; older versions fall back to pickAccount, which
    * scans the device accounts itself.
    */
   public final void chooseCalendar()
   {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
         // the result is delivered to the hosting activity with request code 73
         Intent intent = AccountManager.newChooseAccountIntent(null, null, null, false, null, null, null, null);
         getActivity().startActivityForResult(intent, 73);
      }
      else
      {
         pickAccount();
      }
   }
   public final void pickAccount()
   {
      List<String> lstAccounts = new ArrayList<>();

      Pattern emailPattern = android.util.Patterns.EMAIL_ADDRESS;
      Account[] accounts = AccountManager.get(getContext()).getAccounts();
      for (Account account : accounts)
      {
         if (emailPattern.matcher(account.name).matches())
         {
            lstAccounts.add(account.name);
         }

      }
      if(lstAccounts.size()>0)
      {
         if(lstAccounts.size()==1)
         {
            AppPrefs.setCalendarAccountName(getContext(),lstAccounts.get(0));
            loadCalendars();
         }
         else
            showAccountDialog(lstAccounts);
      }
   }
   /**
    * Queries the calendars of the saved account. It returns quietly when no name is saved (blank
    * after trim) or when READ_CALENDAR is not granted, so the caller gets no signal in either
    * case.
    */
   public final void loadCalendars()
   {
      String accountName=AppPrefs.getCalendarAccountName(getContext());
      if (accountName.trim().length() <= 0)
      {
         return;
      }
      final ContentResolver contentresolver = getContext().getContentResolver();
      final Uri uri = CalendarContract.Calendars.CONTENT_URI;
      // The account name is bound through the ? placeholder and selectionArgs rather than pasted
      // into the SQL text.
      final String selection = "((" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?))";
      final String[] selectionArgs = new String[]
      {
         accountName
      };
      // The provider query requires READ_CALENDAR, so the check must come before query().
      if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR)
         != PERMISSION_GRANTED)
      {
         return;
      }
      Cursor cursor = contentresolver.query(uri, CALENDAR_PROJECTION, selection, selectionArgs, null);
      // The finally block closes the cursor even if readCalendars throws.
      try
      {
         readCalendars(cursor);
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }

   }
   /**
    * Rebuilds both lists from the cursor. Index 0 (_ID) becomes calendarRowId, index 2 (display
    * name) becomes calendarId, which is also the label shown in the dialog, and index 1 (account
    * name) becomes calendarName. One calendar is chosen automatically and sync is switched on;
    * several open a dialog; none leaves the preferences unchanged.
    */
   public final void readCalendars(Cursor cursor)
   {
     cal_names.clear();
     calendars.clear();
      for (int i = 0; cursor.moveToNext(); ++i)
      {
         final Long calendarRowId = cursor.getLong(0);
         final String calendarId = cursor.getString(2);
         final String accountName = cursor.getString(1);
         final String calender_name = cursor.getString(3);
         CalendarItem calendar = new CalendarItem();
         calendar.calendarName = accountName;
         calendar.calendarRowId = calendarRowId;
         calendar.calendarId = calendarId;
         calendars.add(calendar);
         cal_names.add(calendar.calendarId);
      }
      if(calendars.size()>0)
      {
         if(calendars.size()==1)
         {

            // The row id is stored as a string; navigateCalendar turns it back into a long with
            // Long.parseLong.
            AppPrefs.setSubCalendarName(getContext(),calendars.get(0).calendarRowId.toString());
            AppPrefs.setGCalSync(getContext(),true);
         }
         else
            showCalendarDialog();
      }
   }
   /**
    * Builds a one-hour (PT1H) event in the device time zone from the year, month, day, hour and
    * min fields and inserts it into calendar calRowId. Calendar months are 0-based, so a booking
    * in month 3 (March) becomes 2 after the decrement.
    */
   public final void insertCalendarEvent(Long calRowId)
   {

      --month;

      Calendar beginTime = Calendar.getInstance();
      beginTime.set(year, month, day, hour, min);
      long startMillis = beginTime.getTimeInMillis();
      Calendar endTime = Calendar.getInstance();
      endTime.set(year, month, day, 1, 45);
      long endMillis = endTime.getTimeInMillis();
      ContentResolver cr = getContext().getContentResolver();
      ContentValues values = new ContentValues();
      values.put(CalendarContract.Events.DURATION, "PT1H");
      values.put(CalendarContract.Events.DTSTART, startMillis);
      values.put(CalendarContract.Events.TITLE, event_title);
      values.put(CalendarContract.Events.DESCRIPTION, event_desc);
      values.put(CalendarContract.Events.CALENDAR_ID, calRowId);
      values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
      // Without WRITE_CALENDAR the method returns before inserting and nothing is reported to the
      // user.
      if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR)
         != PERMISSION_GRANTED)
      {
         return;
      }
      // insert returns the new event's Uri, or null when the provider rejects the row.
      Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

      // get the event ID that is the last element in the Uri
      if(uri!=null)
         Long.parseLong(uri.getLastPathSegment());
   }
   
   
   /**
    * The same list instance is passed to the adapter, so clearing or editing it here also changes
    * the adapter's items.
    */
   public ArrayList<Appointment> appointments = new ArrayList<>();
   public int dividerPadding;
   public int dividerHeight;
   /**
    * status carries "C" or "R" from a row click to sendStatusUpdate and handleStatusResponse.
    * selectedPosition is a row index kept as a string and parsed wherever it is used; with its
    * initial "-1", get(-1) throws, and sendStatusUpdate and requestCancel catch that.
    */
   public String status = "";
   public String selectedPosition = "-1";


   /**
    * rootView is saved so setUserVisibleHint can tell whether the view exists yet.
    * setupRecyclerView runs here and ends in applyLayoutSizes, so every view creation sends a list
    * request.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      binding = (ProgressRecyclerBinding)
         DataBindingUtil.inflate(inflater,
            R.layout.appointments_current, container, false);
      rootView = binding.getRoot();
      setupRecyclerView();
      return rootView;
   }
   public View rootView;
   public boolean isFirstLoad = true;
   public boolean isRefreshing = false;
   /**
    * The hint may arrive before onCreateView; the rootView check skips the request then, because
    * view creation sends its own.
    */
   @Override
   public void setUserVisibleHint(boolean visible)
   {
      super.setUserVisibleHint(visible);
      // Only the tab that becomes visible reloads: the app sends one request at a time, and the
      // tab being left would take the place of the history tab's request.
      if (rootView != null && visible)
         requestAppointments();
      
   }


   /**
    * Request code 5050 with the extra pair Status=C; onStringResponse routes the reply to
    * parseAppointments.
    */
   public final void requestAppointments()
   {
      JsonParams requestParams = new JsonParams();
      JSONObject jsonObject = requestParams.buildParamsWithExtraPair(true,
         true,
         false, getContext(), "Status", "C");
      new ApiRequest(getContext(),
         5050, jsonObject,
         this, true).dispatchRequest();
   }
   /**
    * Sends the status for the appointment at selectedPosition under code 5051. Any exception, such
    * as a bad index or a JSON error, is printed and no request goes out.
    */
   public final void sendStatusUpdate()
   {
      try
      {
         JsonParams requestParams = new JsonParams();
         JSONObject jsonObject = requestParams.buildParamsWithExtraPair(true,
            true,
            false, getContext(), "AppOrResId", appointments.get(Integer.parseInt(selectedPosition)).appointmentId);
         // Status is added after the builder, next to the AppOrResId pair.
         jsonObject.put("Status",""+status);
         new ApiRequest(getContext(),
            5051, jsonObject,
            this, true).dispatchRequest();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   /**
    * Code 6007 carries only the appointment id; a successful reply makes onStringResponse reload
    * the whole list.
    */
   public final void requestCancel()
   {

      try
      {
         JsonParams requestParams = new JsonParams();
         JSONObject jsonObject = requestParams.buildParamsWithExtraPair(true,
            true,
            false, getContext(), "AppOrResId", appointments.get(Integer.parseInt(selectedPosition)).appointmentId);
         new ApiRequest(getContext(),
            6007, jsonObject,
            this, true).dispatchRequest();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
   public int pageIndex = 1;
   /**
    * After 500 ms marks Home.currentPage as the reservations tab; the delay is posted on the
    * recycler view, so it runs on the main thread.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      AppUtils.logMessage("checking_notification onViewCreated appointments current 2");
      if(getContext() !=null && binding !=null && binding.recyclerView !=null)
         binding.recyclerView.postDelayed(new Runnable()
         {
            @Override
            public void run()
            {
               Home.currentPage = AppConstants.TAB_RESERVATIONS;
            }
         },500);
   }

   /**
    * Vertical list with fixed size and nested scrolling off, then applyLayoutSizes, which also
    * sends the first request.
    */
   public final void setupRecyclerView()
   {
      binding.recyclerView.setHasFixedSize(true);
      layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      binding.recyclerView.setLayoutManager(layoutManager);
      binding.recyclerView.setNestedScrollingEnabled(false);
      applyLayoutSizes();
   }

   /**
    * Both the global progress and the inline wheel are hidden for every reply, failures included.
    * A failed, null or empty reply changes nothing else, so the list keeps its previous rows;
    * unknown request codes are ignored.
    */
   @Override public void onStringResponse(int requestCode, String response, Boolean isFailure) throws Exception
   {
      ProgressHelper.hideProgress();
      if(binding.progressWheel.getVisibility()== View.VISIBLE)
         binding.progressWheel.setVisibility(View.GONE);
      
      if(!isFailure && response !=null && response.length()>0)
      {
         switch (requestCode)
         {
            case 5050: // appointment list
               parseAppointments(response);
               break;
            case 5051: // status change
               handleStatusResponse(response);
               break;
            case 6007: // cancellation
               requestAppointments();
               break;
         }
      }
   
   }
   /**
    * Rebuilds appointments from the ListAppOrRes array; optString gives an empty string for a
    * missing key. A non-empty location name is appended to the comments on a new line: comments
    * "Window seat" with location "Main St" give "Window seat\nMain St", and empty comments become
    * just "Main St".
    */
   public final void parseAppointments(String response)
   {
      try
      {
         JSONObject jsonObject = new JSONObject(response);
         appointments.clear();
         JSONArray appArray = jsonObject.optJSONArray("ListAppOrRes");
         if (appArray != null && appArray.length() > 0)
         {
            for (int i = 0; i < appArray.length(); i++)
            {
               JSONObject appObj = appArray.getJSONObject(i);
               Appointment appointment = new Appointment();
               appointment.appointmentId = appObj.optString("AppOrResID");
               appointment.accountId = appObj.optString("AccountId");
               appointment.bookingDate = appObj.optString("BookingDate");
               appointment.bookingDateDisplay = appObj.optString("BookingDateDisplay");
               appointment.userPhone = appObj.optString("UserPhone");
               appointment.userEmail = appObj.optString("UserEmailId");
               appointment.comments = appObj.optString("Comments");
               appointment.confirmStatus = appObj.optString("IsConfirmed");
               appointment.requestedDate = appObj.optString("RequestedDate");
               appointment.bookingUtcDate = appObj.optString("BookingUTCDate");
               appointment.noOfSeats = appObj.optString("NoOfSeats");
               appointment.bookingType = appObj.optString("BookingType");
               appointment.userName= appObj.optString("UserName");
               appointment.locationId= appObj.optString("LocationId");
               appointment.locationName= appObj.optString("LocationName");

               if(AppUtils.isNotNullOrEmpty(appointment.locationName))
               {
                  appointment.comments = (AppUtils.isNotNullOrEmpty( appointment.comments) ? appointment.comments + "\n" + appointment.locationName : appointment.locationName);
               }
               appointments.add(appointment);
            }
         }
         // A new adapter is set on each reply so row positions match the rebuilt list.
         if (appointments != null && appointments.size() > 0)
         {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.linearLayout.setVisibility(View.GONE);
             adapter = new AppointmentsAdapter(getContext(), appointments);
            binding.recyclerView.setAdapter(adapter);
            binding.relativeLayout.setVisibility(View.VISIBLE);
         }
         else
         {
            binding.relativeLayout.setVisibility(View.GONE);
            binding.textView.setText("No " + AppConstants.TAB_RESERVATIONS.trim());
            binding.recyclerView.setVisibility(View.GONE);
            binding.linearLayout.setVisibility(View.VISIBLE);
            // The empty-state art depends on the top-level BookingType: "A" shows the appointments
            // image and text, and any other value, including a missing key, shows the reservations
            // ones.
            if(jsonObject.optString("BookingType").equalsIgnoreCase("A"))
            {
               binding.imageView.setImageResource(R.mipmap.ic_appointments_empty);
               binding.textView.setText(R.string.appointments_empty);
            }

            else
            {
               binding.imageView.setImageResource(R.mipmap.ic_reservations_empty);
               binding.textView.setText(R.string.reservations_empty);
            }

         }
      }
      catch (JSONException e)
      {
         e.printStackTrace();
      }
   }
   /**
    * The body is parsed only to check that it is JSON; a non-JSON reply throws JSONException and
    * skips the whole update. For "C" the row is marked confirmed locally and, when calendar sync
    * is on, an event is prepared; any other status reloads the list from the server.
    */
   public final void handleStatusResponse(String response)
   {

      try
      {

         JSONObject jsonObject = new JSONObject(response);
         String[] date_display;
         AppUtils.logMessage("gotintosv 1 status : " + status);
         if (status.equalsIgnoreCase("C"))
         {
            // BookingDateDisplay is read as month/day/year, the year followed by a space
            Appointment appointment = appointments.get(Integer.parseInt(selectedPosition));
            AppUtils.logMessage("gotintosv 2 preference status : " + AppPrefs.isGoogleCalSync(getContext()));
            if(AppPrefs.isGoogleCalSync(getContext()))
            {
               AppUtils.logMessage("gotintosv 3  bookingUtc status : " + appointment.bookingUtcDate);
               AppUtils.logMessage("gotintosv 3  date_display status : " + appointment.bookingDateDisplay);
               // The date is parsed only when bookingUtcDate is non-empty; otherwise year, month,
               // day, hour and min keep whatever values they last held.
               if (AppUtils.isNotNullOrEmpty( appointment.bookingUtcDate ))
               {
                  // Example: "03/14/2024 10:30 AM" splits into "03", "14" and "2024 10:30 AM",
                  // giving month 3, day 14 and year 2024. Fewer than three parts throws, and the
                  // outer catch leaves the fields partly updated.
                  date_display = appointment.bookingDateDisplay.split("/");
                  if (date_display != null && date_display.length > 0)
                  {
                     try
                     {
                        hour = 0;
                        min = 0;
                        month=Integer.parseInt(date_display[0].trim());
                        day = Integer.parseInt((date_display[1].trim()));
                        String[] year_str = date_display[2].split(" ");
                        if(year_str.length>0)
                        {
                           year=Integer.parseInt(year_str[0].trim());
                        }
                        try
                        {
                           hour=0;
                           min=0;
                           // The first two entries from parseIndexList are used as the UTC hour
                           // and minute. Example: 14:30 UTC on a device at UTC+5:30 becomes hour
                           // 20, min 0. Any failure here resets the time to 0:00.
                           ArrayList<Integer>timelist =AppUtils.parseIndexList(appointment.bookingUtcDate);
                           hour=timelist.get(0);
                           min=timelist.get(1);
                           // The parsed time is in UTC, so it is shifted to the device's time zone.
                           Calendar utcTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                           utcTime.set(year, month - 1, day, hour, min);
                           Calendar localTime = Calendar.getInstance();
                           localTime.setTimeInMillis(utcTime.getTimeInMillis());
                           hour = localTime.get(Calendar.HOUR_OF_DAY);
                           min = localTime.get(Calendar.MINUTE);
                           AppUtils.logMessage("gotintosv 1 hour date : " + hour );
                           AppUtils.logMessage("gotintosv 1 min date : " + min );
                        }
                        catch (Exception ex){ex.printStackTrace();hour=0;min=0;}

                     }
                     catch (Exception ex)
                     {
                        ex.printStackTrace();
                        AppUtils.logMessage("gotintosv 1 exeption : " + ex.getMessage() );
                     }
                  }

               }
               // With the tab constant "appointments" the title is "Appointment - " plus the user
               // name; otherwise it is the name followed by the seats, e.g. userName "Guest" and
               // noOfSeats "4" give "Guest(4 Persons)".
               event_title = AppConstants.TAB_RESERVATIONS.equalsIgnoreCase("appointments")?"Appointment - " + appointment.userName:
                  appointment.userName + "("+appointment.noOfSeats + " Persons)";
               event_desc = appointment.comments;
               navigateCalendar(event_title,event_desc,year,month,day,hour,min);
            }
            // The local status changes whether or not the calendar step worked. Because the
            // adapter shares this list, updateItemStatus finds the item already set and only
            // triggers the rebind.
            appointments.get(Integer.parseInt(selectedPosition)).confirmStatus = "C";
            if (adapter != null)
               adapter.updateItemStatus("C");
         }
         else
         {
            requestAppointments();
         }
         
   
      }
      catch (JSONException e)
      {
         e.printStackTrace();
      }
   }
   /**
    * With both the account and the calendar row id saved, an event is inserted at once from the
    * instance fields. If the account is missing, account selection starts; if only the calendar is
    * missing, calendars are loaded. These setup paths insert no event, so only a later
    * confirmation writes one.
    */
   public final void navigateCalendar(String event_title,String event_desc,int year,int month,int day,int hour,int min)
   {
      AppUtils.logMessage("gotintosv  calenderNavigation ");
      AppUtils.logMessage("gotintosv  calenderNavigation 1 : " + AppPrefs.getCalendarAccountName(getContext()));
      AppUtils.logMessage("gotintosv  calenderNavigation 2 : " + AppPrefs.getSubCalendarName(getContext()));
      if (AppUtils.isNotNullOrEmpty(AppPrefs.getCalendarAccountName(getContext())) && AppUtils.isNotNullOrEmpty(AppPrefs.getSubCalendarName(getContext())))
      {

         try
         {
            // A stored row id that is not a number throws here and is only logged.
            insertCalendarEvent(Long.parseLong(AppPrefs.getSubCalendarName(getContext())));
         } catch (Exception ex)
         {
            ex.printStackTrace();
            AppUtils.logMessage("gotintosv  calenderNavigation exception : " + ex.getMessage() );
         }
      }
      else
      {
         if (!AppUtils.isNotNullOrEmpty(AppPrefs.getCalendarAccountName(getContext())))
         {
            chooseCalendar();
         }
         else if (!AppUtils.isNotNullOrEmpty(AppPrefs.getSubCalendarName(getContext())))
         {
            loadCalendars();
         }
      }
   }
   /**
    * Single-choice list with nothing preselected (-1). Picking an item dismisses the dialog, saves
    * the account name and loads that account's calendars. Does nothing for an empty list.
    */
   public final void showAccountDialog(final List<String> lstAccounts)
   {
      if(lstAccounts.size()>0)
      {
         AlertDialog.Builder build_fav = new AlertDialog.Builder(
            getContext(), R.style.alert_dialog_theme);
         build_fav.setTitle(getResources().getString(R.string.account));
         ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice);
         arrayAdapter.addAll(lstAccounts);
         build_fav.setSingleChoiceItems(lstAccounts.toArray(new String[lstAccounts.size()]), -1,
            new DialogInterface.OnClickListener()
            {
               @Override
               public void onClick(DialogInterface dialog, int which)
               {
                  accountDialog.dismiss();
                  AppPrefs.setCalendarAccountName(getContext(),lstAccounts.get(which));
                  loadCalendars();
               }
            });

         accountDialog  = build_fav.create();
         accountDialog.show();
         
      }
   }
   /**
    * Labels come from cal_names, and the picked index maps into calendars because both lists are
    * filled in the same loop. Picking one saves its row id and turns sync on; no event is inserted
    * at this point.
    */
   public final void showCalendarDialog()
   {
      if(cal_names.size()>0)
      {
         AlertDialog.Builder build_fav = new AlertDialog.Builder(getContext());
         build_fav.setTitle(getResources().getString(R.string.calenders));
         ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice);
         arrayAdapter.addAll(cal_names);
         build_fav.setSingleChoiceItems((String[]) cal_names.toArray(new String[cal_names.size()]), -1, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               calendarDialog.dismiss();
               AppPrefs.setSubCalendarName(getContext(),calendars.get(which).calendarRowId.toString());
               AppPrefs.setGCalSync(getContext(),true);

            }
         });

         calendarDialog = build_fav.create();
       
         calendarDialog.show();

      }
   }
   /**
    * Entry point for an account chosen outside this fragment; it runs through the permission
    * request with option "2".
    */
   public void addToCalendarAccount(final String calendarAccountName)
   {
      requestCalendarPermission("2",calendarAccountName);
   }
   /**
    * Sizes come from screen dimensions and the int casts truncate them. Taking percentOf as that
    * share of the size, a 1080 x 1920 screen gives dividerPadding 59 (from 59.94), dividerHeight
    * 29 (from 29.95), top margin 380 and icon size 289.
    */
   public final void applyLayoutSizes()
   {
      // Responsiveness
      dividerPadding = (int) AppUtils.percentOf(5.55f,
         AppUtils.getScreenWidth(getContext()));
      dividerHeight = (int) AppUtils.percentOf(1.56f,
         AppUtils.getScreenHeight(getContext()));
      
      int marginTop = (int) AppUtils.percentOf(19.8f,
         AppUtils.getScreenHeight(getContext()));

      // The casts require linearLayout to sit in a RelativeLayout and imageView in a LinearLayout;
      // any other parent throws ClassCastException.
      RelativeLayout.LayoutParams pr = (RelativeLayout.LayoutParams) binding.linearLayout.getLayoutParams();
      pr.setMargins(0,marginTop,0,0);
      binding.linearLayout.setLayoutParams(pr);
      
      int iconSize = (int) AppUtils.percentOf(26.78f,
         AppUtils.getScreenWidth(getContext()));
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imageView.getLayoutParams();
      params.height = iconSize;
      params.width = iconSize;
      binding.imageView.setLayoutParams(params);
     
      
      // Tablet layouts get an 18sp empty-state text.
      if(AppUtils.isTabletLayout(getContext()))
      {
         binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f);
      }
      
      // This runs from onCreateView through setupRecyclerView, so each view creation starts a list
      // load.
      requestAppointments();
   }
   /**
    * Binds appointment rows and routes the row buttons back to the fragment: each click writes the
    * fragment's status and selectedPosition, then calls sendStatusUpdate or requestCancel.
    */
   public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.AppointmentViewHolder>
   { public List<Appointment> items;
      public Context context;
      public int selectedIndex = -1;
      public AppointmentsAdapter(Context context, List<Appointment> items)
      {
         this.items = items;
         this.context = context;
         
      }
      @Override public AppointmentViewHolder onCreateViewHolder(ViewGroup v, int position)
      {
         View view = LayoutInflater.from(context)
            .inflate(R.layout.appointments_list_item,
               v, false);
         return new AppointmentViewHolder(view);
      }
      
      @Override public void onBindViewHolder(AppointmentViewHolder holder, int position)
      {
         final Appointment appointment = items.get(position);
         holder.getBinding().text5.setText(appointment.userName);
         holder.getBinding().text11.setText(appointment.userEmail);
         holder.getBinding().text7.setText(appointment.userPhone);
         holder.getBinding().text2.setText(appointment.bookingDate);
         // Booking type "A" hides the seat count; any other type shows "Persons: " followed by
         // noOfSeats.
         if (appointment.bookingType.equalsIgnoreCase("A"))
         {
            holder.getBinding().text6.setVisibility(View.GONE);
         }
         else
         {
            holder.getBinding().text6.setVisibility(View.VISIBLE);
            holder.getBinding().text6.setText(AppointmentsFragment.this.getString(R.string.persons) +
               ": " + appointment.noOfSeats);
         }
         // Comments are hidden when blank or when they hold the literal text "null".
         if(appointment.comments !=null && appointment.comments.trim().length()>0 && !appointment.comments.equalsIgnoreCase("null"))
         {
            holder.getBinding().text1.setVisibility(View.VISIBLE);
            holder.getBinding().text1.setText(appointment.comments.trim());
         }
         else
         {
            holder.getBinding().text1.setVisibility(View.GONE);
         }

         // Per status: "C" shows text9 (reject) and text3 (cancel) and hides text8 (confirm); "R"
         // shows only text8; "F" hides all three. Any other value leaves text10 and these views as
         // the recycled holder last set them.
         if(appointment.confirmStatus.equalsIgnoreCase("C"))
         {
            holder.getBinding().text10.setText(R.string.confirmed_lable);
            holder.getBinding().text9.setVisibility(View.VISIBLE);
            holder.getBinding().text8.setVisibility(View.GONE);
            holder.getBinding().text3.setVisibility(View.VISIBLE);
            holder.getBinding().view2.setVisibility(View.VISIBLE);
         }
         else if(appointment.confirmStatus.equalsIgnoreCase("R"))
         {
            holder.getBinding().text10.setText(R.string.recjected_lable);
            holder.getBinding().view2.setVisibility(View.VISIBLE);
            holder.getBinding().text9.setVisibility(View.GONE);
            holder.getBinding().text8.setVisibility(View.VISIBLE);
            holder.getBinding().text3.setVisibility(View.GONE);
         }
         else if(appointment.confirmStatus.equalsIgnoreCase("F"))
         {
            holder.getBinding().text9.setVisibility(View.GONE);
            holder.getBinding().view2.setVisibility(View.VISIBLE);
            holder.getBinding().text8.setVisibility(View.GONE);
            holder.getBinding().text3.setVisibility(View.GONE);
            holder.getBinding().text10.setText(AppointmentsFragment.this.getResources().getString(R.string.completed_lable));
         }
         holder.getBinding().text4.setVisibility(View.GONE);
         // The row position at bind time is stored as a string in selectedPosition before the
         // request is sent.
         holder.getBinding().text8.setOnClickListener(new View.OnClickListener()
         {
            @Override public void onClick(View v)
            {
               AppointmentsFragment.this.status = "C";
               AppointmentsFragment.this.selectedPosition = ""+position;
               sendStatusUpdate();
               
            }
         });

         holder.getBinding().text9.setOnClickListener(new View.OnClickListener()
         {
            @Override public void onClick(View v)
            {
               AppointmentsFragment.this.status = "R";
               AppointmentsFragment.this.selectedPosition = ""+position;
               sendStatusUpdate();

            }
         });

         holder.getBinding().text3.setOnClickListener(new View.OnClickListener()
         {
            @Override public void onClick(View v)
            {

               AppointmentsFragment.this.selectedPosition = ""+position;
               requestCancel();

            }
         });
         // Applies the binding changes right away so a recycled row does not show the previous
         // item's values for a frame.
         holder.getBinding().executePendingBindings();
      }
      @Override
      public int getItemCount()
      {
         // Returns 0 when items is null.
         return items != null ? items.size() : 0;
      }
      /**
       * Uses the fragment's selectedPosition, so it must run after a row click has set it; it
       * updates that item and rebinds only that row.
       */
      public void updateItemStatus(String status)
      {
         items.get(Integer.parseInt(selectedPosition)).confirmStatus = status;
         notifyItemChanged(Integer.parseInt(selectedPosition));
      }
      /**
       * Binds the item view as a ToolbarLayoutBinding and makes layout3, layout2 and panel visible
       * once for each holder created.
       */
      public class AppointmentViewHolder extends RecyclerView.ViewHolder
      {
         public ToolbarLayoutBinding binding;
         public AppointmentViewHolder(final View
            view)
         {
            super(view);
            this.binding = ((ToolbarLayoutBinding)
               DataBindingUtil.bind(view));
            this.binding.layout3.setVisibility(View.VISIBLE);
            this.binding.layout2.setVisibility(View.VISIBLE);
            this.binding.panel.setVisibility(View.VISIBLE);
         }
         public ToolbarLayoutBinding getBinding()
         {
            return this.binding;
         }
      }
      
   }

}
