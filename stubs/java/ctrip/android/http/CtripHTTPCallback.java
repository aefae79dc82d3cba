// Stand-in for the host's ctrip.android.http.CtripHTTPCallback: result of one CtripHTTPClient call (okhttp 2
// types, as the host's client uses them).
package ctrip.android.http;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public interface CtripHTTPCallback {

    void onFailure(Request request, IOException e);

    void onResponse(Response response) throws IOException;
}
