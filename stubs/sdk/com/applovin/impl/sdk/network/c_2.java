// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.network.c_2 (a request) and its builder.
package com.applovin.impl.sdk.network;

import org.json.JSONObject;

import java.util.Map;

public class c_2 {
    public final String url;
    public final String backupUrl;
    public final Map<String, String> headers;
    public final String method;
    public final JSONObject body;
    public final boolean gzipBody;
    public final Object emptyResponse;
    public final int timeoutMillis;

    c_2(a_2 b) {
        url = b.url;
        backupUrl = b.backupUrl;
        headers = b.headers;
        method = b.method;
        body = b.body;
        gzipBody = b.gzipBody;
        emptyResponse = b.emptyResponse;
        timeoutMillis = b.timeoutMillis;
    }

    public static a_2 a(com.applovin.impl.sdk.n sdk) {
        return new a_2();
    }

    public static class a_2 {
        private String url;
        private String backupUrl;
        private Map<String, String> headers;
        private String method;
        private JSONObject body;
        private boolean gzipBody;
        private Object emptyResponse;
        private int timeoutMillis;

        public a_2 a(String url) { this.url = url; return this; }
        public a_2 c(String backupUrl) { this.backupUrl = backupUrl; return this; }
        public a_2 a(Map<String, String> headers) { this.headers = headers; return this; }
        public a_2 b(String method) { this.method = method; return this; }
        public a_2 a(JSONObject body) { this.body = body; return this; }
        public a_2 d(boolean gzipBody) { this.gzipBody = gzipBody; return this; }
        public a_2 a(Object emptyResponse) { this.emptyResponse = emptyResponse; return this; }
        public a_2 a(int timeoutMillis) { this.timeoutMillis = timeoutMillis; return this; }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
