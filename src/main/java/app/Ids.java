package app;

import co.valrinia.marketing.R;

/**
 * View ids that screens look up with findViewById.
 */
public final class Ids {
    public static final int tv_add_business = R.id.tv_add_business;
    public static final int tv_logout = R.id.tv_logout;
}
