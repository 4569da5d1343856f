/*
 * One cell of a multi-type background list. getItemType returns one of the TYPE constants, and the
 * constructor used picks it: no arguments gives the gallery entry, a path plus bean gives a local
 * one, and a bean alone gives a remote one.
 */
package com.easy.cut.cut.cut.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Background implements MultiItemEntity {

        public final static int TYPE_GALLERY = 1; //获取本地相册的背景
        public final static int TYPE_BG_LOCAL = 2; //本地已下载
        public final static int TYPE_BG_REMOTE = 3; //远程，需要下载到本地

        /**
         * No constructor sets this value; it is reached only through setItemType.
         */
        public final static int TYPE_BG_DOWNLOADING = 4; //监听下载

        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public Background() {
            itemType = Background.TYPE_GALLERY;
        }

        public String localPath;
        public BgBean bgBean;

        public Background(String localPath, BgBean bgBean) {
            this.localPath = localPath;
            this.bgBean = bgBean;
            this.itemType = Background.TYPE_BG_LOCAL;
        }

        public Background(BgBean bgBean) {
            this.bgBean = bgBean;
            this.itemType = Background.TYPE_BG_REMOTE;
        }

        /**
         * Both start at 0 and nothing in this class changes them.
         */
        public long curValue,maxValue;
}
