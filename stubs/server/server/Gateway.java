// Part of the backend stand-in (see Server): billing. The payment gateway (/FortAPI/..., the
// online-payment card and token endpoints) answers unpaid: every charge is declined unless a test
// sets Gateway.paid. Google's token endpoint (/oauth2/...) is sign-in and answers signed out.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.UUID;

import static server.Server.of;
import static server.Server.str;

public final class Gateway {
    private Gateway() {
    }

    /** Billing answers unpaid. Only tests set this to let charges through. */
    public static volatile boolean paid = false;

    static boolean charge(BigDecimal amount) {
        System.out.println("[server] gateway charge " + amount + ": " + (paid ? "paid" : "declined"));
        return paid;
    }

    static JsonObject decline() {
        return of("success", false, "status", "declined", "response_code", "declined",
                "response_message", "The payment was declined", "message", "The payment was declined");
    }

    private static JsonObject approval() {
        return of("success", true, "status", "paid", "response_code", "paid", "response_message", "Success",
                "fort_id", UUID.randomUUID().toString());
    }

    static void register(Server s) {
        s.route("GET", "/api/v2/customer/online-payment/cards", r -> of("cards", Server.list(r.me().cards.values())));
        s.route("GET", "/api/v2/customer/online-payment/cards/{x}", r -> {
            State.Customer c = r.me();
            r.state.seed.store(r.p(1));
            return of("cards", Server.list(c.cards.values()));
        });
        s.route("POST", "/api/v2/customer/online-payment/card", r -> {
            State.Customer c = r.me();
            if (!paid) return new Server.Resp(402, decline());
            JsonObject b = r.json();
            String number = String.valueOf(str(b, "card_number"));
            String last4 = number.length() >= 4 ? number.substring(number.length() - 4) : number;
            JsonObject card = of("id", UUID.randomUUID().toString(), "brand", "VISA", "last_4_digits", last4,
                    "customer_id", c.id, "payment_gateway", "amazon", "created_at", System.currentTimeMillis(), "expired", false);
            c.cards.put(str(card, "id"), card);
            return of("message", "Card added", "card", card);
        });
        s.route("DELETE", "/api/v2/customer/online-payment/amazon/cards/{x}", r -> {
            if (r.me().cards.remove(r.p(1)) == null) throw new Server.Fail(404, "Card not found");
            return of("message", "Card deleted");
        });
        s.route("POST", "/api/v2/customer/online-payment/amazon/sdk-token", r -> {
            r.me();
            if (!paid) return new Server.Resp(402, decline());
            JsonObject store = r.state.seed.store(str(r.json(), "store_id"));
            return of("amount", "0", "currency", "sa".equals(str(store, "country_iso_code")) ? "SAR" : "EGP",
                    "sdk_token", UUID.randomUUID().toString().replace("-", ""), "payment_gateway", "amazon");
        });
        s.route("GET", "/api/v2/customer/online-payment/amazon/card-registeration-data", r -> {
            State.Customer c = r.me();
            if (!paid) return new Server.Resp(402, decline());
            return of("email", str(c.profile, "email"), "registeration_id", UUID.randomUUID().toString());
        });
        s.route("POST", "/api/v2/customer/get-payment-methods", r -> {
            State.Customer c = r.me();
            JsonArray methods = new JsonArray();
            methods.add("cash");
            if (c.walletBalance().signum() > 0) methods.add("koinz_wallet");
            if (paid) methods.add("card");
            return of("payment_methods", methods, "wallet_value", c.walletBalance(), "last_selected_method", null, "payment_gateway_configs", null);
        });

        // The gateway's own SDK endpoints.
        s.route("POST", "/FortAPI/sdk/logging", r -> new JsonPrimitive("ok"));
        s.route("POST", "/FortAPI/sdk/processSdkTnx", r -> new JsonPrimitive((paid ? approval() : decline()).toString()));
        s.route("POST", "/FortAPI/sdk/validate", r -> r.body == null || r.body.isBlank()
                ? of("success", paid, "data", paid ? UUID.randomUUID().toString() : null, "message", paid ? "ok" : "The payment was declined")
                : new JsonPrimitive((paid ? approval() : decline()).toString()));
        s.route("POST", "/FortAPI/sdk/response", r -> paid ? approval() : decline());

        // Google sign-in: signed out.
        s.route("POST", "/oauth2/v4/token", r -> new Server.Resp(401,
                of("error", "invalid_grant", "error_description", "Signed out", "message", "Signed out")));
    }
}
