package renvodor.com.entity.farm;

import java.io.Serializable;

import renvodor.com.utils.AppUtils;

/**
 * A plant growing on the farm. Its kind (source_id, 1 to 9) picks the image and the size drawn on
 * the land.
 */
public class PlantBean implements Serializable {

    private int source_id;
    private String name;
    private String total_release;
    private String access_point;
    private String remaining_point;

    public String getName() {
        return name;
    }

    /**
     * Seeds this plant yields in all.
     */
    public String getTotal_release() {
        return total_release;
    }

    /**
     * Seeds already harvested by watering.
     */
    public String getAccess_point() {
        return access_point;
    }

    /**
     * Seeds still to be harvested.
     */
    public String getRemaining_point() {
        return remaining_point;
    }

    /**
     * Image of this kind of plant; unknown kinds get the largest image.
     */
    public int getPlantImg() {
        return AppUtils.getFinalLevelImg(source_id);
    }

    /**
     * Drawn width and height in dp: 40dp for kind 1, 5dp more for each higher kind, up to 80dp.
     */
    public int[] getWidthAndHeightDp() {
        int level = source_id < 1 || source_id > 9 ? 9 : source_id;
        int size = 40 + (level - 1) * 5;
        return new int[]{size, size};
    }

    /**
     * How far the plant is pushed down past the land point, so that it stands in the soil.
     */
    public int getExtraTopSpaceDp() {
        return 10;
    }
}
