/*
 * Confirms the purchase of a single goods item before payment. onCreate reads the serialized
 * "goodsInfoModel" extra, iniView fills the item rows and computes the total, and inidata creates
 * both presenters and requests the default address, whose reply arrives in Address_mrSeccuss or
 * Address_mrFail. The user can pick another address through AddressActivity, and the choice comes
 * back in onActivityResult. Submitting calls AddOrder with the chosen address id and the item's
 * rec_id; on success the order id and computed total go to Shop499WXPayActivity and this screen
 * closes.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.Globle;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.model.AddOrderModel;
import renvodor.com.ui.model.AddressModel;
import renvodor.com.ui.model.GetGoodsInfoModel;
import renvodor.com.ui.presenter.AddOrderPresenter;
import renvodor.com.ui.presenter.Address_mrPresenter;
import renvodor.com.ui.view.AddOrderView;
import renvodor.com.ui.view.Address_mrView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.StringUtils;

//结算页面
public class Shop499_qrddActivity extends MyBaseActivity implements Address_mrView, AddOrderView {
    @BindView(R.id.title_head)
    TextView titleHead;

    @BindView(R.id.shop_jsy_name_phone)
    TextView shopJsyNamePhone;
    @BindView(R.id.shop_jsy_dz)
    TextView shopJsyDz;

    @BindView(R.id.shop_jsy_img)
    ImageView shopJsyImg;
    @BindView(R.id.shop_jsy_name)
    TextView shopJsyName;
    @BindView(R.id.shop_jsy_spjg)
    TextView shopJsySpjg;
    @BindView(R.id.shop_jsy_sl)
    TextView shopJsySl;
    @BindView(R.id.shop_jsy_dj)
    TextView shopJsyDj;
    @BindView(R.id.shop_jsy_yf)
    TextView shopJsyYf;//运费
    @BindView(R.id.shop_jsy_zj)
    TextView shopJsyZj;//总计

    @BindView(R.id.shop_jsy_xzdz_tv)
    TextView shopJsyXzdzTv;
    @BindView(R.id.shop_jsy_xzdz_ll)
    LinearLayout shopJsyXzdzLl;

    /**
     * Created in inidata and reused by onActivityResult to request the default address again.
     */
    public Address_mrPresenter addressMrPresenter;
    AddOrderPresenter addOrderPresenter;

    GetGoodsInfoModel getGoodsInfoModel;
    /**
     * The address the order will use; null until one is loaded or picked, and submitting refuses
     * to proceed while it is null or its id is empty.
     */
    AddressModel.Address_itemModel addressItemModel;
    /**
     * Goods total computed once in iniView; shown on screen and later passed to the pay screen.
     */
    Double Spzj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop_jsy);
        ButterKnife.bind(this);
        this.getGoodsInfoModel = (GetGoodsInfoModel) getIntent().getSerializableExtra("goodsInfoModel");
        iniView();
        // Both presenters are created here, so click handlers and result callbacks that use them
        // rely on onCreate having completed.
        inidata();
    }

    private void iniView() {
        titleHead.setText("结算页");
        ImageLoader.loadRoundImage(this.shopJsyImg, getGoodsInfoModel.getGoods_img(), DradetixUtils.dip2px(this, 6));
        shopJsyName.setText(getGoodsInfoModel.getGoods_name());
        shopJsySpjg.setText("￥" + getGoodsInfoModel.getShop_price());
        shopJsySl.setText("x" + getGoodsInfoModel.getGoods_shop_number());
        // Multiplies through BigDecimal, so price "0.1" and quantity "3" give 0.3 instead of the
        // plain double product 0.30000000000000004. Either string that does not parse throws
        // NumberFormatException here. The value is shown through double's string form, so 25
        // displays as "25.0", not "25.00".
        Spzj = BigDecimal.valueOf(Double.valueOf(getGoodsInfoModel.getShop_price()))
                .multiply(BigDecimal.valueOf(Integer.valueOf(getGoodsInfoModel.getGoods_shop_number()))).doubleValue();
        shopJsyDj.setText("￥" + Spzj);
        // Shipping is fixed text and is not added into the total.
        shopJsyYf.setText("0.00");
        shopJsyZj.setText("合计: ￥" + Spzj);
    }

    private void inidata() {
        addressMrPresenter = new Address_mrPresenter(this);
        addressMrPresenter.Address_mr();

        addOrderPresenter = new AddOrderPresenter(this);
    }

    @OnClick({R.id.title_left, R.id.shop_jsy_xzdz, R.id.shop_jsy_tjdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.shop_jsy_xzdz:
                Intent intent = new Intent(this, AddressActivity.class);
                // The action is set to this class's simple name; the picked address comes back
                // through onActivityResult under this request code.
                intent.setAction("Shop499_qrddActivity");
                startActivityForResult(intent, Globle.Shop499_qrddActivity_requestCode);
                break;
            case R.id.shop_jsy_tjdd:
                // A missing address and one with an empty id give the same prompt; only with a
                // usable id is the loading indicator shown and the order sent.
                if (addressItemModel != null) {
                    if (StringUtils.isEmpty(addressItemModel.getId())) {
                        showMessage("请选择收获地址");
                        return;
                    }
                    Startloading(this);
                    // The loading indicator started above is stopped in both addOrderSeccuss and
                    // addOrderFail.
                    addOrderPresenter.AddOrder(addressItemModel.getId(), getGoodsInfoModel.getRec_id());
                } else {
                    showMessage("请选择收获地址");
                }

                break;
        }
    }

    @Override
    public void Address_mrSeccuss(AddressModel.Address_itemModel addressModel) {
        // A null result means there is no default address, so the choose-address prompt replaces
        // the address block. A previously selected addressItemModel is cleared.
        if (addressModel == null) {
            this.addressItemModel = null;
            shopJsyXzdzTv.setVisibility(View.VISIBLE);
            shopJsyXzdzLl.setVisibility(View.GONE);
        } else {
            shopJsyXzdzTv.setVisibility(View.GONE);
            shopJsyXzdzLl.setVisibility(View.VISIBLE);
            this.addressItemModel = addressModel;
            shopJsyNamePhone.setText(addressModel.getConsigner() + " " + addressModel.getMobile());
            shopJsyDz.setText(addressModel.getAddress_info() + addressModel.getAddress());
        }
    }

    @Override
    public void Address_mrFail(String message) {
        // addressItemModel is left unchanged here, so an address chosen earlier stays selected for
        // submission even though the prompt is shown.
        shopJsyXzdzTv.setVisibility(View.VISIBLE);
        shopJsyXzdzLl.setVisibility(View.GONE);
    }

    @Override
    public Context getcontext() {
        // Returns the application context rather than this activity.
        return getApplicationContext();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Globle.Shop499_qrddActivity_requestCode) {//收货地址界面回调
            if (resultCode == Globle.AddressActivity_qrdd_resultCode1) {//选择的地址
                // data is read without a null check, so this branch relies on the result Intent
                // carrying an "Address_itemModel" extra.
                AddressModel.Address_itemModel addressModel = (AddressModel.Address_itemModel) data.getSerializableExtra("Address_itemModel");
                shopJsyXzdzTv.setVisibility(View.GONE);
                shopJsyXzdzLl.setVisibility(View.VISIBLE);
                this.addressItemModel = addressModel;
                shopJsyNamePhone.setText(addressModel.getConsigner() + " " + addressModel.getMobile());
                shopJsyDz.setText(addressModel.getAddress_info() + addressModel.getAddress());
            } else if (resultCode == Globle.AddressActivity_qrdd_resultCode2) {//重新请求地址信息
                addressMrPresenter.Address_mr();
            } else if (resultCode == 0) {//重新请求地址信息
                addressMrPresenter.Address_mr();
            }
        }
    }

    @Override
    public void addOrderSeccuss(AddOrderModel addOrderModel) {
        Stoploading();
        Intent intent = new Intent(Shop499_qrddActivity.this,Shop499WXPayActivity.class);
        intent.putExtra("Order_id",addOrderModel.getOrder_id());
        // Spzj+"" passes the total as its double string form, for example 25.0 becomes "25.0".
        intent.putExtra("Shop_ZJ",Spzj+"");
        startActivity(intent);
        // Calling finish after startActivity removes this screen, so leaving the pay screen does
        // not return to an already submitted order.
        finish();
    }

    @Override
    public void addOrderFail(String message) {
        Stoploading();
        showMessage(message);
    }
}
