/*
 * Holds a title, a description and an image as strings, with a getter and setter for each and no
 * validation.
 */
package com.talrora.ifarmer.model;

public class PostModel {

    /**
     * All three default to null with the no-arg constructor and stay null until the matching
     * setter is called.
     */
    private String Title,Desc,Image;

    public PostModel() {
    }

    /**
     * Every parameter is a String, so the order title, desc, image must be kept by callers,
     * because a swapped order still compiles.
     */
    public PostModel(String title, String desc, String image) {
        Title = title;
        Desc = desc;
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
