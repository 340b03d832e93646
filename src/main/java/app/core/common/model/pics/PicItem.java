package app.core.common.model.pics;

import android.graphics.Bitmap;

/** One picture picked for upload: where it came from (source), its paths, bitmap and crop state. */
public class PicItem {
    public String source;
    public String path;
    public String realPath;
    public String webPath;
    public String uri;
    public String tag;
    public String cropped = "F";
    public Bitmap bitmap;
}
