// Part of the backend stand-in (see Server): orders (totals from the menu's prices, modifiers and
// promo codes; status moving on through the states the app knows; cancel, close, history), points
// earned by each store's rules and spent on gifts, wallet, leaderboard and rank, promotions and
// the customer sync.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.Server.arr;
import static server.Server.inum;
import static server.Server.num;
import static server.Server.obj;
import static server.Server.of;
import static server.Server.str;

public final class Orders {
    private Orders() {
    }

    /** How long an order stays in each state before moving on (system property server.stepMillis; tests may shorten it). */
    public static volatile long stepMillis = Long.getLong("server.stepMillis", 20_000L);

    static final String[] PICKUP_FLOW = {"sent", "seen", "accepted", "ready_for_pickup", "got_picked_up"};
    static final String[] DELIVERY_FLOW = {"sent", "seen", "accepted", "out_for_delivery", "delivered"};

    static void register(Server s) {
        s.route("POST", "/api/customer/orders", r -> create(r, false));
        s.route("POST", "/api/customer/delivery/orders", r -> create(r, true));
        s.route("GET", "/api/customer/order-status", r -> tracking(r.state, mine(r, r.q("order_id"))));
        s.route("GET", "/api/customer/order-history-details/{x}", r -> orderJson(r.state, mine(r, r.p(1))));
        s.route("GET", "/api/customer/orders-history", r -> {
            State.Customer c = r.me();
            List<JsonObject> list = new ArrayList<>();
            List<State.Order> all = new ArrayList<>(r.state.orders.values());
            for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).customerId.equals(c.id)) list.add(orderJson(r.state, all.get(i)));
            // The app pages the order history from page 0 (OrderListDataSource), as the wallet.
            return Server.list(Server.page(list, r.qi("page", 0) + 1, 10));
        });
        s.route("GET", "/api/customer/current-active-orders", r -> {
            State.Customer c = r.me();
            JsonArray active = new JsonArray();
            for (State.Order o : r.state.orders.values()) {
                if (o.customerId.equals(c.id) && isActive(status(r.state, o))) active.add(orderJson(r.state, o));
            }
            return of("orders", active, "count", active.size());
        });
        // Cancelling takes two calls, as the app makes them: the reasons to choose from, then the
        // cancellation with the chosen reason.
        s.route("PUT", "/api/customer/cancel-order", r -> {
            cancellable(r.state, mine(r, str(r.json(), "order_id")));
            return of("cancellation_reasons", r.state.seed.array("cancellation_reasons"));
        });
        s.route("PUT", "/api/customer/cancel-order-status/{x}", r -> {
            State.Order o = mine(r, r.p(1));
            int reason = inum(r.json(), "reason_id", -1);
            boolean known = false;
            for (JsonObject x : r.state.seed.objects("cancellation_reasons")) known |= inum(x, "id", -2) == reason;
            if (!known) throw new Server.Fail(422, "Unknown cancellation reason");
            cancellable(r.state, o);
            end(r.state, o, "canceled_by_customer");
            o.json.addProperty("cancellation_reason_id", reason);
            return of("message", "ok", "status", status(r.state, o));
        });
        s.route("POST", "/api/customer/customer-close-order", r -> {
            State.Order o = mine(r, str(r.json(), "order_id"));
            String st = status(r.state, o);
            if (st.equals("ready_for_pickup") || st.equals("out_for_delivery") || st.equals("accepted")) {
                o.fixedStatus = o.delivery ? "delivered" : "got_picked_up";
                settle(r.state, o);
            } else if (!(st.equals("got_picked_up") || st.equals("delivered"))) {
                throw new Server.Fail(409, "This order can't be closed now");
            }
            return of("message", "ok", "status", status(r.state, o));
        });
        s.route("POST", "/api/customer/online-payment/reject-order-for-payment/{x}", r -> {
            State.Order o = mine(r, r.p(1));
            if (!isActive(status(r.state, o))) throw new Server.Fail(409, "This order is already closed");
            end(r.state, o, "rejected_for_payment_failure");
            return of("message", "ok", "status", status(r.state, o));
        });
        s.route("PUT", "/api/customer/delivery/order-hasnt-arrived", r -> {
            State.Order o = mine(r, str(r.json(), "order_id", "id"));
            o.json.addProperty("hasnt_arrived_reported", true);
            return of("message", "We told the store");
        });

        // ---- promotions ----
        s.route("GET", "/api/customer/store-promotions", r -> promotions(r.state.seed, r.q("store_id"), null));
        s.route("GET", "/api/customer/stores-suggested-promos", r -> {
            String storeId = r.q("store_id");
            return of("pickup", first(promotions(r.state.seed, storeId, "pickup")), "delivery", first(promotions(r.state.seed, storeId, "delivery")));
        });
        s.route("GET", "api/customer/suggested-promotion", r -> {
            JsonObject p = first(promotions(r.state.seed, r.q("store_id"), r.q("ordering_type")));
            if (p == null) throw new Server.Fail(404, "No promotion");
            return p;
        });
        s.route("GET", "/api/customer/home-promotions", r -> {
            JsonArray out = new JsonArray();
            List<String> ids = r.qs("stores_id[]");
            for (String id : ids.isEmpty() ? new ArrayList<>(r.state.seed.stores.keySet()) : ids) {
                if (!r.state.seed.stores.containsKey(id)) continue;
                for (JsonElement p : promotions(r.state.seed, id, null)) {
                    JsonObject promo = p.getAsJsonObject().deepCopy();
                    promo.addProperty("store_id", id);
                    out.add(promo);
                }
            }
            return of("promotions", out);
        });
        s.route("POST", "/api/v2/customer/promo-code/store-validation", r -> {
            State.Customer c = r.me();
            JsonObject b = r.json();
            String storeId = str(b, "store_id");
            r.state.seed.store(storeId);
            BigDecimal basket = b.has("basket") && b.get("basket").isJsonObject()
                    ? basketTotal(r.state.seed, storeId, arr(b.getAsJsonObject("basket"), "items"))
                    : BigDecimal.valueOf(num(b, "basket_value", 0));
            return promotion(r.state, c, storeId, str(b, "promo_code"), str(b, "order_type"), basket);
        });
        s.route("GET", "/api/customer/promo-code/eligible-stores", r -> {
            String code = r.q("promo_code", "").toUpperCase();
            String storeId = r.state.seed.promotionStore.get(code);
            if (storeId == null) throw new Server.Fail(404, "This promo code is not valid");
            JsonObject st = r.state.seed.store(storeId);
            JsonObject p = r.state.seed.promotions.get(code);
            JsonArray stores = new JsonArray();
            if (r.qi("page", 1) <= 1) {
                stores.add(of("id", storeId, "name", str(st, Catalog.arabic(r) ? "ar_name" : "en_name"), "logo", str(st, "store_image"), "image", str(st, "cover_image"),
                        "image_background_color", str(st, "background_color"), "tags", new JsonArray(), "delivery_status", str(st, "delivery_status"),
                        "pickup_status", str(st, "pickup_status"), "followers_count", Catalog.followers(r.state, storeId), "time", 15,
                        "promotion", of("id", str(p, "id"), "promo_code", str(p, "promo_code"), "title", str(p, "title"), "type", str(p, "type"))));
            }
            return of("count", 1, "stores", stores);
        });
        s.route("GET", "/api/customer/promo-code/valid-top-ranked-promotion", r -> {
            r.me();
            JsonObject p = Catalog.bestPromotion(r.state.seed);
            if (p == null) throw new Server.Fail(404, "No promotion");
            return of("promo_code", str(p, "promo_code"), "title", str(p, "title"), "ar_title", str(p, "ar_title"), "discount_value", num(p, "discount_value", 0));
        });
        // The app reads both percentages as fractions (ReferralMapper) and promo_type as PromoType's names.
        s.route("GET", "/api/customer/promo-code/referral", r -> {
            State.Customer c = r.me();
            String code = "REF" + str(c.profile, "shopxId");
            return of("referral_promo_code", code, "referral_link", "https://shopx.example/r/" + code,
                    "cashback_percentage", 0.10, "discount_percentage", 0.10, "promo_type", "discount_percentage");
        });

        // ---- points, gifts, wallet, ranks ----
        s.route("GET", "/api/customer/store/online-gifts", r -> {
            State.Customer c = r.me();
            String storeId = r.q("store_id");
            JsonObject store = r.state.seed.store(storeId);
            JsonArray gifts = new JsonArray();
            for (JsonElement g : arr(store, "loyalty_items")) {
                JsonObject gift = g.getAsJsonObject().deepCopy();
                gift.addProperty("locked", inum(gift, "points", 0) <= c.points(storeId) ? 0 : 1);
                gifts.add(gift);
            }
            return of("gifts", gifts, "points", c.points(storeId), "store_id", storeId);
        });
        s.route("POST", "/api/customer/redeem-gift", r -> {
            State.Customer c = r.me();
            JsonObject b = r.json();
            String giftId = str(b, "gift_id", "item_id", "loyalty_item_id", "id");
            JsonObject gift = giftId == null ? null : r.state.seed.loyaltyItems.get(giftId);
            if (gift == null) throw new Server.Fail(404, "Gift not found");
            String storeId = r.state.seed.loyaltyItemStore.get(giftId);
            int cost = inum(gift, "points", 0) * Math.max(1, inum(b, "quantity", 1));
            if (c.points(storeId) < cost) throw new Server.Fail(403, "You don't have enough points for this gift");
            c.points.put(storeId, c.points(storeId) - cost);
            JsonObject op = redemption(c, storeId, giftId, cost);
            return of("message", "Enjoy your gift", "points", c.points(storeId), "redemption", op, "code", str(op, "code"));
        });
        s.route("POST", "/api/customer/gift-inbox/generate-redeem-code", r -> {
            State.Customer c = r.me();
            String giftId = str(r.json(), "gift_id");
            for (JsonObject op : c.redemptions) {
                if (giftId != null && giftId.equals(str(op, "loyaltyItem")) && !op.has("used")) return of("code", str(op, "code"));
            }
            throw new Server.Fail(404, "No gift to redeem");
        });
        s.route("GET", "/api/customer/wallet/balance", r -> {
            State.Customer c = r.me();
            return of("balance", c.walletBalance(), "currency", currency(r.state, c));
        });
        s.route("GET", "api/customer/wallet/referral-balance", r -> {
            State.Customer c = r.me();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : c.walletTransactions) if ("referral".equals(str(obj(t, "type"), "en_name"))) sum = sum.add(t.get("amount").getAsBigDecimal());
            return of("balance", sum, "currency", currency(r.state, c));
        });
        s.route("GET", "/api/customer/wallet/transactions", r -> {
            State.Customer c = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (int i = c.walletTransactions.size() - 1; i >= 0; i--) list.add(c.walletTransactions.get(i));
            // The app pages the wallet from page 0 (PaginationDataSource), one page ahead of Server.page.
            return Server.list(Server.page(list, r.qi("page", 0) + 1, 20));
        });
        // A board a month: leaderboard_order 0 is this month's, 1 last month's (LeaderBoardFragment).
        s.route("GET", "api/customer/leaderboard", r -> {
            State.Customer c = r.me();
            String storeId = r.q("store_id");
            JsonObject store = r.state.seed.store(storeId);
            int monthsBack = r.qi("leaderboard_order", 0);
            List<State.Customer> ranked = ranking(r.state, storeId, monthsBack);
            JsonArray customers = new JsonArray();
            JsonObject me = null;
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject rc = Customers.profile(ranked.get(i));
                rc.addProperty("rank", i + 1);
                rc.addProperty("total_points", monthPoints(ranked.get(i), storeId, monthsBack));
                customers.add(rc);
                if (ranked.get(i) == c) me = rc;
            }
            long start = monthStart(monthsBack);
            JsonArray gifts = new JsonArray();
            for (JsonElement g : arr(store, "leaderboard_gifts")) {
                JsonObject gift = g.getAsJsonObject().deepCopy();
                gift.addProperty("leaderboard_id", "lb-" + storeId);
                gifts.add(gift);
            }
            return of("order", monthsBack, "id", "lb-" + storeId, "start_time", start, "end_time", monthStart(monthsBack - 1),
                    "customers", customers, "me", me, "gifts", gifts, "created_at", start, "updated_at", System.currentTimeMillis());
        });
        s.route("GET", "/api/customer/myrank", r -> {
            State.Customer c = r.me();
            String storeId = r.q("store_id");
            r.state.seed.store(storeId);
            List<State.Customer> ranked = ranking(r.state, storeId, 0);
            int rank = ranked.indexOf(c) + 1;
            return of("rank", rank == 0 ? null : rank, "customer_rank", rank == 0 ? null : rank, "total_points", monthPoints(c, storeId, 0), "participants", ranked.size());
        });
        s.route("POST", "/api/customer/sync", r -> sync(r.state, r.me(), (long) num(r.json(), "last_updated_time", 0)));
    }

    // ---- creating an order ----

    private static Object create(Server.Req r, boolean delivery) {
        State st = r.state;
        State.Customer c = r.me();
        JsonObject b = r.json();
        String storeId = str(b, "store_id");
        JsonObject store = st.seed.store(storeId);
        JsonObject branch = st.seed.branch(str(b, "branch_id"));
        if (!storeId.equals(str(branch, "store"))) throw new Server.Fail(422, "The branch is not one of this store's");
        String type = delivery ? "delivery" : "pickup";
        if (!"service_enabled".equals(str(store, type + "_status"))) throw new Server.Fail(409, "This store does not take " + type + " orders now");
        Long scheduledAt = b.has("scheduled_at") && !b.get("scheduled_at").isJsonNull() ? b.get("scheduled_at").getAsLong() : null;
        if (scheduledAt == null && !Catalog.isOpen(branch)) throw new Server.Fail(409, "This branch is closed now");

        JsonObject address = null;
        BigDecimal fees = BigDecimal.ZERO;
        if (delivery) {
            address = c.addresses.get(String.valueOf(str(b, "delivery_address_id")));
            if (address == null) throw new Server.Fail(422, "Choose a delivery address");
            if (Catalog.deliveringBranch(st.seed, storeId, str(address, "sub_district_id")) == null) {
                throw new Server.Fail(409, "This branch does not deliver to your address");
            }
            fees = BigDecimal.valueOf(num(store, "delivery_fees", 0));
        }

        // Lines priced from the menu: item price plus the chosen modifiers, times the quantity.
        JsonArray lines = new JsonArray();
        BigDecimal subtotal = BigDecimal.ZERO;
        for (JsonElement e : arr(b, "items")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject priced = priceLine(st.seed, storeId, line);
            subtotal = subtotal.add(priced.get("price").getAsBigDecimal());
            lines.add(priced);
        }
        // Gifts paid with the store's points.
        int giftPoints = 0;
        List<String[]> giftsTaken = new ArrayList<>();
        for (JsonElement e : arr(b, "gifts")) {
            JsonObject g = e.getAsJsonObject();
            String giftId = str(g, "gift_id", "id");
            JsonObject gift = giftId == null ? null : st.seed.loyaltyItems.get(giftId);
            if (gift == null || !storeId.equals(st.seed.loyaltyItemStore.get(giftId))) throw new Server.Fail(422, "Unknown gift");
            int qty = Math.max(1, inum(g, "quantity", 1));
            int cost = inum(gift, "points", 0) * qty;
            giftPoints += cost;
            giftsTaken.add(new String[]{giftId, String.valueOf(cost)});
            lines.add(of("id", giftId, "item_id", giftId, "en_name", str(gift, "name"), "ar_name", str(gift, "name"), "image", str(gift, "image"),
                    "quantity", qty, "price", 0, "total_price", 0, "is_gift", 1, "redemption_points", cost, "modifiers_groups", new JsonArray(), "comment", ""));
        }
        if (lines.size() == 0) throw new Server.Fail(422, "The basket is empty");
        if (giftPoints > c.points(storeId)) throw new Server.Fail(422, "You don't have enough points for these gifts");
        if (delivery && inum(store, "minimum_order_value_enabled", 0) == 1
                && subtotal.compareTo(BigDecimal.valueOf(num(store, "minimum_order_value", 0))) < 0) {
            throw new Server.Fail(422, "The minimum order value is " + num(store, "minimum_order_value", 0));
        }

        String promoCode = str(b, "promo_code");
        JsonObject promo = null;
        BigDecimal discount = BigDecimal.ZERO;
        if (promoCode != null && !promoCode.isBlank()) {
            promo = promotion(st, c, storeId, promoCode, type, subtotal);
            discount = discount(promo, subtotal);
        }
        BigDecimal total = subtotal.subtract(discount).add(fees).setScale(2, RoundingMode.HALF_UP);

        // Payment: cash at the store, wallet from the balance, anything online goes to the gateway.
        JsonObject payment = obj(b, "payment_data");
        String method = payment == null ? "cash" : String.valueOf(str(payment, "method"));
        JsonObject options = obj(payment, "options");
        BigDecimal walletAmount = BigDecimal.ZERO;
        BigDecimal onlineAmount = BigDecimal.ZERO;
        if (method.contains("wallet")) {
            walletAmount = BigDecimal.valueOf(num(options, "koinz_wallet_amount", total.doubleValue())).min(total);
            if (walletAmount.compareTo(c.walletBalance()) > 0) throw new Server.Fail(422, "Your wallet balance is not enough");
            onlineAmount = total.subtract(walletAmount);
        } else if (method.contains("card") || method.contains("online")) {
            onlineAmount = total;
        }
        boolean declined = onlineAmount.signum() > 0 && !Gateway.charge(onlineAmount);

        long now = System.currentTimeMillis();
        String id = UUID.randomUUID().toString();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("order_id", id);
        o.addProperty("order_code", String.valueOf(++st.orderCounter));
        o.addProperty("order_type", type);
        o.addProperty("branch_id", str(branch, "id"));
        o.addProperty("created_at", now);
        o.addProperty("scheduled_at", scheduledAt);
        // Both totals leave the delivery fee out: the app adds delivery_fees on top (ReorderOrder, ReorderAdapter).
        o.addProperty("total_invoices", total.subtract(fees));
        o.addProperty("total_invoices_without_promo_code", subtotal.setScale(2, RoundingMode.HALF_UP));
        o.addProperty("subtotal", subtotal.setScale(2, RoundingMode.HALF_UP));
        o.addProperty("discount", discount.setScale(2, RoundingMode.HALF_UP));
        o.addProperty("delivery_fees", fees);
        o.add("items", lines);
        o.addProperty("comment", str(b, "comment"));
        o.addProperty("promo_code", promo == null ? null : str(promo, "promo_code"));
        o.add("promotion", promo);
        o.add("address", address);
        o.addProperty("payment_method", method);
        o.addProperty("payment_card_id", str(options, "payment_card_id"));
        // The saved card the order is paid with, sent with the order wherever it goes (PickupOrder, ReorderOrder).
        JsonObject card = c.cards.get(str(options, "payment_card_id"));
        o.add("payment_info", card == null ? null : card.deepCopy());
        o.addProperty("online_amount", onlineAmount);
        o.addProperty("wallet_amount", walletAmount);
        o.addProperty("gift_points", giftPoints);
        o.addProperty("earned_points", declined ? 0 : points(store, promo, subtotal.subtract(discount)));
        State.Order order = new State.Order(id, c.id, storeId, delivery, now, o);
        st.orders.put(id, order);
        if (declined) {
            order.fixedStatus = "rejected_for_payment_failure";
            order.settled = true;
        } else {
            for (String[] g : giftsTaken) redemption(c, storeId, g[0], Integer.parseInt(g[1])).addProperty("order_id", id);
            c.points.put(storeId, c.points(storeId) - giftPoints);
            if (walletAmount.signum() > 0) wallet(c, walletAmount.negate(), "payment", store, id);
            if (promo != null) c.promoUses.merge(str(promo, "promo_code").toUpperCase(), 1, Integer::sum);
        }
        System.out.println("[server] order " + o.get("order_code").getAsString() + " for " + c.id + ": " + total + (declined ? " (payment declined)" : ""));
        // The checkout reads the new order under "order" (PaymentViewModel.parseOrderResponse).
        JsonObject created = orderJson(st, order);
        created.add("order", orderJson(st, order));
        return created;
    }

    private static JsonObject priceLine(Seed seed, String storeId, JsonObject line) {
        String itemId = str(line, "item_id", "id");
        JsonObject item = itemId == null ? null : seed.menuItems.get(itemId);
        if (item == null || !storeId.equals(str(item, "store_id"))) throw new Server.Fail(422, "An item in the basket is no longer on the menu");
        if (inum(item, "enabled", 1) != 1) throw new Server.Fail(422, str(item, "en_name") + " is not available now");
        int qty = inum(line, "quantity", 1);
        if (qty <= 0) throw new Server.Fail(422, "The quantity must be at least 1");
        Set<String> chosen = new HashSet<>();
        for (String key : new String[]{"modifiers", "selected_modifiers"}) {
            for (JsonElement m : arr(line, key)) chosen.add(m.isJsonObject() ? str(m.getAsJsonObject(), "id") : m.getAsString());
        }
        BigDecimal unit = BigDecimal.valueOf(num(item, "price", 0));
        JsonArray groups = new JsonArray();
        Set<String> known = new HashSet<>();
        for (JsonElement g : arr(item, "modifiers_groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray picked = new JsonArray();
            for (JsonElement m : arr(group, "modifiers")) {
                JsonObject mod = m.getAsJsonObject();
                known.add(str(mod, "id"));
                if (chosen.contains(str(mod, "id"))) {
                    picked.add(mod);
                    unit = unit.add(BigDecimal.valueOf(num(mod, "price", 0)));
                }
            }
            int min = inum(group, "min_modifiers_number", 0), max = inum(group, "max_modifiers_number", Integer.MAX_VALUE);
            if (inum(group, "is_required", 0) == 1) min = Math.max(min, 1);
            if (picked.size() < min || picked.size() > max) {
                throw new Server.Fail(422, "Choose " + (min == max ? String.valueOf(min) : min + " to " + max) + " of " + str(group, "en_name") + " for " + str(item, "en_name"));
            }
            if (picked.size() > 0) groups.add(of("id", str(group, "id"), "en_name", str(group, "en_name"), "ar_name", str(group, "ar_name"), "modifiers", picked));
        }
        for (String m : chosen) if (!known.contains(m)) throw new Server.Fail(422, "An option in the basket is no longer on the menu");
        BigDecimal total = unit.multiply(BigDecimal.valueOf(qty)).setScale(2, RoundingMode.HALF_UP);
        // "price" is the line's total; "total_price" one item with its options, which the app
        // multiplies by the quantity (OrderDeserializer).
        return of("id", itemId, "item_id", itemId, "en_name", str(item, "en_name"), "ar_name", str(item, "ar_name"), "image", str(item, "image"),
                "quantity", qty, "unit_price", unit, "price", total, "total_price", unit.setScale(2, RoundingMode.HALF_UP), "is_gift", 0, "redemption_points", 0,
                "modifiers_groups", groups, "comment", str(line, "comment") == null ? "" : str(line, "comment"));
    }

    private static BigDecimal basketTotal(Seed seed, String storeId, JsonArray items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            if (!line.has("item_id")) line.add("item_id", line.get("id"));
            sum = sum.add(priceLine(seed, storeId, line).get("price").getAsBigDecimal());
        }
        return sum;
    }

    // ---- promotions ----

    private static JsonArray promotions(Seed seed, String storeId, String orderType) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement p : arr(seed.store(storeId), "promotions")) {
            JsonObject promo = p.getAsJsonObject();
            if (num(promo, "end_time", Long.MAX_VALUE) < now) continue;
            if (orderType != null && !appliesTo(promo, orderType)) continue;
            out.add(promo);
        }
        return out;
    }

    private static JsonObject first(JsonArray a) {
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    private static boolean appliesTo(JsonObject promo, String orderType) {
        String t = str(promo, "ordering_type");
        return t == null || t.equals("ordering") || orderType == null || orderType.equals("ordering") || t.equals(orderType);
    }

    /** A promo code checked for this customer, store, order type and basket; refused with the app's error shape. */
    static JsonObject promotion(State st, State.Customer c, String storeId, String code, String orderType, BigDecimal basket) {
        String key = code == null ? "" : code.trim().toUpperCase();
        JsonObject promo = st.seed.promotions.get(key);
        if (promo == null) throw promoFail("invalid_promo_code", "This promo code is not valid");
        if (!storeId.equals(st.seed.promotionStore.get(key))) throw promoFail("not_valid_for_store", "This promo code is not valid for this store");
        if (num(promo, "end_time", Long.MAX_VALUE) < System.currentTimeMillis()) throw promoFail("expired", "This promo code has expired");
        if (!appliesTo(promo, orderType)) throw promoFail("not_valid_for_order_type", "This promo code is not valid for " + orderType + " orders");
        if (c.promoUses.getOrDefault(key, 0) >= inum(promo, "max_usage_times", Integer.MAX_VALUE)) throw promoFail("max_usage_reached", "You have used this promo code the most times allowed");
        double min = num(promo, "min_threshold", 0);
        if (basket.doubleValue() < min) throw promoFail("min_threshold", "Add items worth at least " + min + " to use this promo code");
        return promo;
    }

    private static Server.Fail promoFail(String code, String message) {
        return new PromoFail(code, message);
    }

    /** A promo refusal: the body also carries PromoErrorResponse's fields. */
    static final class PromoFail extends Server.Fail {
        final String errorCode;

        PromoFail(String errorCode, String message) {
            super(422, message);
            this.errorCode = errorCode;
        }
    }

    static BigDecimal discount(JsonObject promo, BigDecimal subtotal) {
        if (!"discount".equals(str(promo, "promo_category"))) return BigDecimal.ZERO;
        double value = num(promo, "discount_value", 0);
        double max = num(promo, "max_discount_value", Double.MAX_VALUE);
        double d = "discount_percentage".equals(str(promo, "type")) ? subtotal.doubleValue() * value : value;
        d = Math.min(Math.min(d, max), subtotal.doubleValue());
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP);
    }

    /** Points an order earns by the app's rule (DataUtils): points_exchange_rate × converting_ratio per currency unit, times a multiplier promo. */
    static int points(JsonObject store, JsonObject promo, BigDecimal paid) {
        double multiplier = promo != null && "points_multiplier".equals(str(promo, "promo_category")) ? num(promo, "multiplier_value", 1) : 1;
        return (int) Math.floor(paid.doubleValue() * pointsPerUnit(store) * multiplier);
    }

    static double pointsPerUnit(JsonObject store) {
        return num(store, "points_exchange_rate", 0) * num(store, "converting_ratio", 0);
    }

    // ---- status ----

    static String status(State st, State.Order o) {
        if (o.fixedStatus != null) return o.fixedStatus;
        long now = System.currentTimeMillis();
        JsonElement sched = o.json.get("scheduled_at");
        long start = o.createdAt;
        if (sched != null && !sched.isJsonNull()) {
            if (sched.getAsLong() > now) return "scheduled";
            start = Math.max(start, sched.getAsLong());
        }
        String[] flow = o.delivery ? DELIVERY_FLOW : PICKUP_FLOW;
        int i = (int) Math.min(flow.length - 1, (now - start) / Math.max(1, stepMillis));
        if (i == flow.length - 1) settle(st, o);
        return flow[i];
    }

    /** A customer may cancel an order only until the store accepts it. */
    private static void cancellable(State st, State.Order o) {
        String status = status(st, o);
        if (!(status.equals("sent") || status.equals("seen") || status.equals("received") || status.equals("scheduled"))) {
            throw new Server.Fail(409, isActive(status) ? "The store already accepted this order, it can't be canceled now" : "This order is already closed");
        }
    }

    static boolean isCanceled(String status) {
        return status.startsWith("cancel") || status.startsWith("rejected") || status.equals("customer_no_show");
    }

    static boolean isActive(String status) {
        return !isCanceled(status) && !status.equals("got_picked_up") && !status.equals("delivered") && !status.equals("completed");
    }

    /** The store turns the order down, as its cashier does: it ends as rejected. */
    static void rejectByStore(State st, State.Order o) {
        end(st, o, "rejected");
    }

    /** An order ends without being served: it earns no points, and gift points and wallet money go back. */
    static void end(State st, State.Order o, String status) {
        o.fixedStatus = status;
        if (o.settled) return;
        o.settled = true;
        o.json.addProperty("earned_points", 0);
        State.Customer c = st.customers.get(o.customerId);
        int giftPoints = inum(o.json, "gift_points", 0);
        if (giftPoints > 0) {
            c.points.put(o.storeId, c.points(o.storeId) + giftPoints);
            c.redemptions.removeIf(op -> o.id.equals(str(op, "order_id")));
        }
        BigDecimal wallet = o.json.get("wallet_amount").getAsBigDecimal();
        if (wallet.signum() > 0) wallet(c, wallet, "refund", st.seed.store(o.storeId), o.id);
        String promo = str(o.json, "promo_code");
        if (promo != null) c.promoUses.merge(promo.toUpperCase(), -1, Integer::sum);
    }

    /** A served order: its points (and any cashback) are credited once. */
    private static void settle(State st, State.Order o) {
        if (o.settled) return;
        o.settled = true;
        State.Customer c = st.customers.get(o.customerId);
        JsonObject store = st.seed.store(o.storeId);
        int earned = inum(o.json, "earned_points", 0);
        // The first points at a store put the customer on its leaderboard (ranking), unless following it already did.
        boolean joined = earned > 0 && c.earned.getOrDefault(o.storeId, 0) == 0 && !c.follows.contains(o.storeId);
        c.points.merge(o.storeId, earned, Integer::sum);
        c.earned.merge(o.storeId, earned, Integer::sum);
        long now = System.currentTimeMillis();
        c.pointOperations.add(of("id", UUID.randomUUID().toString(), "price", o.json.get("total_invoices").getAsDouble(), "points", earned,
                "follower_extra_points", 0, "created_at", now, "updated_at", now, "expires_at", null, "expired", 0, "remaining", earned,
                "seen", 0, "order_id", o.id, "order_type", o.delivery ? "delivery" : "pickup", "store", o.storeId, "leaderboard_joined", joined ? 1 : 0));
        JsonObject promo = obj(o.json, "promotion");
        if (promo != null && "cashback".equals(str(promo, "promo_category"))) {
            double sub = num(o.json, "subtotal", 0);
            double back = Math.min(sub * num(promo, "cashback_value", 0), num(promo, "max_cashback_value", Double.MAX_VALUE));
            if (back > 0) wallet(c, BigDecimal.valueOf(back).setScale(2, RoundingMode.HALF_UP), "cashback", store, o.id);
        }
        System.out.println("[server] order " + str(o.json, "order_code") + " served: " + earned + " points");
    }

    static int visits(State st, State.Customer c, String storeId) {
        int n = 0;
        for (State.Order o : st.orders.values()) {
            if (o.customerId.equals(c.id) && o.storeId.equals(storeId)) {
                String s = status(st, o);
                if (s.equals("got_picked_up") || s.equals("delivered")) n++;
            }
        }
        return n;
    }

    static JsonObject orderJson(State st, State.Order o) {
        JsonObject j = o.json.deepCopy();
        String status = status(st, o);
        State.Customer c = st.customers.get(o.customerId);
        j.addProperty("status", status);
        j.addProperty("updated_at", System.currentTimeMillis());
        j.add("store", Catalog.storeJson(st, c, st.seed.store(o.storeId)));
        j.add("branch", Catalog.branchJson(st.seed.branch(branchOf(st, o)), null, null));
        return j;
    }

    private static String branchOf(State st, State.Order o) {
        String b = str(o.json, "branch_id");
        return b != null ? b : st.seed.storeBranches(o.storeId).get(0).get("id").getAsString();
    }

    static JsonObject tracking(State st, State.Order o) {
        String status = status(st, o);
        JsonObject branch = st.seed.branch(branchOf(st, o));
        long base = Math.max(o.createdAt, o.json.get("scheduled_at").isJsonNull() ? 0 : o.json.get("scheduled_at").getAsLong());
        long ready = base + 3 * stepMillis;
        long delivered = base + 4 * stepMillis;
        return of("status", status, "customer_status", status, "status_creation_time", statusTime(o, status),
                "estimated_ready_time", ready, "estimated_delivery_time", o.delivery ? delivered : null,
                "courier_info", o.delivery && (status.equals("out_for_delivery") || status.equals("delivered"))
                        ? of("full_name", "Courier of " + str(branch, "en_name"), "phone_number", arr(branch, "numbers").size() > 0 ? arr(branch, "numbers").get(0).getAsString() : null) : null,
                "tracking_url", null);
    }

    private static long statusTime(State.Order o, String status) {
        String[] flow = o.delivery ? DELIVERY_FLOW : PICKUP_FLOW;
        for (int i = 0; i < flow.length; i++) if (flow[i].equals(status)) return o.createdAt + i * stepMillis;
        return System.currentTimeMillis();
    }

    private static State.Order mine(Server.Req r, String id) {
        State.Customer c = r.me();
        State.Order o = id == null ? null : r.state.orders.get(id);
        if (o == null || !o.customerId.equals(c.id)) throw new Server.Fail(404, "Order not found");
        return o;
    }

    // ---- points and wallet records ----

    private static JsonObject redemption(State.Customer c, String storeId, String giftId, int points) {
        long now = System.currentTimeMillis();
        JsonObject op = of("id", UUID.randomUUID().toString(), "points", points, "created_at", now, "updated_at", now,
                "loyaltyItem", giftId, "store", storeId, "code", String.format("%06d", (int) (Math.random() * 1_000_000)));
        c.redemptions.add(op);
        Friends.inbox(c, storeId, "Your gift code is " + str(op, "code") + ": show it at the cashier");
        return op;
    }

    private static void wallet(State.Customer c, BigDecimal amount, String type, JsonObject store, String orderId) {
        c.walletTransactions.add(of("id", UUID.randomUUID().toString(), "amount", amount, "currency", null,
                "merchant", of("en_name", str(store, "en_name"), "ar_name", str(store, "ar_name"), "image", str(store, "store_image")),
                "type", of("id", c.walletTransactions.size() + 1, "en_name", type, "ar_name", type),
                "notes", of("en_notes", type + " for order", "ar_notes", type), "expiration_date", null,
                "created_at", System.currentTimeMillis(), "merchant_reference", orderId));
    }

    private static String currency(State st, State.Customer c) {
        String iso = Catalog.countryIso(st, c);
        for (JsonObject country : st.seed.objects("countries")) if (str(country, "ISOCode").equalsIgnoreCase(String.valueOf(iso))) return str(country, "currency");
        return "EGP";
    }

    private static List<State.Customer> ranking(State st, String storeId) {
        List<State.Customer> list = new ArrayList<>();
        for (State.Customer c : st.customers.values()) if (c.earned.getOrDefault(storeId, 0) > 0 || c.follows.contains(storeId)) list.add(c);
        list.sort((a, b) -> Integer.compare(b.earned.getOrDefault(storeId, 0), a.earned.getOrDefault(storeId, 0)));
        return list;
    }

    /** A month's board: who earned points at the store that month (this month's also lists its followers), most points first. */
    private static List<State.Customer> ranking(State st, String storeId, int monthsBack) {
        List<State.Customer> list = new ArrayList<>();
        for (State.Customer c : st.customers.values()) if (monthPoints(c, storeId, monthsBack) > 0 || monthsBack == 0 && c.follows.contains(storeId)) list.add(c);
        list.sort((a, b) -> Integer.compare(monthPoints(b, storeId, monthsBack), monthPoints(a, storeId, monthsBack)));
        return list;
    }

    /** Points the customer's served orders earned at the store in the month monthsBack months ago. */
    private static int monthPoints(State.Customer c, String storeId, int monthsBack) {
        long from = monthStart(monthsBack), to = monthStart(monthsBack - 1);
        int sum = 0;
        for (JsonObject op : c.pointOperations) {
            long t = op.get("created_at").getAsLong();
            if (storeId.equals(str(op, "store")) && t >= from && t < to) sum += inum(op, "points", 0);
        }
        return sum;
    }

    /** Midnight of the first day of the month monthsBack months ago (-1: next month). */
    private static long monthStart(int monthsBack) {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.MONTH, -monthsBack);
        return cal.getTimeInMillis();
    }

    /** The records updated at or after since. */
    private static JsonArray changedSince(List<JsonObject> records, long since) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) if (o.get("updated_at").getAsLong() >= since) out.add(o);
        return out;
    }

    /**
     * The customer's sync: the point and gift operations and the review categories and tags that
     * changed since the app's last_updated_time (the operations keep the seen flag the app set),
     * with the stores, branches and gifts as they stand, and the count of unseen gift-inbox messages.
     */
    private static JsonObject sync(State st, State.Customer c, long since) {
        Set<String> storeIds = new java.util.LinkedHashSet<>(c.follows);
        storeIds.addAll(c.points.keySet());
        for (State.Order o : st.orders.values()) if (o.customerId.equals(c.id)) {
            storeIds.add(o.storeId);
            status(st, o);
        }
        // The time answered is past every change made so far; the state stays locked until the
        // clock reaches it, so a later change is never older.
        long now = System.currentTimeMillis() + 1;
        while (System.currentTimeMillis() < now) Thread.onSpinWait();
        JsonArray stores = new JsonArray(), branches = new JsonArray(), gifts = new JsonArray();
        for (String id : storeIds) {
            JsonObject bundle = Catalog.storeBundle(st, c, st.seed.store(id));
            stores.add(bundle.get("store"));
            branches.addAll(bundle.getAsJsonArray("branches"));
            gifts.addAll(bundle.getAsJsonArray("loyalty_items"));
        }
        return of("customer", Customers.profile(c), "stores", stores, "branches", branches, "loyalty_items", gifts,
                "add_points_operations", changedSince(c.pointOperations, since), "redeem_operations", changedSince(c.redemptions, since),
                "review_tags_categories", changedSince(st.seed.objects("review_tags_categories"), since),
                "review_tags", changedSince(st.seed.objects("review_tags"), since),
                "last_updated_time", now,
                "statistics", of("id", 1, "giftReedemedCount", c.redemptions.size(), "locationsCount", branches.size()),
                "gift_inbox", of("unread_messages_count", c.inbox.stream().filter(m -> inum(m, "seen", 0) == 0).count()));
    }

    /**
     * The shopper's character, one of the app's ShopperType names, from the year's orders (per
     * store): points shared with friends make a social one, a promo code on half the orders a
     * money saver, three stores or more (or none yet) an explorer, three orders at one store a
     * loyal one; the rest are foodies.
     */
    private static String character(State.Customer c, Map<String, Integer> perStore, int promoOrders) {
        int orders = 0, most = 0;
        for (int n : perStore.values()) {
            orders += n;
            most = Math.max(most, n);
        }
        if (!c.shares.isEmpty()) return "social";
        if (orders > 0 && 2 * promoOrders >= orders) return "money_saver";
        if (orders == 0 || perStore.size() >= 3) return "explorer";
        return most >= 3 ? "loyal" : "foodie";
    }

    /** The customer's year in numbers, from the orders, points and promotions of this year. */
    static JsonObject yearlyReview(State st, State.Customer c) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int pickups = 0, savedMinutes = 0, promoOrders = 0;
        BigDecimal saved = BigDecimal.ZERO;
        Map<String, Integer> perStore = new LinkedHashMap<>();
        for (State.Order o : st.orders.values()) {
            cal.setTimeInMillis(o.createdAt);
            if (!o.customerId.equals(c.id) || cal.get(Calendar.YEAR) != year || isCanceled(status(st, o))) continue;
            saved = saved.add(o.json.get("discount").getAsBigDecimal());
            perStore.merge(o.storeId, 1, Integer::sum);
            if (str(o.json, "promo_code") != null) promoOrders++;
            if (!o.delivery) {
                pickups++;
                savedMinutes += (int) num(st.seed.branch(branchOf(st, o)), "pickup_prep_max", 10);
            }
        }
        for (JsonObject t : c.walletTransactions) if ("cashback".equals(str(obj(t, "type"), "en_name"))) saved = saved.add(t.get("amount").getAsBigDecimal());
        int points = 0;
        for (int p : c.earned.values()) points += p;
        int below = 0;
        for (State.Customer other : st.customers.values()) {
            int p = 0;
            for (int v : other.earned.values()) p += v;
            if (p < points) below++;
        }
        String top = null;
        for (Map.Entry<String, Integer> e : perStore.entrySet()) if (top == null || e.getValue() > perStore.get(top)) top = e.getKey();
        JsonObject topStore = top == null ? null : st.seed.store(top);
        Integer topRank = null;
        if (top != null) {
            List<State.Customer> ranked = ranking(st, top);
            topRank = ranked.isEmpty() ? 100 : (int) Math.ceil(100.0 * (ranked.indexOf(c) + 1) / ranked.size());
        }
        String image = topStore == null ? null : str(topStore, "store_image");
        if (image != null) image = image.replaceFirst("^https?://[^/]+/", "");
        int total = Math.max(1, st.customers.size());
        return of("year", year, "saved_money", saved.setScale(2, RoundingMode.HALF_UP), "total_points", points,
                "top_points_rank_percentage", (int) Math.ceil(100.0 * (total - below) / total),
                "pickup_saved_minutes", savedMinutes, "pickup_saved_times", pickups,
                "top_store_name", topStore == null ? null : str(topStore, "en_name"), "top_store_rank_percentage", topRank,
                "character_type", character(c, perStore, promoOrders),
                "top_store_image", image);
    }
}
