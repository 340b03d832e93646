package stubs.backend;

import com.google.gson.JsonObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): a business's social channels (3077, 3078, 4003,
 * 4004). A business's records live in scope "biz:" + BusinessID, as in MessagesPaths.
 */
public class AddOnsPaths implements Backend.Part {

    /** The fields of a social channel, as AddSocialChannel sends them and SocialChannelsFragment reads them. */
    static final String[] CHANNEL_FIELDS = {"IS_Profile_Channel", "Social_Channel", "FB_Page_Access_Token", "FB_Page_ID",
            "FB_Page_Name", "FB_Profile_ID", "FB_Profile_Name", "Manager_FB_Access_Token", "TW_Request_Token",
            "TW_Request_Secret", "TW_Access_Token", "TW_User_ID", "TW_User_Name"};

    static String text(JsonObject record, String field) {
        return MessagesPaths.text(record, field);
    }

    /** Copies the fields of names that the request carries into record. */
    static void keep(Request req, JsonObject record, String... names) {
        for (String name : names) {
            if (req.json.has(name) || req.query.containsKey(name)) {
                record.addProperty(name, req.param(name));
            }
        }
    }

    @Override
    public void register(Backend backend) {
        String api = ApiUrls.apiBaseUrl;
        backend.on(api + "BM/GetSocialNetworkData", (req, store) -> {
            JsonObject answer = Handler.ok();
            answer.addProperty("CanAddFBProfiel", "T");
            answer.addProperty("CanAddFBPage", "T");
            answer.addProperty("CanAddTwitter", "T");
            answer.add("SocialAccounts", MessagesPaths.listOf(store.list(MessagesPaths.biz(req), "Channels")));
            return answer.toString();
        });
        backend.on(api + "BM/AddNewChannel", (req, store) -> {
            String network = req.param("Social_Channel");
            String id = network.equals("T") ? req.param("TW_User_ID")
                    : req.param("IS_Profile_Channel").equals("N") ? req.param("FB_Page_ID") : req.param("FB_Profile_ID");
            if (id.isEmpty()) {
                return Handler.error("The account was not signed in");
            }
            for (JsonObject channel : store.list(MessagesPaths.biz(req), "Channels")) {
                String held = network.equals("T") ? text(channel, "TW_User_ID")
                        : text(channel, "IS_Profile_Channel").equals("N") ? text(channel, "FB_Page_ID") : text(channel, "FB_Profile_ID");
                if (text(channel, "Social_Channel").equals(network) && held.equals(id)) {
                    return Handler.error("This account is added already");
                }
            }
            JsonObject channel = new JsonObject();
            keep(req, channel, CHANNEL_FIELDS);
            channel.addProperty("Connected", "T");
            store.add(MessagesPaths.biz(req), "Channels", "Channel_ID", channel);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        backend.on(api + "BM/ConnectToChannel", (req, store) -> {
            JsonObject channel = store.find(MessagesPaths.biz(req), "Channels", "Channel_ID", req.param("Channel_ID"));
            if (channel == null) {
                return Handler.error("No such channel");
            }
            keep(req, channel, "TW_Access_Token", "TW_Request_Secret", "TW_Request_Token", "Manager_FB_Access_Token",
                    "FB_Profile_ID", "FB_Profile_Name", "FB_Page_Access_Token");
            channel.addProperty("Connected", "T");
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        backend.on(api + "BM/DeleteSocialChannel", (req, store) -> {
            if (!store.remove(MessagesPaths.biz(req), "Channels", "Channel_ID", req.param("ChannelID"))) {
                return Handler.error("No such channel");
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
    }
}
