/*
 * Holds seven string fields for one entry (user name, photo URL, commodity name, image, quantity,
 * price and mobile) with a getter and setter for each. No value is parsed, checked or converted,
 * so quantity and price stay as whatever text was supplied.
 */
package com.talrora.ifarmer.model;

public class BuyModel {
    /**
     * All seven fields are String, so a quantity such as "10" and a price such as "250" are not
     * checked as numbers here, and null is accepted for any of them.
     */
    private String Username,Photourl,Commodityname,Image,Quantity,Price,Mobile;

    /**
     * Leaves every field null until a setter is called.
     */
    public BuyModel() {
    }

    /**
     * Every parameter is a String, so passing arguments in the wrong order still compiles. Keep
     * the order username, photourl, commodityname, image, quantity, price, mobile.
     */
    public BuyModel(String username, String photourl, String commodityname, String image, String quantity, String price, String mobile) {
        this.Username = username;
        this.Photourl = photourl;
        this.Commodityname = commodityname;
        this.Image = image;
        this.Quantity = quantity;
        this.Price = price;
        this.Mobile = mobile;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public String getPhotourl() {
        return Photourl;
    }

    public void setPhotourl(String photourl) {
        this.Photourl = photourl;
    }

    public String getCommodityname() {
        return Commodityname;
    }

    public void setCommodityname(String commodityname) {
        this.Commodityname = commodityname;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        this.Quantity = quantity;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }
}
