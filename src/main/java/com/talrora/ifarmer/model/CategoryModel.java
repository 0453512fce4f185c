/*
 * Pairs a category name with an int image value and offers a getter and setter for each.
 */
package com.talrora.ifarmer.model;

public class CategoryModel {

    private String Catname;
    /**
     * Held as an int rather than a String, unlike the image fields of the other models in this
     * package, and it defaults to 0 when the no-arg constructor is used.
     */
    private int Catimage;

    public CategoryModel() {
    }

    public CategoryModel(String catname, int catimage) {
        Catname = catname;
        Catimage = catimage;
    }

    public String getCatname() {
        return Catname;
    }

    public void setCatname(String catname) {
        Catname = catname;
    }

    public int getCatimage() {
        return Catimage;
    }

    public void setCatimage(int catimage) {
        Catimage = catimage;
    }
}
