/*
 * Shows an account-book screen as a swipeable three-page pager under a title bar, with a header
 * that displays a single balance. The base ViewPagerActivity takes the layout, pages and titles
 * from getLayoutId and getViewPagerDelegate. initView then adjusts the header panels. Every
 * onResume requests the user's currency record from ApiManager and writes its share value into
 * tvValue1. The title bar's right icon opens an info screen.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.rx.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.otc.OtcUserCurrency;
import com.dradetix.android.ui.activity.info.InfoActivity;
import com.dradetix.android.ui.fragment.AccountBookFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

public class MineContributeValueActivity extends ViewPagerActivity {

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
				// Every page gets the same first argument 4 and differs only in the second string
				// ("", "1", "2"); the list is kept in the same order as the three titles below.
				return Arrays.asList(
						AccountBookFragment.newInstance(4, ""),
						AccountBookFragment.newInstance(4, "1"),
						AccountBookFragment.newInstance(4, "2"));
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
		llTop.setBackgroundResource(R.mipmap.bg_contribute);
		// Only the first value panel is shown and llValue2 is hidden, so tvValue1 and its label
		// make up the visible header values.
		llValue1.setVisibility(View.VISIBLE);
		llValue2.setVisibility(View.GONE);
		tvValue1Text.setText("贡献值");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on each resume, not once in initData, so the balance is re-read whenever the
		// screen returns to the foreground; the text changes only through onSuccess.
		ApiManager.getInstance().getUserCurrency()
				.subscribe(new RequestObserver<OtcUserCurrency>(this) {
					@Override
					protected void onSuccess(OtcUserCurrency otcUserCurrency) {
						tvValue1.setText(otcUserCurrency.getShare());
					}
				});
	}

	@Override
	public boolean isUseTitleBar() {
		return true;
	}

	@Override
	public String setCenterTitle() {
		return "我的贡献值";
	}

	@Override
	public int setRightLeftImg() {
		return TitleBarHelper.getLeftIcon(this);
	}

	@Override
	public void setRightClick() {
		super.setRightClick();
		InfoActivity.start(8);
	}

	@Override
	public int setRightImg() {
		return R.mipmap.ic_qa_white;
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
