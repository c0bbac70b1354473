/*
 * Robolectric tests of AppConfig's stored settings, each run on a fresh application, so stored
 * preferences start empty. One test checks that the first-start flag clears once the launch flag
 * is stored. The other checks the default chosen roster id, and that a chosen rotation is stored
 * and read back under its roster id, with null for a roster that has none.
 */
package com.dorvalia.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvalia.common.util.SharedPreferenceUtil;
import com.dorvalia.schedule.db.bean.CircleChooseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored state the launch, the calendar and the rotations read back. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void acceptedAgreementEndsTheFirstStart() {
        // Holds only because preferences start empty in each test.
        assertTrue(AppConfig.isFirstStart());
        // what the launch screen stores when the agreement is accepted
        SharedPreferenceUtil.setParam(Constant.SharedPreferencesKey.sp_first_launch, 1);
        assertFalse(AppConfig.isFirstStart());
    }

    @Test
    public void chosenRosterAndRotationAreKeptPerRoster() {
        // With nothing chosen, the roster id reads "0".
        assertEquals("0", AppConfig.getChooseClass().getCId());

        AppConfig.setChooseCircle(new CircleChooseBean("a", "circle1"));
        AppConfig.setChooseCircle(new CircleChooseBean("b", "circle2"));
        // The second choice, under another roster, leaves the first in place.
        assertEquals("circle1", AppConfig.getChooseCircle("a").getcId());
        assertEquals("circle2", AppConfig.getChooseCircle("b").getcId());
        // Roster "0" was never given a rotation, so the lookup yields null.
        assertNull(AppConfig.getChooseCircle("0"));
    }
}
