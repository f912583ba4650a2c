// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), standing for the
// device's location service: it answers from Android's own LocationManager (the newest last-known
// fix of the GPS, network and passive providers) and android.location.Geocoder (province, city,
// district). One result per startLocation() (the app asks only for single fixes), delivered to the
// listener on the main thread unless stopLocation() came first. A fix whose address was asked for
// but could not be found is a failed fix: it carries an error code and no names.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private int round;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call gives one result whatever the option, while AMap keeps locating until stopped
     * unless set to once.
     */
    public void startLocation() {
        final int myRound = ++round;
        final boolean needAddress = option.isNeedAddress();
        new Thread(() -> {
            final AMapLocation result = query(needAddress);
            mainHandler.post(() -> {
                AMapLocationListener l = listener;
                if (myRound == round && l != null) l.onLocationChanged(result);
            });
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        round++;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation query(boolean needAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : PROVIDERS) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
                }
            }
        } catch (SecurityException e) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限: " + e.getMessage());
        }
        if (best == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败: 没有可用的定位结果");
        }
        AMapLocation location = new AMapLocation(best);
        if (!needAddress) return location;
        try {
            @SuppressWarnings("deprecation")
            List<Address> addresses = Geocoder.isPresent()
                    ? new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1) : null;
            if (addresses == null || addresses.isEmpty() || TextUtils.isEmpty(addresses.get(0).getAdminArea())) {
                return error(AMapLocation.ERROR_CODE_FAILURE_CONNECTION, "逆地理编码失败: 没有地址");
            }
            fill(location, addresses.get(0));
        } catch (Exception e) {
            return error(AMapLocation.ERROR_CODE_FAILURE_CONNECTION, "逆地理编码失败: " + e.getMessage());
        }
        return location;
    }

    private static void fill(AMapLocation location, Address address) {
        String province = address.getAdminArea();
        // Municipalities (北京市, 上海市 ...) have no locality of their own: the city is the province.
        String city = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality()
                : !TextUtils.isEmpty(address.getSubAdminArea()) ? address.getSubAdminArea() : province;
        String district = !TextUtils.isEmpty(address.getSubLocality()) ? address.getSubLocality()
                : (!TextUtils.isEmpty(address.getSubAdminArea()) && !address.getSubAdminArea().equals(city))
                ? address.getSubAdminArea() : "";
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
