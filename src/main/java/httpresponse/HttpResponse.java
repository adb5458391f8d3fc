/*
 * Pairs a status code with the unread body stream. HttpClient builds it, and the stream stays open
 * until its reader closes it. Status and Body have package-private constructors, so only this
 * class creates them.
 */
package httpresponse;

import java.io.InputStream;

/**
 * A response's status and body. The body is the server's stream, error body included.
 */
public class HttpResponse {
    private final Status status;
    private final Body body;

    public HttpResponse(int code, InputStream content) {
        status = new Status(code);
        body = new Body(content);
    }

    public Status getStatus() {
        return status;
    }

    public Body getBody() {
        return body;
    }

    public static class Status {
        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class Body {
        /**
         * May be null when an error response carries no body.
         */
        private final InputStream content;

        Body(InputStream content) {
            this.content = content;
        }

        public InputStream getContent() {
            return content;
        }
    }
}
