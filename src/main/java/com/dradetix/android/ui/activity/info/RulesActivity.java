/*
 * Reuses the details flow as an overlay rule page. It differs in layout, a transparent container
 * background, a hidden title bar, a close button, no summary and the rule Markdown style. Its
 * start methods mirror the parent's but suppress the transition animation when opening.
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import br.tiagohm.markdownview.b.c_2;

import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.ui.widget.markdown.MarkDownRule;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.manager.AppManager;

import renvodor.com.R;

/**
 * 规则详情（透明背景）
 */
public class RulesActivity extends InfoDetailsActivity {

    public static void start(Activity activity, InfoListBean info, Long infoId) {
        Intent intent = new Intent(activity, RulesActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("infoId", infoId);
        activity.startActivity(intent);
        // Zero animation resources, applied right after startActivity, make the page appear
        // without an opening transition.
        activity.overridePendingTransition(0, 0);
    }

    public static void start(InfoListBean info) {
        Activity a = AppManager.getInstance().getCurrentActivity();
        if (a != null) start(a, info, null);
    }

    public static void start(Long infoId) {
        Activity a = AppManager.getInstance().getCurrentActivity();
        if (a != null) start(a, null, infoId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected c_2 getContentStyle() {
        return MarkDownRule.generateStandardRuleStyle();
    }

    @Override
    protected void initView() {
        super.initView();
        ((ViewGroup) getContView().getParent()).setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setVisibility(View.GONE);
        // The close button exists only in this layout and simply finishes.
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void load(InfoListBean info) {
        // Clearing the subject before super.load() hides the summary view. This changes the bean
        // itself.
        if (info != null) info.setSubject(null);
        super.load(info);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so transitions are suppressed from the start of creation.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }
}
