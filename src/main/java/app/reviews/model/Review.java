package app.reviews.model;

/** One customer review of the reviews list. */
public class Review {
    public String reviewId;
    public String userName;
    public String picture;
    public String rating;
    public String title;
    public String description;
    public String date;
    public String testimonial;
    public String displayHtml;
}
