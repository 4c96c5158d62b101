// Part of the backend stand-in (see Server): everything the server keeps in memory: customers and
// their tokens, verification codes, per-customer points, wallet, addresses, follows, answers,
// reviews and missions, and the orders made.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

    static final class Customer {
        final String id;
        final JsonObject profile = new JsonObject();
        String password;
        final Set<String> tokens = new LinkedHashSet<>();
        final JsonObject config = new JsonObject();
        final Set<String> follows = new LinkedHashSet<>();
        boolean autoFollow = true;
        /** Spendable points per store. */
        final Map<String, Integer> points = new HashMap<>();
        /** Points ever earned per store (the yearly review ranks by these; the leaderboard by a month's point operations). */
        final Map<String, Integer> earned = new HashMap<>();
        final List<JsonObject> pointOperations = new ArrayList<>();
        final List<JsonObject> redemptions = new ArrayList<>();
        final List<JsonObject> walletTransactions = new ArrayList<>();
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        /** Saved payment cards by id. */
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        final List<JsonObject> surveyAnswers = new ArrayList<>();
        final List<JsonObject> reviews = new ArrayList<>();
        final Map<String, Integer> promoUses = new HashMap<>();
        final Set<String> seenSnaps = new LinkedHashSet<>();
        /** Snaps whose store action the customer tapped. */
        final Set<String> clickedSnaps = new LinkedHashSet<>();
        /** Gift inbox: messages per store thread. */
        final List<JsonObject> inbox = new ArrayList<>();
        /** Points shared with friends. */
        final List<JsonObject> shares = new ArrayList<>();
        JsonObject mission;
        String orderType = "pickup";
        JsonObject lastZone;
        boolean tutorialSeen;
        boolean cardsAlertSeen;
        Boolean appReviewed;
        /** The announcements already popped up for the customer: each pops up once. */
        final Set<String> shownAnnouncements = new LinkedHashSet<>();

        Customer(String id) {
            this.id = id;
        }

        int points(String storeId) {
            return points.getOrDefault(storeId, 0);
        }

        BigDecimal walletBalance() {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : walletTransactions) sum = sum.add(t.get("amount").getAsBigDecimal());
            return sum;
        }
    }

    /** An order: the JSON the app reads plus what the server needs to move it on. */
    static final class Order {
        final String id;
        final String customerId;
        final String storeId;
        final boolean delivery;
        final long createdAt;
        final JsonObject json;
        /** A status set by an action (cancel, reject, close, a store's accepting), overriding the timed progress. */
        String fixedStatus;
        boolean settled;

        Order(String id, String customerId, String storeId, boolean delivery, long createdAt, JsonObject json) {
            this.id = id;
            this.customerId = customerId;
            this.storeId = storeId;
            this.delivery = delivery;
            this.createdAt = createdAt;
            this.json = json;
        }
    }

    final Seed seed;
    final SecureRandom random = new SecureRandom();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> phones = new HashMap<>();
    /** Phone key -> the code last sent to it. */
    final Map<String, String> codes = new HashMap<>();
    /** Phones whose code was confirmed, so a sign-up may follow. */
    final Set<String> verifiedPhones = new LinkedHashSet<>();
    /** Sign-up token -> phone key, handed out when a new phone is verified. */
    final Map<String, String> signupTokens = new HashMap<>();
    /** Phone key -> the country code and number it was sent as. */
    final Map<String, String[]> phoneParts = new HashMap<>();
    /** Points friends shared with a phone that has no account yet, credited at sign-up. */
    final Map<String, List<JsonObject>> pendingShares = new HashMap<>();
    /** Customer id -> the messages shown to that customer while blocked (header, body, button); absent when not blocked. */
    final Map<String, List<JsonObject>> blockMessages = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    int orderCounter = 1000;

    State(Seed seed) {
        this.seed = seed;
    }

    Customer byToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : customers.get(id);
    }

    static String phoneKey(String countryCode, String phone) {
        String cc = countryCode == null ? "" : countryCode.replaceAll("[^0-9]", "");
        String p = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        // Egypt's "+20" comes as "+2" with the number's leading zero ("+2" "01001234567").
        if (cc.equals("2") && p.startsWith("0")) cc = "20";
        if (p.startsWith("0")) p = p.substring(1);
        if (!cc.isEmpty() && p.startsWith(cc) && p.length() > cc.length() + 6) p = p.substring(cc.length());
        return "+" + cc + p;
    }

    Customer byPhone(String key) {
        String id = phones.get(key);
        return id == null ? null : customers.get(id);
    }

    /** Makes and logs a fresh verification code for the phone. */
    String newCode(String key) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key, code);
        System.out.println("[server] verification code for " + key + ": " + code);
        return code;
    }

    boolean checkCode(String key, String code) {
        String expected = codes.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) return false;
        codes.remove(key);
        verifiedPhones.add(key);
        return true;
    }

    Customer newCustomer(String phoneKey, String countryCode, String phone) {
        Customer c = new Customer(UUID.randomUUID().toString());
        c.profile.addProperty("id", c.id);
        c.profile.addProperty("phone_number", phone);
        c.profile.addProperty("country_code", countryCode);
        c.profile.addProperty("shopxId", String.valueOf(100000 + customers.size()));
        c.profile.addProperty("is_blocked", 0);
        c.profile.addProperty("sign_up_time", System.currentTimeMillis());
        c.config.addProperty("current_tab", "pickup");
        c.config.addProperty("jalrotia_count_down_from", 0);
        c.config.addProperty("jalrotia_expiration_time", 0);
        c.config.addProperty("tax_id", "");
        c.config.addProperty("show_points_back_popup", true);
        c.config.addProperty("feature_stores_stories_seen", false);
        customers.put(c.id, c);
        if (phoneKey != null) {
            phones.put(phoneKey, c.id);
            List<JsonObject> pending = pendingShares.remove(phoneKey);
            if (pending != null) for (JsonObject share : pending) Friends.receive(this, c, share);
        }
        return c;
    }

    String newToken(Customer c) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        c.tokens.add(token);
        tokens.put(token, c.id);
        return token;
    }

    void dropToken(String token) {
        String id = tokens.remove(token);
        if (id != null && customers.containsKey(id)) customers.get(id).tokens.remove(token);
    }
}
