// Stub server part: answers the building-materials shop (app.materials.example, app.eastjiancai.com) and zxtt.jia.com.
package com.beldador.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.beldador.stub.StubServer.*;

final class Building {
    private static final String MAT_IMG = "http://img.eastjiancai.com/product/";
    private static final String ZX_IMG = "http://imgmall.tg.com.cn/";

    static JsonElement materials(Req r) {
        JsonObject d = data("materials");
        List<JsonObject> all = products(d);
        if (r.path.equals("/product/queryProductList.do")) {
            List<String> cats = r.p.containsKey("prdcategoryid") ? split(r.q("prdcategoryid")) : null;
            String key = r.q("queryKey");
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject p : all) {
                if ((cats == null || cats.contains(s(p, "prdcategoryid"))) && (key == null || s(p, "name").contains(key))
                        && (!"1".equals(r.q("isRecommend")) || s(p, "isRecommend").equals("1"))) {
                    hit.add(only(p, "productId", "name", "cPrice", "picts", "prdcategoryid", "isRecommend"));
                }
            }
            if (key != null && !key.isEmpty() && hit.isEmpty()) {
                return obj("code", "000000", "msg", "未找到相关商品", "data", null);
            }
            int size = r.i("pagesize", r.i("pageSize", 20)), current = r.i("currentPage", 1);
            return obj("code", "000000", "msg", "成功", "data", obj("totalCount", hit.size(), "currentPage", current, "pagesize", size,
                    "data", page(hit, current - 1, size)));
        }
        if (r.path.equals("/product/get.do")) {
            JsonObject p = find(all, "productId", String.valueOf(r.q("Id")));
            if (p == null) {
                return r.notFound(obj("code", "100001", "msg", "商品不存在", "data", null));
            }
            return obj("code", "000000", "msg", "成功", "data", p);
        }
        return null;
    }

    /** 42 products per type, the types interleaved; every seventh is recommended. */
    private static List<JsonObject> products(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray types = d.getAsJsonArray("types");
        for (int n = 0; n < 42; n++) {
            for (int t = 0; t < types.size(); t++) {
                JsonObject type = types.get(t).getAsJsonObject();
                JsonArray items = type.getAsJsonArray("items");
                String id = String.valueOf(20000 + t * 100 + n + 1), item = at(items, n);
                String brand = at(type.getAsJsonArray("brands"), n / items.size()), model = s(type, "code") + "-" + id.substring(1);
                String picts = MAT_IMG + id + "_1.jpg|" + MAT_IMG + id + "_2.jpg|" + MAT_IMG + id + "_3.jpg";
                out.add(obj("productId", id, "name", brand + " " + item + " " + model,
                        "cPrice", String.format(Locale.ROOT, "%.2f", type.get("price").getAsInt() + (n * 37 % 200) * 1.5),
                        "picts", picts, "prdcategoryid", split(s(type, "cats")).get(n % split(s(type, "cats")).size()),
                        "isRecommend", n % 7 == 0 ? "1" : "0", "categoryName", s(type, "name"), "brandName", brand, "model", model,
                        "sku", at(d, "skus", n), "birthArea", at(d, "areas", n + t),
                        "detail", "<p>" + brand + item + "，" + s(type, "name") + "类精选产品，品质可靠，支持批量采购。</p><p><img src=\""
                                + MAT_IMG + id + "_detail.jpg\"/></p><p>型号：" + model + "，产地：" + at(d, "areas", n + t) + "。</p>"));
            }
        }
        return out;
    }

    static JsonElement zxtt(Req r) {
        JsonObject d = data("zxtt");
        switch (r.path) {
            case "/forum/note/theme/search":
            case "/forum/note/index/search":
            case "/forum/note/community/search": {
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject n : notes(d)) {
                    if ((!r.path.contains("theme") || s(n, "theme_id").equals(r.q("theme_id")))
                            && (!r.path.contains("community") || s(n, "community_id").equals(r.q("community_new_id")))) {
                        hit.add(only(n, "id", "title", "user_name", "display_time", "user_avatar", "image_list"));
                    }
                }
                return records(hit, r);
            }
            case "/forum/community/search": {
                List<JsonObject> list = new ArrayList<>();
                for (String title : strings(d.getAsJsonArray("communities"))) {
                    int id = 60001 + list.size();
                    list.add(obj("id", String.valueOf(id), "title", title, "icon_url", ZX_IMG + "community/" + id + ".png", "note_count", 21));
                }
                return records(list, r);
            }
            case "/forum/note/detail": {
                JsonObject n = find(notes(d), "id", String.valueOf(r.q("id")));
                if (n == null) {
                    return r.notFound(obj("status_code", 404, "msg", "帖子不存在", "note_new_item", null));
                }
                JsonArray images = n.getAsJsonArray("image_list"), para = d.getAsJsonArray("para");
                List<JsonObject> content = new ArrayList<>();
                for (int i = 0; i < para.size(); i++) {
                    content.add(obj("type", 1, "text", (i == 0 ? s(n, "title") + "。" : "") + at(para, i)));
                    if (i < images.size()) {
                        content.add(obj("type", 2, "url", s(images.get(i).getAsJsonObject(), "url")));
                    }
                }
                JsonObject item = only(n, "id", "title", "user_name", "user_avatar", "display_time");
                item.add("content_list", GSON.toJsonTree(content));
                return obj("status_code", 200, "note_new_item", item);
            }
            case "/design-case/list": {
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject c : cases(d)) {
                    if (r.q("city") == null || s(c, "city").equals(r.q("city"))) {
                        hit.add(only(c, "design_case_id", "designer_name", "house_type", "house_style", "area", "title", "page_view",
                                "case_cover_image", "designer_photo_url"));
                    }
                }
                return records(hit, r);
            }
            case "/design-case/detail": {
                JsonObject c = find(cases(d), "design_case_id", String.valueOf(r.q("id")));
                return c != null ? c : r.notFound(obj("status_code", 404, "msg", "案例不存在"));
            }
            case "/picture/v2/single/search":
            case "/picture/v2/multi/search": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject e : effects(d)) {
                    if (r.path.contains(s(e, "kind"))) {
                        list.add(only(e, "id", "label_str", "title", "img_url"));
                    }
                }
                return records(list, r);
            }
            case "/picture/v2/detail": {
                JsonObject e = find(effects(d), "id", String.valueOf(r.q("id")));
                List<JsonObject> images = new ArrayList<>();
                for (int i = 0; e != null && i < (s(e, "kind").equals("single") ? 1 : 4); i++) {
                    images.add(obj("url", ZX_IMG + "picture/" + s(e, "id") + "_" + i + ".jpg"));
                }
                return obj("status_code", e == null ? 404 : 200, "img_list", images);
            }
            case "/strategy/article/search": {
                List<JsonObject> list = new ArrayList<>();
                for (int n = 0; n < 21 && r.i("catid", 4) == 4; n++) {
                    int id = 70001 + n;
                    list.add(obj("id", id, "catid", 4, "title", series(d.getAsJsonArray("strategy"), n), "source", at(d, "sources", n),
                            "views", String.valueOf(500 + n * 91), "cover_img", ZX_IMG + "strategy/" + id + ".jpg",
                            "link", "zxtt://app/open/web?param=" + GSON.toJson(obj("data", obj("link", "http://zxtt.jia.com/strategy/article/" + id + ".html")))));
                }
                return records(list, r);
            }
            default:
                return null;
        }
    }

    /** 105 notes: themes 3,17,4,5,8 and the five communities take 21 each. */
    private static List<JsonObject> notes(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        List<String> themes = new ArrayList<>(d.getAsJsonObject("themes").keySet());
        for (int n = 0; n < 105; n++) {
            String id = String.valueOf(30001 + n), theme = themes.get(n % 5);
            List<JsonObject> images = new ArrayList<>();
            for (int i = 0; i <= n % 3; i++) {
                images.add(obj("url", ZX_IMG + "luntan/2019/09/" + id + "_" + i + ".jpg"));
            }
            out.add(obj("id", id, "theme_id", theme, "community_id", String.valueOf(60001 + (n % 5 + n / 5) % 5),
                    "title", series(d.getAsJsonObject("themes").getAsJsonObject(theme).getAsJsonArray("titles"), n / 5),
                    "user_name", at(d, "users", n), "display_time", date(n / 5),
                    "user_avatar", ZX_IMG + "avatar/" + (n % 6 + 1) + ".png", "image_list", images));
        }
        return out;
    }

    /** 21 design cases in Shanghai; the last has no style list and no floor plan. */
    private static List<JsonObject> cases(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (int n = 0; n < 21; n++) {
            String id = String.valueOf(50001 + n), style = at(d, "styles", n), house = at(d, "houses", n);
            int area = 60 + n * 7 % 90;
            List<JsonObject> effects = new ArrayList<>();
            for (String space : strings(d.getAsJsonArray("spaces"))) {
                effects.add(obj("image_space_style", space, "description", space + "延续" + style + "风格，配色简洁，兼顾收纳与采光。",
                        "image_url", ZX_IMG + "case/" + id + "_" + effects.size() + ".jpg"));
            }
            out.add(obj("design_case_id", id, "city", "上海", "title", area + "㎡" + style + house + "，" + at(d, "caseTitles", n),
                    "designer_name", at(d, "designers", n), "designer_photo_url", ZX_IMG + "designer/" + (n % 5 + 1) + ".png",
                    "house_type", house, "house_style", style, "area", area + "㎡", "build_area", area + "㎡", "page_view", String.valueOf(1000 + n * 137),
                    "case_cover_image", ZX_IMG + "case/" + id + ".jpg", "decorate_style_list", n == 20 ? new String[0] : new String[]{style},
                    "decorate_budget", (area / 5) + "万", "description", "本案为" + area + "平米的" + house + "，设计师以" + style + "风格打造，"
                            + at(d, "caseTitles", n) + "。",
                    "house_image_info_list", n == 20 ? new JsonObject[0] : new JsonObject[]{obj("image_url", ZX_IMG + "case/" + id + "_2d.jpg")}, "effect_image_info_list", effects));
        }
        return out;
    }

    /** 21 single pictures and 21 picture sets. */
    private static List<JsonObject> effects(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (String kind : new String[]{"single", "multi"}) {
            for (int n = 0; n < 21; n++) {
                String id = String.valueOf((kind.equals("single") ? 40001 : 41001) + n), room = at(d, "effects", n);
                out.add(obj("id", id, "kind", kind, "label_str", room + " · " + at(d, "styles", n),
                        "title", at(d, "styles", n) + room + (kind.equals("single") ? "效果图" : "全屋套图"),
                        "img_url", ZX_IMG + "picture/" + id + "_0.jpg"));
            }
        }
        return out;
    }

    private static JsonObject records(List<JsonObject> all, Req r) {
        return obj("status_code", 200, "total_records", all.size(), "records", page(all, r.i("page_index", 0), r.i("page_size", 10)));
    }
}
