// Stand-in for ImageCropView (not served by Maven Central): an image view.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
