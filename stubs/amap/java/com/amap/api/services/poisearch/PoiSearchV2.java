// Stand-in for the AMap search SDK's PoiSearchV2 (AMap's place search servers are not available):
// searches the place data of amap/places.json (see Places) by keyword, type and city; a bound
// keeps the places within its radius of its centre. Where a centre is given (bound, or query
// location with distance sort, the default) the places come nearest first. Pages count from 1 (0
// and below give page 1). The result reaches the listener on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private LatLonPoint location;
        private boolean distanceSort = true;

        public Query(String query, String category) {
            this(query, category, "");
        }

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public LatLonPoint getLocation() {
            return location;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (query == null) throw new AMapException("无效的参数 - IllegalArgumentException");
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The search runs here on the calling thread, and only the callback is posted; AMap's
        // searchPOIAsyn does the search off the caller's thread.
        PoiResultV2 result = search();
        OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private PoiResultV2 search() {
        List<Places.Place> found = Places.find(query.query, query.category, query.city);
        LatLonPoint centre = bound != null ? bound.center : query.location;
        if (bound != null) {
            found.removeIf(p -> p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) > bound.radiusInMeters);
        }
        if (centre != null && (bound != null || query.distanceSort)) {
            found.sort(Comparator.comparingDouble(p -> p.distanceTo(centre.getLatitude(), centre.getLongitude())));
        }
        int size = query.pageSize > 0 ? query.pageSize : 20;
        int from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItemV2> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) page.add(found.get(i).toPoiItem());
        return new PoiResultV2(page);
    }
}
