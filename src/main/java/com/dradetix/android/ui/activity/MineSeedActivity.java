/*
 * Shows the seed account book: a three-page pager plus a header with three labelled values, two of
 * which are filled from the server. The base ViewPagerActivity builds the pager from
 * getViewPagerDelegate, and initView sets up the header panels and labels. Each onResume fetches
 * the user's currency record and writes the formatted point and lock amounts into tvValue1 and
 * tvValue3. The title bar's right action text opens ExchangeGrainActivity.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.rx.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.util.NumberFormatUtil;
import com.dradetix.android.entity.otc.OtcUserCurrency;
import com.dradetix.android.ui.activity.farm.ExchangeGrainActivity;
import com.dradetix.android.ui.fragment.AccountBookFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

public class MineSeedActivity extends ViewPagerActivity {

	@BindView(R.id.ll_top)
	LinearLayout llTop;
	@BindView(R.id.ll_value1)
	LinearLayout llValue1;
	@BindView(R.id.ll_value2)
	LinearLayout llValue2;
	@BindView(R.id.tv_value1)
	TextView tvValue1;
	@BindView(R.id.tv_value1_text)
	TextView tvValue1Text;
	@BindView(R.id.ll_value3)
	LinearLayout llValue3;
	@BindView(R.id.tv_value2_text)
	TextView tvValue2Text;
	@BindView(R.id.tv_value2)
	TextView tvValue2;
	@BindView(R.id.tv_value3_text)
	TextView tvValue3Text;
	@BindView(R.id.tv_value3)
	TextView tvValue3;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_book;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected ViewPagerDelegate getViewPagerDelegate() {
		return new ViewPagerDelegate() {
			@Override
			public List<Fragment> getPages() {
				// The pages share the first argument 2 and differ by the second string; the order
				// matches the three titles from getTitles.
				return Arrays.asList(
						AccountBookFragment.newInstance(2, ""),
						AccountBookFragment.newInstance(2, "1"),
						AccountBookFragment.newInstance(2, "2"));
			}

			@Override
			public List<String> getTitles() {
				return Arrays.asList(
						getString(R.string.text_all),
						getString(R.string.text_income),
						getString(R.string.text_expand));
			}

			@Override
			public boolean isScrollable() {
				return true;
			}
		};
	}

	@Override
	protected void initView() {
		super.initView();
		llTop.setBackgroundResource(R.mipmap.bg_mine_seed);
		// The first and third panels are shown and the second is hidden, so the header displays
		// the first and third values with their labels.
		llValue1.setVisibility(View.VISIBLE);
		llValue2.setVisibility(View.GONE);
		llValue3.setVisibility(View.VISIBLE);
		tvValue1Text.setText("可用种子");
		tvValue2Text.setText("冻结种子");
		tvValue3Text.setText("锁仓种子");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is fetched on every resume, so the amounts are re-read after returning from other
		// screens, such as the exchange screen opened from the title bar.
		ApiManager.getInstance().getUserCurrency()
				.subscribe(new RequestObserver<OtcUserCurrency>(this) {
					@Override
					protected void onSuccess(OtcUserCurrency otcUserCurrency) {
						// Both amounts pass through NumberFormatUtil.format before display; only
						// the first and third values are updated from the response.
						tvValue1.setText(NumberFormatUtil.format(otcUserCurrency.getPoint()));
						tvValue3.setText(NumberFormatUtil.format(otcUserCurrency.getLock()));
					}
				});
	}

	@Override
	public boolean isUseTitleBar() {
		return true;
	}

	@Override
	public String setCenterTitle() {
		return "我的种子";
	}

	@Override
	public int setRightLeftImg() {
		return TitleBarHelper.getLeftIcon(this);
	}

	@Override
	public int setRightImg() {
		return TitleBarHelper.getRightIcon(this);
	}

	@Override
	public String setRightText() {
		return "兑换";
	}

	@Override
	public void setRightClick() {
		super.setRightClick();
		// super.setRightClick runs first, and then ExchangeGrainActivity is started by class
		// alone, with no extras passed.
		ActivityUtils.startActivity(ExchangeGrainActivity.class);
	}

	@Override
	public void showProgressBar() {
		ProgressBarHelper.show(this);
	}

	@Override
	public void showProgressBar(String title) {
		ProgressBarHelper.show(this, title);
	}
}
