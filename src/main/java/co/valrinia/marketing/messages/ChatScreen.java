/*
 * Shows one conversation thread: it loads the history over an HTTP API, renders it in a
 * RecyclerView with day headers and grouped times, and sends new text through a SignalR hub proxy.
 * onCreate reads the conversation id from the intent and opens the hub; initViews then sizes the
 * views and requests the history. Every API response returns through onStringResponse, which
 * dispatches by request code to the handler that rebuilds the message list or reacts to an upload.
 * Hub broadcasts for the same conversation trigger another history load and play a sound, and
 * typing notices show a short-lived label. A picked image comes back through onActivityResult, is
 * compressed off the UI thread by ImageUploadTask and posted, and a successful upload sends a hub
 * message and reloads the history.
 */
package co.valrinia.marketing.messages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.messages.MessagesFragment;
import app.messages.model.ChatMessage;
import app.messages.model.hub.BroadcastArgs;
import app.messages.model.hub.BroadcastMessage;
import app.messages.model.hub.MyDeserializer;
import app.databinding.EditableListBinding;
import app.databinding.TopBarBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import d.a.a.k0.decoration.SpacingItemDecoration;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.utils.LargeImageScrollingActivityNew;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.bumptech.glide.Glide;

import app.config.ApiUrls;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.MessageReceivedHandler;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so every ApiRequest started here reports back to onStringResponse, and
 * View.OnClickListener for the views registered in initViews. Much of its state lives in public
 * fields shared by the adapter, the hub callbacks and the upload task, so the order in which those
 * fields are set matters.
 */
public class ChatScreen extends AppCompatActivity implements StringCallback, View.OnClickListener {
    /**
     * Set to null in onDestroy so that this static field keeps no reference to a finished
     * activity.
     */
    public static ChatScreen instance;
    /**
     * Assigned in onCreate by setContentView before setupHub runs. setupLayoutSizes, the response
     * handlers and the hub callbacks all reach views through it, so none of them may run before
     * onCreate.
     */
    public EditableListBinding binding;

    /**
     * Filled from the stored account id in setupHub. The requests built in this class read
     * AppPrefs directly rather than this field.
     */
    public String managerId = "";
    /**
     * Taken from the "userID" extra only when that extra exists and is not the literal text
     * "null"; otherwise it stays empty.
     */
    public String userId = "";

    /**
     * Reset to null when an image upload response reports no error.
     */
    public String pendingRequest = null;

    /**
     * Holds the RetString of a successful 3017 response.
     */
    public String sentMessageId = "";
    public String pendingText = "";

    /**
     * Set by the hub broadcast handler just before it calls refreshMessages. It makes that request
     * use false instead of true as the final ApiRequest argument. It is cleared both in that
     * branch and whenever a 3016 response arrives.
     */
    public boolean pendingRefresh = false;
    /**
     * Rebuilt from scratch on every successful 3016 response. The adapter is given this same list
     * instance, so the adapter and this field share one list.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    /**
     * Holds the ImageID of each message that has one, in message order. It runs parallel to
     * imageMessageIndexes, so element k of each list belongs to the same message. The tap handlers
     * only use them when both lists have the same size.
     */
    public ArrayList<String> imageIds = new ArrayList<>();
    /**
     * Holds the uniqueId, which is the position as a string, of each message that added an entry
     * to imageIds. For example, four messages with images on positions 1 and 3 give imageIds [id1,
     * id3] and this list ["1", "3"].
     */
    public ArrayList<String> imageMessageIndexes = new ArrayList<>();
    /**
     * Set in initViews. ImageUploadTask uses it to compress the picked image.
     */
    public BaseApplicationBM app = null;
    /**
     * The conversation id from the "MessageID" extra. It goes into every history request, hub call
     * and upload, and it is compared with the ids in incoming broadcasts and typing notices.
     */
    public String messageId = "";
    /**
     * Set from the picker result. ImageUploadTask copies it into AppConstants.JPEG_EXTENSION
     * before the upload request is built.
     */
    public String mimeType = "";
    /**
     * Replaced by a new adapter on every history load that returns at least one message.
     */
    public MessageAdapter messageAdapter;
    /**
     * File path of the picked image. The upload task compresses this path, and the field is
     * cleared after an upload returns RetString "1".
     */
    public String imagePath = null;
    /**
     * Sent as the second entry of the upload's file-name list. It is reset to empty in onDestroy.
     */
    public String locationId = "";
    /**
     * Written by ImageUploadTask in the background. A null value after compression makes
     * onPostExecute skip the upload and only hide the progress dialog.
     */
    public byte[] imageBytes = null;
    /**
     * Ensures the "homerefresh" broadcast is sent only on the first successful history load of
     * this activity instance.
     */
    public boolean homeRefreshSent = false;
    /**
     * Created anew each time setupHub runs, including the rebuild done by its error callback. It
     * is stopped in onDestroy.
     */
    public HubConnection hubConnection;

    /**
     * MyDeserializer is registered here for BroadcastMessage in setupHub. A Gson instance is then
     * created from this builder for each broadcastMessage frame.
     */
    public final GsonBuilder typeRegistry = new GsonBuilder();
    /**
     * Proxy to the hub named by hubName. It carries both the "Send" and "SayWhoIsTyping"
     * invocations, so it must be set by setupHub before the user can type or send.
     */
    public HubProxy chatHubClient;
    public String hubName = "chatHub";
    public String hubUrl = ApiUrls.chatBaseUrl;

