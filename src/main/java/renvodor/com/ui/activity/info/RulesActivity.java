/*
 * Reuses the article screen as a rules overlay with the same fetch and render flow. It opens
 * without transition animations and has a transparent backdrop, no title bar and no summary. It
 * adds a close button and renders the content in a rule-specific style.
 */
package renvodor.com.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import br.tiagohm.markdownview.css.StyleSheet;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.com.R;
import renvodor.com.entity.info.InfoListBean;
import renvodor.com.ui.widget.markdown.MarkDownRule;

public class RulesActivity extends InfoDetailsActivity {
    public static void start(InfoListBean it) {
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if (topActivity != null)
            start(topActivity, it, null);
    }

    public static void start(Long infoId) {
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if (topActivity != null)
            start(topActivity, null, infoId);
    }

    public static void start(Activity context, InfoListBean it, Long infoId) {
        Intent starter = new Intent(context, RulesActivity.class);
        starter.putExtra("info", it);
        starter.putExtra("infoId", infoId);
        context.startActivity(starter);
        // Suppresses the caller's transition; onCreate does the same on the opening side.
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        ((ViewGroup) getContView().getParent()).setBackgroundColor(0);
        // The title bar is hidden; the parent's load still sets its text, which stays unseen.
        mTitleBar.setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(it -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void load(InfoListBean it) {
        if (it != null) {
            // Clearing the subject makes the parent's load hide the summary view.
            it.setSubject(null);
        }
        super.load(it);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected StyleSheet getContentStyle() {
        // Swaps in the rule stylesheet; the rest of the content rendering is inherited.
        return MarkDownRule.generateStandardRuleStyle();
    }
}
