// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// a plain view holding one GoogleMap; the lifecycle calls are accepted and getMapAsync hands the
// map over on the main thread. It holds the built-in my-location button (tag
// "GoogleMapMyLocationButton") that the app hides and clicks through its own button, and the
// logo (tag "GoogleWatermark") that screens move with its margins.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final ImageView myLocationButton;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        myLocationButton = new ImageView(context);
        myLocationButton.setTag("GoogleMapMyLocationButton");
        myLocationButton.setVisibility(View.GONE);
        myLocationButton.setOnClickListener(v -> map.performMyLocationButtonClick());
        addView(myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The logo (tag "GoogleWatermark") sits in a RelativeLayout at the bottom start; screens move it by
        // changing its RelativeLayout margins.
        android.widget.RelativeLayout watermarkHolder = new android.widget.RelativeLayout(context);
        ImageView watermark = new ImageView(context);
        watermark.setTag("GoogleWatermark");
        android.widget.RelativeLayout.LayoutParams watermarkParams = new android.widget.RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        watermarkParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
        watermarkParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_START);
        watermarkHolder.addView(watermark, watermarkParams);
        addView(watermarkHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showMyLocationButton(boolean show) {
        myLocationButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}
}
