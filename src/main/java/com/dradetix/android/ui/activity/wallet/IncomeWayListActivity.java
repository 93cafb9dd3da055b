/*
 * Lists the user's payment-receiving methods through a ListDelegate and lets the user add or
 * delete them. The title bar's right button opens AddIncomeWayActivity, either directly for bank
 * cards when the isShowBank extra is set or through a dropdown of the three types. An OK result
 * from that screen refreshes the list. A row is removed after the server confirms its deletion,
 * and in choose mode a tapped row is returned to the caller.
 */
package com.dradetix.android.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.dradetix.android.base.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;

import java.util.ArrayList;
import java.util.List;

import renvodor.com.R;

/**
 * Description: 收款方式列表
 */
public class IncomeWayListActivity extends ListActivity<IncomeWayListBean> {

    private RightTopMenu mRightTopMenu;

    @Override
    public String setCenterTitle() {
        return "收款方式";
    }

    @Override
    public int setRightImg(){
        return R.mipmap.ic_add_circle_white;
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
    public void setRightClick() {
        // In bank-only mode the menu is skipped and the bank-card form (type 2) opens directly.
        super.setRightClick();
        if (isShowBank()) {
            AddIncomeWayActivity.start(this, 2, 100);
        } else {
            showRightTopMenu();
        }
    }

    @Override
    protected ListDelegate<IncomeWayListBean> getListDelegate() {
        return new IncomeWayListDelegate(this);
    }

    /**
     * Also passed to the list request, so the fetched list and the add button agree on bank-only
     * mode.
     */
    final boolean isShowBank() {
        return getIntent().getBooleanExtra("isShowBank", false);
    }

    final boolean isChoose() {
        return getIntent().getBooleanExtra("choose", false);
    }

    /**
     * The menu is built once and kept. Item order matters because the clicked position is used as
     * the type: 0 WeChat, 1 Alipay, 2 bank card.
     */
    private void showRightTopMenu() {
        if (mRightTopMenu == null) {
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.mipmap.ic_wechat, "微信"));
            menuItems.add(new MenuItem(R.mipmap.ic_alipay, "支付宝"));
            menuItems.add(new MenuItem(R.mipmap.ic_bank_small, "银行卡"));

            mRightTopMenu = new RightTopMenu.Builder(this)
                    .dimBackground(true)//背景变暗
                    .needAnimationStyle(true)//显示动画
                    .animationStyle(R.style.RTM_ANIM_STYLE)//动画效果
                    .menuItems(menuItems)
                    .windowWidth(ActivityUtils.dp2px(this, 150.0F)/*设置宽度*/)
                    .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int positionInt) {
                            AddIncomeWayActivity.start(IncomeWayListActivity.this, positionInt, 100);
                        }
                    })
                    .build();
        }

        // Anchored under the title bar's right view and shifted right by 10 dp.
        mRightTopMenu.showAsDropDown(mTitleBar.getRightTextView(),
                ActivityUtils.dp2px(this, 10.0F),
                0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list, whatever the request code; AddIncomeWayActivity sends OK
        // only after a successful add.
        if (resultCode == RESULT_OK) {
            mListDelegate.refresh();
        }
    }

    final void deleteIncomeWay(IncomeWayListBean incomeWay) {
        ApiManager.getInstance().deleteIncomeWay(incomeWay)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse wrapper) {
                        AppUtils.showToast(wrapper.getMessage());
                        // Removes by object rather than by position, so the right entry goes even
                        // if rows moved after the dialog opened.
                        mListDelegate.getDataList().remove(incomeWay);
                        mListDelegate.notifyDataChanged();
                    }
                });
    }

    /**
     * choose makes a tapped row come back as the result, and isShowBank limits the screen to bank
     * cards.
     */
    public static void startChoose(Activity activity, boolean choose, boolean isShowBank, int requestCode) {
        Intent intent = new Intent(activity, IncomeWayListActivity.class);
        intent.putExtra("choose", choose);
        intent.putExtra("isShowBank", isShowBank);
        activity.startActivityForResult(intent, requestCode);
    }
}
