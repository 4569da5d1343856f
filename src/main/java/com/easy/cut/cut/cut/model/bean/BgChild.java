/*
 * Wraps one list of background beans, stored by reference.
 */
package com.easy.cut.cut.cut.model.bean;

import java.util.List;

public class BgChild {

    public List<BgBean> list;

    public BgChild(List<BgBean> list) {
        this.list = list;
    }
}
