package com.dorvalia.schedule.util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetsUtil {

    /**
     * The file names in the assets folder dir, e.g. "sound"; empty when it cannot be read.
     */
    public static List<String> getAssetsList(Context context, String dir) {
        try {
            return new ArrayList<>(Arrays.asList(context.getAssets().list(dir)));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
