// Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult (Baidu search SDK).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    LatLng location;
    AddressComponent addressDetail;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /** The full address: province, city, district, street and number run together. */
    public String getAddress() {
        // Composed here, null without detail; the SDK returns the address text its server sends.
        if (addressDetail == null) return null;
        AddressComponent a = addressDetail;
        return nz(a.province) + nz(a.city) + nz(a.district) + nz(a.street) + nz(a.streetNumber);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
