/*
 * Creates or edits one post and sends it to the server through ApiRequest, with the answer coming
 * back to this screen as the StringCallback. onCreate reads the intent: a type of "E" (in any
 * case) fills the form from the extras and shows the delete button, and any other type leaves an
 * empty form for a new post. The save and delete buttons both go through send, which adds PostID
 * in edit mode and dispatches the request. onStringResponse handles the answer to save, update and
 * delete in the same way. The static activity field lets CommonScreen reach the live screen, and
 * onYoutubeLinkEntered writes the link into youtubeLink and its label.
 */
package co.valrinia.marketing.posts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.CommonScreen;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.DialogHelper;
import app.util.ProgressHelper;

/**
 * Creates a post (type "C") or edits one from the posts list (type "E": id, title, post, link,
 * youtube): title, text, link and a YouTube video, saved as BM/CreatePost (3010) or BM/UpdatePost
 * (3009), or deleted (3011). CommonScreen hands the YouTube link back through activity.
 */
public class CreatePost extends AppCompatActivity implements StringCallback {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older screen never clears a newer one.
     */
    public static Activity activity;
    /**
     * postType stays "C" unless the intent sends a type; each check compares with "E" ignoring
     * case, so every other value counts as create.
     */
    public String postType = "C", postId = "", youtubeLink = "";
    public EditText titleInput, textInput, linkInput;
    public TextView youtubeText;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_post_form);
        activity = this;
        titleInput = findViewById(R.id.post_title);
        textInput = findViewById(R.id.post_text);
        linkInput = findViewById(R.id.post_link);
        youtubeText = findViewById(R.id.post_youtube);
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            // The type decides the request later: savePost sends 3009 for "E" and 3010 otherwise.
            postType = intent.getStringExtra("type");
        }
        if (postType.equalsIgnoreCase("E")) {
            postId = intent.getStringExtra("id");
            titleInput.setText(intent.getStringExtra("title"));
            textInput.setText(intent.getStringExtra("post"));
            linkInput.setText(intent.getStringExtra("link"));
            if (intent.hasExtra("youtube")) {
                // Goes through onYoutubeLinkEntered so that youtubeLink and the label shown both
                // take the stored link.
                onYoutubeLinkEntered(intent.getStringExtra("youtube"));
            }
            findViewById(R.id.post_delete).setVisibility(View.VISIBLE);
        }
        youtubeText.setOnClickListener(v -> {
            Intent youtube = new Intent(CreatePost.this, CommonScreen.class);
            youtube.putExtra("type", "youtube");
            youtube.putExtra("subtype", "post");
            // Hands over the current link, which is empty for a new post, to the YouTube screen.
            youtube.putExtra("code", youtubeLink);
            startActivity(youtube);
        });
        findViewById(R.id.post_save).setOnClickListener(v -> savePost());
        // Delete sends only the base parameters, and send adds PostID; the button is visible only
        // in edit mode, so in practice the id is always attached.
        findViewById(R.id.post_delete).setOnClickListener(v -> send(3011, new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null")));
    }

    /** The YouTube link that CommonScreen checked. */
    public void onYoutubeLinkEntered(String link) {
        // A null link is stored as "", so the length checks here and in savePost never see null.
        youtubeLink = link == null ? "" : link;
        // An empty link leaves the label's text as it was.
        if (youtubeLink.length() > 0) {
            youtubeText.setText(youtubeLink);
        }
    }

    public final void savePost() {
        String text = textInput.getText().toString().trim();
        // A post needs text or a YouTube link, while title and link URL may be blank; for example,
        // empty text with a YouTube link is saved, but empty text with no link only marks the text
        // field.
        if (text.length() == 0 && youtubeLink.length() == 0) {
            textInput.setError(getString(R.string.post_text_hint));
            return;
        }
        try {
            JSONObject post = new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null");
            post.put("Title", titleInput.getText().toString().trim());
            post.put("Post", text);
            post.put("LinkURL", linkInput.getText().toString().trim());
            post.put("YoutubeLink", youtubeLink);
            // 3009 updates an existing post and 3010 creates one.
            send(postType.equalsIgnoreCase("E") ? 3009 : 3010, post);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void send(int requestCode, JSONObject post) {
        try {
            if (postType.equalsIgnoreCase("E")) {
                post.put("PostID", postId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ApiRequest(this, requestCode, post, this, true).dispatchRequest();
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean success) throws Exception {
        ProgressHelper.hideProgress();
        JSONObject json = new JSONObject(response);
        // A RetString of "1" closes the screen with RESULT_OK whichever of 3009, 3010 or 3011 this
        // answers; any other value keeps the form open and shows the server's Error text.
        if (json.optString("RetString").equalsIgnoreCase("1")) {
            setResult(RESULT_OK);
            finish();
        } else {
            DialogHelper.showMessageDialog(this, json.optString("Error"));
        }
    }

    @Override
    public void onDestroy() {
        // Compares with this instance so a screen destroyed late cannot clear the field after a
        // newer CreatePost has set it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
