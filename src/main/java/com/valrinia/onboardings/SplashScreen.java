/*
 * Shows a logo for about two seconds, then opens a screen chosen from stored preferences. onCreate
 * initialises Firebase, requests a push token that is saved through AppPrefs and retried on
 * failure, sets the layout, and starts a thread that sleeps before choosing. Destinations are
 * checked in order: pending manager invitations, no business, an in-onboard flag of "T", a flag of
 * "F" with a non-blank business id, and otherwise GetStarted. onDestroy interrupts the thread so
 * that a pending wait ends without navigation.
 */
package com.valrinia.onboardings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.managers.ManagerInvitations;
import co.valrinia.marketing.onboarding.GetStarted;
import co.valrinia.marketing.onboarding.NoBusinessScreen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.databinding.SingleImageBinding2;

import java.lang.ref.WeakReference;

public class SplashScreen extends Activity {

    public Runnable startupTask;
    public Thread startupThread;
    public SingleImageBinding2 binding;
    /**
     * Counts failed token requests for this instance only.
     */
    public int retryCount = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);

        //Register token.
        registerPushToken();

        binding = DataBindingUtil.setContentView(SplashScreen.this, R.layout.splash_screen);
        startSplashTimer();
    }

    public final void loadLogo() {
        // All three sizes come from percentOf of screen width or height and do not match the
        // numbers in their names.
        int screen_width_30 = (int) AppUtils.percentOf(12.97f, AppUtils.getScreenWidth(SplashScreen.this));
        int screen_height_60 = (int) AppUtils.percentOf(36.56f, AppUtils.getScreenHeight(SplashScreen.this));
        int screen_height_50 = (int) AppUtils.percentOf(12.3f, AppUtils.getScreenHeight(SplashScreen.this));

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
        layoutParams1.height = screen_height_50;
        layoutParams1.setMargins(screen_width_30, screen_height_60, screen_width_30, 0);
        binding.imageView.setLayoutParams(layoutParams1);

        // A signature from the current time gives each load a new cache key, so Glide does not
        // reuse an entry from an earlier load.
        Glide.with(this).load(R.drawable.getstared_logo).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).into(binding.imageView);
    }

    public final void registerPushToken() {
        // Register token, retrying up to four times on failure
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    String newToken = task.getResult();
                    AppPrefs.setFcmToken(getApplicationContext(), newToken);
                }else{
                    // With the cap at 4, one failing first request plus four retries gives at most
                    // five requests. A success saves the token and stops the chain.
                    if (retryCount < 4 ) {
                        retryCount += 1;
                        retryPushRegistration();
                    }
                }
            }
        });
    }

    public final void startSplashTimer() {

        /*Load and Animate Logo.*/
        loadLogo();

        startupTask = new Runnable() {
            public void run() {
                try {
                    //Sleep the thread for 2 seconds
                    Thread.sleep(2 * 1000);
                    String onboard = AppPrefs.getOnboardId(SplashScreen.this);
                    String businessID = AppPrefs.getBusinessId(SplashScreen.this);
                    String accountID = AppPrefs.getAccountId(SplashScreen.this);
                    String verified_status = AppPrefs.getVerifiedStatus(SplashScreen.this);
                    String onboard_finish = AppPrefs.getIsOnboardFinish(SplashScreen.this);
                    String is_in_onboard = AppPrefs.getIsInOnboard(SplashScreen.this);

                    Boolean no_business_status = AppPrefs.getZeroBusiness(SplashScreen.this);

                    //Start next activity based on business details.
                    if (AppPrefs.getHasManagerRequests(SplashScreen.this)) {
                        Intent intent = new Intent(SplashScreen.this, ManagerInvitations.class);
                        startActivity(intent);
                        finish();
                    } else {

                        if(no_business_status){
                            NoBusinessScreen.launch(new WeakReference<Activity>(SplashScreen.this),true);
                            finish();
                        } else {
                            // The flag compares case-insensitively. Any value other than "T" or
                            // "F", or "F" with a blank business id, leads to GetStarted.
                            if (is_in_onboard.equalsIgnoreCase("T")) {
                                Intent webhome_activity = new Intent(SplashScreen.this, WebsiteHome.class);
                                webhome_activity.putExtra("from", "onboard");
                                startActivity(webhome_activity);
                                finish();
                            } else {
                                // The business id is trimmed, so an id made only of spaces counts
                                // as absent.
                                if (is_in_onboard.equalsIgnoreCase("F") && (businessID.trim().length() > 0)) {

                                    Intent home_activity = new Intent(SplashScreen.this, Home.class);
                                    startActivity(home_activity);
                                    finish();
                                } else {
                                    Intent getstarted_activity = new Intent(SplashScreen.this, GetStarted.class);
                                    startActivity(getstarted_activity);
                                    finish();
                                }
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupted sleep (onDestroy ends the wait) skips navigation entirely.
                    e.printStackTrace();
                }
            }
        };

        try {
            startupThread = new Thread(null, startupTask);
            startupThread.start();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        if (startupThread != null) {
            // An interrupt only cuts the sleep short. If the thread has already woken, navigation
            // still goes ahead.
            startupThread.interrupt();
        }
        super.onDestroy();
    }

    private void retryPushRegistration() {
        registerPushToken();
    }
}
