// Stand-in for AMap location AMapLocationClientOption (the settings the app makes; kept, not used).
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Each enum here has a single constant; the AMap SDK's enums also define others, such as
     * Battery_Saving, HTTPS and ZH.
     */
    public enum AMapLocationMode { Hight_Accuracy }
    public enum AMapLocationProtocol { HTTP }
    public enum GeoLanguage { DEFAULT }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private GeoLanguage geoLanguage = GeoLanguage.DEFAULT;
    private boolean gpsFirst, needAddress = true, onceLocation, onceLocationLatest, sensorEnable, wifiScan = true,
            locationCacheEnable = true;
    private long httpTimeOut = 30000, interval = 2000;

    public static void setLocationProtocol(AMapLocationProtocol p) { protocol = p; }
    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode v) { locationMode = v; }
    public GeoLanguage getGeoLanguage() { return geoLanguage; }
    public void setGeoLanguage(GeoLanguage v) { geoLanguage = v; }
    public boolean isGpsFirst() { return gpsFirst; }
    public void setGpsFirst(boolean v) { gpsFirst = v; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean v) { needAddress = v; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean v) { onceLocation = v; }
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public void setOnceLocationLatest(boolean v) { onceLocationLatest = v; }
    public boolean isSensorEnable() { return sensorEnable; }
    public void setSensorEnable(boolean v) { sensorEnable = v; }
    public boolean isWifiScan() { return wifiScan; }
    public void setWifiScan(boolean v) { wifiScan = v; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public void setLocationCacheEnable(boolean v) { locationCacheEnable = v; }
    public long getHttpTimeOut() { return httpTimeOut; }
    public void setHttpTimeOut(long v) { httpTimeOut = v; }
    public long getInterval() { return interval; }
    public void setInterval(long v) { interval = v; }
}
