/*
 * Jackson binding of one commodity entry with four String fields, name, variety, tname and
 * tvariety, each matched to the JSON key of the same name. Unknown keys are skipped and nulls are
 * left out when written. With no setters, the values come only from Jackson.
 */
package com.talrora.ifarmer.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"name", "variety", "tname", "tvariety"})
public class Ocommoditypojo {

    @JsonProperty("name")
    private String name;
    @JsonProperty("variety")
    private String variety;
    @JsonProperty("tname")
    private String tname;
    @JsonProperty("tvariety")
    private String tvariety;

    public String getName() {
        return name;
    }

    public String getVariety() {
        return variety;
    }

    public String getTname() {
        return tname;
    }

    public String getTvariety() {
        return tvariety;
    }
}
