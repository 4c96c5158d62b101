// Part of the backend stand-in (see Server): the catalogue from the seed data: countries, cities,
// districts and zones, store categories and tags, stores with their branches and menus, store
// lists (filtered, searched and paged by the request's location, filters, text and page), entry
// point layouts, stories and announcements.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static server.Server.arr;
import static server.Server.num;
import static server.Server.of;
import static server.Server.str;

/**
 * Holds static code only: register attaches the routes, and the helpers below build each answer
 * fresh from the shared seed (r.state.seed) and the per-customer State, deep-copying a seed object
 * before adding fields to it so these additions don't reach the shared seed.
 */
final class Catalog {
    private Catalog() {
    }

    /**
     * Keys storeJson strips from its copy of a seed store, so the Store shape lacks the branch
     * list, menu, gifts, promotions, stories and city code; storeBundle and the pickup, story and
     * entry-point routes send those parts in their own shapes.
     */
    private static final String[] SEED_ONLY = {"branches", "menu", "loyalty_items", "promotions", "stories", "leaderboard_gifts", "city_code"};

    /**
     * Adds every catalogue route to s: each handler takes the request r and returns the answer as
     * JSON (raw bytes for story media) or throws Server.Fail with a status and a message.
     */
    static void register(Server s) {
        // ---- places ----
        s.route("GET", "/api/getCountries", r -> {
            // The app's Country reads the ISO code from "ISO_code".
            JsonArray countries = new JsonArray();
            for (JsonObject c : r.state.seed.objects("countries")) {
                // Deep-copied so the ISO_code alias goes into this answer only, not into the seed
                // country that later requests read.
                JsonObject country = c.deepCopy();
                country.addProperty("ISO_code", str(c, "ISOCode"));
                countries.add(country);
            }
            return of("countries", countries, "version", 1);
        });
        s.route("POST", "/api/getGovernments", r -> {
            // The country comes from the ISO_code query parameter, else from the JSON body's
            // ISO_code, iso_code or country_iso_code; with none at all, every government is
            // listed.
            String iso = r.q("ISO_code");
            if (iso == null) iso = str(r.json(), "ISO_code", "iso_code", "country_iso_code");
            JsonArray out = new JsonArray();
            for (JsonObject g : r.state.seed.objects("governments")) {
                if (iso == null || iso.equalsIgnoreCase(str(g, "country"))) out.add(g);
            }
            return of("governments", out);
        });
        s.route("GET", "/api/customer/country-cities", r -> {
            State.Customer c = r.meOrNull();
            // The country here is the customer's own, found by calling code through countryIso; an
            // anonymous caller or an unmatched code gets the governments of all countries.
            String iso = c == null ? null : countryIso(r.state, c);
            JsonArray out = new JsonArray();
            for (JsonObject g : r.state.seed.objects("governments")) {
                if (iso == null || iso.equalsIgnoreCase(str(g, "country"))) out.add(named(g));
            }
            return out;
        });
        s.route("GET", "/api/districts/{x}", r -> {
            JsonArray out = new JsonArray();
            // The path value may be a city id or its code (case ignored); districts are then
            // matched by that city's id, and an unknown city gives an empty list.
            JsonObject city = cityByIdOrCode(r.state.seed, r.p(1));
            for (JsonObject d : r.state.seed.objects("districts")) {
                if (city != null && str(city, "id").equals(str(d, "government"))) out.add(named(d));
            }
            return out;
        });
        s.route("GET", "/api/sub-districts/check-store-availability/{x}", r -> {
            // The store's served zones are gathered once from all its branches; then every zone of
            // the district in the path is listed, with enabled set to whether the store delivers
            // there, overwriting the true that subDistrict puts in.
            Set<String> served = servedZones(r.state.seed, r.q("store_id"));
            JsonArray out = new JsonArray();
            for (JsonObject z : r.state.seed.objects("sub_districts")) {
                if (r.p(1).equals(str(z, "district"))) {
                    JsonObject zone = subDistrict(r.state.seed, str(z, "id"));
                    zone.addProperty("enabled", served.contains(str(z, "id")));
                    out.add(zone);
                }
            }
            return out;
        });
        s.route("GET", "/api/sub-districts/{x}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject z : r.state.seed.objects("sub_districts")) {
                if (r.p(1).equals(str(z, "district"))) out.add(subDistrict(r.state.seed, str(z, "id")));
            }
            return out;
        });
        s.route("GET", "/api/customer/store-sub-districts", r -> {
            JsonArray out = new JsonArray();
            // One entry per zone that any branch of the store serves, each listed once, in the
            // order the branches give them.
            for (String id : servedZones(r.state.seed, r.q("store_id"))) out.add(subDistrict(r.state.seed, id));
            return out;
        });
        s.route("GET", "/api/customer/sub-districts", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject z : r.state.seed.objects("sub_districts")) out.add(subDistrict(r.state.seed, str(z, "id")));
            return out;
        });
        s.route("POST", "/api/customer/sub-districts", r -> {
            // The chosen zone becomes the customer's lastZone; a missing or unknown id gives 404,
            // as zone returns null for both.
            State.Customer c = r.me();
            String id = str(r.json(), "sub_district_id", "id");
            JsonObject zone = subDistrict(r.state.seed, id);
            if (zone == null) throw new Server.Fail(404, "Zone not found");
            c.lastZone = zone;
            return zone;
        });
        s.route("GET", "/api/customer/sub-districts/{x}/polygon", r -> {
            // Only the zone's centre and radius_km are used: polygon draws an octagon around them
            // and sends it as GeoJSON text, not as a nested object.
            JsonObject z = zone(r.state.seed, r.p(1));
            if (z == null) throw new Server.Fail(404, "Zone not found");
            return of("polygon", polygon(z));
        });
        s.route("GET", "/api/customer/detect-sub-district", r -> {
            Double lat = r.qd("lat"), lng = r.qd("lng");
            if (lat == null || lng == null) throw new Server.Fail(422, "lat and lng are required");
            // Picks, among zones whose centre lies within their own radius_km (default 3) of the
            // point, the one with the nearest centre; the distance is compared with radius_km ×
            // 1000, so it is in metres. Example: a zone 2 km off with radius 3 qualifies, while
            // one 1 km off with radius 0.5 does not, though it is nearer.
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonObject z : r.state.seed.objects("sub_districts")) {
                double d = Server.distance(lat, lng, num(z, "lat", 0), num(z, "lng", 0));
                if (d <= num(z, "radius_km", 3) * 1000 && d < bestD) {
                    best = z;
                    bestD = d;
                }
            }
            if (best == null) throw new Server.Fail(404, "We don't deliver to this location yet");
            JsonObject zone = subDistrict(r.state.seed, str(best, "id"));
            String storeId = r.q("store_id", null); // the app sends an empty store_id for a plain lookup
            // With a store, the answer also carries that store, the first of its branches serving
            // the zone along with its distance from the point, and type 0; a store with no such
            // branch turns the whole lookup into a 404.
            if (storeId != null) {
                JsonObject branch = deliveringBranch(r.state.seed, storeId, str(best, "id"));
                if (branch == null) throw new Server.Fail(404, "This store does not deliver to this location");
                zone.add("store", storeJson(r.state, r.meOrNull(), r.state.seed.store(storeId)));
                zone.add("branch", branchJson(branch, lat, lng));
                zone.addProperty("type", 0);
            }
            State.Customer c = r.meOrNull();
            // lastZone gets a fresh subDistrict rather than zone, which may now hold the store and
            // branch added above.
            if (c != null) c.lastZone = subDistrict(r.state.seed, str(best, "id"));
            return zone;
        });
        s.route("GET", "/api/customer/get-branch-by-last-sub-district", r -> {
            // A missing store_id or sub_district_id makes deliveringBranch return null, so lacking
            // either gives the same 404 as a store that doesn't serve the zone.
            JsonObject branch = deliveringBranch(r.state.seed, r.q("store_id"), r.q("sub_district_id"));
            if (branch == null) throw new Server.Fail(404, "This store does not deliver to this zone");
            // The fee the order is charged (Orders.create), under the branch where the app reads it.
            JsonObject deliveringBranch = branchJson(branch, null, null);
            // The store's seed fee, 0 if absent, is set on the branch copy only; the seed branch
            // is left as it was.
            deliveringBranch.addProperty("delivery_fees", num(r.state.seed.store(r.q("store_id")), "delivery_fees", 0));
            return of("store", storeJson(r.state, r.meOrNull(), r.state.seed.store(r.q("store_id"))),
                    "branch", deliveringBranch, "type", 0);
        });

        // ---- categories and tags ----
        s.route("GET", "/api/stores-categories", r -> of("storeCategory", r.state.seed.array("categories")));
        s.route("GET", "/api/store-tags", r -> r.state.seed.array("tags"));
        s.route("GET", "/api/customer/pickup/store-category_tags", r -> {
            JsonObject store = r.state.seed.store(r.q("store_id"));
            return of("store_category", r.state.seed.find("categories", str(store, "store_category_id")), "store_tags", tags(r.state.seed, store));
        });

        // ---- one store ----
        s.route("POST", "/api/customer/get-store", r -> {
            String id = r.q("store_id");
            // The id comes from the query first, then from the body's store_id or id.
            if (id == null) id = str(r.json(), "store_id", "id");
            return storeBundle(r.state, r.meOrNull(), r.state.seed.store(id));
        });
        s.route("GET", "/api/customer/pickup/branch-menu", r -> {
            String storeId = r.q("store_id");
            // With only branch_id sent, the store is found through the seed's branch-to-store map.
            if (storeId == null) storeId = r.state.seed.branchStore.get(r.q("branch_id"));
            JsonObject store = r.state.seed.store(storeId);
            JsonArray categories = new JsonArray();
            for (JsonElement c : arr(store, "menu")) {
                // A menu category without an enabled field counts as enabled (default 1); any
                // other value hides it.
                if (Server.inum(c.getAsJsonObject(), "enabled", 1) == 1) categories.add(c);
            }
            return of("categories", categories);
        });
        s.route("GET", "/api/customer/pickup/all-nearby-branches", r -> {
            JsonObject store = r.state.seed.store(r.q("store_id"));
            // Branches come nearest first when lat and lng are given; without them no branch has a
            // distance, all sort as 0, and the stable sort keeps seed order.
            return of("store", storeJson(r.state, r.meOrNull(), store), "branches", branchesByDistance(r.state.seed, store, r.qd("lat"), r.qd("lng")));
        });
        s.route("GET", "/api/customer/pickup/faraway-nearby-branches", r -> {
            JsonObject branch = r.state.seed.branch(r.q("branch_id"));
            double d = Server.distance(r.qd("lat"), r.qd("lng"), num(branch, "lat", 0), num(branch, "lng", 0));
            // Walking covers up to 1.5 km at 80 m a minute, else driving at 500 m a minute,
            // rounded up. The branch is faraway only when that time exceeds the preparation
            // maximum: query pickup_prep_max, else the branch's own, else 15. Example: 1200 m
            // walks in 15 minutes, not over 15, so nearby; 9000 m drives in 18, so faraway.
            boolean walking = d <= 1500;
            double minutes = Math.ceil(d / (walking ? 80.0 : 500.0));
            int prepMax = r.qi("pickup_prep_max", (int) num(branch, "pickup_prep_max", 15));
            return of("branch_type", minutes > prepMax ? "faraway" : "nearby", "distance", Math.round(d),
                    "travel_mode", walking ? "walking" : "driving", "duration", minutes);
        });
        s.route("GET", "/api/customer/branch-accepts-orders/{x}", r -> {
            JsonObject branch = r.state.seed.branch(r.p(1));
            JsonObject store = r.state.seed.store(str(branch, "store"));
            String type = r.q("ordering_type", "pickup");
            // The service flag comes from delivery_status when ordering_type is delivery, and from
            // pickup_status for any other value (pickup by default). accepts_orders and status
            // both mean service and open, and message is null only when both hold.
            boolean service = "service_enabled".equals(str(store, type.equals("delivery") ? "delivery_status" : "pickup_status"));
            boolean open = isOpen(branch);
            return of("accepts_orders", service && open, "status", service && open,
                    "message", !service ? "This store does not take " + type + " orders" : open ? null : "This branch is closed now");
        });
        // Only a URL string is built from the query values (640 × 320 and colour FFCA28 by
        // default); nothing is fetched or checked.
        s.route("GET", "/api/customer/static-map", r -> of("map_static_image_url", staticMap(r.qd("lat"), r.qd("lng"), r.qi("width", 640), r.qi("height", 320), r.q("marker_color", "FFCA28"))));
        s.route("GET", "/api/customer/pickup/map-static", r -> {
            JsonObject branch = r.state.seed.branch(r.q("branch_id"));
            return of("map_static_image_url", staticMap(num(branch, "lat", 0), num(branch, "lng", 0), r.qi("image_width", 360), r.qi("image_height", 763), "FFCA28"));
        });
        s.route("GET", "/api/customer/pickup/branch-travel-time", r -> {
            JsonObject branch = r.state.seed.branch(r.q("branch_id"));
            if (branch == null) throw new Server.Fail(404, "Branch not found");
            Double lat = r.qd("lat"), lng = r.qd("lng");
            if (lat == null || lng == null) throw new Server.Fail(422, "lat and lng are required");
            double meters = Server.distance(lat, lng, num(branch, "lat", 0), num(branch, "lng", 0));
            // Walking up to 1.5 km at 80 m a minute, else driving at 400 m a minute.
            boolean walking = meters <= 1500;
            // Example: 3000 m is driving, and 3000 / 400 = 7.5 rounds up to 8 minutes, so with
            // max_preparation_time 10 the branch is nearby. Without that parameter the limit is 0,
            // and only a distance of 0 counts as nearby.
            long minutes = (long) Math.ceil(meters / (walking ? 80.0 : 400.0));
            // Nearby when the customer gets there within the branch's preparation time.
            boolean nearby = minutes <= r.qi("max_preparation_time", 0);
            return of("branch_type", nearby ? "nearby" : "far", "distance", Math.round(meters),
                    "travel_mode", walking ? "walking" : "driving", "duration", minutes);
        });
        s.route("POST", "api/customer/store/average-duration", r -> {
            Double lat = r.qd("lat"), lng = r.qd("lng");
            JsonArray out = new JsonArray();
            for (JsonElement id : arr(r.json(), "store_ids")) {
                // Unknown store ids are skipped. duration is the drive at 500 m a minute, rounded
                // up, plus the nearest branch's pickup_prep_max (default 10); with no lat the
                // distance is 0 and only preparation counts. Example: 2600 m gives 6 + 10 = 16.
                JsonObject store = r.state.seed.stores.get(id.getAsString());
                if (store == null) continue;
                JsonObject nearest = nearestBranch(r.state.seed, store, lat, lng);
                double d = lat == null || nearest == null ? 0 : Server.distance(lat, lng, num(nearest, "lat", 0), num(nearest, "lng", 0));
                out.add(of("store_id", id.getAsString(), "distance", Math.round(d), "duration", (int) Math.ceil(d / 500.0) + (int) num(nearest, "pickup_prep_max", 10)));
            }
            return out;
        });
        s.route("POST", "/api/customer/store/average-rating", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : arr(r.json(), "store_ids")) {
                // Each store's average is taken over the rated reviews of all customers, rounded
                // to one decimal, and is null when there are none. Example: rates 4, 5 and 5 give
                // 14 / 3 = 4.67; times 10 that rounds to 47, so 4.7.
                int n = 0;
                double sum = 0;
                for (State.Customer c : r.state.customers.values()) {
                    for (JsonObject rv : c.reviews) {
                        if (id.getAsString().equals(str(rv, "store_id")) && rv.has("rate")) {
                            n++;
                            sum += num(rv, "rate", 0);
                        }
                    }
                }
                out.add(of("store_id", id.getAsString(), "average_rating", n == 0 ? null : Math.round(sum / n * 10) / 10.0, "number_of_reviews", n));
            }
            return of("average_rating", out);
        });

        // ---- store lists ----
        s.route("POST", "/api/customer/filter-stores", r -> {
            JsonObject b = r.json();
            String iso = str(b, "country_iso_code");
            String city = str(b, "city_code");
            State.Customer c = r.meOrNull();
            // Three parallel arrays with one entry per kept store at the same index: the store,
            // its branch ids, and the caller's visits there (0 when anonymous).
            JsonArray stores = new JsonArray(), branches = new JsonArray(), visits = new JsonArray();
            for (JsonObject st : r.state.seed.stores.values()) {
                // The country and city codes filter only when present, and case is ignored.
                if (iso != null && !iso.equalsIgnoreCase(str(st, "country_iso_code"))) continue;
                if (city != null && !city.equalsIgnoreCase(str(st, "city_code"))) continue;
                stores.add(storeJson(r.state, c, st));
                JsonArray ids = new JsonArray();
                for (JsonElement br : arr(st, "branches")) ids.add(str(br.getAsJsonObject(), "id"));
                branches.add(ids);
                visits.add(c == null ? 0 : Orders.visits(r.state, c, str(st, "id")));
            }
            return of("store", stores, "branches", branches, "totalVisits", visits);
        });
        s.route("GET", "api/customer/search-stores", r -> {
            // An empty keyword leaves the text filter off, so every store of the country, or of
            // all countries when none is sent, is found.
            String keyword = r.q("keyword", "");
            State.Customer c = r.meOrNull();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject st : listStores(r.state, c, r.q("country_iso_code"), null, null, null, keyword, null)) {
                // is_followed is the number 1 or 0 here, while the other store shapes in this
                // class send a boolean.
                hits.add(of("id", str(st, "id"), "en_name", str(st, "en_name"), "ar_name", str(st, "ar_name"),
                        "store_image", str(st, "store_image"), "cover_image", str(st, "cover_image"),
                        "is_followed", c != null && c.follows.contains(str(st, "id")) ? 1 : 0,
                        "followers_count", followers(r.state, str(st, "id")), "background_color", str(st, "background_color")));
            }
            // The app counts these pages from 0.
            return of("stores", Server.list(Server.page(hits, r.qi("page", 0) + 1, r.qi("page_size", 20))), "total", hits.size());
        });
        s.route("GET", "/api/customer/pickup/near-merchants", r -> {
            State.Customer c = r.meOrNull();
            Set<String> cats = new HashSet<>();
            // The app sends the chosen categories as one comma-separated value.
            for (String v : r.qs("stores_categories[]")) for (String one : v.split(",")) if (!one.isBlank()) cats.add(one.trim());
            Set<String> favourites = new HashSet<>();
            // Every query key starting with favourite_stores counts, so both favourite_stores[]
            // and indexed keys such as favourite_stores[0] are read; those stores are typed
            // favorite, overriding followed or nearby.
            for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
                if (e.getKey().startsWith("favourite_stores")) for (String v : e.getValue()) if (!v.isBlank()) favourites.add(v);
            }
            // parse turns a missing, blank or non-numeric value into null; with either coordinate
            // null the list isn't sorted by distance, and with lat null every store that isn't
            // followed is typed nearby.
            Double lat = parse(r.q("lat")), lng = parse(r.q("lng"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject st : listStores(r.state, c, r.q("country_iso_code"), lat, lng, cats, r.q("search"), "pickup")) {
                JsonObject item = pickupItem(r.state, c, st, lat, lng, arabic(r));
                if (favourites.contains(str(st, "id"))) item.addProperty("type", "favorite");
                items.add(item);
            }
            // Ranks favorite, then followed, then nearby, then all else; the stable sort keeps
            // listStores' nearest-first order within each rank. page goes to Server.page unchanged
            // (default 1), unlike search-stores, which adds one.
            items.sort(Comparator.comparingInt(i -> typeRank(str(i, "type"))));
            return of("stores", Server.list(Server.page(items, r.qi("page", 1), r.qi("page_size", 20))), "total", items.size());
        });
        s.route("GET", "/api/customer/pickup/map-branches", r -> {
            State.Customer c = r.meOrNull();
            Double lat = parse(r.q("lat")), lng = parse(r.q("lng"));
            JsonArray items = new JsonArray();
            for (JsonObject st : listStores(r.state, c, r.q("country_iso_code"), lat, lng, null, null, "pickup")) {
                items.add(pickupItem(r.state, c, st, lat, lng, arabic(r)));
            }
            // The fixed radius of 5000 is the same 5 km that pickupItem uses to tell nearby from
            // faraway.
            return of("stores", items, "radius", 5000);
        });
        s.route("GET", "/api/customer/pickup/store-near-branches", r -> {
            JsonObject store = r.state.seed.store(r.q("store_id"));
            return pickupItem(r.state, r.meOrNull(), store, r.qd("lat"), r.qd("lng"), arabic(r));
        });
        s.route("GET", "/api/customer/pickup/near-stores-to-branch", r -> {
            State.Customer c = r.meOrNull();
            Double lat = r.qd("branch_lat"), lng = r.qd("branch_lng");
            // Stores listed in excluded_store_ids[] are dropped; the rest are ranked by their
            // nearest branch's distance to the given branch point, and a missing branch_lat makes
            // every distance 0.
            Set<String> excluded = new HashSet<>(r.qs("excluded_store_ids[]"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject st : listStores(r.state, c, r.q("country_iso_code"), lat, lng, null, null, "pickup")) {
                if (excluded.contains(str(st, "id"))) continue;
                JsonObject nearest = nearestBranch(r.state.seed, st, lat, lng);
                double d = lat == null ? 0 : Server.distance(lat, lng, num(nearest, "lat", 0), num(nearest, "lng", 0));
                JsonArray tagNames = new JsonArray();
                for (JsonElement t : tags(r.state.seed, st)) tagNames.add(str(t.getAsJsonObject(), arabic(r) ? "name_ar" : "name_en"));
                items.add(of("id", str(st, "id"), "name", str(st, arabic(r) ? "ar_name" : "en_name"), "time", (int) num(nearest, "pickup_prep_max", 10),
                        "max_prep_time", (int) num(nearest, "pickup_prep_max", 10), "min_prep_time", (int) num(nearest, "pickup_prep_min", 5),
                        "nearest_branch", of("id", str(nearest, "id"), "working_status", workingStatus(nearest)),
                        "followers_count", followers(r.state, str(st, "id")), "image", str(st, "cover_image"), "logo", str(st, "store_image"),
                        "is_followed", c != null && c.follows.contains(str(st, "id")), "image_background_color", str(st, "background_color"),
                        "tags", tagNames, "distance", Math.round(d)));
            }
            return of("stores", Server.list(Server.page(items, r.qi("page", 1), r.qi("page_size", 20))));
        });
        s.route("GET", "/api/customer/delivery/(explore|favourite)-stores", r -> {
            State.Customer c = r.meOrNull();
            String zone = r.q("sub_district_id");
            // p(1) is the captured explore or favourite; favourite keeps only followed stores, so
            // an anonymous caller gets none, and a store's type is 1 when followed.
            boolean favouritesOnly = r.p(1).equals("favourite");
            JsonArray out = new JsonArray();
            for (JsonObject st : r.state.seed.stores.values()) {
                // Only stores with delivery turned on and a branch serving sub_district_id are
                // kept, so without that parameter the list is empty.
                if (!"service_enabled".equals(str(st, "delivery_status"))) continue;
                if (favouritesOnly && (c == null || !c.follows.contains(str(st, "id")))) continue;
                JsonObject branch = deliveringBranch(r.state.seed, str(st, "id"), zone);
                if (branch == null) continue;
                out.add(of("store", storeJson(r.state, c, st), "branch", branchJson(branch, null, null),
                        "type", c != null && c.follows.contains(str(st, "id")) ? 1 : 0));
            }
            return of("stores", out, "type", favouritesOnly ? 1 : 0, "stores_categories", r.state.seed.array("categories"));
        });

        // ---- entry points ----
        s.route("GET", "/api/customer/entry-points/screen-layout", r -> {
            // Sections come in a fixed order: banners, stories, your stores, near you, all. Your
            // stores appears only for a customer who follows at least one store, and each data_url
            // carries the request's listing context on to the sections route.
            String ctx = context(r);
            JsonArray sections = new JsonArray();
            sections.add(section("banners", "promotional_banner", "full_width", arabic(r) ? "العروض" : "Offers", false, ctx));
            sections.add(section("stories", "stories_scroll_list", "32_perc_width", arabic(r) ? "القصص" : "Stories", false, ctx));
            State.Customer c = r.meOrNull();
            if (c != null && !c.follows.isEmpty()) sections.add(section("followed", "stores_scroll_list", "40_perc_width", arabic(r) ? "متاجرك" : "Your stores", true, ctx));
            sections.add(section("nearby", "stores_scroll_list", "64_perc_width", arabic(r) ? "بالقرب منك" : "Near you", true, ctx));
            sections.add(section("all", "filters_with_pagination", "full_width", arabic(r) ? "كل المتاجر" : "All stores", true, ctx));
            return of("sections", sections);
        });
        s.route("GET", "/api/customer/entry-points/stores-filters", r -> {
            String ctx = context(r);
            String selected = r.q("selected_sub_section_key");
            JsonArray filters = new JsonArray();
            // All is selected when no sub-section key was sent; each category filter points at the
            // all section with category set, and a category is selected when its id equals that
            // key.
            filters.add(of("title", arabic(r) ? "الكل" : "All", "image", "", "data_url", "/api/customer/entry-points/sections/all?" + ctx, "is_selected", selected == null, "key", "all"));
            for (JsonObject cat : r.state.seed.objects("categories")) {
                String id = str(cat, "id");
                filters.add(of("title", str(cat, arabic(r) ? "nameAr" : "nameEn"), "image", str(cat, "activeImage"),
                        "data_url", "/api/customer/entry-points/sections/all?category=" + enc(id) + "&" + ctx,
                        "is_selected", id.equals(selected), "key", id));
            }
            return of("filters", filters);
        });
        s.route("GET", "/api/customer/entry-points/sections/{x}", r -> {
            State.Customer c = r.meOrNull();
            String key = r.p(1);
            // The app pages these lists from page 0 (BasePagingSource), one page ahead of Server.page.
            Double lat = r.qd("lat"), lng = r.qd("lng");
            // The stories key lists one story per store with at least one snap, and banners gives
            // one card per promotion of every listed store, with that store attached; neither
            // filters by category, search or ordering type.
            if (key.equals("stories")) {
                List<JsonObject> stories = new ArrayList<>();
                for (JsonObject st : listStores(r.state, c, r.q("country_iso_code"), lat, lng, null, null, null)) {
                    if (arr(st, "stories").size() > 0) stories.add(story(r, c, st));
                }
                return Server.list(Server.page(stories, r.qi("page", 0) + 1, r.qi("page_size", 20)));
            }
            if (key.equals("banners")) {
                List<JsonObject> promos = new ArrayList<>();
                for (JsonObject st : listStores(r.state, c, r.q("country_iso_code"), lat, lng, null, null, null)) {
                    for (JsonElement p : arr(st, "promotions")) {
                        JsonObject promo = p.getAsJsonObject().deepCopy();
                        promo.add("store", storeJson(r.state, c, st));
                        promos.add(promo);
                    }
                }
                return pageOf(promos, r.qi("page", 0) + 1, r.qi("page_size", 20));
            }
            // Any other key lists stores through all the filters: followed keeps only stores the
            // customer follows, nearby drops items typed faraway, and keys such as all keep every
            // one. A followed store is typed followed, so nearby keeps it at any distance.
            Set<String> cats = new HashSet<>();
            if (r.q("category") != null) cats.add(r.q("category"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject st : listStores(r.state, c, r.q("country_iso_code"), lat, lng, cats, r.q("search"), r.q("ordering_type"))) {
                if (key.equals("followed") && (c == null || !c.follows.contains(str(st, "id")))) continue;
                JsonObject item = entryItem(r.state, c, st, lat, lng, arabic(r));
                if (key.equals("nearby") && "faraway".equals(str(item, "type"))) continue;
                items.add(item);
            }
            return pageOf(items, r.qi("page", 0) + 1, r.qi("page_size", 20));
        });
        s.route("GET", "/api/customer/store-stories", r -> story(r, r.meOrNull(), r.state.seed.store(r.q("store_id"))));
        // A story's video that this server keeps (a seed snap's media path), else 404.
        s.route("GET", "/media/stories/{x}", r -> {
            for (JsonObject st : r.state.seed.stores.values()) {
                for (JsonElement e : arr(st, "stories")) {
                    // Served only when the request path equals a seed snap's media_url exactly;
                    // the bytes depend on the name alone, so repeated requests get the same video.
                    if (r.path.equals(str(e.getAsJsonObject(), "media_url"))) return storyVideo(r.p(1));
                }
            }
            throw new Server.Fail(404, "No such media: " + r.path);
        });
        s.route("PUT", "/api/stories/snap-seen", r -> {
            State.Customer c = r.me();
            String snap = str(r.json(), "snap_id");
            // snap_id is read from the JSON body, and a missing one gives 422 before anything is
            // recorded.
            if (snap == null) throw new Server.Fail(422, "snap_id is required");
            c.seenSnaps.add(snap);
            return of("message", "ok");
        });
        s.route("PUT", "/api/stories/snap-clicked", r -> {
            State.Customer c = r.me();
            String snap = str(r.json(), "snap_id");
            if (snap == null) throw new Server.Fail(422, "snap_id is required");
            c.clickedSnaps.add(snap);
            return of("message", "ok");
        });

        // ---- announcements ----
        s.route("GET", "/api/customer/mobile-carousel", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : r.state.seed.objects("announcements")) items.add(a);
            // refresh_after is 3,600,000 ms (one hour), and synced_at is the server's current time
            // in milliseconds.
            return of("items", items, "refresh_after", 3_600_000L, "synced_at", System.currentTimeMillis());
        });
        // The announcements as the local sync keeps them: all items, when to ask again, and the
        // time of this answer for the next synced_at.
        s.route("GET", "/api/customer/announcements", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : r.state.seed.objects("announcements")) items.add(a.deepCopy());
            // refresh_after is 15 × 60 × 1000 = 900,000 ms, a quarter of the carousel's hour.
            return of("items", items, "refresh_after", 15 * 60 * 1000L, "synced_at", System.currentTimeMillis());
        });
        // The popups the customer has not had yet: the app keeps no list of the ones it showed.
        s.route("GET", "/api/customer/koinz-announcement", r -> {
            State.Customer c = r.meOrNull();
            JsonArray out = new JsonArray();
            for (JsonObject a : r.state.seed.objects("announcements")) {
                // For a signed-in customer each id is recorded as it is sent, and an id whose
                // recording reports no change is skipped; an anonymous caller gets every
                // announcement each time. meta_data is sent as its JSON text, or null when absent.
                if (c != null && !c.shownAnnouncements.add(str(a, "id"))) continue;
                out.add(of("id", str(a, "id"), "image", str(a, "image"), "routing_type", str(a, "type"), "routing_value", str(a, "value"),
                        "routingMetaData", a.has("meta_data") ? a.get("meta_data").toString() : null));
            }
            return out;
        });
    }

    // ---- building the app's shapes ----

    /** Whether the app asked in Arabic (its app-lang header): a single name or title is then the Arabic one. */
    static boolean arabic(Server.Req r) {
        return "ar".equals(r.header("app-lang"));
    }

    static int followers(State st, String storeId) {
        // The seed's followers_count (default 0) plus one for each customer who follows the store
        // now. Example: 120 in the seed and two following customers give 122.
        int n = (int) num(st.seed.stores.get(storeId), "followers_count", 0);
        for (State.Customer c : st.customers.values()) if (c.follows.contains(storeId)) n++;
        return n;
    }

    static JsonArray tags(Seed seed, JsonObject store) {
        JsonArray out = new JsonArray();
        // Tags come in the order of the store's store_tags_ids, and an id with no tag in the seed
        // is skipped.
        for (JsonElement id : arr(store, "store_tags_ids")) {
            JsonObject t = seed.find("tags", id.getAsString());
            if (t != null) out.add(t);
        }
        return out;
    }

    /** The app's Store, with the customer's own points, follow and visits. */
    static JsonObject storeJson(State st, State.Customer c, JsonObject seedStore) {
        JsonObject s = seedStore.deepCopy();
        for (String k : SEED_ONLY) s.remove(k);
        String id = str(seedStore, "id");
        // points is 0 for an anonymous caller, so every gift costing more than 0 counts as locked.
        int points = c == null ? 0 : c.points(id);
        s.addProperty("is_followed", c != null && c.follows.contains(id));
        s.addProperty("followers_count", followers(st, id));
        s.addProperty("points", points);
        s.addProperty("visits_count", c == null ? 0 : Orders.visits(st, c, id));
        s.addProperty("locationsCount", arr(seedStore, "branches").size());
        s.addProperty("branches_count", arr(seedStore, "branches").size());
        s.add("tags", tags(st.seed, seedStore));
        s.add("category", st.seed.find("categories", str(seedStore, "store_category_id")));
        JsonArray promos = arr(seedStore, "promotions");
        // With no promotions, Gson's add stores a JSON null, which pickupItem tests with
        // isJsonNull; otherwise the first seed promotion is put in as it is.
        s.add("promotion", promos.size() > 0 ? promos.get(0) : null);
        s.addProperty("promotion_id", promos.size() > 0 ? str(promos.get(0).getAsJsonObject(), "id") : null);
        // Gifts costing at most the customer's points are unlocked; points_to_unlock is the
        // cheapest locked gift's cost minus the points, or 0 when none is locked. Example: 30
        // points with gifts at 20, 50 and 80 give 1 unlocked and 50 - 30 = 20 to unlock.
        int unlocked = 0;
        int next = Integer.MAX_VALUE;
        for (JsonElement g : arr(seedStore, "loyalty_items")) {
            int cost = Server.inum(g.getAsJsonObject(), "points", 0);
            if (cost <= points) unlocked++;
            else next = Math.min(next, cost);
        }
        s.addProperty("unLockedGiftCounter", unlocked);
        int toUnlock = next == Integer.MAX_VALUE ? 0 : next - points;
        s.addProperty("points_to_unlock", toUnlock);
        double ratio = Orders.pointsPerUnit(seedStore);
        // points_to_unlock divided by the store's points per unit and rounded up, or 0 when that
        // rate isn't positive. Example: 20 points at 2 per unit gives 10.
        s.addProperty("money_to_unlock", ratio <= 0 ? 0 : Math.ceil(toUnlock / ratio));
        // expiring_points always carries zero counts here.
        s.add("expiring_points", of("points_count", 0, "days_count", 0));
        s.addProperty("status", Server.inum(seedStore, "status", 1));
        return s;
    }

    static JsonObject storeBundle(State st, State.Customer c, JsonObject store) {
        JsonObject out = new JsonObject();
        String sid = str(store, "id");
        out.add("store", storeJson(st, c, store));
        JsonArray categories = new JsonArray(), items = new JsonArray(), branches = new JsonArray(), gifts = new JsonArray();
        // The menu is flattened into a categories list (English name only, plus the store id) and
        // an items list whose categoryId links each item back to its category.
        for (JsonElement m : arr(store, "menu")) {
            JsonObject cat = m.getAsJsonObject();
            categories.add(of("id", str(cat, "id"), "name", str(cat, "en_name"), "image", str(cat, "icon"), "store", sid));
            for (JsonElement i : arr(cat, "items")) {
                JsonObject it = i.getAsJsonObject();
                items.add(of("id", str(it, "id"), "name", str(it, "en_name"), "price", num(it, "price", 0), "image", str(it, "image"), "categoryId", str(cat, "id")));
            }
        }
        for (JsonElement b : arr(store, "branches")) branches.add(branchJson(b.getAsJsonObject(), null, null));
        // Gifts get locked 0 or 1 only for a signed-in customer, and an anonymous answer has no
        // locked field. Example: a gift at 50 with 60 points is locked 0.
        for (JsonElement g : arr(store, "loyalty_items")) {
            JsonObject gift = g.getAsJsonObject().deepCopy();
            if (c != null) gift.addProperty("locked", Server.inum(gift, "points", 0) <= c.points(sid) ? 0 : 1);
            gifts.add(gift);
        }
        out.add("categories", categories);
        out.add("items", items);
        out.add("branches", branches);
        out.add("loyalty_items", gifts);
        out.add("store_tags", tags(st.seed, store));
        return out;
    }

    static JsonObject branchJson(JsonObject b, Double lat, Double lng) {
        // Works on a copy: it drops the zone list, adds location as one "lat,lng" string, adds the
        // distance in whole metres only when both coordinates are given, and sets both
        // closed_state and working_status from isOpen; closing_datetime is always JSON null.
        JsonObject o = b.deepCopy();
        o.remove("sub_districts");
        o.addProperty("location", num(b, "lat", 0) + "," + num(b, "lng", 0));
        if (lat != null && lng != null) o.addProperty("distance", Math.round(Server.distance(lat, lng, num(b, "lat", 0), num(b, "lng", 0))));
        boolean open = isOpen(b);
        o.addProperty("closed_state", open ? "opened" : "closed_by_working_hours");
        o.addProperty("working_status", workingStatus(b));
        o.addProperty("closing_datetime", (String) null);
        o.addProperty("pickup_closing_time", str(b, "closing_time"));
        return o;
    }

    static boolean isOpen(JsonObject b) {
        try {
            LocalTime now = LocalTime.now();
            LocalTime from = LocalTime.parse(str(b, "opening_time"));
            LocalTime to = LocalTime.parse(str(b, "closing_time"));
            // A closing time of 23:59 means open to the end of the day.
            boolean endOfDay = to.equals(LocalTime.of(23, 59));
            // Uses the server's local clock. When opening is before closing the window is same-day
            // with both bounds included, and a 23:59 close also takes in 23:59:30; otherwise the
            // window crosses midnight. Example: 18:00 to 02:00 is open at 01:00 and closed at
            // 10:00. Equal times fall in the second case and always count as open.
            return from.isBefore(to) ? !now.isBefore(from) && (endOfDay || !now.isAfter(to)) : !now.isBefore(from) || !now.isAfter(to);
        } catch (Exception e) {
            // A missing or unparsable time makes the parse throw, and the branch then counts as
            // open.
            return true;
        }
    }

    static String workingStatus(JsonObject b) {
        return isOpen(b) ? "opened" : "closed_by_working_hours";
    }

    static JsonObject nearestBranch(Seed seed, JsonObject store, Double lat, Double lng) {
        // With no location every distance is 0, so the first branch wins; ties keep the earlier
        // branch (strict <), and a store without branches gives null.
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : arr(store, "branches")) {
            JsonObject b = e.getAsJsonObject();
            double d = lat == null || lng == null ? 0 : Server.distance(lat, lng, num(b, "lat", 0), num(b, "lng", 0));
            if (best == null || d < bestD) {
                best = b;
                bestD = d;
            }
        }
        return best;
    }

    static JsonArray branchesByDistance(Seed seed, JsonObject store, Double lat, Double lng) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(store, "branches")) list.add(branchJson(e.getAsJsonObject(), lat, lng));
        // Sorts by the distance branchJson added; with no location no branch has one, all sort as
        // 0, and the stable sort keeps seed order.
        list.sort(Comparator.comparingDouble(b -> num(b, "distance", 0)));
        return Server.list(list);
    }

    /** The app's PickUpStoreItem. type: followed, nearby (within 5 km) or faraway. */
    static JsonObject pickupItem(State st, State.Customer c, JsonObject store, Double lat, Double lng, boolean ar) {
        String id = str(store, "id");
        // The nearest branch copy, with its distance, decides both distance and type, while
        // storeJson supplies the points, gift and follower fields read below.
        JsonObject nearest = branchJson(nearestBranch(st.seed, store, lat, lng), lat, lng);
        JsonObject full = storeJson(st, c, store);
        double d = num(nearest, "distance", 0);
        boolean followed = c != null && c.follows.contains(id);
        JsonObject promo = full.get("promotion").isJsonNull() ? null : full.getAsJsonObject("promotion");
        // type: followed wins over distance; otherwise the store is nearby when no lat was given
        // or its nearest branch is within 5000 m. Example: an unfollowed store 6200 m away is
        // faraway. A lat without lng gives no distance, so d is 0 and the store is nearby.
        return of("id", id, "name", str(store, ar ? "ar_name" : "en_name"), "en_name", str(store, "en_name"), "ar_name", str(store, "ar_name"),
                "store_image", str(store, "store_image"), "pickup_cover_image", str(store, "pickup_cover_image"),
                "background_color", str(store, "background_color"), "is_coffee", "cat-coffee".equals(str(store, "store_category_id")),
                "has_gift", Server.inum(full, "unLockedGiftCounter", 0) > 0, "distance", d, "store_tags", tags(st.seed, store),
                "nearest_branch", nearest, "branches", branchesByDistance(st.seed, store, lat, lng), "vat", num(store, "vat", 0),
                "store_category_id", str(store, "store_category_id"),
                "promotion", promo == null ? null : of("id", str(promo, "id"), "promo_code", str(promo, "promo_code"), "title", str(promo, ar ? "ar_title" : "title"),
                        "ar_title", str(promo, "ar_title"), "desc", str(promo, "desc"), "ar_desc", str(promo, "ar_desc")),
                "type", followed ? "followed" : (lat == null || d <= 5000 ? "nearby" : "faraway"),
                "points", full.get("points"), "pointsToUnlock", full.get("points_to_unlock"),
                "followers_count", full.get("followers_count"), "is_followed", followed);
    }

    /**
     * A store in an entry-point list: the pickup item plus the flat card fields (logo, image,
     * tag names, preparation time, service states) the paged lists show.
     */
    static JsonObject entryItem(State st, State.Customer c, JsonObject store, Double lat, Double lng, boolean ar) {
        JsonObject item = pickupItem(st, c, store, lat, lng, ar);
        // Preparation times and working_status come from the nearest branch copy (prep defaults 10
        // and 5), and time repeats pickup_prep_max.
        JsonObject nearest = item.getAsJsonObject("nearest_branch");
        JsonArray tagNames = new JsonArray();
        for (JsonElement t : tags(st.seed, store)) tagNames.add(str(t.getAsJsonObject(), ar ? "name_ar" : "name_en"));
        item.addProperty("logo", str(store, "store_image"));
        item.addProperty("image", str(store, "cover_image"));
        item.addProperty("image_background_color", str(store, "background_color"));
        item.add("tags", tagNames);
        item.addProperty("time", (int) num(nearest, "pickup_prep_max", 10));
        item.addProperty("pickup_prep_min", (int) num(nearest, "pickup_prep_min", 5));
        item.addProperty("pickup_prep_max", (int) num(nearest, "pickup_prep_max", 10));
        item.addProperty("delivery_status", str(store, "delivery_status"));
        item.addProperty("pickup_status", str(store, "pickup_status"));
        item.addProperty("working_status", str(nearest, "working_status"));
        // promotion is an object only when the store has promotions, and pickupItem built it from
        // the first one, so the type is read from that same first seed promotion.
        if (item.get("promotion").isJsonObject()) {
            JsonObject seedPromo = arr(store, "promotions").get(0).getAsJsonObject();
            item.getAsJsonObject("promotion").addProperty("type", str(seedPromo, "type"));
        }
        return item;
    }

    private static int typeRank(String type) {
        // String.valueOf turns a null type into "null", which, like faraway, ranks last at 3.
        switch (String.valueOf(type)) {
            case "favorite": return 0;
            case "followed": return 1;
            case "nearby": return 2;
            default: return 3;
        }
    }

    /**
     * Seed stores filtered by country, categories, text (names, bio, tags, menu items) and order
     * type (its service must be on), nearest first when a location is given.
     */
    static List<JsonObject> listStores(State st, State.Customer c, String iso, Double lat, Double lng, Set<String> categories, String text, String orderType) {
        List<JsonObject> out = new ArrayList<>();
        // The text is trimmed and lower-cased once, so a blank text turns the text filter off; the
        // country, category and service filters likewise apply only when given, and an ordering
        // type other than pickup or delivery filters nothing.
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        for (JsonObject s : st.seed.stores.values()) {
            if (iso != null && !iso.isBlank() && !iso.equalsIgnoreCase(str(s, "country_iso_code"))) continue;
            if (categories != null && !categories.isEmpty() && !categories.contains(str(s, "store_category_id"))) continue;
            if (orderType != null && (orderType.equals("pickup") || orderType.equals("delivery"))
                    && !"service_enabled".equals(str(s, orderType + "_status"))) continue;
            if (!needle.isEmpty() && !matches(st.seed, s, needle)) continue;
            out.add(s);
        }
        if (lat != null && lng != null) {
            // Each store's distance to its nearest branch is worked out once into the map before
            // sorting, not inside the comparator; without both coordinates the seed order is kept.
            Map<JsonObject, Double> d = new LinkedHashMap<>();
            for (JsonObject s : out) {
                JsonObject b = nearestBranch(st.seed, s, lat, lng);
                d.put(s, Server.distance(lat, lng, num(b, "lat", 0), num(b, "lng", 0)));
            }
            out.sort(Comparator.comparingDouble(d::get));
        }
        return out;
    }

    private static boolean matches(Seed seed, JsonObject s, String needle) {
        // Joins the names, bio, tag names, category names and menu item names, lower-cased under
        // Locale.ROOT, and looks for the needle anywhere, so a match can run across the space
        // between two joined fields.
        StringBuilder hay = new StringBuilder();
        hay.append(str(s, "en_name")).append(' ').append(str(s, "ar_name")).append(' ').append(str(s, "bio"));
        for (JsonElement t : tags(seed, s)) hay.append(' ').append(str(t.getAsJsonObject(), "name_en")).append(' ').append(str(t.getAsJsonObject(), "name_ar"));
        JsonObject cat = seed.find("categories", str(s, "store_category_id"));
        if (cat != null) hay.append(' ').append(str(cat, "nameEn")).append(' ').append(str(cat, "nameAr"));
        for (JsonElement m : arr(s, "menu")) {
            for (JsonElement i : arr(m.getAsJsonObject(), "items")) hay.append(' ').append(str(i.getAsJsonObject(), "en_name")).append(' ').append(str(i.getAsJsonObject(), "ar_name"));
        }
        return hay.toString().toLowerCase(Locale.ROOT).contains(needle);
    }

    static JsonObject story(Server.Req r, State.Customer c, JsonObject store) {
        JsonArray snaps = new JsonArray();
        boolean allSeen = true;
        for (JsonElement e : arr(store, "stories")) {
            JsonObject snap = e.getAsJsonObject().deepCopy();
            // Media kept here is a path: its URL is on the host the app called.
            String media = str(snap, "media_url");
            if (media != null && media.startsWith("/")) snap.addProperty("media_url", "http://" + r.header("Host") + media);
            // Seen and clicked come from the customer's sets, and an anonymous caller has nothing
            // seen. The story counts as seen only when it has snaps and all of them are seen, so a
            // store without snaps is never seen.
            boolean seen = c != null && c.seenSnaps.contains(str(snap, "id"));
            allSeen &= seen;
            snap.addProperty("seen", seen);
            snap.addProperty("clicked", c != null && c.clickedSnaps.contains(str(snap, "id")));
            snaps.add(snap);
        }
        JsonArray actions = new JsonArray();
        actions.add("follow_action");
        actions.add("order_action");
        return of("store_id", str(store, "id"), "en_name", str(store, "en_name"), "ar_name", str(store, "ar_name"),
                "image", str(store, "store_image"), "seen", snaps.size() > 0 && allSeen, "snaps", snaps,
                "is_followed", c != null && c.follows.contains(str(store, "id")), "available_actions", actions);
    }

    /** A story video's bytes: an MP4 file-type box, then 16 KiB of media data that follow from the name. */
    private static byte[] storyVideo(String name) {
        // The ftyp box is 24 bytes: its size, type, major brand, a four-byte version field and two
        // compatible brands; the mdat header adds 8, for 16,416 bytes in all. Random seeded with
        // the name's hash gives the same 16 KiB for the same name on every call.
        ByteBuffer video = ByteBuffer.allocate(24 + 8 + 16 * 1024);
        video.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        video.putInt(8 + 16 * 1024).put("mdat".getBytes(StandardCharsets.US_ASCII));
        byte[] data = new byte[16 * 1024];
        new Random(name.hashCode()).nextBytes(data);
        return video.put(data).array();
    }

    private static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        List<JsonObject> items = Server.page(all, page, size);
        // The same page goes out under both stores and data. page is reported as at least 1, and
        // has_next holds while page × size is below the total. Example: with 45 items at size 20,
        // page 2 has 40 < 45, so more follow; page 3 has 60, so none do.
        return of("stores", Server.list(items), "data", Server.list(items), "page", Math.max(1, page),
                "page_size", size, "total", all.size(), "has_next", Math.max(1, page) * Math.max(1, size) < all.size());
    }

    private static JsonObject section(String key, String type, String style, String title, boolean paginated, String ctx) {
        // has_see_all and is_paginated both follow paginated, and data_url points at the sections
        // route for key with the listing context as its query.
        return of("key", key, "type", type, "style", style, "title", title, "description", null, "has_see_all", paginated,
                "is_paginated", paginated, "data_url", "/api/customer/entry-points/sections/" + key + "?" + ctx,
                "icon", null, "auto_refresh", false, "additional_subsections", new JsonArray());
    }

    /** The listing context of an entry-point request, carried on to its section data urls. */
    private static String context(Server.Req r) {
        // Keys go in a fixed order, missing or empty ones are skipped, and there is no leading ?
        // or &. Example: lat 30.1 and lng 31.2 alone give lat=30.1&lng=31.2; with nothing sent the
        // text is empty, and the data urls end in ? or &.
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"ordering_type", "country_iso_code", "sub_district_id", "lat", "lng"}) {
            String v = r.q(k);
            if (v != null && !v.isEmpty()) sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(enc(v));
        }
        return sb.toString();
    }

    private static String enc(String v) {
        // Form encoding: a space becomes +, and other reserved characters become %XX of their
        // UTF-8 bytes.
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static Double parse(String v) {
        try {
            return v == null || v.isBlank() ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String staticMap(Double lat, Double lng, int w, int h, String color) {
        // A null coordinate appears as the text null in the URL.
        return "https://maps.example/static?center=" + lat + "," + lng + "&size=" + w + "x" + h + "&marker=" + color;
    }

    // ---- places ----

    static String countryIso(State st, State.Customer c) {
        // Compares digits only, so +20 in the profile matches a calling_code of 20 or +20; the
        // first such country wins, and null comes back when the profile has no country_code or no
        // country matches.
        String cc = str(c.profile, "country_code");
        if (cc == null) return null;
        String digits = cc.replaceAll("[^0-9]", "");
        for (JsonObject country : st.seed.objects("countries")) {
            if (str(country, "calling_code").replaceAll("[^0-9]", "").equals(digits)) return str(country, "ISOCode");
        }
        return null;
    }

    private static JsonObject named(JsonObject o) {
        return of("id", str(o, "id"), "EnName", str(o, "EnName"), "ArName", str(o, "ArName"));
    }

    private static JsonObject cityByIdOrCode(Seed seed, String v) {
        // The id must match exactly and the code may differ in case; the first government that
        // matches either is returned.
        for (JsonObject g : seed.objects("governments")) {
            if (v.equals(str(g, "id")) || v.equalsIgnoreCase(str(g, "code"))) return g;
        }
        return null;
    }

    static JsonObject zone(Seed seed, String id) {
        // A null id gives null without a lookup, so callers can pass query values straight in.
        return id == null ? null : seed.find("sub_districts", id);
    }

    /** The app's DeliverySubDistrict for a zone: its country, city and district. */
    static JsonObject subDistrict(Seed seed, String id) {
        // Follows the zone to its district (the zone's district field), then to the city (the
        // district's government), then to the country (by ISOCode, ignoring case); a broken link
        // leaves that level and the ones after it JSON null. With several matching countries the
        // last one wins, as the loop doesn't stop.
        JsonObject z = zone(seed, id);
        if (z == null) return null;
        JsonObject district = seed.find("districts", str(z, "district"));
        JsonObject city = district == null ? null : seed.find("governments", str(district, "government"));
        JsonObject country = null;
        if (city != null) {
            for (JsonObject c : seed.objects("countries")) if (str(c, "ISOCode").equalsIgnoreCase(str(city, "country"))) country = c;
        }
        return of("id", id, "EnName", str(z, "EnName"), "ArName", str(z, "ArName"),
                "country", country == null ? null : named(country), "city", city == null ? null : named(city),
                "district", district == null ? null : named(district), "enabled", true);
    }

    static Set<String> servedZones(Seed seed, String storeId) {
        // The LinkedHashSet keeps first-seen order across branches and lists a zone that several
        // branches serve only once.
        Set<String> out = new java.util.LinkedHashSet<>();
        for (JsonObject b : seed.storeBranches(storeId)) for (JsonElement z : arr(b, "sub_districts")) out.add(z.getAsString());
        return out;
    }

    static JsonObject deliveringBranch(Seed seed, String storeId, String zoneId) {
        // The first branch in the store's order that lists the zone wins, so a store with several
        // such branches always answers with that first one.
        if (storeId == null || zoneId == null) return null;
        for (JsonObject b : seed.storeBranches(storeId)) {
            for (JsonElement z : arr(b, "sub_districts")) if (z.getAsString().equals(zoneId)) return b;
        }
        return null;
    }

    /** The zone's area as the GeoJSON text the app parses (a feature collection of one polygon, positions as [lng, lat], ring closed). */
    private static String polygon(JsonObject z) {
        // The circle becomes an octagon: eight points 45° apart, with the ninth (i = 8, so i % 8 =
        // 0) repeating the first to close the ring. One degree of latitude is taken as 111 km, and
        // longitude is widened by 1 / cos(lat). Example: radius 3 at latitude 30 gives 3 / 111 ≈
        // 0.0270° of latitude and 3 / 96.1 ≈ 0.0312° of longitude.
        double lat = num(z, "lat", 0), lng = num(z, "lng", 0), km = num(z, "radius_km", 3);
        double dLat = km / 111.0, dLng = km / (111.0 * Math.cos(Math.toRadians(lat)));
        JsonArray pts = new JsonArray();
        for (int i = 0; i <= 8; i++) {
            double a = Math.PI * 2 * (i % 8) / 8;
            JsonArray p = new JsonArray();
            p.add(lng + dLng * Math.cos(a));
            p.add(lat + dLat * Math.sin(a));
            pts.add(p);
        }
        JsonArray rings = new JsonArray();
        rings.add(pts);
        JsonObject feature = of("type", "Feature", "properties", new JsonObject(), "geometry", of("type", "Polygon", "coordinates", rings));
        JsonArray features = new JsonArray();
        features.add(feature);
        return of("type", "FeatureCollection", "features", features).toString();
    }

    /** The best percentage discount on offer (discount_value a fraction, which the app shows as "% off"), for mission rewards and the top-ranked promotion. */
    static JsonObject bestPromotion(Seed seed) {
        JsonObject best = null;
        // Only discount_percentage promotions count; the first of equal values stays (strict >),
        // and null comes back when there are none.
        for (JsonObject p : seed.promotions.values()) {
            if ("discount_percentage".equals(str(p, "type")) && (best == null || num(p, "discount_value", 0) > num(best, "discount_value", 0))) best = p;
        }
        return best;
    }
}
