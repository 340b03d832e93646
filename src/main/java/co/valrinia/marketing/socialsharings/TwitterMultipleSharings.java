package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares one offer to Twitter for CreateOffer (request 30): the description and share link go to
 * the Twitter app's composer. RESULT_OK when the composer returns, RESULT_CANCELED when it is
 * missing or cancelled.
 */
public class TwitterMultipleSharings extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent tweet = new Intent(Intent.ACTION_SEND);
        tweet.setType("text/plain");
        tweet.setPackage("com.twitter.android");
        tweet.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("Description") + "\n" + getIntent().getStringExtra("ShareURL"));
        try {
            startActivityForResult(tweet, 1);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode == RESULT_CANCELED ? RESULT_CANCELED : RESULT_OK);
        finish();
    }
}
