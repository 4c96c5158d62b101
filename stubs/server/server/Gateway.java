// Part of the backend stand-in (see Server): billing. Every store takes cash and card; the card
// SDK's token and a card's registration data are handed out, and the payment gateway (/FortAPI/...,
// also over TLS: Server.gatewayUrl) opens the SDK's sealed requests and answers unpaid: every charge
// is declined, and no card is saved, unless a test sets Gateway.paid.
// Google's token endpoint (/oauth2/...) is sign-in and answers signed out.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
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
        return of("success", false, "status", "failure", "response_code", "declined",
                "response_message", "The payment was declined", "message", "The payment was declined");
    }

    /** Paid; the card's expiry (the form sends it MMyy) is answered as the app shows it, MM/yy. */
    private static JsonObject approval(JsonObject requestMap) {
        String expiry = str(requestMap, "expiry_date");
        return of("success", true, "status", "success", "response_code", "paid", "response_message", "Success",
                "fort_id", UUID.randomUUID().toString(), "expiry_date", expiry == null ? null : expiry.substring(0, 2) + "/" + expiry.substring(2));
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
            // The brand the card form read from the number (payment_option), as one of the app's card brands, and the name typed on it.
            String brand = String.valueOf(str(b, "payment_option")).toUpperCase(Locale.ROOT);
            if (!List.of("VISA", "MASTERCARD", "MADA", "MEEZA").contains(brand)) brand = "UNKNOWN_BRAND";
            JsonObject card = of("id", UUID.randomUUID().toString(), "brand", brand, "last_4_digits", last4,
                    "customer_id", c.id, "payment_gateway", "amazon", "created_at", System.currentTimeMillis(), "expired", false,
                    "expiry_date", str(b, "expiry_date"), "holder_name", str(b, "card_holder_name"));
            c.cards.put(str(card, "id"), card);
            return of("message", "Card added", "card", card);
        });
        s.route("DELETE", "/api/v2/customer/online-payment/amazon/cards/{x}", r -> {
            if (r.me().cards.remove(r.p(1)) == null) throw new Server.Fail(404, "Card not found");
            return of("message", "Card deleted");
        });
        s.route("POST", "/api/v2/customer/online-payment/amazon/sdk-token", r -> {
            r.me();
            JsonObject store = r.state.seed.store(str(r.json(), "store_id"));
            return of("amount", "0", "currency", "sa".equals(str(store, "country_iso_code")) ? "SAR" : "EGP",
                    "sdk_token", UUID.randomUUID().toString().replace("-", ""), "payment_gateway", "amazon");
        });
        s.route("GET", "/api/v2/customer/online-payment/amazon/card-registeration-data", r -> {
            State.Customer c = r.me();
            return of("email", str(c.profile, "email"), "registeration_id", UUID.randomUUID().toString());
        });
        s.route("POST", "/api/v2/customer/get-payment-methods", r -> {
            State.Customer c = r.me();
            JsonArray methods = new JsonArray();
            methods.add("cash");
            if (c.walletBalance().signum() > 0) methods.add("koinz_wallet");
            methods.add("online");
            // The method of the customer's last order, and the card it was paid with while that card is saved.
            JsonObject last = null;
            for (State.Order o : r.state.orders.values()) if (o.customerId.equals(c.id)) last = o.json;
            JsonObject lastMethod = last == null ? null : of("method", str(last, "payment_method"), "card", c.cards.get(str(last, "payment_card_id")));
            return of("payment_methods", methods, "wallet_value", c.walletBalance(), "last_selected_method", lastMethod, "payment_gateway_configs", null);
        });

        // The gateway's own SDK endpoints (over TLS: Server.gatewayUrl). A request comes sealed
        // (Sealed) and is answered sealed with its key; a bare validate opens the SDK's session.
        s.route("POST", "/FortAPI/sdk/logging", r -> Sealed.open(r.body).seal(of("status", "success")));
        s.route("POST", "/FortAPI/sdk/processSdkTnx", r -> {
            Sealed tnx = Sealed.open(r.body);
            String amount = str(tnx.request.getAsJsonObject("requestMap"), "amount");
            return tnx.seal(charge(amount == null ? BigDecimal.ZERO : new BigDecimal(amount)) ? approval(tnx.request.getAsJsonObject("requestMap")) : decline());
        });
        s.route("POST", "/FortAPI/sdk/validate", r -> r.body == null || r.body.isBlank()
                ? of("success", true, "data", UUID.randomUUID().toString(), "message", "ok")
                : Sealed.open(r.body).seal(paid ? approval(null) : decline()));
        s.route("POST", "/FortAPI/sdk/response", r -> paid ? approval(null) : decline());

        // Google sign-in: signed out.
        s.route("POST", "/oauth2/v4/token", r -> new Server.Resp(401,
                of("error", "invalid_grant", "error_description", "Signed out", "message", "Signed out")));
    }

    private static final String ALIAS = "gateway";
    private static final char[] PASS = "gateway".toCharArray();
    private static KeyStore keys;

    /** The gateway's RSA key and self-signed certificate (for 127.0.0.1), made once a run by the JDK's keytool. */
    private static synchronized KeyStore keys() {
        if (keys == null) {
            try {
                File file = File.createTempFile("gateway", ".p12");
                file.delete();
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", file.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                        .redirectErrorStream(true).start();
                String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (keytool.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
                KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
                try (InputStream in = new FileInputStream(file)) {
                    store.load(in, PASS);
                }
                file.delete();
                keys = store;
            } catch (Exception e) {
                throw new IllegalStateException("the gateway's key could not be made", e);
            }
        }
        return keys;
    }

    static X509Certificate certificate() {
        try {
            return (X509Certificate) keys().getCertificate(ALIAS);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The gateway's TLS: its certificate, whose key the SDK seals each request's AES key with. The
     * JVM's first provider serves it (under Robolectric Conscrypt, which the JDK's own TLS can't
     * run beside).
     */
    static SSLContext tls() throws GeneralSecurityException {
        KeyManagerFactory km = KeyManagerFactory.getInstance("PKIX");
        km.init(keys(), PASS);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), null, null);
        return tls;
    }

    /**
     * A sealed SDK request ({"key": its AES key sealed with the gateway's RSA key (OAEP, SHA-256),
     * "data": the request sealed with AES-GCM}, both Base64; AES-GCM is the 12-byte IV, then the
     * ciphertext and tag) and the key to seal its answer with.
     */
    static final class Sealed {
        private static final SecureRandom RANDOM = new SecureRandom();
        final SecretKeySpec key;
        final JsonObject request;

        private Sealed(SecretKeySpec key, JsonObject request) {
            this.key = key;
            this.request = request;
        }

        static Sealed open(String body) throws Exception {
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            SecretKeySpec key = new SecretKeySpec(unwrap(Base64.getDecoder().decode(str(envelope, "key"))), "AES");
            byte[] data = Base64.getDecoder().decode(str(envelope, "data"));
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding", "SunJCE");
            aes.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
            String plain = new String(aes.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
            return new Sealed(key, JsonParser.parseString(plain).getAsJsonObject());
        }

        /** The answer sealed with the request's key: the reply's bytes as they go. */
        byte[] seal(JsonObject answer) throws Exception {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding", "SunJCE");
            aes.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = aes.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encode(out);
        }

        /** Providers differ in the MGF1 digest of OAEP with SHA-256 (SHA-256 or SHA-1): both are tried. */
        private static byte[] unwrap(byte[] sealedKey) throws Exception {
            PrivateKey key = (PrivateKey) keys().getKey(ALIAS, PASS);
            GeneralSecurityException last = null;
            for (MGF1ParameterSpec mgf : new MGF1ParameterSpec[]{MGF1ParameterSpec.SHA256, MGF1ParameterSpec.SHA1}) {
                try {
                    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding", "SunJCE");
                    rsa.init(Cipher.DECRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", mgf, PSource.PSpecified.DEFAULT));
                    return rsa.doFinal(sealedKey);
                } catch (GeneralSecurityException e) {
                    last = e;
                }
            }
            throw last;
        }
    }
}
