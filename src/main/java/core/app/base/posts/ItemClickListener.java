/*
 * Opens the tapped row for editing in the screen that matches the list's mode. With mode "T" the
 * offer fields go to CreateOffer; otherwise the post fields go to CreatePost. Both get type "E"
 * and the mode's request code, 9 for offers and 8 for posts, the same codes the add button uses.
 */
package core.app.base.posts;

import android.content.Intent;
import android.view.View;

import co.valrinia.marketing.R;
import co.valrinia.marketing.posts.CreateOffer;
import co.valrinia.marketing.posts.CreatePost;
import co.valrinia.marketing.posts.PostAndOffers;
import core.app.base.posts.model.PostOfferItem;

/** A row of the list: opens its offer (request 9) or post (request 8) for editing. */
public class ItemClickListener implements View.OnClickListener {
    public final PostAndOffers activity;
    public final PostOfferItem item;

    public ItemClickListener(PostAndOffers activity, PostOfferItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (PostAndOffers.mode.equalsIgnoreCase("T")) {
            intent = new Intent(activity, CreateOffer.class);
            intent.putExtra("id", item.offerId);
            // Keys are used exactly as written here, including "titile", "desp" and "visbility",
            // so the receiving screen must look them up by these same strings.
            intent.putExtra("titile", item.offerTitle);
            intent.putExtra("desp", item.offerDescription);
            intent.putExtra("image", item.offerImageId);
            intent.putExtra("start_date", item.startDateValue);
            intent.putExtra("end_date", item.endDateValue);
            // "expire_display" carries the start date's display text and "expire_display_end"
            // carries the end date's.
            intent.putExtra("expire_display", item.startDateDisplay);
            intent.putExtra("expire_display_end", item.endDateDisplay);
            intent.putExtra("applto", item.applyTo);
            intent.putExtra("appltoID", item.applyToId);
            intent.putExtra("appltodisplay", item.applyToDisplay);
            intent.putExtra("discounttype", item.couponTypeId);
            intent.putExtra("discount", item.discount);
            intent.putExtra("code", item.couponCode);
            intent.putExtra("visbility", item.isPublic);
            intent.putExtra("limit", item.limitPerUser);
            intent.putExtra("ShareUrl", item.offerShareUrl);
        } else {
            intent = new Intent(activity, CreatePost.class);
            intent.putExtra("id", item.postId);
            intent.putExtra("title", item.title);
            intent.putExtra("post", item.post);
            intent.putExtra("link", item.linkUrl);
            intent.putExtra("image", item.imageId);
            intent.putExtra("youtube", item.youtubeLink);
            intent.putExtra("ShareUrl", item.shareUrl);
        }
        intent.putExtra("type", "E");
        // The mode is checked again here, so the intent's class and the request code follow the
        // same test.
        activity.startActivityForResult(intent, PostAndOffers.mode.equalsIgnoreCase("T") ? 9 : 8);
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
