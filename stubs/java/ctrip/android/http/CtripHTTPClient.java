// Stand-in for the host's ctrip.android.http.CtripHTTPClient: JSON posts to the app's REST gateway over
// okhttp (the served library). The gateway is the local backend server (backend.LocalHttpServer): a URL
// of the gateway's hosts keeps its path and goes to that server; no outside host is called.
package ctrip.android.http;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import backend.LocalHttpServer;

public class CtripHTTPClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    public static CtripHTTPClient getNewClient() {
        return new CtripHTTPClient();
    }

    /** The request head every gateway call carries: system, version, language, plus the extension. */
    public static JSONObject buildRequestHead(Map<String, String> extension) {
        JSONObject head = new JSONObject();
        try {
            head.put("ctok", "");
            head.put("cver", "1.0");
            head.put("lang", "01");
            head.put("sid", "8888");
            head.put("syscode", "32");
            head.put("auth", "");
            if (extension != null) {
                for (Map.Entry<String, String> entry : extension.entrySet()) {
                    head.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return head;
    }

    public void asyncPost(String url, String json, final CtripHTTPCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(toGateway(url)).post(RequestBody.create(JSON, json)).build();
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onFailure(null, new IOException("bad url " + url, e));
            }
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
    }

    /** The gateway URL on the local backend server: same path and query. */
    static String toGateway(String url) {
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return LocalHttpServer.baseUrl() + path + query;
    }
}
