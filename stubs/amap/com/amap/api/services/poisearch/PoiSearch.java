// Stand-in for AMap search PoiSearch: GET <amap.search.url>/v3/place/text?keywords=&types=&city=&offset=&page=
// (page counts from 1) answered with {"status":"1","count":"N","pois":[{"name":..}]} (see SearchClient).
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchClient;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * No code here calls this; in the AMap SDK it answers searchPOIIdAsyn, which this stub
         * lacks.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, type, city;
        private int pageSize = 20, pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public int getPageSize() { return pageSize; }
        public void setPageSize(int v) { pageSize = v; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int v) { pageNum = v; }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (query == null) throw new AMapException("query is null");
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Query q = query;
        int size = Math.max(1, q.pageSize);
        SearchClient.get("/v3/place/text?keywords=" + SearchClient.q(q.keyword) + "&types=" + SearchClient.q(q.type)
                + "&city=" + SearchClient.q(q.city) + "&offset=" + size + "&page=" + (q.pageNum + 1), (body, rCode) -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            JSONArray arr = body == null ? null : body.optJSONArray("pois");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject p = arr.optJSONObject(i);
                if (p != null) pois.add(new PoiItem(p.optString("name")));
            }
            int count = body == null ? 0 : body.optInt("count", pois.size());
            if (listener != null) listener.onPoiSearched(new PoiResult(q, pois, (count + size - 1) / size), rCode);
        });
    }
}
