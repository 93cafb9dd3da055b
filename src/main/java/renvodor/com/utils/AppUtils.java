/*
 * Static helpers shared across the app. They cover screen routing by login state, logout cleanup,
 * a resend countdown for the SMS-code button, amount and timestamp formatting,
 * province/city/district pickers read from city.json, image loading, MD5 hex hashing, mapping a
 * level to an image, and saving then sharing an image. Login state lives in SPUtils: hasLogin only
 * checks whether "auth_info" is stored, and exitLogin removes that key along with the other
 * account keys. saveImage emits a content Uri that shareImage can take directly.
 */
package renvodor.com.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.MainActivity;
import renvodor.com.ui.activity.LoginActivity;

/**
 * 公用类
 */
public class AppUtils {
    /**
     * 去哪一界面
     */
    public static void goAppNext() {
        // Opens a screen only when neither MainActivity nor LoginActivity is alive, so repeated
        // calls don't stack duplicates. The target is chosen by hasLogin.
        AppManager manager = AppManager.getAppManager();
        //页面判断
        if (!manager.activityClassIsLive(MainActivity.class) && !manager.activityClassIsLive(LoginActivity.class))
            DradetixUtils.startActivity(hasLogin() ? MainActivity.class : LoginActivity.class);
    }

    /**
     * 判断是是否为空
     */
    public static boolean isEmpty(String... args) {
        // Returns true as soon as any argument is null or empty, e.g. ("a", "") gives true. With
        // no arguments the loop never runs and the result is false.
        boolean isEmpty = false;
        for (int i = 0; i < args.length; i++) {
            if (TextUtils.isEmpty(args[i])) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;

    }

    /**
     * 获取短信默认值
     */
    public static String getSmsMark() {
        String remark = SPUtils.getInstance().getString("sms_remark");
        return remark;
    }

    /**
     * 发送验证码定时器
     */
    public static void timing(final TextView textView, IBaseDisposable disposable) {
        // Emits 0 through 60, one value per second with the first at once, and handles each on the
        // main thread. Values 0 to 59 keep the view disabled and show 60 down to 1 seconds left,
        // e.g. 0 gives "60  s". The last value, 60, re-enables the view and restores the send
        // label. The subscriber is given the caller's disposable holder.
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Long>(disposable) {
                    @Override
                    protected void onSuccess(Long aLong) {

                        if (aLong == 60) {
                            textView.setEnabled(true);
                            textView.setText("发送验证码");
                        } else {
                            textView.setEnabled(false);
                            textView.setText(String.format(Locale.getDefault(), "%d  s", 60 - aLong));
                        }
                    }
                });


    }

    /**
     * 退出登录
     */
    public static void exitLogin() {
        // Removing "auth_info" is what makes hasLogin report logged out. The other keys are the
        // cached account data tied to that login.
        SPUtils.getInstance().remove("auth_info");
        SPUtils.getInstance().remove("user_certification_info");
        SPUtils.getInstance().remove("social_limit_available");
        SPUtils.getInstance().remove("user_info");
        SPUtils.getInstance().remove("login_user_name");
        SPUtils.getInstance().remove("LOGIN_USER_password");
        HttpRepository.getAccountRepository().clearAuthData();
        // The login screen is started before killAll is called with LoginActivity.class, so a
        // login screen exists while the other activities are closed.
        DradetixUtils.startActivity(LoginActivity.class);
        AppManager.getAppManager().killAll(LoginActivity.class);

    }

    /**
     * 判断是否已经登录
     */
    public static boolean hasLogin() {
        // Login is judged only by whether "auth_info" is stored; its content is not checked.
        return SPUtils.getInstance().isDataExist("auth_info");
    }

    /**
     * 返回当前登录账户
     * 不为空的时候，一定已经登录
     */
    public static UserInfoBean getCurrentUser() {
        return HttpRepository.getAccountRepository().getCurrentLoginUser();

    }


