/*
 * Gives each ad placement a fixed string key and passes that key, with a Context, to the shared
 * SMHolder instance. Every placement gets a Boolean from isOpen, and only the splash key also gets
 * an ordered SMADVTypeEnum array. The object keeps no state of its own.
 */
package com.dorvalia.schedule

import android.content.Context
import com.dotools.switchmodel.SMADVTypeEnum
import com.dotools.switchmodel.SMHolder

object ADVConstant {

    /**
     * These strings are the only keys sent to SMHolder, so renaming one changes what its getter
     * asks for.
     */
    const val SPLASH_ADV_TYPE = "splash"
    const val MAIN_INTERACTION_MORE_ADV_TYPE = "interaction"
    const val FULLVIDEO_MORE_ADV_TYPE = "full_video"
    const val AD_FEED_GROMORE_ADV_TYPE = "ad_feed"
    const val AD_BANNER_GROMORE_ADV_TYPE = "banner"
    const val APP_WALL_ADV_TYPE = "app_wall"

    fun getSpOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, SPLASH_ADV_TYPE)
    }

    /**
     * Returns getADVModeOrder's array for the splash key as it comes, without reordering or
     * filtering it.
     */
    fun getSpOrder(context: Context): Array<SMADVTypeEnum> {
        return SMHolder.getInstance().getADVModeOrder(context, SPLASH_ADV_TYPE)
    }

    fun getMainInteractionOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, MAIN_INTERACTION_MORE_ADV_TYPE)
    }

    fun getFullVideoOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, FULLVIDEO_MORE_ADV_TYPE)
    }

    fun getAppWallOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, APP_WALL_ADV_TYPE)
    }

    fun getFeedOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, AD_FEED_GROMORE_ADV_TYPE)
    }

    fun getBannerOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, AD_BANNER_GROMORE_ADV_TYPE)
    }
}
