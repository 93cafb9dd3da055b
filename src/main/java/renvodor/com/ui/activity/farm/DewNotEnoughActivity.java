package renvodor.com.ui.activity.farm;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.com.R;

/**
 * Shown when watering is refused for lack of dew: says so and closes on "知道了".
 */
public class DewNotEnoughActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm_dew_not_enough;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_know).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
