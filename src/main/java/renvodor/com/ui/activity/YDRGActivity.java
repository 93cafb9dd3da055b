/*
 * Lets the user enter an amount up to a balance passed in by the caller and checks it locally. It
 * then asks for the pay password and hands amount and password to YdSubscriptionPresenter. The
 * progress bar is shown only after the password is entered and is hidden by either presenter
 * callback; success reports the result and closes the screen.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.ui.dialog.InputPwdDialog;
import renvodor.com.ui.presenter.YdSubscriptionPresenter;
import renvodor.com.ui.view.YdSubscriptionView;

/**
 * 银豆预定认购: subscribes an amount of silver beans, at most the balance passed in the "YDnum" extra,
 * after the pay password (Exchange/ydSubscription).
 */
public class YDRGActivity extends TitleBarActivity implements YdSubscriptionView {

    private EditText etNum;
    private String mYdNum;
    private YdSubscriptionPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ydrg;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.ydrg_title);
    }

    @Override
    protected void initView() {
        mYdNum = getIntent().getStringExtra("YDnum");
        ((TextView) findViewById(R.id.tv_available)).setText(getString(R.string.ydrg_available, mYdNum));
        etNum = findViewById(R.id.et_num);
        // Fills in the whole balance text as is, which passes the upper bound checked in confirm.
        findViewById(R.id.tv_all).setOnClickListener(v -> etNum.setText(mYdNum));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
        presenter = new YdSubscriptionPresenter(this);
    }

    private void confirm() {
        String num = etNum.getText().toString().trim();
        BigDecimal value;
        try {
            // Empty or non-numeric input throws here and is treated as zero, so it fails the check
            // below.
            value = new BigDecimal(num);
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        // Accepts 0 < value <= balance: with a balance of 100, an input of 100 passes, while 0, -5
        // and 100.01 are rejected. The balance extra must itself parse as a decimal. The trimmed
        // text, not the parsed value, is what gets sent.
        if (value.signum() <= 0 || value.compareTo(new BigDecimal(mYdNum)) > 0) {
            DradetixUtils.toast(getString(R.string.ydrg_wrong_num));
            return;
        }
        new InputPwdDialog(pwd -> {
            showProgressBar();
            presenter.GetYDRG(num, pwd);
        }).showDialog();
    }

    /**
     * data: the amount subscribed and the silver beans left.
     */
    @Override
    public void YdSubscriptionSeccuss(ArrayList<String> data) {
        // The list must hold at least two entries, since indexes 0 and 1 are read directly.
        hideProgressBar();
        DradetixUtils.toast(getString(R.string.ydrg_success, data.get(0), data.get(1)));
        finish();
    }

    @Override
    public void YdSubscriptionFail(String msg) {
        hideProgressBar();
        DradetixUtils.toast(msg);
    }

    @Override
    public Context getcontext() {
        return this;
    }
}
