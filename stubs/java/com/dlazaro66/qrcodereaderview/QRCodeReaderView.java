// Stand-in for QRCodeReaderView (not served by Maven Central): a plain surface; no camera is read here.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QRCodeReaderView extends SurfaceView {

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
