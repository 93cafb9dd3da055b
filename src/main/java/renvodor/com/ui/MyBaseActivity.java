/*
 * Base activity that gives subclasses shared helpers: status-bar setup, a Full_screen hook re-run
 * on each start, toasts, dialogs, progress indicators, RxJava disposal, file URIs and an MD5
 * request signature. Two progress indicators exist side by side. One is a static KProgressHUD
 * shared by all instances through Startloading and Stoploading. The other is a per-instance
 * LoadingDialog behind showProgressBar and hideProgressBar. getSign reflects over an object's
 * String fields, orders them with compareStringASC, joins them as key=value pairs, appends the key
 * and hashes the text with md5Encode.
 */
package renvodor.com.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.interfaces.IProgressBar;
import renvodor.dradetix.baseproject.widget.dialog.LoadingDialog;
import renvodor.com.utils.MyDialog;
import renvodor.com.utils.stausUtils.StateUtils;
import renvodor.com.view.MyToast;

public class MyBaseActivity extends AppCompatActivity implements IProgressBar, IBaseDisposable {


    /**
     * Static, so one HUD is shared across every activity; each Startloading overwrites it, and
     * Stoploading dismisses only the most recently created one.
     */
    private static KProgressHUD hud;
    private LoadingDialog mProgressDialog;
    public RxPermissions mRxPermission;// 权限管理者
    private Disposable mDisposable;

