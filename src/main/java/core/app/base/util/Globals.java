package core.app.base.util;

import java.util.ArrayList;

import core.app.base.posts.model.CouponType;

/** The offer discount kinds from the last offers response. */
public class Globals {
    public static ArrayList<CouponType> couponTypes = new ArrayList<>();
}
