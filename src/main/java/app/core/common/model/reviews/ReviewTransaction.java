package app.core.common.model.reviews;

/** One message of a review's thread: the customer's or the business's (memberType "M") reply. */
public class ReviewTransaction {
    public String comment;
    public String memberType;
    public String createdOn;
    public String userName;
    public String picture;
}
