/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pins on the map: drawn as dots over the map view, and a tap on one calls the click listeners. */
public class SymbolManager {
    private final MapView mapView;
    private final MapboxMap map;
    private final List<Symbol> symbols = new ArrayList<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final SymbolLayer layer;
    private Boolean iconAllowOverlap = false;
    private String iconRotationAlignment;
    private long nextId;

    /**
     * The style argument is ignored here: Mapbox adds its symbol source and layer to the style,
     * while this stub only adds a view over the map that draws the pins and takes taps on them.
     */
    public SymbolManager(MapView mapView, MapboxMap map, Style style) {
        this.mapView = mapView;
        this.map = map;
        this.layer = new SymbolLayer(mapView.getContext());
        mapView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public List<Symbol> create(List<SymbolOptions> options) {
        List<Symbol> created = new ArrayList<>();
        for (SymbolOptions option : options) {
            Symbol symbol = new Symbol(nextId++, option);
            symbols.add(symbol);
            created.add(symbol);
        }
        layer.invalidate();
        return created;
    }

    public List<Symbol> getAnnotations() {
        return Collections.unmodifiableList(symbols);
    }

    public void deleteAll() {
        symbols.clear();
        layer.invalidate();
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(OnSymbolClickListener listener) {
        clickListeners.remove(listener);
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    /**
     * This stub only stores the value, and the rotation alignment below, and nothing reads either
     * when drawing, whereas Mapbox applies both as properties of its symbol layer.
     */
    public void setIconAllowOverlap(Boolean iconAllowOverlap) {
        this.iconAllowOverlap = iconAllowOverlap;
    }

    public String getIconRotationAlignment() {
        return iconRotationAlignment;
    }

    public void setIconRotationAlignment(String iconRotationAlignment) {
        this.iconRotationAlignment = iconRotationAlignment;
    }

    public void onDestroy() {
        symbols.clear();
        clickListeners.clear();
        mapView.removeView(layer);
    }

    private final class SymbolLayer extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private Symbol pressed;

        SymbolLayer(Context context) {
            super(context);
            radius = 8 * context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        }

        /** Centre of the pin's dot: with a bottom anchor the dot sits above its point. */
        private PointF centre(Symbol symbol) {
            PointF point = map.getProjection().toScreenLocation(symbol.getLatLng());
            if ("bottom".equals(symbol.getIconAnchor())) {
                point.y -= radius * symbol.getIconSize();
            }
            return point;
        }

        private Symbol symbolAt(float x, float y) {
            Symbol hit = null;
            float best = Float.MAX_VALUE;
            for (Symbol symbol : symbols) {
                PointF c = centre(symbol);
                float d = (float) Math.hypot(c.x - x, c.y - y);
                if (d <= radius * symbol.getIconSize() * 2 && d < best) {
                    best = d;
                    hit = symbol;
                }
            }
            return hit;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Each pin is drawn as a red dot sized by the icon size; the icon image that Mapbox
            // draws is ignored.
            for (Symbol symbol : symbols) {
                PointF c = centre(symbol);
                canvas.drawCircle(c.x, c.y, radius * symbol.getIconSize(), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pressed = symbolAt(event.getX(), event.getY());
                    return pressed != null;
                case MotionEvent.ACTION_UP:
                    Symbol symbol = symbolAt(event.getX(), event.getY());
                    if (symbol != null && symbol == pressed) {
                        performClick();
                        for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
                            listener.onAnnotationClick(symbol);
                        }
                    }
                    pressed = null;
                    return true;
                default:
                    return pressed != null;
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
