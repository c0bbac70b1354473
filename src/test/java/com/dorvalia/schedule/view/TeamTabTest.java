/*
 * Drives the team tab end to end under Robolectric. Each test shows FragmentTeam through TabHost,
 * adds members by tapping the add button and confirming the input dialog, then checks three
 * things: the visible texts, the stored TeamBean rows and the roster chosen in AppConfig. A
 * member's roster id is found by scanning the stored rows for the member's name. That id links the
 * member to the rotation written by TabHost.rotation and to the chosen roster. The image test
 * registers Album under the MediaStore authority, so the saved week table ends up in a temp file
 * the test can decode.
 */
package com.dorvalia.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.view.fragment.FragmentTeam;
import com.dorvalia.schedule.view.fragment.team.FragmentSchedules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamTabTest {

    /**
     * Works on whichever dialog opened last, so the caller must have just opened the input dialog;
     * without edInput or tvSure the lookup gives null and this throws. Idling the main looper
     * after the confirm lets the fragment's refresh and database write finish before the caller
     * asserts.
     */
    private void input(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edInput)).setText(name);
        dialog.findViewById(R.id.tvSure).performClick();
        TabHost.idle();
    }

    /**
     * Each name costs one tap on add_member and one confirmed dialog, so members are added in
     * argument order. All later lookups go through the returned root.
     */
    private View addMembers(String... names) {
        View root = TabHost.show(new FragmentTeam()).requireView();
        for (String name : names) {
            TabHost.tap(root.findViewById(R.id.add_member));
            input(name);
        }
        return root;
    }

    /**
     * Scans every stored team row; the first row whose name matches wins. A name with no row gives
     * null, which the delete test uses to prove the row is gone.
     */
    private String cIdOf(String name) {
        for (TeamBean bean : DaoManager.getInstance().getmDaoSession().getTeamBeanDao().loadAll()) {
            if (name.equals(bean.getName())) return bean.getCId();
        }
        return null;
    }

    /** J26: add two members through the floating button, rename one and delete the other. */
    @Test
    public void addRenameDeleteMembers() {
        View root = addMembers("张三", "李四");
        // texts() keeps only visible, non-empty TextViews, so this checks that both names and the
        // prompt text are on screen, in any order.
        assertTrue(TabHost.texts(root).containsAll(List.of("请输入你的姓名", "张三", "李四")));
        // The member label starts out in the blue #007AFF; the week table test checks that it
        // turns black once the schedule label is chosen.
        assertEquals(Color.parseColor("#007AFF"), ((TextView) root.findViewById(R.id.tvMember)).getCurrentTextColor());

        // inRow climbs from the name's TextView through its parents until one holds tv_edit, so
        // this is that member's own edit button and not one in another row.
        TabHost.inRow(root, "张三", R.id.tv_edit).performClick();
        // The rename dialog opens prefilled with the current name, which input() then overwrites.
        assertEquals("张三", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edInput)).getText().toString());
        input("张三丰");
        assertNotNull(TabHost.withText(root, "张三丰"));

        // 李四's roster is the one chosen in the calendar
        // (calendars left by earlier tests redraw now, not during a later test)
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The roster about to be deleted is made the chosen one first, so the final assertion can
        // show that deleting it moves the choice to id "0".
        AppConfig.setChooseClass(QueryClassDataHelper.getInstance().getClassById(cIdOf("李四")));
        TabHost.inRow(root, "李四", R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        TabHost.idle();
        // toast() drains the looper before reading, so a toast the delete handler posted is seen.
        assertEquals("删除成功", TabHost.toast());
        assertNull(TabHost.withText(root, "李四"));
        // Null here shows the row left the database, not only the list; the renamed member's row
        // must still be there.
        assertNull(cIdOf("李四"));
        assertNotNull(cIdOf("张三丰"));
        assertEquals("0", AppConfig.getChooseClass().getCId());
    }

    /** J25 and J27: the schedule label turns blue and shows every member's shifts of this week. */
    @Test
    public void weekTableListsMembersWithShifts() {
        View root = addMembers("张三", "李四");
        // Only the first member gets a rotation, so only that member's row in the week table can
        // show shift names.
        TabHost.rotation(cIdOf("张三"));

        // Clicking the schedule label switches the tab to the week table; the idle lets the table
        // build before its texts are read.
        TextView tvSchedule = root.findViewById(R.id.tvSchedule);
        tvSchedule.performClick();
        TabHost.idle();
        assertEquals(Color.parseColor("#007AFF"), tvSchedule.getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) root.findViewById(R.id.tvMember)).getCurrentTextColor());

        // Texts come in tree order, so each member's name is followed by that member's shift cells
        // up to the next name.
        List<String> table = TabHost.texts(root.findViewById(R.id.tableView));
        assertTrue(table.containsAll(List.of("张三", "李四")));
        int zhang = table.indexOf("张三"), li = table.indexOf("李四");
        // The stretch between the two names is the first member's row; at least one of the two
        // rotation shifts must appear in it.
        List<String> zhangRow = table.subList(zhang + 1, li);
        assertTrue(zhangRow.contains("白班") || zhangRow.contains("夜班"));
        // Nothing may follow the second name, since that member has no rotation and so no shift
        // text.
        assertTrue(table.subList(li + 1, table.size()).isEmpty());
        assertFalse(table.contains(""));
    }

    /** The photo album, as a provider that keeps what is saved in one file. */
    public static class Album extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; the test sets the file
         * before registering the provider.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        /**
         * Answers an insert with a child uri ending in "1", giving the caller a uri it can open
         * for writing. Update reports one changed row.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri opens the same file, read-write and created if absent, so anything written
            // to the album lands in Album.file.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        }
    }

    /** J28: the week table is drawn to an image and saved to the album. */
    @Test
    public void saveWeekTableAsImage() throws Exception {
        Album.file = File.createTempFile("table", ".jpg");
        // Registering under MediaStore.AUTHORITY routes album calls made through MediaStore uris
        // to Album. It has to happen before the save click.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        View root = addMembers("张三");
        root.findViewById(R.id.tvSchedule).performClick();
        TabHost.idle();
        root.findViewById(R.id.save).performClick();
        // The success toast alone does not prove the write, so the file is decoded as well.
        assertEquals("保存成功", TabHost.toast());
        Bitmap image = BitmapFactory.decodeFile(Album.file.getPath());
        View table = root.findViewById(R.id.tableView);
        // The image's width equals the table view's laid-out width, so the bitmap was drawn at the
        // view's size. The height only has to be positive.
        assertEquals(table.getWidth(), image.getWidth());
        assertTrue(image.getHeight() > 0);
    }
}
