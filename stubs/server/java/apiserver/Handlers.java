/*
 * Stand-in for the backend server's business logic: one handler per "/kms/hxl.kms.<path>" the app
 * posts to (ApiService, DraftUtils, the upload helpers), reading and writing the Store. Shapes
 * follow the app's request/response classes (snake_case, as Gson reads them).
 */
package apiserver;

import apiserver.ApiServer.Fail;
import apiserver.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static apiserver.Store.allows;
import static apiserver.Store.arr;
import static apiserver.Store.bool;
import static apiserver.Store.clean;
import static apiserver.Store.dbl;
import static apiserver.Store.defaults;
import static apiserver.Store.distance;
import static apiserver.Store.list;
import static apiserver.Store.merge;
import static apiserver.Store.now;
import static apiserver.Store.num;
import static apiserver.Store.obj;
import static apiserver.Store.of;
import static apiserver.Store.str;

final class Handlers {
    interface H {
        Object run(Req r);
    }

    private static final String SITES = "store_sites", PLANS = "business_plans";
    /** Approval moves: submit, pass, and back (refused or withdrawn), per record kind. */
    private static final Map<String, String> SITE_SUBMIT = Map.of("INIT", "PENDING_FIRST_AUDIT", "FIRST_AUDIT", "PENDING_SECOND_AUDIT");
    private static final Map<String, String> SITE_PASS = Map.of("INIT", "FIRST_AUDIT", "PENDING_FIRST_AUDIT", "FIRST_AUDIT",
            "FIRST_AUDIT", "SECOND_AUDIT", "PENDING_SECOND_AUDIT", "SECOND_AUDIT");
    private static final Map<String, String> SITE_BACK = Map.of("PENDING_FIRST_AUDIT", "INIT", "PENDING_SECOND_AUDIT", "FIRST_AUDIT");
    private static final Map<String, String> PLAN_SUBMIT = Map.of("INIT_PRE", "INIT");
    private static final Map<String, String> PLAN_PASS = Map.of("INIT", "FIRST_AUDIT", "FIRST_AUDIT", "SECOND_AUDIT");
    private static final Map<String, String> PLAN_BACK = Map.of("INIT", "INIT_PRE", "FIRST_AUDIT", "INIT_PRE");
    /** Fields that an update never takes from the body, and that make no change record. */
    private static final Set<String> KEPT = Set.of("id", "fid", "store_plan_id", "state", "create_by", "create_time",
            "create_user_id", "update_by", "update_time", "follow_count", "distance", "landlords", "company_id", "companyId");

    final Store store;
    private final Map<String, H> table = new HashMap<>();

    Object handle(String path, Req r) {
        if (path.endsWith(".upload")) {
            return upload(r);
        }
        H h = table.get(path);
        if (h == null) {
            throw new Fail(404, "未知接口: " + path);
        }
        return h.run(r);
    }

