/*
 * Shows one order passed in by the launching screen. onCreate reads the serialized "DDModel_item"
 * extra, then iniView copies its fields into the bound views, using the first entry of its goods
 * list for the picture, name and unit price. Clicks on the back, two copy and pay views go to
 * onClick, which closes the screen, copies the order or tracking number to the clipboard, or opens
 * Shop499WXPayActivity with the order id and goods amount. The pay section is visible only when
 * getIsPay returns the string "1".
 */
package renvodor.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.model.DDModel;
import renvodor.com.ui.model.GetGoodsInfoModel;
import renvodor.com.utils.ImageLoader;

public class Shop499_dd_detailsActivity extends MyBaseActivity {

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.dingd_details_img)
    ImageView dingdDetailsImg;
    @BindView(R.id.dingd_details_name)
    TextView dingdDetailsName;
    @BindView(R.id.dingd_details_jg)
    TextView dingdDetailsJg;
    @BindView(R.id.dingd_details_sl)
    TextView dingdDetailsSl;
    @BindView(R.id.dingd_details_dd_bh)
    TextView dingdDetailsDdBh;
    @BindView(R.id.dingd_details_dd_sj)
    TextView dingdDetailsDdSj;
    @BindView(R.id.dingd_details_dd_zffs)
    TextView dingdDetailsDdZffs;
    @BindView(R.id.dingd_details_dd_zfsj)
    TextView dingdDetailsDdZfsj;
    @BindView(R.id.dingd_details_dd_ydh)
    TextView dingdDetailsDdYdh;
    @BindView(R.id.dingd_details_dz_name)
    TextView dingdDetailsDzName;
    @BindView(R.id.dingd_details_dz_phone)
    TextView dingdDetailsDzPhone;
    @BindView(R.id.dingd_details_dz)
    TextView dingdDetailsDz;
    @BindView(R.id.dingd_details_zjg)
    TextView dingdDetailsZjg;
    @BindView(R.id.dingd_details_sfk)
    TextView dingdDetailsSfk;
    @BindView(R.id.dingd_details_zt)
    TextView dingdDetailsZt;
    @BindView(R.id.dingd_details_dd_pssj)
    TextView dingdDetailsDdPssj;
    @BindView(R.id.dingd_details_qjs_ll)
    LinearLayout dingdDetailsQjsLl;

    /**
     * Set once in onCreate from the "DDModel_item" extra and read by both iniView and onClick; if
     * the extra is absent it is null and the first getter call in iniView throws a
     * NullPointerException.
     */
    DDModel.DDModel_item ddModel_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dingd_details);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and precede iniView, which writes to them.
        ButterKnife.bind(this);
        this.ddModel_item = (DDModel.DDModel_item) getIntent().getSerializableExtra("DDModel_item");
        iniView();
    }

    private void iniView() {
        titleHead.setText("订单详情");
        // The picture URL is the order's host path joined directly to the first goods entry's pic,
        // and the corner radius is 6 dp converted to pixels. The goods list must hold at least one
        // element or get(0) throws, and that element must be a GetGoodsInfoModel or the cast
        // throws.
        ImageLoader.loadRoundImage(dingdDetailsImg, ddModel_item.getHost_path()+((GetGoodsInfoModel) ddModel_item.getGoodsList().get(0)).getPic(), DradetixUtils.dip2px(this, 6));
        dingdDetailsZt.setText(ddModel_item.getOstatus());
        dingdDetailsName.setText(((GetGoodsInfoModel) ddModel_item.getGoodsList().get(0)).getGoods_name());
        dingdDetailsJg.setText("￥" + ((GetGoodsInfoModel) ddModel_item.getGoodsList().get(0)).getShop_price());
        // Shows the order's goods count, not the quantity of the first goods entry shown beside
        // it.
        dingdDetailsSl.setText("x" + ddModel_item.getGoodsNum());
        dingdDetailsDdBh.setText("订单编号: " + ddModel_item.getOrder_sn());
        dingdDetailsDdSj.setText("下单时间: " + ddModel_item.get_add_time());
        dingdDetailsDdZfsj.setText("支付时间: " + ddModel_item.get_pay_time());
        dingdDetailsDdPssj.setText("快递公司: " + ddModel_item.getShipping_name());
        dingdDetailsDdYdh.setText("快递单号: " + ddModel_item.getInvoice_no());
        dingdDetailsDzName.setText(ddModel_item.getConsignee());
        dingdDetailsDzPhone.setText(ddModel_item.getMobile());
        // The address line is the region text and the street address joined with no separator.
        dingdDetailsDz.setText(ddModel_item.getMerger_name() + ddModel_item.getAddress());
        dingdDetailsZjg.setText("￥" + ddModel_item.getGoods_amount());
        dingdDetailsSfk.setText("￥" + ddModel_item.getOrder_amount());
        // The constant sits on the left of equals, so a null isPay hides the section instead of
        // throwing; any value other than exactly "1" hides it.
        if ("1".equals(ddModel_item.getIsPay())) {
            dingdDetailsQjsLl.setVisibility(View.VISIBLE);
        } else {
            dingdDetailsQjsLl.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.title_left, R.id.dingd_details_dd_bh_fz, R.id.dingd_details_dd_ydh_fz, R.id.dingd_details_qjs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.dingd_details_dd_bh_fz:
                // Copies the raw order number, without the label prefix shown in the text view.
                DradetixUtils.copyToClipBoard(ddModel_item.getOrder_sn());
                DradetixUtils.toast("复制成功");
                break;
            case R.id.dingd_details_dd_ydh_fz:
                DradetixUtils.copyToClipBoard(ddModel_item.getInvoice_no());
                DradetixUtils.toast("复制成功");
                break;
            // Passes goods_amount as "Shop_ZJ", the same value shown in dingdDetailsZjg, together
            // with the order id as "Order_id".
            case R.id.dingd_details_qjs:
                Intent intent = new Intent(Shop499_dd_detailsActivity.this, Shop499WXPayActivity.class);
                intent.putExtra("Order_id",ddModel_item.getOrder_id());
                intent.putExtra("Shop_ZJ",ddModel_item.getGoods_amount());
                startActivity(intent);
                break;
        }
    }
}
