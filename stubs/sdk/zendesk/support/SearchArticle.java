// Plain stand-in for the hosted Zendesk Support SDK's search hit.
package zendesk.support;

public class SearchArticle {
    private final Article article;

    public SearchArticle(Article article) { this.article = article; }

    public Article getArticle() { return article; }
}
