/*
 * Pages a list of drawable resource ids. Each page is a frame that fills the pager and holds one
 * ImageView of fixed size. Pages are built fresh in instantiateItem and removed in destroyItem,
 * and the returned frame serves as the item key.
 */
package renvodor.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Pixel size given to every image, together with imgHeight.
     */
    int imgWidth;
    int imgHeight;
    List<Integer> localImgs;

    public GuidePagerAdapter(int imgWidth, int imgHeight, List<Integer> localImgs) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.localImgs = localImgs;
    }


    @Override
    public int getCount() {
        return localImgs.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout frameLayout = new FrameLayout(container.getContext());
        ImageView iv = new ImageView(container.getContext());
        // FIT_XY stretches each image to exactly imgWidth by imgHeight and ignores its aspect
        // ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayout.addView(iv);
        // A new view has no layout params until addView creates default ones. That is why the size
        // is set after the image is added to the frame.
        iv.getLayoutParams().width = imgWidth;
        iv.getLayoutParams().height = imgHeight;
        iv.setImageDrawable(container.getResources().getDrawable(localImgs.get(position)));
        container.addView(frameLayout);

        // The frame's params likewise exist only after container.addView, so they are set after
        // that call.
        frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        return frameLayout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
