package renvodor.com.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.utils.DradetixUtils;

@SuppressWarnings("unused")
public class MapUtil {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 高德地图应用
     *
     * @return 是否安装高德地图客户端
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 百度地图应用
     *
     * @return 是否安装百度地图客户端
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 腾讯地图应用
     *
     * @return 是否安装腾讯地图客户端
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * A map app counts as installed when the package manager knows its package.
     */
    private static boolean isInstallPackage(String packageName) {
        try {
            AppManager.getAppManager().getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 百度==>高德
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Element 0 is built from the y component (taken from bd_lat) and element 1 from the x
        // component (taken from bd_lon).
        double[] gd_lat_lon = new double[2];
        // Pi scaled by 3000/180, used only in the small sine and cosine correction terms below.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // The fixed offsets are removed before the polar conversion; gaoDeToBaidu adds the same
        // values back afterwards.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.sin(theta);
        gd_lat_lon[1] = z * Math.cos(theta);
        return gd_lat_lon;
    }

    // 高德==>百度
    public static double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // Here x is the longitude and y the latitude; element 0 of the result comes from y plus
        // 0.006, and element 1 comes from x plus 0.0065.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);

        //加上百度偏移量
        bd_lat_lon[0] = z * Math.sin(theta) + 0.006;
        bd_lat_lon[1] = z * Math.cos(theta) + 0.0065;
        return bd_lat_lon;
    }

    /**
     * BD09ToGCJ02    百度坐标转成位高德所用坐标系
     */
    public static LatLng BD09ToGCJ02(LatLng o) {

        // Unlike bdToGaoDe, this works on a LatLng, so the sine part becomes latitude and the
        // cosine part becomes longitude.
        double x = o.longitude - 0.0065, y = o.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double glat = z * Math.sin(theta);
        double glng = z * Math.cos(theta);

        return new LatLng(glat, glng);
    }

    /**
     * GCJ02ToBD09   高德坐标转成位百度所用坐标系
     */
    public static LatLng GCJ02ToBD09(LatLng o) {

        // Same correction terms as gaoDeToBaidu, but the inputs are read by name from the LatLng,
        // so the argument order cannot be swapped.
        double z = Math.sqrt(o.longitude * o.longitude + o.latitude * o.latitude) + 0.00002 * Math.sin(o.latitude * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(o.latitude, o.longitude) + 0.000003 * Math.cos(o.longitude * (Math.PI * 3000.0 / 180.0));
        double blat = z * Math.sin(theta) + 0.006;
        double blng = z * Math.cos(theta) + 0.0065;

        return new LatLng(blat, blng);
    }

    /***
     * @param context
     * @param slat                源lat
     * @param slon                源lon
     * @param snam                显示名称
     * @param dlat                目标lat
     * @param dlon                目标lon
     * @param dnam                显示名称
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String snam,
                                     double dlat, double dlon, String dnam) {
        StringBuilder sb = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        // A start latitude of exactly 0 means "no start point", so all of the source parameters
        // are left out of the URI.
        if (slat != 0) {
            sb.append("&sname=").append(Uri.encode(snam)).append("&slat=")
                    .append(slat).append("&slon=").append(slon);
        }
        sb.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dnam)).append("&dev=0").append("&t=0");
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK lets this be started from a non-Activity context. Because setPackage pins the
        // target app, startActivity throws ActivityNotFoundException if that app is absent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /***
     * @param context
     * @param slat                源lat
     * @param slon                源lon
     * @param snam                显示名称
     * @param dlat                目标lat
     * @param dlon                目标lon
     * @param dnam                显示名称
     */
    public static void openTencentMap(Context context, double slat, double slon, String snam,
                                      double dlat, double dlon, String dnam) {

        // Start and destination go in as "lat,lon" pairs. The start is included only when slat is
        // non-zero.
        StringBuilder sb = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        if (slat != 0) {
            sb.append("&from=").append(Uri.encode(snam)).append("&fromcoord=")
                    .append(slat).append(",").append(slon);
        }
        sb.append("&to=").append(Uri.encode(dnam)).append("&tocoord=")
                .append(dlat).append(",").append(dlon);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /***
     * @param context
     * @param slat               源lat
     * @param slon               源lon
     * @param snam                显示名称
     * @param dlat                目标lat
     * @param dlon               目标lon
     * @param dnam               显示名称
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String snam,
                                     double dlat, double dlon, String dnam) {
        // The destination is always converted with gaoDeToBaidu. The start is checked against 0
        // before conversion, and is converted only when that check passes.
        double[] bd_lat_lon = gaoDeToBaidu(dlat, dlon);
        dlat = bd_lat_lon[0];
        dlon = bd_lat_lon[1];
        StringBuilder sb = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (slat != 0) {
            double[] bd_lat_lon1 = gaoDeToBaidu(slat, slon);
            slat = bd_lat_lon1[0];
            slon = bd_lat_lon1[1];
            sb.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(Uri.encode(snam));
        }
        sb.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(Uri.encode(dnam));
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }


    /***
     * @param context
     * @param slat                源lat
     * @param slon                源lon
     * @param snam                显示名称
     * @param dlat                目标lat
     * @param dlon                目标lon
     * @param dnam                显示名称
     */
    public static void Navigation(Context context, double slat, double slon, String snam,
                                  double dlat, double dlon, String dnam) {
        // Preference order is Baidu, then Gaode, then Tencent. Each open* method is reached only
        // after its own install check.
        if (isBaiduMapInstalled()) {
            openBaiDuNavi(context, slat, slon, snam, dlat, dlon, dnam);
        } else if (isGdMapInstalled()) {
            openGaoDeNavi(context, slat, slon, snam, dlat, dlon, dnam);
        } else if (isTencentMapInstalled()) {
            openTencentMap(context, slat, slon, snam, dlat, dlon, dnam);
        } else {
            // When none of the three apps is found, the user only sees a toast and nothing is
            // started.
            DradetixUtils.toast("请下载高德地图,百度地图,腾讯地图任意一种");
        }
    }

}
