/*
 * A confirm dialog with an OK button and an optional No button. Its texts, colours and
 * single-button mode are held in fields set through setters and are copied onto the views by
 * refreshView. onCreate inflates the layout, binds the views, applies the fields and wires the
 * clicks. show calls refreshView again after super.show, so values changed between shows take
 * effect. Setters called while the dialog is open change nothing until the next show. Clicks only
 * forward to the listener; the dialog never dismisses itself.
 */
package renvodor.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import renvodor.com.R;

@SuppressWarnings("all")
public class MyDialog extends Dialog {

    private TextView NoTv , OkTv , messageTv , titleTv;

    private String message;
    private String Notext;
    private String Oktext;
    private String title;
    public OnClickBottomListener onClickBottomListener;
    /**
     * -1 keeps the colour from the layout; any other value is read as a colour resource id through
     * getResources().getColor.
     */
    private int Nocolor = -1;
    private int Okcolor = -1;
    private View columnLineView;
    private boolean isSingle = false;//是否只显示一个按钮 默认 两个

    Context mcontext;

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        void onOKClick();

        /**
         * 点击取消按钮事件
         */
        void onNOClick();
    }

    public MyDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mcontext = context;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        OkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onOKClick();
                }
            }
        });
        NoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNOClick();
                }
            }
        });
    }

    private void refreshView() {
        // An empty message or title leaves the text the view already shows, rather than clearing
        // it.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        if (!StringUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // An empty or null button text falls back to the default label, so a button never shows
        // blank.
        if (!TextUtils.isEmpty(Oktext)) {
            OkTv.setText(Oktext);
        } else {
            OkTv.setText("确定");
        }
        if (!TextUtils.isEmpty(Notext)) {
            NoTv.setText(Notext);
        } else {
            NoTv.setText("取消");
        }
        if (Okcolor != -1) {
            OkTv.setTextColor(mcontext.getResources().getColor(Okcolor));
        }
        if (Nocolor != -1) {
            NoTv.setTextColor(mcontext.getResources().getColor(Nocolor));
        }
        // Single mode hides both the No button and the divider line, so only the OK button is
        // left.
        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            NoTv.setVisibility(View.GONE);
        } else {
            NoTv.setVisibility(View.VISIBLE);
            columnLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // On the first show, super.show triggers onCreate, so refreshView runs twice; on later
        // shows this call is the only thing that applies new setter values.
        super.show();
        refreshView();
    }

    private void initView() {
        NoTv = findViewById(R.id.no);
        OkTv = findViewById(R.id.ok);
        messageTv = findViewById(R.id.message);
        titleTv = findViewById(R.id.title);
        columnLineView = findViewById(R.id.column_line);
    }


    /**
     * 设置确定按钮和取消被点击的接口
     */
    public MyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // Returns this, so the call can be chained after the constructor.
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotext() {
        return Notext;
    }

    public void setNotext(String notext) {
        Notext = notext;
    }

    public String getOktext() {
        return Oktext;
    }

    public void setOktext(String oktext) {
        Oktext = oktext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNocolor() {
        return Nocolor;
    }

    public void setNocolor(int nocolor) {
        Nocolor = nocolor;
    }

    public int getOkcolor() {
        return Okcolor;
    }

    public void setOkcolor(int okcolor) {
        Okcolor = okcolor;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
