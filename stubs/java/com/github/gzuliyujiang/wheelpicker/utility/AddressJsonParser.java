// Stand-in for the AndroidPicker (gzu-liyujiang AddressPicker) library: turns the address JSON text
// (an array of provinces, each with a child array of cities, each with a child array of counties)
// into entities. The field names of each level are set through the Builder.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser {
    private final Builder builder;

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        for (JsonElement p : JsonParser.parseString(text).getAsJsonArray()) {
            JsonObject po = p.getAsJsonObject();
            ProvinceEntity province = new ProvinceEntity(string(po, builder.provinceCodeField),
                    string(po, builder.provinceNameField));
            for (JsonElement c : array(po, builder.provinceChildField)) {
                JsonObject co = c.getAsJsonObject();
                CityEntity city = new CityEntity(string(co, builder.cityCodeField), string(co, builder.cityNameField));
                for (JsonElement d : array(co, builder.cityChildField)) {
                    JsonObject dob = d.getAsJsonObject();
                    city.getCountyList().add(new CountyEntity(string(dob, builder.countyCodeField),
                            string(dob, builder.countyNameField)));
                }
                province.getCityList().add(city);
            }
            provinces.add(province);
        }
        return provinces;
    }

    /**
     * Codes may be written as numbers or strings; both come back as text. A missing field is "".
     */
    private static String string(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * A level without children (a missing or null child field) has an empty list.
     */
    private static JsonArray array(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "city";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "area";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
