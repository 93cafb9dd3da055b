/*
 * Holds an image URL and its size, working out width and height lazily from a "WxH" size string,
 * with defaults of 360 by 280. The getters cache the parsed numbers in the width and height fields
 * on first use, and getImageWrapWH builds on the getters to fit the image into a bounding box.
 */
package renvodor.com.entity;

import java.io.Serializable;

/**
 * 图片尺寸信息
 *
 */
public class ImageBean implements Serializable {

    private String icon;//url

    private String size; //尺寸信息，格式为 宽x高

    /**
     * 没有信息时候的默认宽高
     */
    public static final int DEFALT_IMAGE_WITH = 360;
    /**
     * 没有信息时候的默认宽高
     */
    public static final int DEFALT_IMAGE_HEIGHT = 280;
    private int width;

    private int height;

    public String getImgUrl() {
        return icon;
    }

    /**
     * A positive cached width is returned as is; otherwise the size string is parsed, which fills
     * both fields. If parsing fails, 360 is returned but not stored, so the parse is tried again
     * on every later call.
     */
    public int getWidth() {
        if (width > 0) {
            return width;
        } else {
            if (praseSize()) {
                return width;
            } else {
                return DEFALT_IMAGE_WITH;
            }
        }
    }

    public int getHeight() {
        if (height > 0) {
            return height;
        } else {
            if (praseSize()) {
                return height;
            } else {
                return DEFALT_IMAGE_HEIGHT;

            }
        }
    }

    private boolean praseSize() {
        if (size == null || size.length() <= 0) {
            return false;
        }

        try {
            // "720x1280" gives width 720 and height 1280; text with no "x" makes split[1] throw,
            // and the method then returns false with neither field set.
            String split[] = size.split("x");
            int parsedWidth = Integer.parseInt(split[0]);
            height = Integer.parseInt(split[1]);
            // Zero or negative parsed values are swapped for the defaults, so after a true return
            // both fields are positive.
            width = parsedWidth;
            if (width <= 0) {
                width = DEFALT_IMAGE_WITH;
            }
            if (height <= 0) {
                height = DEFALT_IMAGE_HEIGHT;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 计算图片的真实显示范围
     *
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public int[] getImageWrapWH(int maxWidth, int maxHeight) {
        int width = Math.min(getWidth(), maxWidth);
        if (width == 0) {
            width = DEFALT_IMAGE_WITH;
        }
        // Height is scaled to keep the aspect ratio, using integer division: 720x1280 with
        // maxWidth 360 gives width 360 and height 1280*360/720 = 640, which is then capped at
        // maxHeight. Capping the height does not shrink the width, so a tight maxHeight changes
        // the ratio.
        int height = getHeight() * width / getWidth();
        int h = Math.min(height, maxHeight);
        return new int[]{width, h};
    }
}
