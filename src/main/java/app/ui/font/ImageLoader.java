package app.ui.font;

import android.widget.ImageView;

import co.valrinia.marketing.R;

import com.bumptech.glide.Glide;

public class ImageLoader {

    /**
     * Uses the view's own context; R.mipmap.ic_laptop is passed as both placeholder and error image.
     */
    public static void loadUrl(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext()).load(imageUrl).placeholder(R.mipmap.ic_laptop).error(R.mipmap.ic_laptop).into(imageView);
    }

    public static void loadResourceId(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
