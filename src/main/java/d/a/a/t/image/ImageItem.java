/*
 * Plain holder for an item's texts, optional bitmap and list position.
 */
package d.a.a.t.image;

import android.graphics.Bitmap;

public class ImageItem {

	public String title = "";

	public String subtitle = "";

	public String status = "";

	public String code = "";

	public Bitmap image = null;

	public int position;

}
