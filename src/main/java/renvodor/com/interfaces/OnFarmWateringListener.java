/*
 * Single-method callback, run when watering has ended.
 */
package renvodor.com.interfaces;

public interface OnFarmWateringListener {
    void onWateringEnd();
}
