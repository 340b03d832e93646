package app.media2;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Status defaults to "F"; image fields start null, and label stays null until assigned.
 */
public class MediaItem {
    public String id = "";
    public String name = "";
    public String status = "F";
    public String description = "";
    public String url = "";
    public Bitmap image = null;
    public byte[] imageData = null;
    public boolean selected = false;
    public Uri imageUri = null;
    public String label;

    public MediaItem() {}
}
