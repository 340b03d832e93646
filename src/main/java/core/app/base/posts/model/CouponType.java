package core.app.base.posts.model;

/** A kind of offer discount that the offers response lists: its id and what it applies to. */
public class CouponType {
    public String id = "";
    public String applyTo = "";
}
