// Part of the backend stand-in (see Server): the seed catalogue read from seed.json (countries,
// cities, districts, store categories and tags, stores with branches, menus, gifts, promotions
// and stories, review categories and tags), indexed for the handlers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    final JsonObject root;
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> branches = new LinkedHashMap<>();
    final Map<String, String> branchStore = new LinkedHashMap<>();
    final Map<String, JsonObject> menuItems = new LinkedHashMap<>();
    final Map<String, JsonObject> modifiers = new LinkedHashMap<>();
    final Map<String, JsonObject> loyaltyItems = new LinkedHashMap<>();
    final Map<String, String> loyaltyItemStore = new LinkedHashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final Map<String, String> promotionStore = new LinkedHashMap<>();

    private Seed(JsonObject root) {
        this.root = root;
        for (JsonElement e : Server.arr(root, "stores")) {
            JsonObject s = e.getAsJsonObject();
            String sid = Server.str(s, "id");
            stores.put(sid, s);
            for (JsonElement b : Server.arr(s, "branches")) {
                JsonObject br = b.getAsJsonObject();
                br.addProperty("store", sid);
                branches.put(Server.str(br, "id"), br);
                branchStore.put(Server.str(br, "id"), sid);
            }
            for (JsonElement c : Server.arr(s, "menu")) {
                for (JsonElement i : Server.arr(c.getAsJsonObject(), "items")) {
                    JsonObject item = i.getAsJsonObject();
                    item.addProperty("category_id", Server.str(c.getAsJsonObject(), "id"));
                    item.addProperty("store_id", sid);
                    menuItems.put(Server.str(item, "id"), item);
                    for (JsonElement g : Server.arr(item, "modifiers_groups")) {
                        for (JsonElement m : Server.arr(g.getAsJsonObject(), "modifiers")) {
                            modifiers.put(Server.str(m.getAsJsonObject(), "id"), m.getAsJsonObject());
                        }
                    }
                }
            }
            for (JsonElement l : Server.arr(s, "loyalty_items")) {
                JsonObject li = l.getAsJsonObject();
                li.addProperty("store", sid);
                loyaltyItems.put(Server.str(li, "id"), li);
                loyaltyItemStore.put(Server.str(li, "id"), sid);
            }
            for (JsonElement p : Server.arr(s, "promotions")) {
                JsonObject pr = p.getAsJsonObject();
                promotions.put(Server.str(pr, "promo_code").toUpperCase(), pr);
                promotionStore.put(Server.str(pr, "promo_code").toUpperCase(), sid);
            }
        }
    }

    static Seed load() {
        try (InputStream in = Seed.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Seed(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            // Run from the source tree without the resource on the class path.
            Path p = Path.of(System.getProperty("server.seed", "stubs/server/server/seed.json"));
            return new Seed(JsonParser.parseString(Files.readString(p)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    JsonArray array(String key) {
        return Server.arr(root, key);
    }

    List<JsonObject> objects(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject store(String id) {
        JsonObject s = id == null ? null : stores.get(id);
        if (s == null) throw new Server.Fail(404, "Store not found");
        return s;
    }

    JsonObject branch(String id) {
        JsonObject b = id == null ? null : branches.get(id);
        if (b == null) throw new Server.Fail(404, "Branch not found");
        return b;
    }

    List<JsonObject> storeBranches(String storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement b : Server.arr(store(storeId), "branches")) out.add(b.getAsJsonObject());
        return out;
    }

    JsonObject find(String key, String id) {
        for (JsonObject o : objects(key)) if (id != null && id.equals(Server.str(o, "id"))) return o;
        return null;
    }
}
