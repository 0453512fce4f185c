/*
 * Jackson binding of one market entry: qty, unit, price and datedt, each read from the JSON key of
 * the same name. All four are Strings, so quantity and price stay text until parsed. Unknown keys
 * are ignored and nulls are omitted on output.
 */
package com.talrora.ifarmer.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"qty", "unit", "price", "datedt"})
public class Omarketpojo {

    @JsonProperty("qty")
    private String qty;
    @JsonProperty("unit")
    private String unit;
    @JsonProperty("price")
    private String price;
    @JsonProperty("datedt")
    private String datedt;

    public String getQty() {
        return qty;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public String getDatedt() {
        return datedt;
    }
}
