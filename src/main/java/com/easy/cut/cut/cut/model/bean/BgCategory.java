/*
 * Serializable category entry pairing a display title with two int ids, all set once in the
 * constructor.
 */
package com.easy.cut.cut.cut.model.bean;

import java.io.Serializable;

public class BgCategory implements Serializable {
    public String title;
    public int titleId,childId;

    public BgCategory(String title, int titleId, int childId) {
        this.title = title;
        this.titleId = titleId;
        this.childId = childId;
    }
}
