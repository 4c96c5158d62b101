// Part of the backend stand-in (see Server): customers: verification codes, sign-up, login,
// logout, profile and config, addresses, follows, survey answers, reviews, missions and the small
// per-customer flags the app reads and sets.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Server.arr;
import static server.Server.inum;
import static server.Server.of;
import static server.Server.str;

final class Customers {
    private Customers() {
    }

    static final String NO_ACCOUNT = "no_account";
    static final String APP_CUSTOMER = "app_customer";

    static String phoneOf(JsonObject b) {
        return str(b, "phone_number", "phoneNumber", "phone", "username");
    }

    static String countryOf(JsonObject b) {
        return str(b, "country_code", "countryCode", "calling_code");
    }

    static void register(Server s) {
        // ---- verification codes ----
        s.route("POST", "/api/customer/send-otp", r -> {
            JsonObject b = r.json();
            String key = key(r, b);
            r.state.newCode(key);
            State.Customer c = r.state.byPhone(key);
            return of("code", "otp_sent", "message", "A verification code was sent to " + key,
                    "customer_type", c == null ? NO_ACCOUNT : APP_CUSTOMER);
        });
        s.route("POST", "/api/customer/generate-phone-verification-code", r -> {
            String key = accountKey(r, r.json());
            r.state.newCode(key);
            return of("message", "A verification code was sent to " + key);
        });
        s.route("POST", "/api/customer/forget-password", r -> {
            String key = accountKey(r, r.json());
            if (r.state.byPhone(key) == null) throw new Server.Fail(404, "No account uses this phone number");
            r.state.newCode(key);
            return of("message", "A verification code was sent to " + key);
        });
        s.route("GET", "/api/customer/verify-phone-verification-code", r -> {
            String key = State.phoneKey(r.q("country_code"), r.q("phone_number"));
            return of("verified", r.state.checkCode(key, r.q("verification_code")));
        });
        s.route("POST", "/api/customer/auth-by-otp", r -> {
            JsonObject b = r.json();
            String key = key(r, b);
            if (!r.state.checkCode(key, str(b, "verification_code", "code", "otp"))) {
                throw new Server.Fail(403, "The verification code is not correct");
            }
            State.Customer c = r.state.byPhone(key);
            if (c != null) return of("token", r.state.newToken(c), "signup_token", null);
            String signupToken = UUID.randomUUID().toString();
            r.state.signupTokens.put(signupToken, key);
            return of("token", null, "signup_token", signupToken);
        });

        // ---- sign-up and login ----
        s.route("POST", "/api/customer/signup", r -> {
            JsonObject b = r.json();
            String key = r.state.signupTokens.remove(String.valueOf(str(b, "signup_token")));
            if (key == null) throw new Server.Fail(400, "The sign-up session has expired, please verify your phone again");
            State.Customer c = r.state.byPhone(key);
            String[] parts = r.state.phoneParts.getOrDefault(key, new String[]{null, key});
            if (c == null) c = r.state.newCustomer(key, parts[0], parts[1]);
            copyProfile(b, c);
            return of("token", r.state.newToken(c));
        });
        s.route("POST", "/api/customer/sign-up", r -> {
            JsonObject b = r.json();
            String cc = countryOf(b);
            String phone = phoneOf(b);
            String key = State.phoneKey(cc, phone);
            if (phone == null || phone.isBlank()) throw new Server.Fail(422, "The phone number is required");
            if (r.state.byPhone(key) != null) throw new Server.Fail(409, "This phone number is already registered");
            String token = str(b, "token");
            boolean verified = r.state.verifiedPhones.contains(key)
                    || r.state.checkCode(key, str(b, "code"))
                    || (token != null && key.equals(r.state.signupTokens.remove(token)));
            if (!verified) throw new Server.Fail(400, "The verification code is not correct");
            String password = str(b, "password");
            if (password == null || password.length() < 6) throw new Server.Fail(422, "The password must be at least 6 characters");
            State.Customer c = r.state.newCustomer(key, cc, phone);
            c.password = password;
            copyProfile(b, c);
            r.state.verifiedPhones.remove(key);
            return loginResponse(r.state.newToken(c), "re", phone);
        });
        s.route("POST", "/api/customer/login", r -> {
            JsonObject b = r.json();
            String phone = phoneOf(b);
            String password = str(b, "password");
            State.Customer c = r.state.byPhone(State.phoneKey(countryOf(b), phone));
            if (c == null) {
                String email = str(b, "email");
                for (State.Customer x : r.state.customers.values()) {
                    if (email != null && email.equalsIgnoreCase(str(x.profile, "email"))) c = x;
                }
            }
            if (c == null || c.password == null || !c.password.equals(password)) {
                throw new Server.Fail(401, "Wrong phone number or password");
            }
            return loginResponse(r.state.newToken(c), "re", str(c.profile, "phone_number"));
        });
        // Google sign-in is not available here: it answers signed out.
        s.route("POST", "/api/customer/social/(?:login|signup)/google",
                r -> new Server.Resp(401, Server.error("Signed out: Google sign-in is not available", 401)));
        s.route("POST", "/api/customer/logout", r -> {
            String token = r.header("token");
            r.me();
            r.state.dropToken(token);
            return of("message", "Logged out");
        });
        s.route("POST", "/api/customer/get-account-type", r -> {
            JsonObject b = r.json();
            State.Customer c = r.state.byPhone(key(r, b));
            return of("messages", c == null || !r.state.blockMessages.containsKey(c.id) ? new JsonArray() : Server.list(r.state.blockMessages.get(c.id)),
                    "customer", c == null ? null : profile(c),
                    "type", c == null ? NO_ACCOUNT : c.password != null ? "regular" : "temp_account");
        });

        // ---- profile and config ----
        s.route("POST", "/api/customer/edit-profile", r -> {
            State.Customer c = r.me();
            JsonObject b = r.json();
            copyProfile(b, c);
            String password = str(b, "password");
            if (password != null && !password.isBlank()) {
                // The profile screen (CustomerEditProfile) allows five characters.
                if (password.length() < 5) throw new Server.Fail(422, "The password must be at least 5 characters");
                c.password = password;
            }
            return of("customer", profile(c));
        });
        s.route("PUT", "/api/customer/sign-up/update-customer-data", r -> {
            State.Customer c = r.me();
            JsonObject b = r.json();
            String email = str(b, "new_email", "email");
            if (email != null) {
                if (!email.contains("@")) throw new Server.Fail(422, "The email address is not valid");
                c.profile.addProperty("email", email);
            }
            if (b.has("birth_date")) c.profile.add("birth_date", b.get("birth_date"));
            if (b.has("gender")) c.profile.add("gender", b.get("gender"));
            if (b.has("update_data_screen_status")) c.profile.addProperty("update_data_screen_status", str(b, "update_data_screen_status"));
            return of("message", "Your data was updated");
        });
        s.route("GET", "/api/customer/app-config", r -> {
            State.Customer c = r.me();
            JsonObject out = c.config.deepCopy();
            out.addProperty("current_tab", c.orderType);
            // The tax id the app shows is that of the customer's country.
            for (JsonObject country : r.state.seed.objects("countries")) {
                if (str(country, "calling_code").equals(str(c.profile, "country_code"))) {
                    out.addProperty("tax_id", str(country, "tax_id"));
                }
            }
            return out;
        });
        s.route("PUT", "/api/customer/config", r -> {
            State.Customer c = r.me();
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (!e.getValue().isJsonNull()) c.config.add(e.getKey(), e.getValue());
            }
            return c.config.deepCopy();
        });
        s.route("GET", "/api/customer/ordering-info", r -> {
            State.Customer c = r.me();
            int count = 0;
            for (State.Order o : r.state.orders.values()) if (o.customerId.equals(c.id)) count++;
            return of("last_selected_zone", c.lastZone, "selected_order_type", c.orderType, "orders_count", count, "message", null);
        });
        s.route("PUT", "/api/customer/select-order-type", r -> {
            State.Customer c = r.me();
            String type = str(r.json(), "selected_order_type");
            if (type == null || !(type.equals("pickup") || type.equals("delivery") || type.equals("ordering"))) {
                throw new Server.Fail(422, "Unknown order type");
            }
            c.orderType = type;
            return of("selected_order_type", type);
        });
        s.route("GET", "/api/customer/tutorial-status", r -> of("status", r.me().tutorialSeen, "seen", r.me().tutorialSeen));
        s.route("PUT", "/api/customer/tutorial-status", r -> {
            r.me().tutorialSeen = true;
            return of("status", true, "seen", true);
        });
        s.route("GET", "/api/customer/hyperpay-cards-deletion-alert-status", r -> of("status", r.me().cardsAlertSeen));
        s.route("PUT", "/api/customer/hyperpay-cards-deletion-alert-status", r -> {
            r.me().cardsAlertSeen = true;
            return of("status", true);
        });
        s.route("PUT", "/api/customer/set-pickup-intro", r -> {
            State.Customer c = r.me();
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) c.config.add(e.getKey(), e.getValue());
            return of("message", "ok");
        });
        s.route("GET", "/api/customer/app-features/app-review", r -> {
            State.Customer c = r.me();
            int orders = 0;
            for (State.Order o : r.state.orders.values()) if (o.customerId.equals(c.id)) orders++;
            return of("show_app_review", c.appReviewed == null && orders >= 2, "status", c.appReviewed == null && orders >= 2);
        });
        s.route("POST", "/api/customer/app-features/app-review", r -> {
            State.Customer c = r.me();
            c.appReviewed = true;
            return of("status", true);
        });
        s.route("GET", "/api/customer/smartlook/record-permission", r -> of("record", false, "status", false, "can_record", 0));
        s.route("GET", "/api/customer/zendesk-jwt", r -> {
            State.Customer c = r.me();
            // The value returned is only the base64url-encoded JSON claims, with no header and no
            // signature, unlike a JWT in the standard form, which has three dot-separated parts.
            String payload = Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(of("sub", c.id, "name", str(c.profile, "name")).toString().getBytes(StandardCharsets.UTF_8));
            return of("jwt", payload, "token", payload);
        });

        // ---- addresses ----
        s.route("GET", "/api/customer/delivery-addresses", r -> Server.list(r.me().addresses.values()));
        s.route("POST", "/api/customer/delivery-addresses", r -> {
            State.Customer c = r.me();
            JsonObject a = address(r, r.json(), UUID.randomUUID().toString());
            c.addresses.put(str(a, "id"), a);
            return a;
        });
        s.route("PUT", "/api/customer/delivery-addresses/{x}", r -> {
            State.Customer c = r.me();
            JsonObject old = c.addresses.get(r.p(1));
            if (old == null) throw new Server.Fail(404, "Address not found");
            JsonObject merged = old.deepCopy();
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) merged.add(e.getKey(), e.getValue());
            JsonObject a = address(r, merged, r.p(1));
            c.addresses.put(r.p(1), a);
            return a;
        });
        s.route("DELETE", "/api/customer/delivery-addresses/{x}", r -> {
            if (r.me().addresses.remove(r.p(1)) == null) throw new Server.Fail(404, "Address not found");
            return of("message", "Address deleted");
        });
        s.route("GET", "/api/customer/delivery-addresses/last-address", r -> {
            State.Customer c = r.me();
            List<JsonObject> usable = addressesFor(r, c, r.q("branch_id"));
            String sd = r.q("sub_district_id");
            for (int i = usable.size() - 1; i >= 0; i--) {
                if (sd == null || sd.equals(str(usable.get(i), "sub_district_id"))) return usable.get(i);
            }
            // None saved there: no content, which the app reads as no address (it then asks for the zone's map).
            return new Server.Resp(204, null);
        });
        s.route("GET", "/api/customer/delivery-addresses/check-branch", r -> Server.list(addressesFor(r, r.me(), r.q("branch_id"))));

        // ---- follows ----
        // Before follow-store/{x}, which would take this path's last segment for a store id.
        s.route("PUT", "/api/customer/follow-store/auto-follow-status", r -> {
            State.Customer c = r.me();
            JsonObject b = r.json();
            if (b.has("enable_auto_follow")) c.autoFollow = b.get("enable_auto_follow").getAsBoolean();
            return of("enable_auto_follow", c.autoFollow);
        });

        s.route("PUT", "/api/customer/follow-store/{x}", r -> {
            State.Customer c = r.me();
            String storeId = r.p(1);
            r.state.seed.store(storeId);
            boolean follow = r.json().has("is_followed") ? r.json().get("is_followed").getAsBoolean() : !c.follows.contains(storeId);
            if (follow) c.follows.add(storeId);
            else c.follows.remove(storeId);
            List<String> order = new ArrayList<>(c.follows);
            return of("is_followed", follow, "followers_count", Catalog.followers(r.state, storeId), "position", follow ? order.indexOf(storeId) : -1);
        });
        s.route("GET", "/api/customer/follow-store/show-auto-follow-popup", r -> {
            State.Customer c = r.me();
            JsonObject store = r.state.seed.store(r.q("store_id"));
            JsonArray images = new JsonArray();
            for (JsonElement g : arr(store, "loyalty_items")) images.add(str(g.getAsJsonObject(), "image"));
            return of("show_popup", c.autoFollow && !c.follows.contains(r.q("store_id")), "gifts_images", images);
        });
        // ---- survey, reviews, missions, insights ----
        s.route("GET", "/api/customer-survey", r -> {
            r.me();
            return r.state.seed.array("survey");
        });
        s.route("POST", "/api/customer-survey/responses", r -> {
            State.Customer c = r.me();
            JsonArray answers = arr(r.json(), "customer_responses");
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                if (!validAnswer(r.state, inum(a, "question_id", -1), inum(a, "answer_id", -1))) {
                    throw new Server.Fail(422, "Unknown survey answer");
                }
            }
            for (JsonElement e : answers) c.surveyAnswers.add(e.getAsJsonObject());
            return of("message", "Thank you", "answers", c.surveyAnswers.size());
        });
        s.route("POST", "/api/customer/review-store", r -> {
            State.Customer c = r.me();
            JsonObject b = r.json();
            int rate = inum(b, "rate", 0);
            if (rate < 1 || rate > 5) throw new Server.Fail(422, "The rating must be between 1 and 5");
            r.state.seed.store(str(b, "store_id"));
            JsonObject review = b.deepCopy();
            review.addProperty("created_at", System.currentTimeMillis());
            c.reviews.add(review);
            return of("message", "Thank you for your review");
        });
        s.route("POST", "/api/customer/evaluate-experience", r -> {
            r.me().reviews.add(r.json().deepCopy());
            return of("message", "Thank you");
        });
        s.route("GET", "/api/mission/get-mission", r -> {
            State.Customer c = r.me();
            // No mission yet: 204, on which the app creates one (ExperimentsRemoteDataSourceRetrofitImpl).
            if (c.mission == null) return new Server.Resp(204, null);
            return mission(r.state, c);
        });
        s.route("POST", "/api/mission/create-mission", r -> {
            State.Customer c = r.me();
            int days = inum(r.json(), "mission_period_in_days", 7);
            if (days <= 0) throw new Server.Fail(422, "The mission period must be positive");
            long now = System.currentTimeMillis();
            c.mission = of("id", UUID.randomUUID().toString(), "created_at", now, "end_date", now + days * 86_400_000L,
                    "orders_needed", 3, "duration_in_days", days);
            return mission(r.state, c);
        });
        s.route("POST", "/api/customer/log-experiments-insights", r -> of("message", "ok"));
        s.route("POST", "/api/install-device", r -> of("message", "ok"));
        s.route("POST", "/api/customer/kpis/track-notification", r -> of("message", "ok"));
        s.route("GET", "/api/customer/yearly-review", r -> Orders.yearlyReview(r.state, r.me()));
    }

    private static String key(Server.Req r, JsonObject b) {
        String phone = phoneOf(b);
        if (phone == null || phone.isBlank()) throw new Server.Fail(422, "The phone number is required");
        String key = State.phoneKey(countryOf(b), phone);
        r.state.phoneParts.put(key, new String[]{countryOf(b), phone});
        return key;
    }

    /** The phone key of the request; a number sent alone, without its country code, is the account it ends. */
    private static String accountKey(Server.Req r, JsonObject b) {
        String given = key(r, b);
        return countryOf(b) != null ? given : r.state.phones.keySet().stream()
                .filter(k -> k.endsWith(given.substring(1))).findFirst().orElse(given);
    }

    static JsonObject loginResponse(String token, String from, String phone) {
        return of("token", token, "expireDate", null, "loginFrom", from, "phone_number", phone);
    }

    /** Copies the profile fields a request carries (sign-up or edit) onto the customer. */
    static void copyProfile(JsonObject b, State.Customer c) {
        String[][] names = {{"name"}, {"email"}, {"image"}, {"birth_date", "birthDate"}, {"gender"},
                {"government_code", "governmentCode"}, {"district_code", "districtCode"}, {"countryNameCode"},
                {"update_data_screen_status", "updateOptionalDataStatus"}, {"age"}};
        for (String[] n : names) {
            for (String k : n) {
                JsonElement v = b.get(k);
                if (v != null && !v.isJsonNull()) {
                    c.profile.add(n[0], v);
                    break;
                }
            }
        }
    }

    static JsonObject profile(State.Customer c) {
        JsonObject p = c.profile.deepCopy();
        p.addProperty("password", (String) null);
        return p;
    }

    private static JsonObject address(Server.Req r, JsonObject b, String id) {
        JsonObject a = b.deepCopy();
        a.addProperty("id", id);
        if (!a.has("type")) a.addProperty("type", "home");
        String sd = str(b, "sub_district_id");
        if (sd == null && b.has("sub_district") && b.get("sub_district").isJsonObject()) sd = str(b.getAsJsonObject("sub_district"), "id");
        if (sd != null) {
            JsonObject zone = Catalog.subDistrict(r.state.seed, sd);
            if (zone == null) throw new Server.Fail(422, "Unknown sub-district");
            a.addProperty("sub_district_id", sd);
            a.add("sub_district", zone);
        }
        a.addProperty("enabled", true);
        return a;
    }

    /** The customer's addresses that lie in a sub-district the branch delivers to. */
    private static List<JsonObject> addressesFor(Server.Req r, State.Customer c, String branchId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject branch = branchId == null ? null : r.state.seed.branches.get(branchId);
        for (JsonObject a : c.addresses.values()) {
            JsonObject copy = a.deepCopy();
            boolean ok = branch == null;
            if (branch != null) {
                for (JsonElement sd : arr(branch, "sub_districts")) if (sd.getAsString().equals(str(a, "sub_district_id"))) ok = true;
            }
            copy.addProperty("enabled", ok);
            if (ok) out.add(copy);
        }
        return out;
    }

    private static boolean validAnswer(State st, int question, int answer) {
        for (JsonObject q : st.seed.objects("survey")) {
            if (inum(q, "id", -2) != question) continue;
            for (JsonElement a : arr(q, "answers")) if (inum(a.getAsJsonObject(), "id", -2) == answer) return true;
        }
        return false;
    }

    /** The mission with its progress counted from the orders made since it started. */
    private static JsonObject mission(State st, State.Customer c) {
        JsonObject m = c.mission.deepCopy();
        long from = m.get("created_at").getAsLong();
        long to = m.get("end_date").getAsLong();
        int done = 0;
        for (State.Order o : st.orders.values()) {
            if (o.customerId.equals(c.id) && o.createdAt >= from && o.createdAt <= to && !Orders.isCanceled(Orders.status(st, o))) done++;
        }
        int needed = inum(m, "orders_needed", 3);
        long now = System.currentTimeMillis();
        // The app reads orders_num as the orders made so far (MissionEnricher: a percentage of 3) and
        // knows the statuses STARTED, ACHIEVED, ENDED and CLAIMED.
        m.addProperty("orders_num", Math.min(done, needed));
        m.addProperty("progress", Math.min(done, needed) * 100 / needed);
        m.addProperty("status", done >= needed ? "ACHIEVED" : now > to ? "ENDED" : "STARTED");
        m.add("promo", Catalog.bestPromotion(st.seed));
        return m;
    }
}
