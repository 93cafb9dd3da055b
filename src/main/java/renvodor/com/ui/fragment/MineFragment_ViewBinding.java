package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

/**
 * ButterKnife binding for MineFragment (the generated binding is not in the sources; this one does
 * what the annotations ask). MineFragment lists its click ids as bare numbers that no resource of
 * this build carries, so the clicks are bound by the names its onClick switch handles: the
 * buttons of fragment_mine. unbind() clears them again.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * The clicked views, kept so unbind() can detach their listeners.
     */
    private View[] clickViews;

    private static final int[] CLICK_IDS = {R.id.cb_auth, R.id.cb_setting, R.id.cb_team, R.id.tv_active_value,
        R.id.tv_contribute, R.id.tv_logout, R.id.tv_seed};

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        clickViews = new View[CLICK_IDS.length];
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvLevel = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
