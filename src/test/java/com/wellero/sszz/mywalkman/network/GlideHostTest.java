/*
 * Checks that Glide, set up from the app's manifest, downloads an image through the host named in
 * ApiHost.PROPERTY. A few bytes are written under a folder named after the URL's host, and a
 * ContentServer serves that folder on a free port. The download must return the same bytes. The
 * property is cleared and the server is stopped after the test.
 */
package com.wellero.sszz.mywalkman.network;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Glide, set up by the app's manifest, fetches pictures through the host setting. */
@RunWith(RobolectricTestRunner.class)
public class GlideHostTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stop() {
        // Clearing the property keeps later tests from pointing at this stopped server.
        System.clearProperty(ApiHost.PROPERTY);
        if (server != null) server.stop(0);
    }

    @Test
    public void glideLoadsComeFromTheContentServer() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The folder path begins with the URL's host and then its path, which is where the server
        // looks for the file.
        Path file = folder.getRoot().toPath().resolve("statics.zhuishushenqi.com/cover/b1.png");
        Files.createDirectories(file.getParent());
        Files.write(file, png);
        server = ContentServer.start(0, folder.getRoot().toPath());
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());

        Context context = RuntimeEnvironment.getApplication();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The call to submit().get() blocks, so it runs on its own thread while this thread idles
        // the main looper every 10 ms until the download is done.
        Future<File> download = executor.submit(() ->
                Glide.with(context).downloadOnly().load("http://statics.zhuishushenqi.com/cover/b1.png").submit().get());
        while (!download.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        executor.shutdown();
        assertArrayEquals(png, Files.readAllBytes(download.get().toPath()));
    }
}
