/*
 * Acts as an invisible forwarder. It fetches an info item for the type passed in the intent, then
 * opens either the rules screen or the details screen with it and closes itself. The two start
 * methods differ only in the global flag they set, which the details screen reads later to decide
 * whether to show an extra link. The layout is a bare container and initView does nothing.
 */
package renvodor.com.ui.activity.info;

import android.content.Intent;

import renvodor.com.http.service.InfoType;
import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.Globle;
import renvodor.com.entity.info.InfoListBean;
import renvodor.com.http.HttpRepository;

public class InfoActivity extends BaseActivity {
    public static void start(int type) {
        // Must be set before launch; it is global static state, so the latest start call wins for
        // any details screen opened afterwards.
        Globle.TYPE_InfoDetailsActivity="0";
        Intent intent = new Intent(AppManager.getAppManager().getApplication(), InfoActivity.class);
        intent.putExtra("type", type);
        DradetixUtils.startActivity(intent);
    }
	public static void start2(int type) {
        Globle.TYPE_InfoDetailsActivity="1";
        Intent intent = new Intent(AppManager.getAppManager().getApplication(), InfoActivity.class);
        intent.putExtra("type", type);
        DradetixUtils.startActivity(intent);
    }
    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        HttpRepository.getInfoRepository().getInfoByType(getType())
                .subscribe(new BaseHandleSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean it) {
                        // The four rule types go to the overlay rules screen; any other type goes
                        // to the plain details screen.
                        if (getType()==InfoType.RULE_FARM||getType()==InfoType.RULE_GONGXIANZHI||getType()==InfoType.RULE_TEAM||getType()==InfoType.RULE_GOLD_BEAN) {
                            RulesActivity.start(it);
                        } else {
                            InfoDetailsActivity.start(it);
                        }
                        // Finished after forwarding so Back skips this empty screen.
                        InfoActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                          // On failure the screen also closes, after the base subscriber's own
                          // error handling has run.
                          InfoActivity.this.finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    private int getType() {
        // Falls back to type 1 when no "type" extra was passed.
        return getIntent().getIntExtra("type", 1);
    }
}
