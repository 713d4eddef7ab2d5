// Stub server part: answers api.app.happyjuzi.com, api.choujuvideo.com and app.htaiyule.com.
package com.beldador.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.beldador.stub.StubServer.*;

final class Juzi {
    private static final String JUZI_IMG = "http://img.happyjuzi.com/";
    private static final String CHOUJU_IMG = "http://img.choujuvideo.com/";
    private static final String HT_IMG = "http://img.htaiyule.com/";

    static JsonElement juzi(Req r) {
        JsonObject d = data("juzi");
        switch (r.path) {
            case "/article/list/home":
            case "/article/list/channel": {
                String channel = r.path.endsWith("home") ? "home" : String.valueOf(r.q("id"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : articles(d)) {
                    if (s(a, "channel").equals(channel)) {
                        list.add(only(a, "id", "title", "pic", "cat"));
                    }
                }
                if (list.isEmpty()) {
                    return r.notFound(obj("status", 404, "msg", "频道不存在", "data", null));
                }
                return juzi(obj("list", page(list, r.i("page", 1) - 1, 10), "info", list.subList(0, 1), "ts", 0));
            }
            case "/article/detail": {
                JsonObject a = article(d, r.q("id"));
                if (a == null) {
                    return r.notFound(obj("status", 404, "msg", "文章不存在", "data", null));
                }
                JsonArray attitude = new JsonArray();
                JsonArray names = d.getAsJsonArray("attitudes");
                for (int i = 0; i < names.size(); i++) {
                    attitude.add(obj("id", i + 1, "name", at(names, i), "pic", JUZI_IMG + "attitude/" + (i + 1) + ".png", "num", 20 + i * 7));
                }
                return juzi(obj("info", only(a, "id", "title", "publish_time", "txtlead", "author", "cat"), "contents", a.get("contents"),
                        "footer", obj("attitude", attitude)));
            }
            case "/article/info": {
                JsonObject a = article(d, r.q("id"));
                if (a == null) {
                    return r.notFound(obj("status", 404, "msg", "文章不存在", "data", null));
                }
                List<JsonObject> video = new ArrayList<>();
                if (a.has("video")) {
                    // Every video reports the fixed duration 03:25. A real video service gives
                    // each video its own length.
                    video.add(obj("url", s(a, "video"), "img", s(a, "pic"), "duration", "03:25"));
                }
                return juzi(obj("id", a.get("id"), "video", video));
            }
            case "/video/home":
            case "/video/category": {
                String cat = r.path.endsWith("home") ? null : String.valueOf(r.q("id"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject v : videos(d)) {
                    if (cat == null || s(v, "cat_id").equals(cat)) {
                        list.add(only(v, "id", "title", "pic", "cat"));
                    }
                }
                return juzi(obj("list", page(list, r.i("page", 1) - 1, 10), "ts", 0));
            }
            default:
                return null;
        }
    }

    /** 12 articles per channel, newest first; "home" takes its categories from the other channels. */
    private static List<JsonObject> articles(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        List<String> keys = new ArrayList<>(d.getAsJsonObject("channels").keySet());
        for (int c = 0; c < keys.size(); c++) {
            JsonObject ch = d.getAsJsonObject("channels").getAsJsonObject(keys.get(c));
            for (int n = 0; n < 12; n++) {
                String catKey = c == 0 ? keys.get(1 + n % (keys.size() - 1)) : keys.get(c);
                String catName = s(d.getAsJsonObject("channels").getAsJsonObject(catKey), "name");
                String title = series(ch.getAsJsonArray("titles"), n);
                String lead = title + "，小橘带你一探究竟。";
                JsonObject a = item(d, 1560000 + c * 100 + n + 1, title, catKey, catName, n, lead);
                a.addProperty("channel", keys.get(c));
                a.addProperty("contents", "<p>" + lead + "</p><p><img src=\"" + JUZI_IMG + "article/" + s(a, "id") + "_1.jpg\"/></p><p>"
                        + catName + "频道持续为你带来最新、最有趣的内容，记得每天来看看哦。</p>");
                out.add(a);
            }
        }
        return out;
    }

    /** 21 videos per category; the home list interleaves the categories. */
    private static List<JsonObject> videos(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        List<Map.Entry<String, JsonElement>> cats = new ArrayList<>(d.getAsJsonObject("videoCats").entrySet());
        for (int n = 0; n < 21; n++) {
            for (int c = 0; c < cats.size(); c++) {
                JsonObject cat = cats.get(c).getValue().getAsJsonObject();
                String topic = series(cat.getAsJsonArray("titles"), n);
                JsonObject v = item(d, 2600000 + c * 100 + n + 1, s(cat, "name") + "｜" + topic, cats.get(c).getKey(), s(cat, "name"), n,
                        "本期" + s(cat, "name") + "带来「" + topic + "」，精彩不容错过。");
                v.addProperty("cat_id", cats.get(c).getKey());
                v.addProperty("video", "http://v.happyjuzi.com/video/" + s(v, "id") + ".mp4");
                v.add("contents", null);
                out.add(v);
            }
        }
        return out;
    }

    private static JsonObject item(JsonObject d, int id, String title, String catKey, String catName, int n, String lead) {
        String author = at(d, "authors", n);
        return obj("id", id, "title", title, "pic", JUZI_IMG + "article/" + id + ".jpg", "publish_time", date(n / 2) + " 1" + n % 10 + ":30",
                "txtlead", lead, "author", obj("name", author, "pic", JUZI_IMG + "author/" + (n % 4 + 1) + ".png"),
                "cat", obj("id", catKey, "name", catName, "pic", JUZI_IMG + "cat/" + catKey + ".png"));
    }

    private static JsonObject article(JsonObject d, String id) {
        JsonObject a = find(articles(d), "id", String.valueOf(id));
        return a != null ? a : find(videos(d), "id", String.valueOf(id));
    }

    private static JsonObject juzi(JsonObject data) {
        return obj("status", 1, "msg", "ok", "data", data);
    }

    static JsonElement chouju(Req r) {
        JsonObject d = data("chouju");
        List<JsonObject> all = choujuVideos(d);
        if (r.path.equals("/uglyorange/api/v1/system/getBanner")) {
            List<JsonObject> banners = new ArrayList<>();
            for (String type : new String[]{"预告", "花絮", "微影"}) {
                JsonObject v = find(all, "viType", type);
                int k = banners.size() + 1;
                banners.add(obj("pkId", "b" + k, "bcIndex", k, "bcImgUrl", CHOUJU_IMG + "banner/" + k + ".jpg",
                        "bcUrl", "video://" + s(v, "pkId") + "?from=banner", "bcRemark", s(v, "viName")));
            }
            return chouju(obj("data", banners));
        }
        if (r.path.equals("/uglyorange/api/v2/video/list")) {
            if (r.q("videoType") != null && !d.getAsJsonObject("types").has(r.q("videoType"))) {
                return r.notFound(obj("success", false, "errorInfo", "类型不存在", "result", null));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : all) {
                if (r.q("videoType") == null || s(v, "viType").equals(r.q("videoType"))) {
                    rows.add(v);
                }
            }
            return chouju(obj("total", rows.size(), "rows", page(rows, r.i("page", 1) - 1, r.i("rows", 10))));
        }
        String prefix = "/uglyorange/api/v2/video/get/";
        if (r.path.startsWith(prefix)) {
            JsonObject v = find(all, "pkId", r.path.substring(prefix.length()));
            return v != null ? chouju(v) : r.notFound(obj("success", false, "errorInfo", "视频不存在", "result", null));
        }
        return null;
    }

    /** Five videos per type, newest first; pkId is 19 characters. */
    private static List<JsonObject> choujuVideos(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        int t = 0;
        for (Map.Entry<String, JsonElement> type : d.getAsJsonObject("types").entrySet()) {
            JsonArray names = type.getValue().getAsJsonArray();
            for (int n = 0; n < names.size(); n++) {
                String id = "1187203459012345" + t + String.format("%02d", n + 1);
                out.add(obj("pkId", id, "viName", at(names, n), "viType", type.getKey(),
                        "viRemark", at(names, n) + "：" + s(d.getAsJsonObject("remarks"), type.getKey()),
                        "viUserName", at(d, "uploaders", n), "viUserHeadImg", CHOUJU_IMG + "head/" + (n % 3 + 1) + ".png",
                        "viUrl", "http://video.choujuvideo.com/" + id + ".mp4", "viFirstPhotoUrl", CHOUJU_IMG + "cover/" + id + ".jpg",
                        "viDatetime", date(n) + " 20:00:00", "viShowCount", 5000 - n * 731, "viLat", 31.25 + n, "viLong", 121.5 + t));
            }
            t++;
        }
        return out;
    }

    private static JsonObject chouju(JsonObject result) {
        return obj("success", true, "ret", "0", "result", result);
    }

    static JsonElement htaiyule(Req r) {
        JsonObject d = data("htaiyule");
        String no = String.valueOf(r.q("channelNo"));
        JsonObject ch = no.startsWith("01-") ? d.getAsJsonObject("channels").getAsJsonObject(no.substring(3)) : null;
        if (r.path.equals("/cms/queryChannelFocus")) {
            if (ch == null) {
                return obj("code", "1004", "msg", "频道不存在", "datas", new JsonArray());
            }
            return ht(1, Collections.singletonList(obj("focusId", no, "focusImageTitle", s(ch, "focus"), "focusImageUrl", HT_IMG + "cms/focus/" + no + ".jpg",
                    "linkUrl", "http://app.htaiyule.com/cms/focus/" + no + ".html")));
        }
        if (r.path.equals("/cms/queryInfo")) {
            List<JsonObject> list = new ArrayList<>();
            for (int n = 0; ch != null && n < 105; n++) {
                String base = HT_IMG + "cms/info/" + no + "/" + n;
                int type = n % 3;
                list.add(obj("infoId", no + "-" + n, "infoType", String.valueOf(type), "infoTitle", series(ch.getAsJsonArray("topics"), n),
                        "issueTime", date(n / 5) + " 0" + (9 - n % 5) + ":00", "infoUrl", "http://app.htaiyule.com/cms/info/" + no + "/" + n + ".html",
                        "infoThumbnailUrls", type == 1 ? base + "_1.jpg;" + base + "_2.jpg;" + base + "_3.jpg;" : n % 10 == 9 ? "" : base + ".jpg;"));
            }
            return ht(list.size(), page(list, r.i("pageIndex", 0), r.i("pageSize", 50)));
        }
        if (r.path.equals("/act/queryActivity")) {
            List<JsonObject> list = new ArrayList<>();
            for (int n = 0; n < 12; n++) {
                String name = at(d, "activities", n) + (n < 6 ? "" : " 第二期");
                list.add(obj("activityId", n + 1, "activityName", name, "activityThumbnailUrls", n % 6 == 4 ? "" : HT_IMG + "act/" + (n + 1) + ".jpg;"));
            }
            return ht(list.size(), page(list, r.i("pageIndex", 0), r.i("pageSize", 5)));
        }
        return null;
    }

    private static JsonObject ht(int total, List<JsonObject> datas) {
        return obj("code", "0000", "msg", "成功", "total", total, "datas", datas);
    }
}
