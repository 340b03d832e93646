// Stand-in for QRCodeReaderView (not served by Maven Central): a plain surface; no camera is read here.
// The camera is a device: a scanned text is handed in through decode(text), which passes it to the
// listener while the camera is started.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QRCodeReaderView extends SurfaceView {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean started;
    private long autofocusInterval;

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setAutofocusInterval(long millis) {
        autofocusInterval = millis;
    }

    public void setBackCamera() {
    }

    public void startCamera() {
        started = true;
    }

    public void stopCamera() {
        started = false;
    }

    /** What the camera would report on reading a code. */
    public void decode(String text) {
        if (started && listener != null) {
            listener.onQRCodeRead(text, new PointF[0]);
        }
    }
}
