/*
 * Pairs a dealer name with a mobile number, both held as strings, with a getter and setter for
 * each.
 */
package com.talrora.ifarmer.model;

public class MachineriesModel {

    private String Dealer;
    /**
     * Stored as a String here, unlike the long used in DealersModel and FertilizersModel, so
     * leading zeros and symbols survive and no format is checked.
     */
    private String Mobilenumber;

    public MachineriesModel() {
    }

    public MachineriesModel(String dealer, String mobilenumber) {
        Dealer = dealer;
        Mobilenumber = mobilenumber;
    }

    public String getDealer() {
        return Dealer;
    }

    public void setDealer(String dealer) {
        Dealer = dealer;
    }

    public String getMobilenumber() {
        return Mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        Mobilenumber = mobilenumber;
    }
}
