package cn.telvebex.gamecommunity.net;

import android.os.Handler;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.KeyValueStorage;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * The SDK's HTTP client. Requests go out one after another on a worker thread, to the server
 * address of the gc_server_url setting; the session lives in this client's cookies. The reply, or
 * the error, is handed to the request on the handler's (UI) thread.
 */
public class GameHttpClient extends DefaultHttpClient {

    private final Handler handler;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public GameHttpClient(String gameId, String clientKey, KeyValueStorage storage, Handler handler) {
        this.handler = handler;
        HttpHost server = URIUtils.extractHost(URI.create(CommunitySdk.getInstance().getServerAddress()));
        getCredentialsProvider().setCredentials(new AuthScope(server.getHostName(), server.getPort()),
                new UsernamePasswordCredentials(gameId, clientKey));
    }

    public void execute(final HttpRequest request) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequestBase http = toHttp(request);
                    // Sent to the host with the path alone, which the client keeps as built (with
                    // an empty game id the path holds "//"); a whole URL would be normalized.
                    URI uri = http.getURI();
                    http.setURI(URI.create(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
                    HttpResponse response = execute(URIUtils.extractHost(uri), http);
                    HttpEntity entity = response.getEntity();
                    final byte[] body = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
                    final int status = response.getStatusLine().getStatusCode();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.respond(status, body);
                        }
                    });
                } catch (IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.fail(CommunitySdk.getString2(ResourceUtil.getStringId("gc_error_network")));
                        }
                    });
                }
            }
        });
    }

    /**
     * A whole URL (one the server sent) is kept; a path is put after the server address. GET
     * carries the parameters in the query, POST as a UTF-8 form.
     */
    private static HttpRequestBase toHttp(HttpRequest request) throws IOException {
        String url = request.getUrl();
        if (!url.startsWith("http")) {
            url = CommunitySdk.getInstance().getServerAddress() + (url.startsWith("/") ? "" : "/") + url;
        }
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            if (param.getValue() != null) {
                pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
            }
        }
        if ("POST".equals(request.getMethod())) {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
            return post;
        }
        if (!pairs.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(pairs, "UTF-8");
        }
        return new HttpGet(url);
    }

}
