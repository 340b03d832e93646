/*
 * Shows a preview screen for changing the mobile number: a titled top bar with a back control, a
 * hint label and a tappable text that opens ChangeNumber. onCreate locks portrait, stores the
 * instance in a static field, inflates the binding and fills the hint, then calls setupViews.
 * setupViews reads the "mainsize" extra into sizeType before applyLayoutSizes runs, because that
 * method picks the header height from it. Every size is a percentage of the current screen width
 * or height, so the layout scales with the device.
 */
package co.valrinia.marketing.home.changeMobileNumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.databinding.ButtonBarBinding;
import app.util.AppConstants;
import app.util.AppUtils;

public class ChangeNumberPreview extends AppCompatActivity {

   // Current instance, cleared in onDestroy()
   public static Activity activity;
   
   /**
    * Set in onCreate by DataBindingUtil; every method that touches views must run after that call,
    * or it dereferences null.
    */
   public ButtonBarBinding binding;
   /**
    * "0", "1" or "2" choose the header height in applyLayoutSizes; "0" is kept when the launching
    * intent has no "mainsize" extra.
    */
   public String sizeType = "0";
   
   
   /**
    * Sizes views from screen dimensions. For example, on a 1080 px wide screen the back icon is
    * 4.5% of 1080 = 48 px (48.6 truncated), its tap area is 48 + 16 = 64 px, and margin2 is 59 px
    * (59.94 truncated), so the right margin is 29 px.
    */
   public final void applyLayoutSizes() {
      
      // Fallback height, kept when sizeType is none of "0", "1" or "2".
      int height = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
      
      if (sizeType.equalsIgnoreCase("0")) {
         height = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
      }
      else if (sizeType.equalsIgnoreCase("1")) {
         height = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
      }
      else if (sizeType.equalsIgnoreCase("2")) {
         height = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));
      }
      
      // Header
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.flexboxTagsLayout.getLayoutParams();
      
      // The cast above requires the header's parent to be a RelativeLayout; any other parent type
      // makes it throw ClassCastException.
      layoutParams.height = height;
      
      // Only size type "0" insets the header by the application's side margin on both sides.
      if (sizeType.equalsIgnoreCase("0")) {
         layoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(height), BaseApplicationBM.sideMargin, 0);
      }
      else {
         layoutParams.setMargins(0, AppUtils.getCenteredMargin(height), 0, 0);
      }
      
      binding.flexboxTagsLayout.setLayoutParams(layoutParams);
      
      // Back button - top bar
      
      int size = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
      int margin1 = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
      int margin2 = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
      
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topLayout.navHome.getLayoutParams();
      params.width = size;
      params.height = size;
      params.setMargins(margin2, margin1, margin2 / 2, margin1);
      
      binding.topLayout.navHome.setLayoutParams(params);
      
      // The tab is the tap target around the nav icon, made one third larger on each side so it is
      // easier to hit.
      RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.topLayout.tabHome.getLayoutParams();
      params2.width = size + (size / 3);
      params2.height = size + (size / 3);
      params2.setMargins(margin2, margin1, margin2 / 2, margin1);
      
      binding.topLayout.tabHome.setLayoutParams(params2);
      
      // Font size
      if (AppUtils.isTabletLayout(this)) {
         // Tablets get a fixed 23 sp title; phones keep the size from the layout.
         binding.topLayout.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 23);
      }
      
      // Icon
      
      int width = (int) AppUtils.percentOf(35, AppUtils.getScreenWidth(this));
      
      // Square icon at 35% of screen width, e.g. 378 px on a 1080 px screen; its parent must be a
      // LinearLayout.
      LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.imageView.getLayoutParams();
      layoutParams2.width = width;
      layoutParams2.height = width;
      
      binding.imageView.setLayoutParams(layoutParams2);

      // Label text
      
      binding.textView2.setPadding(margin2, 0, margin2, 0);
      
   }
   
   
   public final void setupViews() {

      // Title
      binding.topLayout.labelHome.setText(getResources().getString(R.string.change_mobile));
   
      // Back button
      
      binding.topLayout.tabHome.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View view) {
            // Routes through onBackPressed so the background and status bar reset also runs for
            // the on-screen back control.
            ChangeNumberPreview.this.onBackPressed();
         }
         
      });
      

      // Intent extras
      if (getIntent().hasExtra("mainsize")) {
         // Must be set before the applyLayoutSizes call below, which reads sizeType.
         sizeType = getIntent().getStringExtra("mainsize");
      }
      
      // Apply layout sizes
      applyLayoutSizes();
      
      // Value text
      binding.textView.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View view) {
            
            Intent intent = new Intent(ChangeNumberPreview.this, ChangeNumber.class);
            // The next screen is launched with size type "1" whatever this screen received.
            intent.putExtra("mainsize", "1");
            startActivity(intent);
            
            // Slides the new screen in from the bottom; 0 means this screen gets no exit
            // animation.
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
         }
         
      });
   }
   

   @Override
   public void attachBaseContext(Context newBase) {
      super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
   }
   
   
   @Override
   public void onBackPressed() {
      
      AppUtils.hideKeyboard(this);
      
      // Clears the root background before the closing transition runs.
      binding.relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
      
      AppUtils.setTransparentStatusBar(this);
      
      super.onBackPressed();
   }

   
   @Override
   public void onCreate(Bundle paramBundle) {
      super.onCreate(paramBundle);

      AppUtils.lockPortraitOrientation(this);
      
      // Activity
      activity = this;
      
      // View binding
      binding = DataBindingUtil.setContentView(this, R.layout.change_number_preview);
      
      // Label text
      binding.textView2.setText(getResources().getString(R.string.change_mobile_hint).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
      
      // Setup views
      setupViews();
   }
   
   
   @Override
   public void onDestroy() {
      super.onDestroy();
      
      // Drops the static reference so the destroyed activity is not kept reachable.
      activity = null;
   }

}