    /**
     * 管理Activity中的RxJava任务
     */
    protected CompositeDisposable mCompositeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StateUtils.setStatusBar(this,false,true);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Full_screen runs on every start, so a subclass override is applied again when the
        // activity comes back to the front; the base version does nothing.
        Full_screen();
    }

    public void showMessage(String msg) {
        MyToast.showToast(this,msg,1000);
    }
    public void NewStartActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
    /*空着让子类重写 设置全屏及颜色 */
    public void Full_screen(){}



    /**
     * Builds the dialog but does not show it; isHide decides whether a touch outside cancels it,
     * and the remaining texts and colours go straight to the matching MyDialog setters.
     */
    public static MyDialog initDialog(Context context, boolean isHide, String msg, String oktext, int okcolor, String notext, int nocolor){
        MyDialog dialog = new MyDialog(context);
        dialog.setCanceledOnTouchOutside(isHide);
        dialog.setMessage(msg);
        dialog.setOktext(oktext);
        dialog.setOkcolor(okcolor);
        dialog.setNotext(notext);
        dialog.setNocolor(nocolor);
        return dialog;
    }

    /*进度圈*/
    public static void Startloading (Context context){
        hud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("      ")
                .setDimAmount(0.5f)
                .show();
    }
    /*结束加载*/
    public static void Stoploading() {
        if (hud!=null){
            hud.dismiss();
        }
    }

    private void scheduleDismiss() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, 2000);
    }




    /**
     * Returns whole seconds since the epoch as a string, because formatting to seconds and parsing
     * back drops the milliseconds before the division by 1000; e.g. 12345678 ms becomes "12345".
     * On a parse failure it returns an empty string.
     */
    public String GetTimeC() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        String times = "";
        try {
            Date d = sdf.parse(date);
            long l = d.getTime();
            times = String.valueOf(l / 1000);
        } catch (ParseException |java.text.ParseException e) {
            e.printStackTrace();
        }
        return times;
    }
    public void Call_phone(){
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with this fixed number filled in, so no call
            // permission is needed; if no app handles the intent, the toast reports failure.
            Uri data = Uri.parse("tel:123456789");
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            showMessage("拨号失败");
        }
    }

    /**
     * A null context or file throws at once. From API 24 the content URI comes from FileProvider
     * under the authority package name + ".fileProvider", which must match the provider declared
     * in the manifest; older versions get a plain file URI.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        //判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 加入RXjava任务，
     *
     * @param disposable
     */
    @Override
    public void addDisposable(Disposable disposable) {
        // The container is created on first use, so clearDisposable before any add does nothing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes every task but, unlike dispose, leaves the container usable for later
            // adds.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 显示轮训进度条
     */
    @Override
    public void showProgressBar(String msg, boolean isCancel) {
        //默认为框架自带的进度条
        if (mProgressDialog == null) {
            // Created once per activity and isCancel is applied only here, so later calls change
            // only the message, not whether the dialog can be cancelled.
            mProgressDialog = new LoadingDialog(this, false);
            mProgressDialog.setCancelable(isCancel);
        }
        mProgressDialog.setMessage(msg);

        mProgressDialog.showDialog();
    }



    /**
     * 隐藏轮训进度条
     */
    @Override
    public void hideProgressBar() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    /**
     * MD5签名
     *
     * @param tag 参与签名的对象
     * @param split 签名密钥
     * @return
     */
    public static String getSign(Object tag, String split) {
        //通过反射拿到所有的属性
        Field[] fields = tag.getClass().getDeclaredFields();
        //冒泡排序 按照字母大小排序
        for (int i = 0; i < fields.length - 1; i++) {
            // Bubble sort by field name: compareStringASC returning true swaps the pair, so a name
            // that sorts later moves right; e.g. body, appid becomes appid, body.
            for (int j = 0; j < fields.length - 1; j++) {
                String up = fields[j].getName();
                String down = fields[j + 1].getName();
                boolean lowToHigh = MyBaseActivity.compareStringASC(up, down);
                if (lowToHigh) {
                    Field a = fields[j + 1];
                    fields[j + 1] = fields[j];
                    fields[j] = a;
                }
            }
        }
        // getDeclaredFields sees only fields declared on the object's own class, not inherited
        // ones, and only String-typed fields are used.
        String values = "";
        //遍历成员变量,
        for (int i = 0; i < fields.length; i++) {
            //判断当前成员变量是否为String类型
            if (fields[i].getType().getName().equals(String.class.getName())) {
                try {
                    fields[i].setAccessible(true);
                    String key = fields[i].getName();
                    // The sign field is left out, PREPAY_ID is written as prepayid, and every key
                    // is lowercased; a null value is written as "null". Example: appId "a", body
                    // "b" and split "K" give appid=a&body=b&key=K before hashing.
                    if (!"sign".equals(key)){
                        if ("PREPAY_ID".equals(key)) {
                            key="PREPAYID";
                        }
                        String value = String.valueOf(fields[i].get(tag));
                        values += key.toLowerCase() + "=" + value + "&";
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        values += "key="+split;
        //做一些签名操作 签名最终是String
        try {
            values = md5Encode(values);
            Log.v("已加密sign", "" + values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }
    //字母排序比较
    public static boolean compareStringASC(String up, String down) {
        // Returns true when up has the higher character code at the first difference, and false
        // when it has the lower one. If no character differs within the shorter length, including
        // equal names or one name a prefix of the other, it returns true. E.g. "body" against
        // "appid": 'b' > 'a' gives true.
        boolean lowToHigh = true;
        char[] charsUp = up.toCharArray();
        char[] charsDown = down.toCharArray();
        int length1 = charsUp.length;
        int length2 = charsDown.length;
        if (length1 >= length2) {
            for (int j = 0; j < length2; j++) {
                if ((int) charsUp[j] > (int) charsDown[j]) {
                    return lowToHigh;
                } else if ((int) charsUp[j] < (int) charsDown[j]) {
                    return !lowToHigh;
                }
            }
        } else {
            for (int j = 0; j < length1; j++) {
                if ((int) charsUp[j] > (int) charsDown[j]) {
                    return lowToHigh;
                } else if ((int) charsUp[j] < (int) charsDown[j]) {
                    return !lowToHigh;
                }
            }
        }
        return lowToHigh;
    }
    /**
     * 对字符串md5加密
     *
     * @param str
     * @return
     * @throws Exception
     */
    public static String md5Encode(String str) throws Exception {
        StringBuffer sb = null;
        // 生成实现指定摘要算法的 MessageDigest 对象。
        MessageDigest md = null;

        try {
            // If MD5 is unavailable the method returns an empty string instead of throwing.
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        byte[] byteArray = null;
        byte[] md5Bytes = null;
        byteArray = str.getBytes("UTF-8");
        // 使用指定的字节数组更新摘要。
        md.update(byteArray);
        // 通过执行诸如填充之类的最终操作完成哈希计算
        md5Bytes = md.digest();

        sb = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255, and the leading zero keeps two hex
            // digits per byte: -1 gives ff and 10 gives 0a. The 16 digest bytes therefore give 32
            // characters, uppercased at the end.
            int v = md5Bytes[i] & 0xFF;
            if (v < 16) {
                sb.append("0");
            }

            sb.append(Integer.toHexString(v));
        }

        String s = sb.toString().toUpperCase();
        return s;
    }
}
