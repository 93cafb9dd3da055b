/*
 * A bottom dialog with its own numeric keypad that types into a PwdInputView. The grid holds keys
 * 1 to 9, and separate views give 0, delete and close. The dialog registers itself as the input
 * view's listener. Each input change shows as many of the six dots as there are characters. On
 * completion the result goes to the caller's listener and the dialog dismisses itself.
 */
package renvodor.com.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.BaseDialog;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import renvodor.com.R;
import renvodor.com.interfaces.OnInputListener;
import renvodor.com.ui.widget.view.input.PwdInputView;

public class InputPwdDialog extends BaseDialog implements View.OnClickListener, OnInputListener {
    PwdInputView inputView;

    /**
     * Row of six dot indicators, filled in by the constructor.
     */
    LinearLayout llDot;
    OnInputListener inputCompleteListener;

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;

        }
        ((TextView) getView(R.id.tv_title)).setText(title);
    }

    /**
     * The dialog attaches to whichever activity AppManager reports as top at construction time,
     * not to a caller-supplied context.
     */
    public InputPwdDialog(OnInputListener onInputListener) {
        super(AppManager.getAppManager().getTopActivity(), R.layout.dialog_input_pwd, false);
        setGravity(Gravity.BOTTOM);
        this.inputCompleteListener = onInputListener;
        inputView = (PwdInputView) getView(R.id.v_pwd_input);
        // Routes onInputChange and onInputComplete back to this dialog, which drives the dots and
        // the final callback.
        inputView.setOnInputCompleteListener(this);//监听输入状态
        llDot = (LinearLayout) getView(R.id.ll_dot);
        //初始化
        int padding = DradetixUtils.dip2px(mContext, 20);
        int margin = DradetixUtils.dip2px(mContext, 9);
        // Builds six equal-weight dots, all hidden at first; only dots after the first get a left
        // margin, so spacing falls only between dots.
        for (int i = 0; i < 6; i++) {
            ImageView pwdDot = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i != 0) {
                layoutParams.leftMargin = margin;
            }
            pwdDot.setPadding(padding, padding, padding, padding);
            pwdDot.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_pwd_dot));
            pwdDot.setVisibility(View.INVISIBLE);
            llDot.addView(pwdDot, layoutParams);
        }
        // The 0 key is a separate view outside the grid, so the grid adapter only has to cover 1
        // to 9.
        getTextView(R.id.tv0).setText("0");
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns of keys with 8dp insets between them.
        rv.addItemDecoration(new GridInsetDecoration(3, DradetixUtils.dip2px(mContext, 8), true));
        CommonAdapter<Integer> keyBoardAdapter = new CommonAdapter<Integer>(mContext, R.layout.item_keyboard,
                Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9)) {

            @Override
            protected void convert(ViewHolder holder, Integer integer, int position) {
                ((TextView) holder.getConvertView()).setText(String.valueOf(integer));
            }
        };

        keyBoardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter list is 1 to 9 in order, so the digit is position + 1; tapping
                // position 4 enters "5".
                inputView.makeInput((position + 1) + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rv.setAdapter(keyBoardAdapter);
        getView(R.id.iv_close).setOnClickListener(this);
        getView(R.id.iv_del).setOnClickListener(this);
        getView(R.id.tv0).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.iv_del:
                inputView.delInput();
                break;

            case R.id.tv0:
                inputView.makeInput("0");
                break;
        }
    }

    @Override
    public void onInputChange(String inputStr) {
        // Shows the first N dots, where N is the input length; "123" makes dots 0 to 2 visible and
        // hides 3 to 5, and any length of six or more shows all dots.
        for (int i = 0; i < llDot.getChildCount(); i++) {
            llDot.getChildAt(i).setVisibility(i < inputStr.length() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onInputComplete(String result) {
        // The caller's listener is optional; the dialog dismisses after completion either way.
        if (null != inputCompleteListener) {
            inputCompleteListener.onInputComplete(result);
        }

        dismissDialog();

    }


}
