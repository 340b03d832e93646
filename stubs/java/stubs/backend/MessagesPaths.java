package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): co-managers and their invitations (3066, 3067, 3068,
 * 4001, 4002), the customer chats (3013, 3016, 4097) and the live status (3044, 3045, 4081); and the chat hub
 * at ApiUrls.chatBaseUrl, which relays what a client sends to every connected client (see the
 * SignalR client stand-in, microsoft.aspnet.signalr.client.hubs.HubConnection) and keeps the chat
 * lines it carries. A business's records live in scope "biz:" + BusinessID.
 */
public class MessagesPaths implements Backend.Part {

    /** The presets that the server offers besides the statuses a business wrote itself. */
    static final String[] PRESET_STATUSES = {"Available", "Busy", "Closed for today"};

    /** Frames waiting for each connected hub client, by connection id. */
    final Map<String, List<JsonObject>> clients = new LinkedHashMap<>();
    private int nextClient;

    static String biz(Request req) {
        String id = req.param("BusinessID");
        return "biz:" + (id.isEmpty() ? req.param("BusinessId") : id);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    static String text(JsonObject record, String field) {
        return record.has(field) ? record.get(field).getAsString() : "";
    }

    @Override
    public void register(Backend backend) {
        String api = ApiUrls.apiBaseUrl + "BM/";
        backend.on(api + "GetManagers", (req, store) -> managers(req, store).toString());
        backend.on(api + "AddManager", (req, store) -> {
            String mobile = req.param("MobileNo");
            if (store.find(biz(req), "Managers", "MobileNo", mobile) != null) {
                return Handler.error(mobile + " manages this business already");
            }
            JsonObject invitee = store.find("", "Accounts", "MobileNo", mobile);
            JsonObject owner = store.find("", "Accounts", "AccountID", req.account(store));
            JsonObject manager = new JsonObject();
            manager.addProperty("ManagerName", invitee == null ? mobile : text(invitee, "AccountName"));
            manager.addProperty("MobileNo", mobile);
            manager.addProperty("Acceptance", "P");
            manager.addProperty("isOwner", "F");
            manager.addProperty("InBoomer", invitee == null ? "F" : "T");
            manager.addProperty("Picture", "");
            manager.addProperty("ValidTill", "");
            manager.addProperty("AccountID", invitee == null ? "" : text(invitee, "AccountID"));
            managers(req, store);
            store.add(biz(req), "Managers", "ManagerId", manager);
            if (invitee != null) {
                invite(store, invitee, owner, req.param("BusinessID"));
            }
            JsonObject answer = managers(req, store);
            answer.addProperty("RetString", "Invitation sent to " + mobile);
            return answer.toString();
        });
        backend.on(api + "RemoveManager", (req, store) -> {
            JsonObject manager = store.find(biz(req), "Managers", "ManagerId", req.param("ManagerID"));
            if (manager == null) {
                return Handler.error("No such manager");
            }
            if (text(manager, "AccountID").equals(req.account(store))) {
                return Handler.error("-1"); // a manager can't remove himself
            }
            store.list(biz(req), "Managers").remove(manager);
            JsonObject invitee = store.find("", "Accounts", "MobileNo", text(manager, "MobileNo"));
            if (invitee != null) {
                store.list("", "Invitations").removeIf(i -> text(i, "InviteeID").equals(text(invitee, "AccountID"))
                        && text(i, "BusinessID").equals(req.param("BusinessID")));
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        backend.on(api + "GetManagerInvitations", (req, store) -> {
            JsonObject answer = Handler.ok();
            JsonArray list = new JsonArray();
            for (JsonObject invitation : store.list("", "Invitations")) {
                if (text(invitation, "InviteeID").equals(req.account(store))) {
                    list.add(invitation);
                }
            }
            answer.add("Invitations", list);
            return answer.toString();
        });
        backend.on(api + "ChanageInvitationStatus", (req, store) -> {
            String business = req.param("BusinessID");
            String account = req.account(store);
            if (!store.list("", "Invitations").removeIf(i -> text(i, "InviteeID").equals(account)
                    && text(i, "BusinessID").equals(business))) {
                return Handler.error("No such invitation");
            }
            JsonObject me = store.find("", "Accounts", "AccountID", account);
            JsonObject manager = me == null ? null : store.find("biz:" + business, "Managers", "MobileNo", text(me, "MobileNo"));
            JsonObject answer = Handler.ok();
            if (req.param("Status").equalsIgnoreCase("A")) {
                if (manager != null) {
                    manager.addProperty("Acceptance", "A");
                }
                answer.addProperty("RetString", business);
            } else {
                if (manager != null) {
                    manager.addProperty("Acceptance", "D");
                }
                answer.addProperty("RetString", "-1");
            }
            return answer.toString();
        });

        backend.on(api + "GetMessages", (req, store) -> {
            JsonObject answer = Handler.ok();
            JsonObject status = store.find(biz(req), "LiveStatus", "Current", "T");
            answer.addProperty("LiveStatus", status == null ? "" : text(status, "LiveStatus"));
            JsonArray list = new JsonArray();
            store.list(biz(req), "Conversations").forEach(list::add);
            answer.add("messages", list);
            return answer.toString();
        });
        backend.on(api + "GetTransactionLog", (req, store) -> {
            JsonObject conversation = store.find(biz(req), "Conversations", "MessageID", req.param("MessageID"));
            if (conversation == null) {
                return Handler.error("No such conversation");
            }
            conversation.addProperty("MessageRead", "T");
            JsonObject answer = Handler.ok();
            answer.addProperty("UserName", text(conversation, "UserName"));
            JsonArray lines = new JsonArray();
            for (JsonObject line : store.list(biz(req), "Lines")) {
                if (text(line, "MessageID").equals(req.param("MessageID"))) {
                    lines.add(line);
                }
            }
            answer.add("Transactions", lines);
            return answer.toString();
        });

        backend.on(api + "GetLiveStatus", (req, store) -> {
            List<JsonObject> statuses = store.list(biz(req), "LiveStatus");
            if (statuses.isEmpty()) {
                for (String preset : PRESET_STATUSES) {
                    JsonObject status = new JsonObject();
                    status.addProperty("LiveStatus", preset);
                    status.addProperty("Picture", "");
                    status.addProperty("Current", "F");
                    store.add(biz(req), "LiveStatus", "StatusId", status);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("LiveStatus", listOf(statuses));
            JsonObject current = store.find(biz(req), "LiveStatus", "Current", "T");
            answer.addProperty("CurrentStatus", current == null ? "" : text(current, "LiveStatus"));
            answer.addProperty("CurrentImage", current == null ? "" : text(current, "Picture"));
            answer.addProperty("CurrentStatusId", current == null ? "" : text(current, "StatusId"));
            return answer.toString();
        });
        backend.on(api + "AddLiveStatus", (req, store) -> {
            String text = req.param("LiveStatus").trim();
            if (text.isEmpty()) {
                return Handler.error("Enter a status");
            }
            JsonObject status = store.find(biz(req), "LiveStatus", "StatusId", req.param("StatusId"));
            if (status == null) {
                status = store.find(biz(req), "LiveStatus", "LiveStatus", text);
            }
            if (status == null) {
                status = new JsonObject();
                status.addProperty("LiveStatus", text);
                status.addProperty("Picture", "");
                store.add(biz(req), "LiveStatus", "StatusId", status);
            }
            for (JsonObject other : store.list(biz(req), "LiveStatus")) {
                other.addProperty("Current", "F");
            }
            status.addProperty("Current", "T");
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            answer.addProperty("ImageUrl", text(status, "Picture"));
            return answer.toString();
        });

        // The pictures: a custom status's photo (4081) and a photo sent in a chat (4097). Each comes
        // back as a data URL, so the app shows what it sent.
        backend.on(api + "UploadLivestatusphoto", (req, store) -> {
            JsonObject status = store.find(biz(req), "LiveStatus", "Current", "T");
            if (req.files.isEmpty() || status == null) {
                return Handler.error(req.files.isEmpty() ? "No picture sent" : "Set a status first");
            }
            status.addProperty("Picture", dataUrl(req));
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            answer.addProperty("ImageUrl", text(status, "Picture"));
            return answer.toString();
        });
        backend.on(api + "UploadChatPicture", (req, store) -> {
            if (req.files.isEmpty() || store.find(biz(req), "Conversations", "MessageID", req.param("MessageID")) == null) {
                return Handler.error(req.files.isEmpty() ? "No picture sent" : "No such conversation");
            }
            JsonObject line = new JsonObject();
            line.addProperty("MessageID", req.param("MessageID"));
            line.addProperty("Description", "");
            line.addProperty("MemberType", "M");
            line.addProperty("MessageType", "I");
            line.addProperty("CreatedDate", now());
            line.addProperty("ImageID", dataUrl(req));
            line.addProperty("ThumbImageID", dataUrl(req));
            line.addProperty("ManagerName", accountName(store, req.param("ManagerID")));
            store.add(biz(req), "Lines", "LineID", line);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });

        // The chat hub: connect, send, poll and disconnect (see HubConnection's stand-in).
        String hub = ApiUrls.chatBaseUrl + "signalr/";
        backend.onOpen(hub + "connect", (req, store) -> {
            String id = "c" + (++nextClient);
            clients.put(id, new ArrayList<>());
            JsonArray args = new JsonArray();
            args.add(id);
            relay("broadcastConnected", args);
            JsonObject answer = new JsonObject();
            answer.addProperty("Id", id);
            return answer.toString();
        });
        backend.onOpen(hub + "poll", (req, store) -> {
            List<JsonObject> waiting = clients.get(req.param("Id"));
            if (waiting == null) {
                throw new Backend.Status(404, Handler.error("not connected"));
            }
            JsonArray frames = listOf(waiting);
            waiting.clear();
            JsonObject answer = new JsonObject();
            answer.add("Frames", frames);
            return answer.toString();
        });
        backend.onOpen(hub + "disconnect", (req, store) -> {
            clients.remove(req.param("Id"));
            return new JsonObject().toString();
        });
        backend.onOpen(hub + "send", (req, store) -> {
            String method = req.param("M");
            JsonObject message = req.json.getAsJsonArray("A").get(0).getAsJsonObject();
            if (method.equals("Send")) {
                if (!text(message, "Message").equals("BoomerImageUploaded")) {
                    keepLine(store, message); // that text tells of a picture the upload kept
                }
                JsonArray args = new JsonArray();
                args.add(message);
                relay("broadcastMessage", args);
            } else if (method.equals("SayWhoIsTyping")) {
                JsonArray args = new JsonArray();
                args.add(text(message, "MsgId"));
                args.add(text(message, "Source"));
                relay("sayWhoIsTyping", args);
            } else {
                throw new Backend.Status(400, Handler.error("no hub method " + method));
            }
            return new JsonObject().toString();
        });
    }

    /** Queues the frame {"H": "chatHub", "M": method, "A": args} for every connected client. */
    void relay(String method, JsonArray args) {
        JsonObject frame = new JsonObject();
        frame.addProperty("H", "chatHub");
        frame.addProperty("M", method);
        frame.add("A", args);
        for (List<JsonObject> waiting : clients.values()) {
            waiting.add(frame);
        }
    }

    /** Keeps a hub message as a line of its conversation, and the conversation's last text. */
    static void keepLine(Store store, JsonObject message) {
        String scope = "biz:" + text(message, "BusinessId");
        String thread = text(message, "MsgId");
        JsonObject conversation = store.find(scope, "Conversations", "MessageID", thread);
        boolean fromApp = !text(message, "MsgSource").equalsIgnoreCase("W");
        if (conversation == null) {
            conversation = new JsonObject();
            conversation.addProperty("MessageID", thread);
            conversation.addProperty("UserID", text(message, "UserID"));
            conversation.addProperty("UserName", text(message, "UserName"));
            conversation.addProperty("LocationID", text(message, "LocationID"));
            conversation.addProperty("LocationName", text(message, "LocationName"));
            conversation.addProperty("Picture", "");
            store.list(scope, "Conversations").add(0, conversation);
        }
        conversation.addProperty("Message", text(message, "Message"));
        conversation.addProperty("MessageRead", fromApp ? "T" : "F");
        conversation.addProperty("UpdatedOn", now());
        JsonObject line = new JsonObject();
        line.addProperty("MessageID", thread);
        line.addProperty("Description", text(message, "Message"));
        line.addProperty("MemberType", fromApp ? "M" : "C");
        line.addProperty("MessageType", "T");
        line.addProperty("CreatedDate", now());
        line.addProperty("ImageID", "");
        line.addProperty("ThumbImageID", "");
        line.addProperty("ManagerName", fromApp ? accountName(store, text(message, "ManagerID")) : "");
        store.add(scope, "Lines", "LineID", line);
    }

    /** The name of the account whose id a manager's line carries (its ManagerID). */
    static String accountName(Store store, String account) {
        JsonObject record = store.find("", "Accounts", "AccountID", account);
        return record == null ? "" : text(record, "AccountName");
    }

    static String dataUrl(Request req) {
        return "data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(req.files.values().iterator().next());
    }

    /** The invitation to manage business that owner sends invitee. */
    static void invite(Store store, JsonObject invitee, JsonObject owner, String business) {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("InviteeID", text(invitee, "AccountID"));
        invitation.addProperty("BusinessID", business);
        invitation.addProperty("UserName", owner == null ? "" : text(owner, "AccountName"));
        String by = owner == null ? "" : text(owner, "AccountName").isEmpty() ? "+" + text(owner, "MobileNo") : text(owner, "AccountName");
        invitation.addProperty("Description", by + " invites you to manage "
                + text(HomePaths.business(store, business), "BusinessName"));
        invitation.addProperty("Picture", "");
        invitation.addProperty("InvitedOn", now());
        store.add("", "Invitations", "InvitationID", invitation);
    }

    /** A new account takes the Managers rows that wait on its number, and its name where it has one, each with its invitation. */
    static void inviteNewAccount(Store store, JsonObject account) {
        for (JsonObject business : store.list("", "Businesses")) {
            String id = text(business, "BusinessID");
            JsonObject manager = store.find("biz:" + id, "Managers", "MobileNo", text(account, "MobileNo"));
            if (manager != null && text(manager, "AccountID").isEmpty()) {
                manager.addProperty("AccountID", text(account, "AccountID"));
                manager.addProperty("InBoomer", "T");
                if (!text(account, "AccountName").isEmpty()) {
                    manager.addProperty("ManagerName", text(account, "AccountName"));
                }
                invite(store, account, store.find("", "Accounts", "AccountID", text(business, "AccountID")), id);
            }
        }
    }

    /**
     * The business's managers, the owner first kept on the first call (the account that asks), each
     * with CurrentManager "T" for the account that asks.
     */
    static JsonObject managers(Request req, Store store) {
        List<JsonObject> managers = store.list(biz(req), "Managers");
        String account = req.account(store);
        if (managers.isEmpty()) {
            JsonObject me = store.find("", "Accounts", "AccountID", account);
            JsonObject owner = new JsonObject();
            owner.addProperty("ManagerName", me == null ? "" : text(me, "AccountName"));
            owner.addProperty("MobileNo", me == null ? "" : text(me, "MobileNo"));
            owner.addProperty("Acceptance", "A");
            owner.addProperty("isOwner", "T");
            owner.addProperty("InBoomer", "T");
            owner.addProperty("Picture", "");
            owner.addProperty("ValidTill", "");
            owner.addProperty("AccountID", account);
            store.add(biz(req), "Managers", "ManagerId", owner);
        }
        for (JsonObject manager : managers) {
            manager.addProperty("CurrentManager", text(manager, "AccountID").equals(account) ? "T" : "F");
        }
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", "1");
        answer.add("managers", listOf(managers));
        return answer;
    }

    static JsonArray listOf(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonElement record : records) {
            list.add(record);
        }
        return list;
    }
}