    /**
     * 返回当前登录账户的授权信息
     * 不为空的时候，一定已经登录
     */
    public static AuthBean getCurrentAuth() {
        return HttpRepository.getAccountRepository().getAuthBean();
    }

    /**
     * 返回当前登录的用户Id
     * 未登录时为null
     */
    public static String getCurrentUserId() {
        // getCurrentUser is called twice: null when there is no current user, otherwise that
        // user's id.
        return (getCurrentUser() == null ? null : getCurrentUser().getId());
    }

    //金额加,
    public static StringBuffer Getdata(String data) {
        //构造一个StringBuffer对象
        StringBuffer sb = new StringBuffer(data);
        //判断数据是否为空
        if (!data.isEmpty()) {
            // Walks insert points from the right in steps of three, so an insert never shifts a
            // point still to be used. For "1234567", commas go in at 4 and then 1, giving
            // "1,234,567". At i == 0 an empty string is inserted, so "123456" becomes "123,456"
            // with no leading comma. The digits are taken as given; a null data throws when the
            // StringBuffer is built.
            for (int i = data.length() - 3; i >= 0; i -= 3) {
                //根据循环数，格式化数据
                if (i == 0) {
                    sb.insert(i, "");
                } else {
                    sb.insert(i, ",");
                }
            }
        }

        //返回最终数据
        return sb;
    }

