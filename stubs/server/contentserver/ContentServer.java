/*
 * ContentServer: the local stand-in for the remote content services the app reads. Plain JDK, one file, no canned answers.
 *
 * Start:  java stubs/server/contentserver/ContentServer.java <port> <data folder>      (e.g. 8090 stubs/data)
 * Tests:  HttpServer s = ContentServer.start(0, dir); int port = s.getAddress().getPort(); ... s.stop(0);
 * App:    -Dmywalkman.api=http://127.0.0.1:<port> makes every request of the app (Retrofit, HttpUtils, Glide, jsoup) arrive
 *         here as /<original host>/<original path>?<original query> (the original port is dropped).
 *
 * Data folder layout: <data folder>/<host>/<path>, one folder per host, e.g.
 *   http://news-at.zhihu.com/api/4/news/latest     -> <dir>/news-at.zhihu.com/api/4/news/latest.json
 *   http://news-at.zhihu.com/api/4/news/9712        -> <dir>/news-at.zhihu.com/api/4/news/9712.json   (ids, dates: segments)
 *   http://statics.zhuishushenqi.com/cover/b1.jpg   -> <dir>/statics.zhuishushenqi.com/cover/b1.jpg
 * Every answer is computed from those files; with an empty folder every request is answered 404.
 * 1. Path: each segment is percent-decoded; characters a file name can't hold (\ / : * ? " < > |) become '_';
 *    "." and ".." are refused.
 * 2. Query values (all but the search words of 5) step down into the folder, in request order, where a file or folder of
 *    that name exists, and are ignored otherwise; a page picked this way is not sliced again by 4:
 *    /i.jandan.net/?oxwlxojflwblxbsapi=get_post&include=x&id=7 -> i.jandan.net/get_post/7.json
 *    /api.iclient.ifeng.com/ifengvideoList?page=2 -> ifengvideoList/2.json if it exists, else page 2 of ifengvideoList.json
 * 3. The node found answers with the first that exists: the file itself, <node>.json, <node>.html, <node>/index.json,
 *    <node>/index.html. Type by extension for images/video (png jpg gif webp mp4); text is sniffed: '{' or '[' -> JSON,
 *    else HTML.
 * 4. Paging (JSON answers): the list is sliced. The list is the top-level array, else the first array-valued member of
 *    the object, looked for member by member and then inside the member objects (newslist, data, posts, comments, items,
 *    ret.list, ranking.books, ...). page / pnum / pageNo count from 1, pageNow / pageIndex from 0; the page size comes
 *    from num / pageSize / limit / count / size / rows / per_page (default 10 when only a page is given); start / skip /
 *    offset give the first index.
 * 5. Search (JSON answers): query / keyword / keywords / word / kw / search keep the list items (as in 4) whose JSON text
 *    contains the word, ignoring case; the filter applies before paging.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class ContentServer {
    static final List<String> PAGE1 = Arrays.asList("page", "pnum", "pageNo"), PAGE0 = Arrays.asList("pageNow", "pageIndex"),
            SIZE = Arrays.asList("num", "pageSize", "limit", "count", "size", "rows", "per_page"),
            OFFSET = Arrays.asList("start", "skip", "offset"),
            SEARCH = Arrays.asList("query", "keyword", "keywords", "word", "kw", "search");
    static boolean log;

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java ContentServer.java <port> <data folder>");
            System.exit(2);
        }
        log = true;
        HttpServer s = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("ContentServer on http://127.0.0.1:" + s.getAddress().getPort() + "/ serving " + Paths.get(args[1]).toAbsolutePath());
    }

    /** Starts on 127.0.0.1:port (0 = any free port; read it with getAddress().getPort()). */
    public static HttpServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            try {
                answer(ex, dir);
            } catch (RuntimeException e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    static void answer(HttpExchange ex, Path dir) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            if (!kv.isEmpty()) q.putIfAbsent(dec(e < 0 ? kv : kv.substring(0, e), true), e < 0 ? "" : dec(kv.substring(e + 1), true));
        }
        Path node = dir;
        for (String seg : ex.getRequestURI().getRawPath().split("/")) {
            if (seg.isEmpty()) continue;
            String name = fileName(dec(seg, false));
            if (name == null) node = null;
            if (node != null) node = node.resolve(name);
        }
        Map<String, String> rest = new LinkedHashMap<>(q);
        if (node != null && !node.equals(dir)) for (Map.Entry<String, String> e : q.entrySet()) {
            String n = fileName(e.getValue());
            if (!SEARCH.contains(e.getKey()) && n != null && Files.isDirectory(node) && (Files.exists(node.resolve(n)) || find(node.resolve(n)) != null)) {
                node = node.resolve(n);
                rest.remove(e.getKey());
            }
        }
        Path file = node == null || node.equals(dir) ? null : find(node);
        if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (file == null ? "404" : dir.relativize(file)));
        if (file == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String ext = file.getFileName().toString().replaceAll(".*\\.", "").toLowerCase(Locale.ROOT);
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("gif")
                ? "image/gif" : ext.equals("webp") ? "image/webp" : ext.equals("mp4") ? "video/mp4" : null;
        if (type == null) {
            String text = new String(body, StandardCharsets.UTF_8).replace("\uFEFF", "");
            int i = skipWs(text, 0);
            boolean json = i < text.length() && (text.charAt(i) == '{' || text.charAt(i) == '[');
            type = json ? "application/json; charset=utf-8" : "text/html; charset=utf-8";
            if (json) body = reshape(text, rest).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, type, body);
    }

    static Path find(Path node) {
        for (Path p : new Path[]{node, Paths.get(node + ".json"), Paths.get(node + ".html"), node.resolve("index.json"), node.resolve("index.html")}) {
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    static String fileName(String s) {
        return s.isEmpty() || s.equals(".") || s.equals("..") ? null : s.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    static String dec(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Applies the search filter and the paging slice of the query to the list in the JSON text (rules 4 and 5). */
    static String reshape(String s, Map<String, String> q) {
        String word = null;
        Integer page = null, size = null, from = null;
        for (Map.Entry<String, String> e : q.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (SEARCH.contains(k) && !v.isEmpty()) word = v.toLowerCase(Locale.ROOT);
            else if (PAGE1.contains(k) && num(v) != null) page = Math.max(0, num(v) - 1);
            else if (PAGE0.contains(k) && num(v) != null) page = Math.max(0, num(v));
            else if (SIZE.contains(k) && num(v) != null) size = num(v);
            else if (OFFSET.contains(k) && num(v) != null) from = Math.max(0, num(v));
        }
        if (word == null && page == null && size == null && from == null) return s;
        try {
            int[] list = findList(s, skipWs(s, 0));
            if (list == null) return s;
            List<String> items = new ArrayList<>();
            for (int i = skipWs(s, list[0] + 1); s.charAt(i) != ']'; ) {
                int end = skipValue(s, i);
                String item = s.substring(i, end);
                if (word == null || item.toLowerCase(Locale.ROOT).contains(word)) items.add(item);
                i = skipWs(s, end);
                if (s.charAt(i) == ',') i = skipWs(s, i + 1);
            }
            long n = size != null && size > 0 ? size : page != null ? 10 : Integer.MAX_VALUE;
            long a = Math.min(items.size(), from != null ? from : page != null ? page * n : 0);
            List<String> slice = items.subList((int) a, (int) Math.min(items.size(), a + n));
            return s.substring(0, list[0] + 1) + String.join(",", slice) + s.substring(list[1] - 1);
        } catch (RuntimeException malformed) {
            return s;
        }
    }

    /** Start of '[' and end (after ']') of the list: the value itself, the first array member, or one inside member objects. */
    static int[] findList(String s, int i) {
        if (s.charAt(i) == '[') return new int[]{i, skipValue(s, i)};
        if (s.charAt(i) != '{') return null;
        List<Integer> objects = new ArrayList<>();
        for (i = skipWs(s, i + 1); s.charAt(i) != '}'; ) {
            i = skipWs(s, skipWs(s, skipValue(s, i)) + 1);
            if (s.charAt(i) == '[') return new int[]{i, skipValue(s, i)};
            if (s.charAt(i) == '{') objects.add(i);
            i = skipWs(s, skipValue(s, i));
            if (s.charAt(i) == ',') i = skipWs(s, i + 1);
        }
        for (int o : objects) {
            int[] r = findList(s, o);
            if (r != null) return r;
        }
        return null;
    }

    /** Index just after the JSON value that starts at i. */
    static int skipValue(String s, int i) {
        char c = s.charAt(i);
        if (c == '"') {
            for (i++; s.charAt(i) != '"'; i++) if (s.charAt(i) == '\\') i++;
            return i + 1;
        }
        if (c == '{' || c == '[') {
            int depth = 0;
            do {
                c = s.charAt(i);
                if (c == '"') {
                    i = skipValue(s, i);
                    continue;
                }
                if (c == '{' || c == '[') depth++;
                else if (c == '}' || c == ']') depth--;
                i++;
            } while (depth > 0);
            return i;
        }
        while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        return i;
    }

    static int skipWs(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    static Integer num(String v) {
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
