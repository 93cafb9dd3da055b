/*
 * A bottom-anchored dialog lets the user pick one of two payment options and reports the choice to
 * a registered listener as a type string, "alipay" or "wechat". The close icon dismisses the
 * dialog without calling that listener.
 */
package renvodor.com.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import renvodor.dradetix.baseproject.base.BaseDialog;
import renvodor.com.R;

public class ChoosePayTypeDialog extends BaseDialog implements View.OnClickListener {


    public ChoosePayTypeDialog(Activity context) {
        super(context, R.layout.dialog_choose_pay_way, true);
        setGravity(Gravity.BOTTOM);
        getView(R.id.tv_alipay).setOnClickListener(this);

        getView(R.id.tv_wechat).setOnClickListener(this);
        getView(R.id.iv_close).setOnClickListener(this);

        // The close icon's listener, set just above to this dialog, is replaced here, so closing
        // dismisses directly and never reaches onClick or the listener.
        getView(R.id.iv_close).setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog() ;
            }
        });



    }


    private DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;

    }


    @Override
    public void onClick(View v) {
        // With no listener registered, tapping a payment option returns here and the dialog stays
        // open.
        if (null == mDialogClickListener) return;
        switch (v.getId()){
            case R.id.tv_alipay:
                mDialogClickListener.choosePayType("alipay");

                break;
            case R.id.tv_wechat:
                mDialogClickListener.choosePayType("wechat");

                break;


        }
        // Dismissal runs after the callback, so the listener sees the chosen type while the dialog
        // is still showing.
        dismissDialog();
    }


    public interface DialogClickListener {
        void choosePayType(String type);
    }


}
