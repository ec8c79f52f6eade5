/*
 * A value object for a latitude, longitude and address, set only in the constructor and read
 * through getters. equals and hashCode use the same three fields, so equal instances hash alike
 * and can serve as set members or map keys.
 */
package com.fenvelia.brewsurvey.database.entity;

/**
 * Where a feedback was given. Stored embedded in the feedback row as lat, lng and address.
 */
public class LocationAddress {
    private double lat;
    private double lng;
    private String address;

    public LocationAddress(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationAddress)) return false;

        LocationAddress that = (LocationAddress) o;

        // Double.compare instead of == makes NaN equal to NaN and 0.0 differ from -0.0, matching
        // how Double.hashCode treats them.
        if (Double.compare(that.lat, lat) != 0) return false;
        if (Double.compare(that.lng, lng) != 0) return false;
        // A null address equals only another null address.
        return address != null ? address.equals(that.address) : that.address == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31; a null address contributes 0, keeping the hash
        // consistent with equals.
        int result = Double.hashCode(lat);
        result = 31 * result + Double.hashCode(lng);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationAddress{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", address='" + address + '\'' +
                '}';
    }
}
