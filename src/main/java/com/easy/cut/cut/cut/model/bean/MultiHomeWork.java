/*
 * List item that holds either a work or an ad. The constructor used sets exactly one of them and
 * records which in itemType, leaving the other field null.
 */
package com.easy.cut.cut.cut.model.bean;

import com.ad.manager.model.bean.Ad;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import unnamed.CutWork;

public class MultiHomeWork implements MultiItemEntity {

    public final static int TYPE_WORK = 1; //作品
    public final static int TYPE_AD = 2; //广告

    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultiHomeWork(CutWork work) {
        this.work = work;
        this.itemType = TYPE_WORK;
    }

    public MultiHomeWork(Ad ad) {
        this.ad = ad;
        this.itemType = TYPE_AD;
    }

    public CutWork work;
    public Ad ad;
}
