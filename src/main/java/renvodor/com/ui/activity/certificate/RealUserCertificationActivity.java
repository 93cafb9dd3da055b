/*
 * Runs the real-name check: the form's name and ID number (typed twice) are checked locally, sent
 * to the certification repository, then passed with a signed request to RLduibiPresenter. When the
 * RLduibiView success callback gets result "0", the screen either uploads the certification at
 * once or first opens PayWayActivity. After the upload it asks for camera and storage permissions
 * and opens LivenessMainActivity. The progress bar shown when the first request subscribes stays
 * up across these steps until a later callback hides it, and the screen finishes once the liveness
 * screen returns.
 */
package renvodor.com.ui.activity.certificate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsatra.liveness.LivenessMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import renvodor.com.interfaces.PayType;
import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.Globle;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.certificate.NameIDNumberVerifyInfo;
import renvodor.com.http.repository.CertificationRepository;
import renvodor.com.ui.activity.PayWayActivity;
import renvodor.com.ui.model.RLduibiModel;
import renvodor.com.ui.presenter.RLduibiPresenter;
import renvodor.com.ui.view.RLduibiView;
import renvodor.com.utils.AppUtils;

public class RealUserCertificationActivity extends TitleBarActivity implements RLduibiView {

    @BindView(R.id.et_name)
    EditText mEtName;//姓名
    @BindView(R.id.et_number)
    EditText mEtNumber;//身份证号码
    @BindView(R.id.et_number_again)
    EditText mEtNumberAgain;//再次输入身份证号码
    /**
     * onActivityResult matches this request code to recognise the return from
     * LivenessMainActivity; the payment screen uses the separate code 1000.
     */
    static int START_LIVE_DETECT = 1234;
    RLduibiPresenter presenter;
    /**
     * Launches this screen from the activity AppManager reports on top, doing nothing if there is
     * none; the flag goes in the "update" extra, which this class does not read.
     */
    public static void start(boolean up) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, RealUserCertificationActivity.class);
        intent.putExtra("update", up);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_user_certification;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        presenter = new RLduibiPresenter(this);

    }

    @OnClick({R.id.bt_next})
    public void onClick(View view) {
        final int id = view.getId();

        switch (id) {
            case R.id.bt_next:
                final String name = getName();
                final String idNumber = getIDNumber();
                final String IDNumberAgain = getIDNumberAgain();

                // Any blank field stops here, before the two ID entries are compared; the
                // comparison is exact string equality, so "123 " and "123" count as different.
                if (name.isEmpty() || idNumber.isEmpty() || IDNumberAgain.isEmpty())
                    DradetixUtils.toast("请输入完整的信息");
                else if (!idNumber.equals(IDNumberAgain))
                    DradetixUtils.toast("两次身份证号码输入不一致");
                else
                    verifyNameAndIDNumber(name, idNumber);

                break;
        }
    }

    private void verifyFail(String msg) {
        DradetixUtils.toast(msg);
    }

    private String getName() {
        return mEtName.getText().toString();
    }

    private String getIDNumber() {
        return mEtNumber.getText().toString();
    }

    private String getIDNumberAgain() {
        return mEtNumberAgain.getText().toString();
    }

    private void verifyNameAndIDNumber(final String name, final String idNumber) {
        // The progress bar appears on subscribe and, on the path that reaches the presenter, stays
        // showing; RLduibiSeccuss or RLduibiFail hides it later.
        RepositoryManager.getInstance(CertificationRepository.class).verifyNameAndIDNumber(name, idNumber)
                .doOnSubscribe(disposable -> showProgressBar())
                .subscribe(new BaseHandleSubscriber<NameIDNumberVerifyInfo>(this) {
                    @Override
                    protected void onSuccess(NameIDNumberVerifyInfo nameIDNumberVerifyInfo) {
                        // A manual_audit flag from the server ends the flow with a message to
                        // contact support, so no signed request is made.
                        if (nameIDNumberVerifyInfo.manual_audit) {
                            hideProgressBar();
                            verifyFail("认证失败超过一定次数，请联系客服");
                        } else {
                            String millis = System.currentTimeMillis() + "";
                            // The signature is the MD5 of app ID, timestamp and app secret joined
                            // by "&"; for timestamp 1700000000000 the hashed text is
                            // Liveness_APP_ID + "&1700000000000&" + Liveness_APP_Security, and the
                            // same millis string is passed alongside it.
                            String sing = AppUtils.MD5Util(Globle.Liveness_APP_ID + "&" + millis + "&" + Globle.Liveness_APP_Security);
                            presenter.GetRLduibi(Globle.Liveness_APP_ID, millis, sing, mEtNumber.getText().toString(), mEtName.getText().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgressBar();
                    }
                });
    }

    private void goPeopleReview() {

    }


    /**
     * Sends the name and ID number read from the form at call time; only on success does it go on
     * to YanZheng for permissions and the liveness screen, and doAfterTerminate also hides the
     * progress bar when the stream ends.
     */
    private void uploadCertificationInfo() {
        RepositoryManager.getInstance(CertificationRepository.class).sendCertification2(getName(), getIDNumber())
                .doAfterTerminate(this::hideProgressBar)
                .subscribe(new BaseHandleSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object s) {
                        hideProgressBar();
                        YanZheng();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgressBar();
                    }
                });
    }


    public void YanZheng() {
        // Observed on the main thread because both branches start an activity, show a toast or
        // finish; the Boolean from mRxPermission picks the branch.
        mRxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {

                        // Only a true result opens LivenessMainActivity; otherwise the screen
                        // shows the completion message and closes without the liveness step.
                        if (aBoolean) {
                            Intent livenessIntent = new Intent(RealUserCertificationActivity.this, LivenessMainActivity.class);
                            // Activity传递的参数
                            Bundle bundle = new Bundle();
                            bundle.putString("actions", "1279");
                            bundle.putString("actionsNum", "2");
                            // LivenessMainActivity receives its settings as a Bundle under the
                            // "liveness" extra, holding the "actions" and "actionsNum" strings.
                            livenessIntent.putExtra("liveness", bundle);
                            startActivityForResult(livenessIntent, START_LIVE_DETECT);
                        } else {
                            DradetixUtils.toast("认证成功,赠送小叶迷迭香一株,请前往庄园查看");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the PayWayActivity request started from RLduibiSeccuss; the upload starts
        // whatever resultCode the payment screen returns.
        if (requestCode == 1000) {
            uploadCertificationInfo();
        }
        // Likewise the liveness screen's return shows the completion toast and finishes this
        // activity regardless of resultCode or data.
        if (requestCode == START_LIVE_DETECT) {
            DradetixUtils.toast("认证成功,赠送小叶迷迭香一株,请前往庄园查看");
            finish();
        }
    }


    @Override
    public String setCenterTitle() {
        return "实名认证";
    }

    @Override
    public void RLduibiSeccuss(RLduibiModel liverModel) {
        hideProgressBar();
        // Result "0" is the only one that continues; any other value shows "身份证" followed by the
        // model's description through RLduibiFail.
        if ("0".equals(liverModel.getResult())) {
            // The cached "user_info" object decides the next step: if certification_pay is already
            // true the upload runs at once, otherwise PayWayActivity starts for result with
            // PayType.CERT, request code 1000 and the certification fee, and the upload follows in
            // onActivityResult.
            UserInfoBean userInfoBean = SPUtils.getInstance().getObject("user_info", UserInfoBean.class);
            if (userInfoBean.isCertification_pay()) {
                uploadCertificationInfo();
            } else {
                PayWayActivity.startForResult(this, PayType.CERT, 1000, userInfoBean.getCertification_fee());
            }
        } else if ("1".equals(liverModel.getResult())) {
            RLduibiFail("身份证" + liverModel.getDesc());
        } else {
            RLduibiFail("身份证" + liverModel.getDesc());

        }
    }

    @Override
    public void RLduibiFail(String msg) {
        // Also reached for non-"0" results from RLduibiSeccuss, so the progress bar left by
        // verifyNameAndIDNumber is hidden here before the message.
        hideProgressBar();
        DradetixUtils.toast(msg);
    }

    @Override
    public Context getcontext() {
        // Hands the application context, not the activity, to the RLduibiView caller.
        return getApplicationContext();
    }


}
