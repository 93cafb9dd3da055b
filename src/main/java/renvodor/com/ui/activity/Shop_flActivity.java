/*
 * Shows a two-pane category browser: a left list of top-level categories and, for the chosen
 * category, a list of sub-categories that each hold a grid of goods. onCreate reads the intent
 * action, sets the title from it and asks SP_FlPresenter for data, which answers through
 * SP_FlSeccuss or SP_FlFail. On success, iniAdapter builds the left list, Start_OK picks the first
 * selection, and iniListAdapter then iniGridAdapter fill the right side. The category list, the
 * child list and the three adapter fields hold the state that these steps and the click handlers
 * share.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import renvodor.com.ui.model.FlListModel;
import renvodor.com.ui.model.Sp_child_FlModel;
import renvodor.com.ui.presenter.SP_FlPresenter;
import renvodor.com.ui.view.SP_FlView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.view.MyListView;
import renvodor.com.view.MyNewGridView;

public class Shop_flActivity extends MyBaseActivity implements SP_FlView {
    /**
     * Adapter of the left category list; its per-position click state decides which row is drawn
     * highlighted.
     */
    public MyBaseAdapter ListAdapter;
    @BindView(R.id.sp_fl_fz)
    MyListView spFlFz;
    @BindView(R.id.sp_fl_sp_fail_tv)
    TextView spFlSpFailTv;
    @BindView(R.id.sp_fl_sp_fail_ll)
    LinearLayout spFlSpFailLl;
    @BindView(R.id.sp_fl_title)
    TextView spFlTitle;
    @BindView(R.id.sp_fl_sp)
    MyListView spFlSpl;
    @BindView(R.id.sp_fl_sp_sc)
    ScrollView spFlSpSc;
    /**
     * Adapter of the sub-category list for the selected category, replaced on every selection.
     */
    public MyBaseAdapter ListViewAdapter;
    /**
     * Intent action string; it picks the title and is passed unchanged to GetSP_Fl, and only "0"
     * leads to the category list being built.
     */
    String Action;
    ArrayList<FlListModel> flListModelArrayList;
    /**
     * Sub-categories of the selected category, read by position when the sub-category rows are
     * drawn.
     */
    ArrayList<Sp_child_FlModel> sp_child_flModels;
    /**
     * Adapter of the most recently built goods grid; each sub-category row replaces it when drawn,
     * so it does not refer to one fixed grid.
     */
    public MyBaseAdapter GridAdapter;
    SP_FlPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sp_fl);
        ButterKnife.bind(this);
        Action = getIntent().getAction();
        // Needs Action to be set first, since the title is chosen from it.
        inititle();
        presenter = new SP_FlPresenter(this);
        // The loading indicator is stopped in both presenter callbacks.
        Startloading(this);
        presenter.GetSP_Fl(Action);
    }

    private void inititle() {
        // An action that matches none of these strings leaves the title text unchanged.
        if ("0".equals(Action)) {
            spFlTitle.setText("分类");
        } else if ("158".equals(Action)) {
            spFlTitle.setText("自营优选");
        } else if ("159".equals(Action)) {
            spFlTitle.setText("供应商产品");
        } else if ("160".equals(Action)) {
            spFlTitle.setText("兑换专区");
        } else if ("161".equals(Action)) {
            spFlTitle.setText("兴农益农");
        } else if ("172".equals(Action)) {
            spFlTitle.setText("预售专区");
        }
    }

    /**
     * Binds the top-level categories to the left list, selects the initial one and installs the
     * click handler that switches the right side.
     */
    private void iniAdapter(final ArrayList<FlListModel> flListModelArrayList2) {
        this.flListModelArrayList = flListModelArrayList2;
        ListAdapter = new MyBaseAdapter<FlListModel>(Shop_flActivity.this, flListModelArrayList, new DealItem() {
            // One holder field shared by all calls; each call reassigns it before use, either new
            // or from the row's tag.
            ViewHolder holder;

            @Override
            public View DealItem(BaseAdapter adapter, Context mycontext, final int position, View convertView, ViewGroup parent) {
                // Inflates a row only when no recycled view is given, storing its holder as the
                // tag so reuse skips the view lookups.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mycontext).inflate(R.layout.layout_sp_fl_list_item, null);
                    holder.sp_fl_list_item_tv = convertView.findViewById(R.id.sp_fl_list_item_tv);
                    holder.sp_fl_list_item_view = convertView.findViewById(R.id.sp_fl_list_item_view);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                String category_name = flListModelArrayList.get(position).getCategory_name();
                // Names longer than five characters are cut to their first five, so a
                // seven-character name keeps characters 0 to 4.
                if (category_name.length() > 5) {
                    category_name = category_name.substring(0, 5);
                }
                holder.sp_fl_list_item_tv.setText(category_name);
                // The highlighted row gets the button color on its side marker and a white label;
                // every other row uses the gray color for both.
                if (ListAdapter.getItemClickState(position)) {
                    holder.sp_fl_list_item_view.setBackgroundColor(getResources().getColor(R.color.button_normal_color));
                    holder.sp_fl_list_item_tv.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    holder.sp_fl_list_item_view.setBackgroundColor(getResources().getColor(R.color.gray_ececec));
                    holder.sp_fl_list_item_tv.setBackgroundColor(getResources().getColor(R.color.gray_ececec));
                }

                return convertView;
            }

        });
        spFlFz.setAdapter(ListAdapter);
        // Runs after setAdapter so the selection is set on the adapter the list is already
        // showing.
        Start_OK(flListModelArrayList);
        spFlFz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the right side first, then marks the tapped row and asks the list to
                // redraw so the highlight moves.
                iniListAdapter(flListModelArrayList.get(position));
                ListAdapter.setAllItemTrueElsePosition(position);
                ListAdapter.notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Selects the first category whose is_checked flag is set, or index 0 when none is, and shows
     * its sub-categories. For flags false, true, true it selects index 1 and returns there. The
     * list must not be empty, since the fallback reads index 0.
     */
    private void Start_OK(ArrayList<FlListModel> flListModels) {
        for (int i = 0; i < flListModels.size(); i++) {
            if (flListModels.get(i).isIs_checked()) {
                ListAdapter.setAllItemTrueElsePosition(i);
                ListAdapter.notifyDataSetInvalidated();
                iniListAdapter(flListModels.get(i));
                return;
            }
        }
        ListAdapter.setAllItemTrueElsePosition(0);
        ListAdapter.notifyDataSetInvalidated();
        iniListAdapter(flListModels.get(0));
    }

    /**
     * Shows the sub-categories of one category, building a nested goods grid for each row.
     */
    private void iniListAdapter(final FlListModel flListModel) {
        // Scrolls the right pane back to its top so each new selection starts at the first row.
        spFlSpSc.scrollTo(0, 0);
        sp_child_flModels = flListModel.getChild_list();
        // A null or empty child list hides the sub-category list instead of building an adapter.
        if (sp_child_flModels == null || sp_child_flModels.size() == 0) {
            spFlSpl.setVisibility(View.GONE);
        } else {
            spFlSpl.setVisibility(View.VISIBLE);
            // flListModel is captured so every grid built from these rows knows its parent
            // category's flags.
            ListViewAdapter = new MyBaseAdapter<Sp_child_FlModel>(Shop_flActivity.this, sp_child_flModels, new DealItem() {
                ViewHolder holder;

                @Override
                public View DealItem(BaseAdapter adapter, Context mycontext, final int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        holder = new ViewHolder();
                        convertView = LayoutInflater.from(mycontext).inflate(R.layout.layout_sp_fl_sp_list_item, null);
                        holder.layout_sp_fl_sp_list_item_gv = convertView.findViewById(R.id.layout_sp_fl_sp_list_item_gv);
                        holder.layout_sp_fl_sp_list_item_name = convertView.findViewById(R.id.layout_sp_fl_sp_list_item_name);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    holder.layout_sp_fl_sp_list_item_name.setText(sp_child_flModels.get(position).getCategory_name());
                    // Rows without goods hide their grid; iniGridAdapter sets the grid visible
                    // again, which matters because a recycled row may arrive with its grid hidden.
                    if (sp_child_flModels.get(position).getGood_list().size() != 0)
                        iniGridAdapter(flListModel, sp_child_flModels.get(position), holder.layout_sp_fl_sp_list_item_gv);
                    else
                        holder.layout_sp_fl_sp_list_item_gv.setVisibility(View.GONE);
                    return convertView;
                }

            });
            spFlSpl.setAdapter(ListViewAdapter);
        }
    }

    /**
     * Fills one sub-category's grid with its goods and opens a goods detail page on tap; the
     * parent flListModel only decides which secondary text each cell shows.
     */
    private void iniGridAdapter(final FlListModel flListModel, final Sp_child_FlModel sp_child_flModel, MyNewGridView gv) {
        final ArrayList<ShopItemBean> shopItemBeanArrayList = sp_child_flModel.getGood_list();
        if (shopItemBeanArrayList.size() != 0) {
            gv.setVisibility(View.VISIBLE);
            GridAdapter = new MyBaseAdapter<ShopItemBean>(Shop_flActivity.this, shopItemBeanArrayList, new DealItem() {
                ViewHolder holder;

                @Override
                public View DealItem(BaseAdapter adapter, Context mycontext, final int position, View convertView, ViewGroup parent) {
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
                    ImageLoader.loadRoundImage(holder.sp_fl_sp_item_img,
                            shopItemBean.getPicture_src(),
                            DradetixUtils.dip2px(Shop_flActivity.this, 6));
                    holder.sp_fl_sp_item_price.setText("￥" + shopItemBean.getPrice());
                    holder.sp_fl_sp_item_name.setText(shopItemBean.getGoods_name());
                    holder.sp_fl_sp_item_origin_price.setText("￥" + shopItemBean.getMarket_price());
                    // Strike-through is added to the paint's existing flags.
                    holder.sp_fl_sp_item_origin_price.getPaint().setFlags(holder.sp_fl_sp_item_origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Categories flagged as duihuan or yindou show the gold_bean_percent value;
                    // all others show contribution_num.
                    if (flListModel.isIs_duihuan() || flListModel.is_yindou)
                        holder.sp_fl_sp_item_tv.setText("银豆抵扣数量:" + shopItemBean.getGold_bean_percent());
                    else
                        holder.sp_fl_sp_item_tv.setText("可获得贡献值" + shopItemBean.getContribution_num());
                    return convertView;
                }

            });
            gv.setAdapter(GridAdapter);
        }
        // The listener is set even when the list is empty, and it reads the goods id at the tapped
        // position from the same list the adapter shows.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Opens WebActivity in the WEB_SHOP_GOODS_DETAIL mode for the tapped goods id.
                WebActivity.start(WebActivity.WEB_SHOP_GOODS_DETAIL,shopItemBeanArrayList.get(position1).getGoods_id());
            }
        });
    }


    @Override
    public Context getcontext() {
        // Hands the presenter the application context rather than this activity.
        return getApplicationContext();
    }

    @Override
    public void SP_FlSeccuss(ArrayList<FlListModel> flListModels) {
        // Only action "0" shows and fills the category list; for any other action the result is
        // not displayed here.
        if ("0".equals(Action)) {
            spFlFz.setVisibility(View.VISIBLE);
            iniAdapter(flListModels);
        }
        // Stops loading after the lists are built, in both branches.
        Stoploading();
    }

    @Override
    public void SP_FlFail(String s) {
        // Logs the message under the "result" tag and shows it to the user.
        Log.d("result", s);
        showMessage(s);
        Stoploading();
    }

    @OnClick({R.id.sp_fl_back, R.id.sp_fl_sp_fail_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sp_fl_back:
                finish();
                break;
            // A tap on the failure text is bound to this handler but does nothing.
            case R.id.sp_fl_sp_fail_tv:
                break;
        }
    }
    /**
     * Holder shared by the three adapters; each fills only the fields of its own row layout and
     * leaves the rest null.
     */
    class ViewHolder {
        public TextView sp_fl_list_item_tv;
        public View sp_fl_list_item_view;
        private MyNewGridView layout_sp_fl_sp_list_item_gv;
        public TextView layout_sp_fl_sp_list_item_name;
        public SquareImageView sp_fl_sp_item_img;
        public TextView sp_fl_sp_item_name;
        public TextView sp_fl_sp_item_tv;
        public TextView sp_fl_sp_item_price;
        public TextView sp_fl_sp_item_origin_price;

    }
}