    Handlers(Store store) {
        this.store = store;

        // ---- identity, organisations, users, parameters
        on("currentuser.read", r -> userView(r.me));
        on("organization.currentuser.find", r -> store.where("orgs", o -> memberOf(r.me, num(o, "id"))));
        H orgUsers = r -> {
            long org = num(r.body, "org_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : store.where("users", u -> org == 0 || memberOf(u, org))) {
                out.add(of("id", num(u, "id"), "name", str(u, "name"), "phone", str(u, "phone"), "erp_user_id", num(u, "erp_user_id")));
            }
            return out;
        };
        on("transfer.user.find", orgUsers);
        on("storelookrecord.follow.find", orgUsers);
        on("businessplan.head.find", orgUsers);
        on("area.user.find", r -> arr(r.me, "manage_areas"));
        on("clientclueparam.read", r -> store.seed.get("sysparam"));
        on("client.share.page", r -> {
            String kw = str(r.body, "keyword");
            List<String> types = list(r.body, "types");
            return Store.page(copies(store.where("clients", c -> allows(types, str(c, "type"))
                    && (kw == null || kw.isEmpty() || (str(c, "name") + str(c, "phone")).contains(kw)))), r.body);
        });

        // ---- reference data
        on("dictionary.find", r -> store.where("dictionaries", d -> dictionary(d, r.body)));
        on("dictionary.page", r -> Store.page(copies(store.where("dictionaries", d -> dictionary(d, r.body))), r.body));
        on("area.open.search", r -> store.all("areas"));
        on("brand.find", r -> {
            List<String> types = list(r.body, "types");
            return store.where("brands", b -> allows(types, str(b, "type")) && (!r.body.has("enable") || bool(b, "enable") == bool(r.body, "enable")));
        });
        H form = r -> {
            String type = str(r.body, "type") == null ? "STORE" : str(r.body, "type");
            List<JsonObject> out = copies(store.where("forms", f -> type.equals(str(f, "type"))));
            out.sort(Comparator.comparingLong(f -> num(f, "sequence")));
            out.forEach(f -> f.add("content", of("details", arr(f, "details"))));
            return out;
        };
        on("itemchange.find", form);
        on("itemchange.display.new.find", form);
        on("itemchange.storesite.display.find", form);

        // ---- store plans / store sites
        on("storeplan.initial", r -> reserve("FS"));
        on("storeplan.save", r -> siteView(saveSite(r, clean(r.body.deepCopy()))));
        on("storeplan.openstorepoint.save", r -> {
            JsonObject site = saveSite(r, clean(r.body.deepCopy()));
            long areaId = num(r.body, "store_open_area_id");
            for (JsonObject plan : store.all(PLANS)) {
                for (JsonElement a : arr(plan, "store_open_area")) {
                    if (num(a.getAsJsonObject(), "id") == areaId) {
                        a.getAsJsonObject().addProperty("store_plan_id", num(site, "id"));
                        a.getAsJsonObject().addProperty("store_plan_name", str(site, "name"));
                    }
                }
            }
            return siteView(site);
        });
        on("storeplan.update", r -> siteView(update(SITES, site(r.body), r)));
        on("storeplan.initiateapproval", r -> {
            JsonObject s = update(SITES, site(r.body), r);
            submit(SITES, s, "STORE_PLAN", String.valueOf(num(s, "id")), r);
            return siteView(s);
        });
        on("storeplan.copy", r -> { // the body is the old plan's data as edited (location etc. chosen anew)
            JsonObject b = clean(r.body.deepCopy());
            for (String k : new String[]{"old_id", "isCopy", "process_definition_key", "business_key", "state", "follow_count",
                    "follow_state", "follow_time", "is_share", "store_apply_fid", "store_apply_name", "fid"}) {
                b.remove(k);
            }
            arr(b, "landlords").forEach(l -> l.getAsJsonObject().remove("id"));
            JsonObject copy = saveSite(r, b);
            copy.addProperty("store_apply_fid", str(copy, "fid"));
            copy.addProperty("store_apply_name", str(copy, "name"));
            submit(SITES, copy, "STORE_APPLY", str(copy, "fid"), r);
            return siteView(copy);
        });
        on("storeplan.read", r -> siteView(site(r.body)));
        on("storesite.read", r -> siteView(site(r.body)));
        on("flagplantinfo.store.read", r -> siteView(site(r.body)));
        on("storeplan.delete", r -> {
            for (JsonElement id : arr(r.body, "ids")) {
                store.remove(SITES, id.getAsLong());
                store.where("landlords", l -> num(l, "store_plan_id") == id.getAsLong()).forEach(l -> store.remove("landlords", num(l, "id")));
            }
            return null;
        });
        on("storeplan.secondaudit", r -> decide(SITES, site(r.body), true, "审批通过", new JsonArray(), r));
        on("storesite.firstaudit", r -> decide(SITES, site(r.body), true, "初审通过", new JsonArray(), r));
        on("storesite.secondcommit", r -> submit(SITES, site(r.body), "STORE_PLAN", String.valueOf(num(site(r.body), "id")), r));
        on("storeplan.reject", r -> setState(SITES, site(r.body), null, "TERMINATED", "否决", r));
        on("storesite.terminate", r -> setState(SITES, site(r.body), null, "TERMINATED", "未签约中止", r));
        on("storeplan.reopen", r -> setState(SITES, site(r.body), "TERMINATED", "INIT", "重新打开", r));
        on("storesite.sign", r -> setState(SITES, site(r.body), "SECOND_AUDIT", "STORE_SIGNED", "完成签约", r));
        on("storesite.follow.finish", r -> {
            JsonObject s = site(r.body);
            s.addProperty("follow_state", "FINISH");
            return null;
        });
        on("storesite.follow.save", r -> followSite(site(r.body), r));
        on("storefollowrecord.save", r -> followSite(site(of("id", num(r.body, "store_plan_id"))), r));
        on("storesite.flag.app.page", r -> Store.page(copies(sites(r.body, r.me, null)), r.body));
        on("storeplan.page", r -> Store.page(copies(sites(r.body, r.me, null)), r.body));
        on("storeplan.flag.app.page", r -> {
            Set<Long> mine = new HashSet<>();
            store.where("interests", i -> num(i, "user_id") == num(r.me, "id") && "STORE_PLAN".equals(str(i, "module")))
                    .forEach(i -> mine.add(num(i, "business_id")));
            return Store.page(copies(sites(r.body, r.me, s -> mine.contains(num(s, "id")))), r.body);
        });
        on("storesite.flag.find", r -> dynamics(SITES, num(site(r.body), "id")));
        on("storeplan.businessplan.read", r -> {
            JsonObject p = plan(r.body);
            JsonArray files = arr(p, "files");
            return of("files", files, "content", arr(p, "content"), "url",
                    files.size() > 0 ? str(files.get(0).getAsJsonObject(), "url") : "");
        });
        on("storesitescoreresult.read", r -> {
            String fid = str(site(r.body), "fid");
            return store.first("scores", s -> fid.equals(str(s, "fid")));
        });
        on("storesite.gaodedata.find", r -> gaode(Store.where(site(r.body)), null, num(site(r.body), "id")));
        on("storesite.gaodecommunity.find", r -> nearCommunities(Store.where(site(r.body)), null));

        // ---- landlords
        on("storeplanhouseinfo.save", r -> {
            JsonObject l = clean(r.body.deepCopy());
            l.remove("companyId");
            return store.add("landlords", defaults(l, "create_by", str(r.me, "name"), "create_time", now()));
        });
        on("storeplanhouseinfo.update", r -> {
            JsonObject l = store.get("landlords", num(r.body, "id"));
            if (l == null) {
                throw new Fail("房东不存在");
            }
            JsonObject b = clean(r.body.deepCopy());
            b.remove("companyId");
            return merge(l, b);
        });
        on("storeplanhouseinfo.delete", r -> {
            store.remove("landlords", num(r.body, "id"));
            return null;
        });

        // ---- business plans
        on("businessplan.initial", r -> reserve(null));
        on("businessplan.save", r -> {
            JsonObject b = clean(r.body.deepCopy());
            if (arr(b, "area_range").size() == 0) {
                throw new Fail("请绘制商圈范围");
            }
            long id = num(b, "id") != 0 ? num(b, "id") : store.nextId();
            store.remove("reserved", id);
            b.addProperty("id", id);
            defaults(b, "state", "INIT_PRE", "schedule", "INIT", "create_by", str(r.me, "name"), "create_user_id", num(r.me, "id"),
                    "create_time", now(), "company_id", num(r.me, "company_id"), "head_by", str(r.me, "name"),
                    "head_erp_user_id", num(r.me, "erp_user_id"), "org_id", num(r.me, "org_id"));
            return planView(store.add(PLANS, names(b, id)));
        });
        on("businessplan.update", r -> planView(update(PLANS, plan(r.body), r)));
        on("businessplan.initiateapproval", r -> {
            JsonObject p = update(PLANS, plan(r.body), r);
            return submit(PLANS, p, "BUSINESS_PLAN", String.valueOf(num(p, "id")), r);
        });
        on("businessplan.read", r -> planView(plan(r.body)));
        on("flagplantinfo.business.read", r -> planView(plan(r.body)));
        on("businessplan.delete", r -> {
            arr(r.body, "ids").forEach(id -> store.remove(PLANS, id.getAsLong()));
            return null;
        });
        on("businessplan.firstaudit", r -> decide(PLANS, plan(r.body), true, "初审通过", new JsonArray(), r));
        on("businessplan.secondaudit", r -> decide(PLANS, plan(r.body), true, "审批通过", new JsonArray(), r));
        on("businessplan.reject", r -> setState(PLANS, plan(r.body), null, "REJECT", "否决", r));
        on("businessplan.reopen", r -> setState(PLANS, plan(r.body), "REJECT", "INIT_PRE", "重新打开", r));
        on("businessplan.flag.page", r -> Store.page(copies(plans(r.body, r.me)), r.body));
        on("businessplan.app.page", r -> Store.page(copies(plans(r.body, r.me)), r.body));
        on("businessplan.records.find", r -> dynamics(PLANS, num(plan(r.body), "id")));
        on("businessplan.followrecord.save", r -> {
            JsonObject p = plan(r.body);
            follow(PLANS, num(p, "id"), of("memo", str(r.body, "memo"), "files", files(arr(r.body, "urls"))), r);
            return null;
        });
        on("businessplan.latlng.find", r -> {
            double[] p = Store.point(r.body.get("latlng"));
            List<String> states = list(r.body, "states");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : store.where(PLANS, b -> p != null && allows(states, str(b, "state")) && Store.inPolygon(arr(b, "area_range"), p))) {
                out.add(of("id", num(b, "id"), "name", str(b, "name"), "open_store", num(b, "open_store")));
            }
            return out;
        });
        on("businessplan.arearange.check", r -> {
            JsonArray ring = arr(r.body, "area_range");
            if (ring.size() < 3) {
                throw new Fail("商圈范围至少需要三个点");
            }
            JsonObject hit = store.first(PLANS, b -> !"REJECT".equals(str(b, "state")) && Store.overlap(ring, arr(b, "area_range")));
            if (hit != null) {
                throw new Fail("与已有商圈「" + str(hit, "name") + "」范围重叠");
            }
            return null;
        });
        on("businessplan.openstorearea.update", r -> {
            JsonObject b = clean(r.body.deepCopy());
            for (JsonElement a : arr(plan(of("id", num(b, "business_plan_id"))), "store_open_area")) {
                if (num(a.getAsJsonObject(), "id") == num(b, "id")) {
                    return merge(a.getAsJsonObject(), b);
                }
            }
            throw new Fail("开店区域不存在");
        });
        on("business.gaodedata.find", r -> {
            JsonObject p = plan(of("id", num(r.body, "business_id")));
            return gaode(Store.where(p), arr(p, "area_range"), -1);
        });
        on("business.gaodecommunity.find", r -> {
            JsonObject p = plan(of("id", num(r.body, "business_id")));
            return nearCommunities(Store.where(p), arr(p, "area_range"));
        });