    /**
     * 日期格式转换
     */
    public static String stampToDate(String timeStr) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The string is read as seconds since the epoch and multiplied by 1000 for Date's
        // milliseconds. For example, "86400" is 1970-01-02 in UTC, shifted by the device's default
        // time zone when formatted. A non-numeric string throws NumberFormatException.
        long lt = new Long(timeStr);
        lt = lt * 1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 省市区
     */
    public static void Getaddress(final Activity activity, OnAddressPickedListener listener) {
        // Builds a three-level picker from the city.json asset. Every level reads its code from
        // "area_id" and its name from "area_name", with children under "city" and then "district".
        // A fixed province/city/district is preselected, and the title is rewritten with the
        // joined selection whenever a wheel changes.
        final AddressPicker picker = new AddressPicker(activity);
        picker.setAddressMode("city.json", 0, new AddressJsonParser.Builder()
                .provinceCodeField("area_id")
                .provinceNameField("area_name")
                .provinceChildField("city")
                .cityCodeField("area_id")
                .cityNameField("area_name")
                .cityChildField("district")
                .countyCodeField("area_id")
                .countyNameField("area_name")
                .build()
        );
        picker.setDefaultValue("四川省", "泸州市", "江阳区");


        picker.setOnAddressPickedListener(listener);


        picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object first, Object second, Object third) {
                picker.getTitleView().setText(String.format("%s%s%s",
                        picker.getFirstWheelView().formatItem(first),
                        picker.getSecondWheelView().formatItem(second),
                        picker.getThirdWheelView().formatItem(third)));
            }
        });

        picker.show();


    }

    /**
     * 地址详细-省市区
     */
    public static void Getaddress_todz(final Activity activity,
                                       OnAddressPickedListener listener,
                                       String province, String city, String county) {
        // Same picker as Getaddress, but it opens on the given names, so a saved address can be
        // shown for editing.
        final AddressPicker picker = new AddressPicker(activity);
        picker.setAddressMode("city.json", 0, new AddressJsonParser.Builder()
                .provinceCodeField("area_id")
                .provinceNameField("area_name")
                .provinceChildField("city")
                .cityCodeField("area_id")
                .cityNameField("area_name")
                .cityChildField("district")
                .countyCodeField("area_id")
                .countyNameField("area_name")
                .build()
        );
        picker.setDefaultValue(province, city, county);


        picker.setOnAddressPickedListener(listener);


        picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object first, Object second, Object third) {
                picker.getTitleView().setText(String.format("%s%s%s",
                        picker.getFirstWheelView().formatItem(first),
                        picker.getSecondWheelView().formatItem(second),
                        picker.getThirdWheelView().formatItem(third)));
            }
        });

        picker.show();


    }

    /**
     * 加载图片到ImageView
     */
    public static void Load_pictur(Context mContext, Object obj, ImageView imageView) {
        // The same mipmap is shown while loading and on failure. DiskCacheStrategy.NONE makes each
        // load skip any disk copy.
        Glide.with(mContext).load(obj)
                //占位图
                .placeholder(R.mipmap.fjsj_jzsb)
                //错误的占位图
                .error(R.mipmap.fjsj_jzsb)
                //禁止磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

    }

    /**
     * Hex-encodes the MD5 of the string's bytes, using the platform default charset. Each of the
     * 16 digest bytes becomes two lowercase digits, high nibble first, e.g. 0x3A gives "3a", for
     * 32 characters in all. The method is synchronized because the shared digest holds state
     * between update and digest. It returns null if MD5 can't be obtained.
     */
    public static synchronized String MD5Util(String encryption) {
        if (digest == null) {
            Lock lock = new ReentrantLock();
            lock.lock();
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                lock.unlock();
            }
        }
        // digest() finishes the hash and resets the instance, so the next call starts from empty.
        digest.update(encryption.getBytes());
        byte[] datas = digest.digest();
        int len = datas.length;
        char[] buf = new char[len * 2];
        for (int i = 0, k = 0; i < len; i++) {
            buf[k++] = DIGITS[(datas[i] >>> 4) & 0x0f];
            buf[k++] = DIGITS[datas[i] & 0x0f];
        }
        return new String(buf);
    }

    /**
     * Lowercase hex digits indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] DIGITS = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'//小写
    };

    /**
     * Created on the first MD5Util call and reused afterwards, under that method's synchronized.
     */
    private static MessageDigest digest;

    /**
     * 加载 等级对应的图片
     */

    public static int getFinalLevelImg(int lv) {
        // Levels 1 to 8 each get their own image. 0, negative values and anything above 8 all fall
        // to the ninth image.
        switch (lv) {
            case 1:
                return R.mipmap.ic_plant_level5_1;
            case 2:
                return R.mipmap.ic_plant_level5_2;
            case 3:
                return R.mipmap.ic_plant_level5_3;
            case 4:
                return R.mipmap.ic_plant_level5_4;
            case 5:
                return R.mipmap.ic_plant_level5_5;
            case 6:
                return R.mipmap.ic_plant_level5_6;
            case 7:
                return R.mipmap.ic_plant_level5_7;
            case 8:
                return R.mipmap.ic_plant_level5_8;
            default:
                return R.mipmap.ic_plant_level5_9;
        }
    }

    /**
     * 保存图片到相册，发出保存后图片的Uri（可直接用于分享）
     */
    public static Observable<Uri> saveImage(Activity activity, Bitmap bitmap) {
        // Runs on subscription, on whatever scheduler the caller picks. It inserts a MediaStore
        // image row named after the current millisecond time and writes the bitmap into it as
        // quality-100 JPEG. It then emits that Uri once and completes. A missing row, a null
        // bitmap, a null stream or compress returning false throws IOException, which
        // Observable.create delivers as onError.
        return Observable.create(emitter -> {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null || bitmap == null) {
                throw new IOException("图片保存失败");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("图片保存失败");
                }
            }
            emitter.onNext(uri);
            emitter.onComplete();
        });
    }

    /**
     * 分享图片，title为选择器标题（可为空）
     */
    public static void shareImage(Uri uri, String title) {
        // ACTION_SEND with EXTRA_STREAM and the read-grant flag lets the receiving app open a
        // content Uri such as the one from saveImage. createChooser shows the list of apps with
        // title as its heading.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        DradetixUtils.startActivity(Intent.createChooser(intent, title));
    }
}
