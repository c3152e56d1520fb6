/*
 * Stand-in for the ad SDK of the same package, which no registry reachable here serves. An ad
 * service is not rebuilt: with no ad network here nothing ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view standing where a banner would show; it takes no room. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 0×0 here; the SDK's AdView measures to its ad size.
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
