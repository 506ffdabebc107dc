package com.wellero.sszz.mywalkman.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The content server's rules: files by host and path, paging slices, search filters, 404 for nothing. */
public class ContentServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void emptyFolderAnswers404() throws IOException {
        server = ContentServer.start(0, folder.getRoot().toPath());
        assertEquals("404", get("/api.tianapi.com/txapi/wxhome/?key=K&num=10&page=1"));
        assertEquals("404", get("/"));
    }

    @Test
    public void pagingSlicesTheList() throws IOException {
        write("api.tianapi.com/qiwen/index.json", "{\"code\":200,\"newslist\":[{\"t\":\"a\"},{\"t\":\"b, ]\"},{\"t\":\"c\"}]}");
        write("api.svipmovie.com/front/columns/getVideoList.do.json", "{\"ret\":{\"pnum\":1,\"list\":[1,2,3,4,5,6,7,8,9,10,11]}}");
        write("news-at.zhihu.com/api/4/news/before/20240102.json", "{\"date\":\"20240101\",\"stories\":[]}");
        write("api.iclient.ifeng.com/ifengvideoList.json", "[{\"item\":[1]}]");
        write("api.iclient.ifeng.com/ifengvideoList/2.json", "[{\"item\":[2]}]");
        server = ContentServer.start(0, folder.getRoot().toPath());
        assertEquals("{\"code\":200,\"newslist\":[{\"t\":\"c\"}]}", get("/api.tianapi.com/qiwen/index?key=K&num=2&page=2"));
        assertEquals("{\"code\":200,\"newslist\":[{\"t\":\"b, ]\"}]}", get("/api.tianapi.com/qiwen/index?start=1&limit=1"));
        assertEquals("{\"ret\":{\"pnum\":1,\"list\":[11]}}", get("/api.svipmovie.com/front/columns/getVideoList.do?catalogId=x&pnum=2"));
        // A page that has its own file is answered from it, not sliced again.
        assertEquals("[{\"item\":[2]}]", get("/api.iclient.ifeng.com/ifengvideoList?page=2"));
        assertEquals("[{\"item\":[1]}]", get("/api.iclient.ifeng.com/ifengvideoList?page=1"));
        assertEquals("{\"date\":\"20240101\",\"stories\":[]}", get("/news-at.zhihu.com/api/4/news/before/20240102"));
    }

    @Test
    public void searchWordFiltersTheList() throws IOException {
        write("api.zhuishushenqi.com/book/fuzzy-search.json", "{\"books\":[{\"title\":\"Sea Wolf\"},{\"title\":\"Moon\"},{\"title\":\"sea\"}]}");
        write("i.jandan.net/get_post/7.json", "{\"post\":{\"id\":7}}");
        server = ContentServer.start(0, folder.getRoot().toPath());
        assertEquals("{\"books\":[{\"title\":\"Sea Wolf\"},{\"title\":\"sea\"}]}", get("/api.zhuishushenqi.com/book/fuzzy-search?query=SEA"));
        assertEquals("{\"books\":[]}", get("/api.zhuishushenqi.com/book/fuzzy-search?query=none"));
        // A query value that names a file or folder picks it; the others are ignored.
        assertEquals("{\"post\":{\"id\":7}}", get("/i.jandan.net/?oxwlxojflwblxbsapi=get_post&include=content&id=7"));
    }

    private void write(String name, String text) throws IOException {
        Path file = folder.getRoot().toPath().resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The body, or the status code when it is not 200. */
    private String get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + path).openConnection();
        if (c.getResponseCode() != 200) return String.valueOf(c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
