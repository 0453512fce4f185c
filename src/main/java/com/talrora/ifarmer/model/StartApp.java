/*
 * Holds two title and description pairs, one set with the en_ prefix and one with the ta_ prefix,
 * together with an int logo and an activity string. The fields are public and also have getters
 * and setters. No constructor is declared, so new instances start with null strings and a logo of
 * 0 until the values are assigned.
 */
package com.talrora.ifarmer.model;

public class StartApp {

    /**
     * The fields are public, so code can bypass the getters and setters below; both routes read
     * and write the same storage.
     */
    public String en_title;
    public String en_desc;
    public String ta_title;
    public String ta_desc;
    /**
     * An int, which defaults to 0 when it is never set.
     */
    public int logo;
    /**
     * Held as plain text with no checking that it names anything.
     */
    public String activity;

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getEn_desc() {
        return en_desc;
    }

    public void setEn_desc(String en_desc) {
        this.en_desc = en_desc;
    }

    public String getTa_title() {
        return ta_title;
    }

    public void setTa_title(String ta_title) {
        this.ta_title = ta_title;
    }

    public String getTa_desc() {
        return ta_desc;
    }

    public void setTa_desc(String ta_desc) {
        this.ta_desc = ta_desc;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
