/*
 * Shows the alliance active value account book: three pager tabs for all, income and expense
 * entries of the JOINT_ACTIVE book, inside the same account book layout that the contribution
 * screen uses. initView sets a different background, hides the second value block and relabels the
 * first. Unlike the contribution screen, this class overrides neither onResume nor the right title
 * icon.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.Arrays;
import java.util.List;

import renvodor.com.interfaces.AccountBookDetailType;
import renvodor.com.interfaces.AccountBookType;
import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.com.R;
import renvodor.com.ui.fragment.AccountBookFragment;

public class MineJointActiveValueActivity extends ViewPagerActivity {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_value1_text)
    TextView tvValue1Text;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.ll_value1)
    LinearLayout llValue1;
    @BindView(R.id.ll_value2)
    LinearLayout llValue2;


    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Same order as the titles below: all, income, expand.
                return Arrays.asList(AccountBookFragment.newInstance(AccountBookType.JOINT_ACTIVE, AccountBookDetailType.ALL), AccountBookFragment.newInstance(AccountBookType.JOINT_ACTIVE, AccountBookDetailType.INCOME), AccountBookFragment.newInstance(AccountBookType.JOINT_ACTIVE, AccountBookDetailType.EXPAND));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList(getString(R.string.text_all), getString(R.string.text_income), getString(R.string.text_expand));
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        llTop.setBackgroundResource(R.mipmap.bg_joint_active);
        // llValue1 keeps its layout visibility; only the second block is hidden.
        llValue2.setVisibility(View.GONE);
        tvValue1Text.setText("联盟活跃值");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_book;
    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        return "我的联盟活跃值";
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }
}
