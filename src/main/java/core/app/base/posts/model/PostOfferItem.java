package core.app.base.posts.model;

/**
 * One row of the posts and offers list: an offer (title, image, coupon, discount, dates and what it
 * applies to) or a post (text, link, image or YouTube video), as the list response gives it.
 */
public class PostOfferItem {
    public String offerId = "", offerTitle = "", offerDescription = "", offerImageId = "", offerThumbId = "";
    public String startDate = "", validFrom = "", startDateValue = "", startDateDisplay = "", endDateValue = "", endDateDisplay = "";
    public String applyTo = "", applyToId = "", applyToDisplay = "", couponTypeId = "", couponCode = "", discount = "";
    public String isPublic = "", limitPerUser = "", offerShareUrl = "";
    public String postId = "", post = "", displayPost = "", title = "", linkUrl = "", imageId = "", thumbImageId = "";
    public String createdOn = "", shareUrl = "", youtubeLink = "", youtubeId = "", mediaType = "";
}
