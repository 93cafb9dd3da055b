/*
 * Mirrors the nesting of the province data: a province has a name and cities, and each city has a
 * name and its area names as plain strings. The fields are private with getters only.
 */
package renvodor.com.ui.widget.citypicker;

import java.util.List;

/**
 * assets/province.json里的一个省：名称和下属城市，每个城市带区县名称列表
 */
public class ProvinceEntity {
    private String name;
    private List<CityEntity> city;

    public String getName() {
        return name;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public static class CityEntity {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
