/*
 * Jackson binding of one price record: where it was sold (state, district, market), what was sold
 * (commodity, variety), when it arrived, and three prices. Every field is a String, prices
 * included, so callers must parse them before comparing. Unknown JSON fields are skipped and null
 * fields are omitted on output. With no setters, only Jackson fills the fields.
 */
package com.talrora.ifarmer.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"state", "district", "commodity", "variety", "arrival_date", "market", "min_price", "max_price", "modal_price"})
public class Commoditypojo {

    @JsonProperty("state")
    private String state;
    @JsonProperty("district")
    private String district;
    @JsonProperty("commodity")
    private String commodity;
    @JsonProperty("variety")
    private String variety;
    // The JSON keys use underscores, so each field names its key explicitly. Renaming the Java
    // field keeps parsing intact, but changing the annotation does not.
    @JsonProperty("arrival_date")
    private String arrivalDate;
    @JsonProperty("market")
    private String market;
    @JsonProperty("min_price")
    private String minPrice;
    @JsonProperty("max_price")
    private String maxPrice;
    @JsonProperty("modal_price")
    private String modalPrice;

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getCommodity() {
        return commodity;
    }

    public String getVariety() {
        return variety;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getMarket() {
        return market;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getModalPrice() {
        return modalPrice;
    }
}
