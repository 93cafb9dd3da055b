/*
 * Produces a device identifier, preferring the OAID that the MSA SDK hands to a callback after
 * init and that is cached in SPUtils under "msa_oaid". getDeviceId reads that cache first. It then
 * falls back to DradetixUtils.getDeviceId, and last to a random UUID stored under "device_uuid" so
 * that later calls return the same value. init has to run, and its callback has to fire, before
 * getDeviceId can return the OAID; until then the fallbacks answer.
 */
package renvodor.com.utils;

import android.app.Application;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;

/**
 * 移动安全联盟支持SDK
 */
@SuppressWarnings("all")
public class MsaUtils {

    public static void init(Application application) {
        MdidSdkHelper.InitSdk(application, false, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean b, IdSupplier idSupplier) {
                // An unsupported device or an empty OAID removes the cached key, so an OAID saved
                // on an earlier run is not reused.
                if (idSupplier.isSupported() && !TextUtils.isEmpty(idSupplier.getOAID())) {
                    SPUtils.getInstance().saveString("msa_oaid", idSupplier.getOAID());
                } else {
                    SPUtils.getInstance().remove("msa_oaid");
                }
            }
        });
    }

    public static String getDeviceId() {
        String oaid = getOAID();
        // An all-zero OAID string is handled the same way as a missing one and falls through to
        // the platform device id.
        if (TextUtils.isEmpty(oaid) || "00000000-0000-0000-0000-000000000000".equals(oaid)) {
            oaid = DradetixUtils.getDeviceId(AppManager.getAppManager().getApplication());
        }

        if (TextUtils.isEmpty(oaid)) {
            oaid = autoGenerateUUID();
        }
        return oaid;
    }

    /**
     * 获取OAID
     */
    private static String getOAID() {
        return SPUtils.getInstance().isDataExist("msa_oaid") ?
                SPUtils.getInstance().getString("msa_oaid") : null;
    }

    /**
     * A UUID is generated only on the first call that finds none stored; every later call returns
     * the saved one.
     */
    private static String autoGenerateUUID() {
        String did = SPUtils.getInstance().getString("device_uuid");
        if (TextUtils.isEmpty(did)) {
            did = UUID.randomUUID().toString();
            SPUtils.getInstance().saveString("device_uuid", did);
        }
        return did;
    }
}
