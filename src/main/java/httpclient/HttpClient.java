/*
 * Sends a GET for the request's URL with 15-second connect and read timeouts, then wraps the
 * status and the still-open body stream in an HttpResponse. The caller reads and closes the
 * stream.
 */
package httpclient;

import httprequest.HttpRequest;
import httpresponse.HttpResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs a request through java.net (an HttpsURLConnection for https URLs).
 */
public class HttpClient {
    private static final int TIMEOUT_MS = 15000;

    public HttpResponse execute(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod("GET");
        // Blocks until the response headers arrive, so execute must run off the main thread.
        int code = connection.getResponseCode();
        // Codes of 400 and above read the error stream, and lower codes the normal one.
        // getErrorStream returns null when the server sent no error body.
        return new HttpResponse(code, code < 400 ? connection.getInputStream() : connection.getErrorStream());
    }
}
