/*
 * Static helper for a linear membership test on int arrays. The class cannot be instantiated.
 */
package com.torsatra.liveness.utils;

/**
 * 数组工具
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * 数组中是否有这个值，数组为null时返回false
     */
    public static boolean contains(int[] array, int value) {
        if (array == null) {
            return false;
        }
        // The scan stops at the first match, so duplicates don't matter, and an empty array
        // returns false.
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
