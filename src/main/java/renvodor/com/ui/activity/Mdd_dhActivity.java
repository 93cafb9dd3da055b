/*
 * Lets the user exchange an amount up to a limit carried in the launching intent's action string,
 * which is shown as the available amount and checked again on confirm. initView sets the title,
 * the fixed rate line and the available amount. It also attaches a text watcher that mirrors each
 * edit of the amount field into a highlighted payout line. Tapping confirm parses the field,
 * rejects zero or over-limit amounts with a toast, then opens a password dialog; only after a
 * password is entered does the exchange request run, and its success closes the screen.
 */
package renvodor.com.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import timber.log.Timber;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.span.SpannableTextUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.interfaces.OnInputListener;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.dialog.InputPwdDialog;

public class Mdd_dhActivity extends MyBaseActivity {
    /**
     * Raw limit text from the intent action; the confirm step parses it with Double.parseDouble,
     * so it is expected to hold numeric text.
     */
    String Action;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_kdh)
    TextView tvKdh;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_dc)
    TextView tvDc;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_left)
    TextView titleLeft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_mdd_dh);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The left title view only closes the screen.
     */
    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    public void initView() {
        titleHead.setText("兑换");
        titleRight.setText("");
        Action = getIntent().getAction();
        int color = Color.parseColor("#FA7A2D");

        String TranslationProgress_str = "兑换价格：" + "1 MDD = " + "1 种子";
        String leftStr = "1 MDD = 1 种子";
        // Passes the whole rate line together with its rate part and the orange color, so the two
        // strings must stay in sync if either one is edited.
        SpannableString spannableString = SpannableTextUtils.getColorfulString(TranslationProgress_str, leftStr, color);
        tvPrice.setText(spannableString);

        tvKdh.setText("可兑换种子:" + Action);

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank input falls to the fixed placeholder. Otherwise the range runs from index
                // 5, just after the five-character label, to the end: typing 12 gives a
                // 9-character string and passes 5 to 9, the number plus the unit.
                if (!editable.toString().trim().isEmpty()) {
                    String str = "兑出数量：" + editable.toString() + "种子";
                    SpannableString spannableString = new SpannableString(str);
                    SpannableString leveText = SpannableTextUtils.getColorfulString(spannableString, 5, str.length(),
                            Color.parseColor("#FA7A2D"));
                    tvDc.setText(leveText);

                } else {
                    // Index 11 is the length of this fixed text: 5 label characters, then 0.00,
                    // then the two-character unit.
                    SpannableString spannableString = new SpannableString("兑出数量：0.00种子");
                    SpannableString leveText = SpannableTextUtils.getColorfulString(spannableString, 5, 11,
                            Color.parseColor("#FA7A2D"));
                    tvDc.setText(leveText);

                }
            }
        });
    }

    @OnClick({R.id.tv_all, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Setting the full limit also fires the text watcher, so the payout line updates
                // too.
                etNum.setText(Action);
                break;
            case R.id.tv_confirm:
                String num = etNum.getText().toString();
                // Stays 0 when the field is empty or unparsable, since the exception is only
                // logged; both cases then fall into the zero check below.
                double action = 0;
                try {
                    if (!TextUtils.isEmpty(num))
                        action = Double.parseDouble(num);
                } catch (Exception e) {
                    Timber.e(e);
                }
                if (0 == action) {
                    DradetixUtils.toast("请输入正确的MDD数量");
                    return;
                }
                // With a limit of 100, an entry of 150 is rejected here.
                if (action > Double.parseDouble(Action)) {
                    DradetixUtils.toast("请输入正确的MDD数量");
                    return;
                }
                new InputPwdDialog(new OnInputListener() {
                    @Override
                    public void onInputComplete(String pwd) {
                        // Sends the field's text as it is at this moment, not the parsed double,
                        // together with the entered password and a fixed 10; the progress
                        // subscriber receives this activity for both of its constructor arguments.
                        HttpRepository.getPlantRepository().exchangeGrain(etNum.getText().toString(),pwd,10).subscribe(new BaseHandleProgressSubscriber<BaseResponse>(Mdd_dhActivity.this, Mdd_dhActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse data) {
                                DradetixUtils.toast(data.getMessage());
                                finish();
                            }
                        });
                    }
                }).showDialog();
                break;
            default:
        }
    }
}
