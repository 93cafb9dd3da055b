// Stand-in for the AndroidPicker (gzu-liyujiang AddressPicker) library: a city read from the
// address JSON file, with its counties.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class CityEntity {
    private final String code;
    private final String name;
    private final List<CountyEntity> countyList = new ArrayList<>();

    public CityEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    @Override
    public String toString() {
        return name;
    }
}
