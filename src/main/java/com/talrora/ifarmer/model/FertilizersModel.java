/*
 * Pairs an agency name with a mobile number that is stored as a long, with a getter and setter for
 * each.
 */
package com.talrora.ifarmer.model;

public class FertilizersModel {

    private String Agency_name;
    /**
     * Stored as a long, so a leading zero or a '+' is lost. When the no-arg constructor is used,
     * it stays 0 until setMobilenumber is called.
     */
    private long Mobilenumber;

    public FertilizersModel() {
    }

    public FertilizersModel(String agency_name, long mobilenumber) {
        Agency_name = agency_name;
        Mobilenumber = mobilenumber;
    }

    public String getAgency_name() {
        return Agency_name;
    }

    public void setAgency_name(String agency_name) {
        Agency_name = agency_name;
    }

    public long getMobilenumber() {
        return Mobilenumber;
    }

    public void setMobilenumber(long mobilenumber) {
        Mobilenumber = mobilenumber;
    }
}
