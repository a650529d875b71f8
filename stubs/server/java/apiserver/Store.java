/*
 * Stand-in for the backend server's database: one in-memory record table per kind (JsonObject
 * records keyed by numeric id), loaded from the seed file at start, plus the uploaded file bytes.
 * Also the JSON, geometry and paging helpers the handlers share.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    final JsonObject seed;
    private final Map<String, LinkedHashMap<Long, JsonObject>> kinds = new HashMap<>();
    final Map<String, Blob> blobs = new HashMap<>();
    private long seq = 10000;

    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Seed keys that hold record lists; each becomes a kind of the same name. */
    Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    if (r.isJsonObject()) {
                        add(e.getKey(), r.getAsJsonObject().deepCopy());
                    }
                }
            }
        }
    }

    // ---- records

    List<JsonObject> all(String kind) {
        return new ArrayList<>(table(kind).values());
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(kind).values()) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String kind, Predicate<JsonObject> p) {
        for (JsonObject o : table(kind).values()) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    JsonObject get(String kind, long id) {
        return table(kind).get(id);
    }

    /** Stores the record; a missing or zero id gets the next free one (seeded ids stay below 10000, area codes aside). */
    JsonObject add(String kind, JsonObject o) {
        long id = num(o, "id");
        if (id == 0) {
            id = nextId();
            o.addProperty("id", id);
        }
        table(kind).put(id, o);
        return o;
    }

    JsonObject remove(String kind, long id) {
        return table(kind).remove(id);
    }

    long nextId() {
        return ++seq;
    }

    private LinkedHashMap<Long, JsonObject> table(String kind) {
        return kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** The caller: the seeded user with this token, else the first seeded user. */
    JsonObject user(String token) {
        JsonObject u = token == null ? null : first("users", o -> token.equals(str(o, "token")));
        return u != null ? u : all("users").get(0);
    }

    // ---- JSON helpers (lenient: the app posts ids as 12 or 12.0 or "12", booleans as "true")

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        return (long) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equalsIgnoreCase(str(o, k));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A filter list from the request: null when absent or empty (= no filter). */
    static List<String> list(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) {
            if (e.isJsonPrimitive()) {
                String s = e.getAsString();
                out.add(s.endsWith(".0") ? s.substring(0, s.length() - 2) : s);
            }
        }
        return out.isEmpty() ? null : out;
    }

    static boolean allows(List<String> filter, String value) {
        return filter == null || filter.contains(value);
    }

    static JsonPrimitive number(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    /**
     * Ids the app posts as text or as 12.0 become plain numbers at the top level (raw-map readers cast
     * them to double); a "" under such a key is dropped at any depth (it would not parse as a number).
     */
    private static final java.util.Set<String> NUMERIC = java.util.Set.of("id", "store_plan_id", "business_plan_id",
            "org_id", "company_id", "area_code", "follow_id", "follow_erp_user_id", "head_erp_user_id", "erp_user_id",
            "store_type_id", "sub_store_type_id", "main_label_id", "sub_label_id", "open_store", "follow_count",
            "store_open_area_id", "brand_id", "community_id", "competitor_id", "households", "population",
            "store_annual_rent", "store_transfer_fee", "unit_price", "monthly_customer_volume", "surrounding_population");

    static JsonObject clean(JsonObject o) {
        return clean(o, true);
    }

    private static JsonObject clean(JsonObject o, boolean top) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement e = o.get(k);
            if (NUMERIC.contains(k) && e.isJsonPrimitive()) {
                String s = e.getAsString().trim();
                if (s.isEmpty()) {
                    o.remove(k);
                } else if (top) {
                    try {
                        o.add(k, number(Double.parseDouble(s)));
                    } catch (NumberFormatException ignored) {
                        // left as sent
                    }
                }
            } else if (e.isJsonObject()) {
                clean(e.getAsJsonObject(), false);
            } else if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        clean(x.getAsJsonObject(), false);
                    }
                }
            }
        }
        return o;
    }

    /** Copies src's members onto dst (src wins). */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            dst.add(e.getKey(), e.getValue().deepCopy());
        }
        return dst;
    }

    /** Adds each default the record lacks (or holds as null). */
    static JsonObject defaults(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            if (!o.has(k) || o.get(k).isJsonNull()) {
                o.add(k, ApiServer.GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonObject of(Object... kv) {
        return defaults(new JsonObject(), kv);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- geometry (degrees; distances in metres)

    /** {lat, lng} of a LatLng object ({"latitude","longitude"}), or null. */
    static double[] point(JsonElement e) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        return o.has("latitude") ? new double[]{dbl(o, "latitude"), dbl(o, "longitude")} : null;
    }

    /** Where a record stands: info.latitude/longitude, latitude/longitude, lat/lng, or its polygon's centre. */
    static double[] where(JsonObject r) {
        double[] p = point(r.get("info"));
        if (p == null) {
            p = point(r);
        }
        if (p == null && r.has("lat")) {
            p = new double[]{dbl(r, "lat"), dbl(r, "lng")};
        }
        if (p == null && arr(r, "area_range").size() > 0) {
            double lat = 0, lng = 0;
            JsonArray ring = arr(r, "area_range");
            for (JsonElement e : ring) {
                double[] q = point(e);
                lat += q[0];
                lng += q[1];
            }
            p = new double[]{lat / ring.size(), lng / ring.size()};
        }
        return p;
    }

    /** Metres between two points; "far away" when either is unknown. */
    static double distance(double[] a, double[] b) {
        if (a == null || b == null) {
            return Double.MAX_VALUE;
        }
        double r = 6371000, dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** The request's viewport as {minLat, minLng, maxLat, maxLng}, or null when it sends none. */
    static double[] box(JsonObject b) {
        double[] box = {90, 180, -90, -180};
        boolean any = false;
        for (String k : new String[]{"top_left", "top_right", "bottom_left", "bottom_right"}) {
            double[] p = point(b.get(k));
            if (p != null && (p[0] != 0 || p[1] != 0)) {
                any = true;
                box[0] = Math.min(box[0], p[0]);
                box[1] = Math.min(box[1], p[1]);
                box[2] = Math.max(box[2], p[0]);
                box[3] = Math.max(box[3], p[1]);
            }
        }
        if (!any && dbl(b, "max_latitude") != 0) {
            return new double[]{dbl(b, "min_latitude"), dbl(b, "min_longitude"), dbl(b, "max_latitude"), dbl(b, "max_longitude")};
        }
        return any ? box : null;
    }

    static boolean inBox(double[] box, double[] p) {
        return box == null || p != null && p[0] >= box[0] && p[0] <= box[2] && p[1] >= box[1] && p[1] <= box[3];
    }

    /** A record lies in the viewport when its point does, or (polygons) when its ring and the box overlap. */
    static boolean visible(double[] box, JsonObject r) {
        if (box == null) {
            return true;
        }
        JsonArray ring = arr(r, "area_range");
        if (ring.size() < 3) {
            return inBox(box, where(r));
        }
        JsonArray boxRing = new JsonArray();
        for (double[] c : new double[][]{{box[0], box[1]}, {box[0], box[3]}, {box[2], box[3]}, {box[2], box[1]}}) {
            boxRing.add(of("latitude", c[0], "longitude", c[1]));
        }
        return overlap(ring, boxRing);
    }

    static boolean inPolygon(JsonArray ring, double[] p) {
        boolean in = false;
        if (p == null) {
            return false;
        }
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] a = point(ring.get(i)), b = point(ring.get(j));
            if ((a[0] > p[0]) != (b[0] > p[0]) && p[1] < (b[1] - a[1]) * (p[0] - a[0]) / (b[0] - a[0]) + a[1]) {
                in = !in;
            }
        }
        return in;
    }

    /** Two rings overlap when a vertex of one lies inside the other or two edges cross. */
    static boolean overlap(JsonArray a, JsonArray b) {
        if (a.size() < 3 || b.size() < 3) {
            return false;
        }
        for (JsonElement e : a) {
            if (inPolygon(b, point(e))) {
                return true;
            }
        }
        for (JsonElement e : b) {
            if (inPolygon(a, point(e))) {
                return true;
            }
        }
        for (int i = 0; i < a.size(); i++) {
            for (int j = 0; j < b.size(); j++) {
                if (cross(point(a.get(i)), point(a.get((i + 1) % a.size())), point(b.get(j)), point(b.get((j + 1) % b.size())))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean cross(double[] p1, double[] p2, double[] p3, double[] p4) {
        double d1 = turn(p3, p4, p1), d2 = turn(p3, p4, p2), d3 = turn(p1, p2, p3), d4 = turn(p1, p2, p4);
        return d1 * d2 < 0 && d3 * d4 < 0;
    }

    private static double turn(double[] a, double[] b, double[] c) {
        return (b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]);
    }

    // ---- paging

    /**
     * Sorts by the request's orders (distance from lat_lng when the property is "distance") and cuts
     * page page_number (0-based) of page_size; returns {content, total_elements, total_pages}.
     */
    static JsonObject page(List<JsonObject> rows, JsonObject b) {
        double[] me = point(b.get("lat_lng"));
        for (JsonObject r : rows) { // rows are the caller's copies
            double[] p = where(r);
            if (me != null && p != null) {
                r.add("distance", number(Math.round(distance(me, p))));
            }
        }
        for (JsonElement e : arr(b, "orders")) {
            String prop = str(e.getAsJsonObject(), "property");
            Comparator<JsonObject> c = Comparator.comparing((JsonObject r) -> sortKey(r, prop));
            rows.sort("DESC".equalsIgnoreCase(str(e.getAsJsonObject(), "direction")) ? c.reversed() : c);
            break;
        }
        int size = (int) num(b, "page_size");
        if (size <= 0) {
            size = 20;
        }
        int number = (int) Math.max(0, num(b, "page_number"));
        JsonArray content = new JsonArray();
        for (int i = number * size; i < Math.min(rows.size(), (number + 1) * size); i++) {
            content.add(rows.get(i));
        }
        return of("content", content, "total_elements", rows.size(), "total_pages", (rows.size() + size - 1) / size);
    }

    private static String sortKey(JsonObject r, String prop) {
        JsonElement e = r.get(prop);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return String.format("%020.3f", e.getAsDouble() + 1e12);
        }
        return e.getAsString();
    }
}