        // ---- approval workflow, transfer, interest
        on("approvatask.audit.check", r -> auditFlags(openTask(r.body)));
        on("approvatask.audit", r -> {
            JsonObject t = openTask(r.body);
            if (t == null) {
                throw new Fail("没有待审批的任务");
            }
            decide(str(t, "kind"), store.get(str(t, "kind"), num(t, "ref_id")), "PASS".equals(str(r.body, "state")),
                    str(r.body, "comment"), arr(r.body, "files"), r);
            return auditFlags(openTask(r.body));
        });
        on("approvatask.cancel", r -> {
            JsonObject t = openTask(r.body);
            if (t == null) {
                throw new Fail("没有进行中的审批");
            }
            String kind = str(t, "kind");
            JsonObject rec = store.get(kind, num(t, "ref_id"));
            JsonArray nodes = arr(t, "nodes");
            nodes.get(nodes.size() - 1).getAsJsonObject().addProperty("audit_state", "CANCEL");
            nodes.add(node("END", "CANCEL", r.me, "撤销审批", new JsonArray()));
            t.addProperty("open", false);
            setState(kind, rec, null, (SITES.equals(kind) ? SITE_BACK : PLAN_BACK).getOrDefault(str(rec, "state"), str(rec, "state")), "撤销审批", r);
            return null;
        });
        on("approvataskhistory.find", r -> {
            List<JsonObject> nodes = new ArrayList<>();
            for (JsonObject t : store.where("tasks", t -> sameTask(t, r.body))) {
                arr(t, "nodes").forEach(n -> nodes.add(n.getAsJsonObject()));
            }
            return nodes;
        });
        on("user.business.transfer", r -> {
            JsonObject u = store.first("users", x -> num(x, "id") == num(r.body, "user_id")
                    || num(r.body, "user_id") == 0 && num(x, "erp_user_id") == num(r.body, "follow_erp_user_id"));
            if (u == null) {
                throw new Fail("跟进人不存在");
            }
            boolean site = !"BUSINESS_PLAN".equals(str(r.body, "type"));
            for (JsonElement id : arr(r.body, "ids")) {
                JsonObject rec = site ? site(of("id", id.getAsLong())) : plan(of("id", id.getAsLong()));
                JsonObject to = site ? of("follow_by", str(u, "name"), "follow_id", num(u, "id"), "follow_erp_user_id", num(u, "erp_user_id"))
                        : of("head_by", str(u, "name"), "head_erp_user_id", num(u, "erp_user_id"));
                changes(site ? SITES : PLANS, rec, to, r);
                merge(rec, to);
            }
            return null;
        });
        on("interestuser.flag.find", r -> of("flag", interest(r) != null));
        on("interestuser.save", r -> {
            if (interest(r) == null) {
                store.add("interests", of("user_id", num(r.me, "id"), "module", str(r.body, "module"),
                        "business_id", str(r.body, "business_id"), "create_time", now()));
            }
            return null;
        });
        on("interestuser.delete", r -> {
            JsonObject i = interest(r);
            if (i != null) {
                store.remove("interests", num(i, "id"));
            }
            return null;
        });

        // ---- sharing / site survey
        on("storeplan.sharerecord.save", r -> {
            JsonObject s = site(of("id", num(r.body, "store_plan_id")));
            long minutes = num(r.body, "valid_period");
            String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String link = (str(r.body, "url") == null ? "http://" + r.host + "/" : str(r.body, "url")) + key;
            JsonArray clients = arr(r.body, "client_ids");
            for (int i = 0; i < Math.max(1, clients.size()); i++) {
                JsonObject c = clients.size() == 0 ? null : store.get("clients", clients.get(i).getAsLong());
                store.add("shares", of("store_plan_id", num(s, "id"), "store_plan_name", str(s, "name"),
                        "client_name", c == null ? "" : str(c, "name"), "user_phone", c == null ? "" : str(c, "phone"),
                        "company_id", num(r.me, "company_id"), "valid_period", minutes, "valid", true, "times", 0,
                        "expire_time", LocalDateTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "share_key", key, "url", link, "create_by", str(r.me, "name"), "create_time", now(),
                        "look_result", "", "look_time", "", "look_files", new JsonArray(), "look_urls", new JsonArray()));
            }
            s.addProperty("is_share", true);
            return of("link", link);
        });
        on("storesite.sharerecord.find", r -> {
            long id = num(site(r.body), "id");
            List<JsonObject> out = copies(store.where("shares", s -> num(s, "store_plan_id") == id));
            out.forEach(s -> s.addProperty("valid", bool(s, "valid") && str(s, "expire_time").compareTo(now()) > 0));
            return newestFirst(out);
        });
        on("storeplan.sharerecord.stop", r -> {
            share(r).addProperty("valid", false);
            return null;
        });
        on("storeplan.sharerecord.look", r -> {
            JsonObject s = share(r);
            JsonArray files = arr(r.body, "look_files");
            JsonArray urls = new JsonArray();
            files.forEach(f -> urls.add(str(f.getAsJsonObject(), "url")));
            return merge(s, of("look_result", str(r.body, "look_result"), "look_files", files, "look_urls", urls,
                    "look_time", now(), "times", num(s, "times") + 1));
        });

