// Stand-in for the Baidu map search SDK (not served by Maven Central): the suggestion client.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 建议检索。Nothing remote is asked: every request is answered, posted on the main thread, with
 * the stand-in's known places whose name holds the keyword (KnownPlaces).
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
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (PoiInfo poi : KnownPlaces.named(option.getKeyword())) {
            found.add(new SuggestionResult.SuggestionInfo(poi.name, poi.address, poi.location));
        }
        final SuggestionResult result = new SuggestionResult(found);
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
