/*
 * Collects and submits a new payout account of a type chosen by the caller through the "type"
 * extra. Types 0 and 1 use a QR-image picker plus name and account fields. Type 2 is a bank card,
 * which also needs a bank picked from a server-loaded list and a bank address. The type is read
 * from the Intent whenever it is needed and drives the title, the rows switchType changes and the
 * checks in packageReqData. The bank list is fetched only when the bank row is first tapped, then
 * kept together with its dialog. A bind tap validates the form and posts it, and on success
 * returns RESULT_OK so the caller can refresh.
 */
package renvodor.com.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.otc.AddIncomeWayReq;
import renvodor.com.entity.otc.BankListBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.http.repository.OtcRepository;
import renvodor.com.utils.ImageLoader;

/**
 * @description 添加收款方式
 */

public class AddIncomeWayActivity extends TitleBarActivity {

    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.et1)
    EditText mEt1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.et2)
    EditText mEt2;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.tv_qrcode)
    TextView mTvQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.fl_qrcode)
    FrameLayout mFlQrcode;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.ll4)
    LinearLayout mLl4;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.bt_bind)
    Button mBtBind;
    @BindView(R.id.et_bank_address)
    EditText mEtBankAddress;
    @BindView(R.id.tv_bank)
    TextView mTvBank;

    /**
     * Path of the chosen QR image. It stays null until a picker result returns one, and it is
     * required only for types 0 and 1.
     */
    private String mSelectedImagePath;

    /**
     * Built once from mBankList the first time the list is available, then reused. Its item names
     * are fixed when it is created.
     */
    private AlertDialog mBankListDialog = null;
    /**
     * Filled by requestBankList. The bean whose selected flag is true is the bank sent with the
     * request, and the dialog flags at most one.
     */
    private List<BankListBean> mBankList = null;

    /**
     * Launches for a result, so the caller learns of a successful bind through RESULT_OK. Any type
     * other than 0 or 1 gets the bank-card title, but only type 2 gets the bank checks in
     * packageReqData.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AddIncomeWayActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /*===============================*\
    |*-----------  父类 Start ----------
    \*===============================*/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_income_way;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        // Example: type 1 gives the 支付宝 suffix, while a missing extra falls back to 2 and so to
        // the bank-card title.
        return "添加" +
                (getType() == 0 ? "微信" : getType() == 1 ? "支付宝" : "银行卡");
    }

    @Override
    protected void initView() {
        // Only types 0 and 1 change anything here; type 2 keeps the layout's own labels and rows.
        switchType();
    }

    @OnClick({R.id.fl_qrcode, R.id.ll4, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_qrcode: // 二维码
                ImageLoader.startSelectPicture(this, null);
                break;
            case R.id.ll4: // 选择银行
                showBankListDialog();
                break;
            case R.id.bt_bind: // 绑定收款方式
                // A null request means validation failed and a toast was already shown, so nothing
                // is sent.
                AddIncomeWayReq bindReq = packageReqData();
                if (bindReq == null) return;
                requestAddIncomeWay(bindReq);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This handles every result that reaches the activity, not only the picker's. When no path
        // comes back, any image picked earlier is kept, and the placeholder shows only when none was
        // chosen.
        List<String> select = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if (select!=null && select.size()>0){
            mSelectedImagePath = select.get(0);
            mIvAdd.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(mIvQrcode, mSelectedImagePath);
        } else if (TextUtils.isEmpty(mSelectedImagePath)) {
            // An empty path is turned into null so later checks see a single unset state.
            mSelectedImagePath = null;
            mIvAdd.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFromLocal(mIvQrcode, R.drawable.shape_default_img_placeholder);
        }
    }

    /*===============================*\
    |*-----------  父类 End ----------
    \*===============================*/

    private int getType() {
        return getIntent().getIntExtra("type", 2); // 1支付宝 0微信 2银行卡
    }

    /**
     * For types 0 and 1, both QR views are made visible, the two text rows are relabelled, and
     * rows ll3 and ll4 are hidden. Any other type leaves the views untouched.
     */
    private void switchType() {
        if (getType()==0 || 1==getType()) {
            mTvQrcode.setVisibility(View.VISIBLE);
            mFlQrcode.setVisibility(View.VISIBLE);
        }

        if (getType() == 0) {
            mTv1.setText("姓名");
            mEt1.setHint("输入微信姓名");
            mTv2.setText("账号");
            mEt2.setHint("输入微信账号");

            mLl3.setVisibility(View.GONE);
            mLl4.setVisibility(View.GONE);
        } else if (1==getType()) {
            mTv1.setText("姓名");
            mEt1.setHint("输入支付宝姓名");
            mTv2.setText("账号");
            mEt2.setHint("输入支付宝账号");

            mLl3.setVisibility(View.GONE);
            mLl4.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every field whatever the type, then returns null with a toast when a common field or a
     * type-specific one is empty. Example: type 2 with name, account and password filled but no
     * bank tapped leaves selectedBank null, so null is returned. The same form with a bank and
     * address builds a request whose image is null.
     */
    private AddIncomeWayReq packageReqData() {
        String name = mEt1.getText().toString();
        String account = mEt2.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String bankAddress = mEtBankAddress.getText().toString();
        BankListBean selectedBank = null;
        // The first bean flagged selected wins. With no list loaded, no bank is chosen.
        if (mBankList != null && mBankList.size()>0) {
            for (BankListBean bean : mBankList) {
                if (bean.selected) {
                    selectedBank = bean;
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(account)
                || TextUtils.isEmpty(pwd)
                || ((getType()==0 || getType()==1) && TextUtils.isEmpty(mSelectedImagePath))
                || (getType()==2 && selectedBank==null)
                || (getType()==2 && TextUtils.isEmpty(bankAddress))) {
            DradetixUtils.toast("请填写完整的信息！");
            return null;
        }

        AddIncomeWayReq req = new AddIncomeWayReq();
        req.type = getType();
        req.realName = name;
        req.account = account;
        req.image = mSelectedImagePath;
        req.password = pwd;
        // Bank fields are set only when a bank was flagged. For types 0 and 1 the bank row is
        // hidden, so these fields stay unset.
        if (selectedBank != null) {
            req.bank_id = selectedBank.id;
            req.bankadd = bankAddress;
        }
        return req;
    }

    /**
     * On a first tap with no list, this only starts a request. The request's success calls back
     * here, and that second pass finds the list and builds the dialog.
     */
    private void showBankListDialog() {
        if (mBankList == null || mBankList.size() == 0) {
            requestBankList();
        } else {
            if (mBankListDialog == null) {
                // 银行名称列表
                String[] names = new String[mBankList.size()];
                for (int i = 0; i < mBankList.size(); i++) {
                    names[i] = mBankList.get(i).name;
                }
                mBankListDialog = new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                        .setTitle("选择银行")
                        .setItems(names, (dialog, which) -> {
                            // Clears every other flag so exactly one bank is selected, which is
                            // the single bean packageReqData looks for.
                            for (int i = 0; i < mBankList.size(); i++) {
                                mBankList.get(i).selected = i == which;
                            }
                            mTvBank.setText(names[which]);
                        })
                        .create();
            }
            mBankListDialog.show();
        }
    }

    /**
     * 获取银行列表
     */
    private void requestBankList() {
        RepositoryManager.getInstance(OtcRepository.class).getBankList()
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<List<BankListBean>>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<BankListBean>> data) {
                        // A null or empty list is stored as is, so the next tap on the bank row
                        // requests it again.
                        mBankList = data.getData();
                        if (mBankList == null || mBankList.size() == 0) {
                            DradetixUtils.toast("获取银行列表失败");
                            return;
                        }
                        showBankListDialog();
                    }
                });
    }

    /**
     * 添加收款方式
     */
    private void requestAddIncomeWay(AddIncomeWayReq req) {
        HttpRepository.getOtcRepository().addIncomeWay(req)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // The caller's onActivityResult sees RESULT_OK, and IncomeWayListActivity
                        // uses it to reload its list.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
