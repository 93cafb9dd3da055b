/*
 * Lets the user add one payment-receiving method and submit it to the server; the kind is set by
 * the int "type" extra (0 WeChat, 1 Alipay, 2 bank card, the default when the extra is absent).
 * initView reshapes the shared form for that type. Tapping the QR frame opens an image picker,
 * whose result arrives in onActivityResult. Tapping the bank row fetches the bank list once and
 * shows a cached dialog that marks one BankListBean as selected. The bind button gathers the
 * fields into a request and posts it only when every field the type needs is filled; on success it
 * returns RESULT_OK to the caller and closes.
 */
package com.dradetix.android.ui.activity.wallet;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.base.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.api.service.BankService;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.entity.otc.AddIncomeWayReq;
import com.dradetix.android.entity.otc.BankListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.net.service.ServiceCreator;
import com.dradetix.baseproject.utils.AppUtils;

import java.util.List;

import renvodor.com.R;

/**
 * Description: 添加收款方式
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
     * Local path of the last picked QR image. It is null until a pick returns a path and goes back
     * to null when a pick returns none. Types 0 and 1 require it.
     */
    private String mSelectedImagePath;

    /**
     * Built on first use and then reused, so its item labels stay fixed to the bank list that was
     * fetched first.
     */
    private AlertDialog mBankListDialog = null;
    /**
     * Banks from the server. It stays null until a fetch returns at least one entry. The bank
     * picked in the dialog is the one whose selected flag is true.
     */
    private List<BankListBean> mBankList = null;

    @Override
    public String setCenterTitle() {
        // For example, type 1 yields "添加支付宝", and a missing extra gives 2 and so the bank-card
        // title.
        return "添加" + (getType() == 0 ? "微信" : (getType() == 1 ? "支付宝" : "银行卡"));
    }

    @Override
    public int setRightImg(){
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg(){
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showProgressWithMessage(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_income_way;
    }

    // 0: 微信, 1: 支付宝, 2: 银行卡
    private int getType() {
        // Read from the intent on every call rather than cached; it is 2 when the caller set no
        // extra.
        return getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void initView() {
        switchType();
    }

    @Override
    protected void initData() {
    }

    private void switchType() {
        // Only the WeChat and Alipay forms take a QR code image.
        if (getType() == 0 || 1 == getType()) {
            mTvQrcode.setVisibility(View.VISIBLE);
            mFlQrcode.setVisibility(View.VISIBLE);
        }

        if (getType() == 0) {
            mTv1.setText("姓名");
            mEt1.setHint("输入微信姓名");
            mTv2.setText("账号");
            mEt2.setHint("输入微信账号");

        } else if (1 == getType()) {
            mTv1.setText("姓名");
            mEt1.setHint("输入支付宝姓名");
            mTv2.setText("账号");
            mEt2.setHint("输入支付宝账号");
        } else {
            // The bank-card form keeps the layout's default labels and leaves ll3 and ll4
            // untouched.
            return;
        }

        // Hides ll3 and ll4. With ll4 gone the bank dialog can't be opened, so selectedBank stays
        // null for these types.
        mLl3.setVisibility(View.GONE);
        mLl4.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for which no path comes back clears an earlier choice and restores the
        // placeholder and the add icon.
        List<String> list = ImageLoader.obtainSelectedPaths(requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            // Only the first path is kept, even if several come back.
            mSelectedImagePath = list.get(0);
            mIvAdd.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(mIvQrcode, mSelectedImagePath);
        } else {
            mSelectedImagePath = null;
            mIvAdd.setVisibility(View.VISIBLE);
            ImageLoader.loadImageRes(mIvQrcode, R.drawable.shape_default_img_placeholder);
        }
    }

    @OnClick({R.id.fl_qrcode, R.id.ll4, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_qrcode:
                // 打开图片选择器
                ImageLoader.openImagePicker(this, null);
                break;
            case R.id.ll4:
                showBankListDialog();
                break;
            case R.id.bt_bind:
                AddIncomeWayReq req = packageReqData();
                // A null request means validation failed and a toast was already shown, so nothing
                // is sent.
                if (req == null) return;
                requestAddIncomeWay(req);
                break;
            default:
                break;
        }
    }

    /**
     * Every type requires name, account and password. Types 0 and 1 also need a picked image, and
     * type 2 also needs a selected bank and a bank address. If any of these is missing, one
     * generic toast is shown and null is returned; for example, type 2 with an empty address fails
     * even when a bank is chosen.
     */
    private AddIncomeWayReq packageReqData() {
        String str1 = mEt1.getText().toString();
        String str2 = mEt2.getText().toString();
        String str3 = mEtPwd.getText().toString();
        String str4 = mEtBankAddress.getText().toString();
        BankListBean selectedBank = null;
        // Finds the first bank marked by the dialog; it stays null when no list has been fetched
        // yet.
        if (mBankList != null && mBankList.size() > 0) {
            for (BankListBean bank : mBankList) {
                if (bank.selected) {
                    selectedBank = bank;
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(str1) ||
                TextUtils.isEmpty(str2) ||
                TextUtils.isEmpty(str3) ||
                ((getType() == 0 || getType() == 1) &&
                        TextUtils.isEmpty(mSelectedImagePath)) ||
                (getType() == 2 && selectedBank == null) ||
                (getType() == 2 && TextUtils.isEmpty(str4))) {
            AppUtils.showToast("请填写完整的信息！");
            return null;
        }
        AddIncomeWayReq req = new AddIncomeWayReq();
        req.type = getType();
        req.realName = str1;
        req.account = str2;
        // Set for every type, and null when nothing was picked.
        req.image = mSelectedImagePath;
        req.password = str3;
        // Bank fields are sent only when a bank was chosen, which the validation above requires
        // for type 2.
        if (selectedBank != null) {
            req.bank_id = selectedBank.id;
            req.bankadd = str4;
        }

        return req;
    }

    private void requestAddIncomeWay(AddIncomeWayReq req) {
        ApiManager.getInstance().addIncomeWay(req)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse wrapper) {
                        // The list screen reloads its entries on this OK result, after this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void requestBankList() {
        ServiceCreator.create(BankService.class)
                .getBankList()
                .subscribe(new ApiObserver<BaseResponse<List<BankListBean>>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<BankListBean>> wrapper) {
                        // A null or empty list leaves mBankList null, so the next tap fetches again.
                        // Otherwise the dialog is opened straight away.
                        mBankList = wrapper.getData();
                        if (mBankList == null || mBankList.size() == 0) {
                            mBankList = null;
                            AppUtils.showToast("获取银行列表失败");
                            return;
                        }
                        showBankListDialog();
                    }
                });
    }

    private void showBankListDialog() {
        // On the first tap with no list, this fetches instead, and requestBankList calls back here
        // once the data arrives.
        if (mBankList == null) {
            requestBankList();
            return;
        }

        // Labels are copied from the list when the dialog is built, and the dialog is reused on
        // later taps.
        if (mBankListDialog == null) {
            String[] items = new String[mBankList.size()];
            for (int i = 0; i < mBankList.size(); i++) {
                items[i] = mBankList.get(i).name;
            }
            mBankListDialog = new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                    .setTitle("选择银行")
                    .setItems(items, (dialog, which) -> {
                        // Clears every other flag so exactly one bank is selected, the one
                        // packageReqData will pick up.
                        for (int i = 0; i < mBankList.size(); i++) {
                            mBankList.get(i).selected = i == which;
                        }

                        mTvBank.setText(items[which]);
                    })
                    .create();
        }

        mBankListDialog.show();
    }

    /**
     * Opens the form for a result. The type follows the getType numbering, and reqCode comes back
     * in the caller's onActivityResult.
     */
    public static void start(Activity activity, int type, int reqCode) {
        Intent intent = new Intent(activity, AddIncomeWayActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, reqCode);
    }

}
