/*
 * Serializable so a list of it can travel inside LoginBean.
 */
package com.sydatra.ssclub.bean;

import java.io.Serializable;

public class DynamicBean implements Serializable {
    private String label; // 逗号分隔的标签

    public String getLabel() {
        return label;
    }
}
