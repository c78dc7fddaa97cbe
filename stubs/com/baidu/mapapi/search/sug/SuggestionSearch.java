// Stand-in for the Baidu map search SDK (not served by Maven Central): the suggestion client.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * 建议检索。Nothing remote is asked and no place list is held, so every request is answered,
 * posted on the main thread, with an empty suggestion list.
 */
public class SuggestionSearch {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * @return false when the request has no keyword or this search was destroyed
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.getKeyword() == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult(new ArrayList<SuggestionResult.SuggestionInfo>());
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
