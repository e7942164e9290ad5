// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). BubbleLayout: a plain LinearLayout for
// callout views; it keeps the arrow position but draws no bubble outline.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLayout extends LinearLayout {
    private float arrowPosition;

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        return this;
    }

    public float getArrowPosition() {
        return arrowPosition;
    }
}
