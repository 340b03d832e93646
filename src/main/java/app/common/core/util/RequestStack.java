package app.common.core.util;

import com.android.volley.toolbox.HurlStack;

/**
 * HTTP stack of the application's Volley request queue (BaseApplicationBM.getRequestQueue).
 */
public class RequestStack extends HurlStack {
}
