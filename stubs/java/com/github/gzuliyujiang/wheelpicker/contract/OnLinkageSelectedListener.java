// Stand-in for the AndroidPicker (gzu-liyujiang WheelPicker) library: called whenever one of the
// three linked columns changes, with the item now selected in each column.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {

    void onLinkageSelected(Object first, Object second, Object third);
}
