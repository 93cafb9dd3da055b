/*
 * Shows the user's silver-bean balance and a count above a paged area with three account-book
 * lists: all, income and expense. The layout and the title bar come from ViewPagerActivity through
 * the overridden hooks. onResume fetches the balance again each time the screen returns to the
 * front. Tapping the count row opens YDRGActivity with the balance as it is shown. The right title
 * icon opens the info page for InfoType.RULE_GOLD_BEAN.
 */
package renvodor.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import renvodor.com.http.service.InfoType;
import renvodor.com.interfaces.AccountBookDetailType;
import renvodor.com.interfaces.AccountBookType;
import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.otc.OtcUserCurrency;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.fragment.AccountBookFragment;
import renvodor.com.utils.StringUtils;

public class GoldBeanValueActivity extends ViewPagerActivity {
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
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.ll_value4)
    LinearLayout llValue4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_book;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "我的银豆";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_qa_white;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Runs the base class's handling first, then opens the rules page.
        InfoActivity.start(InfoType.RULE_GOLD_BEAN);
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared account-book layout has several value rows; this screen shows rows 1 and 4,
        // hides row 2, and relabels row 1.
        llTop.setBackgroundResource(R.mipmap.bg_contribute);
        llValue1.setVisibility(View.VISIBLE);
        llValue2.setVisibility(View.GONE);
        llValue4.setVisibility(View.VISIBLE);
        tvValue1Text.setText("银豆");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so both values refresh when the user comes back from another
        // screen; the subscriber is given this activity.
        HttpRepository.getOtcRepository().getOtcUserCurrency()
                .subscribe(new BaseHandleSubscriber<OtcUserCurrency>(this) {
                    @Override
                    protected void onSuccess(OtcUserCurrency bean) {
                        tvValue1.setText(bean.getGold_bean());
                        // Adds the suffix 次 to the count, so an rg_count of 3 shows as "3次".
                        tvValue4.setText(bean.getRg_count() + "次");
                    }
                });
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // The three fragments share the GOLD_BEAN book and differ only in detail filter,
                // in the same order as setupTitles: all, income, expand.
                return Arrays.asList(
                        AccountBookFragment.newInstance(AccountBookType.GOLD_BEAN, AccountBookDetailType.ALL),
                        AccountBookFragment.newInstance(AccountBookType.GOLD_BEAN, AccountBookDetailType.INCOME),
                        AccountBookFragment.newInstance(AccountBookType.GOLD_BEAN, AccountBookDetailType.EXPAND));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList(getString(R.string.text_all), getString(R.string.text_income),getString(R.string.text_expand));
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(GoldBeanValueActivity.this);
    }

    @OnClick(R.id.ll_value4)
    public void onClick() {
        // Does nothing while tvValue1 is empty, for example before onSuccess has filled it. The
        // YDnum extra carries the balance as its displayed text, not as a number.
        if (!StringUtils.isEmpty(tvValue1.getText().toString())){
            Intent intent = new Intent(this, YDRGActivity.class);
            intent.putExtra("YDnum", tvValue1.getText().toString());
            startActivity(intent);
        }
    }

}
