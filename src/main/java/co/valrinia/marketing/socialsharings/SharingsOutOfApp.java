package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shares an offer outside the app for CreateOffer (request 40): the message, with the saved
 * picture when "isimage" is set, to Instagram when "instagram_share" is set, otherwise through
 * the system's share sheet. Returns when that screen comes back.
 */
public class SharingsOutOfApp extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("message"));
        if (getIntent().getBooleanExtra("isimage", false) && getIntent().getStringExtra("image_url") != null) {
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(getIntent().getStringExtra("image_url")));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            share.setType("text/plain");
        }
        if (getIntent().getBooleanExtra("instagram_share", false) && !getIntent().getBooleanExtra("more_apps_share", false)) {
            share.setPackage("com.instagram.android");
            if (share.resolveActivity(getPackageManager()) == null) {
                share.setPackage(null);
            }
        }
        startActivityForResult(Intent.createChooser(share, null), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK);
        finish();
    }
}
