/*
 * Shows the user's dew count, fetched once when the screen starts and written into a single
 * TextView. The only action closes the screen, so the caller's farm view comes back.
 */
package renvodor.com.ui.activity.farm;

import android.widget.TextView;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.http.HttpRepository;

/**
 * 我的露水: today's dew (the waterings left) and how dew is used; "去浇水" goes back to the farm.
 */
public class DewActivity extends TitleBarActivity {

    private TextView tvDewCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm_dew;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.farm_dew_title);
    }

    @Override
    protected void initView() {
        tvDewCount = findViewById(R.id.tv_dew_count);
        findViewById(R.id.tv_go_watering).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        HttpRepository.getPlantRepository().getDewCount()
                .subscribe(new BaseHandleProgressSubscriber<String>(this, this) {
                    @Override
                    protected void onSuccess(String count) {
                        tvDewCount.setText(count);
                    }
                });
    }
}
