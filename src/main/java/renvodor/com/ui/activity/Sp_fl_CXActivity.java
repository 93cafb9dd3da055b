/*
 * Shows a flat grid of goods for the category given by the intent action. onCreate reads the
 * action, and iniView sets the title, clears the right title text and asks Sp_fl_cxPresenter for
 * the goods. The presenter answers through SP_FlSeccuss, which builds the grid, or SP_FlFail,
 * which shows the message. Grid cells use the same layout and fields as the goods grids in
 * Shop_flActivity.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.square.SquareImageView;
import renvodor.com.R;
import renvodor.com.entity.shop.ShopItemBean;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.presenter.Sp_fl_cxPresenter;
import renvodor.com.ui.view.Sp_fl_cxView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.view.MyNewGridView;

public class Sp_fl_CXActivity extends MyBaseActivity implements Sp_fl_cxView {


    /**
     * Intent action string; it picks the title, is passed to GetSP_Fl and decides which secondary
     * text each cell shows.
     */
    String Action;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.layout_sp_fl_gv)
    MyNewGridView layoutSpFlGv;

    /**
     * Adapter of the goods grid, rebuilt on each successful load.
     */
    MyBaseAdapter GridAdapter;
    Sp_fl_cxPresenter sp_fl_cxPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sp_fl_cx);
        ButterKnife.bind(this);
        // Must be read before iniView, which needs it for the title and the request.
        Action = getIntent().getAction();
        iniView();
    }

    private void iniView() {
        // An action other than the listed strings leaves the title unchanged.
        if ("0".equals(Action)) {
            titleHead.setText("分类");
        } else if ("158".equals(Action)) {
            titleHead.setText("福利专区");
        } else if ("159".equals(Action)) {
            titleHead.setText("供应商产品");
        } else if ("160".equals(Action)) {
            titleHead.setText("兑换专区");
        } else if ("161".equals(Action)) {
            titleHead.setText("兴农益农");
        } else if ("172".equals(Action)) {
            titleHead.setText("银豆专区");
        }
        titleRight.setText("");
        sp_fl_cxPresenter = new Sp_fl_cxPresenter(this);
        // Started here and stopped in either presenter callback.
        Startloading(this);
        sp_fl_cxPresenter.GetSP_Fl(Action);
    }


    /**
     * Binds the goods to the grid and opens a goods detail page on tap; an empty list leaves the
     * grid's visibility and adapter untouched.
     */
    private void iniGridAdapter(final ArrayList<ShopItemBean> shopItemBeanArrayList) {
        if (shopItemBeanArrayList.size() != 0) {
            layoutSpFlGv.setVisibility(View.VISIBLE);
            GridAdapter = new MyBaseAdapter<ShopItemBean>(Sp_fl_CXActivity.this, shopItemBeanArrayList, new DealItem() {
                // Single holder field, reassigned on each call from a new holder or from the
                // recycled row's tag.
                ViewHolder holder;

                @Override
                public View DealItem(BaseAdapter adapter, Context mycontext, final int position, View convertView, ViewGroup parent) {
                    // Inflates only when no recycled view is passed; the holder is stored on the
                    // view's tag for reuse.
                    if (convertView == null) {
                        holder = new ViewHolder();
                        convertView = LayoutInflater.from(mycontext).inflate(R.layout.layout_sp_fl_sp_item, null);
                        holder.sp_fl_sp_item_img = convertView.findViewById(R.id.sp_fl_sp_item_img);
                        holder.sp_fl_sp_item_name = convertView.findViewById(R.id.sp_fl_sp_item_name);
                        holder.sp_fl_sp_item_tv = convertView.findViewById(R.id.sp_fl_sp_item_tv);
                        holder.sp_fl_sp_item_price = convertView.findViewById(R.id.sp_fl_sp_item_price);
                        holder.sp_fl_sp_item_origin_price = convertView.findViewById(R.id.sp_fl_sp_item_origin_price);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    ShopItemBean shopItemBean = shopItemBeanArrayList.get(position);
                    // Loads the picture with corners rounded by 6 dp, converted to pixels for this
                    // screen.
                    ImageLoader.loadRoundImage(holder.sp_fl_sp_item_img,
                            shopItemBean.getPicture_src(),
                            DradetixUtils.dip2px(Sp_fl_CXActivity.this, 6));
                    holder.sp_fl_sp_item_price.setText("￥" + shopItemBean.getPrice());
                    holder.sp_fl_sp_item_name.setText(shopItemBean.getGoods_name());
                    holder.sp_fl_sp_item_origin_price.setText("￥" + shopItemBean.getMarket_price());
                    // Adds strike-through while keeping the existing paint flags.
                    holder.sp_fl_sp_item_origin_price.getPaint().setFlags(holder.sp_fl_sp_item_origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Actions "160" and "172" show the gold_bean_percent value; every other action
                    // shows contribution_num.
                    if ("160".equals(Action) || "172".equals(Action))
                        holder.sp_fl_sp_item_tv.setText("银豆抵扣数量:" + shopItemBean.getGold_bean_percent());
                    else
                        holder.sp_fl_sp_item_tv.setText("可获得贡献值" + shopItemBean.getContribution_num());
                    return convertView;
                }

            });
            layoutSpFlGv.setAdapter(GridAdapter);
        }
        // Set even for an empty list; a tap looks up the goods id at the tapped position in the
        // same list the adapter shows.
        layoutSpFlGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                WebActivity.start(WebActivity.WEB_SHOP_GOODS_DETAIL,shopItemBeanArrayList.get(position1).getGoods_id());
            }
        });
    }

    /**
     * Holder for one grid cell; sp_fl_list_item_tv and sp_fl_list_item_view are never filled in
     * this class.
     */
    class ViewHolder {
        public TextView sp_fl_list_item_tv;
        public View sp_fl_list_item_view;
        public SquareImageView sp_fl_sp_item_img;
        public TextView sp_fl_sp_item_name;
        public TextView sp_fl_sp_item_tv;
        public TextView sp_fl_sp_item_price;
        public TextView sp_fl_sp_item_origin_price;

    }


    /**
     * Bound to the left title view; closes the screen.
     */
    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    @Override
    public void SP_FlSeccuss(ArrayList<ShopItemBean> data) {
        // Stops the loading indicator before building the grid.
        Stoploading();
        iniGridAdapter(data);
    }

    @Override
    public void SP_FlFail(String s) {
        Stoploading();
        showMessage(s);
    }

    @Override
    public Context getcontext() {
        // Gives the presenter the application context rather than the activity.
        return getApplicationContext();
    }
}
