/*
 * Shows a withdrawal-style record list with a radio-group filter over a pull-to-refresh list.
 * Checking a filter button stores its code in type and then asks the refresh layout to refresh, so
 * the refresh listener always sees the new filter. The views are bound in onCreate after the
 * layout is inflated, and iniView then wires the filter and the refresh layout. The title's left
 * view closes the screen.
 */
package renvodor.com.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;

public class Shop499_TxjlActivity extends MyBaseActivity {

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.shop499_txjl_rg)
    RadioGroup shop499TxjlRg;
    @BindView(R.id.shop499_txjl_list)
    ListView shop499TxjlList;
    @BindView(R.id.shop499_txjl_refresh_layout)
    SmartRefreshLayout shop499TxjlRefreshLayout;

    int page = 1;
    int limit = 50;
    int type = -1;//-1全部 1待审核 2已完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop499_txjl);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout and a missing view fails the bind.
        ButterKnife.bind(this);
        // iniView reads the bound fields, so it must run after ButterKnife.bind.
        iniView();
    }

    private void iniView() {

        // Each recognised button writes type before calling autoRefresh, so the refresh started by
        // the layout uses the filter just chosen; unknown ids change nothing.
        shop499TxjlRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.shop499_txjl_all:
                        type = -1;
                        shop499TxjlRefreshLayout.autoRefresh();
                        break;
                    case R.id.shop499_txjl_dsh:
                        type = 1;
                        shop499TxjlRefreshLayout.autoRefresh();
                        break;
                    case R.id.shop499_txjl_ysb:
                        type = 2;
                        shop499TxjlRefreshLayout.autoRefresh();
                        break;
                    case R.id.shop499_txjl_ywc:
                        type = 2;
                        shop499TxjlRefreshLayout.autoRefresh();
                        break;
                }
            }
        });

        shop499TxjlRefreshLayout.setEnableRefresh(true);
        // With auto load-more on, reaching the list bottom triggers onLoadMore without a manual
        // pull.
        shop499TxjlRefreshLayout.setEnableAutoLoadMore(true);
        // Limits how far the footer can be dragged to 1.0 times its own height.
        shop499TxjlRefreshLayout.setFooterMaxDragRate(1.0f);
        shop499TxjlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }


    /**
     * Reached through the binding class's debounced click listener on the title's left view.
     */
    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }
}
