/*
 * Test helper whose get, post and put all end in send, which adds JSON Content-Type and Accept
 * headers, uses one shared HttpClient and parses the answer body into a Reply.
 */
package ar.com.syradex.esb.test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Calls a part's REST operations (or a stand-in) over HTTP with JSON bodies, for the tests.
 */
public final class RestClient {

    public static final ObjectMapper JSON = new ObjectMapper();

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private RestClient() {
    }

    /** The status and the JSON body of one answer. */
    public static class Reply {
        public final int status;
        public final JsonNode body;

        Reply(int status, JsonNode body) {
            this.status = status;
            this.body = body;
        }

        @Override
        public String toString() {
            // Used as the failure message in asserts, so a failing test shows the status and the
            // whole body.
            return status + " " + body;
        }
    }

    public static Reply get(String url) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(url)).GET());
    }

    public static Reply post(String url, Object body) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(url)).POST(json(body)));
    }

    public static Reply put(String url, Object body) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(url)).PUT(json(body)));
    }

    private static HttpRequest.BodyPublisher json(Object body) throws Exception {
        // A String body is sent as given, not encoded as a JSON string; anything else is
        // serialized by JSON.
        String text = body instanceof String ? (String) body : JSON.writeValueAsString(body);
        // A null text is sent as an empty body.
        return HttpRequest.BodyPublishers.ofString(text == null ? "" : text);
    }

    private static Reply send(HttpRequest.Builder request) throws Exception {
        HttpResponse<String> response = CLIENT.send(
                request.header("Content-Type", "application/json").header("Accept", "application/json").build(),
                HttpResponse.BodyHandlers.ofString());
        String text = response.body();
        // An empty answer gives a null body in the Reply, and a body that is not JSON makes
        // readTree throw.
        return new Reply(response.statusCode(), text == null || text.isEmpty() ? null : JSON.readTree(text));
    }
}
