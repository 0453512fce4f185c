/*
 * Binds a JSON object whose "marketpojo" key is an array of Marketpojo items. Jackson fills the
 * list from that key and passes every other key to the any-setter, which stores it in
 * additionalProperties. On output, the any-getter writes those keys back alongside the list, and
 * NON_NULL skips the list when it is null.
 */
package com.talrora.ifarmer.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.talrora.ifarmer.pojo.Marketpojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "marketpojo"
})
public class MarketModel {

    // Null until set, so callers must handle a null list when the key was absent from the JSON.
    @JsonProperty("marketpojo")
    private List<Marketpojo> marketpojo = null;
    // Never null. It is kept out of normal mapping and reached through the any-getter and
    // any-setter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("marketpojo")
    public List<Marketpojo> getMarketpojo() {
        return marketpojo;
    }

    @JsonProperty("marketpojo")
    public void setMarketpojo(List<Marketpojo> marketpojo) {
        this.marketpojo = marketpojo;
    }

    // Returns the live map, so a caller's changes flow into the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // If the same key arrives twice, the second value overwrites the first.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
