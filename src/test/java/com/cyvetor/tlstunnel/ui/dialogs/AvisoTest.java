/*
 * Drives the Aviso dialog activity under Robolectric. Each test launches it with an intent
 * carrying type, title and message extras, clicks its apply button and checks whether it finishes.
 * For the notification-permission type, a helper answers the runtime request that the click made,
 * so both outcomes can be checked. A grant finishes the screen. A denial keeps it open with a new
 * toolbar color, message and button label until a second click closes it.
 */
package com.cyvetor.tlstunnel.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;

import com.cyvetor.tlstunnel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AvisoTest {

    /**
     * Builds and fully sets up the activity (create, start, resume) with the given type. The title
     * is fixed, so the assertions can compare against it.
     */
    private static Aviso open(String atype, String msg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aviso.class)
                .putExtra("atype", atype).putExtra("title", "Permissão").putExtra("msg", msg);
        return Robolectric.buildActivity(Aviso.class, intent).setup().get();
    }

    /**
     * Reads the last permission request Robolectric recorded, checks that it asked for
     * notifications, and feeds back one result. It must run after the click that issues the
     * request, or there is no request to read.
     */
    private static void answerPermission(Aviso aviso, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(aviso).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        aviso.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void noticeShowsItsTextsAndItsButtonCloses() {
        Aviso aviso = open("atmsgonly", "linha 1\nlinha 2");
        assertEquals("Permissão", aviso.titleView.getText().toString());
        assertEquals("linha 1\nlinha 2", aviso.msgView.getText().toString());

        aviso.applyButton.performClick();
        assertTrue(aviso.isFinishing());
    }

    @Test
    public void deniedNotificationPermissionTurnsTheNoticeIntoADenial() {
        Aviso aviso = open("perminotif", "msg");
        assertEquals(aviso.getString(R.string.permitir), aviso.applyText.getText().toString());

        // The click only requests the permission. The screen stays open until the result arrives.
        aviso.applyButton.performClick();
        answerPermission(aviso, PackageManager.PERMISSION_DENIED);

        assertFalse(aviso.isFinishing());
        // The cast needs the toolbar background to be a ColorDrawable, whose color the denial
        // replaces.
        assertEquals(aviso.getColor(R.color.APKTOOL_DUPLICATE_color_0x7f06041a),
                ((ColorDrawable) aviso.toolbar.getBackground()).getColor());
        assertEquals(aviso.getString(R.string.permissaontfnegada), aviso.msgView.getText().toString());
        assertEquals(aviso.getString(R.string.fechar), aviso.applyText.getText().toString());
        // After the denial the same button closes the screen.
        aviso.applyButton.performClick();
        assertTrue(aviso.isFinishing());
    }

    @Test
    public void grantedNotificationPermissionClosesTheNotice() {
        Aviso aviso = open("perminotif", "msg");
        aviso.applyButton.performClick();
        answerPermission(aviso, PackageManager.PERMISSION_GRANTED);
        assertTrue(aviso.isFinishing());
    }
}
