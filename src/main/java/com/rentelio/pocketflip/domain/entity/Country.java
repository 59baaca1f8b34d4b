/*
 * Abstract value type holding a country code and name. create builds the concrete class, and
 * typeAdapter supplies the Gson adapter that reads and writes it as {"code","name"}.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Country {
    @SerializedName("code")
    public abstract String code();

    @SerializedName("name")
    public abstract String name();

    public static TypeAdapter<Country> typeAdapter(Gson gson) {
        return new AutoValue_Country.GsonTypeAdapter(gson);
    }

    public static Country create(String code, String name){
        return new AutoValue_Country(code, name);
    }

}
