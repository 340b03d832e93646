/*
 * Shows a plain list of titles of either offers or posts, chosen by the static offersMode flag
 * when each request is sent. Creating the view or calling onMediaSelected requests page 1 of 3001
 * (offers) or 3002 (posts). The string callback then replaces the list's contents with the titles
 * from the reply.
 */
package app.posts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

/**
 * The "Posts" and "Offers" sections of Home's pager: the business's posts (3002) or offers (3001),
 * as offersMode chooses ("T" offers, "F" posts), one title a row.
 */
public class PostsFragment extends Fragment implements StringCallback {

    /**
     * Static and read on every reload, so changing it affects the next request of every instance.
     */
    public static String offersMode = "F";

    public ListView listView;
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        reloadPosts();
        return listView;
    }

    public void reloadPosts() {
        // A detached fragment has no activity to build the request with, so the reload is skipped.
        if (getActivity() == null) {
            return;
        }
        new ApiRequest(getActivity(), offersMode.equalsIgnoreCase("T") ? 3001 : 3002, new JsonParams().buildParamsWithPair(true, true, false,
                getActivity(), "PageNumber", "1"), this, true).dispatchRequest();
    }

    public void onMediaSelected() {
        reloadPosts();
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean error) throws Exception {
        // An error, a null reply or an empty reply leaves the current titles unchanged.
        if (error || response == null || response.length() == 0) {
            return;
        }
        JSONObject object = new JSONObject(response);
        // The request code of the reply, not offersMode, picks the array, so a reply still follows
        // the mode its request was sent with.
        JSONArray array = requestCode == 3001 ? object.optJSONArray("offers") : object.optJSONArray("posts");
        titles.clear();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // A post without "Title" falls back to its "Post" text. An offer without "Title" gets
            // an empty string.
            titles.add(requestCode == 3001 ? item.optString("Title") : item.optString("Title", item.optString("Post")));
        }
        adapter.notifyDataSetChanged();
    }
}
