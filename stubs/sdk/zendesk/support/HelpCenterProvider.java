// Plain stand-in for the hosted Zendesk Support SDK's help center: no server here, so an article is never found and a search finds nothing.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.util.Collections;
import java.util.List;

public class HelpCenterProvider {
    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        if (callback != null) callback.onError(new ErrorResponse("Help center is not available"));
    }

    public void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback) {
        if (callback != null) callback.onSuccess(Collections.<SearchArticle>emptyList());
    }
}
