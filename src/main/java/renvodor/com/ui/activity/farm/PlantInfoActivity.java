/*
 * Shows one plant passed in as a serialized extra. It displays its image, name, total yield and
 * the harvested and remaining amounts as given, plus a progress bar of the harvested share
 * computed here.
 */
package renvodor.com.ui.activity.farm;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.entity.farm.PlantBean;

/**
 * A plant on the farm: its yield in all, what watering has harvested so far and what is left.
 */
public class PlantInfoActivity extends TitleBarActivity {

    /**
     * Starts from the application context, so callers need no Activity; the bean travels as a
     * Serializable extra that initView reads back.
     */
    public static void start(PlantBean plantBean) {
        Intent intent = new Intent(AppManager.getAppManager().getApplication(), PlantInfoActivity.class);
        intent.putExtra("plant", plantBean);
        DradetixUtils.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm_plant_info;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.farm_plant_info_title);
    }

    @Override
    protected void initView() {
        // Requires the extra set by start(). Progress example: 37 harvested of 200 gives 3700 /
        // 200 = 18.5, rounded down to 18. A zero total gives 0 instead of dividing by zero, and
        // every amount must parse as a decimal.
        PlantBean plant = (PlantBean) getIntent().getSerializableExtra("plant");
        ((ImageView) findViewById(R.id.iv_plant)).setImageResource(plant.getPlantImg());
        ((TextView) findViewById(R.id.tv_name)).setText(plant.getName());
        ((TextView) findViewById(R.id.tv_total)).setText(plant.getTotal_release());
        ((TextView) findViewById(R.id.tv_access)).setText(plant.getAccess_point());
        ((TextView) findViewById(R.id.tv_remaining)).setText(plant.getRemaining_point());
        // Harvested share of the whole yield, in percent.
        BigDecimal total = new BigDecimal(plant.getTotal_release());
        ((ProgressBar) findViewById(R.id.pb_release)).setProgress(total.signum() == 0 ? 0
                : new BigDecimal(plant.getAccess_point()).multiply(BigDecimal.valueOf(100))
                .divide(total, 0, RoundingMode.DOWN).intValue());
    }

    @Override
    protected void initData() {
    }
}
