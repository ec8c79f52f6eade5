/*
 * A mutable holder of device, app and display details, filled in through setters and with no
 * getters. equals compares every field except width and height. As a result, two instances that
 * differ only in screen size count as equal.
 */
package com.fenvelia.brewsurvey.rest.request;

public class DeviceInfo {

    private String model;
    private String make;
    private String os;
    private String osVersion;
    private int sdkVersion;
    private int batteryLevel;
    private String fcmId;
    private String countryCode;
    private String timezone;
    private String appVersion;
    private int buildNo;
    private int width;
    private int height;
    private String locale;
    private String deviceType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceInfo)) return false;
        DeviceInfo that = (DeviceInfo) o;
        if (sdkVersion != that.sdkVersion) return false;
        if (batteryLevel != that.batteryLevel) return false;
        if (buildNo != that.buildNo) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (make != null ? !make.equals(that.make) : that.make != null) return false;
        if (os != null ? !os.equals(that.os) : that.os != null) return false;
        if (osVersion != null ? !osVersion.equals(that.osVersion) : that.osVersion != null)
            return false;
        if (timezone != null ? !timezone.equals(that.timezone) : that.timezone != null)
            return false;
        if (locale != null ? !locale.equals(that.locale) : that.locale != null) return false;
        if (fcmId != null ? !fcmId.equals(that.fcmId) : that.fcmId != null) return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null)
            return false;
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null)
            return false;
        // The last field's comparison result is returned directly instead of going through another
        // if statement.
        return deviceType != null ? deviceType.equals(that.deviceType) : that.deviceType == null;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBuildNo(int buildNo) {
        this.buildNo = buildNo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The token is stored in fcmId, so the setter and the field have different names.
     */
    public void setFcmToken(String fcmId) {
        this.fcmId = fcmId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setWidth(int width) {
        // Width and height are stored but play no part in equals.
        this.width = width;
    }
}
