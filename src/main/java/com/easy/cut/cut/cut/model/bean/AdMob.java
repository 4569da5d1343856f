/*
 * Serializable holder for ad settings: three flags for banner, insert and rewarded ads, two long
 * offset times, a list of version-name strings and an int type. Fields are public and also
 * reachable through getters and setters named after the snake_case fields. toString prints every
 * field for logging.
 */
package com.easy.cut.cut.cut.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdMob implements Serializable {

    public boolean show_banner;
    public boolean show_insert_ad;
    public boolean show_rewarded_ad;
    /**
     * This class fixes no unit for either offset time; it only stores the numbers.
     */
    public long insert_ad_offset_time;
    public long rewarded_ad_offset_time;
    /**
     * Kept by reference: the setter and the constructor keep the caller's list and the getter
     * hands back that same list, so changes on either side are shared.
     */
    public java.util.ArrayList<String> block_ad_version_name;
    public int type;

    /**
     * Leaves the flags false, both times 0, type 0 and the version list null, so readers of the
     * list must handle null.
     */
    public AdMob() {
    }

    public boolean isShow_banner() {
        return show_banner;
    }

    public void setShow_banner(boolean show_banner) {
        this.show_banner = show_banner;
    }

    public boolean isShow_insert_ad() {
        return show_insert_ad;
    }

    public void setShow_insert_ad(boolean show_insert_ad) {
        this.show_insert_ad = show_insert_ad;
    }

    public boolean isShow_rewarded_ad() {
        return show_rewarded_ad;
    }

    public void setShow_rewarded_ad(boolean show_rewarded_ad) {
        this.show_rewarded_ad = show_rewarded_ad;
    }

    public long getInsert_ad_offset_time() {
        return insert_ad_offset_time;
    }

    public void setInsert_ad_offset_time(long insert_ad_offset_time) {
        this.insert_ad_offset_time = insert_ad_offset_time;
    }

    public long getRewarded_ad_offset_time() {
        return rewarded_ad_offset_time;
    }

    public void setRewarded_ad_offset_time(long rewarded_ad_offset_time) {
        this.rewarded_ad_offset_time = rewarded_ad_offset_time;
    }

    public ArrayList<String> getBlock_ad_version_name() {
        return block_ad_version_name;
    }

    public void setBlock_ad_version_name(ArrayList<String> block_ad_version_name) {
        this.block_ad_version_name = block_ad_version_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A null version list prints as null; otherwise the list's own toString shows its elements
        // in brackets.
        return "AdMob{" +
                "show_banner=" + show_banner +
                ", show_insert_ad=" + show_insert_ad +
                ", show_rewarded_ad=" + show_rewarded_ad +
                ", insert_ad_offset_time=" + insert_ad_offset_time +
                ", rewarded_ad_offset_time=" + rewarded_ad_offset_time +
                ", block_ad_version_name=" + block_ad_version_name +
                ", type=" + type +
                '}';
    }

    /**
     * Assigns all seven fields in declaration order, keeping the list itself rather than a copy.
     */
    public AdMob(boolean show_banner, boolean show_insert_ad, boolean show_rewarded_ad, long insert_ad_offset_time, long rewarded_ad_offset_time, ArrayList<String> block_ad_version_name, int type) {
        this.show_banner = show_banner;
        this.show_insert_ad = show_insert_ad;
        this.show_rewarded_ad = show_rewarded_ad;
        this.insert_ad_offset_time = insert_ad_offset_time;
        this.rewarded_ad_offset_time = rewarded_ad_offset_time;
        this.block_ad_version_name = block_ad_version_name;
        this.type = type;
    }
}
