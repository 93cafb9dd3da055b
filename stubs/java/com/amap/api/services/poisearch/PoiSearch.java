// Stand-in for the AMap (Gaode) search SDK: keyword search for places. The AMap search service is
// not reachable here, so places come from the data file amap/pois.json on the class path (an
// array of {title, snippet, province, city, district, lat, lng}). The search runs on its own
// thread and answers on the main thread, as the SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearch {
    private static final String TAG = "PoiSearch";
    private static final String DATA_FILE = "amap/pois.json";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * What to look for: a keyword, a category (not used by the stand-in's data) and the city to
     * look in (a city name, with or without its suffix; empty for everywhere).
     */
    public static class Query {
        private static final int PAGE_SIZE = 20;

        private final String queryString;
        private final String ctgr;
        private final String city;

        public Query(String queryString, String ctgr, String city) {
            this.queryString = queryString;
            this.ctgr = ctgr;
            this.city = city;
        }
    }

    /**
     * The SDK throws when the user has not agreed to its privacy terms; the stand-in sends nothing
     * anywhere and never throws.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers with up to 20 places whose name or address holds the keyword, in the query's city.
     * No query, or one with neither keyword nor category (the SDK needs one of them), gives
     * CODE_AMAP_CLIENT_INVALID_PARAMETER; an unreadable data file gives
     * CODE_AMAP_CLIENT_UNKNOWN_ERROR; both without a result.
     */
    public void searchPOIAsyn() {
        Query current = query;
        OnPoiSearchListener currentListener = listener;
        new Thread(() -> {
            PoiResult result = null;
            int code;
            if (current == null || (TextUtils.isEmpty(current.queryString) && TextUtils.isEmpty(current.ctgr))) {
                code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            } else {
                try {
                    result = new PoiResult(search(current));
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "cannot read " + DATA_FILE, e);
                    code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
                }
            }
            PoiResult answer = result;
            int answerCode = code;
            handler.post(() -> {
                if (currentListener != null) {
                    currentListener.onPoiSearched(answer, answerCode);
                }
            });
        }, TAG).start();
    }

    private static ArrayList<PoiItem> search(Query query) throws IOException {
        ArrayList<PoiItem> found = new ArrayList<>();
        InputStream in = PoiSearch.class.getClassLoader().getResourceAsStream(DATA_FILE);
        if (in == null) {
            throw new IOException(DATA_FILE + " not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject poi = element.getAsJsonObject();
                String title = poi.get("title").getAsString();
                String snippet = poi.get("snippet").getAsString();
                String city = poi.get("city").getAsString();
                boolean keywordMatches = TextUtils.isEmpty(query.queryString)
                        || title.contains(query.queryString) || snippet.contains(query.queryString);
                boolean cityMatches = TextUtils.isEmpty(query.city) || city.startsWith(query.city);
                if (keywordMatches && cityMatches) {
                    found.add(new PoiItem(new LatLonPoint(poi.get("lat").getAsDouble(), poi.get("lng").getAsDouble()),
                            title, snippet, poi.get("province").getAsString(), city,
                            poi.get("district").getAsString()));
                    if (found.size() == Query.PAGE_SIZE) {
                        break;
                    }
                }
            }
        }
        return found;
    }
}
