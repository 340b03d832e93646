/*
 * Shows a list of image sources as zoomable pages in a ViewPager. instantiateItem builds one
 * gesture image view for a position, loads that entry of items into it with Glide, adds it to the
 * container and returns the view itself as the page key. isViewFromObject and destroyItem then
 * work on that same view object. getCount reads the size of items, so the list the pager asks
 * about must match it.
 */
package d.a.a.k0.pager;

import android.app.Activity;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    public ArrayList<String> items = new ArrayList<>();
    public ViewPager viewPager;
    public Activity activity;

    /**
     * The list is stored as passed in, so later changes to it change what getCount and
     * instantiateItem see.
     */
    public ImagePagerAdapter(Activity activity, ArrayList<String> items, ViewPager viewPager) {
        this.items = items;
        this.viewPager = viewPager;
        this.activity = activity;
    }

    /**
     * The object is the view returned by instantiateItem, so removing it detaches that page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        GestureImageView mImageView = new GestureImageView(activity);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Pan, zoom up to 2x and double tap are on, rotation is off, and the image is centered
        // rather than stretched to fill.
        mImageView.getController().getSettings().setPanEnabled(true).setZoomEnabled(true).setDoubleTapEnabled(true).setRotationEnabled(false).setRestrictRotation(false).setMaxZoom(2f).setFillViewport(false).setGravity(Gravity.CENTER);
        // Ties the gestures to the pager, so horizontal swipes can still change pages.
        mImageView.getController().enableScrollInViewPager(viewPager);

        // A new signature on every load keeps the image from being served from cache
        Glide.with(activity).load(items.get(position)).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).into(mImageView);
        mImageView.getController().getSettings().enableGestures();
        // Every callback is empty or returns false, so this listener consumes no touch event.
        mImageView.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onUpOrCancel(MotionEvent motionEvent) {

            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public void onDown(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                return false;
            }
        });

        ((ViewPager) container).addView(mImageView, 0);
        // The view doubles as the key object for this position.
        return mImageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, matching the key returned by instantiateItem.
        return view == (View) object;
    }

    @Override
    public Parcelable saveState() {
        // Null means no adapter state is saved.
        return null;
    }
}
