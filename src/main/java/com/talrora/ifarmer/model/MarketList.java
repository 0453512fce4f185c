/*
 * Holds an image URL, a title and a name, all as strings, with getters but no setters.
 */
package com.talrora.ifarmer.model;

public class MarketList {

    /**
     * No setter exists, so these values come only from the three-argument constructor, and the
     * no-arg constructor leaves all three null.
     */
    private String img_url,title,fname;

    public MarketList() {
    }

    public MarketList(String img_url, String title, String fname) {
        this.img_url = img_url;
        this.title = title;
        this.fname = fname;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getFname() {
        return fname;
    }
}
