/*
 * RecyclerView adapter over plain strings that tracks one selected position itself. convert binds
 * each row's text, optional left padding and gravity. It marks a row selected when the row's
 * adapter position equals selectedPosition. Callers must notify the adapter after changing the
 * selection, or rows keep their old state.
 */
package renvodor.com.ui.widget.citypicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.R;

public class StringAdapter extends CommonAdapter<String> {
    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    private int selectedPosition = 0;
    private int paddingLeft = 0;
    private int gravity = Gravity.CENTER_VERTICAL;

    public StringAdapter(Context context, List<String> list) {
        super(context, R.layout.adapter_item_textview, list);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setPaddingLeft(int px) {
        paddingLeft = px;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    public String getSelectedItem() {
        // Returns null when the position is at or past the end of the list, for example position 0
        // on an empty list.
        return selectedPosition < mDatas.size() ? mDatas.get(selectedPosition) : null;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // With 0 the layout's own padding is left as is. Otherwise the top, right and bottom
        // padding are set to 0 along with the new left padding.
        if (paddingLeft != 0) {
            holder.getView(R.id.tv).setPadding(paddingLeft, 0, 0, 0);
        }
        holder.setText(R.id.tv, s);
        holder.getView(R.id.tv).setSelected(selectedPosition == holder.getAdapterPosition());
        ((TextView) holder.getView(R.id.tv)).setGravity(gravity);
    }
}
