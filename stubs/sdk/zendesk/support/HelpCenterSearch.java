// Plain stand-in for the hosted Zendesk Support SDK's search query.
package zendesk.support;

public class HelpCenterSearch {
    private final String query;

    HelpCenterSearch(String query) { this.query = query; }

    public String getQuery() { return query; }

    public static class Builder {
        private String query;

        /**
         * Only a query is kept; the SDK's search builder also takes labels, categories, sections,
         * locale and paging.
         */
        public Builder withQuery(String query) { this.query = query; return this; }

        public HelpCenterSearch build() { return new HelpCenterSearch(query); }
    }
}
