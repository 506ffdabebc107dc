package com.wellero.sszz.mywalkman.network;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The one host setting (system property mywalkman.api) and where each kind of request goes. */
public class HostSettingTest {

    @After
    public void unset() {
        System.clearProperty(ApiHost.PROPERTY);
    }

    @Test
    public void unsetRequestsGoWhereTheCodeNamesThem() {
        assertEquals("http://api.zhuishushenqi.com/book/x?y=1", ApiHost.rewrite("http://api.zhuishushenqi.com/book/x?y=1"));
        assertEquals("https://www.887nu.com/a.html", JsoupUtils.connect("https://www.887nu.com/a.html").request().url().toString());
    }

    @Test
    public void setRequestsGoToTheSettingWithTheHostFirst() {
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:8090");
        assertEquals("http://127.0.0.1:8090/api.zhuishushenqi.com/book/x?y=1", ApiHost.rewrite("http://api.zhuishushenqi.com/book/x?y=1"));
        assertEquals("http://127.0.0.1:8090/v3.wufazhuce.com/api/essay/1?a=%20b&c",
                ApiHost.rewrite("http://v3.wufazhuce.com:8000/api/essay/1?a=%20b&c"));
        assertEquals("http://127.0.0.1:8090/i.jandan.net/?page=2", ApiHost.rewrite("http://i.jandan.net/?page=2"));
        assertEquals("http://127.0.0.1:8090/chapter2.zhuishushenqi.com/chapter/http:%2F%2Fh%2Fc1%3Fx=1",
                ApiHost.rewrite("http://chapter2.zhuishushenqi.com/chapter/http:%2F%2Fh%2Fc1%3Fx=1"));
        // Already pointing at the setting: left alone (no second rewrite).
        assertEquals("http://127.0.0.1:8090/i.jandan.net/", ApiHost.rewrite("http://127.0.0.1:8090/i.jandan.net/"));
        assertEquals("http://127.0.0.1:8090/www.887nu.com/a.html",
                JsoupUtils.connect("https://www.887nu.com/a.html").request().url().toString());
    }
}
