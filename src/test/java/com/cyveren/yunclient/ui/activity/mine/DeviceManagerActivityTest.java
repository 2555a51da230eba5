/*
 * Walks from settings to account security to the device manager by clicking each entry and
 * replaying the Intent it starts. It then enters edit mode and tries a delete with nothing
 * selected. Next it selects the second device, deletes it, and turns login protection on. A second
 * DeviceManagerActivity, built from scratch, checks that both changes come back from the server.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mine.Equiptment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class DeviceManagerActivityTest extends MineTest {
    /** Settings → account security → devices: the list, removing a selected device, the login-protection switch kept on the server. */
    @Test
    public void removesDeviceAndKeepsProtection() throws Exception {
        signIn("13800000005");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.layoutSecurity).performClick();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class, nextStarted()).setup().get();
        security.findViewById(R.id.layout_device).performClick();
        DeviceManagerActivity a = Robolectric.buildActivity(DeviceManagerActivity.class, nextStarted()).setup().get();
        // The user starts with two devices and protection off.
        waitFor(() -> a.mRecyclerview.getAdapter().getItemCount() == 2);
        assertTrue(!a.mSwitchProtect.isChecked());

        // The title's right text enters edit mode, which shows the delete bar.
        a.findViewById(R.id.title_right_tv).performClick();
        assertEquals(View.VISIBLE, a.mBottomDel.getVisibility());
        // Pending main-thread tasks are run before each delete press so the edit-mode changes are
        // in place.
        ShadowLooper.idleMainLooper();
        a.mBottomDel.performClick();
        // A delete with nothing selected leaves both devices.
        assertEquals(2, a.mRecyclerview.getAdapter().getItemCount());
        waitFor(() -> a.mRecyclerview.findViewHolderForAdapterPosition(1) != null);
        // Selects the device at position 1 by tapping its cell.
        a.mRecyclerview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cell).performClick();
        ShadowLooper.idleMainLooper();
        a.mBottomDel.performClick();
        waitFor(() -> a.mRecyclerview.getAdapter().getItemCount() == 1);
        // Turning protection on must be kept by the server, as the fresh screen below checks.
        a.mSwitchProtect.setChecked(true);

        DeviceManagerActivity again = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        waitFor(() -> again.mRecyclerview.getAdapter().getItemCount() == 1 && again.mSwitchProtect.isChecked());
        // The remaining device's name shows which device survived the delete.
        assertEquals("示例手机 A1", ((com.chad.library.adapter.base.BaseQuickAdapter<Equiptment, ?>) again.mRecyclerview.getAdapter()).getData().get(0).getEname());
    }
}
