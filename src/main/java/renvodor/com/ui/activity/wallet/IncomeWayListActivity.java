/*
 * Lists the user's saved payout accounts and lets the user add one, delete one, or in choose mode
 * pick one to return. Both caller extras are read from the Intent when needed. isShowBank is
 * passed to the list request and sends the add button straight to the bank-card form, and isChoose
 * turns a row tap into a result. Adding goes through AddIncomeWayActivity, whose RESULT_OK
 * triggers a full reload. Deleting asks for confirmation, calls the server, then drops the row
 * locally without refetching.
 */
package renvodor.com.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.base.activity.ListActivity;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.righttopmenu.MenuItem;
import renvodor.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.delegate.ListDelegate2;
import renvodor.com.entity.otc.IncomeWayListBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.dialog.ConfirmDialog;

/**
 * @description 收款方式管理
 */

public class IncomeWayListActivity extends ListActivity<IncomeWayListBean> {

    /**
     * Created on the first add tap when the bank-only flag is off, and reused after that.
     */
    private RightTopMenu mRightTopMenu;

    /**
     * With choose set, a tapped row comes back in the result extra "data". isShowBank is passed to
     * the list request and skips the add menu.
     */
    public static void startChoose(Activity activity, boolean choose, boolean isShowBank, int requestCode) {
        Intent intent = new Intent(activity, IncomeWayListActivity.class);
        intent.putExtra("choose", choose);
        intent.putExtra("isShowBank", isShowBank);
        activity.startActivityForResult(intent, requestCode);
    }

    private boolean isChoose() {
        return getIntent().getBooleanExtra("choose", false);
    }

    private boolean isShowBank() {
        return getIntent().getBooleanExtra("isShowBank", false);
    }

    @Override
    public String setCenterTitle() {
        return "收款方式";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_add_circle_white;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Both add paths use request code 100, though onActivityResult does not check it.
        if (isShowBank()) {
            // 直接添加银行卡
            AddIncomeWayActivity.start(this, 2, 100);
        } else {
            // 选择添加方式
            showRightTopMenu();
        }
    }

    private void showRightTopMenu() {
        if (mRightTopMenu == null) {
            // Item order sets the position passed on as the type: 0, 1 and 2 line up with
            // AddIncomeWayActivity's types, so reordering these entries changes which form opens.
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.mipmap.ic_wechat, "微信"));
            menuItems.add(new MenuItem(R.mipmap.ic_alipay, "支付宝"));
            menuItems.add(new MenuItem(R.mipmap.ic_bank_small, "银行卡"));
            mRightTopMenu = new RightTopMenu.Builder(this)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .animationStyle(R.style.RTM_ANIM_STYLE)
                    .menuItems(menuItems)
                    .windowWidth(DradetixUtils.dip2px(this, 150))
                    .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // 跳转到添加收款方式
                            AddIncomeWayActivity.start(IncomeWayListActivity.this, position, 100);
                        }
                    })
                    .build();
        }
        // Anchored below the title bar's right view and shifted 10dp to the right.
        mRightTopMenu.showAsDropDown(mTitleBar.getRightTextView(), DradetixUtils.dip2px(this, 10), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads, whatever the request code. A cancelled add leaves the list as it
        // was.
        if (resultCode == RESULT_OK) {
            // 添加了收款方式，刷新列表
            mListDelegate.startRefresh();
        }
    }

    @Override
    protected ListDelegate<IncomeWayListBean> getListDelegate() {
        return new ListDelegate2<IncomeWayListBean>() {
            @Override
            protected Observable<List<IncomeWayListBean>> getRequestObservable(boolean isRefresh) {
                // The request is the same whether or not isRefresh is set.
                return HttpRepository.getOtcRepository().getIncomeWayList(isShowBank());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter adapter = new CommonAdapter<IncomeWayListBean>(mContext, R.layout.item_income_way, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, IncomeWayListBean bean, int position) {
                        ((ImageView) holder.getView(R.id.iv)).setImageDrawable(
                                getResources().getDrawable(bean.getTypeIcon()));
                        holder.setText(R.id.tv_type, bean.getTypeText());
                        holder.setText(R.id.tv_name, bean.truename);
                        holder.setText(R.id.tv_account, bean.getAccountName());

                        // A new listener is set on each bind because holders are recycled across
                        // rows. The item is looked up by the bound position only when the user
                        // confirms.
                        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ConfirmDialog(IncomeWayListActivity.this, "确认删除收款方式？", new ConfirmDialog.DialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        deleteIncomeWay(mListData.get(position));
                                    }
                                }).showDialog();
                            }
                        });
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Outside choose mode a tap does nothing.
                        if (isChoose()) {
                            Intent intent = new Intent();
                            // The cast requires IncomeWayListBean to be Parcelable, otherwise a
                            // ClassCastException is thrown here.
                            intent.putExtra("data", (Parcelable) mListData.get(position));
                            IncomeWayListActivity.this.setResult(RESULT_OK, intent);
                            IncomeWayListActivity.this.finish();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    /**
     * 删除收款方式
     */
    private void deleteIncomeWay(IncomeWayListBean way) {
        HttpRepository.getOtcRepository().deleteIncomeWay(way)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        DradetixUtils.toast(response.getMessage());
                        // Removes the same instance the row showed and redraws from the local list
                        // instead of fetching it again.
                        mListDelegate.getListData().remove(way);
                        mListDelegate.refreshData();
                    }
                });
    }
}
