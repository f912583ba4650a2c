// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), standing for the
// device's location service: it answers from Android's own LocationManager (the newest last-known
// fix of the GPS, network and passive providers) and android.location.Geocoder (province, city,
// district, address). Results go to the listener on the main thread: once, or every interval ms
// until stopLocation(), as the option says.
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
    private volatile boolean started;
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

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        locate(++round);
    }

    public void stopLocation() {
        started = false;
        round++;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate(final int myRound) {
        final AMapLocationClientOption opt = option;
        new Thread(() -> {
            final AMapLocation result = query(opt.isNeedAddress());
            mainHandler.post(() -> {
                if (!started || myRound != round) return;
                if (opt.isOnceLocation()) started = false;
                AMapLocationListener l = listener;
                if (l != null) l.onLocationChanged(result);
                if (started && myRound == round && !opt.isOnceLocation()) {
                    mainHandler.postDelayed(() -> {
                        if (started && myRound == round) locate(myRound);
                    }, opt.getInterval());
                }
            });
        }, "AMapLocationClient").start();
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
        if (needAddress && Geocoder.isPresent()) {
            try {
                @SuppressWarnings("deprecation")
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) fill(location, addresses.get(0));
            } catch (Exception e) {
                location.setErrorInfo("逆地理编码失败: " + e.getMessage());
            }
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
        location.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
