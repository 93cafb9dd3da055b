/*
 * Lets the user transfer an amount to another user described by a TransferGrainBean passed in the
 * launching Intent. initView fills the recipient header and wires a live fee preview on the amount
 * field, while initData fetches the user's balances into the UserCurrency field, which the text
 * watcher then uses to show or hide the over-limit warning. On confirm the amount is checked and a
 * password dialog collects the code. The wallet service then performs the transfer and the screen
 * closes on success.
 */
package com.dradetix.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.entity.otc.OtcUserCurrency;
import com.dradetix.android.entity.qrcode.TransferGrainBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.listener.PasswordInputListener;
import com.dradetix.android.listener.PasswordInputListenerDefaults;
import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.ui.dialog.PasswordInputDialog;
import com.dradetix.baseproject.manager.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;

import error.logging.ErrorLogger;

import java.util.Locale;

import renvodor.com.R;

/**
 * 转账种子
 */
public class TransferSeedActivity extends TitleBarActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.gxz_sy)
    TextView gxzSy;
    @BindView(R.id.gxz_kc)
    TextView gxzKc;
    @BindView(R.id.gxz_no_ts)
    TextView gxzNoTs;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_seed;
    }
    /**
     * Read on each call from the launching Intent's "data" extra, so it returns the bean that
     * start() put there.
     */
    private TransferGrainBean getTransferData() {
        return (TransferGrainBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Launches from whatever activity AppManager reports as current, so callers need no Context of
     * their own.
     */
    public static void start(TransferGrainBean data) {
        Intent intent = new Intent(AppManager.getInstance().getCurrentActivity(), TransferSeedActivity.class);
        intent.putExtra("data", data);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initData() {
        ApiManager.getOtcService().getUserCurrency().subscribe(new RequestObserver<OtcUserCurrency>(this) {

            @Override
            protected void onSuccess(OtcUserCurrency userCurrency) {
                // Stored for the text watcher; until this callback arrives the field is null and
                // the watcher skips the balance check.
                UserCurrency=userCurrency;
                String hint=String.format(Locale.getDefault(),"可用余额：%sMDD",userCurrency.getStcs().getNum());
                etNumber.setHint(hint);
                gxzSy.setText("剩余贡献值："+UserCurrency.getShare());
            }
        });
    }
    OtcUserCurrency UserCurrency;
    @Override
    protected void initView() {
        TransferGrainBean data = getTransferData();
        ImageLoader.loadAvatar(ivAvatar, data.getAvatar());
        tvName.setText(data.getName());
        String account=String.format(Locale.getDefault(),"接收方账号：%s",data.getPhone());
        tvAccount.setText(account);

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input resets the summary to zeros; text that is not a
                // number, such as a lone "-" while typing, also shows zeros and leaves the warning
                // as it was.
                if(!s.toString().trim().isEmpty()){
                    Double num;
                    try {
                        num=Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException e) {
                        gxzKc.setText("服务费：0，扣除MDD：0，扣除贡献值：0");
                        return;
                    }
                    // The fee is 1% of the entered amount and is added on top: typing 200 gives a
                    // fee of 2.0, MDD deducted 202.0 and contribution deducted 200.0.
                    Double mdd=num/100;
                    String msg="服务费："+mdd+"，扣除MDD："+(mdd+num)+"，扣除贡献值："+num;
                    gxzKc.setText(msg);
                    // The warning shows when the entered amount exceeds the fetched share value:
                    // share "150" with amount 200 gives sy = -50, so the warning becomes visible.
                    // The remaining-value label keeps showing the fetched share itself.
                    if(UserCurrency!=null){
                        Double gxz=Double.parseDouble(UserCurrency.getShare());
                        Double sy=gxz-num;
                        gxzSy.setText("剩余贡献值："+UserCurrency.getShare());
                        gxzNoTs.setVisibility(sy<0?View.VISIBLE:View.GONE);
                    }
                }else{
                    if(UserCurrency!=null){
                        gxzSy.setText("剩余贡献值："+UserCurrency.getShare());
                    }
                    gxzKc.setText("服务费：0，扣除MDD：0，扣除贡献值：0");
                }
            }
        });
        // Sets the zero summary so the label is filled before any typing happens.
        gxzKc.setText("服务费：0，扣除MDD：0，扣除贡献值：0");
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            String number=etNumber.getText().toString();
            // Stays 0 when the field is empty or fails to parse (the error is only logged), so
            // both cases fall into the toast below.
            double new_num = 0;
            try {
                if(!TextUtils.isEmpty(number)) {
                    new_num = Double.parseDouble(number);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            if (0 == new_num) {
                AppUtils.showToast("请输入正确的MDD数量");
                return;
            }
            // Reuses the watcher's warning visibility as the over-limit check, so an amount above
            // the fetched share value is rejected here without parsing it again.
            if(gxzNoTs.getVisibility()==View.VISIBLE){
                AppUtils.showToast("请输入正确的MDD数量");
                return;
            }
            new PasswordInputDialog(new PasswordInputListener() {
                @Override
                public void onInput(String code) {
                    PasswordInputListenerDefaults.onInput(this, code);
                }

                @Override
                public void onConfirm(String inCode) {
                    // Sends the raw field text, not the parsed double, along with the recipient
                    // uid and the entered password; on success the server message is toasted and
                    // the screen closes.
                    ApiManager.getWalletService().transferToUser(getTransferData().getUid(), number, inCode).subscribe(new ApiObserver<BaseResponse>(TransferSeedActivity.this, TransferSeedActivity.this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            AppUtils.showToast(response.getMessage());
                            TransferSeedActivity.this.finish();
                        }
                    });
                }
            }).showDialog();
        }
    }

    @Override
    public String setCenterTitle() {
        return "转账给他人";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity, after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this, msg);
    }
}
