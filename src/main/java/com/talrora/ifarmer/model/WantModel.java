/*
 * Holds five strings (user name, photo URL, commodity name, quantity and mobile), with a getter
 * and setter for each. Compared with BuyModel, it has no image or price field.
 */
package com.talrora.ifarmer.model;

public class WantModel {

    /**
     * Quantity and mobile are plain text, so a value like "5 kg" is accepted unchanged and no
     * numeric checks happen.
     */
    private String Username,Photourl,Commodityname,Quantity,Mobile;

    public WantModel() {
    }

    /**
     * The five String parameters must stay in this order, because a mix-up still compiles and
     * silently stores values in the wrong fields.
     */
    public WantModel(String username, String photourl, String commodityname, String quantity, String mobile) {
        Username = username;
        Photourl = photourl;
        Commodityname = commodityname;
        Quantity = quantity;
        Mobile = mobile;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPhotourl() {
        return Photourl;
    }

    public void setPhotourl(String photourl) {
        Photourl = photourl;
    }

    public String getCommodityname() {
        return Commodityname;
    }

    public void setCommodityname(String commodityname) {
        Commodityname = commodityname;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
