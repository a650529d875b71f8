// Stand-in for the AMap SDK's AMap controller (the native renderer is not available): keeps the
// overlays (markers, polygons, polylines, heat-map tiles), the camera and the my-location dot of
// one MapView, and draws them plainly onto the view's canvas in Web-Mercator projection over a
// plain base map that shows the places of amap/places.json. Taps reach the marker-click, POI-click
// and map-click listeners; a drag pans the camera. Camera-change and camera-finish listeners are
// called on the main looper after each camera move.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.WeightedLatLng;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    static final int MAP_TYPE_SATELLITE = 2;
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;
    /** Base-map places are drawn (and can be tapped) from this zoom on. */
    private static final float PLACES_ZOOM = 13f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Object> overlays = new java.util.concurrent.CopyOnWriteArrayList<>();   // apps add markers off the main thread
    private CameraPosition camera;
    private int mapType = MAP_TYPE_NORMAL;

    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;
    private final List<OnPOIClickListener> poiClickListeners = new ArrayList<>();
    private boolean cameraEventPending;
    private boolean loaded;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LatLng myLocation;

    private float downX, downY, lastX, lastY;
    private boolean dragging;

    AMap(MapView view) {
        this.view = view;
        double[] p = AMapLocationClient.configuredPosition();
        camera = new CameraPosition(new LatLng(p[0], p[1]), 10f, 0f, 0f);
    }

    // ---- overlays ----

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        redraw();
        return marker;
    }

    /** Adds every marker; with moveToCenter the camera then shows them all. */
    public final ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            bounds.include(o.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        return added;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        overlays.add(polygon);
        redraw();
        return polygon;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        redraw();
        return polyline;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay tile = new TileOverlay(this, options);
        overlays.add(tile);
        redraw();
        return tile;
    }

    /** Removes every marker, shape and tile layer; the my-location dot stays. */
    public final void clear() {
        overlays.clear();
        redraw();
    }

    /** Called by an overlay's remove(). */
    public final void removeOverlay(Object overlay) {
        if (overlays.remove(overlay)) redraw();
    }

    /** Called when an overlay changed. */
    public final void redraw() {
        view.invalidate();
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera, this));
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /** The move completes at once; the callback's onFinish follows on the main looper. */
    public final void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        // durationMs is ignored and onCancel is never called; the SDK animates over durationMs and
        // reports an interrupted animation through onCancel.
        setCamera(update.apply(camera, this));
        if (callback != null) handler.post(callback::onFinish);
    }

    private void setCamera(CameraPosition next) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        LatLng target = next.target != null ? next.target : camera.target;
        // Tilt and bearing are stored but never used when drawing or projecting, so the map stays
        // flat and north-up, unlike the SDK, which tilts and rotates the map.
        camera = new CameraPosition(target, zoom, next.tilt, next.bearing);
        redraw();
        if (!cameraEventPending) {
            cameraEventPending = true;
            handler.post(() -> {
                cameraEventPending = false;
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
            });
        }
    }

    public final Projection getProjection() {
        return projection;
    }

    // ---- Web-Mercator: world x/y in 0..1, screen pixels relative to the camera target ----

    /** World size in pixels at the given zoom: 256 dp tiles. */
    double worldSize(float zoom) {
        return 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    static double worldX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    int width() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    PointF toScreen(LatLng p) {
        double size = worldSize(camera.zoom);
        double dx = (worldX(p.longitude) - worldX(camera.target.longitude));
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        double dy = worldY(p.latitude) - worldY(camera.target.latitude);
        return new PointF((float) (width() / 2.0 + dx * size), (float) (height() / 2.0 + dy * size));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize(camera.zoom);
        double wx = worldX(camera.target.longitude) + (x - width() / 2.0) / size;
        double wy = worldY(camera.target.latitude) + (y - height() / 2.0) / size;
        return fromWorld(wx, Math.max(0, Math.min(1, wy)));
    }

    // ---- settings ----

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int mapType) {
        this.mapType = mapType;
        redraw();
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        redraw();
    }

    public final MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public final void setLocationSource(LocationSource source) {
        if (locationActive && locationSource != null) locationSource.deactivate();
        locationActive = false;
        this.locationSource = source;
        updateLocationSource();
    }

    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateLocationSource();
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private void updateLocationSource() {
        if (locationSource == null) return;
        if (myLocationEnabled && !locationActive) {
            locationActive = true;
            locationSource.activate(this::onMyLocation);
        } else if (!myLocationEnabled && locationActive) {
            locationActive = false;
            locationSource.deactivate();
            myLocation = null;
            redraw();
        }
    }

    private void onMyLocation(Location location) {
        if (location == null || !locationActive) return;
        boolean first = myLocation == null;
        myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        if (first && myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) {
            moveCamera(CameraUpdateFactory.changeLatLng(myLocation));
        }
        redraw();
    }

    void onDestroy() {
        if (locationActive && locationSource != null) locationSource.deactivate();
        locationActive = false;
        handler.removeCallbacksAndMessages(null);
    }

    // ---- listeners ----

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public final void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    public final void addOnPOIClickListener(OnPOIClickListener listener) {
        if (listener != null) poiClickListeners.add(listener);
    }

    /** The view has its size: the map counts as loaded once. */
    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        handler.post(() -> {
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    // ---- touch ----

    boolean onTouchEvent(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
        float x = event.getX(), y = event.getY();
        // Only a one-finger drag and a tap are handled; pinch zoom and rotation gestures, which
        // the SDK supports, do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(x - downX, y - downY) > slop && uiSettings.isScrollGesturesEnabled()) {
                    dragging = true;
                }
                if (dragging) {
                    LatLng target = fromScreen(width() / 2f - (x - lastX), height() / 2f - (y - lastY));
                    camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                    redraw();
                    if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
                } else {
                    tap(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        List<Marker> markers = markersInDrawOrder();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            float[] r = m.isClickable() ? markerRect(m) : null;
            if (r != null && x >= r[0] && x <= r[2] && y >= r[1] && y <= r[3]) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(m);
                return;
            }
        }
        if (!poiClickListeners.isEmpty() && camera.zoom >= PLACES_ZOOM) {
            float radius = 16 * view.getResources().getDisplayMetrics().density;
            for (Places.Place p : Places.all()) {
                PointF s = toScreen(new LatLng(p.lat, p.lng));
                if (Math.hypot(s.x - x, s.y - y) <= radius) {
                    Poi poi = new Poi(p.name, new LatLng(p.lat, p.lng), p.id);
                    for (OnPOIClickListener l : new ArrayList<>(poiClickListeners)) l.onPOIClick(poi);
                    return;
                }
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    // ---- drawing ----

    private List<Marker> markersInDrawOrder() {
        List<Marker> markers = new ArrayList<>();
        for (Object o : overlays) if (o instanceof Marker) markers.add((Marker) o);
        markers.sort((a, b) -> Float.compare(a.getOptions().getZIndex(), b.getOptions().getZIndex()));
        return markers;
    }

    private Bitmap markerBitmap(Marker m) {
        BitmapDescriptor icon = m.getOptions().getIcon();
        return icon != null ? icon.getBitmap(view.getContext()) : null;
    }

    /** left, top, right, bottom of a visible marker's image on screen, or null. */
    private float[] markerRect(Marker m) {
        MarkerOptions o = m.getOptions();
        if (!o.isVisible() || (o.getPosition() == null && m.getPixelPosition() == null)) return null;
        Bitmap b = markerBitmap(m);
        float d = view.getResources().getDisplayMetrics().density;
        float w = b != null ? b.getWidth() : 24 * d, h = b != null ? b.getHeight() : 24 * d;
        PointF p = m.getPixelPosition() != null ? new PointF(m.getPixelPosition().x, m.getPixelPosition().y) : toScreen(o.getPosition());
        float left = p.x - o.getAnchorU() * w, top = p.y - o.getAnchorV() * h;
        return new float[]{left, top, left + w, top + h};
    }

    void draw(Canvas canvas) {
        float d = view.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawBase(canvas, paint, d);
        for (Object o : overlays) if (o instanceof TileOverlay) drawHeat(canvas, ((TileOverlay) o).getOptions().getTileProvider());
        List<Object> shapes = new ArrayList<>();
        for (Object o : overlays) if (o instanceof Polygon || o instanceof Polyline) shapes.add(o);
        shapes.sort((a, b) -> Float.compare(zIndex(a), zIndex(b)));
        for (Object o : shapes) {
            if (o instanceof Polygon) drawPolygon(canvas, paint, (Polygon) o);
            else drawPolyline(canvas, paint, (Polyline) o);
        }
        for (Marker m : markersInDrawOrder()) {
            float[] r = markerRect(m);
            if (r == null) continue;
            Bitmap b = markerBitmap(m);
            if (b != null) {
                canvas.drawBitmap(b, r[0], r[1], null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0x3D, 0x7E, 0xFF));
                canvas.drawCircle((r[0] + r[2]) / 2, (r[1] + r[3]) / 2, (r[2] - r[0]) / 2, paint);
            }
        }
        drawMyLocation(canvas, paint, d);
        if (uiSettings.isScaleControlsEnabled()) drawScale(canvas, paint, d);
    }

    private static float zIndex(Object shape) {
        return shape instanceof Polygon ? ((Polygon) shape).getOptions().getZIndex() : ((Polyline) shape).getOptions().getZIndex();
    }

    private void drawBase(Canvas canvas, Paint paint, float d) {
        // MAP_TYPE_SATELLITE only darkens the plain base map here; the SDK shows satellite
        // imagery.
        boolean satellite = mapType == MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? Color.rgb(0x3B, 0x4A, 0x3A) : Color.rgb(0xF5, 0xF3, 0xEE));
        // Tile grid (256 dp), so panning and zooming show.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(satellite ? Color.rgb(0x4C, 0x5C, 0x4A) : Color.rgb(0xE4, 0xE1, 0xDA));
        double size = worldSize(camera.zoom), tile = 256 * d;
        double ox = (width() / 2.0 - worldX(camera.target.longitude) * size) % tile;
        double oy = (height() / 2.0 - worldY(camera.target.latitude) * size) % tile;
        for (double x = ox; x < width(); x += tile) canvas.drawLine((float) x, 0, (float) x, height(), paint);
        for (double y = oy; y < height(); y += tile) canvas.drawLine(0, (float) y, width(), (float) y, paint);
        if (camera.zoom < PLACES_ZOOM) return;
        paint.setTextSize(11 * d);
        for (Places.Place p : Places.all()) {
            PointF s = toScreen(new LatLng(p.lat, p.lng));
            if (s.x < -50 * d || s.y < -20 * d || s.x > width() + 50 * d || s.y > height() + 20 * d) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(satellite ? Color.rgb(0xDD, 0xDD, 0xDD) : Color.rgb(0x9A, 0x95, 0x8C));
            canvas.drawCircle(s.x, s.y, 3 * d, paint);
            canvas.drawText(p.name, s.x + 5 * d, s.y + 4 * d, paint);
        }
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF s = toScreen(points.get(i));
            if (i == 0) path.moveTo(s.x, s.y);
            else path.lineTo(s.x, s.y);
        }
        if (close) path.close();
        return path;
    }

    private void drawPolygon(Canvas canvas, Paint paint, Polygon polygon) {
        List<LatLng> points = polygon.getPoints();
        if (points.size() < 2) return;
        PolygonOptions o = polygon.getOptions();
        Path path = path(points, true);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(o.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(o.getStrokeWidth());
        paint.setColor(o.getStrokeColor());
        canvas.drawPath(path, paint);
    }

    private void drawPolyline(Canvas canvas, Paint paint, Polyline polyline) {
        List<LatLng> points = polyline.getPoints();
        if (points.size() < 2) return;
        PolylineOptions o = polyline.getOptions();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(o.getWidth());
        paint.setColor(o.getColor());
        paint.setPathEffect(o.isDottedLine() ? new DashPathEffect(new float[]{o.getWidth() * 3, o.getWidth() * 2}, 0) : null);
        canvas.drawPath(path(points, false), paint);
        paint.setPathEffect(null);
    }

    private void drawHeat(Canvas canvas, HeatmapTileProvider provider) {
        if (provider == null) return;
        double max = 0;
        for (WeightedLatLng w : provider.getData()) max = Math.max(max, w.intensity);
        if (max <= 0) return;
        Gradient gradient = provider.getGradient();
        float radius = Math.max(1, provider.getRadius());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (WeightedLatLng w : provider.getData()) {
            PointF s = toScreen(w.latLng);
            int color = gradient.colorAt((float) (w.intensity / max));
            paint.setShader(new RadialGradient(s.x, s.y, radius, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawCircle(s.x, s.y, radius, paint);
        }
    }

    private void drawMyLocation(Canvas canvas, Paint paint, float d) {
        if (myLocation == null || !myLocationStyle.isMyLocationShowing()) return;
        PointF s = toScreen(myLocation);
        BitmapDescriptor icon = myLocationStyle.getMyLocationIcon();
        Bitmap b = icon != null ? icon.getBitmap(view.getContext()) : null;
        if (b != null) {
            canvas.drawBitmap(b, s.x - b.getWidth() / 2f, s.y - b.getHeight() / 2f, null);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(s.x, s.y, 8 * d, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawCircle(s.x, s.y, 6 * d, paint);
    }

    private void drawScale(Canvas canvas, Paint paint, float d) {
        double metersPerPx = Math.cos(Math.toRadians(camera.target.latitude)) * 2 * Math.PI * 6378137 / worldSize(camera.zoom);
        double meters = metersPerPx * 80 * d, nice = 1;
        while (nice * 10 <= meters) nice *= 10;
        nice = meters >= nice * 5 ? nice * 5 : meters >= nice * 2 ? nice * 2 : nice;
        float len = (float) (nice / metersPerPx), x = 12 * d, y = height() - 12 * d;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * d);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(x, y, x + len, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * d);
        canvas.drawText(nice >= 1000 ? (int) (nice / 1000) + " km" : (int) nice + " m", x, y - 4 * d, paint);
    }
}
