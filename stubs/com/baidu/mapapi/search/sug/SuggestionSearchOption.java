// Stand-in for the Baidu map search SDK (not served by Maven Central): a suggestion request.
package com.baidu.mapapi.search.sug;

/**
 * 建议检索参数。
 */
public class SuggestionSearchOption {
    private String keyword;

    /**
     * The city to search in. The stand-in holds no place list, so it narrows nothing.
     */
    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    String getKeyword() {
        return keyword;
    }
}
