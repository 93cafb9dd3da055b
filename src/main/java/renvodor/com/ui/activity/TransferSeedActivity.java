/*
 * Shows a transfer screen for one recipient, taken from the TransferGrainBean passed in the
 * launching intent. initView fills in the recipient's avatar, name and phone and starts a live fee
 * preview on the amount field, and initData fetches the user's currency record to show the
 * available balance as the field's hint. Tapping confirm checks the amount, then opens
 * InputPwdDialog. When the password is entered, transferGrain is sent with the recipient uid, the
 * amount text and that password, and the screen closes once a success response arrives.
 */
package renvodor.com.ui.activity;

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

import io.reactivex.Observable;

import java.util.Locale;

import timber.log.Timber;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.otc.OtcUserCurrency;
import renvodor.com.entity.qrcode.TransferGrainBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.interfaces.OnInputListener;
import renvodor.com.ui.dialog.InputPwdDialog;
import renvodor.com.utils.ImageLoader;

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

    /**
     * The intent is built from the application context. The bean goes in as a Serializable extra
     * under "data", which is the same key getTransferData reads, so this is the entry point the
     * rest of the class relies on.
     */
    public static void start(TransferGrainBean data) {
        Intent intent = new Intent(AppManager.getAppManager().getApplication(), TransferSeedActivity.class);
        intent.putExtra("data", data);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Reads the extra again on every call rather than keeping a copy. It returns null if the
     * activity was started without the "data" extra, and initView dereferences the result without
     * checking.
     */
    private TransferGrainBean getTransferData() {
        return (TransferGrainBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) builds a TransferSeedActivity_ViewBinding, which fills the
        // @BindView fields from the window's decor view and attaches the confirm click handler.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_seed;
    }

    @Override
    protected void initView() {
        TransferGrainBean data = getTransferData();
        ImageLoader.loadCircleImage(ivAvatar, data.getAvatar());
        tvName.setText(data.getName());
        // Shows the recipient's phone after a fixed "receiving account" label.
        tvAccount.setText(String.format(Locale.getDefault(), "接收方账号：%s", data.getPhone()));

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the preview after every edit, using the trimmed text. Blank text, or
                // text that is not a number (such as a lone "."), shows the all-zero line instead.
                if (!editable.toString().trim().isEmpty()) {
                    Double d;
                    try {
                        d = Double.parseDouble(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        gxzKc.setText("服务费：0，扣除MDD：0");
                        return;
                    }
                    // The fee is 1% of the amount, and the deducted total is amount plus fee. For
                    // example, typing 250 gives fw = 2.5 and shows a deduction of 252.5. Double
                    // concatenation can print forms like 1.0E-4 for very small amounts.
                    Double fw = d / 100;
                    String fwToken = "服务费：" + fw + "，扣除MDD：" + (fw + d);
                    gxzKc.setText(fwToken);
                } else {
                    gxzKc.setText("服务费：0，扣除MDD：0");
                }
            }
        });

        // Sets the zero preview before any typing, because afterTextChanged only runs once the
        // text changes.
        gxzKc.setText("服务费：0，扣除MDD：0");
    }

    @Override
    protected void initData() {
        HttpRepository.getOtcRepository()
                .getOtcUserCurrency()
                .subscribe(new BaseHandleSubscriber<OtcUserCurrency>(this) {
                    @Override
                    protected void onSuccess(OtcUserCurrency otcUserCurrency) {
                        // The available amount is read from the stcs entry of the currency
                        // response and shown as the hint, so it is visible only while the field is
                        // empty.
                        etNumber.setHint(String.format(Locale.getDefault(), "可用余额：%sMDD", otcUserCurrency.getStcs().getNum()));
                    }
                });
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // The raw text is what gets sent to the server. The parsed double is used only to
            // reject a zero amount.
            final String numS = etNumber.getText().toString();
            double num;
            try {
                // Empty text and unparseable text both become 0 and get the same toast, so nothing
                // is sent for either.
                if (!TextUtils.isEmpty(numS)) {
                    num = Double.parseDouble(numS);
                } else {
                    num = 0d;
                }
            } catch (Exception e) {
                Timber.e(e);
                num = 0d;
            }

            if (0d == num) {
                DradetixUtils.toast("请输入正确的MDD数量");
                return;
            }

            new InputPwdDialog(new OnInputListener() {
                @Override
                public void onInputComplete(String password) {
                    // The recipient uid is read from the intent at submit time. numS and password
                    // are passed as strings.
                    Observable<BaseResponse> observable = HttpRepository.getPlantRepository()
                            .transferGrain(getTransferData().getUid(), numS, password);
                    observable.subscribe(new BaseHandleProgressSubscriber<BaseResponse>(TransferSeedActivity.this, TransferSeedActivity.this) {
                                @Override
                                protected void onSuccess(BaseResponse baseResponse) {
                                    DradetixUtils.toast(baseResponse.getMessage());
                                    // The screen closes only in onSuccess. On failure it stays
                                    // open so the user can retry.
                                    finish();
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
}
