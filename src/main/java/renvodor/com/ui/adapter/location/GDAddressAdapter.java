/*
 * Lists CustomLocation results with each POI's title and an address made from city name, area name
 * and snippet. The title view's selected state marks the one row at selectedPosition.
 */
package renvodor.com.ui.adapter.location;

import android.content.Context;

import renvodor.com.entity.location.CustomLocation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.R;

public class GDAddressAdapter extends CommonAdapter<CustomLocation> {

    /**
     * Starts at 0, so the first row is selected by default. No range check is made.
     */
    private int selectedPosition = 0;

    public GDAddressAdapter(Context context, List<CustomLocation> datas) {
        super(context, R.layout.item_address_desc, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CustomLocation customLocation, int position) {
        holder.setText(R.id.tv_tip, customLocation.getPoiItem().getTitle());
        // The parts are joined with no separator. For example, "A", "B" and "C" give "ABC", and a
        // null part appears as "null".
        holder.setText(R.id.tv_address, customLocation.getPoiItem().getCityName
                () + customLocation.getPoiItem().getAdName() + customLocation.getPoiItem().getSnippet());
        holder.getView(R.id.tv_tip).setSelected(position == selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. The caller must notify the adapter before the rows redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
