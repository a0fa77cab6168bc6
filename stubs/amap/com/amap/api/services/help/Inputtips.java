// Stand-in for AMap search Inputtips: GET <amap.search.url>/v3/assistant/inputtips?keywords=&city=
// answered with {"status":"1","tips":[{"name":..,"district":..}]} (see SearchClient).
package com.amap.api.services.help;

import android.content.Context;
import com.amap.api.services.core.SearchClient;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        SearchClient.get("/v3/assistant/inputtips?keywords=" + SearchClient.q(query.keyword) + "&city=" + SearchClient.q(query.city),
                (body, rCode) -> {
                    List<Tip> tips = new ArrayList<>();
                    JSONArray arr = body == null ? null : body.optJSONArray("tips");
                    for (int i = 0; arr != null && i < arr.length(); i++) {
                        JSONObject t = arr.optJSONObject(i);
                        // Only name and district are read; the AMap SDK's Tip also carries values
                        // such as poiID, adcode and a point, which this stub's Tip lacks.
                        if (t != null) tips.add(new Tip(t.optString("name"), t.optString("district")));
                    }
                    if (listener != null) listener.onGetInputtips(tips, rCode);
                });
    }
}
