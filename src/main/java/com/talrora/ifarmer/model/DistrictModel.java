/*
 * Acts as the Jackson wrapper for JSON whose "districtpojo" key holds a list of Districtpojo
 * entries. Any other top-level keys go into additionalProperties through the any-setter, and the
 * any-getter writes them back out. Because of NON_NULL, a list that was never set is left out of
 * the output.
 */
package com.talrora.ifarmer.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.talrora.ifarmer.pojo.Districtpojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "districtpojo"
})
public class DistrictModel {

    // Defaults to null, so a JSON document without "districtpojo" leaves the getter returning null
    // rather than an empty list.
    @JsonProperty("districtpojo")
    private List<Districtpojo> districtpojo = null;
    // Hidden from normal property mapping. It is filled only by setAdditionalProperty and exposed
    // only by getAdditionalProperties, and it is never null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("districtpojo")
    public List<Districtpojo> getDistrictpojo() {
        return districtpojo;
    }

    @JsonProperty("districtpojo")
    public void setDistrictpojo(List<Districtpojo> districtpojo) {
        this.districtpojo = districtpojo;
    }

    // Returns the map itself, so edits by a caller change what is serialized next.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // For a duplicate key, the last value written wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
