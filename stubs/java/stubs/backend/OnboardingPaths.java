package stubs.backend;

import org.json.JSONObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): serves the onboarding paths from one
 * {@link OnboardingHandler}, which issues and keeps the text-message codes. The device log (3090)
 * the country list (3092) and the sign-in code (3091) stay with StartPaths.
 */
public class OnboardingPaths implements Backend.Part {

    /** The accounts and codes behind these paths (a test reads the code "sent" from here). */
    public static final OnboardingHandler HANDLER = new OnboardingHandler();

    private static final String[] PATHS = {"BMV3/CreateAccount",
            "BM/ReSendVerificationCode", "BM/VerificationCall", "BM/VerifyMobile", "BMV3/VerifyMobile",
            "BM/ApplyVoucherCode", "BM/AppLogout", "BMV3/SearchCategories", "BMV3/ChangeRegMobileNo",
            "BMV3/VerifyUpdatedMobileNo", "BMV3/ChangeRegMobileNoResendCode",
            "BMV3/SendCodeForDeleteBusiness", "BM/DeleteBusiness"};

    @Override
    public void register(Backend backend) {
        for (String path : PATHS) {
            backend.on(ApiUrls.apiBaseUrl + path, (req, store) -> {
                try {
                    return HANDLER.route(path, new JSONObject(req.json.toString())).toString();
                } catch (org.json.JSONException e) {
                    throw new Backend.Status(400, Handler.error("bad request"));
                }
            });
        }
    }
}
