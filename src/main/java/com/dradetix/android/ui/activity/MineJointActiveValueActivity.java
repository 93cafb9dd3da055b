/*
 * Shows a three-page account-book pager with a header of one labelled value, using the same layout
 * as the other value screens. The base ViewPagerActivity draws pages and titles from
 * getViewPagerDelegate. initView then sets the header background, hides the second value panel and
 * writes the label text. Unlike its sibling screens, this class makes no network request, and the
 * title bar uses the shared left and right icons from TitleBarHelper.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.ui.fragment.AccountBookFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

public class MineJointActiveValueActivity extends ViewPagerActivity {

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
				// All three pages share the first argument 1; the second string ("", "1", "2")
				// tells them apart and is ordered to match getTitles.
				return Arrays.asList(
						AccountBookFragment.newInstance(1, ""),
						AccountBookFragment.newInstance(1, "1"),
						AccountBookFragment.newInstance(1, "2"));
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
		llTop.setBackgroundResource(R.mipmap.bg_joint_active);
		// Only llValue2 is hidden here; llValue1 keeps whatever visibility the layout gives it.
		llValue2.setVisibility(View.GONE);

		tvValue1Text.setText("联盟活跃值");
	}

	@Override
	public boolean isUseTitleBar() {
		return true;
	}

	@Override
	public String setCenterTitle() {
		return "我的联盟活跃值";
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
	public void showProgressBar() {
		ProgressBarHelper.show(this);
	}

	@Override
	public void showProgressBar(String title) {
		ProgressBarHelper.show(this, title);
	}
}
