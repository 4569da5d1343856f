/*
 * Pairs a background string with the list of sticks placed on it.
 */
package com.easy.cut.cut.cut.model.bean;

import java.util.List;

public class Work {

    public String bg;
    public List<Stick> stickList;

    public Work(String bg, List<Stick> stickList) {
        this.bg = bg;
        this.stickList = stickList;
    }
}
