package app.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FormBinding2;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.ReferFeaturesList;
import co.valrinia.marketing.home.SupportScreen;
import co.valrinia.marketing.home.changeMobileNumber.ChangeNumberPreview;

/**
 * The "account" section of Home's pager: the business name, and the rows that open changing the
 * mobile number, the referral cards, support and log out. Home hands it the image picked for the
 * profile picture (request codes 20 and 61).
 */
public class ProfileFragment extends Fragment {

    public FormBinding2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile, container, false);
        binding.editTwo.setText(AppPrefs.getBusinessName(getActivity()));
        binding.rowEleven.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChangeNumberPreview.class)));
        binding.rowSix.setOnClickListener(v -> startActivity(new Intent(getActivity(), ReferFeaturesList.class)));
        binding.rowEight.setOnClickListener(v -> startActivity(new Intent(getActivity(), SupportScreen.class)));
        binding.rowThree.setOnClickListener(v -> {
            if (getActivity() instanceof Home) {
                ((Home) getActivity()).logout();
            }
        });
        return binding.getRoot();
    }

    public void handlePickedMedia(int requestCode, Intent data) {
        if (binding != null && data != null && data.getData() != null) {
            binding.iconFive.setImageURI(data.getData());
        }
    }
}
