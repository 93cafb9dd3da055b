/*
 * Shows a daily ranking list for today or for yesterday, chosen by the "type" string extra.
 * onCreate binds the views and builds a GetRankingPresenter, and onStart asks it for data with the
 * type on every start. The presenter answers through GetRankingSeccuss or GetRankingFail. A
 * success fills the header for type "1" and builds a new list adapter, whose row callback reuses
 * ViewHolder instances and marks the first ten positions with rank images. iniView creates the
 * presenter in onCreate, which runs before onStart uses it.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import renvodor.com.R;
import renvodor.com.http.service.InfoType;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.GetRankingModel;
import renvodor.com.ui.presenter.GetRankingPresenter;
import renvodor.com.ui.view.GetRankingView;
import renvodor.com.utils.ImageLoader;
import renvodor.com.view.MyListView;

public class JRPHActivity extends MyBaseActivity implements GetRankingView {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.ztphb_my_rs)
    TextView ztphbMyRs;
    @BindView(R.id.ztphb_gx_time)
    TextView ztphbGxTime;
    @BindView(R.id.ztphb_list)
    MyListView ztphbList;
    @BindView(R.id.zrph_qh)
    TextView zrphQh;
    @BindView(R.id.ztphb_my_rs_ll)
    LinearLayout ztphbMyRsLl;
    GetRankingPresenter rankingPresenter;
    MyBaseAdapter adapter;
    /**
     * "1" means today and "2" means yesterday; onCreate overwrites this default with the intent
     * extra, which is null when the extra is absent.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ztphb);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        iniView();
    }

    /**
     * For any other type, null included, neither branch runs, so the title keeps the layout's text
     * and the personal-count row keeps its layout visibility, while the rules label is set either
     * way.
     */
    private void iniView() {
        if ("1".equals(type)) {
            titleHead.setText("今日排行榜");
            ztphbMyRsLl.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            titleHead.setText("昨日排行榜");
            ztphbMyRsLl.setVisibility(View.GONE);
        }
        titleRight.setText("规则");
        rankingPresenter = new GetRankingPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the request is made in onStart, it runs again each time the activity comes back
        // to the foreground, and each success replaces the adapter.
        rankingPresenter.GetZTPH(type);
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.zrph_qh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                InfoActivity.start(InfoType.ZTJRPH);
                break;
            // Opens a new instance of this same activity on top with type "2" instead of changing
            // this screen's type in place.
            case R.id.zrph_qh://昨日排行
                Intent intent = new Intent(JRPHActivity.this, JRPHActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public Context getcontext() {
        return getApplicationContext();
    }

    @Override
    public void GetRankingSeccuss(GetRankingModel model) {
        // Only the today view fills in the user's own count and the next update time; for type "2"
        // these views stay untouched and iniView has hidden their row.
        if ("1".equals(type)) {
            ztphbMyRs.setText(model.getMyzt());
            ztphbGxTime.setText("下次更新时间: " + model.getNext());
        }
        // With an empty list no adapter is set, so whatever list was shown before stays on screen.
        if (model.getList().size() != 0)
            iniAdapter(model.getList());
    }

    private void iniAdapter(final ArrayList<GetRankingModel.listModel> list) {
        // The row callback reads entries by position from the final list captured here.
        adapter = new MyBaseAdapter(JRPHActivity.this, list, new DealItem() {
            @Override
            public View DealItem(BaseAdapter adapter, Context context, int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A null convertView means a fresh row, which is inflated and tagged with a new
                // ViewHolder; otherwise the recycled row's holder is reused.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_ztphb_list_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();
                GetRankingModel.listModel model = list.get(position);
                // The rank image and count colour are reset first because a recycled row may still
                // carry another position's badge. For example, if position 15 reuses the row from
                // position 0, it would otherwise keep pm1 and the highlight colour.
                holder.ztphbListItemPmImg.setImageDrawable(null);
                holder.ztphbListItemYhNum.setTextColor(holder.defaultNumColors);
                // Positions 0 to 2 get a badge and the highlight colour, positions 3 to 9 get only
                // a badge (pm4 to pm10), and position 10 onward keeps the cleared image and
                // default colour.
                if (position == 0) {
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm1);
                    holder.ztphbListItemYhNum.setTextColor(getResources().getColor(R.color.colorPrimaryD));
                }
                if (position == 1) {
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm2);
                    holder.ztphbListItemYhNum.setTextColor(getResources().getColor(R.color.colorPrimaryD));
                }
                if (position == 2) {
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm3);
                    holder.ztphbListItemYhNum.setTextColor(getResources().getColor(R.color.colorPrimaryD));
                }
                if (position == 3)
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm4);
                if (position == 4)
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm5);
                if (position == 5)
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm6);
                if (position == 6)
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm7);
                if (position == 7)
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm8);
                if (position == 8)
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm9);
                if (position == 9)
                    holder.ztphbListItemPmImg.setImageResource(R.mipmap.pm10);
                ImageLoader.loadUserHead(holder.ztphbListItemYhImg, model.getAvatar());
                holder.ztphbListItemYhNum.setText(model.getEvery_day_ztnum());
                holder.ztphbListItemYhJl.setText(model.getReward());
                holder.ztphbListItemYhName.setText(model.getName());
                holder.ztphbListItemYhPhone.setText(model.getPhone());
                return convertView;
            }
        });
        ztphbList.setAdapter(adapter);
    }

    @Override
    public void GetRankingFail(String err) {
        // The error text goes straight to showMessage, and the list and header keep what they
        // showed before.
        showMessage(err);
    }

    /**
     * Caches one row's views and is stored as that row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.ztphb_list_item_pm_img)
        ImageView ztphbListItemPmImg;
        @BindView(R.id.ztphb_list_item_yh_img)
        ImageView ztphbListItemYhImg;
        @BindView(R.id.ztphb_list_item_yh_name)
        TextView ztphbListItemYhName;
        @BindView(R.id.ztphb_list_item_yh_phone)
        TextView ztphbListItemYhPhone;
        @BindView(R.id.ztphb_list_item_yh_num)
        TextView ztphbListItemYhNum;
        @BindView(R.id.ztphb_list_item_yh_jl)
        TextView ztphbListItemYhJl;
        ColorStateList defaultNumColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured once from the freshly inflated layout so the row callback can restore the
            // original count colour on recycled rows.
            defaultNumColors = ztphbListItemYhNum.getTextColors();
        }
    }
}
