/*
 * Resets AddEditService's picture state: the path is emptied, the bytes are dropped,
 * isImageSelected becomes false and deleteImage becomes "T". The photo view is then hidden and the
 * empty upload placeholder is shown. RemoveImageListener reuses this after closing its own dialog.
 */
package app.core.common.services;

import android.view.View;

import app.util.AppConstants;
import co.valrinia.marketing.R;
import co.valrinia.marketing.services.AddEditService;

/**
 * Takes the service picture away; saving then tells the server to delete it.
 */
public class ClearImageListener implements View.OnClickListener {

    public final AddEditService service;

    public ClearImageListener(AddEditService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.imagePath = "";
        service.byte1 = null;
        service.isImageSelected = false;
        // This flag is set even if no picture was stored, so it stays "T" until something else
        // resets it.
        service.deleteImage = "T";
        service.binding.photoThree.setImageDrawable(null);
        service.binding.photoThree.setVisibility(View.GONE);
        service.binding.photoFive.setVisibility(View.VISIBLE);
        service.binding.photoFour.setBackground(service.getResources().getDrawable(R.drawable.home_round_bg));
        service.binding.photoFour.setAlpha(0.3f);
        // The placeholder in the upload text becomes a line break, which splits the caption over
        // two lines.
        service.binding.actionText.setText(service.getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
        service.binding.actionText.setTextColor(service.getResources().getColor(R.color.noimage_txt_color));
    }
}
