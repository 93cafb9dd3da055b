/*
 * Lets the user trade an amount of one asset for seeds. On start it loads the exchange config
 * (asset name, rate and available balance) and fills the labels with it. Each edit of the amount
 * recomputes a seed preview as the typed amount times the rate. Confirming checks the amount
 * against the balance, asks for a pay password in a dialog, then sends the amount, password and
 * asset id. Every handler reads the shared mConfig, so the click handlers do nothing until the
 * config has loaded.
 */
package renvodor.com.ui.activity.farm;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.farm.ExchangeConfigBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.dialog.InputPwdDialog;
import renvodor.com.utils.SimpleTextWatcher;

/**
 * 兑换种子: exchanges the asset named by exchange/proportion for seeds at its rate, after the pay
 * password (exchange/seedExchange).
 */
public class ExchangeGrainActivity extends TitleBarActivity {

    private TextView tvRatio;
    private TextView tvAvailable;
    private TextView tvGet;
    private EditText etNum;

    /**
     * Null until exchange/proportion has answered; confirming waits for it.
     */
    private ExchangeConfigBean mConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm_exchange_grain;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.farm_exchange_title);
    }

    @Override
    protected void initView() {
        tvRatio = findViewById(R.id.tv_ratio);
        tvAvailable = findViewById(R.id.tv_available);
        tvGet = findViewById(R.id.tv_get);
        etNum = findViewById(R.id.et_num);
        // The preview refreshes on every edit and shows zero while the config is still missing.
        etNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showSeedsToGet();
            }
        });
        // Fills the field with the whole available balance exactly as the server sent it.
        findViewById(R.id.tv_all).setOnClickListener(v -> {
            if (mConfig != null) {
                etNum.setText(mConfig.getNum());
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
        HttpRepository.getPlantRepository().getGrainExchangeRate()
                .subscribe(new BaseHandleProgressSubscriber<ExchangeConfigBean>(this, this) {
                    @Override
                    protected void onSuccess(ExchangeConfigBean config) {
                        mConfig = config;
                        tvRatio.setText(getString(R.string.farm_exchange_ratio, config.getAsset_name(), config.getRatio()));
                        tvAvailable.setText(getString(R.string.farm_exchange_available, config.getAsset_name(), config.getNum()));
                        etNum.setHint(getString(R.string.farm_exchange_hint, config.getAsset_name()));
                        // Recomputed here so that an amount typed before the config arrived shows
                        // its seeds at once.
                        showSeedsToGet();
                    }
                });
    }

    /**
     * The typed amount, or null when it is not a number above zero.
     */
    private BigDecimal getInputNum() {
        try {
            // Blank or non-numeric text makes BigDecimal throw NumberFormatException, which
            // becomes null. Trimming lets spaces around a number pass.
            BigDecimal num = new BigDecimal(etNum.getText().toString().trim());
            return num.signum() > 0 ? num : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showSeedsToGet() {
        BigDecimal num = getInputNum();
        // For example, amount 2.5 at ratio 4 gives 10.0, shown as "10" after stripping trailing
        // zeros. toPlainString keeps "1E+1" notation out of the label.
        BigDecimal seeds = num == null || mConfig == null ? BigDecimal.ZERO : num.multiply(new BigDecimal(mConfig.getRatio()));
        tvGet.setText(getString(R.string.farm_exchange_get, seeds.stripTrailingZeros().toPlainString()));
    }

    private void confirm() {
        if (mConfig == null) {
            return;
        }
        BigDecimal num = getInputNum();
        // Only amounts above the balance are refused. An amount equal to it passes: 5 against 5
        // compares as 0.
        if (num == null || num.compareTo(new BigDecimal(mConfig.getNum())) > 0) {
            DradetixUtils.toast(getString(R.string.farm_exchange_wrong_num, mConfig.getAsset_name()));
            return;
        }
        // The request goes out only once the dialog hands back a password. It uses num as captured
        // at confirm time, so edits made while the dialog is open are not sent.
        new InputPwdDialog(pwd -> HttpRepository.getPlantRepository()
                .exchangeGrain(num.toPlainString(), pwd, mConfig.getAsset_id())
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // The raw response: a refusal also arrives here and keeps the screen open.
                        DradetixUtils.toast(response.getMessage());
                        if (response.isSuccess()) {
                            finish();
                        }
                    }
                })).showDialog();
    }
}