    /**
     * Created in initViews, because the broadcast handler calls isPlaying on it. That handler then
     * replaces it with a new player for each matching broadcast.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Posts request code 3016 with the conversation id and the account id. The reply comes back
     * through onStringResponse to handleMessagesResponse. Both branches send identical parameters
     * and differ only in the final constructor flag; the pendingRefresh branch also clears that
     * flag, so only one request uses false.
     */
    public final void refreshMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("MessageID", messageId);
        params.put("ManagerID", AppPrefs.getAccountId(this));

        if (!pendingRefresh) {
            new ApiRequest(this, 3016, new JsonParams().buildParamsFromMapAlt(false, true, false, this, params), this, true).dispatchRequest();
        } else {
            pendingRefresh = false;
            new ApiRequest(this, 3016, new JsonParams().buildParamsFromMapAlt(false, true, false, this, params), this, false).dispatchRequest();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every context lookup in this activity, including resources and strings, goes through the
        // context returned by BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Computed in setupLayoutSizes and applied as top padding to each row in MessageViewHolder.
     * initViews runs setupLayoutSizes before any adapter exists, so rows never see it at zero.
     */
    public int bubblePadding;

    /**
     * Sizes the header icons, the text field, the two image views and the list padding from the
     * current screen width and height through AppUtils.percentOf, so the layout scales with the
     * display. It also fills the spacing fields declared below for later use.
     */
    public final void setupLayoutSizes() {
        int arrowWidth = (int) AppUtils.percentOf(5, AppUtils.getScreenWidth(this));
        int arrowHeight = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        bubblePadding = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));
        timeWidth = (int) AppUtils.percentOf(4.17f, AppUtils.getScreenWidth(this));
        nameSpacing = (int) AppUtils.percentOf(1.45f, AppUtils.getScreenHeight(this));
        attachmentMargin = (int) AppUtils.percentOf(4.45f, AppUtils.getScreenWidth(this));
        bubbleCornerRadius = AppUtils.dpToPixels(3.3f, this);
        // iconFour and iconTwo receive the same square size and the same margin on all four sides.
        RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) binding.includedBinding.iconFour.getLayoutParams();
        closeLayoutParams.height = arrowWidth;
        closeLayoutParams.width = arrowWidth;
        closeLayoutParams.setMargins(arrowHeight, arrowHeight, arrowHeight, arrowHeight);
        binding.includedBinding.iconFour.setLayoutParams(closeLayoutParams);
        RelativeLayout.LayoutParams closeLayoutParams1 = (RelativeLayout.LayoutParams) binding.includedBinding.iconTwo.getLayoutParams();
        closeLayoutParams1.height = arrowWidth;
        closeLayoutParams1.width = arrowWidth;
        closeLayoutParams1.setMargins(arrowHeight, arrowHeight, arrowHeight, arrowHeight);
        binding.includedBinding.iconTwo.setLayoutParams(closeLayoutParams1);
        // Both the resource and the drawable are cleared, so iconTwo shows no image after this.
        binding.includedBinding.iconTwo.setImageResource(0);
        binding.includedBinding.iconTwo.setImageDrawable(null);
        int pdm = (int) AppUtils.percentOf(1.39f, AppUtils.getScreenWidth(this));
        int tbPadding = (int) AppUtils.percentOf(1.25f, AppUtils.getScreenHeight(this));
        int m_DY = (int) AppUtils.percentOf(1.56f, AppUtils.getScreenHeight(this));
        int m_DX = (int) AppUtils.percentOf(2.78f, AppUtils.getScreenWidth(this));
        // Horizontal padding comes from the screen width and vertical padding from the screen
        // height.
        binding.editText.setPadding(m_DX, tbPadding, m_DX, tbPadding);

        // imageViewAlt and imageView receive identical square sizes and margins, taken from the
        // same width and height percentages.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) binding.imageViewAlt.getLayoutParams();
        l.height = (int) AppUtils.percentOf(6.67f, AppUtils.getScreenWidth(this));
        l.width = (int) AppUtils.percentOf(6.67f, AppUtils.getScreenWidth(this));
        l.setMargins((int) AppUtils.percentOf(3, AppUtils.getScreenWidth(this)), (int) AppUtils.percentOf(1.76f, AppUtils.getScreenHeight(this)), (int) AppUtils.percentOf(3, AppUtils.getScreenWidth(this)), (int) AppUtils.percentOf(1.76f, AppUtils.getScreenHeight(this)));
        binding.imageViewAlt.setLayoutParams(l);
        l = (RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
        l.height = (int) AppUtils.percentOf(6.67f, AppUtils.getScreenWidth(this));
        l.width = (int) AppUtils.percentOf(6.67f, AppUtils.getScreenWidth(this));
        l.setMargins((int) AppUtils.percentOf(3, AppUtils.getScreenWidth(this)), (int) AppUtils.percentOf(1.76f, AppUtils.getScreenHeight(this)), (int) AppUtils.percentOf(3, AppUtils.getScreenWidth(this)), (int) AppUtils.percentOf(1.76f, AppUtils.getScreenHeight(this)));
        binding.imageView.setLayoutParams(l);

        int l_R = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        int dY = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(this));
        // Only the left and right list padding is set here; the gap between rows comes from
        // SpacingItemDecoration.
        binding.recyclerView.setPadding(l_R, 0, l_R, 0);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(dY));

        // initViews calls this method first and then registers the activity itself on
        // footerLayout, so this listener is replaced.
        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                return;
            }
        });
    }

    /**
     * Each call starts a new ImageUploadTask. Compression runs in the background and the upload
     * request is dispatched back on the UI thread.
     */
    public final void uploadImage() {
        new ImageUploadTask().execute();
    }

    /**
     * These three sizes and bubbleCornerRadius are computed in setupLayoutSizes from the screen
     * size or from dp.
     */
    public int timeWidth;
    public int nameSpacing;
    public int attachmentMargin;
    public int bubbleCornerRadius;

    /**
     * Reads the leading yyyy-MM-dd part of a creation time as a UTC day and re-formats it in the
     * device zone. It then returns the Today string when the year, month and day match the current
     * day, and the Yesterday string when only the day is one less. Any other date gets the full
     * month name, the day and the year. A previous day in another month or year falls through to
     * the full form.
     */
    public final String formatDate(String dateNew) throws ParseException {
        String formattedDate = "";
        // DateFormat.parse(String) reads from the start and ignores the time text that follows, so
        // a value like "yyyy-MM-dd HH:mm:ss" yields just its day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsedDate = sdf.parse(dateNew);
            sdf.setTimeZone(TimeZone.getDefault());
            formattedDate = sdf.format(parsedDate);

            // The split of the re-formatted string gives the year at index 0, the month at 1 and
            // the day at 2, and these parts are used to build the label text.
            String[] mnt = formattedDate.split("-");
            Calendar calendar = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();
            calendar.setTime(parsedDate);
            int month = calendar.get(Calendar.MONTH);
            // Calendar.MONTH counts from zero, so it is incremented before being passed to
            // AppUtils.getFullMonthName. The first month becomes "1".
            month++;
            String dateTrans = AppUtils.getFullMonthName("" + month) + " " + mnt[2] + ", " + (mnt[0]);

            // The checks are nested year, then month, then day, so Today and Yesterday are only
            // chosen within the current month.
            if (calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                if (calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                    if (calendar1.get(Calendar.DATE) == calendar.get(Calendar.DATE)) {
                        dateTrans = getResources().getString(R.string.today);
                    } else if (calendar1.get(Calendar.DATE) - 1 == calendar.get(Calendar.DATE)) {
                        dateTrans = getResources().getString(R.string.yesterday);
                    } else {
                        dateTrans = AppUtils.getFullMonthName("" + month) + " " + mnt[2] + ", " + (mnt[0]);
                    }

                } else {
                    dateTrans = AppUtils.getFullMonthName("" + month) + " " + mnt[2] + ", " + (mnt[0]);
                }
            } else {
                dateTrans = AppUtils.getFullMonthName("" + month) + " " + mnt[2] + ", " + (mnt[0]);
            }
            return dateTrans;
        } catch (Exception ex) {
            ex.printStackTrace();
            String[] mnt = formattedDate.split("-");
            formattedDate = mnt[1] + " " + mnt[0] + " " + mnt[2];
        }

        return formattedDate;
    }

    /**
     * Handles a 3016 reply. An "Error" field whose text is "null" means success. On success it
     * rebuilds messages, imageIds and imageMessageIndexes from "Transactions", marks which rows
     * show a day header and a time, and binds a new adapter. A missing field throws JSONException,
     * which is only printed, so the screen keeps its previous contents.
     */
    public final void handleMessagesResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                // Tells other receivers once, with type "messages" and this conversation id, that
                // this thread has been opened and loaded.
                if (!homeRefreshSent) {
                    homeRefreshSent = true;
                    Intent intent = new Intent();
                    intent.setAction("homerefresh");
                    intent.putExtra("type", "messages");
                    intent.putExtra("id", messageId);
                    sendBroadcast(intent);
                }

                // The header label is overwritten with UserName, or with empty text when that
                // field is absent, replacing any title taken from the intent.
                binding.includedBinding.label2.setText(jsonObject.optString("UserName"));
                JSONArray jsonArray = jsonObject.getJSONArray("Transactions");
                // All three lists are cleared together, so that uniqueIds restart at "0" and the
                // two image lists stay parallel.
                messages.clear();
                imageIds.clear();
                imageMessageIndexes.clear();
                for (int m = 0; m < jsonArray.length(); m++) {
                    ChatMessage item = new ChatMessage();
                    // The uniqueId is the row position as a string. The tap handlers use it to
                    // find this row's place in imageMessageIndexes.
                    item.uniqueId = "" + m;
                    item.subtitleText = jsonArray.getJSONObject(m).getString("Description");
                    item.memberType = jsonArray.getJSONObject(m).getString("MemberType");
                    item.messageType = jsonArray.getJSONObject(m).getString("MessageType");
                    try {
                        // The "T" between date and time is replaced with a space before parsing.
                        // If parsing throws ParseException, timeStamp becomes empty and titleText
                        // keeps its default.
                        item.titleText = formatDate(jsonArray.getJSONObject(m).getString("CreatedDate").replace("T", " "));
                        item.timeStamp = AppUtils.formatTimeOfDay(jsonArray.getJSONObject(m).getString("CreatedDate").replace("T", " "));
                    } catch (ParseException ex) {
                        item.timeStamp = "";
                        ex.printStackTrace();
                    }

                    // The ImageID is kept in purchaseType. Only values that are non-blank and not
                    // the text "null" are added to the image lists.
                    item.purchaseType = jsonArray.getJSONObject(m).getString("ImageID");
                    item.categoryName = jsonArray.getJSONObject(m).optString("ManagerName");
                    if (item.purchaseType != null && item.purchaseType.trim().length() > 0 && !item.purchaseType.equalsIgnoreCase("null")) {
                        imageIds.add(item.purchaseType);
                        imageMessageIndexes.add(item.uniqueId);
                    }
                    // ThumbImageID is kept in purchaseAmount, and the adapter loads it with Glide
                    // as the row thumbnail.
                    item.purchaseAmount = jsonArray.getJSONObject(m).getString("ThumbImageID");
                    messages.add(item);
                }

                // Show the date header only on the first message of each day
                for (int m = 0; m < messages.size(); m++) {
                    // Row 0 always shows its day header. A later row shows it only when its label
                    // differs, case-insensitively, from the row before. For example, labels A, A,
                    // B give T, the default, and T.
                    if (m != 0) {
                        if (!messages.get(m).titleText.equalsIgnoreCase(messages.get(m - 1).titleText)) {
                            messages.get(m).hideDMY = "T";
                        }
                    } else {
                        messages.get(m).hideDMY = "T";
                    }
                }

                // Show the time only on the last message of a run from the same time, member type and manager
                for (int m = 0; m < messages.size(); m++) {

                    // Each row is compared with the next one, and the last row always shows its
                    // time. For example, times x, x, y with the same member type and manager give
                    // F, T, T. Row 0 shows its time anyway if its member type or manager differs
                    // from row 1.
                    if (m != messages.size() - 1) {
                        if (!messages.get(m).timeStamp.equalsIgnoreCase(messages.get(m + 1).timeStamp)) {
                            messages.get(m).hideHM = "T";

                        } else {
                            if (!messages.get(m).memberType.equalsIgnoreCase(messages.get(m + 1).memberType)) {
                                messages.get(m).hideHM = "T";

                            } else {
                                if (!messages.get(m).categoryName.equalsIgnoreCase(messages.get(m + 1).categoryName)) {
                                    messages.get(m).hideHM = "T";
                                } else {
                                    messages.get(m).hideHM = "F";

                                }
                            }
                        }

                    } else {
                        messages.get(m).hideHM = "T";

                    }
                }

                // An empty Transactions array leaves whichever adapter was already bound in place.
                if (messages.size() > 0) {

                    messageAdapter = new MessageAdapter(this, messages);
                    binding.recyclerView.setAdapter(messageAdapter);
                    try {
                        if (binding.recyclerView.getAdapter() != null) {
                            // Jumps to the newest message, the last index, after each reload.
                            binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // A non-"null" Error text is shown to the user as it is.
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a 4097 reply. When RetString is "1", it announces the upload over the hub with the
     * fixed text "BoomerImageUploaded", clears every piece of picked-image state so a later send
     * does not reuse it, and reloads the history. pendingRequest is cleared on any error-free
     * reply, whatever RetString holds.
     */
    public final void handleImageUploadResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String error = jsonObject.getString("Error");
            if (error.equalsIgnoreCase("null")) {
                if (jsonObject.optString("RetString").equalsIgnoreCase("1")) {
                    sendMessage("BoomerImageUploaded");
                    imagePath = null;
                    imageBytes = null;
                    imageUri = null;
                    imageBitmap = null;
                    refreshMessages();
                }
                pendingRequest = null;
            } else {
                DialogHelper.showMessageDialog(this, error);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a title-less, cancelable dialog from pop_up_pick_image, hides its unused rows and
     * relabels three options. The gallery option starts MediaInterationActivity with request code
     * 61 and the camera option with request code 20; both results return through onActivityResult.
     * The dialog is 90% as wide as the visible frame, so a 1000 px wide frame gives a 900 px
     * dialog. Any exception here is swallowed and no dialog appears.
     */
    public final void showPickImageDialog() {
        try {
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            final Dialog dialog = new Dialog(ChatScreen.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            View view2 = LayoutInflater.from(ChatScreen.this).inflate(R.layout.pop_up_pick_image, null);
            TextView headerText = view2.findViewById(R.id.header_Share);
            TextView fb = view2.findViewById(R.id.fb_poup);
            TextView gp = view2.findViewById(R.id.gp_poup);
            TextView tw = view2.findViewById(R.id.twitter_poup);
            LinearLayout l_1 = view2.findViewById(R.id.selection_layout1);
            View v_1 = view2.findViewById(R.id.view1);
            l_1.setVisibility(View.GONE);
            v_1.setVisibility(View.GONE);
            view2.findViewById(R.id.view_middle).setVisibility(View.GONE);
            view2.findViewById(R.id.RLGP_share).setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.choose_picture_from));
            fb.setText(getResources().getString(R.string.choose_picture));
            tw.setText(getResources().getString(R.string.take_a_picture));
            gp.setText(getResources().getString(R.string.choose_picture_web));
            // The dialog is dismissed before the picker starts, so it is not left open behind the
            // picker.
            fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent devices = new Intent(ChatScreen.this, MediaInterationActivity.class);
                    devices.putExtra("from", "CHATSCREEN");
                    devices.putExtra("code", "gallery");
                    devices.putExtra("mainsize", "0");
                    ChatScreen.this.startActivityForResult(devices, 61);
                }
            });
            gp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // The camera request asks for no cropping and a single picture, and names this
                    // screen through FROMCLASS.
                    Intent converter = new Intent(ChatScreen.this, MediaInterationActivity.class);
                    converter.putExtra("TODO", "Camera");
                    converter.putExtra("CROP_REQUIRED", false);
                    converter.putExtra("MultiplePics", "F");
                    converter.putExtra("FROMCLASS", "CHATSCREEN");
                    ChatScreen.this.startActivityForResult(converter, 20);
                }
            });
            dialog.setContentView(view2);
            dialog.getWindow().setLayout((int) (rectangle.width() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception ex) {

        }
    }

    /**
     * imageUri and imageBitmap are set from picker results and cleared after an upload returns
     * RetString "1".
     */
    public Uri imageUri;
    public Bitmap imageBitmap;

    /**
     * Every accepted result sets the image path, URI and MIME type and then calls uploadImage.
     * Code 63 takes its path from the static DeviceFolderActivity.selectedImagePath and needs only
     * RESULT_OK. Code 61 also needs a non-null intent with a "path" extra. Code 20 reads "path"
     * and "mime" from the intent and the bitmap from PickFromCameraorGallery.loadedBitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.logMessage("messages_track " + requestCode);

        if (requestCode == 63) {
            if (resultCode == RESULT_OK) {
                AppUtils.logMessage("messages_track 1 " + resultCode);
                AppUtils.logMessage("messages_track 2 " + DeviceFolderActivity.selectedImagePath);
                imageUri = Uri.fromFile(new File(DeviceFolderActivity.selectedImagePath));
                imagePath = DeviceFolderActivity.selectedImagePath;
                // For code 63 the MIME type is taken from AppConstants.JPEG_EXTENSION, which
                // ImageUploadTask overwrites with the MIME type of each upload.
                mimeType = AppConstants.JPEG_EXTENSION;
                uploadImage();
            }
        } else if (resultCode == RESULT_OK && requestCode == 61 && data != null) {
            if (data.hasExtra("path")) {
                try {
                    // The progress dialog is hidden again before uploadImage, because
                    // ImageUploadTask shows its own in onPreExecute.
                    ProgressHelper.showProgress(this, getResources().getString(R.string.progress_dialog_message));

                    imagePath = data.getStringExtra("path");
                    imageUri = Uri.fromFile(new File(imagePath));
                    imageBitmap = PickFromCameraorGallery.loadedBitmap;
                    mimeType = data.getStringExtra("mime");
                    ProgressHelper.hideProgress();
                    uploadImage();
                } catch (Exception ex) {
                    ProgressHelper.hideProgress();
                    ex.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 20) {
            imagePath = data.getStringExtra("path");
            imageUri = Uri.fromFile(new File(imagePath));
            imageBitmap = PickFromCameraorGallery.loadedBitmap;
            mimeType = data.getStringExtra("mime");
            uploadImage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home_back:
                finish();
                break;
            case R.id.rl_attachment:
                showPickImageDialog();
                break;
            case R.id.rl_send:
                AppUtils.logMessage("hub_stauus 1 : " + chatHubClient);
                AppUtils.logMessage("hub_stauus 2 : " + hubConnection.getState());
                AppUtils.logMessage("hub_stauus 3 : " + hubConnection);
                if (binding.editText.getText().toString().trim().length() > 0) {
                    sendMessage(binding.editText.getText().toString().trim());
                    binding.editText.setText("");
                } else if (imagePath != null) {
                    byte[] imageBytes = this.imageBytes;
                }
                break;
        }
    }


    /**
     * An inner class, so it reads the activity's bubblePadding, imageIds and imageMessageIndexes
     * directly. It binds each ChatMessage to a chat_screen_list_item row through TopBarBinding.
     */
    public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

        public int selectedIndex = -1;

        public List<ChatMessage> messages;
        public Context context;

        public class MessageViewHolder extends RecyclerView.ViewHolder {

            public TopBarBinding binding;

            public MessageViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
                // Uses the bubblePadding value computed in setupLayoutSizes when the holder is
                // created.
                binding.closeLayout.setPadding(0, bubblePadding, 0, 0);
            }

            public TopBarBinding getBinding() {
                return binding;
            }


        }


        /**
         * Keeps the caller's list reference. handleMessagesResponse passes the activity's messages
         * list.
         */
        public MessageAdapter(Context context, List<ChatMessage> messages) {
            this.messages = messages;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(final MessageViewHolder holder, final int position) {
            final ChatMessage item = messages.get(position);

            if (item.hideDMY.equalsIgnoreCase("T")) {
                holder.getBinding().dropDownLayout.setVisibility(View.VISIBLE);

            } else {
                holder.getBinding().dropDownLayout.setVisibility(View.GONE);

            }
            holder.getBinding().titleText.setText(item.titleText.trim());
            if (!item.memberType.equalsIgnoreCase("C") && !item.memberType.equalsIgnoreCase("")) {
                holder.getBinding().rightContainer.setVisibility(View.VISIBLE);
                holder.getBinding().leftContainer.setVisibility(View.GONE);
                // Text is shown only when it is non-null, non-blank and not the literal "null";
                // otherwise its bubble is hidden.
                if (item.subtitleText != null && item.subtitleText.trim().length() > 0 && !item.subtitleText.equalsIgnoreCase("null") && !item.subtitleText.equalsIgnoreCase("")) {
                    holder.getBinding().secondLabel.setText(item.subtitleText);
                    holder.getBinding().secondLabel.setVisibility(View.VISIBLE);
                    holder.getBinding().rightTwoLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().rightTwoLayout.setVisibility(View.GONE);
                    holder.getBinding().secondLabel.setVisibility(View.GONE);
                }
                try {
                    // A manager name that is present gives the text "name - time"; otherwise the
                    // time alone is shown.
                    if (item.categoryName != null && item.categoryName.trim().length() > 0 && !item.categoryName.equalsIgnoreCase("null")) {
                        holder.getBinding().thirdLabel.setText(item.categoryName + " - " + item.timeStamp);
                    } else {
                        holder.getBinding().thirdLabel.setText(item.timeStamp);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    holder.getBinding().thirdLabel.setText(item.timeStamp);
                }
                // hideHM "T" keeps the time visible. "F" hides it on rows that are followed by a
                // row with the same time, member type and manager.
                if (item.hideHM.equalsIgnoreCase("T")) {
                    holder.getBinding().thirdLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().thirdLabel.setVisibility(View.GONE);
                }

                // The thumbnail source is the ThumbImageID value; a blank value or "null" hides
                // the image and its layout.
                if (item.purchaseAmount != null && item.purchaseAmount.trim().length() > 0 && !item.purchaseAmount.equalsIgnoreCase("null") && !item.purchaseAmount.equals("")) {
                    Glide.with(ChatScreen.this).load(item.purchaseAmount).into(holder.getBinding().dropDownImage);
                    holder.getBinding().dropDownImage.setVisibility(View.VISIBLE);
                    holder.getBinding().rightDummyLayout.setVisibility(View.VISIBLE);

                } else {
                    holder.getBinding().dropDownImage.setVisibility(View.GONE);
                    holder.getBinding().rightDummyLayout.setVisibility(View.GONE);
                }
            } else {

                holder.getBinding().leftContainer.setVisibility(View.VISIBLE);
                holder.getBinding().rightContainer.setVisibility(View.GONE);
                if (item.subtitleText != null && item.subtitleText.trim().length() > 0 && !item.subtitleText.equalsIgnoreCase("null") && !item.subtitleText.equalsIgnoreCase("")) {
                    holder.getBinding().subtitleText.setText(item.subtitleText);
                    holder.getBinding().subtitleText.setVisibility(View.VISIBLE);
                    holder.getBinding().helpLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().subtitleText.setVisibility(View.GONE);
                    holder.getBinding().helpLayout.setVisibility(View.GONE);
                }
                holder.getBinding().firstLabel.setText(item.timeStamp);
                if (item.hideHM.equalsIgnoreCase("T")) {
                    holder.getBinding().firstLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().firstLabel.setVisibility(View.GONE);
                }

                if (item.purchaseAmount != null && item.purchaseAmount.trim().length() > 0 && !item.purchaseAmount.equalsIgnoreCase("null") && !item.purchaseAmount.equals("")) {
                    Glide.with(ChatScreen.this).load(item.purchaseAmount).into(holder.getBinding().closeImage);
                    holder.getBinding().closeImage.setVisibility(View.VISIBLE);
                    holder.getBinding().midelLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().midelLayout.setVisibility(View.GONE);
                    holder.getBinding().closeImage.setVisibility(View.GONE);
                }
            }

            // A tap opens LargeImageScrollingActivityNew with the whole imageIds list, starting at
            // this message's index in imageMessageIndexes, or at 0 when the message has no entry.
            // For example, with indexes ["1", "3"], tapping row 3 sends CurrentItem 1. The size
            // check stops the two lists from being used when they are out of step.
            holder.getBinding().rightDummyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imageIds != null && imageIds.size() > 0) {
                        if (imageIds.size() == imageMessageIndexes.size()) {
                            int currentPos = 0;
                            if (imageMessageIndexes.contains(item.uniqueId)) {
                                currentPos = imageMessageIndexes.indexOf(item.uniqueId);
                            }
                            Intent intent = new Intent(ChatScreen.this, LargeImageScrollingActivityNew.class);
                            intent.putStringArrayListExtra("imageArray", imageIds);
                            intent.putExtra("CurrentItem", currentPos);
                            startActivity(intent);
                        }
                    }

                }
            });

            // The same viewer launch for the left-side thumbnail layout. Both listeners are set on
            // every row, and a hidden layout cannot be tapped.
            holder.getBinding().midelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imageIds != null && imageIds.size() > 0) {
                        if (imageIds != null && imageIds.size() > 0) {
                            if (imageIds.size() == imageMessageIndexes.size()) {
                                int currentPos = 0;
                                if (imageMessageIndexes.contains(item.uniqueId)) {
                                    currentPos = imageMessageIndexes.indexOf(item.uniqueId);
                                }
                                Intent intent = new Intent(ChatScreen.this, LargeImageScrollingActivityNew.class);
                                intent.putStringArrayListExtra("imageArray", imageIds);
                                intent.putExtra("CurrentItem", currentPos);
                                startActivity(intent);
                            }
                        }
                    }

                }
            });
            // Forces the binding to apply its changes immediately, within this bind pass.
            holder.getBinding().executePendingBindings();

        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_screen_list_item, parent, false);
            MessageViewHolder booking_orderViewHolder = new MessageViewHolder(view);
            return booking_orderViewHolder;
        }


        @Override
        public int getItemCount() {
            return messages != null ? messages.size() : 0;
        }


    }

    /**
     * Sends through the hub, not over HTTP. It invokes "Send" with one map that holds the account
     * id as both AccountID and ManagerID, the business id, the conversation id, MemberType "M" and
     * source "app". The message argument is sent as given; callers pass trimmed text or the upload
     * marker. The history reloads when a matching broadcastMessage arrives. chatHubClient must be
     * set by setupHub first.
     */
    public void sendMessage(String message) {
        String textToSend = binding.editText.getText().toString();
        JSONObject jsonObject = new JSONObject();
        HashMap<String, String> param = new HashMap<>();
        param.put("AccountID", AppPrefs.getAccountId(this));
        param.put("MsgId", messageId);
        param.put("ManagerID", AppPrefs.getAccountId(this));
        param.put("BusinessId", AppPrefs.getBusinessId(this));
        param.put("Message", message);
        param.put("MemberType", "M");
        param.put("PageNumber", "1");
        param.put("MessageLogId", "");
        param.put("MsgSource", "app");

        String uniqueId = "" + jsonObject.toString();

        chatHubClient.invoke("Send", param);
    }

    /**
     * Handles a 3017 reply. On an error-free reply it stores RetString, clears the input and
     * reloads the history; otherwise it shows the Error text.
     */
    public final void handleSendResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                sentMessageId = jsonObject.getString("RetString");
                binding.editText.setText("");
                refreshMessages();
            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Builds a fresh HubConnection and proxy, wires the callbacks and starts the connection. On a
     * connection error it stops this connection and calls itself, which replaces both fields with
     * new objects; later invocations then use the new proxy. The footer is enabled both on connect
     * and when start completes.
     */
    public final void setupHub() {
        managerId = AppPrefs.getAccountId(this);
        typeRegistry.registerTypeAdapter(BroadcastMessage.class, new MyDeserializer());
        hubConnection = new HubConnection(hubUrl);
        chatHubClient = hubConnection.createHubProxy(hubName);
        hubConnection.error(new ErrorCallback() {
            @Override
            public void onError(Throwable error) {
                // The failed connection is stopped before being replaced, so it is not kept
                // running alongside the new one.
                hubConnection.stop();
                setupHub();
            }
        });
        hubConnection.connected(new Runnable() {
            @Override
            public void run() {
                binding.footerLayout.setEnabled(true);
            }
        });
        hubConnection.closed(new Runnable() {
            @Override
            public void run() {

            }
        });

        hubConnection.start().done(new Action<Void>() {
            @Override
            public void run(Void aVoid) throws Exception {
                binding.footerLayout.setEnabled(true);
            }
        });
        // Receives every raw hub frame. The work is moved to the UI thread because the handlers
        // below change views and play sounds.
        hubConnection.received(new MessageReceivedHandler() {
            @Override
            public void onMessageReceived(final JsonElement element) {
                ChatScreen.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // Frames without an "M" method field are ignored.
                        if (element.getAsJsonObject().get("M") == null) {
                            return;
                        }
                        String methodName = element.getAsJsonObject().get("M").getAsString();


                        // Deserializes with MyDeserializer and acts only when the broadcast names
                        // this conversation. It sets pendingRefresh and reloads the history, then
                        // stops and releases a player that is still playing. The in_coming sound
                        // is used for source "W" and out_going otherwise. Any failure is only
                        // printed.
                        if (methodName.equals("broadcastMessage")) {
                            Gson gsonConverter = typeRegistry.create();
                            try {
                                BroadcastArgs result = gsonConverter.fromJson(element, BroadcastMessage.class).getArgs();
                                if (messageId.equalsIgnoreCase(result.getMessageId())) {
                                    pendingRefresh = true;
                                    refreshMessages();
                                    try {
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                        }
                                        if (result.getSource() != null && result.getSource().equalsIgnoreCase("W")) {
                                            mediaPlayer = MediaPlayer.create(ChatScreen.this, R.raw.in_coming);
                                        } else {
                                            mediaPlayer = MediaPlayer.create(ChatScreen.this, R.raw.out_going);
                                        }
                                        mediaPlayer.start();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (methodName.equals("sayWhoIsTyping")) {
                            // Argument 0 of "A" is the conversation id and argument 1 is the
                            // source; only source "W" for this conversation shows the typing
                            // label. new Handler() binds to the main looper because this code runs
                            // on the UI thread, and it clears the label text 3000 ms later.
                            JsonArray jsonArray = element.getAsJsonObject().get("A").getAsJsonArray();
                            if (jsonArray.get(0).getAsString().equalsIgnoreCase(messageId) && jsonArray.get(1).getAsString().equalsIgnoreCase("W")) {
                                binding.titleView.setText(R.string.typeing_lable);
                                binding.headerLayout.setVisibility(View.VISIBLE);
                                ChatScreen.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (binding.headerLayout != null) {
                                                    AppConstants.businessType = messageId;
                                                    binding.titleView.setText("");
                                                }
                                            }
                                        }, 3000);
                                    }
                                });
                            }
                        } else if (methodName.equals("broadcastConnected")) {
                            // Reads the first argument of a broadcastConnected frame without
                            // storing it.
                            JsonArray jsonArray = element.getAsJsonObject().get("A").getAsJsonArray();
                            jsonArray.get(0).getAsString();
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chat_screen);
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        hubUrl = ApiUrls.chatBaseUrl;
        setupHub();
        if (AppUtils.checkLollipopOrLater()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.gradient_end));
        }
        Intent intent = getIntent();
        if (intent.hasExtra("title") && !intent.getStringExtra("title").equalsIgnoreCase("null") && intent.getStringExtra("title") != null) {
            binding.includedBinding.label2.setText(intent.getStringExtra("title"));
        }

        if (intent.hasExtra("MessageID") && !intent.getStringExtra("MessageID").equalsIgnoreCase("null") && intent.getStringExtra("MessageID") != null) {
            messageId = intent.getStringExtra("MessageID");
        }
        // Publishes the open conversation id through a shared static field, which onDestroy clears
        // again.
        AppConstants.businessType = messageId;
        if (intent.hasExtra("userID") && !intent.getStringExtra("userID").equalsIgnoreCase("null") && intent.getStringExtra("userID") != null) {
            userId = intent.getStringExtra("userID");
        }

        if (intent.hasExtra("locationID") && !intent.getStringExtra("locationID").equalsIgnoreCase("null") && intent.getStringExtra("locationID") != null) {
            locationId = intent.getStringExtra("locationID");
        }
        // Marks the screen as subscribed in the shared flag. The lifecycle methods below keep this
        // flag true while the screen is started or resumed and set it false on pause or stop.
        AppConstants.isSubscribed = true;
        initViews();
    }

    @Override
    public void onDestroy() {
        if (MessagesFragment.instance != null) {
            MessagesFragment.instance.reload();
        }
        AppConstants.isSubscribed = false;
        locationId = "";
        AppConstants.businessType = "";
        if (hubConnection != null) {
            try {
                hubConnection.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        instance = null;
        messageId = "";
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConstants.isSubscribed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstants.isSubscribed = true;
    }

    @Override
    public void onStart() {
        // Sets the flag before super.onStart, while the other lifecycle methods set it after
        // calling super.
        AppConstants.isSubscribed = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppConstants.isSubscribed = false;
    }

    /**
     * Must follow setupHub, because the TextWatcher and the send handler use chatHubClient. It
     * sizes the layout, configures the list, hooks up typing notices and click targets, creates
     * the first sound player and requests the history.
     */
    public final void initViews() {
        setupLayoutSizes();
        app = (BaseApplicationBM) this.getApplication();

        binding.recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short conversation anchored to the bottom, next to the
        // input field.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.includedBinding.iconFour.setImageResource(R.mipmap.ic_back);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                HashMap<String, String> param = new HashMap<>();
                param.put("MsgId", messageId);
                param.put("Source", "A");
                chatHubClient.invoke("SayWhoIsTyping", param);
                AppConstants.businessType = messageId;

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // These four views share onClick, which switches on the view id and acts only on the back,
        // attachment and send ids.
        binding.footerLayout.setOnClickListener(this);
        binding.includedBinding.panel3.setOnClickListener(this);
        binding.includedBinding.panel1.setOnClickListener(this);
        binding.containerLayout.setOnClickListener(this);
        // Gives the broadcast handler a non-null player on its first call to isPlaying.
        mediaPlayer = MediaPlayer.create(ChatScreen.this, R.raw.in_coming);

        // The first history load; later loads come from sends, uploads and hub broadcasts.
        refreshMessages();
    }

    @Override
    public void onStringResponse(int resCode, String response, Boolean goBack) throws Exception {
        ProgressHelper.hideProgress();
        if (!goBack) {
            if (response != null && response.length() > 0) {

                switch (resCode) {
                    case 3017:
                        handleSendResponse(response);
                        break;
                    case 3016:
                        // Any history reply clears pendingRefresh, so the next ordinary reload
                        // uses the default flag again.
                        pendingRefresh = false;
                        handleMessagesResponse(response);
                        break;
                    case 4097:
                        handleImageUploadResponse(response);
                        break;
                }
            }

        }
    }

    /**
     * Compresses the picked image off the UI thread and then posts it. onPreExecute replaces any
     * visible progress dialog with a fresh one. doInBackground stores the result of
     * app.compressImage in imageBytes and swallows errors. onPostExecute runs on the UI thread and
     * dispatches request 4097 with the bytes and the list [messageId, locationId].
     */
    public class ImageUploadTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... unsued) {
            try {
                imageBytes = app.compressImage(imagePath);
            } catch (Exception ex) {

            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The MIME type is stored in the shared constant before the upload request is created.
            AppConstants.JPEG_EXTENSION = mimeType;
            if (imageBytes != null) {
                ArrayList<String> fileNames = new ArrayList<>();
                fileNames.add(messageId);
                fileNames.add(locationId);
                // Passing false as the final argument, the same value refreshMessages uses after a
                // broadcast. The reply reaches handleImageUploadResponse through onStringResponse,
                // which also hides the progress dialog.
                new ApiRequest(ChatScreen.this, 4097, imageBytes, fileNames, ChatScreen.this, false).dispatchRequest();
            } else {
                // With no bytes nothing is sent, so the progress dialog is dismissed here instead
                // of by a reply.
                ProgressHelper.hideProgress();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(ChatScreen.this, ChatScreen.this.getResources().getString(R.string.progress_dialog_message));
        }
    }

}
