package app.ui.font;

import android.widget.ImageView;

import co.valrinia.marketing.R;

import e.d.a.i_2;

public class ImageLoader {

    /**
     * Uses the view's own context; R.mipmap.ic_laptop is passed to both K and F.
     */
    public static void loadUrl(ImageView imageView, String imageUrl) {
        i_2.x(imageView.getContext()).x(imageUrl).K(R.mipmap.ic_laptop).F(R.mipmap.ic_laptop).m(imageView);
    }

    public static void loadResourceId(ImageView imageView, int resId) {
        i_2.x(imageView.getContext()).w(resId).m(imageView);
    }
}
