// Stand-in for AMap search Tip (an input suggestion).
package com.amap.api.services.help;

public class Tip {
    private final String name, district;

    public Tip(String name, String district) {
        this.name = name;
        this.district = district;
    }

    public String getName() { return name; }
    public String getDistrict() { return district; }
}
