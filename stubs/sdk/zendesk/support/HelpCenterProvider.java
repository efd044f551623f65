// Plain stand-in for the hosted Zendesk Support SDK's help center: it asks the help center's web API
// (GET api/v2/help_center/articles/search.json and articles/{id}.json) at Zendesk's help-center address,
// off the main thread, and answers the callback on the main thread, as the SDK does.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import zendesk.core.Zendesk;

public class HelpCenterProvider {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        call("api/v2/help_center/articles/" + articleId + ".json", callback, json -> article(json.getAsJsonObject("article")));
    }

    public void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback) {
        String query = search.getQuery() == null ? "" : search.getQuery();
        call("api/v2/help_center/articles/search.json?query=" + URLEncoder.encode(query, StandardCharsets.UTF_8), callback, json -> {
            List<SearchArticle> hits = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("results")) hits.add(new SearchArticle(article(e.getAsJsonObject())));
            return hits;
        });
    }

    private interface Reader<T> { T read(JsonObject json); }

    private static Article article(JsonObject a) {
        JsonElement title = a.has("title") ? a.get("title") : a.get("name");
        // Only id, title and body are read into the Article; the SDK's article also carries fields
        // such as its author, votes and section.
        return new Article(a.get("id").getAsLong(), title == null ? null : title.getAsString(), a.has("body") ? a.get("body").getAsString() : null);
    }

    private static <T> void call(String path, ZendeskCallback<T> callback, Reader<T> reader) {
        String base = Zendesk.INSTANCE.getHelpCenterUrl();
        new Thread(() -> {
            T result = null;
            String failure = null;
            try {
                if (base == null) throw new IllegalStateException("Help center is not available");
                HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/" + path).openConnection();
                int status = c.getResponseCode();
                if (status != 200) throw new IllegalStateException("Help center answered " + status);
                try (InputStream in = c.getInputStream()) {
                    result = reader.read(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
                }
            } catch (Exception e) {
                failure = String.valueOf(e.getMessage());
            }
            T found = result;
            String error = failure;
            if (callback != null) MAIN.post(() -> {
                if (error == null) callback.onSuccess(found); else callback.onError(new ErrorResponse(error));
            });
        }, "zendesk-help-center").start();
    }
}
