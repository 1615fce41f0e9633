package com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Adapters;

/**
 * Names of the child nodes under Wallpaper/ in the database, one per screen: List2 to List6 read
 * DEFAULT_IMAGE2 to DEFAULT_IMAGE6, Page1 reads DEFAULT_IMAGE7 and Page2 DEFAULT_IMAGE8.
 */
public class Common {
    public static final String DEFAULT_IMAGE2 = "Image2";
    public static final String DEFAULT_IMAGE3 = "Image3";
    public static final String DEFAULT_IMAGE4 = "Image4";
    public static final String DEFAULT_IMAGE5 = "Image5";
    public static final String DEFAULT_IMAGE6 = "Image6";
    public static final String DEFAULT_IMAGE7 = "Image7";
    public static final String DEFAULT_IMAGE8 = "Image8";
}
