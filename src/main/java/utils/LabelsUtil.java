/*
 * Picks one of five colours from a label name's hash.
 */
package utils;

import android.graphics.Color;

/**
 * 标签背景色：同一个标签名总是同一种颜色
 */
public class LabelsUtil {
    private static final LabelsUtil instance = new LabelsUtil();
    private static final String[] COLORS = {"#FF8A9B", "#FFB74D", "#81C784", "#64B5F6", "#BA68C8"};

    public static LabelsUtil getInstance() {
        return instance;
    }

    public int getLabelsCByName(String name) {
        // The remainder lies in -4..4, and Math.abs keeps the index in 0..4 even for negative
        // hashes.
        return Color.parseColor(COLORS[Math.abs(name.hashCode() % COLORS.length)]);
    }
}
