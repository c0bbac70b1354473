// Stand-in for the ad-switch SDK's ad source enum (not served by any registry); ads are off.
package com.dotools.switchmodel;

public enum SMADVTypeEnum {
    TT, GDT
}
