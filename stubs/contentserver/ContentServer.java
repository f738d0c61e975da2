/**
 * Stand-in for the app's content server: serves stubs/catalogue.json on loopback.
 * GET /home gives the config and album groups, /album?pos=P the group holding video P,
 * /type?type=T every video of the groups of type T.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;

public class ContentServer implements HttpHandler {
    private final JSONObject catalogue;

    private ContentServer(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    /** Starts the server on the address of baseUrl, the app's server_url setting. */
    public static HttpServer start(String baseUrl) throws Exception {
        String text = new String(Files.readAllBytes(new File("stubs/catalogue.json").toPath()), "UTF-8");
        URI address = URI.create(baseUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", new ContentServer(new JSONObject(text)));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String arg = query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8");
            byte[] body = null;
            if (path.equals("/home")) {
                body = catalogue.toString().getBytes("UTF-8");
            } else if (path.equals("/album") || path.equals("/type")) {
                JSONObject found = select(path.equals("/album"), arg);
                body = found == null ? null : found.toString().getBytes("UTF-8");
            }
            exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK,
                    body == null ? -1 : body.length);
            if (body != null) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** byPos: the group holding the video at pos arg; else all videos of the groups of type arg. */
    private JSONObject select(boolean byPos, String arg) throws Exception {
        JSONArray groups = catalogue.getJSONArray("groups");
        JSONObject result = null;
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONArray items = group.getJSONArray("items");
            if (byPos) {
                for (int j = 0; j < items.length(); j++) {
                    if (arg.equals(items.getJSONObject(j).getString("pos"))) {
                        return group;
                    }
                }
            } else if (arg.equals(group.getString("type"))) {
                if (result == null) {
                    result = new JSONObject(group.toString()).put("items", new JSONArray());
                }
                for (int j = 0; j < items.length(); j++) {
                    result.getJSONArray("items").put(items.getJSONObject(j));
                }
            }
        }
        return result;
    }
}
