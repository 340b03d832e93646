package app.media2;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A website cover picture. uploadedFlag defaults to "F"; image fields start null, and localPath
 * stays null until assigned.
 */
public class MediaItem {
    public String coverId = "";
    public String mimeType = "";
    public String uploadedFlag = "F";
    public String tagline = "";
    public String imageUrl = "";
    public Bitmap bitmap = null;
    public byte[] pixelData = null;
    public boolean isNew = false;
    public Uri localUri = null;
    public String localPath;

    public MediaItem() {}
}
