// Stub server part: answers mobile2.leying365.com, api.startvshow.com and v.juhe.cn.
package com.beldador.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.beldador.stub.StubServer.*;

final class Movies {
    private static final String LY_IMG = "http://img.leying365.com/data/resource/file/movie/";
    private static final String SVS_IMG = "http://img.startvshow.com/";

    static JsonElement leying(Req r) {
        JsonObject d = data("leying365");
        List<JsonObject> movies = table(d.getAsJsonObject("movies"));
        if (r.path.equals("/movie/online")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : d.getAsJsonArray("online")) {
                JsonObject m = find(movies, "movie_id", id.getAsString());
                list.add(with(only(m, "movie_id", "movie_name", "movie_score", "movie_type", "movie_want_see_num"), "movie_img_url", LY_IMG + id.getAsString() + ".jpg"));
            }
            return obj("api", "movie/online", "status", 1, "errcode", "0", "msg", "成功", "data", obj("movie_data", list));
        }
        if (r.path.equals("/movie/movie-info")) {
            JsonObject m = find(movies, "movie_id", String.valueOf(r.q("movie_id")));
            if (m == null) {
                return obj("api", "movie/movie-info", "status", 0, "errcode", "10004", "msg", "影片不存在", "data", null);
            }
            String id = s(m, "movie_id");
            JsonArray posters = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                posters.add(obj("small_poster_url", LY_IMG + "poster/" + id + "_" + i + "_s.jpg", "original_poster_url", LY_IMG + "poster/" + id + "_" + i + ".jpg"));
            }
            JsonObject movie = with(m.deepCopy(), "movie_img_url", LY_IMG + id + ".jpg");
            movie.add("poster_data", posters);
            movie.addProperty("poster_num", "3");
            return obj("api", "movie/movie-info", "status", 1, "errcode", "0", "msg", "成功", "data", obj("movie_data", movie,
                    "user_data", obj("score", "0", "have_comment", "0", "remind_it", "0", "want_it", "0"), "comment_id", ""));
        }
        return null;
    }

    static JsonElement startvshow(Req r) {
        JsonObject d = data("startvshow");
        List<JsonObject> stars = table(d.getAsJsonObject("stars"));
        List<JsonObject> news = table(d.getAsJsonObject("news"));
        String[] seg = r.path.split("/");
        if (r.path.equals("/v16/user/startFollows")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject star : stars) {
                list.add(with(only(star, "id", "name", "followers_count"), "head_pic", SVS_IMG + "head/" + s(star, "id") + ".jpg"));
            }
            return svs(obj("follows", new JsonArray(), "un_follows", list));
        }
        if (r.path.equals("/v16/news/home")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : news) {
                list.add(with(only(n, "id", "title", "watch_num"), "cover", SVS_IMG + "news/" + s(n, "id") + ".jpg"));
            }
            return svs(obj("page_data", list));
        }
        if (seg.length == 4 && seg[2].equals("news")) {
            JsonObject n = find(news, "id", seg[3]);
            if (n == null) {
                return obj("code", "404", "msg", "资讯不存在", "data", null);
            }
            StringBuilder html = new StringBuilder();
            JsonArray paragraphs = n.getAsJsonArray("content");
            for (int i = 0; i < paragraphs.size(); i++) {
                html.append("<p>").append(at(paragraphs, i)).append("</p><p><img src=\"").append(SVS_IMG).append("news/")
                        .append(seg[3]).append('_').append(i + 1).append(".jpg\"/></p>");
            }
            return svs(obj("id", seg[3], "title", s(n, "title"), "watch_num", s(n, "watch_num"), "content", html.toString()));
        }
        if (seg.length == 5 && seg[2].equals("picture") && seg[4].equals("detail")) {
            if (find(news, "id", seg[3]) == null) {
                return obj("code", "404", "msg", "图集不存在", "data", null);
            }
            List<JsonObject> pictures = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                pictures.add(obj("id", seg[3] + i, "url", SVS_IMG + "picture/" + seg[3] + "_" + i + ".jpg"));
            }
            return svs(obj("id", seg[3], "pictures", pictures));
        }
        if (seg.length == 5 && seg[2].equals("user")) {
            JsonObject star = find(stars, "id", seg[3]);
            if (seg[4].equals("follow")) {
                // For any known star the follow call reports followStatus "1" and records nothing.
                // A real follow service keeps the follow, but here the "follows" list of
                // /v16/user/startFollows stays empty whatever is followed.
                return star == null ? obj("code", "404", "msg", "用户不存在", "data", null) : svs(obj("followStatus", "1"));
            }
            if (seg[4].equals("introductions")) {
                if (star == null) {
                    return r.notFound(obj("code", "404", "msg", "用户不存在", "data", null));
                }
                JsonObject info = with(only(star, "real_name", "en_name", "alias", "country", "nation", "born_date", "job", "company"), "user_id", seg[3]);
                JsonObject works = null;
                if (!star.get("works").isJsonNull()) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonElement t : star.getAsJsonArray("works")) {
                        list.add(obj("title", t.getAsString(), "cover", SVS_IMG + "works/" + seg[3] + "_" + list.size() + ".jpg"));
                    }
                    works = obj("1", list);
                }
                return svs(obj("social_info", info, "works", works));
            }
        }
        return null;
    }

    static JsonElement juhe(Req r) {
        if (!r.path.equals("/toutiao/index")) {
            return null;
        }
        String type = String.valueOf(r.q("type"));
        JsonArray items = data("juhe").getAsJsonArray(type);
        if (items == null) {
            return obj("reason", "暂不支持该类型", "result", null, "error_code", 223502);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonArray a = e.getAsJsonArray();
            String key = type + (list.size() + 1);
            list.add(obj("uniquekey", key, "title", at(a, 0), "author_name", at(a, 1), "date", at(a, 2),
                    "category", type.equals("yule") ? "娱乐" : "时尚", "url", "http://mini.eastday.com/mobile/" + key + ".html",
                    "thumbnail_pic_s03", "http://img.juhe.cn/toutiao/" + key + ".jpg"));
        }
        return obj("reason", "成功的返回", "result", obj("stat", "1", "data", list), "error_code", 0);
    }

    private static JsonObject svs(JsonObject data) {
        return obj("code", "200", "msg", "success", "data", data);
    }

    private static JsonObject with(JsonObject o, String k, String v) {
        o.addProperty(k, v);
        return o;
    }
}
