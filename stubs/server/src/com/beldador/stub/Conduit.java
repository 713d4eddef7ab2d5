// Stub server part: answers the pipe shop's /apps API (api.conduit.example, zggd.m.huisou.com, shop.example); success is code "40000".
package com.beldador.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.beldador.stub.StubServer.*;

final class Conduit {
    private static final String IMG = "http://img.conduit.example/Uploads/";

    static JsonElement handle(Req r) {
        JsonObject d = data("conduit");
        switch (r.path) {
            case "/apps/index/index": {
                List<JsonObject> all = products(d), feed = all.subList(0, 34);
                int page = r.i("page", 1);
                List<JsonObject> sections = new ArrayList<>();
                if (page == 1) {
                    List<JsonObject> headlines = new ArrayList<>();
                    for (JsonObject n : news(d).subList(0, 5)) {
                        headlines.add(entry(s(n, "id"), s(n, "title"), s(n, "short_title"), at(n.getAsJsonArray("image"), 0)));
                    }
                    String[] names = {"轮播图", "产品分类", "行业头条", "品牌厂家", "热销产品", "新品上架"};
                    for (int i = 0; i < names.length; i++) {
                        sections.add(section(names[i], i == 2 ? headlines : entries(all.subList(34 + i * 4, 38 + i * 4))));
                    }
                }
                sections.add(section("推荐产品", entries(page(feed, page - 1, 8))));
                return ok(obj("section", sections));
            }
            case "/apps/product/category": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : d.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    List<JsonObject> child = new ArrayList<>();
                    for (JsonElement ch : c.has("child") ? c.getAsJsonArray("child") : new JsonArray()) {
                        String cid = at(ch.getAsJsonArray(), 0);
                        child.add(obj("cid", cid, "name", at(ch.getAsJsonArray(), 1), "img", IMG + "category/" + cid + ".png"));
                    }
                    list.add(obj("cid", s(c, "cid"), "name", s(c, "name"), "child", child));
                }
                return ok(obj("category", list));
            }
            case "/apps/product/index": {
                String cid = r.q("cid"), title = r.q("title");
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject p : products(d)) {
                    if ((cid == null || cid.isEmpty() || s(p, "cid").equals(cid))
                            && (title == null || s(p, "title").toLowerCase().contains(title.toLowerCase()))) {
                        hit.add(only(p, "product_id", "title", "short_title", "img", "price", "sale_num"));
                    }
                }
                return ok(obj("product_list", page(hit, r.i("page", 1) - 1, 10)));
            }
            case "/apps/product/detail": {
                JsonObject p = find(products(d), "product_id", String.valueOf(r.q("id")));
                if (p == null) {
                    return r.notFound(obj("code", "40004", "msg", "商品不存在", "list", null));
                }
                String id = s(p, "product_id");
                JsonArray company = d.getAsJsonArray("companies").get(Integer.parseInt(id) % 3).getAsJsonArray();
                JsonObject detail = only(p, "title", "price", "oprice", "sale_num", "num");
                detail.addProperty("id", id);
                detail.addProperty("company_name", at(company, 0));
                detail.addProperty("business", at(company, 1));
                detail.addProperty("logo", IMG + "logo/" + (Integer.parseInt(id) % 3 + 1) + ".png");
                detail.addProperty("weburl", "http://web.conduit.example/?g=app&m=apps&a=product_detail&id=" + id);
                return ok(obj("carousel", new String[]{IMG + "product/" + id + "_1.jpg", IMG + "product/" + id + "_2.jpg", IMG + "product/" + id + "_3.jpg"},
                        "detail", detail));
            }
            case "/apps/news/index": {
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject n : news(d)) {
                    if (s(n, "categoryid").equals(r.q("categoryid"))) {
                        hit.add(only(n, "id", "title", "short_title", "source", "addtime", "image"));
                    }
                }
                return ok(obj("newslist", page(hit, r.i("page", 1) - 1, 10)));
            }
            case "/apps/news/detail": {
                JsonObject n = find(news(d), "id", String.valueOf(r.q("id")));
                return n == null ? obj("code", "40004", "msg", "资讯不存在", "list", null)
                        : ok(obj("news", only(n, "id", "title", "content", "source", "addtime")));
            }
            default:
                return null;
        }
    }

    /** 21 products for every leaf category (sub-categories and the product categories), interleaved. */
    private static List<JsonObject> products(JsonObject d) {
        List<String[]> leaves = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("child")) {
                for (JsonElement ch : c.getAsJsonArray("child")) {
                    leaves.add(new String[]{at(ch.getAsJsonArray(), 0), at(ch.getAsJsonArray(), 1)});
                }
            } else if (!seen.contains(s(c, "cid"))) {
                seen.add(s(c, "cid"));
                leaves.add(new String[]{s(c, "cid"), s(c, "item")});
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int n = 0; n < 21; n++) {
            for (String[] leaf : leaves) {
                String id = String.valueOf(Integer.parseInt(leaf[0]) * 100 + n + 1);
                double price = 5 + (Integer.parseInt(leaf[0]) * 7 + n * 13) % 200;
                out.add(obj("product_id", id, "cid", leaf[0], "title", at(d, "brands", n) + " " + leaf[1] + " " + at(d, "specs", n),
                        "short_title", at(d, "shortTitles", n), "img", IMG + "product/" + id + "_1.jpg",
                        "price", String.format(Locale.ROOT, "%.2f", price), "oprice", String.format(Locale.ROOT, "%.2f", price * 1.2),
                        "sale_num", String.valueOf(30 + n * 17), "num", String.valueOf(2000 - n * 45)));
            }
        }
        return out;
    }

    /** 21 articles per news category, newest first; the last one has no picture. */
    private static List<JsonObject> news(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray cats = d.getAsJsonArray("newsCats"), text = d.getAsJsonArray("newsText");
        for (int c = 0; c < cats.size(); c++) {
            JsonArray cat = cats.get(c).getAsJsonArray();
            for (int n = 0; n < 21; n++) {
                String id = String.valueOf(8001 + c * 100 + n), title = series(cat.get(2).getAsJsonArray(), n);
                out.add(obj("id", id, "categoryid", at(cat, 0), "title", title, "short_title", at(cat, 1) + "｜" + at(text, n).substring(0, 16) + "…",
                        "source", at(d, "sources", n), "addtime", date(n), "image", n == 20 ? new String[0] : new String[]{IMG + "news/" + id + ".jpg"},
                        "content", at(text, 0) + "\n\n" + at(text, 1)));
            }
        }
        return out;
    }

    private static JsonObject entry(String id, String title, String subTitle, String img) {
        return obj("data_id", id, "title", title, "sub_title", subTitle, "img", img);
    }

    private static List<JsonObject> entries(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            out.add(entry(s(p, "product_id"), s(p, "title"), s(p, "short_title"), s(p, "img")));
        }
        return out;
    }

    private static JsonObject section(String name, List<JsonObject> datas) {
        return obj("name", name, "section_datas", datas);
    }

    private static JsonObject ok(JsonObject list) {
        return obj("code", "40000", "msg", "请求成功", "list", list);
    }
}
