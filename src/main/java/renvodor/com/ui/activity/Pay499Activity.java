/*
 * Shows an order payment screen from the layout_shop499_ddzf layout and binds a title and a result
 * text view. Clicks on the title-left view close the screen.
 */
package renvodor.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;

/**
 * 商城订单支付499
 */
public class Pay499Activity extends MyBaseActivity {

    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.shop499_qrdd_zfjg)
    TextView shop499QrddZfjg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shop499_ddzf);
        ButterKnife.bind(this);
    }

    /**
     * Both ids go through this one method, which switches on the clicked view's id.
     */
    @OnClick({R.id.title_left, R.id.shop499_qrdd_ljzf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                this.finish();
                break;
            case R.id.shop499_qrdd_ljzf:
                break;
        }
    }
}
