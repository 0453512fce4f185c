/*
 * Holds a display name, a profile picture string and a uid, with a getter and setter for each.
 */
package com.talrora.ifarmer.model;

public class UserModel {
    private String Display_name;
    private String Profile_pic;
    /**
     * Not checked for null, empty or uniqueness here, so any such rule has to be enforced by
     * callers.
     */
    private String uid;


    public UserModel() {
    }

    /**
     * All three arguments are Strings and are assigned in the order display_name, profile_pic,
     * uid. Swapping them still compiles.
     */
    public UserModel(String display_name, String profile_pic, String uid) {
        Display_name = display_name;
        Profile_pic = profile_pic;
        this.uid = uid;
    }

    public String getDisplay_name() {
        return Display_name;
    }

    public void setDisplay_name(String display_name) {
        Display_name = display_name;
    }

    public String getProfile_pic() {
        return Profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        Profile_pic = profile_pic;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
