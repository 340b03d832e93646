/*
 * Stores final typed references to the views of a profile-edit screen: one avatar circle, one name
 * field, three images, five containers and a title. A concrete subclass passes them in once. No
 * binding state or logic exists here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.CustomCircleView;

public abstract class ProfileEditBinding extends ViewDataBinding
{
    /**
     * Custom circle type, so its own methods are reachable without a cast.
     */
    public final CustomCircleView avatarCircle;
    public final EditText nameInput;
    public final ImageView closeButton;
    public final ImageView cameraButton;
    public final ImageView galleryButton;
    public final RelativeLayout topLayout;
    public final RelativeLayout nameLayout;
    public final RelativeLayout phoneLayout;
    public final RelativeLayout emailLayout;
    public final RelativeLayout bottomLayout;
    public final TextView titleText;
    /**
     * Parameters follow the field declaration order. The three ImageViews and five RelativeLayouts
     * sit in runs, so a swapped pair compiles and points a field at the wrong view.
     */
    public ProfileEditBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final CustomCircleView avatarCircle, final EditText nameInput, final ImageView closeButton, final ImageView cameraButton, final ImageView galleryButton, final RelativeLayout topLayout, final RelativeLayout nameLayout, final RelativeLayout phoneLayout, final RelativeLayout emailLayout, final RelativeLayout bottomLayout, final TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarCircle = avatarCircle;
        this.nameInput = nameInput;
        this.closeButton = closeButton;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.topLayout = topLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
    }
}
