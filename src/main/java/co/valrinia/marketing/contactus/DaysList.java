/*
 * Runs a screen for choosing days of the week and writes the choice into the shared state of the
 * activity held in AddAddress.activity. Each day row toggles an image whose view tag, "on" or
 * "off", is the only record of that day's state, while an extra "all" row switches all seven at
 * once and applyAllCheck keeps the "all" image in step after each single-day tap. onCreate must
 * bind the layout before setupViews runs, because setupViews sizes views through the binding,
 * wires every listener and then replays the earlier selection, passed as an intent extra, by
 * simulating taps on bound rows. The footer tap copies the checked days into AddAddress's
 * selectedDays list, builds its daysText summary, broadcasts a "daysrefresh" intent whose "type"
 * extra tells whether any day is chosen, and closes the screen through onBackPressed.
 */
package co.valrinia.marketing.contactus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.databinding.ProfileBinding;
import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Every read or write of the chosen days goes through the static AddAddress.activity, cast to
 * AddAddress, so that field must hold a live AddAddress instance while this screen is open, or the
 * casts throw ClassCastException and the member accesses throw NullPointerException.
 */
public class DaysList extends AppCompatActivity {
    /**
     * Assigned in onCreate before setupViews; adjustLayoutSizes, the listeners and onBackPressed
     * all reach views through it, so none of them may run before that assignment.
     */
    public ProfileBinding binding;
    /**
     * Filled by findViewById in setupViews; each row is the tap target for the check image of the
     * same day.
     */
    public LinearLayout layAll, layMon, layTue, layWed, layThu, layFri, laySat, laySun;
    /**
     * The tag on each image is the selection state, read back as a string and compared with "on"
     * and "off", so every image needs a tag before the first tap, or getTag().toString() throws
     * NullPointerException.
     */
    public ImageView allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck;
    /**
     * Default used when the intent carries no "mainsize" extra, which picks the iconScaleMedium
     * branch in adjustLayoutSizes.
     */
    public String mainSize = "2";
    /**
     * Read only by the second restore path in onCreate, which runs only when this holds at least
     * one entry.
     */
    public String[] previousDays = null;


