// Part of the backend stand-in (see Server): sharing points with friends and the gift inbox (one
// message thread per store: gifts redeemed, points received).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Server.arr;
import static server.Server.inum;
import static server.Server.of;
import static server.Server.str;

final class Friends {
    private Friends() {
    }

    static void register(Server s) {
        s.route("POST", "api/customer/send-jalrotia-points-to-friends", r -> {
            State.Customer c = r.me();
            JsonObject b = r.json();
            String storeId = str(b, "store_id");
            JsonObject store = r.state.seed.store(storeId);
            String opId = str(b, "points_operation_id");
            JsonObject op = null;
            for (JsonObject o : c.pointOperations) if (opId != null && opId.equals(str(o, "id"))) op = o;
            if (op == null || !storeId.equals(str(op, "store"))) throw new Server.Fail(404, "Points not found");
            JsonArray phones = arr(b, "friends_phone_numbers");
            if (phones.size() == 0) throw new Server.Fail(422, "Choose at least one friend");
            int remaining = inum(op, "remaining", 0);
            int each = remaining / phones.size();
            if (each <= 0 || c.points(storeId) < each * phones.size()) throw new Server.Fail(422, "There are no points left to share");
            c.points.put(storeId, c.points(storeId) - each * phones.size());
            op.addProperty("remaining", remaining - each * phones.size());
            op.addProperty("updated_at", System.currentTimeMillis());
            String name = str(c.profile, "name");
            for (JsonElement p : phones) {
                String key = State.phoneKey(null, p.getAsString());
                if (key.equals(State.phoneKey(str(c.profile, "country_code"), str(c.profile, "phone_number")))) {
                    throw new Server.Fail(422, "You can't share points with yourself");
                }
                State.Customer friend = r.state.byPhone(key);
                JsonObject share = of("id", UUID.randomUUID().toString(), "store", storeId, "points", each, "phone", key,
                        "sender_name", name, "message", str(b, "message"), "created_at", System.currentTimeMillis(),
                        "is_app_user", friend != null);
                c.shares.add(share);
                if (friend != null) receive(r.state, friend, share);
                else r.state.pendingShares.computeIfAbsent(key, k -> new ArrayList<>()).add(share);
            }
            String text = (name == null ? "A friend" : name) + " shared " + each + " " + str(store, "en_name") + " points with you";
            return of("message", "Your points were sent", "social_share_message", text + ". Get the app: https://shopx.example/app");
        });
        s.route("GET", "api/customer/jalrotia/past-operations", r -> {
            State.Customer c = r.me();
            JsonArray out = new JsonArray();
            for (JsonObject sh : c.shares) out.add(pastOperation(r.state, sh));
            return out;
        });
        s.route("GET", "/api/customer/jalrotia-sent-users", r -> {
            State.Customer c = r.me();
            Map<String, JsonObject> users = new LinkedHashMap<>();
            for (JsonObject sh : c.shares) users.put(str(sh, "phone"), contact(r.state, str(sh, "phone")));
            return Server.list(users.values());
        });
        s.route("GET", "/api/customer/jalrotia/friend-reminder", r -> {
            State.Customer c = r.me();
            for (int i = c.shares.size() - 1; i >= 0; i--) {
                JsonObject sh = c.shares.get(i);
                if (r.state.byPhone(str(sh, "phone")) == null) {
                    JsonObject o = pastOperation(r.state, sh);
                    o.add("receiver_customer", contact(r.state, str(sh, "phone")));
                    return o;
                }
            }
            throw new Server.Fail(404, "No friend to remind");
        });

        // ---- gift inbox ----
        s.route("GET", "/api/customer/gift-inbox/messages", r -> {
            State.Customer c = r.me();
            Map<String, List<JsonObject>> threads = new LinkedHashMap<>();
            for (JsonObject m : c.inbox) threads.computeIfAbsent(str(m, "store_id"), k -> new ArrayList<>()).add(m);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : threads.entrySet()) {
                int unseen = 0;
                for (JsonObject m : e.getValue()) if (inum(m, "seen", 0) == 0) unseen++;
                out.add(of("store", Catalog.storeJson(r.state, c, r.state.seed.store(e.getKey())), "number_of_unseen", unseen,
                        "last_message", message(e.getValue().get(e.getValue().size() - 1))));
            }
            return out;
        });
        s.route("GET", "/api/customer/gift-inbox/messages/store", r -> {
            State.Customer c = r.me();
            String storeId = r.q("store_id");
            JsonArray out = new JsonArray();
            // Newest first, as the app reads a thread (it reverses the list to show the newest last).
            for (int i = c.inbox.size() - 1; i >= 0; i--) {
                JsonObject m = c.inbox.get(i);
                if (storeId != null && storeId.equals(str(m, "store_id"))) out.add(message(m));
            }
            return out;
        });
        s.route("PUT", "/api/customer/gift-inbox/messages/mark-as-seen", r -> {
            State.Customer c = r.me();
            int n = 0;
            for (JsonElement id : arr(r.json(), "message_id")) {
                for (JsonObject m : c.inbox) {
                    if (id.getAsString().equals(str(m, "id"))) {
                        m.addProperty("seen", 1);
                        n++;
                    }
                }
            }
            return of("message", "ok", "seen", n);
        });
    }

    /** Credits shared points to the friend and tells them in the store's thread. */
    static void receive(State st, State.Customer friend, JsonObject share) {
        String storeId = str(share, "store");
        int points = inum(share, "points", 0);
        friend.points.merge(storeId, points, Integer::sum);
        String from = str(share, "sender_name");
        inbox(friend, storeId, (from == null ? "A friend" : from) + " shared " + points + " points with you"
                + (str(share, "message") == null ? "" : ": " + str(share, "message")));
    }

    static void inbox(State.Customer c, String storeId, String text) {
        c.inbox.add(of("id", UUID.randomUUID().toString(), "store_id", storeId, "message", text,
                "created_at", System.currentTimeMillis(), "seen", 0, "replies", new JsonArray(), "selected_reply", null));
    }

    /** A message as the app reads it: created_since is the time since it came, in milliseconds (GiftInboxAdapter). */
    private static JsonObject message(JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("created_since", System.currentTimeMillis() - m.get("created_at").getAsLong());
        return out;
    }

    private static JsonObject contact(State st, String key) {
        State.Customer friend = st.byPhone(key);
        String[] parts = st.phoneParts.get(key);
        String cc = friend != null ? str(friend.profile, "country_code") : parts != null ? parts[0] : null;
        String phone = friend != null ? str(friend.profile, "phone_number") : parts != null ? parts[1] : key;
        return of("country_code", cc == null ? "" : cc, "phone_number", phone);
    }

    private static JsonObject pastOperation(State st, JsonObject share) {
        String key = str(share, "phone");
        State.Customer friend = st.byPhone(key);
        JsonObject receiver = contact(st, key);
        receiver.addProperty("customer_name", friend == null ? null : str(friend.profile, "name"));
        receiver.addProperty("is_app_user", friend != null);
        JsonObject store = st.seed.store(str(share, "store"));
        boolean redeemed = false;
        if (friend != null) {
            for (JsonObject red : friend.redemptions) {
                if (str(share, "store").equals(str(red, "store")) && red.get("created_at").getAsLong() >= share.get("created_at").getAsLong()) redeemed = true;
            }
        }
        return of("receiver_customer", receiver, "store", of("id", str(store, "id"), "en_name", str(store, "en_name"), "ar_name", str(store, "ar_name")),
                "points", inum(share, "points", 0), "gift_redeemed", redeemed,
                "jalrotia_reminder_message", "Your friend has " + inum(share, "points", 0) + " " + str(store, "en_name") + " points waiting: https://shopx.example/app");
    }
}
