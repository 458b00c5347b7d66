/* Stand-in for DevShapeUtils (com.luliang.shapeutils, not served): a GradientDrawable background builder. */
package com.luliang.shapeutils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DevShapeUtils {
    private final GradientDrawable drawable = new GradientDrawable();
    private float radiusDp;

    public static DevShapeUtils shape(int shapeModel) {
        DevShapeUtils shape = new DevShapeUtils();
        shape.drawable.setShape(shapeModel);
        return shape;
    }

    public DevShapeUtils radius(float radiusDp) {
        this.radiusDp = radiusDp;
        return this;
    }

    public DevShapeUtils solid(int color) {
        drawable.setColor(color);
        return this;
    }

    public void into(View view) {
        drawable.setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
