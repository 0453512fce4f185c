/*
 * Jackson binding of a JSON object with a single market field. Unknown fields are ignored, and a
 * null market is omitted on output. With no setter, Jackson fills the field directly.
 */
package com.talrora.ifarmer.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"market"})
public class Marketpojo {

    @JsonProperty("market")
    private String market;

    public String getMarket() {
        return market;
    }
}
