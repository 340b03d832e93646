package app.ui.setup;

/**
 * Names the setup steps, with NONE first; ordinals follow the order of declaration, so inserting a
 * constant shifts every later one.
 */
public enum SetupStep {
    NONE,
    ADDSOCIALCHANNEL,
    MANAGEWEBSITE,
    DOMIAN,
    DASHBOARD,
    ECOMERCESETTINGS,
    CREATEINVOICE,
    APPOINTMENTS,
    ADDONS,
    DELIVERY,
    CONTACTUS,
    GALLERY,
    SETUPPAYMENTS,
    POSTS,
    OFFERS
}
