/*
 * Pairs a dealer name with a mobile number that is stored as a long, with a getter and setter for
 * each.
 */
package com.talrora.ifarmer.model;

public class DealersModel {
private String Dealer;
/**
 * Stored as a long, so a leading zero or a '+' prefix cannot be kept. The no-arg constructor
 * leaves it at 0.
 */
private long Mobilenumber;

    public DealersModel(String dealer, long mobilenumber) {
        Dealer = dealer;
        Mobilenumber = mobilenumber;
    }

    public DealersModel() {
    }

    public String getDealer() {
        return Dealer;
    }

    public void setDealer(String dealer) {
        Dealer = dealer;
    }

    public long getMobilenumber() {
        return Mobilenumber;
    }

    public void setMobilenumber(long mobilenumber) {
        Mobilenumber = mobilenumber;
    }
}
