/*
 * Checks the origin city picker of a claim item. The type popup's default choice is confirmed
 * first; then tapping the origin field opens a two-wheel province and city picker in the item's
 * own window. The visible wheels are gathered by walking the decor view tree, and the picker's 确定
 * button is found by its text.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class TravelItemTest extends ShenpiTest {
    /** A travel item of a claim picks its origin city from the province list the app ships. */
    @Test
    public void travelItemPicksItsCity() throws Exception {
        signIn("13800000001");
        AddConsumptionActivity item = start(AddConsumptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddConsumptionActivity.class).putExtra("itemId", 1));
                seeNotice();
        item.findViewById(R.id.layout_type).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnOK) != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without turning the wheel keeps the first type, 交通.
        types.getContentView().findViewById(R.id.btnOK).performClick();
        assertEquals("交通", ((TextView) item.findViewById(R.id.tv_type)).getText().toString());

        List<WheelView<?>> wheels = new ArrayList<>();
        // The picker may not be up after the first tap. So each try taps the origin again, idles,
        // and recounts the visible wheels until there are exactly two.
        waitFor(() -> {
            item.findViewById(R.id.tv_origin).performClick();
            ShadowLooper.idleMainLooper();
            wheels.clear();
            wheels(item.getWindow().getDecorView(), wheels);
            return wheels.size() == 2;
        });
        // Province index 2 and city index 1 give 深圳市 from the bundled list, so changing that list
        // moves these indices.
        wheels.get(0).setSelectedItemPosition(2);
        wheels.get(1).setSelectedItemPosition(1);
        find(item.getWindow().getDecorView(), "确定").performClick();
        assertEquals("深圳市", ((TextView) item.findViewById(R.id.tv_origin)).getText().toString());
    }

    /**
     * A depth-first walk that collects each visible WheelView. Visibility is checked only on the
     * wheel itself, so a visible wheel inside a hidden parent is still collected, and a hidden
     * wheel's children are still visited.
     */
    private static void wheels(View view, List<WheelView<?>> found) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            found.add((WheelView<?>) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
