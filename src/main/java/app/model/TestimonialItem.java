package app.model;

/** One testimonial of the testimonials lists; type tells a row from the loading row. */
public class TestimonialItem {
    public String id;
    public String title;
    public String description;
    public String userName;
    public String rating;
    public String createdOn;
    public String imageId;
    public String thumbImageId;
    public String thumbnailId;
    public int type;
}
