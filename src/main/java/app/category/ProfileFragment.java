/*
 * Inflates the user_profile layout, shows the stored business name and wires each row to its
 * screen, with log out going through a confirmation dialog. Confirming sends request 4032 with
 * this fragment as the callback, so the server's reply comes back to onStringResponse. There a
 * success ends the session through Home, and an error text is shown in a dialog. Home calls
 * handlePickedMedia with a picked image, which is shown in the profile picture view.
 */
package app.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import app.databinding.FormBinding2;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.DialogBuilder;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.ReferFeaturesList;
import co.valrinia.marketing.home.SupportScreen;
import co.valrinia.marketing.home.changeMobileNumber.ChangeNumberPreview;

/**
 * The "account" section of Home's pager: the business name, and the rows that open changing the
 * mobile number, the referral cards, support and log out. Log out ends the session on the server
 * first (4032, as NoBusinessScreen does), then clears it on the device. Home hands it the image
 * picked for the profile picture (request codes 20 and 61).
 */
public class ProfileFragment extends Fragment implements StringCallback {

    /**
     * Null until onCreateView runs, which is why handlePickedMedia checks it before touching a
     * view.
     */
    public FormBinding2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile, container, false);
        binding.editTwo.setText(AppPrefs.getBusinessName(getActivity()));
        binding.rowEleven.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChangeNumberPreview.class)));
        binding.rowSix.setOnClickListener(v -> startActivity(new Intent(getActivity(), ReferFeaturesList.class)));
        binding.rowEight.setOnClickListener(v -> startActivity(new Intent(getActivity(), SupportScreen.class)));
        // Nothing is sent when the dialog opens; only its OK button calls sendLogoutRequest.
        binding.rowThree.setOnClickListener(v -> DialogBuilder.buildConfirmDialog(getActivity(),
                getString(R.string.alert_logout), getString(R.string.okay), (dialog, which) -> sendLogoutRequest()).show());
        return binding.getRoot();
    }

    private void sendLogoutRequest() {
        try {
            // Both pair values are passed as the literal text "null", and BusinessID is then added
            // as an empty string.
            JSONObject param = new JsonParams().buildParamsWithPair(true, false, false, getActivity(), "null", "null");
            param.put("BusinessID", "");
            // Passing this as the callback routes the reply to onStringResponse under code 4032.
            new ApiRequest(getActivity(), 4032, param, this, true).dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean gzipUsed) throws Exception {
        // Progress is hidden for every reply, including those that the next check drops.
        ProgressHelper.hideProgress();
        // Only plain replies to 4032 that have a body go on. A null gzipUsed counts as not gzip,
        // because Boolean.TRUE.equals(null) is false.
        if (requestCode != 4032 || Boolean.TRUE.equals(gzipUsed) || response == null) {
            return;
        }
        JSONObject json = new JSONObject(response);
        // The text "null", in any letter case, means success. If there is no Error key, getString
        // throws, and the exception leaves this method.
        if (json.getString("Error").equalsIgnoreCase("null")) {
            // If the host activity is not Home, a successful reply changes nothing on the device.
            if (getActivity() instanceof Home) {
                ((Home) getActivity()).logout();
            }
        } else {
            DialogHelper.showMessageDialog(getActivity(), json.getString("Error"));
        }
    }

    /**
     * requestCode is not checked, so any result with a data Uri replaces the picture.
     */
    public void handlePickedMedia(int requestCode, Intent data) {
        if (binding != null && data != null && data.getData() != null) {
            binding.iconFive.setImageURI(data.getData());
        }
    }
}
