/*
 * Holds only a URL string, which HttpClient always sends as a GET.
 */
package httprequest;

/**
 * A GET request for one URL.
 */
public class HttpRequest {
    private final String url;

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