    /**
     * Sizes the header and the home icon from the screen dimensions, so it needs binding set and
     * mainSize already read from the intent.
     */
    public final void adjustLayoutSizes() {
        // Starting value is the result for any mainSize outside "0", "1" and "2"; "1" recomputes
        // the same iconScaleLarge value, so both cases give the same height.
        int imgProfileSize = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            imgProfileSize = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            imgProfileSize = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            imgProfileSize = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }
        // The cast requires the header's parent to be a RelativeLayout; any other parent makes
        // this line throw ClassCastException.
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        imageParams.height = imgProfileSize;
        // Only size "0" gets side margins of BaseApplicationBM.sideMargin. The other sizes sit flush left
        // and right.
        if (mainSize.equalsIgnoreCase("0")) {
            // The top margin comes from AppUtils.getCenteredMargin given the height picked above,
            // so it changes along with mainSize.
            imageParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(imgProfileSize), BaseApplicationBM.sideMargin, 0);
        } else {
            imageParams.setMargins(0, AppUtils.getCenteredMargin(imgProfileSize), 0, 0);
        }
        // Setting the params back is what makes the view lay out again with the new height and
        // margins; editing the object alone has no visible effect until then.
        binding.headerLayout.setLayoutParams(imageParams);

        // Icon size and side margin come from screen width and the top margin from screen height,
        // each cut to a whole pixel by the int cast.
        int searchSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int searchTopMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int searchSideMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams viewFlipHeadderCancel = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        viewFlipHeadderCancel.height = searchSize;
        viewFlipHeadderCancel.width = searchSize;
        // The right margin is half the left one by integer division, so a side margin of 61 px
        // gives 30 px on the right; top and bottom margins are equal.
        viewFlipHeadderCancel.setMargins(searchSideMargin, searchTopMargin, (searchSideMargin / 2), searchTopMargin);
        binding.includedBinding.navHome.setLayoutParams(viewFlipHeadderCancel);
        // Only tablet layouts get the fixed 23 sp title size; on phones the size from the layout
        // stays.
        if(AppUtils.isTabletLayout(this)){
            binding.includedBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    // Marks the "all" checkbox on only when every day checkbox is on
    public final void applyAllCheck(ImageView allCheck, ImageView monCheck, ImageView tueCheck, ImageView wedCheck, ImageView thuCheck, ImageView friCheck, ImageView satCheck, ImageView sunCheck) {
        allCheck.getTag().toString();
        String monTag = monCheck.getTag().toString();
        String tueTag = tueCheck.getTag().toString();
        String wedTag = wedCheck.getTag().toString();
        String thuTag = thuCheck.getTag().toString();
        String friTag = friCheck.getTag().toString();
        String satTag = satCheck.getTag().toString();
        String sunTag = sunCheck.getTag().toString();
        // Case is ignored, and a day tag that is neither "on" nor "off" counts as not on; with six
        // days on and Sunday off, the all tag becomes "off" and its image unchecked.
        if (monTag.equalsIgnoreCase("on") && tueTag.equalsIgnoreCase("on") && wedTag.equalsIgnoreCase("on") && thuTag.equalsIgnoreCase("on") && friTag.equalsIgnoreCase("on") && satTag.equalsIgnoreCase("on") && sunTag.equalsIgnoreCase("on")) {
            // Tag and image change together so the state later read from the tag matches what the
            // user sees.
            allCheck.setTag("on");
            allCheck.setImageResource(R.mipmap.ic_check_bo_checked);
        } else {
            allCheck.setTag("off");
            allCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
        }

    }

    /**
     * Order matters here: mainsize is read before sizing, views are found before listeners
     * reference them, and listeners are wired before the earlier selection is replayed through
     * performClick.
     */
    public final void setupViews() {
        // Without the extra, mainSize keeps its default of "2".
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        // Runs once per setupViews call; later changes to mainSize do not resize anything unless
        // this is called again.
        adjustLayoutSizes();
        // Rows and check images are looked up with findViewById rather than through the binding,
        // so these ids must exist in the layout set in onCreate.
        layAll = findViewById(R.id.lay_all);
        layMon = findViewById(R.id.lay_mon);
        layTue = findViewById(R.id.lay_tue);
        layWed = findViewById(R.id.lay_wed);
        layThu = findViewById(R.id.lay_thur);
        layFri = findViewById(R.id.lay_fri);
        laySat = findViewById(R.id.lay_sat);
        laySun = findViewById(R.id.lay_sun);

        // These eight images carry the selection in their tags; the footer handler and
        // applyAllCheck read nothing else.
        allCheck = findViewById(R.id.all_check);
        monCheck = findViewById(R.id.mon_check);
        tueCheck = findViewById(R.id.tue_check);
        wedCheck = findViewById(R.id.wed_check);
        thuCheck = findViewById(R.id.thu_check);
        friCheck = findViewById(R.id.fri_check);
        satCheck = findViewById(R.id.sat_check);
        sunCheck = findViewById(R.id.sun_check);
        // Each day row flips its own check between "off" and "on" and swaps the image to match,
        // then recomputes the all check so it is on only when all seven days are on.
        layMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = monCheck.getTag().toString();
                // A tag other than "off" or "on" matches neither branch, so the image stays as it
                // is, though applyAllCheck still runs.
                if (tag.equalsIgnoreCase("off")) {
                    monCheck.setTag("on");
                    monCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    monCheck.setTag("off");
                    monCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
                // Recomputed after every single-day tap, so unchecking one day right after "all"
                // was on turns the all image off again.
                applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);
            }
        });
        // Same toggle as the Monday row, acting on Tuesday's check.
        layTue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = tueCheck.getTag().toString();
                if (tag.equalsIgnoreCase("off")) {
                    tueCheck.setTag("on");
                    tueCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    tueCheck.setTag("off");
                    tueCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
                applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);

            }
        });
        // Same toggle as the Monday row, acting on Wednesday's check.
        layWed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = wedCheck.getTag().toString();
                if (tag.equalsIgnoreCase("off")) {
                    wedCheck.setTag("on");
                    wedCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    wedCheck.setTag("off");
                    wedCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
                applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);

            }
        });
        // Same toggle as the Monday row, acting on Thursday's check.
        layThu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = thuCheck.getTag().toString();
                if (tag.equalsIgnoreCase("off")) {
                    thuCheck.setTag("on");
                    thuCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    thuCheck.setTag("off");
                    thuCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
                applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);

            }
        });
        // Same toggle as the Monday row, acting on Friday's check.
        layFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = friCheck.getTag().toString();
                if (tag.equalsIgnoreCase("off")) {
                    friCheck.setTag("on");
                    friCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    friCheck.setTag("off");
                    friCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
                applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);

            }
        });
        // Same toggle as the Monday row, acting on Saturday's check.
        laySat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = satCheck.getTag().toString();
                if (tag.equalsIgnoreCase("off")) {
                    satCheck.setTag("on");
                    satCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    satCheck.setTag("off");
                    satCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
                applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);

            }
        });
        // Same toggle as the Monday row, acting on Sunday's check.
        laySun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = sunCheck.getTag().toString();
                if (tag.equalsIgnoreCase("off")) {
                    sunCheck.setTag("on");
                    sunCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    sunCheck.setTag("off");
                    sunCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
                applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);
            }
        });
        // Flips the all check and forces each day check to the same new state, so after this tap
        // all eight tags agree; applyAllCheck is not needed because there is nothing left to
        // reconcile.
        layAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = allCheck.getTag().toString();
                if (tag.equalsIgnoreCase("off")) {
                    allCheck.setTag("on");
                    allCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                    // Days are set from Sunday back to Monday; the order has no effect since each
                    // day is set independently.
                    sunCheck.setTag("on");
                    sunCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                    satCheck.setTag("on");
                    satCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                    friCheck.setTag("on");
                    friCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                    thuCheck.setTag("on");
                    thuCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                    wedCheck.setTag("on");
                    wedCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                    tueCheck.setTag("on");
                    tueCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                    monCheck.setTag("on");
                    monCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                } else if (tag.equalsIgnoreCase("on")) {
                    allCheck.setTag("off");
                    allCheck.setImageResource(R.mipmap.ic_check_box_uncheck);

                    sunCheck.setTag("off");
                    sunCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                    satCheck.setTag("off");
                    satCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                    friCheck.setTag("off");
                    friCheck.setImageResource(R.mipmap.ic_check_box_uncheck);

                    thuCheck.setTag("off");
                    thuCheck.setImageResource(R.mipmap.ic_check_box_uncheck);

                    wedCheck.setTag("off");
                    wedCheck.setImageResource(R.mipmap.ic_check_box_uncheck);

                    tueCheck.setTag("off");
                    tueCheck.setImageResource(R.mipmap.ic_check_box_uncheck);

                    monCheck.setTag("off");
                    monCheck.setImageResource(R.mipmap.ic_check_box_uncheck);
                }
            }
        });
        // The home tab leaves without touching AddAddress's lists or sending a broadcast, so taps
        // made on this screen are dropped.
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The footer confirms the choice: each day is synced into the shared selectedDays list,
        // then saveSelectedDays builds the summary, broadcasts and closes.
        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares with case-sensitive equals, unlike the toggles; this holds because the
                // code here only ever writes lowercase "on" and "off".
                if (monCheck.getTag().equals("on")) {
                    // Index 0 of localizedDayNames is paired with Monday's check and index 6 with
                    // Sunday's; the contains test means repeated confirms add a day once.
                    if (!((AddAddress) AddAddress.activity).selectedDays.contains(((AddAddress) AddAddress.activity).localizedDayNames[0].toString())) {
                        ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[0].toString());
                    }
                } else {
                    ((AddAddress) AddAddress.activity).selectedDays.remove(((AddAddress) AddAddress.activity).localizedDayNames[0].toString());
                }
                // Tuesday, paired with index 1, follows the same add-if-absent or remove rule.
                if (tueCheck.getTag().equals("on")) {
                    if (!((AddAddress) AddAddress.activity).selectedDays.contains(((AddAddress) AddAddress.activity).localizedDayNames[1].toString())) {
                        ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[1].toString());
                    }
                } else {
                    ((AddAddress) AddAddress.activity).selectedDays.remove(((AddAddress) AddAddress.activity).localizedDayNames[1].toString());
                }
                // Wednesday, paired with index 2, follows the same add-if-absent or remove rule.
                if (wedCheck.getTag().equals("on")) {
                    if (!((AddAddress) AddAddress.activity).selectedDays.contains(((AddAddress) AddAddress.activity).localizedDayNames[2].toString())) {
                        ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[2].toString());
                    }
                } else {
                    ((AddAddress) AddAddress.activity).selectedDays.remove(((AddAddress) AddAddress.activity).localizedDayNames[2].toString());
                }
                // Thursday, paired with index 3, follows the same add-if-absent or remove rule.
                if (thuCheck.getTag().equals("on")) {
                    if (!((AddAddress) AddAddress.activity).selectedDays.contains(((AddAddress) AddAddress.activity).localizedDayNames[3].toString())) {
                        ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[3].toString());
                    }
                } else {
                    ((AddAddress) AddAddress.activity).selectedDays.remove(((AddAddress) AddAddress.activity).localizedDayNames[3].toString());
                }
                // Friday, paired with index 4, follows the same add-if-absent or remove rule.
                if (friCheck.getTag().equals("on")) {
                    if (!((AddAddress) AddAddress.activity).selectedDays.contains(((AddAddress) AddAddress.activity).localizedDayNames[4].toString())) {
                        ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[4].toString());
                    }
                } else {
                    ((AddAddress) AddAddress.activity).selectedDays.remove(((AddAddress) AddAddress.activity).localizedDayNames[4].toString());
                }
                // Saturday, paired with index 5, follows the same add-if-absent or remove rule.
                if (satCheck.getTag().equals("on")) {
                    if (!((AddAddress) AddAddress.activity).selectedDays.contains(((AddAddress) AddAddress.activity).localizedDayNames[5].toString())) {
                        ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[5].toString());
                    }
                } else {
                    ((AddAddress) AddAddress.activity).selectedDays.remove(((AddAddress) AddAddress.activity).localizedDayNames[5].toString());
                }
                // Sunday, paired with index 6; in each else branch remove drops one matching entry
                // if there is one and otherwise changes nothing.
                if (sunCheck.getTag().equals("on")) {
                    if (!((AddAddress) AddAddress.activity).selectedDays.contains(((AddAddress) AddAddress.activity).localizedDayNames[6].toString())) {
                        ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[6].toString());
                    }
                } else {
                    ((AddAddress) AddAddress.activity).selectedDays.remove(((AddAddress) AddAddress.activity).localizedDayNames[6].toString());
                }
                // Called only after all seven days are synced, so its size checks see the final
                // list.
                saveSelectedDays();
            }

            // Turns selectedDays into AddAddress's daysText, then broadcasts the "daysrefresh"
            // action and closes this screen.
            private void saveSelectedDays() {
                Intent intentRefreshCards = null;
                // An empty list skips all text building, so daysText keeps whatever it held before
                // and only the type "2" broadcast goes out.
                if (((AddAddress) AddAddress.activity).selectedDays.size() > 0) {

                    // Seven entries give the range text built from the monday and sunday strings;
                    // the footer handler adds each day only when absent, so seven means every day
                    // is on, given the list held nothing else.
                    if (((AddAddress) AddAddress.activity).selectedDays.size() == 7) {
                        ((AddAddress) AddAddress.activity).daysText = getResources().getString(R.string.monday) + " - " + getResources().getString(R.string.sunday);
                    } else {
                        // One slot per weekday; a slot holds its localized name plus " - " when
                        // that day is selected, so the summary comes out in Monday-to-Sunday order
                        // whatever order the list has.
                        String tempDaysMon = null, tempDaysTue = null, tempDaysWed = null, tempDaysThu = null,
                                tempDaysFri = null, tempDaysSat = null, tempDaysSun = null;
                        // Every selected entry is also appended to AddAddress's allSlots, but only
                        // on this branch; the seven-day and empty cases leave allSlots unchanged.
                        for (int i = 0; i < ((AddAddress) AddAddress.activity).selectedDays.size(); i++) {
                            ((AddAddress) AddAddress.activity).allSlots.add(((AddAddress) AddAddress.activity).selectedDays.get(i));
                            // Matching ignores case; an entry that matches none of the seven names
                            // fills no slot.
                            if (((AddAddress) AddAddress.activity).selectedDays.get(i).equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[0].toString())) {
                                tempDaysMon = ((AddAddress) AddAddress.activity).localizedDayNames[0].toString() + " - ";
                            }
                            if (((AddAddress) AddAddress.activity).selectedDays.get(i).equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[1].toString())) {
                                tempDaysTue = ((AddAddress) AddAddress.activity).localizedDayNames[1].toString() + " - ";
                            }
                            if (((AddAddress) AddAddress.activity).selectedDays.get(i).equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[2].toString())) {
                                tempDaysWed = ((AddAddress) AddAddress.activity).localizedDayNames[2].toString() + " - ";
                            }
                            if (((AddAddress) AddAddress.activity).selectedDays.get(i).equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[3].toString())) {
                                tempDaysThu = ((AddAddress) AddAddress.activity).localizedDayNames[3].toString() + " - ";
                            }
                            if (((AddAddress) AddAddress.activity).selectedDays.get(i).equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[4].toString())) {
                                tempDaysFri = ((AddAddress) AddAddress.activity).localizedDayNames[4].toString() + " - ";
                            }
                            if (((AddAddress) AddAddress.activity).selectedDays.get(i).equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[5].toString())) {
                                tempDaysSat = ((AddAddress) AddAddress.activity).localizedDayNames[5].toString() + " - ";
                            }
                            if (((AddAddress) AddAddress.activity).selectedDays.get(i).equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[6].toString())) {
                                tempDaysSun = ((AddAddress) AddAddress.activity).localizedDayNames[6].toString() + " - ";
                            }
                        }
                        // Unselected days become empty strings so the concatenation below does not
                        // insert the text "null".
                        if (null == tempDaysMon) {
                            tempDaysMon = "";
                        }
                        if (null == tempDaysTue) {
                            tempDaysTue = "";
                        }
                        if (null == tempDaysWed) {
                            tempDaysWed = "";
                        }
                        if (null == tempDaysThu) {
                            tempDaysThu = "";
                        }
                        if (null == tempDaysFri) {
                            tempDaysFri = "";
                        }
                        if (null == tempDaysSat) {
                            tempDaysSat = "";
                        }
                        if (null == tempDaysSun) {
                            tempDaysSun = "";
                        }

                        ((AddAddress) AddAddress.activity).daysText = tempDaysMon + tempDaysTue + tempDaysWed + tempDaysThu + tempDaysFri + tempDaysSat + tempDaysSun;
                        ((AddAddress) AddAddress.activity).daysText = ((AddAddress) AddAddress.activity).daysText.substring(0, ((AddAddress) AddAddress.activity).daysText.length() - 3);
                    }
                    // Type "1" marks a non-empty selection.
                    intentRefreshCards = new Intent();
                    intentRefreshCards.setAction("daysrefresh");
                    intentRefreshCards.putExtra("type", "1");
                } else {
                    // Type "2" marks an empty selection; the action is the same, so the extra is
                    // the only field that tells the two cases apart.
                    intentRefreshCards = new Intent();
                    intentRefreshCards.setAction("daysrefresh");
                    intentRefreshCards.putExtra("type", "2");
                }

                // Sent before the screen closes, so the broadcast goes out even though this
                // activity is finishing.
                sendBroadcast(intentRefreshCards);
                // Closing goes through the overridden onBackPressed, so the reload flag and
                // status-bar reset apply here as well.
                onBackPressed();
            }
        });
        // Built the same way as the seven-day daysText in saveSelectedDays, so a summary that came
        // from an all-days choice matches this exactly.
        String allDaysSelected = getResources().getString(R.string.monday) + " - " + getResources().getString(R.string.sunday);
        String daysPreviousSelected = "";
        // The extra name is used exactly as spelled; with no extra the text stays empty and no row
        // is clicked, since an empty string contains none of the short day names as long as those
        // are non-empty.
        if (getIntent().hasExtra("daystoSelectedPrevously")) {
            daysPreviousSelected = getIntent().getStringExtra("daystoSelectedPrevously");
        }
        // Any exception during the replay is printed and swallowed, so clicks made before the
        // failure stay and the rest are skipped, but the screen still opens.
        try {
            // An exact, case-insensitive match on the full range clicks only firstRow; any other
            // text is checked day by day below.
            if (daysPreviousSelected.equalsIgnoreCase(allDaysSelected)) {
                binding.firstRow.performClick();
            } else {
                // The per-day tests use the short day strings with contains, so a summary such as
                // "short Mon - short Fri" clicks the row paired with each name it contains;
                // performClick runs whatever click listener that row has.
                if (daysPreviousSelected.contains(getResources().getString(R.string.mon))) {
                    binding.thirdRow.performClick();
                }
                if (daysPreviousSelected.contains(getResources().getString(R.string.tue))) {
                    binding.seventhRow.performClick();
                }
                if (daysPreviousSelected.contains(getResources().getString(R.string.wed))) {
                    binding.eighthRow.performClick();
                }
                if (daysPreviousSelected.contains(getResources().getString(R.string.thu))) {
                    binding.sixthRow.performClick();
                }
                if (daysPreviousSelected.contains(getResources().getString(R.string.fri))) {
                    binding.secondRow.performClick();
                }
                if (daysPreviousSelected.contains(getResources().getString(R.string.sat))) {
                    binding.fourthRow.performClick();
                }
                if (daysPreviousSelected.contains(getResources().getString(R.string.sun))) {
                    binding.fifthRow.performClick();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every resource lookup in this activity, including the day-name strings compared in
     * setupViews, goes through the context returned by BaseApplicationBM.wrapContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Every way out of this screen passes through here: the system back action, the home tab and
     * the footer's save path.
     */
    @Override
    public void onBackPressed() {
        // Static flag on AppDetailsPage, set on every exit from this screen, whether or not
        // anything changed.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);

        // The action row is made transparent before the screen finishes, together with the
        // transparent status bar set next.
        binding.actionRow.setBackgroundColor(getResources().getColor(R.color.transparent));


        AppUtils.setTransparentStatusBar(this);
        // The superclass call comes last so the view changes above happen while the activity is
        // still showing.
        super.onBackPressed();
    }

    /**
     * Builds the screen and restores state in a fixed order: orientation, layout binding, title,
     * setupViews, then the previousDays restore.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait lock is applied before content is set, so the first layout and the sizes
        // computed from screen dimensions use the portrait shape.
        AppUtils.lockPortraitOrientation(this);

        // The binding must be assigned here, before setupViews, because adjustLayoutSizes and the
        // listeners use it.
        binding = DataBindingUtil.setContentView(this, R.layout.days_list);
        // The title is set before setupViews, whose later performClick calls could open no other
        // screen; the title text comes from the wrapped context's resources.
        binding.includedBinding.labelProfile.setText(getResources().getString(R.string.timings_select));
        // Sizing, listeners and the replay of the intent's day text all happen inside this call.
        setupViews();
        // A second restore path runs only when the extra is present and previousDays has entries;
        // it matches each entry against the full monday string or the seven localized names and
        // adds the match to selectedDays.
        if (getIntent().hasExtra("daystoSelectedPrevously")) {
            if (previousDays != null && previousDays.length > 0) {
                if (previousDays != null && previousDays.length > 0) {
                    for (int i = 0; i < previousDays.length; i++) {
                        if (previousDays[i].equalsIgnoreCase(getResources().getString(R.string.monday))) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[0].toString());
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[1].toString());
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[2].toString());
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[3].toString());
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[4].toString());
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[5].toString());
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[6].toString());
                            break;
                        }
                        if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[0].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[0].toString());
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[1].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[1].toString());
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[2].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[2].toString());
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[3].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[3].toString());
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[4].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[4].toString());
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[5].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[5].toString());
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[6].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[6].toString());
                        }
                    }
                }
                if (previousDays != null && previousDays.length > 0) {
                    for (int i = 0; i < previousDays.length; i++) {
                        // An entry equal to the full monday string turns all seven checks on, adds
                        // all seven names and stops the loop at once.
                        if (previousDays[i].equalsIgnoreCase(getResources().getString(R.string.monday))) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[0].toString());
                            monCheck.setTag("on");
                            monCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[1].toString());
                            tueCheck.setTag("on");
                            tueCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[2].toString());
                            wedCheck.setTag("on");
                            wedCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[3].toString());
                            thuCheck.setTag("on");
                            thuCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[4].toString());
                            friCheck.setTag("on");
                            friCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[5].toString());
                            satCheck.setTag("on");
                            satCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[6].toString());
                            sunCheck.setTag("on");
                            sunCheck.setImageResource(R.mipmap.ic_check_bo_checked);

                            break;
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[0].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[0].toString());
                            monCheck.setTag("on");
                            monCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[1].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[1].toString());
                            tueCheck.setTag("on");
                            tueCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[2].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[2].toString());
                            wedCheck.setTag("on");
                            wedCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[3].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[3].toString());
                            thuCheck.setTag("on");
                            thuCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[4].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[4].toString());
                            friCheck.setTag("on");
                            friCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[5].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[5].toString());
                            satCheck.setTag("on");
                            satCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                        } else if (previousDays[i].equalsIgnoreCase(((AddAddress) AddAddress.activity).localizedDayNames[6].toString())) {
                            ((AddAddress) AddAddress.activity).selectedDays.add(((AddAddress) AddAddress.activity).localizedDayNames[6].toString());
                            sunCheck.setTag("on");
                            sunCheck.setImageResource(R.mipmap.ic_check_bo_checked);
                        }
                    }
                    // After the checks are set directly, the all image is recomputed so it shows
                    // on only when all seven ended up on.
                    applyAllCheck(allCheck, monCheck, tueCheck, wedCheck, thuCheck, friCheck, satCheck, sunCheck);
                }
            }
        }
        // Walks the day names without acting on them
        for (int i = 0; i < ((AddAddress) AddAddress.activity).localizedDayNames.length; i++) {
        }
    }
}
