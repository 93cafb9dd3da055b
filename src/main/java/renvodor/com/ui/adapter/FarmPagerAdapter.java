/*
 * Pages a fixed list of FarmView instances, and each page is the view itself. A view is added to
 * the pager's container when its item is instantiated and removed when it is destroyed, so the
 * same views are reused and never rebuilt.
 */
package renvodor.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import renvodor.com.ui.widget.FarmView;

import java.util.List;

public class FarmPagerAdapter extends PagerAdapter {

    /**
     * Kept as passed in. The page count follows this list's size.
     */
    List<FarmView> farmViewList;

    public FarmPagerAdapter(List<FarmView> farmViewList) {
        this.farmViewList = farmViewList;
    }

    @Override
    public int getCount() {
        return this.farmViewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FarmView viewHolder = farmViewList.get(position);
        // A view can have only one parent, so destroyItem must have removed it before it is added
        // again.
        container.addView(viewHolder);
        return viewHolder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The item key and the page view are the same object.
        return view == object;
    }
}
