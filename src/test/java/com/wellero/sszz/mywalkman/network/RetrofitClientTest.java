/*
 * Checks that two request paths of the network layer reach a ContentServer that serves a temporary
 * folder. Before each test the server starts on a free port and ApiHost.PROPERTY is set to it;
 * after each test the property is cleared and the server is stopped. Each test writes the file a
 * request should map to. One test goes through RetrofitClient and ApiService, the other through
 * HttpUtils and the base API.
 */
package com.wellero.sszz.mywalkman.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;

import contentserver.ContentServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Requests of the app's network layer reach the in-process content server through the host setting. */
public class RetrofitClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void start() throws IOException {
        server = ContentServer.start(0, folder.getRoot().toPath());
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(ApiHost.PROPERTY);
        server.stop(0);
    }

    @Test
    public void apiServiceGetsWhatTheFolderHoldsForThePage() throws IOException {
        // The file holds three items. Page 2 with two per page starts at the third item, and only
        // one item is left there.
        write("api.tianapi.com/txapi/wxhome.json", "{\"code\":200,\"msg\":\"success\",\"newslist\":"
                + "[{\"title\":\"one\"},{\"title\":\"two\"},{\"title\":\"three\",\"url\":\"http://mp.example/3\"}]}");
        // The call to blockingFirst waits for the response on the test thread.
        BaseResponse<List<WxHomeBean>> response = RetrofitClient.getInstance(null, "http://api.tianapi.com/")
                .create(ApiService.class).getWXChoiceData("YOUR_API_KEY", "YOUR_ACCOUNT_ID", 2, 2).blockingFirst();
        assertEquals(200, response.getCode());
        assertEquals(1, response.getData().size());
        assertEquals("three", response.getData().get(0).getTitle());
        assertEquals("http://mp.example/3", response.getData().get(0).getUrl());
    }

    @Test
    public void rawGetsFollowTheSettingToo() throws Exception {
        // Each file is the request's host and path with .json added. The scheme, the port and the
        // query string are not part of the file name.
        write("interface.meiriyiwen.com/article/random.json", "{\"data\":{\"title\":\"T\"}}");
        write("v3.wufazhuce.com/api/essay/7.json", "{\"id\":7}");
        CompletableFuture<String> result = new CompletableFuture<>();
        // doGetAsyn reports through callbacks, so a future carries the body or the failure to the
        // test thread, which waits up to ten seconds.
        HttpUtils.doGetAsyn("https://interface.meiriyiwen.com/article/random?dev=1", new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String body) {
                result.complete(body);
            }

            @Override
            public void onFailed(Throwable e) {
                result.completeExceptionally(e);
            }
        });
        assertEquals("{\"data\":{\"title\":\"T\"}}", result.get(10, TimeUnit.SECONDS));
        // This base URL has a port of 8000, yet the same host folder serves it, showing that the
        // port is dropped from the file's path.
        assertEquals("{\"id\":7}", RetrofitClient.getInstance(null, "http://v3.wufazhuce.com:8000/api/").createBaseApi()
                .getData("essay/7?channel=wdj&version=4.0.2", null).blockingFirst().string());
    }

    /**
     * Writes UTF-8 text under the served folder and creates any missing parent folders first.
     */
    private void write(String name, String text) throws IOException {
        Path file = folder.getRoot().toPath().resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }
}