        // ---- the map: viewport aggregate, search, point reads
        on("flagplantinfoshort.find", this::mapPoints);
        on("flagplantinfoshort.page", r -> {
            String kw = str(r.body, "keyword") == null ? "" : str(r.body, "keyword");
            double[] box = Store.box(r.body);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject s : store.all(SITES)) {
                hit(hits, kw, box, s, "storeSite", str(s, "fid"), str(s, "name"), str(s, "address"), "");
            }
            for (JsonObject b : store.all(PLANS)) {
                hit(hits, kw, box, b, "businessPlan", str(b, "id"), str(b, "name"), str(b, "area_name"), "");
            }
            for (JsonObject e : store.all("erp_stores")) {
                hit(hits, kw, box, e, "erpStore", str(e, "id"), str(e, "store_name"), str(e, "store_full_address"), "");
            }
            for (JsonObject m : store.all("marks")) {
                hit(hits, kw, box, m, "COLLABORATIVE".equals(str(m, "type")) ? "collaborativeMark" : "competitorMark",
                        str(m, "id"), str(m, "name"), str(m, "address"), str(m, "url"));
            }
            return Store.page(hits, r.body);
        });
        on("flagplantinfo.erpstore.read", r -> record("erp_stores", num(r.body, "id"), "门店不存在"));
        on("flagplantinfo.collaborative.read", r -> markView(record("marks", num(r.body, "id"), "协同点位不存在")));
        on("flagplantinfo.competitor.read", r -> markView(record("marks", num(r.body, "id"), "竞品点位不存在")));
        on("flagplantinfo.community.read", r -> communityView(record("communities", num(r.body, "id"), "小区不存在")));
        on("community.latlng.find", r -> {
            double[] box = Store.box(r.body);
            List<JsonObject> out = new ArrayList<>();
            store.where("communities", c -> Store.visible(box, c)).forEach(c -> out.add(communityView(c)));
            return out;
        });
        on("flagplantinfo.trafficmonitoring.read", r -> record("traffic_regions", num(r.body, "id"), "监测区域不存在"));
        on("gaodetrafficmonitoringchange.find", r -> store.where("traffic_changes", c -> num(c, "competitor_id") == num(r.body, "id")));
        on("gaodecommunityrecommend.read", r -> record("recommend_areas", num(r.body, "id"), "推荐商圈不存在"));
        on("gaodeheatmapindex.find", r -> {
            double[] box = Store.box(r.body);
            String code = str(r.body, "area_code");
            JsonArray profile = arr(obj(store.seed, "heat_profile"), str(r.body, "loc_type") == null ? "WEEKDAY" : str(r.body, "loc_type"));
            int hour = (int) num(r.body, "hour");
            double factor = hour >= 0 && hour < profile.size() ? profile.get(hour).getAsDouble() : 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : store.where("heat_points", h -> Store.inBox(box, Store.where(h))
                    && (code == null || code.isEmpty() || inArea(List.of(code), h)))) {
                out.add(of("id", num(h, "id"), "value", Math.round(dbl(h, "value") * factor * 100) / 100.0,
                        "lat", dbl(h, "lat"), "lng", dbl(h, "lng"), "center_point", dbl(h, "lng") + "," + dbl(h, "lat")));
            }
            return out;
        });

        // ---- ERP stores, competitor and collaborative marks
        H erpPage = r -> {
            double[] box = Store.box(r.body);
            List<String> states = list(r.body, "states");
            return Store.page(copies(store.where("erp_stores", e -> Store.inBox(box, Store.where(e)) && allows(states, str(e, "state")))), r.body);
        };
        on("store.flag.page", erpPage);
        on("store.page", erpPage);
        H markPage = r -> Store.page(copies(marks(r.body)), r.body);
        on("competitormark.flag.page", markPage);
        on("competitormark.page", markPage);
        on("competitormark.lonlat.find", r -> {
            List<JsonObject> out = new ArrayList<>();
            marks(r.body).forEach(m -> out.add(markView(m)));
            return out;
        });
        on("competitormark.read", r -> markView(record("marks", num(r.body, "id"), "点位不存在")));
        on("competitormark.update", r -> {
            JsonObject m = record("marks", num(r.body, "id"), "点位不存在");
            JsonObject b = clean(r.body.deepCopy());
            JsonObject brand = store.get("brands", num(b, "brand_id"));
            if (brand != null) {
                b.addProperty("brand_name", str(brand, "name"));
                b.addProperty("brand_url", str(brand, "url"));
            }
            for (String k : changed(m, b)) {
                store.add("mark_changes", of("competitor_id", num(m, "id"), "action", "UPDATE", "field_name", label(k),
                        "before_change", str(m, k), "after_change", str(b, k), "create_by", str(r.me, "name"), "create_time", now()));
            }
            KEPT.forEach(b::remove);
            return merge(m, merge(b, of("update_by", str(r.me, "name"), "update_time", now())));
        });
        on("competitormarkchange.find", r -> {
            return newestFirst(store.where("mark_changes", c -> num(c, "competitor_id") == num(r.body, "competitor_id")));
        });

        // ---- communities
        on("communityhouseholds.save", r -> {
            JsonObject c = record("communities", num(r.body, "community_id"), "小区不存在");
            JsonObject b = clean(r.body.deepCopy());
            for (String k : new String[]{"households", "population"}) {
                if (b.has(k) && num(b, k) != num(c, k)) {
                    store.add("household_changes", of("community_id", num(c, "id"), "field_name", label(k),
                            "before_change", String.valueOf(num(c, k)), "after_change", String.valueOf(num(b, k)),
                            "create_by", str(r.me, "name"), "create_erp_user_id", num(r.me, "erp_user_id"), "create_time", now(),
                            "research_basis", str(b, "research_basis"), "research_material", arr(b, "research_material"),
                            "research_material_files", arr(b, "research_material_files")));
                    c.addProperty(k, num(b, k));
                }
            }
            for (String k : new String[]{"research_basis", "research_material", "research_material_files"}) {
                if (b.has(k)) {
                    c.add(k, b.get(k));
                }
            }
            c.addProperty("corrected", true);
            c.addProperty("correction_frequency", num(c, "correction_frequency") + 1);
            c.addProperty("update_by", str(r.me, "name"));
            return null;
        });
        on("communityhouseholdchange.find", r -> {
            return newestFirst(store.where("household_changes", h -> num(h, "community_id") == num(r.body, "id")));
        });

        // ---- templates (per user)
        on("flagplant.template.find", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : templates(r.me)) {
                out.add(templateItem(t));
            }
            return out;
        });
        on("flagplant.template.save", r -> {
            String name = str(r.body, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new Fail("请输入模版名称");
            }
            if (templates(r.me).stream().anyMatch(t -> name.equals(str(t, "name")))) {
                throw new Fail("模版名称已存在");
            }
            JsonObject t = store.add("templates", of("user_id", num(r.me, "id"), "name", name,
                    "type", str(r.body, "type") == null ? "FLAG" : str(r.body, "type"), "acquiesce", bool(r.body, "acquiesce"),
                    "initial", false, "detail", obj(r.body, "detail") == null ? new JsonObject() : obj(r.body, "detail"),
                    "create_time", now()));
            return templateItem(makeDefault(t, r.me));
        });
        on("flagplanttemplate.update", r -> {
            JsonObject t = template(r);
            for (String k : new String[]{"name", "acquiesce", "detail"}) {
                if (r.body.has(k) && !r.body.get(k).isJsonNull()) {
                    t.add(k, "acquiesce".equals(k) ? new com.google.gson.JsonPrimitive(bool(r.body, k)) : r.body.get(k).deepCopy());
                }
            }
            return templateItem(makeDefault(t, r.me));
        });
        on("flagplant.template.read", r -> {
            JsonObject t = template(r);
            return of("id", num(t, "id"), "name", str(t, "name"), "acquiesce", bool(t, "acquiesce"), "detail", obj(t, "detail"));
        });
        on("flagplant.template.delete", r -> {
            JsonObject t = template(r);
            if (bool(t, "initial")) {
                throw new Fail("系统默认模版不能删除");
            }
            store.remove("templates", num(t, "id"));
            if (bool(t, "acquiesce")) {
                templates(r.me).stream().filter(x -> bool(x, "initial")).forEach(x -> x.addProperty("acquiesce", true));
            }
            return templateItem(t);
        });

        // ---- pinned POIs
        on("flagpoi.toprecord.poi.read", r -> {
            JsonObject p = store.first("pinned_pois", x -> String.valueOf(str(r.body, "poi_id")).equals(str(x, "poi_id")));
            return p == null ? null : poiView(p);
        });
        on("flagpoi.toprecord.save", r -> {
            JsonObject b = clean(r.body.deepCopy());
            JsonObject p = store.first("pinned_pois", x -> String.valueOf(str(b, "poi_id")).equals(str(x, "poi_id")));
            if (p == null) {
                p = store.add("pinned_pois", of("create_by", str(r.me, "name"), "create_time", now()));
            }
            return poiView(pin(p, b));
        });
        on("flagpoi.toprecord.update", r -> {
            JsonObject b = clean(r.body.deepCopy());
            JsonObject p = num(b, "id") != 0 ? store.get("pinned_pois", num(b, "id"))
                    : store.first("pinned_pois", x -> String.valueOf(str(b, "poi_id")).equals(str(x, "poi_id")));
            if (p == null) {
                throw new Fail("置顶记录不存在");
            }
            return poiView(pin(p, b));
        });
        on("flagpoi.toprecord.cancel", r -> {
            record("pinned_pois", num(r.body, "id"), "置顶记录不存在").addProperty("top", false);
            return null;
        });
        on("flagpoi.toprecord.businessplan.find", r -> {
            JsonObject p = plan(of("id", num(r.body, "business_plan_id")));
            double[] centre = Store.where(p);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : store.where("pinned_pois", x -> Store.inPolygon(arr(p, "area_range"), Store.where(x)))) {
                JsonObject v = poiView(x);
                v.addProperty("distance", Math.round(distance(centre, Store.where(x))));
                out.add(v);
            }
            out.sort(Comparator.comparingDouble(v -> dbl(v, "distance")));
            return out;
        });

        // ---- drafts, logs
        on("businessdraft.read", r -> {
            JsonObject d = draft(r);
            return d == null ? null : of("id", num(d, "id"), "type", str(d, "type"), "info", obj(d, "info"));
        });
        on("businessdraft.save", r -> {
            JsonObject d = draft(r);
            if (d == null) {
                d = store.add("drafts", of("user_id", num(r.me, "id"), "type", str(r.body, "type")));
            }
            d.add("info", obj(r.body, "info") == null ? new JsonObject() : obj(r.body, "info"));
            d.addProperty("update_time", now());
            return of("id", num(d, "id"), "type", str(d, "type"), "info", obj(d, "info"));
        });
        on("businessdraft.delete", r -> {
            JsonObject d = draft(r);
            if (d != null) {
                store.remove("drafts", num(d, "id"));
            }
            return null;
        });
        on("burypointrecord.save", r -> log("BURY_POINT", r));
        on("attachmentuploadlog.save", r -> log("ATTACHMENT_UPLOAD", r));
    }

    private void on(String path, H h) {
        table.put(path, h);
    }

    // ---------------------------------------------------------------- store sites

    private JsonObject site(JsonObject b) {
        String fid = str(b, "fid");
        long id = num(b, "id");
        JsonObject s = fid != null && !fid.isEmpty() ? store.first(SITES, o -> fid.equals(str(o, "fid"))) : store.get(SITES, id);
        if (s == null) {
            throw new Fail("点位不存在");
        }
        return s;
    }

    /** storeplan/businessplan.initial: reserves an id (and a fid for store plans) that save then takes. */
    private JsonObject reserve(String fidPrefix) {
        long id = store.nextId();
        JsonObject r = store.add("reserved", of("id", id));
        if (fidPrefix != null) {
            r.addProperty("fid", fidPrefix + id);
        }
        return r;
    }

    private JsonObject saveSite(Req r, JsonObject b) {
        long id = num(b, "id");
        if (id != 0 && store.get(SITES, id) != null) {
            return update(SITES, store.get(SITES, id), r);
        }
        JsonObject reserved = id == 0 ? null : store.remove("reserved", id);
        if (id == 0) {
            id = store.nextId();
        }
        JsonArray landlords = arr(b, "landlords");
        b.remove("landlords");
        for (String k : new String[]{"follow_by", "follow_id", "follow_erp_user_id", "org_id"}) {
            if (str(b, k) != null && (str(b, k).isEmpty() || num(b, k) == 0 && !"follow_by".equals(k))) {
                b.remove(k);
            }
        }
        b.addProperty("id", id);
        b.addProperty("store_plan_id", id);
        b.addProperty("fid", reserved != null && str(reserved, "fid") != null ? str(reserved, "fid") : "FS" + id);
        defaults(b, "state", "INIT", "follow_state", "FOLLOW", "follow_count", 0, "follow_by", str(r.me, "name"),
                "follow_id", num(r.me, "id"), "follow_erp_user_id", num(r.me, "erp_user_id"), "allow_look", false, "is_share", false,
                "org_id", num(r.me, "org_id"), "company_id", num(r.me, "company_id"), "create_by", str(r.me, "name"),
                "create_user_id", num(r.me, "id"), "create_time", now(), "create_day", 0, "source", "APP",
                "files", new JsonArray(), "content", new JsonArray());
        b.addProperty("update_time", now());
        defaults(b, "flag_all_files", arr(b, "files"), "all_files", arr(b, "files"));
        store.add(SITES, names(b, id));
        syncLandlords(id, landlords, r);
        return b;
    }

    /** Merges the body into the record, writing a change row per changed plain field. */
    private JsonObject update(String kind, JsonObject rec, Req r) {
        JsonObject b = clean(r.body.deepCopy());
        if (SITES.equals(kind) && b.has("landlords") && b.get("landlords").isJsonArray()) {
            syncLandlords(num(rec, "id"), arr(b, "landlords"), r);
        }
        KEPT.forEach(b::remove);
        names(b, num(rec, "id"));
        changes(kind, rec, b, r);
        merge(rec, b);
        rec.addProperty("update_by", str(r.me, "name"));
        rec.addProperty("update_time", now());
        return rec;
    }

    private void changes(String kind, JsonObject rec, JsonObject to, Req r) {
        for (String k : changed(rec, to)) {
            store.add("changes", of("kind", kind, "ref_id", num(rec, "id"), "type", "CHANGE_RECORD", "create_time", now(),
                    "data", of("create_by", str(r.me, "name"), "field_name", label(k),
                            "before_change", str(rec, k) == null ? "" : str(rec, k), "after_change", str(to, k))));
        }
    }

    /** Plain fields whose value differs (ids aside: their names change with them; unset vs. empty is no change). */
    private static List<String> changed(JsonObject rec, JsonObject to) {
        List<String> out = new ArrayList<>();
        for (String k : to.keySet()) {
            JsonElement v = to.get(k);
            if (!KEPT.contains(k) && !k.endsWith("id") && v.isJsonPrimitive() && !v.getAsString().equals(str(rec, k))
                    && !(str(rec, k) == null && Set.of("", "0", "0.0", "false").contains(v.getAsString()))) {
                out.add(k);
            }
        }
        return out;
    }

    /** Landlords of a store plan become exactly the given list (kept by id, new ones added). */
    private void syncLandlords(long siteId, JsonArray list, Req r) {
        Set<Long> keep = new HashSet<>();
        for (JsonElement e : list) {
            JsonObject l = clean(e.getAsJsonObject().deepCopy());
            l.remove("companyId");
            l.addProperty("store_plan_id", siteId);
            JsonObject old = num(l, "id") == 0 ? null : store.get("landlords", num(l, "id"));
            if (old != null) {
                merge(old, l);
            } else {
                l.remove("id");
                store.add("landlords", defaults(l, "create_by", str(r.me, "name"), "create_time", now()));
            }
            keep.add(num(l, "id"));
        }
        store.where("landlords", l -> num(l, "store_plan_id") == siteId && !keep.contains(num(l, "id")))
                .forEach(l -> store.remove("landlords", num(l, "id")));
    }

    private JsonObject siteView(JsonObject s) {
        JsonObject v = s.deepCopy();
        JsonArray landlords = new JsonArray();
        store.where("landlords", l -> num(l, "store_plan_id") == num(s, "id")).forEach(landlords::add);
        v.add("landlords", landlords);
        return defaults(v, "files", new JsonArray(), "all_files", new JsonArray(), "flag_all_files", new JsonArray(),
                "content", new JsonArray(), "competitor_mark_ids", new JsonArray(), "info", of("latitude", 0.0, "longitude", 0.0),
                "name", "", "address", "", "full_address", "", "area_name", "", "business_plan_name", "", "org_name", "");
    }

    /** Store sites matching a list/map request: viewport, states, follow states, look flag, business plans, whose. */
    private List<JsonObject> sites(JsonObject b, JsonObject me, Predicate<JsonObject> also) {
        double[] box = Store.box(b);
        List<String> states = list(b, "states") != null ? list(b, "states") : list(b, "store_site_states");
        List<String> follow = list(b, "follow_states"), plans = list(b, "business_plan_ids"), whose = list(b, "user_search_types");
        List<String> areas = list(b, "area_codes");
        return store.where(SITES, s -> Store.inBox(box, Store.where(s)) && allows(states, str(s, "state"))
                && allows(follow, str(s, "follow_state")) && allows(plans, String.valueOf(num(s, "business_plan_id")))
                && (!b.has("allow_look") || b.get("allow_look").isJsonNull() || bool(s, "allow_look") == bool(b, "allow_look"))
                && whose(whose, me, s, "follow_erp_user_id") && inArea(areas, s) && (also == null || also.test(s)));
    }

    private Object followSite(JsonObject s, Req r) {
        String state = str(r.body, "state");
        follow(SITES, num(s, "id"), of("memo", str(r.body, "memo"), "follow_time", str(r.body, "follow_time") == null ? now() : str(r.body, "follow_time"),
                "state", state == null ? "" : state, "result", str(r.body, "result") == null ? "" : str(r.body, "result"),
                "sign", str(r.body, "sign"), "files", files(arr(r.body, "urls"))), r);
        if (state != null && !state.isEmpty()) {
            s.addProperty("follow_state", state);
        }
        s.addProperty("follow_time", str(r.body, "follow_time") == null ? now() : str(r.body, "follow_time"));
        s.addProperty("follow_count", num(s, "follow_count") + 1);
        return null;
    }

    private void follow(String kind, long id, JsonObject data, Req r) {
        data.addProperty("create_by", str(r.me, "name"));
        store.add("follow_records", of("kind", kind, "ref_id", id, "type", "FOLLOW_RECORD", "create_time", now(), "data", data));
    }

    /** FileBeans for posted URLs: the uploaded file's record, or one made from the URL. */
    private JsonArray files(JsonArray urls) {
        JsonArray out = new JsonArray();
        for (JsonElement u : urls) {
            String url = u.getAsString();
            JsonObject f = store.first("uploads", x -> url.equals(str(x, "url")));
            String name = url.substring(url.lastIndexOf('/') + 1);
            out.add(f != null ? f : of("name", name, "url", url, "suffix_type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : ""));
        }
        return out;
    }

    /** Follow, change and audit rows of a record, newest first (storesite.flag.find, businessplan.records.find). */
    private List<JsonObject> dynamics(String kind, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : new String[]{"follow_records", "changes", "audits"}) {
            for (JsonObject d : store.where(k, d -> kind.equals(str(d, "kind")) && num(d, "ref_id") == id)) {
                out.add(of("type", str(d, "type"), "create_time", str(d, "create_time"), "data", obj(d, "data"), "id", num(d, "id")));
            }
        }
        return newestFirst(out);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject d) -> str(d, "create_time")).thenComparingLong(d -> num(d, "id")).reversed());
        return rows;
    }

    // ---------------------------------------------------------------- business plans

    private JsonObject plan(JsonObject b) {
        JsonObject p = store.get(PLANS, num(b, "id"));
        if (p == null) {
            throw new Fail("商圈不存在");
        }
        return p;
    }

    private JsonObject planView(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("store_plan_count", store.where(SITES, s -> num(s, "business_plan_id") == num(p, "id")).size());
        for (JsonElement a : arr(v, "store_open_area")) {
            defaults(a.getAsJsonObject(), "files", new JsonArray(), "urls", new JsonArray(), "area_range", new JsonArray());
        }
        return defaults(v, "files", new JsonArray(), "all_files", new JsonArray(), "flag_all_files", arr(p, "files"),
                "content", new JsonArray(), "area_range", new JsonArray(), "store_open_area", new JsonArray(),
                "name", "", "area_name", "", "level_name", "", "main_label_name", "", "sub_label_name", "", "org_name", "");
    }

    private List<JsonObject> plans(JsonObject b, JsonObject me) {
        double[] box = Store.box(b);
        List<String> states = list(b, "states") != null ? list(b, "states") : list(b, "business_plan_states");
        List<String> schedules = list(b, "schedules"), whose = list(b, "user_search_types"), areas = list(b, "area_codes");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where(PLANS, p -> Store.visible(box, p) && allows(states, str(p, "state")) && allows(schedules, str(p, "schedule"))
                && whose(whose, me, p, "head_erp_user_id") && inArea(areas, p))) {
            out.add(planView(p));
        }
        return out;
    }

    // ---------------------------------------------------------------- names, areas, whose

    /** Fills the display names the app shows from the ids it posts (area, organisation, labels, store types, business plan). */
    private JsonObject names(JsonObject b, long id) {
        name(b, "area_code", "areas", "area_name");
        name(b, "org_id", "orgs", "org_name");
        name(b, "main_label_id", "dictionaries", "main_label_name");
        name(b, "sub_label_id", "dictionaries", "sub_label_name");
        name(b, "store_type_id", "dictionaries", "store_type_name");
        name(b, "sub_store_type_id", "dictionaries", "sub_store_type_name");
        name(b, "business_plan_id", PLANS, "business_plan_name");
        for (JsonElement a : arr(b, "store_open_area")) {
            JsonObject o = a.getAsJsonObject();
            if (num(o, "id") == 0) {
                o.addProperty("id", store.nextId());
            }
            defaults(o, "business_plan_id", id, "create_time", now());
        }
        return b;
    }

    private void name(JsonObject b, String idKey, String kind, String nameKey) {
        JsonObject ref = num(b, idKey) == 0 ? null : store.get(kind, num(b, idKey));
        if (ref != null && (str(b, nameKey) == null || str(b, nameKey).isEmpty())) {
            b.addProperty(nameKey, str(ref, "name"));
        }
    }

    /** A record is in one of the areas when its area code or a parent of it is listed. */
    private boolean inArea(List<String> codes, JsonObject r) {
        if (codes == null) {
            return true;
        }
        for (long code = num(r, "area_code"); code > 0; ) {
            if (codes.contains(String.valueOf(code))) {
                return true;
            }
            JsonObject a = store.get("areas", code);
            code = a == null ? 0 : num(a, "parent_code");
        }
        return false;
    }

    /** user_search_types: CREATE / FOLLOW mine, SUBORDINATE_CREATE / SUBORDINATE_FOLLOW others'. */
    private static boolean whose(List<String> types, JsonObject me, JsonObject r, String followKey) {
        if (types == null) {
            return true;
        }
        boolean created = num(r, "create_user_id") == num(me, "id");
        boolean follows = num(r, followKey) == num(me, "erp_user_id");
        return types.contains("CREATE") && created || types.contains("FOLLOW") && follows
                || types.contains("SUBORDINATE_CREATE") && !created || types.contains("SUBORDINATE_FOLLOW") && !follows;
    }

    private static boolean memberOf(JsonObject user, long org) {
        for (JsonElement e : arr(user, "org_ids")) {
            if (e.getAsLong() == org) {
                return true;
            }
        }
        return num(user, "org_id") == org;
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("token");
        return v;
    }

    private String label(String key) {
        String l = str(obj(store.seed, "field_labels"), key);
        return l != null ? l : key;
    }

    private static boolean dictionary(JsonObject d, JsonObject b) {
        return (str(b, "type") == null || str(b, "type").equals(str(d, "type")))
                && (!b.has("enable") || bool(d, "enable") == bool(b, "enable"));
    }

    private JsonObject record(String kind, long id, String missing) {
        JsonObject o = store.get(kind, id);
        if (o == null) {
            throw new Fail(missing);
        }
        return o;
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    // ---------------------------------------------------------------- approvals

    private Object submit(String kind, JsonObject rec, String process, String key, Req r) {
        String to = (SITES.equals(kind) ? SITE_SUBMIT : PLAN_SUBMIT).get(str(rec, "state"));
        if (to == null) {
            throw new Fail("当前状态不能发起审批");
        }
        store.where("tasks", t -> bool(t, "open") && str(t, "kind").equals(kind) && num(t, "ref_id") == num(rec, "id"))
                .forEach(t -> t.addProperty("open", false));
        JsonArray nodes = new JsonArray();
        nodes.add(node("START", "PASS", r.me, "发起审批", new JsonArray()));
        nodes.add(node("APPROVE", "INIT", approver(r.me), "", new JsonArray()));
        store.add("tasks", of("kind", kind, "ref_id", num(rec, "id"), "business_key", key, "process_definition_key", process,
                "open", true, "create_time", now(), "nodes", nodes));
        rec.addProperty("init_by", str(r.me, "name"));
        rec.addProperty("init_time", now());
        return setState(kind, rec, null, to, "发起审批", r);
    }

    /** Pass or refuse the record's pending approval step (or, without one, move its state the same way). */
    private Object decide(String kind, JsonObject rec, boolean pass, String comment, JsonArray files, Req r) {
        boolean site = SITES.equals(kind);
        String to = (pass ? site ? SITE_PASS : PLAN_PASS : site ? SITE_BACK : PLAN_BACK).get(str(rec, "state"));
        if (to == null) {
            throw new Fail("当前状态不能审批");
        }
        JsonObject t = store.first("tasks", x -> bool(x, "open") && str(x, "kind").equals(kind) && num(x, "ref_id") == num(rec, "id"));
        if (t != null) {
            JsonArray nodes = arr(t, "nodes");
            JsonObject last = nodes.get(nodes.size() - 1).getAsJsonObject();
            merge(last, node("APPROVE", pass ? "PASS" : "REFUSE", r.me, comment, files));
            if (pass && !site && "FIRST_AUDIT".equals(to)) {
                nodes.add(node("APPROVE", "INIT", approver(r.me), "", new JsonArray()));
            } else {
                nodes.add(node("END", pass ? "PASS" : "REFUSE", r.me, "", new JsonArray()));
                t.addProperty("open", false);
            }
        }
        String who = !pass ? "reject" : to.startsWith("FIRST") ? "first_audit" : "second_audit";
        rec.addProperty(who + "_by", str(r.me, "name"));
        rec.addProperty(who + "_time", now());
        return setState(kind, rec, null, to, comment == null || comment.isEmpty() ? (pass ? "审批通过" : "审批驳回") : comment, r);
    }

    private Object setState(String kind, JsonObject rec, String from, String to, String memo, Req r) {
        if (from != null && !from.equals(str(rec, "state"))) {
            throw new Fail("当前状态不允许此操作");
        }
        rec.addProperty("state", to);
        rec.addProperty("update_time", now());
        if (to.equals("TERMINATED") || to.equals("REJECT")) {
            rec.addProperty("reject_by", str(r.me, "name"));
            rec.addProperty("reject_time", now());
        }
        store.add("audits", of("kind", kind, "ref_id", num(rec, "id"), "type", "AUDIT_RECORD", "create_time", now(),
                "data", of("create_by", str(r.me, "name"), "model_state", to, "memo", memo)));
        return null;
    }

    private JsonObject node(String type, String state, JsonObject user, String comment, JsonArray files) {
        JsonArray pictures = new JsonArray();
        files.forEach(f -> pictures.add(f.isJsonPrimitive() ? of("url", f.getAsString()) : f));
        return of("node_type", type, "audit_state", state, "create_time", now(), "read", !"INIT".equals(state),
                "user_res_dtos", List.of(of("name", str(user, "name"), "comment", comment == null ? "" : comment,
                        "files", pictures, "picture_files", pictures)));
    }

    private JsonObject approver(JsonObject me) {
        JsonObject leader = store.get("users", num(me, "leader_id"));
        return leader != null ? leader : me;
    }

    private static boolean sameTask(JsonObject t, JsonObject b) {
        return String.valueOf(str(b, "business_key")).replaceFirst("\\.0$", "").equals(str(t, "business_key"))
                && (str(b, "process_definition_key") == null || str(b, "process_definition_key").equals(str(t, "process_definition_key")));
    }

    private JsonObject openTask(JsonObject b) {
        return store.first("tasks", t -> bool(t, "open") && sameTask(t, b));
    }

    private static JsonObject auditFlags(JsonObject t) {
        boolean pending = t != null;
        return of("allow_add_task", pending, "need_pass_opinion", false, "need_reject_opinion", pending,
                "allow_transfer", pending, "reject_enable", pending, "pass_enable", pending);
    }

    // ---------------------------------------------------------------- the map

    private Object mapPoints(Req r) {
        JsonObject b = r.body;
        double[] box = Store.box(b);
        List<String> areas = list(b, "area_codes");
        List<JsonObject> sites = new ArrayList<>(), plansIn = new ArrayList<>();
        for (JsonObject s : sites(b, r.me, null)) {
            sites.add(siteView(s));
        }
        List<String> planStates = list(b, "store_plan_states");
        List<JsonObject> oldSet = new ArrayList<>();
        sites.stream().filter(s -> allows(planStates, str(s, "state"))).forEach(oldSet::add);
        plansIn.addAll(plans(b, r.me));
        List<String> erpStates = list(b, "erp_store_states"), comp = list(b, "competitor_ids"), coll = list(b, "collaborative_ids");
        List<JsonObject> erp = copies(store.where("erp_stores", e -> Store.inBox(box, Store.where(e)) && allows(erpStates, str(e, "state")) && inArea(areas, e)));
        List<JsonObject> competitors = new ArrayList<>(), collaborative = new ArrayList<>();
        for (JsonObject m : store.where("marks", m -> Store.inBox(box, Store.where(m)) && inArea(areas, m))) {
            boolean isComp = "COMPETITOR".equals(str(m, "type"));
            if (allows(isComp ? comp : coll, String.valueOf(num(m, "brand_id")))) {
                (isComp ? competitors : collaborative).add(markView(m));
            }
        }
        List<JsonObject> communities = new ArrayList<>();
        store.where("communities", c -> Store.visible(box, c) && inArea(areas, c)).forEach(c -> communities.add(communityView(c)));
        List<JsonObject> pois = new ArrayList<>();
        store.where("pinned_pois", p -> Store.inBox(box, Store.where(p))).forEach(p -> pois.add(poiView(p)));
        // each marker says which kind of point it is
        sites.forEach(s -> s.addProperty("type", "storeSite"));
        erp.forEach(e -> e.addProperty("type", "erpStore"));
        competitors.forEach(m -> m.addProperty("type", "competitorMark"));
        collaborative.forEach(m -> m.addProperty("type", "collaborativeMark"));
        JsonObject sys = obj(store.seed, "sysparam");
        return of("store_site_details", sites, "store_plan_detail_details", oldSet, "business_plan_details", plansIn,
                "erp_store_details", erp, "competitor_details", competitors, "collaborative_details", collaborative,
                "community_details", communities, "pinned_poi_details", pois,
                "heatmap_index_recommend_details", bool(b, "recommend") ? copies(store.where("recommend_areas", a -> Store.visible(box, a))) : List.of(),
                "traffic_monitoring_details", bool(b, "traffic_monitoring") ? copies(store.where("traffic_regions", a -> Store.visible(box, a))) : List.of(),
                "first_level", num(sys, "first_level"), "second_level", num(sys, "second_level"),
                "third_level", num(sys, "third_level"), "fourth_level", num(sys, "fourth_level"));
    }

    private void hit(List<JsonObject> hits, String kw, double[] box, JsonObject r, String type, String id, String name, String address, String url) {
        if (Store.visible(box, r) && (String.valueOf(name).contains(kw) || String.valueOf(address).contains(kw))) {
            JsonObject h = of("id", id, "type", type, "name", name, "address", address == null ? "" : address,
                    "state", str(r, "state") == null ? "" : str(r, "state"), "url", url == null ? "" : url);
            double[] p = Store.where(r);
            if (p != null) {
                h.add("info", of("latitude", p[0], "longitude", p[1]));
            }
            hits.add(h);
        }
    }

    private List<JsonObject> marks(JsonObject b) {
        double[] box = Store.box(b);
        String type = str(b, "type");
        List<String> brands = list(b, "brand_ids");
        return store.where("marks", m -> Store.inBox(box, Store.where(m)) && (type == null || type.equals(str(m, "type")))
                && allows(brands, String.valueOf(num(m, "brand_id"))));
    }

    private JsonObject markView(JsonObject m) {
        JsonObject v = m.deepCopy();
        JsonObject brand = store.get("brands", num(m, "brand_id"));
        return defaults(v, "url", brand == null ? "" : str(brand, "url"), "files", new JsonArray(), "urls", new JsonArray(),
                "distance", 0, "memo", "");
    }

    private JsonObject communityView(JsonObject c) {
        JsonObject v = c.deepCopy();
        double[] p = Store.where(c);
        JsonArray competitors = new JsonArray();
        for (JsonObject m : store.where("marks", m -> distance(p, Store.where(m)) <= 1000)) {
            competitors.add(merge(markView(m), of("distance", Math.round(distance(p, Store.where(m))))));
        }
        v.add("competitors", competitors);
        return defaults(v, "gates", new JsonArray(), "research_material", new JsonArray(), "research_material_files", new JsonArray(),
                "research_basis", "", "create_by", "", "update_by", "");
    }

    /** Communities inside the ring, or within 1.5 km of the point, nearest first. */
    private List<JsonObject> nearCommunities(double[] p, JsonArray ring) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.all("communities")) {
            double d = distance(p, Store.where(c));
            if (ring != null && ring.size() > 2 && Store.inPolygon(ring, Store.where(c)) || d <= 1500) {
                JsonObject v = communityView(c);
                JsonArray populations = new JsonArray();
                for (JsonElement a : arr(obj(store.seed, "demographics"), "age")) {
                    populations.add(merge(of("community_id", num(c, "id"), "label", "AGE"), a.getAsJsonObject()));
                }
                merge(v, of("community_name", str(c, "name"), "community_poiid", str(c, "poi_id") == null ? "" : str(c, "poi_id"),
                        "distance", Math.round(d), "populations", populations, "community_households",
                        List.of(of("community_id", num(c, "id"), "households", num(c, "households"), "population", num(c, "population"), "source", "SURVEY"))));
                out.add(v);
            }
        }
        out.sort(Comparator.comparingDouble(v -> dbl(v, "distance")));
        return out;
    }

    /** The area data around a point (or inside a business ring): people, traffic, nearby places, marks and our stores. */
    private JsonObject gaode(double[] p, JsonArray ring, long selfId) {
        long households = 0, population = 0;
        List<JsonObject> near = nearCommunities(p, ring);
        for (JsonObject c : near) {
            households += num(c, "households");
            population += num(c, "population");
        }
        JsonObject demo = obj(store.seed, "demographics");
        JsonArray age = new JsonArray(), gender = new JsonArray();
        for (String k : new String[]{"age", "gender"}) {
            for (JsonElement e : arr(demo, k)) {
                (k.equals("age") ? age : gender).add(merge(e.getAsJsonObject().deepCopy(),
                        of("count", Math.round(population * dbl(e.getAsJsonObject(), "ratio")))));
            }
        }
        JsonArray traffics = new JsonArray();
        for (JsonObject t : store.where("traffic_regions", t -> ring != null && ring.size() > 2 ? Store.overlap(ring, arr(t, "area_range"))
                : Store.inPolygon(arr(t, "area_range"), p))) {
            traffics.add(of("stats_type", str(t, "stats_type"), "uv", num(t, "uv"), "female_ratio", dbl(t, "female_ratio"), "male_ratio", dbl(t, "male_ratio")));
        }
        JsonObject brandPoi = new JsonObject();
        for (String cat : new String[]{"EDUCATION", "TRANSPORT", "MEDICAL", "LIFE", "LEISURE"}) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : store.where("places", x -> cat.equals(str(x, "category")) && distance(p, Store.where(x)) <= 1000)) {
                l.add(of("poi_name", str(x, "poi_name"), "distance", Math.round(distance(p, Store.where(x)))));
            }
            l.sort(Comparator.comparingDouble(x -> dbl(x, "distance")));
            brandPoi.add(cat, ApiServer.GSON.toJsonTree(l));
        }
        List<JsonObject> comp = new ArrayList<>(), coll = new ArrayList<>(), ours = new ArrayList<>();
        for (JsonObject m : store.where("marks", m -> distance(p, Store.where(m)) <= 1000)) {
            ("COMPETITOR".equals(str(m, "type")) ? comp : coll).add(merge(markView(m), of("distance", Math.round(distance(p, Store.where(m))))));
        }
        for (JsonObject s : store.where(SITES, s -> num(s, "id") != selfId && Store.where(s) != null && distance(p, Store.where(s)) <= 1000)) {
            ours.add(of("id", num(s, "id"), "name", str(s, "name"), "type", "storeSite", "distance", Math.round(distance(p, Store.where(s)))));
        }
        for (JsonObject e : store.where("erp_stores", e -> distance(p, Store.where(e)) <= 1000)) {
            ours.add(of("id", num(e, "id"), "name", str(e, "store_name"), "type", "erpStore", "distance", Math.round(distance(p, Store.where(e)))));
        }
        for (List<JsonObject> l : List.of(comp, coll, ours)) {
            l.sort(Comparator.comparingDouble(x -> dbl(x, "distance")));
        }
        return of("communitys", near.size(), "households", households, "total_population", population,
                "total_age_distribution", age, "total_gender_distribution", gender, "traffics", traffics, "brand_poi", brandPoi,
                "competitor_details", comp, "collaborative_details", coll, "our_distribution", ours);
    }

    // ---------------------------------------------------------------- templates, interests, shares, POIs, drafts, logs, uploads

    private List<JsonObject> templates(JsonObject me) {
        return store.where("templates", t -> num(t, "user_id") == num(me, "id"));
    }

    private JsonObject template(Req r) {
        JsonObject t = store.get("templates", num(r.body, "id"));
        if (t == null || num(t, "user_id") != num(r.me, "id")) {
            throw new Fail("模版不存在");
        }
        return t;
    }

    /** A template saved as default (acquiesce) is the user's only default. */
    private JsonObject makeDefault(JsonObject t, JsonObject me) {
        if (bool(t, "acquiesce")) {
            templates(me).stream().filter(x -> x != t).forEach(x -> x.addProperty("acquiesce", false));
        }
        return t;
    }

    private static JsonObject templateItem(JsonObject t) {
        JsonObject read = of("id", num(t, "id"), "name", str(t, "name"), "detail", obj(t, "detail"));
        return of("id", num(t, "id"), "name", str(t, "name"), "type", str(t, "type"), "acquiesce", bool(t, "acquiesce"),
                "initial", bool(t, "initial"), "detail", obj(t, "detail"), "flag_plant_template_read_res_dto", read);
    }

    private JsonObject interest(Req r) {
        return store.first("interests", i -> num(i, "user_id") == num(r.me, "id") && String.valueOf(str(r.body, "module")).equals(str(i, "module"))
                && String.valueOf(str(r.body, "business_id")).equals(str(i, "business_id")));
    }

    private JsonObject share(Req r) {
        return record("shares", num(r.body, "id"), "分享记录不存在");
    }

    private JsonObject pin(JsonObject p, JsonObject b) {
        b.remove("id");
        b.remove("poiLocationBeanResult");
        b.remove("extend");
        if (b.has("top")) {
            b.addProperty("top", bool(b, "top"));
        }
        return merge(p, b);
    }

    private static JsonObject poiView(JsonObject p) {
        return defaults(merge(p.deepCopy(), of("extend", true)), "poi_address", "", "poi_id", "", "poi_name", "", "status", true,
                "area_code", "", "top", false, "poiLocationBeanResult", false);
    }

    private JsonObject draft(Req r) {
        return store.first("drafts", d -> num(d, "user_id") == num(r.me, "id") && String.valueOf(str(r.body, "type")).equals(str(d, "type")));
    }

    private Object log(String kind, Req r) {
        store.add("logs", merge(of("kind", kind, "user_id", num(r.me, "id"), "create_time", now()), r.body));
        return null;
    }

    /** Stores the multipart "file" part; the returned FileBean's url serves it back (GET /files/..). */
    private JsonObject upload(Req r) {
        if (r.file == null) {
            throw new Fail("没有上传文件");
        }
        String name = r.parts.getOrDefault("name", r.fileName);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        long id = store.nextId();
        String key = id + (ext.isEmpty() ? "" : "." + ext);
        String mime = java.net.URLConnection.guessContentTypeFromName(key);
        store.blobs.put(key, new Store.Blob(mime == null ? "application/octet-stream" : mime, r.file));
        String url = "http://" + r.host + "/files/" + key;
        String sub = r.query.getOrDefault("fileType", "");
        String type = mime == null ? "FILE" : mime.startsWith("image") ? "IMAGE" : mime.startsWith("video") ? "VIDEO" : "FILE";
        return store.add("uploads", of("id", id, "name", name, "url", url, "suffix_type", ext, "transform_url", url,
                "ref_id", r.parts.getOrDefault("ref_id", r.query.getOrDefault("ref_id", "")), "ref_img", url,
                "ref_sub_type", sub, "detail_num", 0, "file_type", type, "size", r.file.length));
    }
}
