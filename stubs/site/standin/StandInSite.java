// Stand-in for the app's server, run on this machine for tests and the start command: a small
// WordPress site (REST API wp/v2 posts, categories, tags, comments, media; the app's
// wordroid/v2/settings document), the YouTube Data API calls the app makes
// (/youtube/v3/playlists, playlistItems, search), the Firebase Realtime Database REST form
// (/firebase/NODE.json) and plain HTML pages for any other path. Everything is served from
// stubs/site/site-data.json with real filtering and paging; posted comments are kept in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class StandInSite {

    private static String url;
    private final JsonObject data;
    private int nextCommentId = 1000;

    private StandInSite(JsonObject data) {
        this.data = data;
    }

    /** Starts the site once per JVM on a free loopback port; returns its root without a slash. */
    public static synchronized String url() {
        if (url == null) {
            try {
                String path = System.getProperty("standin.data", "stubs/site/site-data.json");
                String json = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
                StandInSite site = new StandInSite(JsonParser.parseString(json).getAsJsonObject());
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", site::handle);
                server.start();
                url = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return url;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String wp = "/wp-json/wp/v2/";
            if (path.startsWith(wp + "posts/")) {
                JsonObject post = byId("posts", path.substring((wp + "posts/").length()));
                if (post == null) {
                    send(ex, 404, error("rest_post_invalid_id", "Invalid post ID."), null);
                } else {
                    // A single post always carries _embedded here, whereas WordPress adds it only
                    // when _embed is requested.
                    send(ex, 200, post(post, true), null);
                }
            } else if (path.equals(wp + "posts")) {
                list(ex, q, filterPosts(q), o -> post(o, q.containsKey("_embed")), 10);
            } else if (path.equals(wp + "categories")) {
                // Categories, tags and comments come back in the data file's order, whereas
                // WordPress sorts categories and tags by name and comments newest first by
                // default.
                list(ex, q, filter("categories", o -> has(q, "parent", o.get("parent").getAsInt())
                        && matches(q, o, "name") && !("1".equals(q.get("hide_empty")) && o.get("count").getAsInt() == 0)), o -> o, 10);
            } else if (path.equals(wp + "tags")) {
                // hide_empty counts here only when it is the string 1, whereas WordPress also
                // accepts true.
                list(ex, q, filter("tags", o -> matches(q, o, "name") && !excluded(q, o)
                        && !("1".equals(q.get("hide_empty")) && o.get("count").getAsInt() == 0)), o -> o, 10);
            } else if (path.equals(wp + "comments") && "POST".equals(ex.getRequestMethod())) {
                // Any caller may post a comment and it is always approved, whereas WordPress REST
                // refuses comments without login by default and may hold a comment for moderation;
                // the fields are read only from the query string, whereas WordPress also takes
                // them from the request body.
                send(ex, 201, addComment(q), null);
            } else if (path.equals(wp + "comments")) {
                list(ex, q, filter("comments", o -> has(q, "post", o.get("post").getAsInt())
                        && (q.containsKey("parent") ? has(q, "parent", o.get("parent").getAsInt()) : true)
                        && matches(q, o, "content")), StandInSite::comment, 10);
            } else if (path.equals(wp + "media")) {
                list(ex, q, filter("media", o -> matches(q, o, "title")), o -> o, 10);
            } else if (path.equals("/wp-json/wordroid/v2/settings")) {
                send(ex, 200, data.get("settings"), null);
            } else if (path.startsWith("/youtube/v3/")) {
                youtube(ex, path.substring("/youtube/v3/".length()), q);
            } else if (path.startsWith("/firebase/") && path.endsWith(".json")) {
                JsonElement node = data.get("firebase");
                for (String key : path.substring(10, path.length() - 5).split("/")) {
                    node = node != null && node.isJsonObject() && !key.isEmpty() ? node.getAsJsonObject().get(key) : node;
                }
                send(ex, 200, node, null);
            } else if (path.startsWith("/wp-json/")) {
                send(ex, 404, error("rest_no_route", "No route was found matching the URL and request method."), null);
            } else if (path.endsWith(".jpg") || path.endsWith(".png")) {
                byte[] png = png(path.hashCode());
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                ex.getResponseBody().write(png);
            } else {
                byte[] html = ("<html><head><title>" + path + "</title></head><body><h1>Page " + path
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
                ex.sendResponseHeaders(200, html.length);
                ex.getResponseBody().write(html);
            }
        } finally {
            ex.close();
        }
    }

    /** A 64x48 picture of one colour, picked from the path. */
    private static byte[] png(int seed) throws IOException {
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < 48; y++) {
            raw.write(0);
            for (int x = 0; x < 64; x++) {
                raw.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed}, 0, 3);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(64).putInt(48);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(packed)) {
            z.write(raw.toByteArray());
        }
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Newest first, as WordPress orders posts by default. */
    private List<JsonObject> filterPosts(Map<String, String> q) {
        // Search looks only in title and content, whereas WordPress also searches the excerpt.
        List<JsonObject> posts = filter("posts", o -> contains(q.get("categories"), o.getAsJsonArray("categories"))
                && contains(q.get("tags"), o.getAsJsonArray("tags"))
                && matches(q, o, "title", "content")
                && !excluded(q, o)
                && (!q.containsKey("slug") || q.get("slug").equals(o.get("slug").getAsString())));
        posts.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return posts;
    }

    private List<JsonObject> filter(String kind, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private interface Shape {
        JsonElement of(JsonObject o);
    }

    /** Pages a list as WordPress does: page and per_page, totals in X-WP-Total(Pages). */
    private void list(HttpExchange ex, Map<String, String> q, List<JsonObject> all, Shape shape, int defaultPerPage)
            throws IOException {
        // per_page has no upper limit here, whereas WordPress rejects values above 100.
        int perPage = q.containsKey("per_page") ? Integer.parseInt(q.get("per_page")) : defaultPerPage;
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        int pages = Math.max(1, (all.size() + perPage - 1) / perPage);
        if (page < 1 || (page > pages && !all.isEmpty())) {
            send(ex, 400, error("rest_post_invalid_page_number",
                    "The page number requested is larger than the number of pages available."), null);
            return;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            out.add(shape.of(all.get(i)));
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-WP-Total", String.valueOf(all.size()));
        headers.put("X-WP-TotalPages", String.valueOf(all.isEmpty() ? 0 : pages));
        send(ex, 200, out, headers);
    }

    /** A post as wp/v2 gives it, with the fields of the app's plugins and, on request, _embedded. */
    private JsonObject post(JsonObject src, boolean embed) {
        JsonObject p = new JsonObject();
        for (String key : Arrays.asList("id", "date", "slug", "link", "comment_status", "categories", "tags")) {
            p.add(key, src.get(key));
        }
        p.addProperty("link", url + "/" + src.get("slug").getAsString() + "/");
        p.addProperty("type", "post");
        p.add("title", rendered(src.get("title").getAsString()));
        p.add("content", rendered(src.get("content").getAsString().replace("=\"/", "=\"" + url + "/")));
        p.add("excerpt", rendered(src.get("excerpt").getAsString()));
        p.addProperty("author_name", src.get("author").getAsString());
        int comments = filter("comments", c -> c.get("post").getAsInt() == src.get("id").getAsInt()).size();
        p.addProperty("comment_count", comments);
        JsonArray details = new JsonArray();
        for (JsonElement id : src.getAsJsonArray("categories")) {
            JsonObject cat = byId("categories", id.getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("id", id.getAsInt());
            d.addProperty("name", cat == null ? "" : cat.get("name").getAsString());
            details.add(d);
        }
        p.add("categories_detail", details);
        String image = src.has("image") ? url + src.get("image").getAsString() : null;
        if (image != null) {
            JsonObject featured = new JsonObject();
            featured.addProperty("source_url", image);
            featured.addProperty("post_thumbnail", image);
            p.add("better_featured_image", featured);
        }
        if (embed) {
            JsonObject embedded = new JsonObject();
            JsonArray author = new JsonArray();
            JsonObject a = new JsonObject();
            a.addProperty("id", Math.abs(src.get("author").getAsString().hashCode()) % 1000 + 1);
            a.addProperty("name", src.get("author").getAsString());
            author.add(a);
            embedded.add("author", author);
            JsonArray media = new JsonArray();
            if (image != null) {
                JsonObject m = new JsonObject();
                m.addProperty("source_url", image);
                media.add(m);
            } else {
                // A post without an image still gets a wp:featuredmedia entry holding an error
                // object, the shape WordPress gives when media can't be read; WordPress leaves the
                // key out when a post has no featured image.
                media.add(error("rest_forbidden", "Sorry, you are not allowed to do that."));
            }
            embedded.add("wp:featuredmedia", media);
            p.add("_embedded", embedded);
        }
        return p;
    }

    private static JsonObject comment(JsonObject src) {
        JsonObject c = src.deepCopy();
        c.add("content", rendered("<p>" + src.get("content").getAsString() + "</p>"));
        JsonObject avatars = new JsonObject();
        // Only the 96 size is given, whereas WordPress lists 24, 48 and 96.
        avatars.addProperty("96", url + "/avatar/" + src.get("author_name").getAsString().replace(' ', '-') + ".png");
        c.add("author_avatar_urls", avatars);
        return c;
    }

    private JsonElement addComment(Map<String, String> q) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("post", Integer.parseInt(q.getOrDefault("post", "0")));
        c.addProperty("parent", Integer.parseInt(q.getOrDefault("parent", "0")));
        c.addProperty("author_name", q.getOrDefault("author_name", ""));
        c.addProperty("content", q.getOrDefault("content", ""));
        c.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        c.addProperty("status", "approved");
        data.getAsJsonArray("comments").add(c);
        return comment(c);
    }

    /** The YouTube Data API v3 calls the app makes, paged by maxResults and pageToken. */
    private void youtube(HttpExchange ex, String call, Map<String, String> q) throws IOException {
        JsonObject yt = data.getAsJsonObject("youtube");
        List<JsonObject> items = new ArrayList<>();
        String kind;
        // The part, key and fields parameters are ignored here, whereas the YouTube Data API
        // requires part and shapes each item by it.
        if (call.equals("playlists")) {
            kind = "youtube#playlistListResponse";
            for (JsonElement e : yt.getAsJsonArray("playlists")) {
                if (e.getAsJsonObject().get("channelId").getAsString().equals(q.get("channelId"))) {
                    items.add(playlist(e.getAsJsonObject()));
                }
            }
        } else if (call.equals("playlistItems")) {
            kind = "youtube#playlistItemListResponse";
            JsonArray videos = yt.getAsJsonObject("videos").getAsJsonArray(q.getOrDefault("playlistId", ""));
            for (JsonElement e : videos == null ? new JsonArray() : videos) {
                JsonObject v = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#playlistItem");
                item.addProperty("id", q.get("playlistId") + "." + v.get("id").getAsString());
                JsonObject snippet = snippet(v);
                snippet.addProperty("playlistId", q.get("playlistId"));
                JsonObject resource = new JsonObject();
                resource.addProperty("kind", "youtube#video");
                resource.addProperty("videoId", v.get("id").getAsString());
                snippet.add("resourceId", resource);
                item.add("snippet", snippet);
                items.add(item);
            }
        } else if (call.equals("search")) {
            // Search returns only playlists whose title contains the words, whereas YouTube search
            // also returns videos and channels unless type narrows it, and matches more than
            // titles.
            kind = "youtube#searchListResponse";
            String words = q.getOrDefault("q", "").toLowerCase();
            for (JsonElement e : yt.getAsJsonArray("playlists")) {
                JsonObject pl = e.getAsJsonObject();
                if (pl.get("channelId").getAsString().equals(q.get("channelId"))
                        && pl.get("title").getAsString().toLowerCase().contains(words)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("kind", "youtube#searchResult");
                    JsonObject id = new JsonObject();
                    id.addProperty("kind", "youtube#playlist");
                    id.addProperty("playlistId", pl.get("id").getAsString());
                    item.add("id", id);
                    item.add("snippet", snippet(pl));
                    items.add(item);
                }
            }
        } else {
            send(ex, 404, error("notFound", "Unknown call"), null);
            return;
        }
        int max = Integer.parseInt(q.getOrDefault("maxResults", "5"));
        String token = q.get("pageToken");
        // Page tokens here are "page" followed by an item offset, whereas YouTube's tokens are
        // opaque.
        int start = token == null || token.isEmpty() ? 0 : Integer.parseInt(token.substring(4));
        JsonObject out = new JsonObject();
        out.addProperty("kind", kind);
        out.addProperty("etag", "etag-" + call + "-" + start);
        if (start + max < items.size()) {
            out.addProperty("nextPageToken", "page" + (start + max));
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalResults", items.size());
        info.addProperty("resultsPerPage", max);
        out.add("pageInfo", info);
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + max); i++) {
            page.add(items.get(i));
        }
        out.add("items", page);
        send(ex, 200, out, null);
    }

    private static JsonObject playlist(JsonObject pl) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#playlist");
        item.addProperty("etag", "etag-" + pl.get("id").getAsString());
        item.addProperty("id", pl.get("id").getAsString());
        item.add("snippet", snippet(pl));
        JsonObject details = new JsonObject();
        details.add("itemCount", pl.get("itemCount"));
        item.add("contentDetails", details);
        return item;
    }

    private static JsonObject snippet(JsonObject src) {
        JsonObject snippet = new JsonObject();
        snippet.add("title", src.get("title"));
        snippet.addProperty("description", src.has("description") ? src.get("description").getAsString() : "");
        snippet.addProperty("channelId", src.has("channelId") ? src.get("channelId").getAsString() : "");
        JsonObject thumbs = new JsonObject();
        for (String size : Arrays.asList("default", "medium", "high")) {
            JsonObject t = new JsonObject();
            t.addProperty("url", url + "/thumbs/" + src.get("id").getAsString() + "-" + size + ".jpg");
            thumbs.add(size, t);
        }
        snippet.add("thumbnails", thumbs);
        return snippet;
    }

    private JsonObject byId(String kind, String id) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject rendered(String html) {
        JsonObject r = new JsonObject();
        r.addProperty("rendered", html);
        return r;
    }

    private static JsonObject error(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    /** True when the filter is absent or the value is one of its comma-separated ids. */
    private static boolean has(Map<String, String> q, String key, int value) {
        return !q.containsKey(key) || Arrays.asList(q.get(key).split(",")).contains(String.valueOf(value));
    }

    private static boolean contains(String ids, JsonArray of) {
        if (ids == null || ids.isEmpty()) {
            return true;
        }
        for (String id : ids.split(",")) {
            for (JsonElement e : of) {
                if (e.getAsString().equals(id.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean excluded(Map<String, String> q, JsonObject o) {
        return q.containsKey("exclude") && !q.get("exclude").isEmpty()
                && Arrays.asList(q.get("exclude").split(",")).contains(o.get("id").getAsString());
    }

    private static boolean matches(Map<String, String> q, JsonObject o, String... fields) {
        String search = q.get("search");
        if (search == null || search.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (o.has(field) && o.get(field).getAsString().toLowerCase().contains(search.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, JsonElement body, Map<String, String> headers)
            throws IOException {
        String json = new Gson().toJson(body).replace("\"/images/", "\"" + url + "/images/");
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }
}
