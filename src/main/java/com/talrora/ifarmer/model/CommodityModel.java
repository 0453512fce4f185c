/*
 * Serves as a Jackson binding target for a JSON object whose "commoditypojo" key holds an array of
 * Commoditypojo entries. When JSON is read, that array fills the list, and the any-setter collects
 * every other top-level key into a map. When JSON is written, the any-getter puts those extra keys
 * back at the top level, and NON_NULL drops the list if it is null.
 */
package com.talrora.ifarmer.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.talrora.ifarmer.pojo.Commoditypojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "commoditypojo"
})
public class CommodityModel {

    // Starts null, not empty, so callers see null until the setter runs or the JSON contains the
    // key. While it is null, serialization omits the key entirely.
    @JsonProperty("commoditypojo")
    private List<Commoditypojo> commoditypojo = null;
    // Excluded from normal property handling and reached only through the any-getter and
    // any-setter below. It is created eagerly, so it is never null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("commoditypojo")
    public List<Commoditypojo> getCommoditypojo() {
        return commoditypojo;
    }

    @JsonProperty("commoditypojo")
    public void setCommoditypojo(List<Commoditypojo> commoditypojo) {
        this.commoditypojo = commoditypojo;
    }

    // Returns the live map rather than a copy, so changes a caller makes here appear in later
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key replaces the earlier value, because HashMap.put keeps only the last one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
