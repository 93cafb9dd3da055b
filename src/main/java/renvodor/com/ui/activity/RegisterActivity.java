/*
 * Registration screen that collects a phone number, verification code, login and trade passwords,
 * an optional invite code, a nickname and a picked province/city/county. It checks these locally
 * and submits them through the account repository. Requesting a code disables the button until the
 * server answers: on success, AppUtils.timing takes over the button, and on error it is
 * re-enabled. The address view opens a picker whose callback, onAddressPicked, fills the label and
 * the region code fields that register sends. After a successful registration the phone and
 * password are saved through SPUtils and the screen closes.
 */
package renvodor.com.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import renvodor.com.http.service.InfoType;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.dradetix.baseproject.widget.PasswordEditText;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.SimpleData;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.widget.AgreementView;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.CaptchaUtils;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity implements OnAddressPickedListener {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.et_deal_password)
    PasswordEditText etDealPassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    // 配置记住账号密码
    String phone = "";
    String pwd = "";
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.agreement_view)
    AgreementView agreementView;
    @BindView(R.id.vt_address)
    TextView vtAddress;
    /**
     * Region codes start empty and change only in onAddressPicked.
     */
    String provinces = "";
    String citys = "";
    String districts = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        ((FrameLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this);
        //交易密码使用数字密码输入
        etDealPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        agreementView.setAgreementListener(new AgreementView.AgreementListener() {
            @Override
            public void onReadUserRule() {//查看用户协议
                InfoActivity.start(InfoType.USER_AGREEMENT);
            }

            @Override
            public void onReadPrivacyPolicy() {//查看隐私协议
                InfoActivity.start(InfoType.PRIVACY_POLICY);
            }
        });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_get_captcha, R.id.tv_register, R.id.vt_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_captcha://发送验证码
                String account = etAccount.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    DradetixUtils.toast("请输入手机号");
                    return;
                }
                // Spaces are removed only for the length check, so "138 0000 0000" passes with 11
                // digits, while the text is passed on as typed.
                if (account.replace(" ", "").length() != 11) {
                    DradetixUtils.toast("请输入正确手机号");
                    return;
                }
                sendVerifyCode(account, (TextView) view);
                break;
            case R.id.tv_register:
                // Agreement consent is checked before any field, so an empty form with the box
                // unticked shows the agreement toast.
                if (!agreementView.isSelected()) {
                    DradetixUtils.toast("请同意用户协议和隐私协议");
                    return;
                }

                phone = etAccount.getText().toString();
                String captcha = etCaptcha.getText().toString();
                pwd = etPassword.getText().toString();
                String dealPwd = etDealPassword.getText().toString();
                String invite = etInviteCode.getText().toString();
                String nickname = etNickname.getText().toString();
                String addresss = vtAddress.getText().toString();
                // The length check runs before the emptiness check, so an empty phone number shows
                // "请输入正确手机号" rather than "请填写完整的信息".
                if (phone.replace(" ", "").length() != 11) {
                    DradetixUtils.toast("请输入正确手机号");
                    return;
                }
                // The invite code is the only text field left out, which makes it optional.
                if (AppUtils.isEmpty(phone, captcha, pwd, dealPwd,nickname,addresss)) {
                    DradetixUtils.toast("请填写完整的信息");
                    return;
                }
                register(phone,nickname, captcha, pwd, dealPwd,invite,provinces,citys,districts,addresss);
                break;
            case R.id.vt_address:
                // Opens the province/city/county picker with this activity as listener. The choice
                // arrives in onAddressPicked.
                AppUtils.Getaddress(this,this);
                break;
        }
    }

    private void register(String account,String nickname, String captcha, String pwd, String dealPwd, String invCode,String provinces,
                          String citys,String districts,String addresss){

        HttpRepository.getAccountRepository().register(account,nickname, captcha, pwd, dealPwd, invCode,provinces,
                citys,districts,addresss)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(RegisterActivity.this, this){
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        DradetixUtils.toast("注册成功");
                        // RegisterActivity.this.pwd is needed because the parameter named pwd
                        // hides the field. Both hold the same text here.
                        SPUtils.getInstance().saveString("login_user_name", account);
                        SPUtils.getInstance().saveString("LOGIN_USER_password", RegisterActivity.this.pwd);
                        finish();
                    }
                });
    }

    private void sendVerifyCode(String phoneNum, TextView view) {
        // Disabled before the request so repeated taps cannot send several code requests while one
        // is in flight.
        view.setEnabled(false);
        HttpRepository.getSystemRepository().getNonMemberVerifyCode(phoneNum, "123456")
                .subscribe(new BaseHandleSubscriber<BaseResponse<SimpleData>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SimpleData> response) {
                        // On success, the countdown in AppUtils.timing takes over the disabled
                        // button.
                        AppUtils.timing(view, RegisterActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, the button is re-enabled so the user can request again. No
                        // countdown runs in this case.
                        view.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the CaptchaUtils singleton that this screen is being destroyed.
        CaptchaUtils.getInstance().onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(RegisterActivity.this);

    }

    /**
     * The province is dereferenced directly, while city and county may be null. When one is null,
     * its name is left out of the label and its code keeps whatever value it held before. Picking
     * 广东省/广州市/天河区, for example, shows "广东省广州市天河区" and sets all three codes.
     */
    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // 得到省市区
        String address = province.getName();
        provinces = province.getCode();

        if (city != null) {
            address += city.getName();
            citys = city.getCode();

        }
        if (county != null) {
            address += county.getName();
            districts = county.getCode();
        }
        vtAddress.setText(address);
    }
}
